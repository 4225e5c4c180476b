/*
 * Binds each ActionItem row from its category code, using ActionItem's static lookups for icon,
 * label and description. Category 0 shows a row with only the label none. Category -1 gives an
 * empty, disabled row. Any other code shows its icon and label, plus a description when one
 * exists.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.os.Build;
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

final class GuideMainPanelSelectAdapter extends ListAdapter2<ActionItem> {
  final GuideMainPanelSelectActivity activity;
  
  public GuideMainPanelSelectAdapter(GuideMainPanelSelectActivity activity, ArrayList items) {
    super(items);
    this.activity = activity;
  }
  
  @Override
  public final View bindView(int position, View convertView, ViewGroup parent) {
    // Before API 21, a recycled row gets the ripple_colorbg_rectangle drawable as its background;
    // on newer versions the row keeps whatever background it already has.
    if (convertView != null && Build.VERSION.SDK_INT < 21)
      convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
    Context context = parent.getContext();
    ActionItem actionItem = (ActionItem)getItem(position);
    int cateItem = actionItem.category;
    // convertView is dereferenced without a check, so it must be a non-null row layout that
    // contains tv_name, iv_icon and tv_desc.
    ETMarqueeTextView tvName = (ETMarqueeTextView)convertView.findViewById(R.id.tv_name);
    ImageView ivIcon = (ImageView)convertView.findViewById(R.id.iv_icon);
    TextView tvDesc = (TextView)convertView.findViewById(R.id.tv_desc);
    ivIcon.setVisibility(View.VISIBLE);
    tvName.setVisibility(View.VISIBLE);
    convertView.setClickable(false);
    convertView.setEnabled(true);
    if (cateItem == 0) {
      ivIcon.setImageDrawable(null);
      tvName.setText(R.string.none);
      tvDesc.setVisibility(View.GONE);
    }else if (cateItem == -1) {
      ivIcon.setVisibility(View.GONE);
      tvName.setVisibility(View.GONE);
      tvDesc.setVisibility(View.GONE);
      // These changes are reset at the start of this method, so a recycled row does not keep
      // them when it is bound to another category.
      convertView.setClickable(false);
      convertView.setOnClickListener(null);
      convertView.setEnabled(false);
    } else {
      ivIcon.setImageDrawable(ActionItem.getIcon(context, cateItem));
      tvName.setText(ActionItem.getLabel(context, cateItem));
      String desc = ActionItem.getDescription(context, cateItem);
      // When StringUtil.isBlank reports the description as blank, tv_desc is hidden instead of
      // showing an empty line.
      if (!StringUtil.isBlank(desc)) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(View.VISIBLE);
      } else {
        tvDesc.setVisibility(View.GONE);
      }
    }
    return convertView;
  }
  
  /**
   * Every position reports the same id, so ids cannot tell rows apart.
   */
  public final long getItemId(int position) {
    return 2130903174L;
  }
}
