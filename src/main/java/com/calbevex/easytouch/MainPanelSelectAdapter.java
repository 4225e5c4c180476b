/*
 * Binds ActionItem rows for the panel selection list and can mark one entry with a "new" badge.
 * Category 0 shows a multi-line "none" label, and -1 blanks and disables the row. Other categories
 * show their icon, label and non-blank description. Category 17 also shows the badge until the
 * selectNoRootShotScreen preference becomes true.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ActionItem;
import com.calbevex.assistivetouch.ui.ETMarqueeTextView;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class MainPanelSelectAdapter
  extends ListAdapter2<ActionItem>
{
  final MainPanelSelectActivity activity;
  
  public MainPanelSelectAdapter(MainPanelSelectActivity activity, ArrayList<ActionItem> items)
  {
    super(items);
    this.activity = activity;
  }
  
  public final View bindView(int position, View convertView, ViewGroup parent)
  {
    // Below API 21 the background is set before the null check, so a null convertView would fail at
    // findViewById.
    if ((convertView != null) && (Build.VERSION.SDK_INT < 21)) {
      convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
    }
    Context context = parent.getContext();
    ActionItem item = (ActionItem)getItem(position);
    ETMarqueeTextView nameText = (ETMarqueeTextView)convertView.findViewById(R.id.tv_name);
    ImageView iconView = (ImageView)convertView.findViewById(R.id.iv_icon);
    TextView descText = (TextView)convertView.findViewById(R.id.tv_desc);
    ImageView newLabelView = (ImageView)convertView.findViewById(R.id.iv_new_label);
    // The badge is hidden first because rows are reused; only the category 17 check below turns it
    // back on.
    newLabelView.setVisibility(View.GONE);
    if (item.category == 0)
    {
      iconView.setImageDrawable(null);
      nameText.setSingleLine(false);
      nameText.setText(R.string.none);
    }
    else
    {
      if (item.category == -1)
      {
        iconView.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
        convertView.setClickable(false);
        convertView.setOnClickListener(null);
        convertView.setEnabled(false);
        return convertView;
      }
      // The badge shows only while this preference is false (its default). For example, a category
      // 17 row shows it until the preference is set to true.
      boolean bool = PrefHelper.getBoolean("selectNoRootShotScreen", false);
      if ((item.category == 17) && (!bool)) {
        newLabelView.setVisibility(View.VISIBLE);
      }
      iconView.setImageDrawable(ActionItem.getIcon(context, item.category));
      nameText.setText(ActionItem.getLabel(context, item.category));
      String str = ActionItem.getDescription(context, item.category);
      if (!StringUtil.isBlank(str))
      {
        descText.setText(str);
        descText.setVisibility(View.VISIBLE);
        return convertView;
      }
    }
    // Reached for category 0 and for any item whose description is blank, so both hide the
    // description view.
    descText.setVisibility(View.GONE);
    return convertView;
  }
  
  public final long getItemId(int position)
  {
    // Every position returns the same constant id.
    return 2130903174L;
  }
}
