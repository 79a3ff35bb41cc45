/*
 * Shows one level of a category tree from TreeDatabase as a RecyclerView list, where folder rows
 * open a child level and text rows open DoaActivity or offer sound, favorite, share and shortcut
 * actions. Opening a level starts the leftOut animation, and onAnimationEnd then pushes a
 * NavigationState onto StackList, appends a breadcrumb and reloads the rows. Back presses and
 * breadcrumb taps start rightOut, whose end pops the stack. menuItems, pageNumber and realPageNo
 * are parallel arrays indexed by adapter position. selectedItem carries the tapped position into
 * the later animation, popup and dialog callbacks.
 */
package com.prilavel.dratalor.adapter;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.download.util.filter.FilterPopup;
import com.prilavel.download.util.filter.FilterPopupListener;
import com.prilavel.dratalor.manageadressbar.AddressBarController;
import com.prilavel.dratalor.manageadressbar.AddressBarItemClickCallback;
import com.prilavel.dratalor.ui.list.DratalorListFragment;

import app.content.DownloadRegistry;

import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;

import drawable.TextIconDrawable;

import app.remind.model.Counter;

import app.groupdb.GroupDatabase;

import app.model2.NamedValue;

import app.navigation.NavigationState;

import app.page.PartDataLoader;

import app.remind.ui.ReminderDialog;
import app.remind.ui.ReminderDialogListener;

import app.glide.TextShapingLoaderFactory;

import app.sound.ZalvolioSelector;

import app.core.StorageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class DratalorItemAdapter extends RecyclerView.Adapter<DratalorItemAdapter.ViewHolder>
        implements View.OnClickListener, Animation.AnimationListener, AddressBarItemClickCallback,
        ReminderDialogListener, FilterPopupListener {
    /**
     * Indices of the popup entries in the order showFilterPopup adds them (favorite, share,
     * shortcut), which onItemFilterPopupClick maps back to actions.
     */
    private static final int BOOKMARK = 0;
    private static final int SHARE = 1;
    private static final int SHORTCUT = 2;

    /**
     * Cap on the words shaped when sharing a text page; longer pages are cut to this length and
     * get "...." appended.
     */
    public static final int MAX_TEXT_LENGTH = 1000;
    /**
     * Capacity of StackList, so the navigation stack holds ten levels.
     */
    public static final int levelSubCategory = 10;
    /**
     * Column indices into each row of pageNumber: column 0 is the row's own id, used to load its
     * children and count them; column 1 is the id saved on the stack for going back; column 2 is
     * the row type, where IsTextItem marks a text row and anything else a folder.
     */
    public static final int IDIndex = 0;
    public static final int ParentIDIndex = 1;
    public static final int TypeFileIndex = 2;
    public static final int IsTextItem = 0;

    /**
     * Breadcrumb bar: entry 0 is the root "..." added in the constructor, and entry i+1 belongs to
     * StackList[i].
     */
    private AddressBarController manageAddressBar;

    //----database
    private TreeDatabase dbDratalor;
    private GroupDatabase dbRemindOrPersonal;
    private ZalvolioDatabase dbDoaZalvolio;

    //----button
    private TextIconDrawable downloadDrawable, playDrawable;
    private View parentView;

    //----paging
    private int Sub;
    /**
     * Index of the top of StackList; -1 means the root level is shown and there is nothing to pop.
     */
    private int subCounter;
    private NavigationState[] StackList;

    private Context mContext;
    private LayoutInflater layoutInflater;
    private String[] menuItems;

    /**
     * Row count returned by getItemCount; the 50 set in the constructor is replaced by
     * initCategoryList before the constructor returns.
     */
    private int maxLen;
    private int[][] pageNumber = null;
    /**
     * Page number per position; in browse mode onBindViewHolder fills it only for text rows as
     * they are bound, so actions read the value stored at bind time.
     */
    private int[] realPageNo;
    private DownloadRegistry contentInfo;

    private Animation leftOut;
    private Animation rightIn;
    private Animation leftIn;
    private Animation rightOut;

    /**
     * Position of the last tapped row, set from the view tag in onClick; callbacks that get no
     * position (animation end, popup choice, dialog confirm) act on it.
     */
    private int selectedItem = -1;
    private Fragment mParent;
    private RecyclerView listView;

    /**
     * When true, menuItems and realPageNo come from updateDataInSearchMode, pageNumber is ignored
     * and every row is treated as a text row.
     */
    private boolean isSearchMode = false;


    /**
     * The address bar gets its root entry and all four animations report to this adapter before
     * initCategoryList loads the starting level Sub, so navigation works from the first tap.
     */
    public DratalorItemAdapter(Context context, int Sub, RecyclerView listView, Fragment appearFragment, RecyclerView addressBar) {
        maxLen = 50;
        mContext = context;
        mParent = appearFragment;
        subCounter = -1;
        StackList = new NavigationState[levelSubCategory];
        this.Sub = Sub;
        this.listView = listView;

        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        dbRemindOrPersonal = GroupDatabase.getInstance(mContext);
        dbDratalor = TreeDatabase.getInstance();

        dbDoaZalvolio = ZalvolioDatabase.getInstance(mContext);

        contentInfo = DownloadRegistry.getInstance(mContext);

        addressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_pink));
        manageAddressBar = new AddressBarController(mContext, addressBar, this);
        manageAddressBar.adapter.add("...");
        manageAddressBar.adapter.notifyDataSetChanged();


        leftOut = AnimationUtils.loadAnimation(context, R.anim.left_out);
        rightIn = AnimationUtils.loadAnimation(context, R.anim.right_in);
        leftIn = AnimationUtils.loadAnimation(context, R.anim.left_in2);
        rightOut = AnimationUtils.loadAnimation(context, R.anim.right_out2);

        leftOut.setAnimationListener(this);
        rightIn.setAnimationListener(this);
        leftIn.setAnimationListener(this);
        rightOut.setAnimationListener(this);

        setButtonDrawable();
        initCategoryList(this.Sub);
    }

    /**
     * Pops one level: restores the saved id, removes breadcrumb position+1 (offset by the root
     * entry) and reselects the row that opened the level. Example: with subCounter 1, Sub becomes
     * StackList[1].sub, subCounter drops to 0 and breadcrumb 2 is removed.
     */
    private void BackPress() {
        if (subCounter < 0) {
            return;
        }

        Sub = StackList[subCounter].sub;
        int position = this.subCounter;
        subCounter--;
        manageAddressBar.adapter.removePosition(position + 1);
        initCategoryList(Sub);
        notifyDataSetChanged();

        ((DratalorListFragment) mParent).setItem(StackList[position].selectedIndex);
    }

    /**
     * Pushes the tapped folder: the state records the row's column 1 id and its position for
     * BackPress, the breadcrumb gets the row name, and the children of the column 0 id are loaded.
     */
    private void FireInLevelPress() {
        //storage Parameter at StackStore
        subCounter++;

        StackList[subCounter] = null;
        NavigationState state = new NavigationState();
        StackList[subCounter] = state;

        // Sub briefly holds the column 1 id only so it can be copied into the state; it is
        // replaced with the child id before initCategoryList runs.
        Sub = pageNumber[selectedItem][ParentIDIndex];
        String name = menuItems[selectedItem];
        state.sub = Sub;
        state.selectedIndex = selectedItem;

        //Add new AddressBar
        manageAddressBar.adapter.add(name);
        manageAddressBar.adapter.notifyDataSetChanged();
        Sub = pageNumber[selectedItem][IDIndex];

        initCategoryList(Sub);
    }

    /**
     * Maps the text page to its sound page and returns {number of sound ids on that page, how many
     * of them DownloadRegistry reports as registered}.
     */
    private int[] getCountOfSoundForPageNo(int pageNo) {
        int[] countData = {0, 0};

        int[] pageArray = new int[1];
        int soundPage = dbDoaZalvolio.getSoundPageForTextPage(pageNo);
        int[] soundIndex = dbDoaZalvolio.getZalvolioIdsBySoundPage(soundPage);
        pageArray[0] = soundPage;
        countData[0] = soundIndex.length;

        countData[1] = contentInfo.countRegistered(pageArray, soundIndex);
        return countData;
    }

    /**
     * Builds a centered 18-size glyph from the icon font, tinted by the state list, for the
     * download or play button.
     */
    private TextIconDrawable getDrawable(Typeface tf, String iconText, ColorStateList colorStateList) {
        TextIconDrawable textIconDrawable = new TextIconDrawable(mContext);
        textIconDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        textIconDrawable.setTextSize(18.f);
        textIconDrawable.setTypeface(tf);
        textIconDrawable.setText(iconText);
        textIconDrawable.setTextColor(colorStateList);

        return textIconDrawable;
    }

    private CharSequence getText(int index) {
        return menuItems[index];
    }

    /**
     * getTreeNames fills dbDratalor.treeRows as a side effect, so pageNumber must be read after
     * it; realPageNo is reset to zeros of the same length for onBindViewHolder to fill.
     */
    private void initCategoryList(int menu) {
        pageNumber = null;
        menuItems = null;
        realPageNo = null;

        menuItems = dbDratalor.getTreeNames(menu);
        pageNumber = dbDratalor.treeRows;
        realPageNo = new int[pageNumber.length];
        maxLen = menuItems.length;
    }

    /**
     * Stores the position in selectedItem because the dialog reports back only through
     * dialogRemindConfirmPressed. The dialog lists each group as a Counter with its selection
     * state for this row's page.
     */
    private void manageFavorite(int item) {
        if (dbRemindOrPersonal == null) {
            Toast.makeText(mContext, mContext.getString(R.string.error_getFavoriteAndGroup), Toast.LENGTH_LONG).show();
            return;
        }

        selectedItem = item;
        ReminderDialog dialog = new ReminderDialog(mContext, this);

        Counter[] checkVisible = GroupDatabase.getGroupsWithSelection(1, realPageNo[item]);

        String title = mContext.getString(R.string.remind_confirm);

        ArrayList<Counter> items = new ArrayList<>(Arrays.asList(checkVisible));
        dialog.title = title;
        dialog.items = items;
        dialog.type = 1;
        dialog.show2();
    }


    /**
     * A folder row in browse mode only starts leftOut and returns true; the level change happens
     * in onAnimationEnd. Text rows, and every row in search mode, open the reader at once.
     */
    private boolean manageFirePressed() {
        if (!isSearchMode && pageNumber[selectedItem][TypeFileIndex] != IsTextItem) {
            listView.startAnimation(leftOut);
            return true;
        }
        navigateToDoaActivity(selectedItem);
        return false;
    }

    /**
     * Styles the row as a group, shows its child count from the row's column 0 id, and hides the
     * download button and overflow menu while showing the arrow.
     */
    private void manageFolderCard(ViewHolder holder, int position) {
        int colorPrimary = mContext.getResources().getColor(R.color.pink_orange_dark);
        String labelText = mContext.getString(R.string.group);
        Drawable background = mContext.getResources().getDrawable(R.drawable.group_background_circle);
        setTypeTextValue(holder, labelText, colorPrimary, background);

        // Child count for the row's own id, formatted into the sub-menu label.
        labelText = String.format(mContext.getString(R.string.dratalor_sub_menu_count), dbDratalor.getChildCount(pageNumber[position][0]));
        ViewHolder.getTvDetailText(holder).setText(labelText);
        ViewHolder.getTvDetailText(holder).setVisibility(View.VISIBLE);
        ViewHolder.getBtnDownload(holder).setVisibility(View.GONE);
        ViewHolder.getTvMore(holder).setVisibility(View.GONE);
        ViewHolder.getTvLeftArrow(holder).setVisibility(View.VISIBLE);
    }

    /**
     * Text rows share shaped page text; a 1500-word page shapes only the first 1000 words and ends
     * with "....". Folder rows share the title looked up by the row's column 0 id.
     */
    private void manageShare(int position) {
        if (isSearchMode || pageNumber[position][TypeFileIndex] == IsTextItem) {
            PartDataLoader partDataLoader = PartDataLoader.getInstance(mContext);

            int[] encryptData = partDataLoader.readPageWords(realPageNo[position], false);

            int len = encryptData.length;
            if (len > MAX_TEXT_LENGTH) {
                len = MAX_TEXT_LENGTH;
            }
            String shapedText = new TextShapingLoaderFactory(mContext).shapeText(encryptData, len);
            if (encryptData.length > len) {
                shapedText = shapedText.concat("....");
            }

            StorageHelper.getInstance().shareText(mContext, shapedText);
        } else {
            int parentId = pageNumber[position][0];
            String title = dbDratalor.getTreeNamesText(parentId);

            StorageHelper.getInstance().shareText(mContext, title);
        }
    }

    /**
     * Creates a launcher shortcut from the page number stored for the row and its visible name.
     */
    private void manageShortcut(int position) {
        int page = realPageNo[position];
        String name = menuItems[position];

        StorageHelper.createShortcut(mContext, page, name);

    }


    /**
     * Opens the sound chooser for the row's page, labelled with the row's name.
     */
    private void manageSound(int position) {
        selectedItem = position;
        int pageNo = realPageNo[position];
        String faPageName = menuItems[position];

        ZalvolioSelector ZalvolioSelector = new ZalvolioSelector(mContext);
        ZalvolioSelector.showZalvolio(pageNo, faPageName);
    }

    /**
     * Styles the row as text with the overflow menu visible. The "10 MB" detail is always
     * overwritten or hidden by setVisibilityDownloadButton below.
     */
    private void manageTextCard(ViewHolder holder, int position) {
        int colorPrimary = mContext.getResources().getColor(R.color.purple_light);
        String labelText = mContext.getString(R.string.text);
        Drawable background = mContext.getResources().getDrawable(R.drawable.card_background_circle);
        setTypeTextValue(holder, labelText, colorPrimary, background);
        ViewHolder.getTvMore(holder).setVisibility(View.VISIBLE);
        ViewHolder.getTvLeftArrow(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getTvDetailText(holder).setText("10 MB");

        setVisibilityDownloadButton(holder, position);
    }

    /**
     * The reader receives one-element arrays with currIndex 0, so it opens just this page, not
     * playing and with zalvolioID -1.
     */
    private void navigateToDoaActivity(int position) {
        Intent intent = new Intent(mContext, DoaActivity.class);

        String[] data = new String[1];
        data[0] = menuItems[position];

        int[] pageNo = new int[1];
        pageNo[0] = realPageNo[position];

        intent.putExtra("currIndex", 0);
        intent.putExtra("arrayIndex", pageNo);
        intent.putExtra("nameIndex", data);
        intent.putExtra("isPlay", false);
        intent.putExtra("zalvolioID", -1);

        mContext.startActivity(intent);
    }

    /**
     * Both button icons come from the same icon font and color state list and are reused for every
     * row.
     */
    private void setButtonDrawable() {
        Typeface font = Typeface.createFromAsset(Objects.requireNonNull(mContext).getAssets(), "fonts/bs_fonticon.ttf");
        ColorStateList colorStateList = ContextCompat.getColorStateList(mContext, R.color.txt_sound);
        downloadDrawable = getDrawable(font, mContext.getString(R.string.a_download), colorStateList);
        playDrawable = getDrawable(font, mContext.getString(R.string.a_play), colorStateList);
    }

    private void setTypeTextValue(ViewHolder holder, String labelText, int colorPrimary, Drawable background) {
        ViewHolder.getTvTypeText(holder).setText(labelText);
        ViewHolder.getTvTypeText(holder).setTextColor(colorPrimary);
        ViewHolder.getTvTypeText(holder).setBackground(background);
    }

    /**
     * Rows whose page has sounds show the button, tagged with the position for onClick. Example: 3
     * sounds with 1 registered shows play and formats the detail with (1, 3); 0 registered shows
     * download. Rows without sounds hide both views.
     */
    private void setVisibilityDownloadButton(ViewHolder holder, int position) {
        if (dbDoaZalvolio.hasSoundForTextPage(realPageNo[position])) {
            ViewHolder.getBtnDownload(holder).setVisibility(View.VISIBLE);
            ViewHolder.getBtnDownload(holder).setTag(position);

            final int[] countOfSoundForPageNo = getCountOfSoundForPageNo(realPageNo[position]);
            if (countOfSoundForPageNo[1] > 0) {
                ViewHolder.getBtnDownload(holder).setCompoundDrawablesWithIntrinsicBounds(playDrawable, null, null, null);
                ViewHolder.getBtnDownload(holder).setText(mContext.getResources().getString(R.string.key_play));
            } else {
                ViewHolder.getBtnDownload(holder).setCompoundDrawablesWithIntrinsicBounds(downloadDrawable, null, null, null);
                ViewHolder.getBtnDownload(holder).setText(mContext.getResources().getString(R.string.key_download));
            }

            String text = String.format(mContext.getString(R.string.doa_sound_each_item), countOfSoundForPageNo[1], countOfSoundForPageNo[0]);
            ViewHolder.getTvDetailText(holder).setText(text);
            ViewHolder.getTvDetailText(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getBtnDownload(holder).setVisibility(View.GONE);
            ViewHolder.getTvDetailText(holder).setVisibility(View.GONE);
        }
    }

    /**
     * Returns false whenever the group database is unavailable, so the popup then offers adding a
     * favorite.
     */
    private boolean setVisibilityFavorite(int position) {
        boolean isFavorite = false;

        if (dbRemindOrPersonal != null) {
            isFavorite = GroupDatabase.hasParts(realPageNo[position]);
        }
        return isFavorite;
    }


    /**
     * The first entry toggles between adding and removing a favorite. Entries must stay in the
     * order given by the BOOKMARK, SHARE and SHORTCUT constants. The popup is placed using the
     * view's on-screen position and height, with parentView as its parent.
     */
    private void showFilterPopup(View view, int position) {

        ArrayList<NamedValue> popupItems = new ArrayList<>();
        if (!setVisibilityFavorite(position)) {
            popupItems.add(new NamedValue(mContext.getString(R.string.str_reminderDialogTitle), mContext.getString(R.string.a_important_symbol)));
        } else {
            popupItems.add(new NamedValue(mContext.getString(R.string.unfavorite), mContext.getString(R.string.a_important_symbol)));
        }

        popupItems.add(new NamedValue(mContext.getString(R.string.share_doa), mContext.getString(R.string.a_share_symbol)));
        popupItems.add(new NamedValue(mContext.getString(R.string.add_shortcut), mContext.getString(R.string.a_shortcut_symbol)));

        int contentWidth = (int) (mContext.getResources().getDimension(R.dimen.filter_content_width));

        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        FilterPopup filterPopup = new FilterPopup(mContext, parentView, this);
        filterPopup.popupWidth = contentWidth;
        filterPopup.useSmallSize = true;

        filterPopup.showPopup(popupItems, location, view.getHeight());

    }

    /**
     * Shows the breadcrumb again and reloads the current level Sub, replacing the arrays supplied
     * for search.
     */
    public void cancelSearchMode() {
        isSearchMode = false;
        manageAddressBar.recyclerView.setVisibility(View.VISIBLE);
        initCategoryList(Sub);
        notifyDataSetChanged();
    }

    @Override
    public void dialogRemindBackPressed() {

    }

    /**
     * Writes the chosen groups for the page of selectedItem, then rebinds so the change shows.
     */
    @Override
    public void dialogRemindConfirmPressed(ArrayList<Counter> selected) {
        GroupDatabase.replaceParts(1, selected, realPageNo[selectedItem], 0, "");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return maxLen;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns true when a level can be popped, so the caller can consume the back press; the pop
     * itself happens when rightOut ends. clearAnimation stops any running slide first.
     */
    public boolean manageBackPressLevel() {
        if (subCounter >= 0) {
            listView.clearAnimation();
            listView.startAnimation(rightOut);
            return true;
        }
        return false;
    }

    /**
     * The list stays hidden while the rows are swapped. leftOut pushes the tapped folder, slides
     * in from the right and selects row 0. rightOut pops a level, slides in from the left and lets
     * BackPress reselect the row that had been opened.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == leftOut) {
            listView.setVisibility(View.GONE);
            FireInLevelPress();
            listView.startAnimation(rightIn);
            notifyDataSetChanged();
            ((DratalorListFragment) mParent).setItem(0);
        } else if (animation == rightOut) {
            listView.setVisibility(View.GONE);
            BackPress();
            listView.startAnimation(leftIn);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //not need implement
    }

    /**
     * Incoming slides make the list visible again as they start, undoing the hide done in
     * onAnimationEnd.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == rightIn || animation == leftIn) {
            listView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The position tags read by onClick are set on every bind. Browse-mode text rows look up their
     * page from column 0 and cache it in realPageNo before any action can use it.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewHolder.getItemView(holder).setTag(position);
        ViewHolder.getTvMore(holder).setTag(position);
        String str = "" + getText(position);
        ViewHolder.getTvPrimaryText(holder).setText(str);

        if (isSearchMode) {
            manageTextCard(holder, position);
        } else {
            if (pageNumber[position][TypeFileIndex] == IsTextItem) {
                int itemID = pageNumber[position][IDIndex];
                int thisPage = dbDratalor.getPageNumber(itemID);
                realPageNo[position] = thisPage;
                manageTextCard(holder, position);
            } else {
                manageFolderCard(holder, position);
            }
        }
    }

    /**
     * The position comes from the tapped view's tag. Taps on the row body fall to the default
     * branch, which opens a folder or the reader.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            selectedItem = Integer.valueOf(view.getTag().toString());
        }

        switch (view.getId()) {
            case R.id.tvMore:
                showFilterPopup(view, selectedItem);
                break;
            case R.id.btnDownload:
                manageSound(selectedItem);
                break;
            default:
                manageFirePressed();
                break;
        }
    }

    /**
     * Jumps back to an earlier level; the last breadcrumb is excluded by the bound check. Example
     * with subCounter 2 (breadcrumbs 0 to 3) and a tap on 1: the loop removes breadcrumb 3 and
     * subCounter becomes 1. The animated pop then removes breadcrumb 2 and loads StackList[1].sub.
     */
    @Override
    public void onItemClickAddressBar(int position, String titleName) {
        if (subCounter > -1 && position <= subCounter) {
            if (position != subCounter) {
                for (int i = subCounter; i > position; i--) {
                    manageAddressBar.adapter.removePosition(i + 1);
                }
                subCounter = position;
            }
            manageBackPressLevel();
        }
    }

    /**
     * Values that match none of the three constants are ignored.
     */
    @Override
    public void onItemFilterPopupClick(int selectedFilter) {
        switch (selectedFilter) {
            case SHORTCUT:
                manageShortcut(selectedItem);
                break;
            case BOOKMARK:
                manageFavorite(selectedItem);
                break;
            case SHARE:
                manageShare(selectedItem);
                break;
        }
    }

    @Override
    public void onCloseFilterPopup() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView requires; the holder wires the click
        // listeners.
        View view = layoutInflater.inflate(R.layout.list_item_smart_dratalor, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Only hides the breadcrumb; rows change when updateDataInSearchMode supplies results.
     */
    public void onStartSearch() {
        manageAddressBar.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Parent used by showFilterPopup, so it must be set before any overflow tap.
     */
    public void setParentView(View anyView) {
        parentView = anyView;
    }

    /**
     * Replaces the row arrays with search results that already carry page numbers; pageNumber is
     * kept but unused while isSearchMode is true.
     */
    public void updateDataInSearchMode(String[] menuItems, int[] realPageNo) {
        this.menuItems = menuItems;
        this.realPageNo = realPageNo;
        this.maxLen = menuItems.length;
        isSearchMode = true;

        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once and routes clicks on the row body, overflow and download
     * button to the adapter's onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvTypeText, tvMore, tvPrimaryText, tvDetailText, tvLeftArrow;
        private Button btnDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            initCardLayout(itemView);
        }

        public static Button getBtnDownload(ViewHolder holder) {
            return holder.btnDownload;
        }

        public static View getItemView(ViewHolder holder) {
            return holder.itemView;
        }

        public static TextView getTvDetailText(ViewHolder holder) {
            return holder.tvDetailText;
        }

        public static TextView getTvLeftArrow(ViewHolder holder) {
            return holder.tvLeftArrow;
        }

        public static TextView getTvMore(ViewHolder holder) {
            return holder.tvMore;
        }

        public static TextView getTvPrimaryText(ViewHolder holder) {
            return holder.tvPrimaryText;
        }

        public static TextView getTvTypeText(ViewHolder holder) {
            return holder.tvTypeText;
        }

        private void initCardLayout(View itemView) {
            initVariable(itemView);
            setOnclick();
        }

        private void initVariable(View itemView) {
            tvTypeText = itemView.findViewById(R.id.tvTypeText);
            // This itemView is the child with id item, not the whole inflated row; it is the view
            // that carries the position tag and click listener.
            this.itemView = itemView.findViewById(R.id.item);
            tvMore = itemView.findViewById(R.id.tvMore);
            tvLeftArrow = itemView.findViewById(R.id.tvLeftArrow);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            tvPrimaryText = itemView.findViewById(R.id.tvPrimaryText);
            tvDetailText = itemView.findViewById(R.id.tvDetailText);
        }

        private void setOnclick() {
            itemView.setOnClickListener(DratalorItemAdapter.this);
            tvMore.setOnClickListener(DratalorItemAdapter.this);
            btnDownload.setOnClickListener(DratalorItemAdapter.this);
        }
    }
}
