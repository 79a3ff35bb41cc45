/*
 * Hosts two tabs that both run NoteActivity, one tagged for reminders and one for the personal
 * list, and steers the child through setAddMode, setNoteType and its add methods. onCreate reads
 * the launching extras: "re_type" picks the starting tab, and when "add" is true the child is told
 * to add a reminder (tab 0) or a personal-list entry (any other index) built from the "page",
 * "index" and "comment" extras. While add mode is on, touches on the other tab's indicator are
 * consumed so the user stays on the chosen tab.
 */
package com.prilavel.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavel.babonnaeim.R;
import com.prilavel.permission.PermissionHelper;
import com.prilavel.util.AppGlobals;
import com.prilavel.util.AppUtils;

public class ManageNoteActivity extends TabActivity implements View.OnTouchListener, TabHost.OnTabChangeListener{

    private TabHost tabHost;
    /**
     * The tags also become the indicator views' tags, and onTabChanged and onTouch compare against
     * them, so the two values must stay distinct.
     */
    private String remindTabTag = "Remind";
    private String tarjomehTabTag = "Tarjomeh";

    /**
     * Index of the selected tab: 0 for the reminder tab and 1 for the personal-list tab, matching
     * the order in which onCreate adds them.
     */
    private int currentTab = 1;
    /**
     * Set once from the "add" extra; while true, onTouch refuses switches to the other tab.
     */
    private boolean addMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_note);

        tabHost = getTabHost();

        // Both tabs launch the same activity class and differ only by tag and by the note type
        // pushed to them later.
        Intent remindIntent      = new Intent().setClass(this, NoteActivity.class);
        Intent personalListIntent = new Intent().setClass(this, NoteActivity.class);

        /*** add new Tab ***/
        addTab(remindIntent     , tabHost, R.string.Remind       , remindTabTag     , R.drawable.ic_re);
        addTab(personalListIntent, tabHost, R.string.personal_list, tarjomehTabTag, R.drawable.ic_per_li);

        /*** get Bundle data ***/
        Bundle extra = getIntent().getExtras();
        addMode = extra.getBoolean("add", false);
        // getInt returns 0 when "re_type" is absent, which selects the reminder tab.
        currentTab = extra.getInt("re_type");

        if (addMode) {
            int page_noteShortCut = extra.getInt("page");
            int position_noteShortCut = extra.getInt("index");
            String text_noteShortCut = extra.getString("comment");

            // The tab must be selected before getCurrentActivity, which returns the activity of
            // the current tab, so the cast reaches the intended child.
            tabHost.setCurrentTab(currentTab);

            NoteActivity noteActivity = (NoteActivity) getCurrentActivity();
            noteActivity.setAddMode(addMode);
            // Tab 0 adds a reminder with the comment text; any other index adds to the personal
            // list with only page and position.
            if (currentTab == 0) {
                tabHost.setCurrentTab(currentTab);
                noteActivity.addRemind(page_noteShortCut, position_noteShortCut, text_noteShortCut);
            } else {
                tabHost.setCurrentTab(currentTab);
                noteActivity.addToPersonalList(page_noteShortCut, position_noteShortCut);
            }
        } else {
            tabHost.setCurrentTab(currentTab);

            NoteActivity noteActivity = (NoteActivity) getCurrentActivity();
            noteActivity.setAddMode(addMode);
            noteActivity.setNoteType(currentTab);
        }

        // Permission 4 is requested only when PermissionHelper reports it not granted; onCreate
        // continues without waiting for the answer.
        if (!PermissionHelper.isGranted(4)) {
            new PermissionHelper(this).request(4);
        }

        AppGlobals.registered = AppGlobals.manager.registration.isRegistered();

        // Registered last so the setCurrentTab calls above do not trigger onTabChanged.
        tabHost.setOnTabChangedListener(this);
    }

    private void addTab(Intent intent, TabHost tabHost, int titleId, String tag, int iconId) {
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        tabSpec.setContent(intent);
        View view = LayoutInflater.from(tabHost.getContext()).inflate(
                R.layout.tab_layout, null);
        // the tag identifies the tab in onTouch
        view.setTag(tag);
        ImageView imgView = view.findViewById(R.id.ivTab);
        imgView.setBackgroundDrawable(getResources().getDrawable(iconId));
        TextView tvTab = view.findViewById(R.id.tvTab);
        tvTab.setText(titleId);
        tvTab.setTypeface(AppGlobals.typeface);
        tabSpec.setIndicator(view);
        // Touches on an indicator reach onTouch before the TabHost, and a true result there stops
        // the switch.
        view.setOnTouchListener(this);
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Maps the tag back to an index so the child's note type follows the visible tab; an
        // unknown tag keeps the previous index.
        if (tabId.equals(remindTabTag)) {
            currentTab = 0;
        } else if (tabId.equals(tarjomehTabTag)) {
            currentTab = 1;
        }
        NoteActivity activity = (NoteActivity) getCurrentActivity();
        activity.setNoteType(currentTab);
    }

    protected void onResume() {
        super.onResume();
        // Window settings are reapplied each time the activity comes back to the front.
        AppUtils.applyWindowSettings(getWindow());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: in add mode on the Remind tab, pressing the Tarjomeh indicator gives two
            // different tags, so the touch is consumed and a toast is shown; pressing Remind again
            // passes through.
            String tagCurrentView = (String) tabHost.getCurrentTabView().getTag();
            String tagChangeView = (String) v.getTag();
            if (addMode && !tagChangeView.equals(tagCurrentView)) {
                ret = true;
                Toast.makeText(this, getResources().getString(R.string.selectTabError), Toast.LENGTH_SHORT).show();
            }
        }

        return ret;
    }
}
