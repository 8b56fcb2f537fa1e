// Stand-in for the Fun ad SDK's ad request (com.fun.ad.sdk, not served by any registry): slot id and size in dp.
package com.fun.ad.sdk;

public class FunAdSlot {
    final String sid;
    final int width;
    final int height;
    final boolean rewarded;

    FunAdSlot(Builder builder) {
        sid = builder.sid;
        width = builder.width;
        height = builder.height;
        rewarded = builder.rewarded;
    }

    public static class Builder {
        private String sid;
        private int width;
        private int height;
        private boolean rewarded;

        public Builder setSid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder setExpressWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setExpressHeight(int height) {
            this.height = height;
            return this;
        }

        /** The stand-in serves one ad per load, whatever the count. */
        public Builder setAdCount(int count) {
            return this;
        }

        /** A rewarded slot reports its reward when its ad is closed. */
        public Builder setRewarded(boolean rewarded) {
            this.rewarded = rewarded;
            return this;
        }

        public FunAdSlot build() {
            return new FunAdSlot(this);
        }
    }
}
