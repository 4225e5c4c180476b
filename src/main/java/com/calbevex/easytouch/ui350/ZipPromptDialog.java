/*
 * Prompt dialog with download and cancel buttons, a checkbox and a description. The description is
 * built from two string resources around a number: 12 by default, or 120 when the app's channel
 * meta-data is "internal". It is then converted to half-width characters. Download dismisses only
 * when a network is available and otherwise shows a short toast; cancel always dismisses. Check
 * changes go to ZipPromptCheckListener.
 */
package com.calbevex.easytouch.ui350;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

public class ZipPromptDialog extends Dialog implements View.OnClickListener{
	private Button downloadButton;
	private Button cancelButton;
	private TextView descriptionView;
	Context context;
	/**
	 * Reset to false on every show; no other shown code writes it.
	 */
	private boolean pending;
	private CheckBox checkBox;
	
	protected ZipPromptDialog(Context context) {
		super(context);
		this.context = context;
	}
	
    // Converts full-width characters, including the ideographic space, to their half-width forms.
    private static String toHalfWidth(String content) {
        char[] c = content.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space 12288 becomes the ordinary space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Only 65281 to 65374 are shifted down by 65248 to 33 to 126, e.g. 65297 becomes 49;
            // all other characters are left unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
    
    /**
     * True only when the manifest meta-data "APP_CHANNEL" equals "internal" exactly. Missing
     * meta-data, a blank value or a failed package lookup all give false.
     */
    private static boolean isInternalChannel(Context context){
    	boolean isInternal = false;
    	try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			if (bundle != null) {					
				String channel = bundle.getString("APP_CHANNEL");
				if(!StringUtil.isBlank(channel)){
				  if(channel.equals("internal")){
					  isInternal = true;
				  }
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	return isInternal;
    }
	
	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		  case R.id.zipdialog_bt:
			// Without a network the dialog stays open and only the toast is shown.
			if(NetworkUtils.isNetworkAvailable(context)){
			  dismiss();
			} else {
			  String message = context.getResources().getString(R.string.error_network_not_available);
			  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
			break;
		  case R.id.zipdialog_cancel:
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zipdialog);
		downloadButton = (Button)findViewById(R.id.zipdialog_bt);
		downloadButton.setOnClickListener(this);
		cancelButton = (Button)findViewById(R.id.zipdialog_cancel);
		cancelButton.setOnClickListener(this);
		descriptionView = (TextView)findViewById(R.id.zipdialog_description);
		String description = context.getResources().getString(R.string.zipdialog_description_start);
		// The number is appended as decimal text between the two resource strings, e.g. start +
		// "120" + end on the internal channel.
		int desLength = 12;
		if(isInternalChannel(context)){
	      desLength = 120;
		}
		description += desLength;
		description += context.getResources().getString(R.string.zipdialog_description_end);
		// Conversion covers the whole text, including both resource strings, not just the number.
		description = toHalfWidth(description);
		descriptionView.setText(description);
		checkBox = (CheckBox)findViewById(R.id.zipdialg_checkBox);
		checkBox.setOnCheckedChangeListener(new ZipPromptCheckListener(this));
	}

	@Override
	public void show() {
		// Reset before the superclass shows the dialog, so each showing starts with pending false.
		pending = false;
		super.show();
	}
	

}
