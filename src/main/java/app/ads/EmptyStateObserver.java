package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Help class to show the empty view when its list is empty and hide it when it has data
 */
public class EmptyStateObserver extends RecyclerView.g {

    public final RecyclerView recyclerView;
    public final View emptyView ;


    public EmptyStateObserver(RecyclerView recyclerView, View emptyText) {
        this.recyclerView = recyclerView ;
        this.emptyView = emptyText ;
        updateEmptyState();// для начального состояния
    }

    @Override
    public void a() {
        updateEmptyState() ;
    }

    @Override
    public void c(int positionStart, int itemCount) {
        updateEmptyState() ;
        recyclerView.i0(positionStart);
    }

    @Override
    public void d(int positionStart, int itemCount) {
        updateEmptyState();
    }

    /**
     * Shows exactly one of the empty view and the list: the empty view when the adapter reports
     * zero items, the list otherwise. Without an empty view or an adapter it does nothing, so both
     * visibilities stay as they were.
     */
    public final void updateEmptyState(){
        if(emptyView != null && recyclerView.getAdapter() != null){
            boolean emptyViewVisible = recyclerView.getAdapter().a() == 0 ;

            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }
}
