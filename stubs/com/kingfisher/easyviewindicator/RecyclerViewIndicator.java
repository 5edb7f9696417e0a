package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.standin.DotRow;

/**
 * Stand-in for the easyviewindicator library, which no registry serves: a row of as many dots as
 * setItemCount says, the current item marked, following the list's first visible item as it scrolls.
 */
public class RecyclerViewIndicator extends DotRow {

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            setCurrentPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
    };

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setItemCount(int itemCount) {
        show(itemCount, current);
    }

    public void setCurrentPosition(int currentPosition) {
        show(count, currentPosition);
    }
}
