/*
 * Supplies the cells of a share-target grid from two parallel arrays: drawable resource names and
 * labels, matched by index. Each cell is inflated from griditem_share_alert once, and its
 * ShareGridHolder is kept in the view's tag so recycled cells skip the findViewById lookups.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

public final class ShareGridAdapter extends BaseAdapter
{

    private Context context;
    String iconNames[];
    String labels[];

    public ShareGridAdapter(Context ctx, String as[], String labelTexts[])
    {
        context = ctx;
        iconNames = as;
        labels = labelTexts;
    }

    public final int getCount()
    {
        // The count comes from labels alone, so iconNames must be at least as long, or getView
        // will index past its end.
        if (labels != null)
            return labels.length;
        else
            return 0;
    }

    public final Object getItem(int i)
    {
        return labels[i];
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Below API 21, a recycled cell gets the ripple_colorbg_rectangle background set again
        // before it is reused.
        if (convertView != null && Build.VERSION.SDK_INT < 21)
            convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
        ShareGridHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.griditem_share_alert, null);
            holder = new ShareGridHolder(this);
            holder.iconView = (ImageView)convertView.findViewById(R.id.share_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.share_name);
            convertView.setTag(holder);
        } else
        {
            holder = (ShareGridHolder)convertView.getTag();
        }
        holder.nameView.setText(labels[position]);
        // The icon is looked up by name among this package's drawables; an unknown name gives id
        // 0, which leaves the icon view with no background.
        holder.iconView.setBackgroundResource(context.getResources().getIdentifier(iconNames[position], "drawable", context.getPackageName()));
        return convertView;
    }
}
