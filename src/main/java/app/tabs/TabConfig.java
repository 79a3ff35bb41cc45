/*
 * Bundles the context, the custom tab layout resource and the tab titles that TabConfigurator
 * reads; tabLayoutRes and titles are assigned after construction.
 */
package app.tabs;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabConfig
{
    public final Context context;
    public int tabLayoutRes;
    public String[] titles;

    public TabConfig(Context context, ViewPager2 pager, TabLayout tabs)
    {
        super();
        this.context = context;
    }
}
