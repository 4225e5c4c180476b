package com.calbevex.assistivetouch.thirdshare;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

import java.util.List;

/**
 * Supplies the cells of the app-store grid in ShopCommentActivity from a list of ShopAppInfo. At
 * most six stores are shown. Each cell is inflated from griditem_shop_comment once, and its
 * ShopGridHolder is kept in the tag so recycled cells are only rebound with a label and an icon.
 */
public final class ShopAppAdapter extends BaseAdapter
{

    private Context context;
    List<ShopAppInfo> apps;

    public ShopAppAdapter(Context ctx, List<ShopAppInfo> shopapps)
    {
        context = ctx;
        apps = shopapps;
    }

    public final int getCount()
    {
        if (apps == null)
            return 0;
        // Caps the grid at six cells: nine stores give 6 and four give 4. Entries past index 5 are
        // never shown or clickable.
        if (apps.size() >= 6)
            return 6
                   ;
        else
            return apps.size();
    }

    public final Object getItem(int i)
    {
        return apps.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Below API 21, a recycled cell gets the ripple_colorbg_rectangle background set again.
        if (convertView != null && Build.VERSION.SDK_INT < 21)
            convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
        ShopGridHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.griditem_shop_comment, null);
            holder = new ShopGridHolder(this);
            holder.iconView = (ImageView)convertView.findViewById(R.id.shop_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.shop_name);
            convertView.setTag(holder);
        } else
        {
            holder = (ShopGridHolder)convertView.getTag();
        }
        ShopAppInfo shopApp = apps.get(position);
        String s = shopApp.getLabel();
        holder.nameView.setText(s);

        // The icon is set with setBackgroundDrawable; if that throws, the exception is logged and
        // setBackground is tried with the same drawable.
        try
        {
            holder.iconView.setBackgroundDrawable(shopApp.getIcon());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            holder.iconView.setBackground(shopApp.getIcon());
        }
        return convertView;
    }
}
