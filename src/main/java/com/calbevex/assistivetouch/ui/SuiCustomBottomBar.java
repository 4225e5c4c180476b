/*
 * Bottom bar that inflates its layout into itself, shows an optional center title from the
 * bottom_center_text attribute, and lets callers hide the settings button, retitle it and share
 * one click listener among the back button, settings button and bar.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

public class SuiCustomBottomBar extends RelativeLayout{
	/**
	 * One attribute, so the title is read at index 0 of the TypedArray.
	 */
	private static int[] attrs = new int[1] ;	
	static {
		attrs[0] = R.attr.bottom_center_text ;
	}
	
	private ImageView backButton ;
	private ImageView setButton ;
	private TextView titleView ;
	private LinearLayout bottomBar ;

	public SuiCustomBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.sui_bottom_bar, this);
		TypedArray a = context.obtainStyledAttributes(attrs, SuiCustomBottomBar.attrs);
		backButton = (ImageView)findViewById(R.id.BTN_bottom_back) ;
		setButton = (ImageView)findViewById(R.id.BTN_bottom_set) ;
		titleView = (TextView)findViewById(R.id.TV_bottom_title) ;
		bottomBar = (LinearLayout)findViewById(R.id.Bottom_bar) ;
		String title  =  a.getString(0) ;
		// Without the attribute the title is removed from layout; setTitle shows it again.
		if(title == null) {
			titleView.setVisibility(View.GONE) ;
		} else {
			titleView.setText(title) ;
			titleView.setVisibility(View.VISIBLE) ;
		}
		a.recycle(); 
	}
	
	public final void hideSetButton() {
		// INVISIBLE keeps the button's space, so the rest of the bar does not shift.
		setButton.setVisibility(View.INVISIBLE) ;
	}
	
	public final void setTitle(int titleResId) {
		if(titleView.getVisibility() != View.VISIBLE) {
			titleView.setVisibility(View.VISIBLE) ;
		}
		titleView.setText(titleResId) ;
	}
	
	/**
	 * The listener must tell the three sources apart by the clicked view.
	 */
	public final void setButtonsClickListener(
			View.OnClickListener onclicklistener) {
		backButton.setOnClickListener(onclicklistener);
		setButton.setOnClickListener(onclicklistener);
		bottomBar.setOnClickListener(onclicklistener) ;
	}

}
