// Small replacement, written for this project, for com.youth.banner: the indicator styles and places a
// Banner takes.
package com.youth.banner;

public class BannerConfig {
    /** Indicator styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator places. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
