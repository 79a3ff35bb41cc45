package noteclick;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group taps of the notes list: the list expands or collapses the group itself.
 */
public final class GroupClickHandler implements ExpandableListView.OnGroupClickListener {

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return false;
    }
}
