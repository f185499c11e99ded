// Stand-in for the NetEase NIM UIKit's chat fragment: the messages of one session (arguments
// "account" = session id, "type" = SessionTypeEnum) with an input box and a send button. Sent text
// goes to the hosting Activity's SendMessageProxy.sendMessage (or straight to MsgService when the
// host has none) and shows in the list; received messages of the session are added as they come.
package com.netease.nim.uikit.session.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.module.SendMessageProxy;
import com.netease.nim.uikit.session.module.list.MessageListPanelEx;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Unlike the UIKit fragment, this one never calls setChattingAccount on resume or pause, so the
 * open session is never marked as being viewed.
 */
public class MessageFragment extends Fragment {

    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected MessageListPanelEx messageListPanel;
    private EditText editTextMessage;

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                    messageListPanel.addMessage(message);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        // The whole stored history of the session is shown at once, where the UIKit loads it from
        // MsgService a page at a time.
        messageListPanel = new MessageListPanelEx(this, (RecyclerView) view.findViewById(R.id.messageListView),
                MemoryNim.get().messages(sessionId, sessionType));
        editTextMessage = (EditText) view.findViewById(R.id.editTextMessage);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    private void sendText() {
        String text = editTextMessage.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        if (getActivity() instanceof SendMessageProxy) {
            ((SendMessageProxy) getActivity()).sendMessage(message);
        } else {
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
        editTextMessage.setText("");
        messageListPanel.onMsgSend(message);
    }
}
