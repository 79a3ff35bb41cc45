/*
 * Reports contentView's measured height: 0 when gone, a ScrollView's first child plus its vertical
 * padding, or otherwise the view's own measured height.
 */
package app.view;

import android.view.View;
import android.widget.ScrollView;

public final class ContentHeightCalculator
{
    public View contentView;
    public int extraHeight;
    public boolean pendingMeasure;

    public int getContentHeight()
    {
        // contentView must be set, and it reports 0 heights until it has been measured.
        View view = contentView;
        if (view.getVisibility() == View.GONE)
        {
            return 0;
        } else
        if (view instanceof ScrollView)
        {
            ScrollView scrollView = (ScrollView)view;
            // Uses the child's full height so scrolled content beyond the visible area counts; the
            // ScrollView must have a child.
            return scrollView.getChildAt(0).getMeasuredHeight() + (scrollView.getPaddingBottom() + scrollView.getPaddingTop());
        } else
        {
            return contentView.getMeasuredHeight();
        }
    }
}
