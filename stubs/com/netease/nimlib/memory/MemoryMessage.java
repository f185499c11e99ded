// Stand-in for the NetEase NIM SDK (an IM cloud): a message of the in-memory IM (MemoryNim).
// A plain serializable bean, so it can travel in intents and be printed by Gson.
package com.netease.nimlib.memory;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class MemoryMessage implements IMMessage {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String content;
    private String pushContent;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private long time;

    public MemoryMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setPushContent(String pushContent) {
        // Stored but never read: no push is sent here, while the SDK shows this text in the
        // offline push notification.
        this.pushContent = pushContent;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    /** No user profiles are kept, so the sender's nick is its account. */
    @Override
    public String getFromNick() {
        return fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public long getTime() {
        return time;
    }

    void stamp(String fromAccount, MsgDirectionEnum direct) {
        this.fromAccount = fromAccount;
        this.direct = direct;
        this.time = System.currentTimeMillis();
    }
}
