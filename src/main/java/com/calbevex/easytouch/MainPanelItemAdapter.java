/*
 * Fills a reused list row with an ActionItem's icon, label and description, depending on the
 * item's category. Category 0 shows a "none" label with no icon or description. Category -1 hides
 * the row's content and disables the row. Category 3 also gets a ripple background. Any other
 * category shows its icon and label, plus the description only when it is not blank.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.ui.ETMarqueeTextView;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class MainPanelItemAdapter
  extends ListAdapter2<ActionItem>
{
  final MainPanelSelectActivity activity;
  
  public MainPanelItemAdapter(MainPanelSelectActivity activity, ArrayList<ActionItem> items)
  {
    super(items);
    this.activity = activity;
  }
  
  /**
   * convertView is used without a null check, so the base adapter must pass an already inflated
   * row containing tv_name, iv_icon and tv_desc.
   */
  public final View bindView(int position, View convertView, ViewGroup parent)
  {
    Context context = parent.getContext();
    ActionItem item = (ActionItem)getItem(position);
    ETMarqueeTextView nameText = (ETMarqueeTextView)convertView.findViewById(R.id.tv_name);
    ImageView iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
    TextView descText = (TextView)convertView.findViewById(R.id.tv_desc);
    // Rows are reused, so the row is re-enabled here in case it was earlier bound to a -1 item
    // that disabled it.
    convertView.setEnabled(true);
    if (item.category == 0)
    {
      // Clearing the drawable stops a reused row from showing the previous item's icon.
      iconView.setImageDrawable(null);
      nameText.setText(context.getString(R.string.none));
      descText.setVisibility(View.GONE);
      nameText.setVisibility(View.VISIBLE);
    }
    else
    {
      if (item.category == -1)
      {
        iconView.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
        // Removing the listener and disabling the row makes a -1 entry a blank spacer that can't
        // be tapped.
        convertView.setClickable(false);
        convertView.setOnClickListener(null);
        convertView.setEnabled(false);
        return convertView;
      }
      if (item.category == 3)
      {
        iconView.setImageDrawable(ActionItem.getIcon(context, item.category));
        nameText.setText(ActionItem.getLabel(context, item.category));
        nameText.setVisibility(View.VISIBLE);
        String str = ActionItem.getDescription(context, item.category);
        if (!StringUtil.isBlank(str))
        {
          descText.setText(str);
          descText.setVisibility(View.VISIBLE);
        }
        else
        {
          descText.setVisibility(View.GONE);
        }
        // Only category 3 sets this background; the other branches leave whatever background the
        // row already had.
        convertView.setBackgroundResource(R.color.ripple_material_light);
        return convertView;
      }
      iconView.setImageDrawable(ActionItem.getIcon(context, item.category));
      nameText.setText(ActionItem.getLabel(context, item.category));
      nameText.setVisibility(View.VISIBLE);
      String str = ActionItem.getDescription(context, item.category);
      if (!StringUtil.isBlank(str))
      {
        descText.setText(str);
        descText.setVisibility(View.VISIBLE);
        return convertView;
      }
      descText.setVisibility(View.GONE);
      return convertView;
    }
    return convertView;
  }
  
  public final long getItemId(int position)
  {
    // Every position returns the same constant id, so the ids can't tell rows apart.
    return 2130903174L;
  }
}
