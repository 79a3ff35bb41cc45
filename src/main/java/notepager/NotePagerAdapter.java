package notepager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prilavel.note.ui.NoteActivity;
import com.prilavel.note.ui.fragment.NoteFragment;

/**
 * The two pages of the notes screen: bookmarks (REMIND_TYPE) and personal lists
 * (PERSONAL_LIST_TYPE).
 */
public final class NotePagerAdapter extends FragmentStateAdapter {
    private static final int PAGE_COUNT = 2;
    public final NoteActivity noteActivity;

    public NotePagerAdapter(NoteActivity noteActivity, FragmentActivity activity) {
        super(activity);
        this.noteActivity = noteActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions follow the page constants; getItemCount caps them at 0..1.
        switch (position) {
            case 0:
                return NoteFragment.newInstance(NoteActivity.REMIND_TYPE);
            default:
                return NoteFragment.newInstance(NoteActivity.PERSONAL_LIST_TYPE);
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
