package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the easyviewindicator library, which no registry serves: a centred row of as many
 * dots as setItemCount says, the current item larger and in another colour, following the list's
 * first visible item as it scrolls.
 */
public class RecyclerViewIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count, current;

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
        count = itemCount;
        invalidate();
    }

    public void setCurrentPosition(int currentPosition) {
        current = currentPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float x = (getWidth() - radius * 3 * (count - 1)) / 2f;
        for (int i = 0; i < count; i++, x += radius * 3) {
            paint.setColor(i == current ? 0xFFFF6F00 : 0xFF9E9E9E);
            canvas.drawCircle(x, getHeight() / 2f, i == current ? radius : radius * 0.7f, paint);
        }
    }
}
