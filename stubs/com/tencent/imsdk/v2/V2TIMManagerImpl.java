// Stand-in for the Tencent IM SDK (an IM cloud; nothing is sent here): entry to its managers.
package com.tencent.imsdk.v2;

public class V2TIMManagerImpl {

    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }
}
