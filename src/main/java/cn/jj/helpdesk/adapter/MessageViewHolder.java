/*
 * Caches the three views of a message row so recycled rows skip findViewById.
 */
package cn.jj.helpdesk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
    TextView contentText;
    TextView timeText;
    ImageView avatarView;
}
