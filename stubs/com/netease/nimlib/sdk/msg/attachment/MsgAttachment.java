// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): the payload of a custom
// message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
