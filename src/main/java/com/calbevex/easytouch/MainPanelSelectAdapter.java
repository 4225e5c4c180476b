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
  
  public MainPanelSelectAdapter(MainPanelSelectActivity paramMainPanelSelectActivity, ArrayList<ActionItem> paramArrayList)
  {
    super(paramArrayList);
    this.activity = paramMainPanelSelectActivity;
  }
  
  public final View bindView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Below API 21 the background is set before the null check, so a null paramView would fail at
    // findViewById.
    if ((paramView != null) && (Build.VERSION.SDK_INT < 21)) {
      paramView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
    }
    Context localContext = paramViewGroup.getContext();
    ActionItem localActionItem = (ActionItem)getItem(paramInt);
    ETMarqueeTextView localETMarqueeTextView = (ETMarqueeTextView)paramView.findViewById(R.id.tv_name);
    ImageView localImageView = (ImageView)paramView.findViewById(R.id.iv_icon);
    TextView localTextView = (TextView)paramView.findViewById(R.id.tv_desc);
    ImageView localImageView1 = (ImageView)paramView.findViewById(R.id.iv_new_label);
    localImageView1.setVisibility(View.GONE);
    // Category 0 is the "none" entry, which has no icon.
    if (localActionItem.category == 0)
    {
      localImageView.setImageDrawable(null);
      localETMarqueeTextView.setSingleLine(false);
      localETMarqueeTextView.setText(R.string.none);
    }
    else
    {
      // Category -1 is a placeholder row: everything is hidden and the row takes no clicks.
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
      boolean bool = PrefHelper.getBoolean("selectNoRootShotScreen", false);
      // The new label shows on category 17 until the selectNoRootShotScreen preference becomes
      // true.
      if ((localActionItem.category == 17) && (!bool)) {
        localImageView1.setVisibility(View.VISIBLE);
      }
      localImageView.setImageDrawable(ActionItem.getIcon(localContext, localActionItem.category));
      localETMarqueeTextView.setText(ActionItem.getLabel(localContext, localActionItem.category));
      String str = ActionItem.getDescription(localContext, localActionItem.category);
      if (!StringUtil.isBlank(str))
      {
        localTextView.setText(str);
        localTextView.setVisibility(View.VISIBLE);
        return paramView;
      }
    }
    localTextView.setVisibility(View.GONE);
    return paramView;
  }
  
  public final long getItemId(int paramInt)
  {
    // Every row returns the same id.
    return 2130903174L;
  }
}
