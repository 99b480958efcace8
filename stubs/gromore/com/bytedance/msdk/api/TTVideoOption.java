// Stand-in written for this project for the GroMore ad mediation SDK: video options of a request.
package com.bytedance.msdk.api;

public class TTVideoOption {

    final boolean muted;

    private TTVideoOption(Builder builder) {
        this.muted = builder.muted;
    }

    public static class Builder {
        private boolean muted;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(this);
        }
    }
}
