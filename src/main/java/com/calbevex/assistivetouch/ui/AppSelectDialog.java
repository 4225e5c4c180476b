/*
 * Dialog that lists the given shortcuts in a ListView under a checkbox row. The dialog and that
 * checkbox are passed both to the row's click listener and to the list's item-click listener, and
 * the adapter gets the dialog, the context and the list. The constructor only stores its
 * arguments, and the views are built in onCreate when the dialog is first shown.
 */
package com.calbevex.assistivetouch.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.ShortcutInfo;

import java.util.ArrayList;

public class AppSelectDialog extends Dialog {

    Context context;
    ArrayList<ShortcutInfo> apps;
    String title;

    public AppSelectDialog(Context context, String title, ArrayList<ShortcutInfo> apps) {
        super(context);
        this.context = context;
        this.title = title;
        this.apps = apps;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_select);
        setCanceledOnTouchOutside(true);
        LinearLayout selectLayout = (LinearLayout) findViewById(R.id.selectlayout);
        final CheckBox cb = (CheckBox) findViewById(R.id.cb);
        // Clicks anywhere on the row layout, not only on the checkbox itself, go to this listener
        // along with the checkbox.
        selectLayout.setOnClickListener(new CheckBoxClickListener(this, cb));
        ListView lv = (ListView) findViewById(R.id.lv);
        lv.setAdapter(new AppSelectAdapter(this, context, apps));
        lv.setOnItemClickListener(new AppSelectItemClickListener(this, cb));
    }

}
