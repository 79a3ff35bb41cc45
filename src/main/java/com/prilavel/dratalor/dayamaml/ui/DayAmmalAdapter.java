/*
 * Drives a RecyclerView that browses a tree of folders and text items, starting from a main list
 * the caller supplies. Each row's int triple in pageNumber decides whether it is drawn as a text
 * card with sound and menu actions or as a folder card, and onClick routes taps by view id.
 * Opening or leaving a folder is split across animations: an out animation starts first, and only
 * when it ends do FireInLevelPress or BackPress swap the rows, after which the in animation runs.
 * StackList, subCounter and the address bar's entries move together, one entry per nested level
 * above the root title.
 */
package com.prilavel.dratalor.dayamaml.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.download.util.filter.FilterPopup;
import com.prilavel.download.util.filter.FilterPopupListener;
import com.prilavel.dratalor.manageadressbar.AddressBarController;
import com.prilavel.dratalor.manageadressbar.AddressBarItemClickCallback;

import app.remind.model.Counter;
import app.remind.ui.ReminderDialog;
import app.remind.ui.ReminderDialogListener;
import app.core.StorageHelper;
import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;
import app.navigation.NavigationState;
import app.page.PartDataLoader;
import app.sound.ZalvolioSelector;
import app.groupdb.GroupDatabase;
import app.model2.NamedValue;
import app.content.DownloadRegistry;
import app.glide.TextShapingLoaderFactory;
import drawable.TextIconDrawable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as its own click, popup, reminder dialog, address bar and animation listener, so every
 * callback reads the shared selectedItem and the current pageNumber, menuItems and realPageNo
 * arrays.
 */
public class DayAmmalAdapter extends RecyclerView.Adapter<DayAmmalAdapter.ViewHolder> implements View.OnClickListener,
        ReminderDialogListener,
        Animation.AnimationListener, AddressBarItemClickCallback, FilterPopupListener {

    /**
     * Shared text is cut to this many words, and longer pages get "...." appended in manageShare.
     */
    public static final int MAX_TEXT_LENGTH = 1000;
    /**
     * Positions in the filter popup; showFilterPopup adds its three entries in this same order.
     */
    private static final int BOOKMARK = 0;
    private static final int SHARE = 1;
    private static final int SHORTCUT = 2;
    private AddressBarController manageAddressBar;
    /**
     * Row count returned by getItemCount; it stays zero until setItemsAmmalDay or initCategoryList
     * runs.
     */
    private int maxLen = 0;
    private Context mContext;
    /**
     * FireInLevelPress leaves this at column 0 of the opened row, and BackPress sets it from the
     * popped stack entry.
     */
    private int Sub = -1; //Dratalor Sub
    /**
     * One row per item: column 0 is the id passed to the tree lookups, column 1 is saved on the
     * stack when the row is opened, and column 2 is 0 for a text item and any other value for a
     * folder.
     */
    private int[][] pageNumber = null; //pageNumber Dratalor
    //stack of dratalor
    private NavigationState[] StackList;
    /**
     * Index of the top StackList entry; -1 means the main list is showing.
     */
    private int subCounter = -1;
    private String[] menuItems; //menuItems Dratalor
    /**
     * Root rows, kept so BackPress can restore them when subCounter returns to -1.
     */
    private int[][] pageNumberMain;//pageNumber Main
    private String[] menuItemsMain;
    private DayAmmalListener mListener;
    /**
     * Page number per row, filled only when a text row is bound; the click handlers read it later.
     */
    private int[] realPageNo; //real index page title
    private ZalvolioDatabase dbDoaZalvolio;
    private TreeDatabase dbDratalor;
    private GroupDatabase dbRemindOrPersonal;
    private Animation leftOut;
    private Animation rightIn;
    private Animation leftIn;
    private Animation rightOut;
    private DownloadRegistry contentInfo;
    private TextIconDrawable downloadDrawable;
    private TextIconDrawable playDrawable;
    /**
     * Position of the row last tapped; the popup and reminder dialog callbacks act on it after the
     * fact.
     */
    private int selectedItem = -1;
    /**
     * Passed to FilterPopup, so setParentView must run before the first popup is shown.
     */
    private View parentView;

    /**
     * Stores the main list but does not show it, so maxLen stays zero until setItemsAmmalDay is
     * called. The address bar starts with the root title at position 0, which the offsets in
     * BackPress and onItemClickAddressBar count on.
     */
    public DayAmmalAdapter(Context context,
                           DayAmmalListener listener,
                           int[][] pageNumber,
                           String[] menuItems,
                           RecyclerView recyclerHadith) {

        this.mContext = context;
        this.mListener = listener;
        this.pageNumberMain = pageNumber;
        this.menuItemsMain = menuItems;

        // Ten slots, one per nested folder level below the root.
        StackList = new NavigationState[10];

        dbDoaZalvolio = ZalvolioDatabase.getInstance(context);
        dbDratalor = TreeDatabase.getInstance();
        contentInfo = DownloadRegistry.getInstance(mContext);
        dbRemindOrPersonal = GroupDatabase.getInstance(mContext);
        recyclerHadith.setBackgroundColor(ContextCompat.getColor(context, R.color.cat_bg1));

        manageAddressBar = new AddressBarController(context, recyclerHadith, this);
        String rootTitle = context.getString(R.string.Mdtitle);
        manageAddressBar.adapter.add(rootTitle);
        manageAddressBar.adapter.notifyDataSetChanged();

        setButtonDrawable();

        setupAnimation();
    }

    @Override
    public int getItemCount() {
        return maxLen;
    }

    /**
     * Returns true when a folder level is open, telling the caller the press was consumed; the
     * level is only left in onAnimationEnd, once rightOut finishes.
     */
    public boolean manageBackPressLevel() {
        if (subCounter >= 0) {
            mListener.clearAnimation();
            mListener.startAnimation(rightOut);
            return true;
        }

        return false;
    }

    private void BackPress() {

        if (subCounter >= StackList.length) {
            return;
        }

        // Pops the entry pushed when this level was entered. Its saved sub is listed again, unless
        // the pop reaches the root, where the main list comes back instead.
        NavigationState backStack = StackList[subCounter];
        Sub = backStack.sub;
        subCounter--;

        if (subCounter == -1) {
            setItemsAmmalDay(menuItemsMain, pageNumberMain);
        } else {
            initCategoryList(Sub);
        }

        // the address bar entry of the level that was left (root title sits at position 0)
        manageAddressBar.adapter.removePosition(subCounter + 2);

        notifyDataSetChanged();

        // Selects the row that had been opened, taken from the popped entry.
        mListener.setItem(backStack.selectedIndex);
    }

    /**
     * Pushes a level for the row at selectedItem. folderIndex and title are read from pageNumber
     * and menuItems before initCategoryList replaces both arrays; reading them afterwards would
     * pick rows from the new folder.
     */
    private void FireInLevelPress() {
        subCounter++;
        StackList[subCounter] = null;
        NavigationState newBackStack = new NavigationState();
        StackList[subCounter] = newBackStack;

        int folderIndex = pageNumber[selectedItem][1];
        String title = menuItems[selectedItem];

        Sub = folderIndex;

        //save in backStack
        newBackStack.sub = folderIndex;
        newBackStack.selectedIndex = selectedItem;
        //save in AddressBar
        manageAddressBar.adapter.add(title);
        // The row's column 0 becomes the new Sub and its children are loaded. The address bar now
        // holds subCounter + 2 entries, e.g. root plus one folder when subCounter is 0.
        manageAddressBar.adapter.notifyDataSetChanged();
        //init folder
        initCategoryList(Sub = pageNumber[selectedItem][0]);
    }

    /**
     * retrieve the counts of sound for given pageNo
     *
     * @param pageNo the page number of text sound is related to
     * @return an integer array where first element indicates the total count
     *         and second one indicates the count of downloaded ones
     */
    private int[] getCountOfSoundForPageNo(int pageNo) {
        // Example: a sound page with four ids, one of them registered, yields {4, 1}.
        int[] count = new int[2];
        count[0] = 0;
        count[1] = 0;

        int[] pageNumber = new int[1];
        // Text pages and sound pages are numbered separately, so the sound page is looked up
        // first. The one-element array is the form countRegistered takes.
        int soundPageNo = dbDoaZalvolio.getSoundPageForTextPage(pageNo);
        pageNumber[0] = soundPageNo;
        int[] idZalvolioArray = dbDoaZalvolio.getZalvolioIdsBySoundPage(soundPageNo);
        count[0] = idZalvolioArray.length;
        count[1] = contentInfo.countRegistered(pageNumber, idZalvolioArray);

        return count;
    }

    /**
     * Builds a centred text icon of size 18 from the glyph in iconText, tinted by the colour state
     * list.
     */
    private TextIconDrawable getDrawable(Typeface typeface, String iconText, ColorStateList color) {
        TextIconDrawable tempDrawable = new TextIconDrawable(mContext);
        tempDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        tempDrawable.setTextSize(18);
        tempDrawable.setTypeface(typeface);
        tempDrawable.setText(iconText);
        tempDrawable.setTextColor(color);

        return tempDrawable;
    }

    private CharSequence getText(int position) {
        return menuItems[position];
    }

    /**
     * Replaces the current rows with the children of sub. treeRows is read right after
     * getTreeNames(sub), so pageNumber lines up with menuItems row by row, and realPageNo starts
     * all zero until rows are bound.
     */
    private void initCategoryList(int sub) {
        pageNumber = null;
        menuItems = null;
        realPageNo = null;

        menuItems = dbDratalor.getTreeNames(sub);
        pageNumber = dbDratalor.treeRows;

        realPageNo = new int[pageNumber.length];
        maxLen = menuItems.length;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the row position, set in onBindViewHolder and setVisibilityDownloadButton.
        selectedItem = Integer.parseInt(view.getTag().toString());

        switch (view.getId()) {
            // The main card view falls to default and opens either the item or the folder.
            default:
                manageFirePressed();
                break;
            case R.id.more_text_view_recycler:
                showFilterPopup(view, selectedItem);
                break;
            case R.id.download_button_dratalor:
                managePlaySound(selectedItem);
                break;
        }
    }

    private void manageFavorite(int position) {
        // Without the group database no dialog opens, only a toast.
        if (dbRemindOrPersonal == null) {
            Toast.makeText(mContext, mContext.getString(R.string.noSDcardRemind), Toast.LENGTH_LONG).show();
            return;
        }
        // Kept so that dialogRemindConfirmPressed saves the choice for this row.
        selectedItem = position;
        ReminderDialog reminderDialog = new ReminderDialog(mContext, this);

        int pageNo = realPageNo[position];
        Counter[] groupsWithSelection = GroupDatabase.getGroupsWithSelection(1, pageNo);

        String dialogTitle = mContext.getString(R.string.addToRemianderListPlaceHolder);

        ArrayList<Counter> counters = new ArrayList<>(Arrays.asList(groupsWithSelection));

        reminderDialog.title = dialogTitle;
        reminderDialog.items = counters;
        // Same type value 1 as the group lookup here and the save in dialogRemindConfirmPressed.
        reminderDialog.type = 1;

        reminderDialog.show2();
    }

    /**
     * Text rows open at once. Folder rows only start leftOut, and onAnimationEnd then enters the
     * folder; the return value tells which of the two happened.
     */
    private boolean manageFirePressed() {

        if (pageNumber[selectedItem][2] == 0) { //note show note
            showTextOfItem(selectedItem);
            return false;
        } else { //note Folder
            mListener.startAnimation(leftOut);
            return true;
        }
    }

    /**
     * Folder cards show how many children column 0 has, hide the sound button and menu, and show
     * the arrow.
     */
    private void manageFolderCard(ViewHolder holder, int position) {
        setTypeTextValue(holder, mContext.getString(R.string.dirType),
                mContext.getResources().getColor(R.color.folder_color),
                mContext.getResources().getDrawable(R.drawable.bg_rounded_type_folder)
        );

        final int treeNameCount = dbDratalor.getChildCount(pageNumber[position][0]);
        String countTreenames = String.format(mContext.getString(R.string.treeNamesCount), treeNameCount);

        ViewHolder.getDetailText(holder).setText(countTreenames);
        ViewHolder.getDetailText(holder).setVisibility(View.VISIBLE);
        ViewHolder.getDownloadButton(holder).setVisibility(View.GONE);
        ViewHolder.getMoreText(holder).setVisibility(View.GONE);
        ViewHolder.getLeftArrow(holder).setVisibility(View.VISIBLE);
    }

    private void manageShortcut(int position) {
        int pageNum = realPageNo[position];
        String pageName = menuItems[position];

        //create shortcut to doa
        StorageHelper.createShortcut(mContext, pageNum, pageName);
    }

    /**
     * The arrow is made invisible rather than gone, so it keeps its space on text cards.
     */
    private void manageTextCard(ViewHolder holder, int position) {
        setTypeTextValue(holder, mContext.getString(R.string.DoaType),
                mContext.getResources().getColor(R.color.item_type_text_color),
                mContext.getResources().getDrawable(R.drawable.bg_rounded_type_item));

        ViewHolder.getMoreText(holder).setVisibility(View.VISIBLE);
        ViewHolder.getLeftArrow(holder).setVisibility(View.INVISIBLE);
        setVisibilityDownloadButton(holder, position);
    }

    /**
     * @param position index this tag
     */
    private void managePlaySound(int position) {
        selectedItem = position;

        int pageNo = realPageNo[position];
        String pageName = menuItems[position];
        ZalvolioSelector ms = new ZalvolioSelector(mContext);
        ms.showZalvolio(pageNo, pageName);
    }

    /**
     * Text rows share the shaped words of their page, cut to MAX_TEXT_LENGTH: a page of 1500 words
     * shares the first 1000 plus "....", and a page of 800 shares all 800. Folder rows share the
     * tree names text for column 0.
     */
    private void manageShare(int position) {
        int[] value = pageNumber[position];

        if (value[2] == 0) {

            PartDataLoader textDataBase = PartDataLoader.getInstance(mContext);
            int[] hadithStr = textDataBase.readPageWords(realPageNo[position], false);

            //define max length
            int maxTextLength = hadithStr.length;
            if (maxTextLength > MAX_TEXT_LENGTH)
                maxTextLength = MAX_TEXT_LENGTH;

            String shareText = new TextShapingLoaderFactory(mContext).shapeText(hadithStr, maxTextLength);
            if (hadithStr.length > MAX_TEXT_LENGTH) {
                shareText = shareText.concat("....");
            }
            StorageHelper.getInstance().share(mContext, shareText);
        } else {
            int text = value[0];
            String dirText = dbDratalor.getTreeNamesText(text);
            StorageHelper.getInstance().share(mContext, dirText);
        }
    }

    private void setButtonDrawable() {
        // Both icons are glyphs of one asset font with the same colour state list; the download
        // icon goes on the left of the button and the play icon on the right.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/bs_fonticon.ttf");
        //download drawable
        downloadDrawable = getDrawable(font, mContext.getString(R.string.download_dratalor),
                ContextCompat.getColorStateList(mContext, R.color.download_icon));

        //play drawable
        playDrawable = getDrawable(font, mContext.getString(R.string.play_dratalor),
                ContextCompat.getColorStateList(mContext, R.color.download_icon));
    }

    private void setTypeTextValue(ViewHolder holder,
                                  String typeValue,
                                  int textColor,
                                  Drawable background) {
        ViewHolder.getTypeText(holder).setText(typeValue);
        ViewHolder.getTypeText(holder).setTextColor(textColor);
        ViewHolder.getTypeText(holder).setBackground(background);
    }

    /**
     * Rows whose page has no sound hide both the button and the detail line. Otherwise the button
     * offers play when at least one sound is registered and download when none is, and the detail
     * line shows registered against total, e.g. {3, 1} is formatted with 1 then 3.
     */
    private void setVisibilityDownloadButton(ViewHolder holder, int position) {
        int pageNo = realPageNo[position];
        boolean hasSound = dbDoaZalvolio.hasSoundForTextPage(pageNo);
        //no sound so return
        if (!hasSound) {
            ViewHolder.getDownloadButton(holder).setVisibility(View.GONE);
            ViewHolder.getDetailText(holder).setVisibility(View.GONE);
            return;
        }

        ViewHolder.getDownloadButton(holder).setVisibility(View.VISIBLE);
        ViewHolder.getDownloadButton(holder).setTag(position);

        int[] countOfSound = getCountOfSoundForPageNo(pageNo);
        if (countOfSound[1] > 0) {
            ViewHolder.getDownloadButton(holder)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null,
                            playDrawable, null);

            ViewHolder.getDownloadButton(holder).setText(mContext.getResources().getString(R.string.playAll));
        } else {
            ViewHolder.getDownloadButton(holder)
                    .setCompoundDrawablesWithIntrinsicBounds(downloadDrawable, null,
                            null, null);

            ViewHolder.getDownloadButton(holder).setText(mContext.getResources().getString(R.string.soundDownloadObligation));
        }

        String countOfSoundString = String.format(mContext.getString(R.string.countOfSound)
                , countOfSound[1], countOfSound[0]);

        ViewHolder.getDetailText(holder).setText(countOfSoundString);

        ViewHolder.getDetailText(holder).setVisibility(View.VISIBLE);
    }

    /**
     * True only when the group database exists and the page already has parts; this picks the
     * filled star and the remove label in the popup.
     */
    private boolean setVisibilityFavorite(int position) {
        int pageNo = realPageNo[position];
        return dbRemindOrPersonal != null && GroupDatabase.hasParts(pageNo);
    }

    /**
     * All four animations report to this adapter: in-animations reveal the list when they start,
     * and out-animations swap the rows when they end.
     */
    private void setupAnimation() {
        leftOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_out);
        rightIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_in);

        leftIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_in);
        rightOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_out);

        leftOut.setAnimationListener(this);
        rightIn.setAnimationListener(this);

        leftIn.setAnimationListener(this);
        rightOut.setAnimationListener(this);
    }

    /**
     * Entries are added in BOOKMARK, SHARE, SHORTCUT order, so the index passed back to
     * onItemFilterPopupClick maps onto those constants. The popup is placed from the anchor's
     * screen position and height.
     */
    private void showFilterPopup(View view,int position) {
        int index = position;
        //item choose before ?

        ArrayList<NamedValue> names = new ArrayList<>();

        if (!setVisibilityFavorite(index)) {
            names.add(new NamedValue(mContext.getString(R.string.shortcutTitle), mContext.getString(R.string.m_star)));
        } else names.add(new NamedValue(mContext.getString(R.string.remove_shortcutTitle), mContext.getString(R.string.m_star_fill)));

        names.add(new NamedValue(mContext.getString(R.string.share_shortcutTitle), mContext.getString(R.string.share)));
        names.add(new NamedValue(mContext.getString(R.string.shortcut_title), mContext.getString(R.string.shortcutContent)));

        int anchorViewWidth = (int) mContext.getResources().getDimension(R.dimen.topWrapperPaddingBottom);
        int[] anchorLocation = new int[2];
        view.getLocationOnScreen(anchorLocation);

        //show filter
        FilterPopup filterPopup = new FilterPopup(mContext, parentView,this);
        filterPopup.popupWidth = anchorViewWidth;
        filterPopup.showPopup(names, anchorLocation, view.getHeight());
    }

    /**
     * Opens DoaActivity with one-element name and page arrays, starting at index 0 with no
     * playback.
     */
    private void showTextOfItem(int itemIndex) {
        //open doaActivity
        Intent intent = new Intent(mContext, DoaActivity.class);
        String[] nameIndex = new String[]{menuItems[itemIndex]};
        int[] arrayIndex = new int[]{realPageNo[itemIndex]};
        intent.putExtra("currIndex", 0);
        intent.putExtra("arrayIndex", arrayIndex);
        intent.putExtra("nameIndex", nameIndex);
        intent.putExtra("isPlay", false);
        intent.putExtra("zalvolioID", -1);
        mContext.startActivity(intent);
    }

    @Override
    public void onCloseFilterPopup() {

    }

    @Override
    public void dialogRemindBackPressed() {

    }

    /**
     * Stores the chosen groups for the page of selectedItem, then notifies the host through
     * sendBroadcast and rebinds every row.
     */
    @Override
    public void dialogRemindConfirmPressed(ArrayList<Counter> selectedCounters) {
        GroupDatabase dbRemindOrPersonal = this.dbRemindOrPersonal;

        int pageNo = realPageNo[selectedItem];
        dbRemindOrPersonal.replaceParts(1,selectedCounters,pageNo,0,"");

        mListener.sendBroadcast();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onItemClickAddressBar(int folderId, String title) {
        //backPress
        if (subCounter > -1 && folderId <= subCounter) {
            if (folderId != subCounter) {
                for (int i = subCounter; i > folderId; i--) {
                    manageAddressBar.adapter.removePosition(i + 1);
                }
                subCounter = folderId;
            }
            manageBackPressLevel();
        }
    }

    /*filter popup listener*/
    @Override
    public void onItemFilterPopupClick(int position) {
        // Acts on the row whose menu opened the popup, as stored by onClick.
        int index = selectedItem;
        switch (position) {
            case BOOKMARK:
                manageFavorite(index);
                break;
            case SHARE:
                manageShare(index);
                break;
            case SHORTCUT:
                manageShortcut(index);
                break;
        }
    }

    /**
     * Shows a list directly, with no animation or stack change; realPageNo is sized from the main
     * list.
     */
    public void setItemsAmmalDay(String[] menuItems, int[][] pageNumber) {
        this.menuItems = menuItems;
        this.pageNumber = pageNumber;
        realPageNo = new int[pageNumberMain.length];

        maxLen = menuItems.length;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ammal_card_view, parent, false);

        return new ViewHolder(v);
    }

    /*animation listener*/
    @Override
    public void onAnimationStart(Animation animation) {
        // Only the in-animations make the list visible, when they start.
        if (animation == rightIn || animation == leftIn) {
            mListener.changeRecyclerVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When leftOut ends, the folder at selectedItem is entered and its first row selected;
        // when rightOut ends, the current level is left. The list stays hidden while the rows
        // change.
        if (animation == leftOut) {
            mListener.changeRecyclerVisibility(View.GONE);
            FireInLevelPress();
            mListener.startAnimation(rightIn);
            notifyDataSetChanged();
            mListener.setItem(0);
        } else if (animation == rightOut) {
            mListener.changeRecyclerVisibility(View.GONE);
            BackPress();
            mListener.startAnimation(leftIn);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Each bind stores the position on the clickable views. For text rows it also turns column 0
     * into a page number and caches it in realPageNo for later clicks.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element

        //set tag
        ViewHolder.getMainView(holder).setTag(position);
        ViewHolder.getMoreText(holder).setTag(position);

        String countableText = getText(position) + "";

        ViewHolder.getPrimaryText(holder).setText(countableText);

        //is text?
        int pageNo = -1;
        int[] currTitle = pageNumber[position];
        if (currTitle[2] == 0) {
            int freeCol = currTitle[0];
            pageNo = dbDratalor.getPageNumber(freeCol);
            realPageNo[position] = pageNo;

            manageTextCard(holder, position);
        } else { //the folder

            manageFolderCard(holder, position);
        }
    }

    /**
     * An inner, not static, class, so its constructor can register the enclosing adapter as click
     * listener on the card, menu and download views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTypeText;
        private TextView tvPrimaryText;
        private Button btnDownload;
        private TextView tvDetailText;
        private TextView tvLeftArrow;
        private TextView tvMore;
        private View mainView;

        public ViewHolder(View v) {
            super(v);
            tvTypeText = v.findViewById(R.id.type_tv_recycler);
            mainView = v.findViewById(R.id.main_view_recycler);
            tvMore = v.findViewById(R.id.more_text_view_recycler);
            tvLeftArrow = v.findViewById(R.id.left_arrow_textView);
            btnDownload = v.findViewById(R.id.download_button_dratalor);
            tvPrimaryText = v.findViewById(R.id.primary_text);
            tvDetailText = v.findViewById(R.id.detail_text);

            mainView.setOnClickListener(DayAmmalAdapter.this);
            tvMore.setOnClickListener(DayAmmalAdapter.this);
            btnDownload.setOnClickListener(DayAmmalAdapter.this);
        }

        public static Button getDownloadButton(ViewHolder vh) {
            return vh.btnDownload;
        }

        public static View getMainView(ViewHolder vh) {
            return vh.mainView;
        }

        public static TextView getDetailText(ViewHolder vh) {
            return vh.tvDetailText;
        }

        public static TextView getLeftArrow(ViewHolder vh) {
            return vh.tvLeftArrow;
        }

        public static TextView getMoreText(ViewHolder vh) {
            return vh.tvMore;
        }

        public static TextView getPrimaryText(ViewHolder vh) {
            return vh.tvPrimaryText;
        }

        public static TextView getTypeText(ViewHolder vh) {
            return vh.tvTypeText;
        }
    }
}
