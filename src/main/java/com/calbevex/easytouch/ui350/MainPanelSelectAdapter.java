/*
 * Binds ActionItem rows from their category code. Category 0 gives a row with only the label none,
 * and -1 gives an empty, disabled row. Category 3 gets the usual icon, label and description plus
 * the ripple_material_light background. Any other code gets the icon, label and description alone.
 */
package com.calbevex.easytouch.ui350;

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

final class MainPanelSelectAdapter extends ListAdapter2<ActionItem> {
  final GuideMainPanelSelectActivity activity;
  
  public MainPanelSelectAdapter(GuideMainPanelSelectActivity activity, ArrayList items) {
    super(items);
    this.activity = activity;
  }
  
  @Override
  public final View bindView(int position, View view, ViewGroup viewGroup) {
    Context context = viewGroup.getContext();
    ActionItem internalCate = (ActionItem)getItem(position);
    int cate = internalCate.category;
    // view is used without a null check, so the list must pass an inflated row that holds tv_name,
    // iv_icon and tv_desc.
    ETMarqueeTextView tvName = (ETMarqueeTextView)view.findViewById(R.id.tv_name);
    ImageView ivIcon = (ImageView)view.findViewById(R.id.iv_icon);
    TextView tvDesc = (TextView)view.findViewById(R.id.tv_desc);
    // Enabled and non-clickable are restored on every bind, so a row once bound as -1 becomes
    // usable again when it is reused for another category.
    view.setEnabled(true);
    view.setClickable(false);
    // Only the icon is made visible up front; each branch below sets tvName's visibility itself,
    // with -1 hiding it and the others showing it.
    ivIcon.setVisibility(View.VISIBLE);
    if (cate == 0) {
      ivIcon.setImageDrawable(null);
      tvName.setText(context.getString(R.string.none));
      tvDesc.setVisibility(View.GONE);
      tvName.setVisibility(View.VISIBLE);
    }else if (cate == -1) {
      ivIcon.setVisibility(View.GONE);
      tvName.setVisibility(View.GONE);
      tvDesc.setVisibility(View.GONE);
      view.setClickable(false);
      view.setOnClickListener(null);
      view.setEnabled(false);
    }else if (cate == 3) {
      ivIcon.setImageDrawable(ActionItem.getIcon(context, cate));
      tvName.setText(ActionItem.getLabel(context, cate));
      tvName.setVisibility(View.VISIBLE);
      String desc = ActionItem.getDescription(context, cate);
      // A blank description hides tv_desc instead of leaving an empty line.
      if (!StringUtil.isBlank(desc)) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(View.VISIBLE);
      } else {
        tvDesc.setVisibility(View.GONE);
      }
      view.setBackgroundResource(R.color.ripple_material_light);
    } else {
      ivIcon.setImageDrawable(ActionItem.getIcon(context, cate));
      tvName.setText(ActionItem.getLabel(context, cate));
      tvName.setVisibility(View.VISIBLE);
      String desc = ActionItem.getDescription(context, cate);
      if (!StringUtil.isBlank(desc)) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(View.VISIBLE);
      } else {
        tvDesc.setVisibility(View.GONE);
      }
    }
    return view;
  }
  
  /**
   * Every position reports the same id, so ids cannot distinguish rows.
   */
  public final long getItemId(int position) {
    return 2130903174L;
  }
}
