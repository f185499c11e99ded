// Stand-in for the Tencent TUIKit demo's EventBus event: the launcher badge count to show.
package com.tencent.qcloud.tim.demo.event;

public class BadgeCountEvent {

    private final int count;

    public BadgeCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
