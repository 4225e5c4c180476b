/*
 * Offers theme updates in a dialog and, once the download button is pressed, downloads each
 * version URL of each NameMap update to a storage path on a worker thread. Progress is posted to a
 * Handler as codes: 0 when a file starts, 1 per written chunk, 3 on a failure, 4 with the update
 * and path per finished file, 2 when all succeed, and 5 on stop. The shown, canceled and stopped
 * flags, set from the UI and from listeners, decide whether a download starts, whether the dialog
 * closes and whether the loop ends.
 */
package com.calbevex.assistivetouch.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.NameMap;
import com.calbevex.assistivetouch.helper.StorageHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ThemeUpdateDialog extends Dialog implements
    android.view.View.OnClickListener {

  Context context;
  String downloadPath;
  RelativeLayout progressLayout;
  LinearLayout buttonLayout;
  private Button cancelButton;
  private Button downloadButton;
  ProgressBar progressBar;
  TextView downloadText, descriptionText, titleText;
  private boolean shown = false;
  boolean canceled = false;
  ArrayList<NameMap> themeUpdates = null;
  int totalCount = 0;
  int currentIndex = 0;
  /**
   * Receives the state codes sent by sendState and by the download loop.
   */
  Handler handler = new ThemeUpdateHandler(this);
  private CheckBox tipCheckBox;
  boolean stopped = false;
  LinearLayout tipLayout;

  public ThemeUpdateDialog(Context context, int theme,
                           ArrayList<NameMap> themeUpdates) {
    super(context, theme);
    this.context = context;
    this.themeUpdates = themeUpdates;
  }

  /**
   * Builds a new Message that carries only the state code in what.
   */
  final void sendState(int state) {
    Message msg = new Message();
    msg.what = state;
    handler.sendMessage(msg);

  }

  /**
   * Broadcasts the update bean and the downloaded file path with the theme update success action.
   */
  static void broadcastDownloadSuccess(ThemeUpdateDialog dialog, NameMap update, String path) {
    Intent intent = new Intent();
    intent.setAction("com.calbevex.intent.ACTION_THEMEUPDATE_DOWNLOAD_SUCCESS");
    Bundle bundle = new Bundle();
    bundle.putSerializable("updateThemeBean", update);
    bundle.putString("themeupdate_download_path", path);
    intent.putExtras(bundle);
    dialog.context.sendBroadcast(intent);
  }

  /**
   * Sets the flag and always returns true.
   */
  static boolean setCanceled(ThemeUpdateDialog dialog) {
    dialog.canceled = true;
    return true;
  }

  static boolean setStopped(ThemeUpdateDialog dialog) {
    dialog.stopped = true;
    return true;
  }

  static void sendStopState(ThemeUpdateDialog dialog) {
    dialog.sendState(5);
  }

  // Downloads every version file of each pending update until stopped, reporting progress through the handler.
  static void downloadThemeUpdates(ThemeUpdateDialog dialog) {
    // One update may hold several version files, so totalCount counts updates, not files.
    dialog.totalCount = dialog.themeUpdates.size();
    boolean allSucceeded = true;
    // The stopped flag is checked only between updates, so a stop lets the current update's files
    // finish.
    for (int index = 0; index < dialog.themeUpdates.size() && !dialog.stopped; index++) {
      NameMap update = dialog.themeUpdates.get(index);
      Iterator<Map.Entry<Integer, String>> iterator = update.getValues().entrySet().iterator();
      String name = update.getName();
      while (iterator.hasNext()) {
        Map.Entry<Integer, String> entry = iterator.next();
        int version = entry.getKey().intValue();
        String url = entry.getValue();
        // The path is rebuilt for each file from the name, version and url, and downloadPath keeps
        // only the latest one.
        dialog.downloadPath = StorageHelper.getDownloadPathIn(dialog.context, name,
            new Integer(version).toString(), url);
        try {
          URLConnection connection = new URL(url).openConnection();
          InputStream inputStream = connection.getInputStream();
          // A content length of zero or less, or a null stream, is reported as failure 3 and
          // nothing is written.
          if (connection.getContentLength() > 0 && inputStream != null) {
            dialog.sendState(0);
            FileOutputStream stream = new FileOutputStream(dialog.downloadPath);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
              stream.write(buffer, 0, read);
              // Each chunk of up to 1024 bytes is flushed and reported, so a 10240-byte file sends
              // at least ten code 1 messages.
              stream.flush();
              dialog.sendState(1);
            }
            inputStream.close();
            stream.close();
            // Code 4 is sent once per finished file, with the update in obj and its path in the
            // bundle.
            Message msg = dialog.handler.obtainMessage(4);
            msg.obj = update;
            Bundle bundle = new Bundle();
            bundle.putString("themeupdate_download_path", dialog.downloadPath);
            msg.setData(bundle);
            dialog.handler.sendMessage(msg);
          } else {
            dialog.sendState(3);
            allSucceeded = false;
          }
        } catch (Exception e) {
          dialog.sendState(3);
          e.printStackTrace();
          allSucceeded = false;
        }
      }
      // currentIndex ends at the last update whose files were tried.
      dialog.currentIndex = index;
    }
    // Code 2 is sent only if no file failed and no stop was requested.
    if (!dialog.stopped && allSucceeded) {
      dialog.sendState(2);
    }
  }

  @Override
  public void cancel() {
    super.cancel();
  }

  @Override
  public void onBackPressed() {
    // While the progress layout shows, Back opens a confirmation dialog with its own listeners
    // instead of closing.
    if (progressLayout.isShown()) {
      AlertDialog ad = new AlertDialog.Builder(context).create();
      ad.show();
      ad.getWindow().setContentView(R.layout.themeupdate_stop_dialog);
      ad.getWindow().findViewById(R.id.themeupdatestop_ok)
          .setOnClickListener(new ThemeUpdateConfirmListener(this, ad));
      ad.getWindow().findViewById(R.id.themeupdatestop_cancel)
          .setOnClickListener(new DismissClickListener(this, ad));
    } else {
      super.onBackPressed();
    }

  }

  public void onClick(View id) {
    switch (id.getId()) {
      case R.id.down_cancel:
        this.dismiss();
        break;
      case R.id.down_bt:
        // show() sets shown and it is cleared here, so the download starts at most once per
        // showing.
        if (shown) {
          new Thread(new ThemeUpdateRunnable(this)).start();
          shown = false;
        }
        // canceled is set by setCanceled, and when true a press of the download button closes the
        // dialog.
        if (this.canceled) {
          this.cancel();
        }
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.themeupdatedialog);
    this.setCanceledOnTouchOutside(true);
    progressLayout = (RelativeLayout) findViewById(R.id.progresslayout);
    buttonLayout = (LinearLayout) findViewById(R.id.btnlayout);
    downloadButton = (Button) findViewById(R.id.down_bt);
    descriptionText = (TextView) findViewById(R.id.description);
    titleText = (TextView) findViewById(R.id.tv_update_title);
    downloadButton.setOnClickListener(this);
    downloadText = (TextView) findViewById(R.id.down_tv);
    progressBar = (ProgressBar) findViewById(R.id.down_pb);
    cancelButton = (Button) findViewById(R.id.down_cancel);
    cancelButton.setOnClickListener(this);
    tipLayout = (LinearLayout) findViewById(R.id.tiplayout);
    tipCheckBox = (CheckBox) findViewById(R.id.tip);
    // The tip checkbox reports changes to an AutoUpdateCheckListener holding this dialog.
    tipCheckBox.setOnCheckedChangeListener(new AutoUpdateCheckListener(this));
  }

  @Override
  public void show() {
    // Each show resets both flags, so the download button can start a new download.
    shown = true;
    canceled = false;
    super.show();
  }

}
