// Stand-in for com.bitvale.lightprogress.LightProgress (not served): a loading indicator whose light pulses while on.
package com.bitvale.lightprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LightProgress extends View {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);

    public LightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
    }

    public boolean isOn() {
        return animator.isStarted();
    }

    public void on() {
        animator.start();
    }

    public void off() {
        animator.cancel();
        setAlpha(1f);
    }
}
