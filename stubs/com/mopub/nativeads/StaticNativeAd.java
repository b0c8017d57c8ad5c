package com.mopub.nativeads;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): a native ad made of texts and image URLs.
 */
public class StaticNativeAd extends BaseNativeAd {
    private String title;
    private String text;
    private String callToAction;
    private String iconImageUrl;
    private String mainImageUrl;

    /**
     * Unlike MoPub's StaticNativeAd, which network adapters fill through setters, these texts and
     * URLs are fixed here and have no setters.
     */
    StaticNativeAd(String title, String text, String callToAction, String iconImageUrl, String mainImageUrl) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final String getIconImageUrl() {
        return iconImageUrl;
    }

    public final String getMainImageUrl() {
        return mainImageUrl;
    }
}
