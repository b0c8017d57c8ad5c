package android.support.constraint.solver;

import android.content.Context;
import android.content.Intent;

import com.lorvaria.switcher.appwall.OfferWallProxyActivity;

/**
 * The app's own offer-wall entry points.
 */
public final class OfferWallEntry {

    /**
     * The "more" button of the full-screen switcher: opens the offer wall.
     */
    public static void openFromMoreButton(Context context) {
        open(context);
    }

    /**
     * Opens the offer wall through its proxy activity (the launcher shortcut's target).
     */
    public static void open(Context context) {
        Intent intent = new Intent("com.switcher.offwall");
        intent.setClass(context, OfferWallProxyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, intent);
    }
}
