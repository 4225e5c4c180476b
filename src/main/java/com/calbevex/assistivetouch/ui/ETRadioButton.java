/*
 * Pairs an AppCompatRadioButton with a label TextView, inflated into a horizontal LinearLayout,
 * and takes the label from the custom radio_text attribute.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

public class ETRadioButton extends LinearLayout{
	/**
	 * Holds the single attribute to read, so index 0 in the TypedArray is radio_text.
	 */
	private static int[] attrs = new int[1];
	static {
		attrs[0] = com.calbevex.assistivetouch.R.attr.radio_text;
	}
	private String text;
	private AppCompatRadioButton radioButton;
	private TextView textView;
	private boolean checked = false;

	public ETRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating into this view must come before findViewById, which looks up the two children
		// the inflation adds.
		inflate(context, R.layout.et_radiobutton_item, this);
		TypedArray a = context.obtainStyledAttributes(attrs,
				ETRadioButton.attrs);
		this.text = a.getString(0);
		a.recycle();

		// 设置属性
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		radioButton = (AppCompatRadioButton) findViewById(R.id.rb_radio);
		textView = (TextView) findViewById(R.id.tv_radio);
		radioButton.setChecked(false);
		// An empty or missing label hides the TextView, so only the radio button shows.
		if (!TextUtils.isEmpty(text))
			textView.setText(this.text);
		else
			textView.setVisibility(View.GONE);
		radioButton.setSoundEffectsEnabled(false);
		radioButton
				.setOnClickListener(new RadioButtonClickListener(this));
	}
	
	/**
	 * Stores the state and pushes it to the inner radio button.
	 */
	public final void setChecked(boolean b){
		this.checked = b;
		radioButton.setChecked(checked);
	}
}
