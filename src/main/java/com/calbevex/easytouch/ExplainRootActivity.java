/*
 * Explanation screen with two buttons and a checkbox. button3 just closes; button1 opens a web
 * page chosen by device language in a viewer, then closes. The checkbox writes the
 * "show_root_explain" preference.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.assistivetouch.R;

import java.util.Locale;

public class ExplainRootActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored inverted: checking the box saves false, and unchecking it saves true.
        PrefHelper.putBoolean("show_root_explain", !isChecked);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case android.R.id.button3:
                finish();
                break;
            case android.R.id.button1:
                // http://steachs.com/archives/3388
                String url;
                // Any Chinese locale matches, whatever its region; every other language gets the
                // second page.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")) {
                    url = "http://steachs.com/archives/3388";
                } else {
                    url = "http://howto.cnet.com/8301-11310_39-57608195-285/how-to-easily-root-an-android-device/";
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_root);
        findViewById(android.R.id.button1).setOnClickListener(this);
        findViewById(android.R.id.button3).setOnClickListener(this);
        CheckBox cb = (CheckBox) findViewById(R.id.cb_not_show);
        cb.setOnCheckedChangeListener(this);
    }

}
