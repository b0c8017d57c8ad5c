package android.support.constraint.solver;

import android.content.Context;
import android.content.Intent;

import com.lorvaria.switcher.appwall.OfferWallProxyActivity;

/**
 * The app's own offer-wall entry points, kept under the short names its callers use.
 */
public final class c {

    /**
     * The "more" button of the full-screen switcher: opens the offer wall.
     */
    public static void a(Context context) {
        b(context);
    }

    /**
     * Opens the offer wall through its proxy activity (the launcher shortcut's target).
     */
    public static void b(Context context) {
        Intent intent = new Intent("com.switcher.offwall");
        intent.setClass(context, OfferWallProxyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, intent);
    }
}
