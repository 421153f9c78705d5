/*
 * Switches visibility between a RecyclerView and an empty-state view based on the adapter's item
 * count each time it is notified of a change, and scrolls to newly inserted items.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Help class to show the empty view when its list is empty and hide it when it has data
 */
public class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView recyclerView;
    public final View emptyView ;


    public EmptyStateObserver(RecyclerView recyclerView, View emptyText) {
        this.recyclerView = recyclerView ;
        this.emptyView = emptyText ;
        // If the adapter is not yet set, this call does nothing and visibility stays as it was
        // until the first notification.
        updateEmptyState();// для начального состояния
    }

    @Override
    public void onChanged() {
        updateEmptyState() ;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyState() ;
        // Jumps to the first inserted item so that new entries come into view.
        recyclerView.scrollToPosition(positionStart);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyState();
    }

    public final void updateEmptyState(){
        // Without an empty view or an adapter, neither view's visibility is changed.
        if(emptyView != null && recyclerView.getAdapter() != null){
            boolean emptyViewVisible = recyclerView.getAdapter().getItemCount() == 0 ;

            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }
}
