package com.calbevex.assistivetouch.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.calbevex.assistivetouch.bean.ShortcutInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;

/**
 * On a tap the dialog closes, the choice is optionally remembered, and the chosen app is launched.
 */
final class AppSelectItemClickListener implements AdapterView.OnItemClickListener {
    final AppSelectDialog dialog;
    final CheckBox checkBox;

    AppSelectItemClickListener(AppSelectDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    	this.dialog.cancel();
        // The checked box decides whether the item's package is saved under the tool name, which
        // ThemeManager.launchTool reads next time, before the launch.
        if (this.checkBox.isChecked()) {
            Context context = this.dialog.context;
            ThemeManager.getInstance();
            ThemeManager.saveSetting(
	            this.dialog.title, 
	            ((ShortcutInfo) this.dialog.apps.get(position)).summary
            );
        }

        // Launch failures, such as an activity that cannot be resolved, are ignored.
        try {
        	this.dialog.context.startActivity(((ShortcutInfo) this.dialog.apps.get(position)).intent);
        } catch (Exception exception) {}
    }
}
