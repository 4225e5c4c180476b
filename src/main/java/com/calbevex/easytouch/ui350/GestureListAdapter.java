/*
 * List adapter that renders each ActionType as a row with an icon, a name and an optional
 * description, inflating item_gesture_select when no recycled view is supplied. Rows are styled by
 * action type: -1 becomes an empty, disabled placeholder, 0 shows the fixed none label, 2 gets its
 * own background colour, and every other type shows the action's label and description.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class GestureListAdapter extends ListAdapter2<ActionType> {
    final GestureSelectActivity350 activity;

    public GestureListAdapter(GestureSelectActivity350 activity, ArrayList<ActionType> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public final long getItemId(int position) {
        return 2130903168;
    }

    @Override
    public final View bindView(int position, View convertView, ViewGroup parent) {
        // On API levels below 21, a recycled row has its background reset to the ripple drawable
        // before reuse. A newly inflated row keeps its layout's background.
        if (convertView != null && Build.VERSION.SDK_INT < 21) {
            convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
        }
        Context context = parent.getContext();
        // A non-null convertView is reused as it is. Only a null one triggers inflation, and that
        // inflation attaches no parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gesture_select, null);
        }
        ActionType item = (ActionType) getItem(position);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        // Type -1 rows hide the icon and name and are made unclickable and disabled, so tapping
        // them does nothing.
        if (item.actionType == -1) {
            iv_icon.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            convertView.setClickable(false);
            convertView.setOnClickListener(null);
            convertView.setEnabled(false);
        } else if (item.actionType == 0) {
            iv_icon.setImageDrawable(item.getActionIcon(context));
            tv_name.setText(R.string.none);
        } else if (item.actionType == 2) {
            iv_icon.setImageDrawable(item.getActionIcon(context));
            tv_name.setText(item.getActionLabel(context));
            String desc = ActionType.getDescriptionByType(context, item.actionType);
            // A blank description hides the description view entirely rather than leaving an empty
            // line.
            if (StringUtil.isBlank(desc)) {
                tv_desc.setVisibility(View.GONE);
            } else {
                tv_desc.setText(desc);
                tv_desc.setVisibility(View.VISIBLE);
            }
            // Type 2 is the only type that gets the ripple_material_light colour as its
            // background.
            convertView.setBackgroundResource(R.color.ripple_material_light);
        } else {
            iv_icon.setImageDrawable(item.getActionIcon(context));
            tv_name.setText(item.getActionLabel(context));
            String desc = ActionType.getDescriptionByType(context, item.actionType);
            if (StringUtil.isBlank(desc)) {
                tv_desc.setVisibility(View.GONE);
            } else {
                tv_desc.setText(desc);
                tv_desc.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
