/*
 * Combines an EditText, a suggestion ListView, and confirm and clear buttons, all inflated from
 * one layout, into a single widget. Text changes go to an AutoCompleteTextWatcher, and both
 * buttons share one ClearConfirmClickListener; each is built with this view. setAdapter supplies
 * the list's adapter.
 */
package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calbevex.assistivetouch.R;

public class CustomAutoCompleteView extends LinearLayout {
	EditText inputField;
	private ListView suggestionList;
	private FilterableListAdapter adapter;
	Filter filter;
	StringCallback textListener; 
	public CustomAutoCompleteView(Context context) {
		super(context);
		initView(context);
	}

	public CustomAutoCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context){
		// Inflated without a parent and then added as this layout's only child.
		View view = LayoutInflater.from(context).inflate(R.layout.custom_auto_complete_view, null);
		inputField = (EditText) view.findViewById(R.id.custom_auto_complete_tv);
		suggestionList = (ListView) view.findViewById(R.id.custom_auto_complete_listview);
		
		inputField.addTextChangedListener(new AutoCompleteTextWatcher(this, (byte) 0));
		//Set listener to buttons
		ImageView confirmBtn = (ImageView) view.findViewById(R.id.custom_auto_complete_confirm_btn);
		ImageView clearBtn = (ImageView) view.findViewById(R.id.custom_auto_complete_clear_text);
		ClearConfirmClickListener listener = new ClearConfirmClickListener(this, (byte) 0);
		confirmBtn.setOnClickListener(listener);
		clearBtn.setOnClickListener(listener);
		
		this.addView(view);
	}
	
	public final EditText getInputField(){
		return inputField;
	}
	
	public final void setAdapter(FilterableListAdapter adapter){
		this.adapter = adapter;
		suggestionList.setAdapter(adapter);
		// The adapter's Filter is cached in the package-visible filter field; filter stays null
		// until an adapter is set.
		filter = this.adapter.getFilter();
	}
	
	public final void setTextListener(StringCallback callback){
		this.textListener = callback;
	}
	
	public final void setInputText(CharSequence text){
		inputField.setText(text);
	}
	
	/**
	 * setText also fires the text watcher; after that, the listener, if one is set, receives the
	 * text read back from the field.
	 */
	public final void setInputTextAndNotify(CharSequence text){
		inputField.setText(text);
		if(textListener != null){
			textListener.onStringReceived(inputField.getText().toString());
		}
	}
}
