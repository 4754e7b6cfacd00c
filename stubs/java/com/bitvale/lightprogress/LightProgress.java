// Stand-in for com.bitvale.lightprogress.LightProgress (not served): a loading indicator whose light pulses while on.
package com.bitvale.lightprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub draws nothing and only pulses the view's alpha, where the library's view draws its own
 * light.
 */
public class LightProgress extends View {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
    private boolean on;

    public LightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
    }

    public boolean isOn() {
        return on;
    }

    public void on() {
        on = true;
        animator.start();
    }

    public void off() {
        on = false;
        animator.cancel();
        setAlpha(1f);
    }
}
