/*
 * Toggles a tapped app's row in the t_hide_app_launcher table of DatabaseHelper's database and
 * refreshes the list. The code treats ResolvedApp.isSystemApp as the sign that a row exists: true
 * deletes the row, false inserts one, and the flag is flipped afterwards.
 */
package com.calbevex.easytouch;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.calbevex.assistivetouch.bean.ResolvedApp;
import com.calbevex.assistivetouch.device.DatabaseHelper;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.simpletools.common.util.LogUtil;

final class HiddenAppClickListener implements AdapterView.OnItemClickListener {
	final AppLauncherChooseActivity activity;
	
	HiddenAppClickListener(AppLauncherChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SQLiteDatabase db = null;
		// Set before any database work, so it stays true even if the write fails.
		activity.changed = true;
		
		ResolvedApp app = (ResolvedApp) parent.getItemAtPosition(position);
		
		if (app.isSystemApp) {
			DeviceSettings.getInstance();
			Context context = activity.getApplicationContext();
			final ComponentName cn = new ComponentName(
					app.resolveInfo.activityInfo.packageName, 
					app.resolveInfo.activityInfo.name);
			try {
				db = new DatabaseHelper(context).getWritableDatabase();
				// Matching on both the package name and the class name removes only this
				// activity's entries; count is 0 when there were none.
				int count = db.delete("t_hide_app_launcher", 
						"package_name=? and component_name=?", 
						new String[] {cn.getPackageName(), cn.getClassName()});
				String msg = "delete data affected:"+count;
				LogUtil.debug();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				// The database is closed in finally, whether the delete succeeded or threw.
				if(db != null) {
					db.close();
				}
			}
		} else {
			DeviceSettings.getInstance();
			Context context = activity.getApplicationContext();
			final ComponentName cn = new ComponentName(
					app.resolveInfo.activityInfo.packageName, 
					app.resolveInfo.activityInfo.name);
			try {
				db = new DatabaseHelper(context).getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("package_name", cn.getPackageName());
				values.put("component_name", cn.getClassName());
				// SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be
				// written.
				long rowId = db.insert("t_hide_app_launcher", "", values);
				String msg = "insert one data id:"+rowId;
				LogUtil.debug();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if(db != null) {
					db.close();
				}
			}
		}
		
		// The flag flips even when the database step threw and the exception was caught;
		// notifyDataSetChanged then makes the adapter redraw the row.
		app.isSystemApp = !app.isSystemApp;
		((BaseAdapter)parent.getAdapter()).notifyDataSetChanged();
	}
}
