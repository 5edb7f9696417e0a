package com.example.standin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in base for the two indicator libraries that no registry serves (CircleIndicator and
 * RecyclerViewIndicator): a centred row of dots, one per page or item, the current one larger and
 * in another colour.
 */
public abstract class DotRow extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int count, current;

    protected DotRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void show(int count, int current) {
        this.count = count;
        this.current = current;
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
