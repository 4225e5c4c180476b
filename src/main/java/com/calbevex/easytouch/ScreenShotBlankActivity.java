/*
 * Blank activity that asks the user for screen-capture permission through MediaProjectionManager
 * and passes the grant to ScreenCapture2. start launches it from any kind of context, and onCreate
 * creates the shared projection manager if it does not exist yet and opens the system consent
 * dialog. onActivityResult either stores the result data and code in ScreenCapture2's static
 * fields and starts the projection, or broadcasts a failure to EasyTouchService with code false
 * and an empty path. It then finishes the activity.
 */
package com.calbevex.easytouch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.calbevex.assistivetouch.device.ScreenCapture2;

public class ScreenShotBlankActivity extends Activity
{
	private static final String TAG = ScreenShotBlankActivity.class.getSimpleName();
	private int requestCode = 1;

	public static void start(Context context)
	{
		// extra.FINISH starts as false. onResume finishes the activity only when a later intent,
		// delivered through onNewIntent, carries it as true.
		Intent intent = new Intent(context, ScreenShotBlankActivity.class).putExtra("extra.FINISH", false);
		try
		{
			// A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
			if ((!(context instanceof Activity)) && ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0))
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			return;
		}
		catch (Throwable throwable)
		{
			throwable.printStackTrace();
		}
	}

	public void finish()
	{
		String str = TAG;
		super.finish();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		String str = "onActivityResult resultCode=" + resultCode + " ,requestCode=" + requestCode;
		super.onActivityResult(requestCode, resultCode, data);
		// A reply to a different request code, or any result other than -1 (RESULT_OK, e.g. 0 when
		// the user declines), is reported as a failure.
		if (requestCode == this.requestCode)
			if (resultCode != -1)
			{
				Intent failureIntent = new Intent(EasyTouchService.ACTION_SCREEN_SHOT_NO_ROOT);
				failureIntent.putExtra("code", false);
				failureIntent.putExtra("path", "");
				sendBroadcast(failureIntent);
				finish();
			}
			else
			{
				// With RESULT_OK but no data, nothing is broadcast and the activity stays open.
				if ((data != null) && (resultCode != 0))
				{
					ScreenCapture2.resultData = data;
					ScreenCapture2.resultCode = resultCode;
					ScreenCapture2.getInstance(getApplicationContext()).startProjection();
					finish();
				}
			}
		else
		{
			Intent failureIntent = new Intent(EasyTouchService.ACTION_SCREEN_SHOT_NO_ROOT);
			failureIntent.putExtra("code", false);
			failureIntent.putExtra("path", "");
			sendBroadcast(failureIntent);
			finish();
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String str = TAG;
		if (ScreenCapture2.projectionManager == null)
			ScreenCapture2.projectionManager = ((MediaProjectionManager)getApplicationContext().getSystemService("media_projection"));
		startActivityForResult(ScreenCapture2.projectionManager.createScreenCaptureIntent(), this.requestCode);
	}

	protected void onDestroy()
	{
		super.onDestroy();
	}

	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
	}

	protected void onResume()
	{
		super.onResume();
		if (getIntent().getBooleanExtra("extra.FINISH", false))
			finish();
	}
}
