/*
 * Holds a GroupVideoView$1 owner and a list, which SwipeToDeleteCallback passes on together.
 */
package com.torrenix.whatsbulk.helpers;

import java.util.List;

public final class GroupHolder {
    public final GroupVideoView$1 owner;
    public final List items;

    public GroupHolder(GroupVideoView$1 owner, List list) {
        this.owner = owner;
        this.items = list;
    }
}
