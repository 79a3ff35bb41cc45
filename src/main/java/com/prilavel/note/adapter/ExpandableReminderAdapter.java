/*
 * Backs an expandable list of groups, each an ExpandableGroup of ChildItem entries, and routes the
 * clicks on its rows. Group rows show a title, a child count and a label chosen from
 * groupExpandedState, which GroupExpandListener and GroupCollapseListener keep current. Child rows
 * show the item name, a button whose text depends on mode and, when zalvolioDatabase finds sound
 * for the item, a download counter with an action button. onClick dispatches by view id to a
 * ReminderDialog, a ZalvolioSelector or the ReminderActionListener, and the dialog's confirm
 * writes the selection through dbHelper before the listener is asked to refresh.
 */
package com.prilavel.note.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.prilavel.babonnaeim.R;

import app.database2.ZalvolioDatabase;
import app.content.DownloadRegistry;
import app.groupdb.GroupDatabase;
import app.remind.model.ConfigItem;
import app.remind.model.Counter;
import app.remind.model.ListRowViews;
import app.remind.model.TextViewHolder;
import app.remind.ui.ReminderDialog;
import app.remind.ui.ReminderDialogListener;
import app.sound.ZalvolioSelector;

import drawable.TextIconDrawable;

import notemodel.ChildItem;
import notemodel.ExpandableGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExpandableReminderAdapter extends BaseExpandableListAdapter implements View.OnClickListener, ReminderDialogListener {
    /**
     * Entry value that GroupCollapseListener writes; GroupExpandListener writes 1 instead.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * One flag per group, indexed by group position; it needs at least as many entries as there
     * are groups, or getGroupView and the listeners index past its end.
     */
    public int[] groupExpandedState;

    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list of ExpandableGroup objects; every accessor casts its entries, and its order defines
     * the group positions stored in view tags.
     */
    public List groups;

    public ReminderActionListener listener;
    public GroupDatabase dbHelper;

    public ZalvolioDatabase zalvolioDatabase;

    /**
     * Counts how many sound ids of a page are registered; getChildView shows that number against
     * the page total.
     */
    public DownloadRegistry counter;

    /**
     * Drawn on the action button when at least one id is registered; expandIcon is used when none
     * is.
     */
    public TextIconDrawable collapseIcon;
    public TextIconDrawable expandIcon;

    /**
     * A value of 1 selects the str_del and playSegment texts and the matching dialog title; any
     * other value selects the delete_group texts.
     */
    public int mode;
    /**
     * Id read from the last tapped date view; dialogRemindConfirmPressed uses it to load and
     * replace parts.
     */
    public int selectedGroup;

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns only the child's name, not the ChildItem itself.
        return ((ChildItem) ((ExpandableGroup) groups.get(groupPosition)).children.get(childPosition)).name;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions: the child index within its group here, and the group index in
        // getGroupId.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ListRowViews listRowViews;
        // Listeners are attached only when a row is first inflated; recycled rows reuse the holder
        // kept in the tag, and the listener never changes because it is always this adapter.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_row_item, null);
            listRowViews = new ListRowViews();
            listRowViews.headerView = view.findViewById(R.id.menuRemind);
            listRowViews.dateView = view.findViewById(R.id.textRemindDate);
            listRowViews.actionButton = view.findViewById(R.id.play_zalvolio_row_doa);
            listRowViews.titleView = view.findViewById(R.id.titleRemind);
            listRowViews.subtitleView = view.findViewById(R.id.maddahs_row_doa);
            listRowViews.footerView = view.findViewById(R.id.lineList);
            listRowViews.headerView.setOnClickListener(this);
            listRowViews.actionButton.setOnClickListener(this);
            listRowViews.dateView.setOnClickListener(this);
            view.setTag(listRowViews);
        } else {
            listRowViews = (ListRowViews) convertView.getTag();
            view = convertView;
        }
        // The button is hidden by default so that a recycled row from a child with sound doesn't
        // keep it. It is shown again only when hasZalvolio.
        listRowViews.actionButton.setVisibility(View.GONE);
        List list = groups;
        int idDoa = ((ChildItem) ((ExpandableGroup) list.get(groupPosition)).children.get(childPosition)).id;
        listRowViews.titleView.setText(((ChildItem) ((ExpandableGroup) list.get(groupPosition)).children.get(childPosition)).name);
        // The "group,child" position is kept on the footer view for the click handler
        listRowViews.footerView.setTag(groupPosition + "," + childPosition);
        if (mode == 1) {
            listRowViews.dateView.setText(context.getResources().getString(R.string.str_del));
        } else {
            listRowViews.dateView.setText(context.getResources().getString(R.string.delete_group));
            listRowViews.dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
        }
        // The tag holds the child's id, which the textRemindDate click reads back into
        // selectedGroup.
        listRowViews.dateView.setTag(idDoa);
        // The separator is hidden under the last child: with 3 children, position 2 gets
        // INVISIBLE, which keeps its space, while positions 0 and 1 show it.
        if (childPosition == ((ExpandableGroup) list.get(groupPosition)).children.size() - 1) {
            listRowViews.footerView.setVisibility(View.INVISIBLE);
        } else {
            listRowViews.footerView.setVisibility(View.VISIBLE);
        }
        // Rows without sound keep the button hidden and also hide the subtitle.
        boolean hasZalvolio = zalvolioDatabase.hasSoundForTextPage(idDoa);
        if (hasZalvolio) {
            listRowViews.actionButton.setVisibility(View.VISIBLE);
            listRowViews.subtitleView.setVisibility(View.VISIBLE);
            // The tag has the form "group,child", for example "2,5", and the play_zalvolio_row_doa
            // case splits it back.
            listRowViews.actionButton.setTag(groupPosition + "," + childPosition);
            int[] countArr = new int[2];
            int pageId = zalvolioDatabase.getSoundPageForTextPage(idDoa);
            int[] pageIds = new int[1];
            pageIds[0] = pageId;
            // All sound ids on the page linked to this text page; countArr[0] is their total and
            // countArr[1] how many of them the registry counts.
            int[] ids = zalvolioDatabase.getZalvolioIdsBySoundPage(pageIds[0]);
            countArr[0] = ids.length;
            countArr[1] = counter.countRegistered(pageIds, ids);
            String str = context.getString(R.string.downloadZalvolioCounter);
            // The format receives the registered count first, then the total: with 1 of 4 ids
            // registered it is filled with 1 and 4.
            String msg = String.format(str, countArr[1], countArr[0]);
            listRowViews.subtitleView.setText(msg);
            // Any registered id switches the button to collapseIcon and the remove_all text; with
            // 0 registered it shows expandIcon and fast_download.
            if (countArr[1] > 0) {
                listRowViews.actionButton.setCompoundDrawablesWithIntrinsicBounds(collapseIcon, null, null, null);
                listRowViews.actionButton.setText(context.getResources().getString(R.string.remove_all));
            } else {
                listRowViews.actionButton.setCompoundDrawablesWithIntrinsicBounds(expandIcon, null, null, null);
                listRowViews.actionButton.setText(context.getResources().getString(R.string.fast_download));
            }
        } else {
            listRowViews.subtitleView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((ExpandableGroup) groups.get(groupPosition)).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        TextViewHolder textViewHolder;
        if (v == null) {
            v = inflater.inflate(R.layout.item_header_list_view, null);
            textViewHolder = new TextViewHolder();
            textViewHolder.dateView = v.findViewById(R.id.dateRem);
            textViewHolder.countView = v.findViewById(R.id.textCount);
            textViewHolder.titleView = v.findViewById(R.id.title_header_view);
            textViewHolder.bodyView = v.findViewById(R.id.body_header_view);
            v.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) v.getTag();
        }
        textViewHolder.dateView.setVisibility(View.VISIBLE);
        // The label follows the flag the expand and collapse listeners wrote, not the isExpanded
        // argument.
        int flag = groupExpandedState[groupPosition];
        if (flag == DEFAULT_MODE) {
            textViewHolder.dateView.setText(context.getResources().getString(R.string.expanded));
        } else {
            textViewHolder.dateView.setText(context.getResources().getString(R.string.non_expanded));
        }
        List list = groups;
        String title = ((ExpandableGroup) list.get(groupPosition)).title;
        textViewHolder.titleView.setText(title);
        // The body shows the group's child count, formatted into new_group_child.
        String Body = String.format(context.getString(R.string.new_group_child), ((ExpandableGroup) list.get(groupPosition)).children.size());
        textViewHolder.bodyView.setText(Body);
        if (mode == 1) {
            textViewHolder.countView.setVisibility(View.VISIBLE);
            textViewHolder.countView.setText(context.getResources().getString(R.string.playSegment));
            // The group index tagged here is read back by the textCount case and passed to
            // PlayGroup.
            textViewHolder.countView.setTag(groupPosition);
            textViewHolder.countView.setOnClickListener(this);
        } else {
            textViewHolder.countView.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // row and item stay -1 unless the clicked view's tag is a ListRowViews holder, in which
        // case they come from the footer's "group,child" tag; only the menuRemind case uses them.
        int row = -1;
        int item = -1;
        if (v.getTag() instanceof ListRowViews) {
            ListRowViews holder = (ListRowViews) v.getTag();
            String[] tagInfo = holder.footerView.getTag().toString().split(",");
            row = Integer.parseInt(tagInfo[0]);
            item = Integer.parseInt(tagInfo[1]);
        }
        switch (v.getId()) {
            case R.id.textRemindDate:
                // This is the child id that getChildView stored on the date view.
                int groupId = Integer.valueOf(v.getTag().toString());
                selectedGroup = groupId;
                ReminderDialog dialog = new ReminderDialog(context, this);
                String title;
                if (mode == 1) {
                    title = context.getString(R.string.del_group_item_txt);
                } else {
                    title = context.getString(R.string.del_doa_item_txt);
                }

                Counter[] groupArr = dbHelper.getGroupsWithSelection(mode, groupId);

                // The array is copied into a resizable ArrayList, since Arrays.asList alone gives
                // a fixed-size view.
                ArrayList<Counter> itemList = new ArrayList<>(Arrays.asList(groupArr));

                dialog.title = title;
                dialog.items = itemList;
                // The dialog's type gets the same mode that chose the title.
                dialog.type = mode;
                dialog.show2();
                break;
            case R.id.play_zalvolio_row_doa:
                // Splits the "2,5"-style tag set in getChildView back into group and child
                // positions, which locate the item's id and name.
                String[] params = v.getTag().toString().split(",");
                int groupNumber = Integer.parseInt(params[0]);
                int childNumber = Integer.parseInt(params[1]);
                int doaId = ((ChildItem) ((ExpandableGroup) groups.get(groupNumber)).children.get(childNumber)).id;
                String doaName = ((ChildItem) ((ExpandableGroup) groups.get(groupNumber)).children.get(childNumber)).name;
                ZalvolioSelector zalvolioSelector = new ZalvolioSelector(context);
                zalvolioSelector.showZalvolio(doaId, doaName);
                break;
            case R.id.textCount:
                // Group index tagged on the count view; nothing happens when no listener is set.
                int tag = Integer.valueOf(v.getTag().toString());
                if (listener != null) {
                    listener.PlayGroup(tag);
                }
                break;
            case R.id.menuRemind:
                listener.openDoaActivity(row, item);
                break;
            default:
                break;
        }
    }


    @Override
    public void dialogRemindConfirmPressed(ArrayList listItemIds) {
        // When dbHelper has a part for this mode and selectedGroup, the first part's height and
        // name are kept and only the item ids are replaced; otherwise 0 and an empty name are
        // written.
        ConfigItem[] part = dbHelper.getParts(mode, selectedGroup);
        if (part.length > 0) {
            ConfigItem config = part[0];
            dbHelper.replaceParts(mode, listItemIds, selectedGroup, config.height, config.name);
        } else {
            dbHelper.replaceParts(mode, listItemIds, selectedGroup, 0, "");
        }
        // The host is notified only after the replace call has been issued.
        listener.refreshView();

    }

    @Override
    public void dialogRemindBackPressed() {
    }

}
