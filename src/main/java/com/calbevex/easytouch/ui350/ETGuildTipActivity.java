/*
 * Guide overlay that shows a floating-window permission or auto-start instruction chosen by the
 * "type" extra, most of them built as HTML from string resources. The know button's listener, a
 * root view click and back can all close it; rootViewClick and back go through finishGuide. For
 * the floating-window types 9 to 13, finishGuide asks TutorialService to check the floating
 * window, and before KitKat it exits the process. While type 10 is shown, each resume broadcasts a
 * request to hide the floating button.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.TutorialService;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

public class ETGuildTipActivity extends BaseActivity {

    private TextView messageView;
    private TextView knowButton;
    private ImageView backgroundImage;
    private int type;

    public static void start(Context context, int type) {
        // Types 0 and below are ignored and nothing is started.
        if (type > 0) {
            Intent intent = new Intent(context, ETGuildTipActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.et_guildtip_layout);
        messageView = (TextView) findViewById(R.id.messageView);
        backgroundImage = (ImageView) findViewById(R.id.iv_baikuang);
        knowButton = (TextView) findViewById(R.id.iknow);
        // A missing extra falls back to 10, so the EMUI 3.0 floating-window text is shown with the
        // background image.
        type = getIntent().getIntExtra("type", 10);
        if (type == 12) {
            messageView.setText(Html.fromHtml(getString(R.string.message_floatwindow_miui_v5)));
        } else if (type == 13) {
            messageView.setText(Html.fromHtml(getString(R.string.message_floatwindow_miui_v6)));
        } else if (type == 11) {
            messageView.setText(Html.fromHtml(getString(R.string.message_floatwindow_emui_23)));
        } else if (type == 10) {
            messageView.setText(Html.fromHtml(getString(R.string.message_floatwindow_emui_30)));
            backgroundImage.setVisibility(View.VISIBLE);
        } else if (type == 9) {
            // Flyme 4 and Flyme 5 share the same HTML message; other Meizu ROMs get a plain string
            // that is not parsed as HTML.
            if (RomUtils.getRomVersion().contains("flymeos4")) {
                messageView.setText(Html.fromHtml(getString(R.string.message_floatwindow_meizu)));
            } else if (RomUtils.getRomVersion().contains("flymeos5")) {
                messageView.setText(Html.fromHtml(getString(R.string.message_floatwindow_meizu)));
            } else {
                messageView.setText(getString(R.string.message_meizu3_floating_des));
            }
        } else if (type == 14 || type == 15 || type == 15) {
            messageView.setText(R.string.message_autostart_emui);
        } else if (type == 17) {
            messageView.setText(Html.fromHtml(getString(R.string.message_autostart_miui_v5)));
        } else if (type == 18) {
            messageView.setText(Html.fromHtml(getString(R.string.message_autostart_miui_v6)));
        } else if (type == 21) {
            if (RomUtils.getRomVersion().contains("flymeos4")) {
                messageView.setText(Html.fromHtml(getString(R.string.message_autostart_meizu)));
            } else {
                // Any Meizu ROM other than flymeos4 gets the MIUI v6 auto-start text for type 21.
                messageView.setText(Html.fromHtml(getString(R.string.message_autostart_miui_v6)));
            }

        } else if (type == 19) {
            messageView.setText(Html.fromHtml(getString(R.string.message_emui_guildtip_des)));
        } else if (type == 20) {
            messageView.setText(R.string.str_notification_message_hint);
        } else if (type == 24) {
            messageView.setText(getString(R.string.message_meizu3_guildtip_des));
        } else if (type == 101) {
            messageView.setText(Html.fromHtml(getString(R.string.message_autostart_samsung_memory)));
            backgroundImage.setVisibility(View.GONE);
        } else if (type == 102) {
            messageView.setText(Html.fromHtml(getString(R.string.message_autostart_samsung_smart)));
            backgroundImage.setVisibility(View.GONE);
        }
        // Only type 10 keeps the background image. Types that none of the branches above match,
        // such as 16, 22 or 23, keep whatever text the layout defines.
        if (type != 10) {
            backgroundImage.setVisibility(View.GONE);
        }
        knowButton.setOnClickListener(new GuildTipClickListener(this));
    }

    /**
     * Public method taking a View, so it can serve as a click handler; it takes the same close
     * path as back.
     */
    public void rootViewClick(View view) {
        finishGuide();
    }

    public final void finishGuide() {
        // Types 9 to 13 are the floating-window tips, and only for them is TutorialService started
        // with the "check_floatwindow" action.
        if (type >= 9 && type <= 13) {
            Intent intent = new Intent(this, TutorialService.class);
            intent.putExtra("action", "check_floatwindow");
            startService(intent);
        }
        finish();
        // Before API 19, System.exit(0) ends the whole app process, not just this activity, after
        // finish() has queued the close.
        if ((type >= 9 && type <= 13) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        finishGuide();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both operands test 10, so only type 10 qualifies. The check runs on every resume, so the
        // floating button is hidden again each time the guide returns to the front.
        if (type == 10 || type == 10) {
            Intent intent = new Intent();
            intent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
            sendBroadcast(intent);
        }
    }
}
