// Stand-in for the NetEase NIM SDK (an IM cloud): its services are answered by the in-memory IM
// of com.netease.nimlib.memory.MemoryNim.
package com.netease.nimlib.sdk;

import com.netease.nimlib.memory.MemoryNim;

public class NIMClient {

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(MemoryNim.get());
    }
}
