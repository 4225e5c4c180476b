/*
 * Lists EasyTouchMessage notifications, one row per message showing an icon, a title, a subtitle
 * and an HH:mm time. Rows are reused through NotificationViewHolder tags. The icon is the
 * message's bitmap if it has one, otherwise the app's icon bounded to 40dp square. An empty title
 * falls back to the app's label. removeItem edits the list it was given and refreshes the view.
 */
package com.calbevex.assistivetouch.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.helper.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class NotificationAdapter extends BaseAdapter{

	private Context context;
	private List<EasyTouchMessage> messages;
	
	private SimpleDateFormat dateFormat;

	public NotificationAdapter(final Context context, final List<EasyTouchMessage> messages)
	{
		this.context = context;
		this.messages = messages;
		// One formatter serves every row, giving 24-hour hours and minutes in the default time
		// zone.
		this.dateFormat = new SimpleDateFormat("HH:mm");
	}
	
	/**
	 * The list passed to the constructor is removed from directly, so the caller sees the removal
	 * too; an out-of-range position throws.
	 */
	public final void removeItem(final int position)
	{
		this.messages.remove(position);
		notifyDataSetChanged();
	}
	@Override
	public final int getCount()
	{
		// A null list counts as zero rows.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public final Object getItem(final int position)
	{
		return messages.get(position);
	}

	@Override
	public final long getItemId(final int position)
	{
		return position;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent){
		NotificationViewHolder holder;
		// A new row inflates the layout and caches its four views in a holder stored as the tag; a
		// recycled row reads that holder back instead of searching again.
		if (convertView == null)
		{
			convertView = View.inflate(context,  R.layout.notification_listview_item, null);
			holder = new NotificationViewHolder(this);
			holder.icon = ((ImageView) convertView.findViewById(R.id.iv_icon));
			holder.title = ((TextView) convertView.findViewById(R.id.tv_title));
			holder.message = ((TextView) convertView.findViewById(R.id.tv_message));
			holder.time = ((TextView) convertView.findViewById(R.id.tv_time));
			convertView.setTag(holder);
		}
		else
		{
			holder = (NotificationViewHolder) convertView.getTag();
		}
		EasyTouchMessage notification = messages.get(position);
		try
		{
			PackageManager pm = context.getPackageManager();
			// If the package is not installed, this throws NameNotFoundException and the catch
			// skips all the setters, so a recycled row keeps the icon, title, message and time it
			// showed before.
			ApplicationInfo appInfo = pm.getApplicationInfo(notification.packageName, 0);
			if (notification.icon != null)
			{
				holder.icon.setBackgroundDrawable(new BitmapDrawable(context.getResources(), notification.icon));
			}
			else
			{
				Drawable icon = appInfo.loadIcon(pm);
				// The app icon is bounded to a 40dp square, converted to pixels for this screen.
				icon.setBounds(0, 0, DisplayUtils.dpToPx(context.getApplicationContext(), 40.0F), DisplayUtils.dpToPx(context.getApplicationContext(), 40.0F));
				holder.icon.setBackgroundDrawable(icon);
			}
			if(TextUtils.isEmpty(notification.title)){
				String appName = appInfo.loadLabel(pm).toString();
				holder.title.setText(appName);
			}else{
				holder.title.setText(notification.title);
			}
			holder.message.setText(notification.subtitle);
			// A timestamp of zero or below shows an empty time; setting it still clears a recycled
			// row's old text.
			if (notification.timestamp <= 0L)
			{
				holder.time.setText("");
			}
			else
			{
				String time = dateFormat.format(new Date(notification.timestamp));
				holder.time.setText(time);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	    return convertView;
    }

}
