/*
 * Gives each tab of a TabLayoutMediator a custom view inflated from the shared TabConfig and
 * labelled with the title at the tab's position.
 */
package app.tabs;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy
{

    public final TabConfig config;

    public TabConfigurator(TabConfig config)
    {
        super();
        this.config = config;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i)
    {
        // Inflates with no parent, so the layout's root must be a TextView; any other root fails
        // the cast.
        TextView view = (TextView) LayoutInflater.from(
                config.context
        ).inflate(
                config.tabLayoutRes,
                null
        );
        // titles needs an entry for every position the mediator asks about, or this throws.
        view.setText(
                config.titles[i]
        );
        tab.setCustomView(view);
    }
}
