// Stand-in for the Fun ad SDK's ad request (com.fun.ad.sdk, not served by any registry): slot id and size in dp.
package com.fun.ad.sdk;

public class FunAdSlot {
    final String sid;
    final int width;
    final int height;

    FunAdSlot(Builder builder) {
        sid = builder.sid;
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        private String sid;
        private int width;
        private int height;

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

        public FunAdSlot build() {
            return new FunAdSlot(this);
        }
    }
}
