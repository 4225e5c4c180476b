/*
 * Binds ActionType rows for the gesture-select grid onto views it does not inflate itself, so
 * convertView must be non-null here, since it is used without a check. Each row is first reset,
 * then styled by type: -1 becomes a hidden, disabled placeholder, 0 shows the none label with no
 * description, and other types show the icon, label and description. Action 15 also carries a new
 * badge until a preference flag is set.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevex.assistivetouch.bean.ActionType;
import com.calbevex.simpletools.common.adapter.ListAdapter2;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;

final class GestureSelectAdapter extends ListAdapter2<ActionType> {
    final GestureSelectActivity350 activity;

    public GestureSelectAdapter(GestureSelectActivity350 activity, ArrayList<ActionType> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public final long getItemId(int position) {
        return 2130903168;
    }

    @Override
    public final View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView != null && Build.VERSION.SDK_INT < 21) {
            convertView.setBackgroundResource(R.drawable.ripple_colorbg_rectangle);
        }
        Context context = parent.getContext();
        ActionType item = (ActionType) getItem(position);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        ImageView iv_new_label = (ImageView) convertView.findViewById(R.id.iv_new_label);
        // Every row starts from a reset state: badge hidden, icon and name visible, row enabled.
        // This stops a recycled view that was a placeholder, or that showed the badge, from
        // carrying that state over.
        iv_new_label.setVisibility(View.GONE);
        iv_icon.setVisibility(View.VISIBLE);
        tv_name.setVisibility(View.VISIBLE);
        convertView.setEnabled(true);
        convertView.setClickable(false);
        if (item.actionType == -1) {
            iv_icon.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            convertView.setClickable(false);
            convertView.setOnClickListener(null);
            convertView.setEnabled(false);
        } else if (item.actionType == 0) {
            iv_icon.setImageDrawable(item.getActionIcon(context));
            tv_name.setText(R.string.none);
            // Unlike the other branches, the none row explicitly hides the description.
            tv_desc.setVisibility(View.GONE);
        } else {
            // The new badge shows on action 15 only while actionNoRootShotScreen is false.
            // GestureItemClickListener sets that flag when action 15 is picked.
            boolean isHasNoRootScreenShot = PrefHelper.getBoolean("actionNoRootShotScreen", false);
            if (item.actionType == 15 && !isHasNoRootScreenShot) {
                iv_new_label.setVisibility(View.VISIBLE);
            }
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
