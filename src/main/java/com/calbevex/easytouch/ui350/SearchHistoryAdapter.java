/*
 * Binds search-history entries to list rows for the search web view activity; each entry is a map
 * with an Integer drawable id under "image" and a String under "title". getView reuses rows
 * through a ViewHolder kept as the view tag. It also wires two listeners per row: the trailing
 * icon fills the search input with the title, and tapping the row submits it.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.ui.FilterableListAdapter;
import com.calbevex.assistivetouch.R;

import java.util.List;
import java.util.Map;

final class SearchHistoryAdapter extends BaseAdapter implements FilterableListAdapter {

    final SearchWebViewActivity activity;
    List<Map<String, Object>> items = null;
    private LayoutInflater inflater;
    private Context context;

    public SearchHistoryAdapter(SearchWebViewActivity activity, Context context, List<Map<String, Object>> list) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only new rows are inflated and have their child views looked up; recycled rows take
        // their cached holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = this.inflater.inflate(R.layout.item_search_listview, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.itemIcon);
            viewHolder.text = (TextView) convertView.findViewById(R.id.itemtext);
            viewHolder.end = (ImageView) convertView.findViewById(R.id.itemend);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.icon.setBackgroundResource(((Integer) items.get(position)
                .get("image")).intValue());
        viewHolder.text.setText((String) items.get(position).get("title"));
        // Listeners are replaced on every bind, so a recycled row reports its current position,
        // not the one it was built for.
        viewHolder.end.setOnClickListener(new SearchHistoryFillListener(this, position));
        convertView.setOnClickListener(new SearchHistoryItemClickListener(this, position));
        return convertView;
    }

    public final int getCount() {
        return items.size();
    }

    @Override
    public final Filter getFilter() {
        return null;
    }

}
