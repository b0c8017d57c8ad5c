package com.mopub.nativeads;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): the layout of a native ad and the ids of its views.
 */
public final class ViewBinder {
    final int layoutId;
    /**
     * This stub's renderer never reads mainImageId or iconImageId, so image views stay empty;
     * MoPub's renderer loads the main and icon images into them.
     */
    final int mainImageId;
    final int iconImageId;
    final int titleId;
    final int callToActionId;

    private ViewBinder(Builder b) {
        layoutId = b.layoutId;
        mainImageId = b.mainImageId;
        iconImageId = b.iconImageId;
        titleId = b.titleId;
        callToActionId = b.callToActionId;
    }

    public static final class Builder {
        private final int layoutId;
        private int mainImageId;
        private int iconImageId;
        private int titleId;
        private int callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public final Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public final Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public final Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public final Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public final ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
