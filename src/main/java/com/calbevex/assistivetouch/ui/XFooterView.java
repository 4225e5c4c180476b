/*
 * Footer for a pull-up list that inflates vw_footer and exposes the footer's bottom margin as the
 * pull distance, which XListView grows during a drag and animates back to zero. setState switches
 * between a progress bar while loading and a hint text otherwise. It sets the hint for the normal
 * and no-more states and ignores a repeat of the current state.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

/**
 * A footer displayed in the end of the list.
 */
public class XFooterView extends LinearLayout {

    private View footerView;

    private View progressBar;

    private TextView hintText;

    /**
     * Current footer state, one of the STATE_ constants; starts as STATE_NORMAL.
     */
    private int state = 0;

    private Animation rotateUp;

    private Animation rotateDown;

    /**
     * Length of each rotate animation in milliseconds.
     */
    private final int animationDuration = 180;

    public XFooterView(Context context) {
        super(context);
        initViews(context);
    }

    public XFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so width and height are given explicitly before the view is
        // added.
        footerView = inflater.inflate(R.layout.vw_footer, null);
        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView);
        progressBar = footerView.findViewById(R.id.footer_progressbar);
        hintText = (TextView) footerView.findViewById(R.id.footer_hint_text);

        // Turns from 0 to 180 degrees around the view's centre and holds the final angle because
        // fillAfter is set; rotateDown is the reverse.
        rotateUp = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(animationDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(animationDuration);
        rotateDown.setFillAfter(true);

    }

    /**
     * Returns the pull distance in pixels. The cast relies on the LinearLayout params set in
     * initViews.
     */
    public final int getBottomMargin() {
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        return lp.bottomMargin;
    }

    public final void setState(int state) {
        // A repeated state returns early, so the frequent calls made during a drag change nothing.
        if (state == this.state) {
            return;
        }

        // Loading shows only the progress bar, and every other state shows only the hint text.
        // INVISIBLE keeps the footer's size steady.
        if (state == XFooterView.STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
            case STATE_NORMAL:
                hintText.setText(R.string.morethemes_up);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                }
                break;
            case STATE_LOADING:
                break;
            case STATE_NOMORE:
                hintText.setText(R.string.morethemes_nomore);
                break;
            default:
                break;
        }

        this.state = state;
    }

    /**
     * Negative heights are ignored, so the margin never drops below zero. Setting the params again
     * triggers a new layout at the new height.
     */
    public final void setBottomMargin(int height) {
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.bottomMargin = height;
        footerView.setLayoutParams(lp);
    }

    /**
     * State values accepted by setState.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;
    public final static int STATE_NOMORE = 3;
}
