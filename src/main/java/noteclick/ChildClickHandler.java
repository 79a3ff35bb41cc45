package noteclick;

import android.view.View;
import android.widget.ExpandableListView;

import com.prilavel.note.ui.fragment.NoteFragment;

/**
 * Page taps of the notes list: open the reader at that page and part.
 */
public final class ChildClickHandler implements ExpandableListView.OnChildClickListener {
    public final NoteFragment fragment;

    public ChildClickHandler(NoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        fragment.openDoaActivity(groupPosition, childPosition);
        return true;
    }
}
