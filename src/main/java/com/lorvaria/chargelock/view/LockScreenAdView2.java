/*
 * Shows a panel with a memory readout and an ad section, then fades it away. Construction inflates
 * the layout and waits for the first layout pass, after which LayoutWaitListener animates the ad
 * section in; if bindAd has not supplied an ad by the end of that animation, the panel fades out
 * two seconds later. bindAd places an ad in one of three containers according to its wrapper type.
 * fadeOut, reached from the close button, the back key or that timer, resets the view, hides it
 * and notifies LockScreenCallBackManager. The package-private fields are read by these listener
 * classes.
 */
package com.lorvaria.chargelock.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.lockscreen.util.TaskManager;
import com.google.android.gms.ads.NativeExpressAdView;
import com.rentetec.common.adsdk.a.b.AdWrapper;
import com.rentetec.common.adsdk.a.b.AdmobWrapper;
import com.rentetec.common.adsdk.a.b.FacebookWrapper;
import com.rentetec.common.adsdk.a.b.MopubWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LockScreenAdView2 extends RelativeLayout {
	private static final String TAG = LockScreenAdView2.class.getSimpleName();

	private Context context;

	private View rootView;

	/**
	 * The bound ad; reset drops it only when a tracking view was registered, which only the native
	 * path does.
	 */
	private AdWrapper adData;

	private ControlClickMediaView mediaView;

	private ImageView iconImage;

	private TextView titleText;

	private TextView descText;

	/**
	 * Package-private so ActionClickListener can forward icon clicks to it.
	 */
	TextView actionText;

	/**
	 * Set only by the native path of bindAd; reset uses it to tell whether adData must be
	 * unregistered.
	 */
	View clickableView;

	private AdChoicesView adChoicesView;

	private ViewGroup adContainer;

	/**
	 * LayoutWaitListener reads the measured heights of these two sections; bottomView is the ad
	 * container.
	 */
	View topView;
	View bottomView;
	private View detailRow;
	private TextView lowMemoryText;
	private TextView memoryText;
	private TextView percentLabel;
	private TextView percentText;
	private RelativeLayout bannerContainer;
	private CardView cardContainer;
	private ImageView closeButton;
	private ImageView coverImage;

	/**
	 * hasAdData is set by bindAd and cleared by reset, while adShown is set by bindAd and nothing
	 * here clears it; AutoDismissListener skips the auto fade-out if either is true.
	 */
	boolean hasAdData = false;
	boolean adShown = false;
	boolean hideAllowed = false;

	/**
	 * Timings in milliseconds, read by LayoutWaitListener for the margin animation, the height
	 * animation and the height animation's start delay.
	 */
	long shrinkDuration = 800;
	long expandDuration = 800;
	long expandDelay = 500;

	private int memoryMb;

	/**
	 * Shows the passed value in MB and its share of the sum of that value and TaskManager's
	 * available memory, using integer division. For example, 200 passed and 800 from TaskManager
	 * give 20%, while 5 and 995 give 0, which shows the low-memory text and hides the percent row.
	 */
	public final void updateMemory(int availMemory) {
		memoryMb = availMemory;
		memoryText.setText(memoryMb + "MB");
		int totalMemory = memoryMb + TaskManager.getInstance().getAvailMemory();
		int percentFree = (memoryMb * 100) / totalMemory;
		if (percentFree <= 1) {
			lowMemoryText.setVisibility(View.VISIBLE);
			percentText.setVisibility(View.GONE);
			percentLabel.setVisibility(View.GONE);
			detailRow.setVisibility(View.GONE);
		} else {
			lowMemoryText.setVisibility(View.GONE);
			percentText.setText(percentFree + "%");
			percentText.setVisibility(View.VISIBLE);
			percentLabel.setVisibility(View.VISIBLE);
			detailRow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The byte parameter only gives this constructor its own signature. Focus is taken so that
	 * dispatchKeyEvent sees the back key, and the image options are read before initViews.
	 */
	private LockScreenAdView2(Context context, byte marker) {
		super(context, null);
		this.context = context;
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.requestFocus();
		iconOptions = LockScreenManager.getInstance().getDisplayOptions();
		coverOptions = LockScreenManager.getInstance().getDefaultOptions();
		initViews();
	}

	/**
	 * The second initViews call does nothing, because rootView is already set.
	 */
	public LockScreenAdView2(Context context) {
		this(context, (byte) 0);
		initViews();
	}

	private void initViews() {
		if (rootView == null) {
			// Inflated without attaching and then added, so the findViewById calls below search
			// this view's children.
			rootView = LayoutInflater.from(context).inflate(R.layout.lockscreen_ad_layout2, this, false);
			addView(rootView);
			bottomView = findViewById(R.id.ad_container);
			closeButton = (ImageView) findViewById(R.id.ad_close_btn);
			memoryText = (TextView) findViewById(R.id.memory_text);
			percentLabel = (TextView) findViewById(R.id.ram_used_label);
			percentText = (TextView) findViewById(R.id.ram_percent_text);

			bannerContainer = (RelativeLayout) findViewById(R.id.ad_banner_container);
			cardContainer = (CardView) findViewById(R.id.ad_card_container);
			coverImage = (ImageView) findViewById(R.id.ad_image_cover_nocard);
			titleText = (TextView) findViewById(R.id.ad_title);
			descText = (TextView) findViewById(R.id.ad_desc);
			actionText = (TextView) findViewById(R.id.ad_action);
			iconImage = (ImageView) findViewById(R.id.ad_image_cover);
			topView = findViewById(R.id.clean_container);
			mediaView = (ControlClickMediaView) findViewById(R.id.ad_image);
			bottomView.getLayoutParams();
			closeButton.setOnClickListener(new CloseClickListener(this));
			detailRow = findViewById(R.id.detail_row);
			adContainer = (ViewGroup) findViewById(R.id.ad_container_content);
			lowMemoryText = (TextView) findViewById(R.id.ram_low_text);

			// Registered once; the entrance animation starts when the first layout finishes.
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWaitListener(this));
		}
	}

	/**
	 * iconOptions is used when loading the cover URL into iconImage, and coverOptions when loading
	 * the icon URL into coverImage.
	 */
	private DisplayImageOptions iconOptions;
	private DisplayImageOptions coverOptions;

	/**
	 * A null ad is ignored. AdmobWrapper goes into the banner container and MopubWrapper into the
	 * card. Anything else uses the native layout in adContainer. Every non-null path sets adShown.
	 * A native ad bound before is released first.
	 */
	public final void bindAd(AdWrapper adData) {
		if (adData == null) {
			return;
		}

		reset();
		this.adData = adData;
		// Makes AutoDismissListener skip the auto fade-out if the entrance animation ends after
		// this point.
		hasAdData = true;
		if (this.adData instanceof AdmobWrapper) {
			AdmobWrapper data = (AdmobWrapper) adData;
			if (bannerContainer != null) {
				bannerContainer.setVisibility(View.VISIBLE);
			}
			if (cardContainer != null) {
				cardContainer.setVisibility(View.GONE);
			}
			if (adContainer != null) {
				adContainer.setVisibility(View.GONE);
			}
			if (bannerContainer != null) {
				// The express ad view is centred in the banner container, and removeAllViews drops
				// any earlier banner so that repeated binds do not stack.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				NativeExpressAdView adView = data.getAdView();
				adView.setAdListener(new AdOpenedListener(this));
				bannerContainer.removeAllViews();
				bannerContainer.addView(adView, params);
			}
		} else if (this.adData instanceof MopubWrapper) {
			MopubWrapper data = (MopubWrapper) adData;
			if (cardContainer != null) {
				cardContainer.setVisibility(View.VISIBLE);
			}
			if (bannerContainer != null) {
				bannerContainer.setVisibility(View.GONE);
			}
			if (adContainer != null) {
				adContainer.setVisibility(View.GONE);
			}
			if (cardContainer != null) {
				data.getNativeAd().setMoPubNativeEventListener(new NativeAdEventListener(this));
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				View adView = data.getAdView();
				// Clears the card before adding, so only the latest ad view fills it.
				cardContainer.removeAllViews();
				cardContainer.addView(adView, params);
			}
		} else {
			// Native layout: this wrapper type fills the media view and gets an AdChoicesView,
			// while any other type shows its cover URL in iconImage instead.
			if (this.adData instanceof FacebookWrapper) {
				NativeAd nativeAd = ((FacebookWrapper) this.adData).getNativeAd();
				hideAdViews();

				if (adContainer != null) {
					// The earlier AdChoicesView is removed so that repeated binds leave only one
					// in the container.
					if (adChoicesView != null) {
						try {
							adContainer.removeView(adChoicesView);
							adChoicesView = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					Context context = getContext().getApplicationContext();
					adChoicesView = new AdChoicesView(context, nativeAd, true);
					int size = context.getResources().getDimensionPixelSize(R.dimen.lockscreen_ad_choices_size);
					int margin = context.getResources().getDimensionPixelSize(R.dimen.lockscreen_ad_choices_margin);
					// Sized from dimension resources and pinned to the container's top-right
					// corner, with a top margin.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					params.topMargin = margin;
					try {
						adContainer.addView(adChoicesView, params);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				mediaView.setVisibility(View.VISIBLE);
				iconImage.setVisibility(View.GONE);
				mediaView.setAdClickListener(new AdClickListener(this));
				mediaView.setNativeAd(nativeAd);
			} else {
				// Clears media view listeners left by an earlier binding of the media-view type.
				hideAdViews();

				if (adContainer != null && adChoicesView != null) {
					try {
						adContainer.removeView(adChoicesView);
						adChoicesView = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				iconImage.setVisibility(View.VISIBLE);
				mediaView.setVisibility(View.GONE);
				mediaView.setAdClickListener(null);
				mediaView.setOnClickListener(null);

				if (adData.getCoverUrl() != null) {
					ImageLoader.getInstance().displayImage(adData.getCoverUrl(), iconImage, iconOptions);
				}
			}

			// Runs for both native types; the icon URL goes into coverImage.
			if (adData.getIconUrl() != null) {
				ImageLoader.getInstance().displayImage(adData.getIconUrl(), coverImage, coverOptions);
			}

			titleText.setText(adData.getTitle());
			descText.setText(adData.getBody());
			adContainer.setVisibility(View.VISIBLE);
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(adData.getCallToAction());
			// 1x1 placeholder view that the ad registers for impression/click tracking
			clickableView = new View(context);
			adContainer.addView(clickableView, 1, 1);
			// reset later unregisters this view and removes it from adContainer.
			adData.registerView(clickableView);
			// Taps on the icon image are forwarded to the action text's click handling.
			iconImage.setOnClickListener(new ActionClickListener(this));
			actionText.setOnClickListener(new ActionTextClickListener(this));
		}

		adShown = true;
	}

	/**
	 * Each call starts a separate 500 ms alpha animation from 1 to 0; when it ends,
	 * DismissEndListener resets and hides the view.
	 */
	public final void fadeOut() {
		ValueAnimator valueAnimator = ObjectAnimator.ofFloat(1.0f, 0.0f);
		valueAnimator.addUpdateListener(new AlphaUpdateListener(this));
		valueAnimator.addListener(new DismissEndListener(this));
		valueAnimator.setDuration(500);
		valueAnimator.start();
	}

	/**
	 * Shared by both native branches: it hides the banner and card containers and shows
	 * adContainer, the reverse of the visibility set in the banner and card branches.
	 */
	private void hideAdViews() {
		if (bannerContainer != null) {
			bannerContainer.setVisibility(View.GONE);
		}
		if (cardContainer != null) {
			cardContainer.setVisibility(View.GONE);
		}
		if (adContainer != null) {
			adContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only the up event of a back press calls fadeOut, so one press fades out once. The event is
	 * still passed on.
	 */
	@Override public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			fadeOut();
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Always clears hasAdData but leaves adShown unchanged. adData is unregistered and dropped, and
	 * its tracking view removed, only when a clickable view was registered, so banner and card ads
	 * keep it.
	 */
	public final void reset() {
		hasAdData = false;
		if (adData != null) {
			if (clickableView != null) {
				adData.unregisterView();
				adContainer.removeView(clickableView);
				adData = null;
				clickableView = null;
			}
		}
	}
}
