package com.jkb.rollinglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewAnimator;

/**
 * Stand-in for RollingLayout (com.jkb.rollinglayout), which no registry here serves: shows the
 * adapter's views one at a time and, between startRoll and stopRoll, rolls upwards to the next
 * every three seconds while attached to a window.
 */
public class RollingLayout extends ViewAnimator {
    private static final long INTERVAL = 3000;
    private BaseAdapter adapter;
    private boolean rolling;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) showNext();
            postDelayed(this, INTERVAL);
        }
    };
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public RollingLayout(Context context) {
        this(context, null);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fill();
    }

    public void startRoll() {
        rolling = true;
        removeCallbacks(roll);
        postDelayed(roll, INTERVAL);
    }

    public void stopRoll() {
        rolling = false;
        removeCallbacks(roll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) startRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
