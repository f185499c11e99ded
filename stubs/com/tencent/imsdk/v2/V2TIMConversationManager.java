// Stand-in for the Tencent IM SDK (an IM cloud): conversations over the messages the IM stand-in
// (V2TIMManagerImpl) holds in memory; unread are the messages to the logged-in user not yet marked read.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {

    /** Answers on the main thread. */
    public void getTotalUnreadMessageCount(final V2TIMValueCallback<Long> callback) {
        long count = 0;
        synchronized (V2TIMManagerImpl.MESSAGES) {
            String user = V2TIMManagerImpl.getLoginUser();
            for (V2TIMMessage m : V2TIMManagerImpl.MESSAGES) {
                if (!m.read && m.userID.equals(user)) {
                    count++;
                }
            }
        }
        final long unread = count;
        V2TIMManagerImpl.post(() -> callback.onSuccess(unread));
    }

    /** Marks what userID sent to the logged-in user as read; answers on the main thread. */
    public void markC2CMessageAsRead(String userID, final V2TIMCallback callback) {
        synchronized (V2TIMManagerImpl.MESSAGES) {
            String user = V2TIMManagerImpl.getLoginUser();
            for (V2TIMMessage m : V2TIMManagerImpl.MESSAGES) {
                if (m.getSender().equals(userID) && m.userID.equals(user)) {
                    m.read = true;
                }
            }
        }
        V2TIMManagerImpl.post(callback::onSuccess);
    }
}
