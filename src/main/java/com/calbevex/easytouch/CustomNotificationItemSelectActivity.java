/*
 * Lets the user pick what goes into one slot of the custom notification. The slot index arrives as
 * the "position" extra, or -1 if absent. Choosing a list entry saves it for that slot, broadcasts
 * the change and closes; the app-shortcut button passes the same index on to the app picker and
 * closes.
 */
package com.calbevex.easytouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calbevex.assistivetouch.bean.NotificationItem;
import com.calbevex.assistivetouch.settings.NotificationPanel;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

public class CustomNotificationItemSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_shortcut:
                // app shortcut
                Intent actsIntent = new Intent(getApplicationContext(), AppActivitySelectActivity.class);

                // The slot index is forwarded unchanged, including -1 when it was missing.
                actsIntent.putExtra("request", 1003);
                actsIntent.putExtra("title",
                        getString(R.string.choose_app));
                actsIntent.putExtra("position", getIntent().getIntExtra("position", -1));
                startActivity(actsIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_notification_item_select);
        ArrayList<NotificationItem> items = new ArrayList<>();
        // Because the loop uses index <= 10, it builds eleven items, kinds 0 through 10 inclusive.
        for (int index = 0; index <= 10; index++) {
            NotificationItem i = new NotificationItem();
            i.kind = index;
            items.add(i);
        }
        ListView listView = (ListView) findViewById(R.id.lv_switch_items);
        listView.setAdapter(new CustomNotificationAdapter(this, items));
        listView.setOnItemClickListener(this);
        findViewById(R.id.app_shortcut).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotificationItem item = (NotificationItem) parent.getItemAtPosition(position);
        // 记录用户选择
        item.id = getIntent().getIntExtra("position", -1);
        NotificationPanel.saveItemType(getApplicationContext(), item);
        // 通知service重建界面
        Intent intent = new Intent(NotificationPanel.ACTION_CUSTOM_NOTIFICATION_CHANGED);
        sendBroadcast(intent);
        finish();
    }
}
