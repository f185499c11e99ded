// Stand-in for the Tencent TUIKit demo's one-to-one chat screen (Tencent IM): the peer's id on top, the
// conversation the IM stand-in holds in memory as a list ("sender：text", oldest first), and an input whose
// 发送 button sends the text to the peer through the IM stand-in. Opening it marks the peer's messages read.
package com.tencent.qcloud.tim.demo.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {

    public static final String CHAT_ID = "chatId";

    private String chatId;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra(CHAT_ID);
        TextView peer = new TextView(this);
        peer.setText(chatId);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            V2TIMManagerImpl.sendC2CTextMessage(text, chatId, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                    input.setText("");
                    // The list reloads only after this user's own send or on reopening, so a
                    // message from the peer does not appear while the screen is open, whereas the
                    // kit's chat screen adds incoming messages as they arrive.
                    load();
                }

                @Override
                public void onError(int code, String desc) {
                    input.setError(desc);
                }
            });
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(peer);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(input);
        root.addView(send);
        setContentView(root);
        V2TIMManagerImpl.getConversationManager().markC2CMessageAsRead(chatId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        load();
    }

    private void load() {
        V2TIMManagerImpl.getC2CHistoryMessageList(chatId, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                adapter.clear();
                for (V2TIMMessage m : messages) {
                    adapter.add(m.getSender() + "：" + m.getText());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
