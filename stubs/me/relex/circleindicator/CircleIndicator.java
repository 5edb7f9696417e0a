package me.relex.circleindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.example.standin.DotRow;

/**
 * Stand-in for the CircleIndicator library, which no registry serves: one dot per page of the
 * ViewPager it is given, the current page marked, following the pager as it moves.
 */
public class CircleIndicator extends DotRow {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager) {
        show(viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(viewPager.getAdapter().getCount(), position);
            }
        });
    }
}
