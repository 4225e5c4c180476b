/*
 * Builds one settings row: it inflates the row layout into itself, reads seven styled attributes,
 * and fills in the title, description, left and right icons, switch and bottom divider from them.
 * Any part that has no value is hidden. The title's line mode depends on whether a description is
 * shown. Every constructor runs applyAttributes once, so the child-view fields are set as soon as
 * construction ends. The getters then hand those children to callers who change them later.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rey.material.widget.Switch;
import com.calbevex.assistivetouch.Styleables;
import com.calbevex.assistivetouch.R;

public class ClientSettingItemView extends RelativeLayout	{
    private CharSequence	title;
    private CharSequence	description;
    private TextView		titleView;
    private TextView		descriptionView;
    private Switch			switchView;
    private ImageView		iconView;
    private ImageView		rightIconView;
    private View			divider;

    public ClientSettingItemView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public ClientSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public ClientSettingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    public ClientSettingItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrSet) {

        // The layout must be inflated before the findViewById calls below; every child field
        // depends on it.
        inflate(getContext(), R.layout.client_seting_item_view, this);

        // With a null attribute set, every read below falls back to its default: no text, no
        // drawables, and all three flags false.
        TypedArray ta = getContext().obtainStyledAttributes(attrSet, Styleables.CLIENT_SETTING_ITEM);
        title = ta.getText(0);
        description = ta.getText(1);
        Drawable leftIcon = ta.getDrawable(2);
        Drawable rightIcon = ta.getDrawable(3);
        // The switch's visibility comes from index 5 and its checked state from index 4, so a
        // hidden switch still carries the checked state.
        boolean enableSwitch = ta.getBoolean(5, false);
        boolean switchState = ta.getBoolean(4, false);
        boolean bottomDivider = ta.getBoolean(6, false);

        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.descriptionView = (TextView) findViewById(R.id.tv_des);
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.rightIconView = (ImageView) findViewById(R.id.rightIcon);
        this.switchView = (Switch) findViewById(R.id.settingswitch);
        this.divider = (View) findViewById(R.id.view);

        titleView.setText(title);
        descriptionView.setText(description);
        iconView.setImageDrawable(leftIcon);
        rightIconView.setImageDrawable(rightIcon);
        switchView.setChecked(switchState);

        boolean hideDescription = false;
        // Both a missing description and an empty one such as "" count as absent. Either way the
        // description view is removed from the layout with GONE.
        if (description == null || TextUtils.isEmpty(description.toString())) {
            hideDescription = true;
        }
        descriptionView.setVisibility(hideDescription ? View.GONE : View.VISIBLE);
        iconView.setVisibility(leftIcon == null ? View.GONE : View.VISIBLE);
        rightIconView.setVisibility(rightIcon == null ? View.GONE : View.VISIBLE);
        switchView.setVisibility(enableSwitch ? View.VISIBLE : View.GONE);
        divider.setVisibility(bottomDivider ? View.VISIBLE : View.GONE);

        // Without a description the title may wrap to two lines and end in an ellipsis. With one,
        // the title stays on one line and scrolls as a marquee that repeats without limit (-1).
        if (hideDescription) {
            titleView.setSingleLine(false);
            // This comes after setSingleLine(false), which lifts the line limit, so the cap of two
            // lines holds.
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            titleView.setMaxLines(1);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setMarqueeRepeatLimit(-1);
        }
    }

    public final Switch getSwitch() {
        return this.switchView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getDescriptionView() {
        return this.descriptionView;
    }

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final ImageView getRightIconView() {
        return this.rightIconView;
    }

}
