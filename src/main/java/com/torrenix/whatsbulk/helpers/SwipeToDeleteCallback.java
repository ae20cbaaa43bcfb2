/*
 * Callback built from a GroupHolder and a MediaAdapter; its e override does nothing. Its f
 * override passes the holder's owner and list, plus the value e() returns for the given view
 * holder, to GroupVideoView$1.onItemSwiped. After that, it calls h() on the adapter.
 */
package com.torrenix.whatsbulk.helpers;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaAdapter;

public final class SwipeToDeleteCallback extends androidx.recyclerview.widget.t_2.g_2 {
    public final GroupHolder holder;
    public final MediaAdapter presenter;

    public SwipeToDeleteCallback(GroupHolder holder, MediaAdapter presenter) {
        super();
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public final void e(RecyclerView recyclerView, RecyclerView.b0_2 viewHolder, RecyclerView.b0_2 target) {
    }

    @Override
    public final void f(RecyclerView.b0_2 viewHolder) {
        GroupVideoView$1.onItemSwiped(
                holder.owner,
                holder.items,
                viewHolder.e() // position of swiped item
        );
        // Runs only after onItemSwiped has returned.
        presenter.h();
    }
}
