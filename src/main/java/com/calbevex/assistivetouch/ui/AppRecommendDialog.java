/*
 * Dialog with a preview image, a message and OK and cancel buttons, 305 dp wide, placed in a
 * system-error window type, which sits above ordinary app windows. The views are looked up in
 * onCreate, so setPreviewImage, setOkListener and setMessage work only after the dialog has been
 * created, for example after show(); before that their fields are null. Cancel and touches outside
 * dismiss the dialog, while OK does nothing until setOkListener supplies a listener.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.helper.DisplayUtils;

public class AppRecommendDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Button okButton;
	private Button cancelButton;
	private TextView messageView;
	private ImageView imageView;
	private Context context;

	public AppRecommendDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
	}

	public final void setPreviewImage(Bitmap bm) {
		imageView.setImageBitmap(bm);
	}

	public final void setOkListener(android.view.View.OnClickListener listener) {
		okButton.setOnClickListener(listener);
	}

	public final void setMessage(String msg) {
		messageView.setText(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.down_cancel:
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
		setContentView(R.layout.app_recommend_dialog_3_5);
		// The width is set after setContentView, and the changed attributes only take effect once
		// they are passed back through setAttributes.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = DisplayUtils.dpToPx(getContext(), 305.0F);
		getWindow().setAttributes(lp);
		setCanceledOnTouchOutside(true);
		okButton = (Button) findViewById(R.id.down_ok);
		cancelButton = (Button) findViewById(R.id.down_cancel);
		messageView = (TextView) findViewById(R.id.textview);
		imageView = (ImageView) findViewById(R.id.imageview);
		cancelButton.setOnClickListener(this);
	}

}
