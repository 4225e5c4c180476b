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
  
  public MainPanelItemAdapter(MainPanelSelectActivity paramMainPanelSelectActivity, ArrayList<ActionItem> paramArrayList)
  {
    super(paramArrayList);
    this.activity = paramMainPanelSelectActivity;
  }
  
  public final View bindView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Context localContext = paramViewGroup.getContext();
    ActionItem localActionItem = (ActionItem)getItem(paramInt);
    ETMarqueeTextView localETMarqueeTextView = (ETMarqueeTextView)paramView.findViewById(R.id.tv_name);
    ImageView localImageView = (ImageView)paramView.findViewById(R.id.iv_icon);
    TextView localTextView = (TextView)paramView.findViewById(R.id.tv_desc);
    // Rows are recycled, so a row disabled for category -1 is enabled again here.
    paramView.setEnabled(true);
    if (localActionItem.category == 0)
    {
      localImageView.setImageDrawable(null);
      localETMarqueeTextView.setText(localContext.getString(R.string.none));
      localTextView.setVisibility(View.GONE);
      localETMarqueeTextView.setVisibility(View.VISIBLE);
    }
    else
    {
      if (localActionItem.category == -1)
      {
        localImageView.setVisibility(View.GONE);
        localETMarqueeTextView.setVisibility(View.GONE);
        localTextView.setVisibility(View.GONE);
        paramView.setClickable(false);
        paramView.setOnClickListener(null);
        paramView.setEnabled(false);
        return paramView;
      }
      if (localActionItem.category == 3)
      {
        localImageView.setImageDrawable(ActionItem.getIcon(localContext, localActionItem.category));
        localETMarqueeTextView.setText(ActionItem.getLabel(localContext, localActionItem.category));
        localETMarqueeTextView.setVisibility(View.VISIBLE);
        String str = ActionItem.getDescription(localContext, localActionItem.category);
        if (!StringUtil.isBlank(str))
        {
          localTextView.setText(str);
          localTextView.setVisibility(View.VISIBLE);
        }
        else
        {
          localTextView.setVisibility(View.GONE);
        }
        // Only category 3 gets this background, and it is never reset on recycled rows.
        paramView.setBackgroundResource(R.color.ripple_material_light);
        return paramView;
      }
      localImageView.setImageDrawable(ActionItem.getIcon(localContext, localActionItem.category));
      localETMarqueeTextView.setText(ActionItem.getLabel(localContext, localActionItem.category));
      localETMarqueeTextView.setVisibility(View.VISIBLE);
      String str = ActionItem.getDescription(localContext, localActionItem.category);
      if (!StringUtil.isBlank(str))
      {
        localTextView.setText(str);
        localTextView.setVisibility(View.VISIBLE);
        return paramView;
      }
      localTextView.setVisibility(View.GONE);
      return paramView;
    }
    return paramView;
  }
  
  public final long getItemId(int paramInt)
  {
    return 2130903174L;
  }
}
