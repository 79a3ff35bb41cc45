/*
 * Lists the saved groups of one page type, reminders or personal list, in an expandable list. Each
 * group is loaded from GroupDatabase, and each child is titled with a page name from TreeDatabase.
 * A long press on a group opens an option dialog. Its choice leads either to a rename dialog or to
 * a warning dialog, and groupPos, selectOptionType and status carry the context between these
 * callbacks. Child taps and group play start DoaActivity with arrays of page indexes. A rename or
 * delete reloads everything through refreshView.
 */
package com.prilavel.note.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.manager.KindBroadcastReceiver;
import com.prilavel.base.BaseFragment;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.note.adapter.ReminderActionListener;
import com.prilavel.note.adapter.ExpandableReminderAdapter;
import com.prilavel.note.adapter.GroupClickListener;
import com.prilavel.note.adapter.GroupCollapseListener;
import com.prilavel.note.adapter.GroupExpandListener;
import com.prilavel.note.ui.NoteActivity;

import drawable.TextIconDrawable;

import app.remind.ui.EditGroupListener;
import app.remind.ui.EditGroupDialog;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.SelectOptionDialog;
import app.dialog.SelectOptionListener;

import app.groupdb.GroupDatabase;
import app.remind.model.ConfigItem;
import app.remind.model.Span;
import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;
import app.page.PartDataLoader;
import app.render.model.LayoutCounters;
import app.content.DownloadRegistry;

import notemodel.ExpandableGroup;
import notemodel.ChildItem;

import noteclick.GroupClickHandler;
import noteclick.ChildClickHandler;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, BehaviorDialogListener, SelectOptionListener, EditGroupListener, ReminderActionListener {

    /**
     * Alert kinds stored in status. Only DeleteGroupStatus makes a confirm press act; the others
     * just inform.
     */
    private static final int DeleteGroupStatus = 1;
    private static final int NoPageSoundStatus = 2;
    private static final int NoEditDefaultGroupStatus = 3;
    private static final int NoDeleteDefaultGroupStatus = 4;
    private ExpandableListView mExpandableListView;
    /**
     * Groups in list order, so a list group position indexes this array directly. Each span's
     * start is used as the group id and its text as the title.
     */
    private Span[] structGroups;
    /**
     * Group chosen by the latest long press, read later by the rename and delete callbacks.
     */
    private int groupPos;
    private int selectOptionType;
    private int status;
    private GroupDatabase manageDBRemindOrPersonal;
    private TreeDatabase dbDratalor;
    private ZalvolioDatabase dbDoaZalvolio;
    private ExpandableReminderAdapter adapter;
    private List<ExpandableGroup> mGroupCollection;
    /**
     * Overwritten in onCreate from the fragment arguments.
     */
    private int pageType = 1;

    private BroadcastReceiver remindOrPersonalListReceiver = new KindBroadcastReceiver(6, this);

    public static int getPageType(NoteFragment noteFragment) {
        return noteFragment.pageType;
    }

    public static NoteFragment newInstance(int pageType) {
        NoteFragment fragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(NoteActivity.type_key, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        pageType = getArguments().getInt(NoteActivity.type_key, NoteActivity.PERSONAL_LIST_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When currView already exists, it is returned as is, so setup and receiver registration
        // are not repeated.
        if (currView == null) {
            setLayoutView(R.layout.fragment_main_remind, inflater, container);

            initFontView();

            registerReceiver();
        }

        return currView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver, which runs once when the view is first built.
        unRegisterReviver();
    }

    private void initFontView() {
        mExpandableListView = currView.findViewById(R.id.listGroup);
        mExpandableListView.setOnItemLongClickListener(this);

        dbDratalor = TreeDatabase.getInstance();
        dbDoaZalvolio = ZalvolioDatabase.getInstance(mContext);
        manageDBRemindOrPersonal = GroupDatabase.getInstance(mContext);

        // Without a group database the screen cannot load, so the user sees a toast and the host
        // activity closes.
        if (manageDBRemindOrPersonal != null) {
            prepareResource();
        } else {
            Toast.makeText(getActivity(), getString(R.string.issueConnectToDatabaseGroup), Toast.LENGTH_LONG).show();
            getActivity().finish();
        }

    }

    /**
     * Rebuilds the group list and a new adapter from scratch, so every rename or delete shows
     * current database rows.
     */
    private void prepareResource() {
        mGroupCollection = new ArrayList<>();
        structGroups = manageDBRemindOrPersonal.getGroups(manageDBRemindOrPersonal.getDatabase(), pageType);
        initGroupTopics(structGroups);
        initPage();
    }

    private void initPage() {
        mExpandableListView = currView.findViewById(R.id.listGroup);
        ExpandableReminderAdapter reminderAdapter = new ExpandableReminderAdapter();
        reminderAdapter.context = mContext;
        reminderAdapter.groups = mGroupCollection;
        // One expanded-state slot per group, sized to the number of groups just loaded.
        reminderAdapter.groupExpandedState = new int[mGroupCollection.size()];
        reminderAdapter.mode = pageType;
        reminderAdapter.dbHelper = GroupDatabase.getInstance(mContext);
        reminderAdapter.zalvolioDatabase = ZalvolioDatabase.getInstance(mContext);
        reminderAdapter.counter = DownloadRegistry.getInstance(mContext);
        reminderAdapter.listener = null;
        reminderAdapter.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mExpandableListView.setOnGroupExpandListener(new GroupExpandListener(reminderAdapter));
        mExpandableListView.setOnGroupCollapseListener(new GroupCollapseListener(reminderAdapter));
        mExpandableListView.setOnGroupClickListener(new GroupClickListener());

        // icons are drawn as text with the app's icon font
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/bs_fonticon.ttf");
        String iconText = mContext.getString(R.string.download_arrow_glyph);
        ColorStateList iconColor = ContextCompat.getColorStateList(mContext, R.color.download_icon);
        TextIconDrawable iconDrawable = new TextIconDrawable(reminderAdapter.context);
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        iconDrawable.setAlignment(alignment);
        iconDrawable.setTextSize(18.0F);
        iconDrawable.setTypeface(typeface);
        iconDrawable.setText(iconText);
        iconDrawable.setTextColor(iconColor);
        // The collapse icon uses the download glyph and the expand icon uses the alternate glyph.
        // Both share the same font, size and color list.
        reminderAdapter.collapseIcon = iconDrawable;

        String alternateIconText = mContext.getString(R.string.group_icon_alternate);
        ColorStateList alternateIconColor = ContextCompat.getColorStateList(mContext, R.color.download_icon);
        TextIconDrawable alternateIconDrawable = new TextIconDrawable(reminderAdapter.context);
        alternateIconDrawable.setAlignment(alignment);
        alternateIconDrawable.setTextSize(18.0F);
        alternateIconDrawable.setTypeface(typeface);
        alternateIconDrawable.setText(alternateIconText);
        alternateIconDrawable.setTextColor(alternateIconColor);
        reminderAdapter.expandIcon = alternateIconDrawable;

        adapter = reminderAdapter;
        // The listener was left null while the fields were filled; it is set to this fragment only
        // now, just before the adapter is attached.
        adapter.listener = this;
        mExpandableListView.setAdapter(adapter);
        // This replaces the GroupClickListener set above, because a list keeps only one group
        // click listener.
        mExpandableListView.setOnGroupClickListener(new GroupClickHandler());
        mExpandableListView.setOnChildClickListener(new ChildClickHandler(this));
    }

    /**
     * Adds one group per span, in order, and fills its children from the items stored under that
     * span's start id for the current page type. A group with no items stays empty but is still
     * listed.
     */
    private void initGroupTopics(Span[] groups) {
        String strGroupTitle;
        for (int i = 0; i < groups.length; i++) {
            List<ChildItem> childList = new ArrayList<>();
            ExpandableGroup reminderGroup = new ExpandableGroup();
            reminderGroup.title = null;
            reminderGroup.children = childList;
            strGroupTitle = groups[i].text;
            reminderGroup.title = strGroupTitle;
            mGroupCollection.add(reminderGroup);

            ConfigItem[] items = manageDBRemindOrPersonal.getPartsByGroup(groups[i].start, pageType);
            if (items.length > 0) {
                addChilds(items, reminderGroup);
            }
        }
    }

    private String getTitle(int ayeh) {
        return dbDratalor.getNameForPage(ayeh);
    }

    /**
     * Each child's title is the page name for the item's depth. When the item has a non-blank name
     * it becomes "page : name"; for example "P" and "N" give "P : N", while a name of "  " leaves
     * "P". The child id is set to the depth.
     */
    private void addChilds(ConfigItem[] data, ExpandableGroup group) {
        String title;
        StringBuilder stringBuilder;
        ChildItem item;
        for (int j = 0; j < data.length; j++) {
            item = new ChildItem();
            // These are starting values; the id is replaced by the depth further down.
            item.setId(0);
            item.setPosition(0);
            item.setType(0);
            title = getTitle(data[j].depth);
            if (data[j].name != null && data[j].name.trim().length() > 0) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(title);
                stringBuilder.append(" : ");
                title = stringBuilder.append(data[j].name).toString();
            }
            item.setTitle(title);
            item.setId(data[j].depth);
            group.children.add(item);
        }
    }

    private void manageOptionMenu() {
        String[] options = {getString(R.string.edit_title_group_txt), getString(R.string.remove_page)};
        SelectOptionDialog selectOptionDialog = new SelectOptionDialog(mContext);
        selectOptionDialog.setOptions(this, options, 0);
        selectOptionDialog.title = getString(R.string.select_options_txt);
        selectOptionDialog.show2();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectOptionType = ExpandableListView.getPackedPositionType(id);
        // The flat adapter position must be converted to a packed position before the group index
        // can be taken from it.
        long packedPosition = mExpandableListView.getExpandableListPosition(position);
        if (selectOptionType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            groupPos = ExpandableListView.getPackedPositionGroup(packedPosition);
            manageOptionMenu();
        }
        // A group long press returns false so it is not marked as handled. A child long press
        // returns true and does nothing else.
        return selectOptionType != ExpandableListView.PACKED_POSITION_TYPE_GROUP;
    }

    @Override
    public void editGroupConfirmPressed(String title) {
        // The last group in structGroups may not be renamed; the user gets a warning instead.
        if (groupPos == structGroups.length - 1)
            manageAlert(NoEditDefaultGroupStatus, getString(R.string.warningEditDefaultGroup));
        else {
            int id = structGroups[groupPos].start;
            manageDBRemindOrPersonal.renameGroup(id, title);
            refreshView();
        }
    }

    @Override
    public void editGroupCancelPressed() {

    }

    @Override
    public void selectOptionConfirmPressed(int index) {
        if (selectOptionType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            if (index == 0) {
                EditGroupDialog editGroupDialog = new EditGroupDialog(getActivity(), R.layout.dialog_edit_group);
                editGroupDialog.listener = this;
                // The rename dialog shows the group's current title as its starting description.
                String currTitle = ((ExpandableGroup) adapter.groups.get(groupPos)).title;
                editGroupDialog.initialTitle = getString(R.string.edit_title_group_txt);
                editGroupDialog.initialDescription = currTitle;
                editGroupDialog.show2();
            } else if (index == 1) {
                String msg = getString(R.string.warning_delete_group_txt);
                manageAlert(DeleteGroupStatus, msg);
            }
        }
    }

    @Override
    public void selectOptionBackPressed() {

    }

    private void manageAlert(int status, String message) {
        this.status = status;
        // Delete warnings use dialog mode 0; every other alert uses mode 1.
        int type = status == DeleteGroupStatus ? 0 : 1;
        BehaviorDialog behaviorDialog = new BehaviorDialog(mContext);
        behaviorDialog.listener = this;
        behaviorDialog.mode = type;
        behaviorDialog.setContent(getString(R.string.warning_txt), message);
        behaviorDialog.show2();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean backClick) {

    }

    @Override
    public void behaviorDialogConfirmPressed(int index) {
        // status holds the alert shown last, so confirming one of the plain warnings does nothing.
        if (status == DeleteGroupStatus)
            removeGroup();
    }

    /**
     * The last group may not be deleted. Otherwise, the group's items are removed first and then
     * the group row, both matched on the span's start id; for id 7 the clauses are "group_id=7"
     * and "g_id=7".
     */
    private void removeGroup() {
        if (groupPos == structGroups.length - 1)
            manageAlert(NoDeleteDefaultGroupStatus, getString(R.string.warningDeleteDefaultGroup));
        else {
            int id = structGroups[groupPos].start;
            manageDBRemindOrPersonal.getDatabase().delete("Re_Pe_tbl", "group_id=" + id, null);
            manageDBRemindOrPersonal.getDatabase().delete("Group_Tbl", "g_id=" + id, null);
            refreshView();
        }
    }

    /**
     * Redraws the current adapter data without reading the database again.
     */
    public void refreshPage() {
        adapter.notifyDataSetChanged();
    }

    private void registerReceiver() {
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(remindOrPersonalListReceiver, new IntentFilter(NoteActivity.ADD_REMOVE_ITEM));
    }


    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(remindOrPersonalListReceiver);
    }

    @Override
    public void refreshView() {
        prepareResource();
    }

    /**
     * Reloads the group's items from the database and indexes them by childPosition, which matches
     * the order addChilds used while the rows are unchanged. A single page is passed in
     * one-element arrays.
     */
    @Override
    public void openDoaActivity(int groupPosition, int childPosition) {

        ConfigItem[] data = manageDBRemindOrPersonal.getPartsByGroup(structGroups[groupPosition].start, pageType);

        String[] nameIndex = new String[1];
        int[] arrayIndex = new int[1];

        Intent intent = new Intent(mContext, DoaActivity.class);
        arrayIndex[0] = data[childPosition].depth;
        nameIndex[0] = dbDratalor.getNameForPage(arrayIndex[0]);
        intent.putExtra("arrayIndex", arrayIndex);
        intent.putExtra("nameIndex", nameIndex);
        intent.putExtra("last_part_position", getPartNumber(data[childPosition]));
        startActivity(intent);
    }

    /**
     * colorRes holds a cached part number. When it is zero or less, the page given by depth is
     * loaded, and the first section whose range from firstValue to secondValue contains height
     * gives its fifthValue. For example, height 12 with sections 1–10 (part 1) and 11–20 (part 2)
     * gives 2. If no section matches, the result is 0, and because 0 is not above zero the search
     * runs again next time.
     */
    private Integer getPartNumber(ConfigItem data) {
        int partNumber = data.colorRes;

        if (data.colorRes <= 0) {
            partNumber = 0;
            PartDataLoader pManager = PartDataLoader.getInstance(requireContext());
            pManager.loadPage(data.depth);
            for (LayoutCounters pData : (java.util.List<LayoutCounters>) pManager.buildSections()) {
                if (pData.firstValue <= data.height && pData.secondValue >= data.height) {
                    partNumber = pData.fifthValue;
                    break;
                }
            }

            // store the found part so it is not searched again
            manageDBRemindOrPersonal.getDatabase().execSQL("UPDATE Re_Pe_tbl SET  part_number='" + partNumber + "'  WHERE id=" + data.margin + " ;");
        }

        return partNumber;
    }

    /**
     * Starts the whole group from the first item that has sound. All items go into the page
     * arrays, and currIndex marks where playback begins. If no item has sound, the user gets the
     * no-sound warning.
     */
    @Override
    public void PlayGroup(int groupPosition) {
        ConfigItem[] data = manageDBRemindOrPersonal.getPartsByGroup
                (structGroups[groupPosition].start, pageType);

        int pos = -1;
        for (int i = 0; i < data.length; i++) {
            if (dbDoaZalvolio.hasSoundForTextPage(data[i].depth)) {
                pos = i;
                break;
            }
        }

        if (pos >= 0) {
            int[] arrayIndex = new int[data.length];
            String[] nameIndex = new String[data.length];
            for (int i = 0; i < data.length; i++) {
                arrayIndex[i] = data[i].depth;
                nameIndex[i] = dbDratalor.getNameForPage(arrayIndex[i]);
            }
            // The sound page and reciter list are taken from the item at pos.
            int[] soundPage = {dbDoaZalvolio.getSoundPageForTextPage(arrayIndex[pos])};
            int[] zalvolioList = dbDoaZalvolio.getZalvolioIdsByTextPage(arrayIndex[pos]);
            boolean[] isRegister = new boolean[zalvolioList.length];
            // The result is read by the same index as zalvolioList, so it is expected to have at
            // least that many entries.
            boolean[] isRegisterTemp = DownloadRegistry.getInstance(mContext).checkRegistered(soundPage, zalvolioList);
            // zalvolioID is the index of the first registered entry within zalvolioList, or -1 if none
            // is registered.
            int zalvolioID = -1;
            for (int i = 0; i < zalvolioList.length; i++) {
                if (isRegisterTemp[i]) {
                    zalvolioID = i;
                    break;
                }
            }

            Intent intent = new Intent(mContext, DoaActivity.class);
            intent.putExtra("arrayIndex", arrayIndex);
            intent.putExtra("nameIndex", nameIndex);
            intent.putExtra("currIndex", pos);
            // Playback starts from part 0, not from a saved part.
            intent.putExtra("last_part_position", 0);
            intent.putExtra("isPlay", true);
            intent.putExtra("zalvolioID", zalvolioID);
            startActivity(intent);
        } else
            manageAlert(NoPageSoundStatus, getString(R.string.warningNoPageSound));
    }
}
