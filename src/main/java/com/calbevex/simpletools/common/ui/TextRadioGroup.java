/*
 * Groups its child TextViews as radio buttons and uses each view's selected state as the checked
 * mark. On attach, every child gets one shared RadioClickListener and is added to buttons; the
 * child whose id equals checkedId is selected and the rest are cleared. Clicks then go through
 * RadioClickListener, which calls selectButton for the clicked view and clears the others.
 */
package com.calbevex.simpletools.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A radio group made of TextViews; the selected state marks the checked one.
 */
public class TextRadioGroup extends LinearLayout {

    private boolean initialized = false;
    private int checkedId;

    ArrayList<TextView> buttons;
    private SelectionListener selectionListener;

    public TextRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void selectButton(TextView radio) {
        radio.setSelected(true);
        System.out.println("radio.setSelected(true);");
        if (selectionListener != null) {
            // the listener interface declares no callback
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.initialized) {
            RadioClickListener clickListener = new RadioClickListener(this);
            buttons = new ArrayList<>();
            int children = getChildCount();
            for (int i = 0; i < children; i++) {
                // Every child must be a TextView, or this cast throws ClassCastException.
                TextView radio = (TextView) getChildAt(i);
                radio.setOnClickListener(clickListener);
                buttons.add(radio);
                if (checkedId == radio.getId()) {
                    selectButton(radio);
                } else {
                    radio.setSelected(false);
                }
            }
        }
    }

}
