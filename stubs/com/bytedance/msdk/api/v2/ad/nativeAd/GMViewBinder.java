// Stand-in for GroMore's (ByteDance mediation) GMViewBinder (not served by any registry):
// the ids of the views an ad is bound to, set through its Builder.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {

    public int layoutId;
    public int titleId;
    public int mainImageId;
    public int descriptionTextId;
    public int iconImageId;
    public int callToActionId;

    public static class Builder {
        private final GMViewBinder binder = new GMViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            binder.descriptionTextId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public GMViewBinder build() {
            return binder;
        }
    }
}
