// Stand-in for the Tencent TUIKit demo's EventBus event: the unread count to hand to the page.
package com.tencent.qcloud.tim.demo.event;

public class RefreshPageCount {

    private final int count;

    public RefreshPageCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
