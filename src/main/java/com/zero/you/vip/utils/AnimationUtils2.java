/*
 * Builds a ScaleAnimation that loops forever, growing from the start scales to the end scales and
 * then shrinking back, with each one-way pass lasting the given number of milliseconds.
 */
package com.zero.you.vip.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationUtils2 {

    public static ScaleAnimation createRepeatingScaleAnimation(float startX, float endX, float startY, float endY,
                                                               int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, int duration) {
        // The pivot type and value pairs follow ScaleAnimation's rules; for example,
        // Animation.RELATIVE_TO_SELF with 0.5f on both axes scales the view around its centre.
        ScaleAnimation scale = new ScaleAnimation(startX, endX, startY, endY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        //将动画往返重复执行
        scale.setRepeatMode(Animation.REVERSE);
        //将动画重复次数设置为无限次
        scale.setRepeatCount(-1);
        //设置动画伸缩执行一次的时间
        scale.setDuration(duration);
        return scale;
    }
}
