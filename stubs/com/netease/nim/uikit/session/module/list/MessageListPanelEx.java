// Stand-in for the NetEase NIM UIKit's message list: a RecyclerView of text bubbles (sent ones on
// the right), each with the sender's name and avatar as the host's SendMessageProxy fills them in.
package com.netease.nim.uikit.session.module.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.module.SendMessageProxy;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * No time labels, read receipts or long-press menus are shown, all of which the UIKit list has.
 */
public class MessageListPanelEx {

    private static final int OUT_COLOR = 0xFFB9E3FF;
    private static final int IN_COLOR = 0xFFFFFFFF;

    private final Fragment fragment;
    private final RecyclerView listView;
    private final List<IMMessage> items;

    public MessageListPanelEx(Fragment fragment, RecyclerView listView, List<IMMessage> history) {
        this.fragment = fragment;
        this.listView = listView;
        this.items = history;
        LinearLayoutManager layoutManager = new LinearLayoutManager(listView.getContext());
        layoutManager.setStackFromEnd(true);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(new Adapter());
    }

    /** Shows a message the user sent. */
    public void onMsgSend(IMMessage message) {
        addMessage(message);
    }

    /** Shows a message of this session, sent or received. */
    public void addMessage(IMMessage message) {
        items.add(message);
        listView.getAdapter().notifyItemInserted(items.size() - 1);
        listView.scrollToPosition(items.size() - 1);
    }

    private SendMessageProxy proxy() {
        return fragment.getActivity() instanceof SendMessageProxy ? (SendMessageProxy) fragment.getActivity() : null;
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final HeadImageView avatar;
        final TextView nick;
        final TextView body;

        Holder(View itemView) {
            super(itemView);
            avatar = (HeadImageView) itemView.findViewById(R.id.message_item_portrait);
            nick = (TextView) itemView.findViewById(R.id.message_item_nickname);
            body = (TextView) itemView.findViewById(R.id.message_item_body);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final IMMessage message = items.get(position);
            final SendMessageProxy proxy = proxy();
            boolean out = message.getDirect() == MsgDirectionEnum.Out;
            holder.itemView.setLayoutDirection(out ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            // Every message is shown as its text content, custom ones included, where the UIKit
            // picks a view holder by message type (image, audio, location and so on).
            holder.body.setText(message.getContent());
            holder.body.setBackgroundColor(out ? OUT_COLOR : IN_COLOR);
            holder.body.setOnClickListener(null);
            if (proxy != null && message.getMsgType() == MsgTypeEnum.custom) {
                holder.body.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        proxy.customClick(message);
                    }
                });
            }
            // Defaults first; the host's hooks then replace what they know better.
            holder.nick.setText(message.getFromNick());
            holder.nick.setCompoundDrawables(null, null, null, null);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setOnLongClickListener(null);
            if (proxy != null) {
                proxy.loadNick(message, holder.nick);
                proxy.loadAvatar(message, holder.avatar, holder.nick);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
