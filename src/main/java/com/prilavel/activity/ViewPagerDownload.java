/*
 * Hosts a three-tab download screen with a sliding tab strip, a header with back, search, delete
 * and select-all buttons, and a search bar whose text is kept per tab type. onCreate picks the
 * start tab from a link or the "dl_type" extra. It then checks whether the saved storage path can
 * be written and clears the path if not. Finally it builds the pager and registers a local
 * receiver for "sound_Download", which onDestroy unregisters. Delete and select-all act on
 * LocalDownloadFragment selections while the current page's tab type is 0. handleBackPressed works
 * in two modes: with true it leaves select mode before the activity may close, and with false it
 * refreshes the lists of the current tab type.
 */
package com.prilavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavel.babonnaeim.R;
import com.prilavel.download.AllDownloadFragment;
import com.prilavel.download.LocalDownloadAdapter;
import com.prilavel.download.LocalDownloadFragment;
import com.prilavel.download.ServerSoundAdapter;
import com.prilavel.setting.AppSettings;
import com.prilavel.slidingtabs.SlidingTabLayout;
import com.prilavel.utils.Fonts;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

public class ViewPagerDownload extends BaseActivity implements View.OnClickListener {

    private ViewPager pager;

    /**
     * Maps a pager position to a tab type. It is the identity here, so positions 0, 1 and 2 are
     * types 0, 1 and 2, and any value used to index it must be within 0..2.
     */
    int[] tabTypes = {0, 1, 2};
    /**
     * The tab type whose saved search text and lists are used; onCreate sets it to the start tab.
     */
    int tabType = 0;

    String[] downloadItems;
    /**
     * Stays null until setSearchButtonsVisible(true) looks it up.
     */
    EditText searchField;
    /**
     * One saved search string per tab type, each starting empty; the matching one is put back into
     * searchField when the bar opens.
     */
    String[] searchTexts = {"", "", ""};
    /**
     * Built as a field initializer, so the same object exists before onCreate registers it and is
     * still there when onDestroy unregisters it.
     */
    private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateLayout(R.layout.tablayout_base);


        Intent intent = getIntent();
        Uri data = intent.getData();
        Bundle extras = getIntent().getExtras();

        tabType = 2;
        if (data != null) {
            String link = data.toString();
            int idx = link.indexOf("=");
            if(idx >= 0) {
                String[] tmp = link.split("=");
                tabType = Integer.parseInt(tmp[1]);
            }
            else
                tabType = 2;
        } else if (extras != null) {
            tabType = extras.getInt("dl_type", 2);
        }
        downloadItems = getResources().getStringArray(R.array.downloadItems);

        TextView tv = inflatedView.findViewById(R.id.header_title);
        tv.setTypeface(Fonts.mainTypeface);
        tv.setText(getString(R.string.download_str));
        int[] viewers = {R.id.header_action_navigation_back};
        for (int i = 0; i <= 0; i++) {
            ImageView iv = inflatedView.findViewById(viewers[i]);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(this);
        }


        // The search controls appear only when the start tab's type is not 0; otherwise
        // searchField stays null.
        if (tabTypes[tabType] != 0)
            setSearchButtonsVisible(true);


        // check whether the storage path is writable
        boolean writable = false;
        // Writability is tested by creating and then deleting a file named test under the stored
        // path. Any leftover copy is removed first, so the open below has to create the file
        // itself.
        String f = AppSettings.getInstance(this).getStoragePath() + "/test";
        File ft = new File(f);
        if (ft.exists())
            ft.delete();


        try {
            // Mode "rws" opens the file for reading and writing and creates it when absent. Any
            // exception here marks the path unwritable, and it is then cleared to an empty string.
            RandomAccessFile randomAccessFile = new RandomAccessFile(ft, "rws");
            randomAccessFile.close();

            if (ft.exists())
                ft.delete();

            writable = true;
        } catch (Exception e) {
            writable = false;
        }

        if (!writable)
            AppSettings.getInstance(this).setStoragePath("");


        pager = findViewById(R.id.tab_layout_view_pager);

        FragmentManager fm = getSupportFragmentManager();
        DownloadPagerAdapter pagerAdapter = new DownloadPagerAdapter(this, fm);
        pager.setAdapter(pagerAdapter);
        // A limit of 3 with only three pages keeps every tab's fragment alive, so the fragment
        // loops in onClick and handleBackPressed can reach all of them.
        pager.setOffscreenPageLimit(3);
        // Comes after setAdapter, since the pager has no pages to select before that.
        pager.setCurrentItem(tabType);

        SlidingTabLayout mSlidingTabLayout = findViewById(R.id.tab_layout_sliding_tabs);
        mSlidingTabLayout.setCustomTabView(R.layout.custom_tab);
        mSlidingTabLayout.setDistributeEvenly(true);

        mSlidingTabLayout.setCustomTabColorizer(new TabColorizer(this));
        mSlidingTabLayout.setViewPager(pager);
        mSlidingTabLayout.setOnPageChangeListener(new TabPageChangeListener(this));


        // Registered with the local manager; onDestroy must pass this same downloadReceiver object
        // to unregister it.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("sound_Download"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_action_navigation_back:
                finish();
                break;
            // Every LocalDownloadFragment is checked, but only while the current page's tab type
            // is 0. tabMode 1 counts selections in the local adapter, and any other mode counts
            // them in the server adapter. With at least one selected, requestType 3 and a confirm
            // dialog start the delete; with none, a toast says nothing is selected.
            case R.id.header_action_delete:
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragList = fm.getFragments();
                    if (fragList != null) {
                        int tabId = pager.getCurrentItem();
                        for (Fragment fragment : fragList) {
                            if (fragment != null)
                                if (fragment instanceof LocalDownloadFragment) {
                                    if (tabTypes[tabId] == 0) {
                                        LocalDownloadFragment fragmentLocal = (LocalDownloadFragment) fragment;
                                        if (fragmentLocal.tabMode == 1) {
                                            int selectItems = 0;
                                            boolean check;

                                            LocalDownloadAdapter mAdapterDownLocal = fragmentLocal.localAdapter;
                                            for (int i = 0; i < mAdapterDownLocal.selectedItems.length; i++)
                                                if (mAdapterDownLocal.selectedItems[i])
                                                    selectItems++;

                                            check = selectItems > 0;

                                            if (check) {
                                                fragmentLocal.requestType = 3;
                                                fragmentLocal.showConfirmDialog(fragmentLocal.getString(R.string.deleteQueue));
                                            } else {
                                                Toast.makeText(fragmentLocal.getContext(), fragmentLocal.getString(R.string.NoSelectItemForDelete), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            int selectItems = 0;
                                            boolean check;
                                            ServerSoundAdapter mAdapterServerSound = fragmentLocal.serverAdapter;
                                            for (int i = 0; i < mAdapterServerSound.selectedItems.length; i++)
                                                if (mAdapterServerSound.selectedItems[i])
                                                    selectItems++;

                                            check = selectItems > 0;


                                            if (check) {
                                                fragmentLocal.requestType = 3;
                                                fragmentLocal.showConfirmDialog(fragmentLocal.getString(R.string.deleteQueue));
                                            } else {
                                                Toast.makeText(fragmentLocal.getContext(), fragmentLocal.getString(R.string.NoSelectItemForDelete), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                        }
                    }
                }

                break;
            // Flips allSelected and copies it into every selection flag, so the first press
            // selects all and the next clears all; the list then redraws.
            case R.id.header_action_select_all_image:
                fm = getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragList = fm.getFragments();
                    if (fragList != null) {
                        int tabId = pager.getCurrentItem();
                        for (Fragment fragment : fragList) {
                            if (fragment != null)
                                if (fragment instanceof LocalDownloadFragment) {
                                    if (tabTypes[tabId] == 0) {
                                        LocalDownloadFragment fragmentLocal = (LocalDownloadFragment) fragment;
                                        if (fragmentLocal.tabMode == 1) {
                                            LocalDownloadAdapter localAdapter = fragmentLocal.localAdapter;
                                            localAdapter.allSelected = !localAdapter.allSelected;
                                            for (int i = 0; i < localAdapter.selectedItems.length; i++)
                                                localAdapter.selectedItems[i] = localAdapter.allSelected;

                                            localAdapter.listAdapter.notifyDataSetChanged();
                                        } else {
                                            ServerSoundAdapter serverAdapter = fragmentLocal.serverAdapter;
                                            serverAdapter.allSelected = !serverAdapter.allSelected;
                                            for (int i = 0; i < serverAdapter.selectedItems.length; i++)
                                                serverAdapter.selectedItems[i] = serverAdapter.allSelected;

                                            serverAdapter.listAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                        }
                    }
                }
                break;
            // Opens the bar only when it is hidden. It restores the text saved for the current tab
            // type, puts the caret at its end, focuses the field and asks for the soft keyboard,
            // then plays the enter animation.
            case R.id.header_action_search:
                View searchBar = inflatedView.findViewById(R.id.inSearchHeader);
                if (searchBar.getVisibility() != View.VISIBLE) {
                    searchBar.setVisibility(View.VISIBLE);
                    searchField.setText(searchTexts[tabTypes[tabType]]);
                    searchField.setSelection(searchTexts[tabTypes[tabType]].length());
                    searchField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
                    searchBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
                }
                break;
            case R.id.deleteSearch:
                hideSearchBar();break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    /**
     * Returns true when the activity may close.
     */
    public final boolean handleBackPressed(boolean pressBack) {
        boolean canFinish = true;

        FragmentManager fm = this.getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragList = fm.getFragments();
            if (fragList != null) {
                for (Fragment fragment : fragList) {
                    if (fragment != null) {
                        // Back mode: local select mode is left first, then server select mode, and
                        // canFinish becomes false so the press is used up. Otherwise the fragment
                        // handles back itself and canFinish becomes true. Each
                        // LocalDownloadFragment overwrites canFinish, so the last one in the list
                        // decides; with none, the result stays true.
                        if (pressBack) {
                            if (fragment instanceof LocalDownloadFragment) {
                                LocalDownloadFragment fragmentLocal = (LocalDownloadFragment) fragment;
                                if (fragmentLocal.localAdapter.inSelectMode) {
                                    fragmentLocal.localAdapter.exitSelectMode();
                                    canFinish = false;
                                } else if (fragmentLocal.serverAdapter.inSelectMode) {
                                    fragmentLocal.serverAdapter.exitSelectMode();
                                    canFinish = false;
                                } else {
                                    fragmentLocal.handleBack();
                                    canFinish = true;
                                }
                            }
                        } else {
                            // Refresh mode touches only fragments of the current tab type. An
                            // AllDownloadFragment redraws when its downloadType matches. A
                            // LocalDownloadFragment, for type 0, reloads the local list once it is
                            // ready, reloads the server list when its itemList exists, and then
                            // refreshes.
                            if (fragment instanceof AllDownloadFragment) {
                                AllDownloadFragment fragmentAllDownload = (AllDownloadFragment) fragment;
                                if (fragmentAllDownload.downloadType == tabTypes[tabType])
                                    fragmentAllDownload.listAdapter.notifyDataSetChanged();
                            } else {
                                if (fragment instanceof LocalDownloadFragment) {
                                    LocalDownloadFragment fragmentLocal = (LocalDownloadFragment) fragment;
                                    if (tabTypes[tabType] == 0) {
                                        if (fragmentLocal.localAdapter.isListReady())
                                            fragmentLocal.localAdapter.reloadList();
                                        if (fragmentLocal.serverAdapter.itemList != null)
                                            fragmentLocal.serverAdapter.reloadList();
                                        fragmentLocal.refreshList();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return canFinish;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when no fragment used up the press.
        if (handleBackPressed(true))
            super.onBackPressed();
    }

    /**
     * Shows or hides the delete and select-all buttons together; GONE rather than INVISIBLE frees
     * their space. The click listener is set on every call, replacing any earlier one.
     */
    public final void setDeleteButtonsVisible(boolean visible) {
        int[] viewers = {R.id.header_action_delete, R.id.header_action_select_all_image};
        for (int i = 0; i < 2; i++) {
            ImageView iv = inflatedView.findViewById(viewers[i]);
            if(visible)
                iv.setVisibility(View.VISIBLE);
            else
                iv.setVisibility(View.GONE);
            iv.setOnClickListener(this);
        }
    }


    /**
     * Shows or hides the search icon, the clear button and the header search action together. When
     * showing them, it also looks up searchField and attaches searchWatcher. It always ends by
     * hiding the bar, so the controls appear with the bar closed.
     */
    public final void setSearchButtonsVisible(boolean visible) {
        int[] viewers = {R.id.ivSearch, R.id.deleteSearch, R.id.header_action_search};
        for (int i = 0; i < 3; i++) {
            ImageView iv = inflatedView.findViewById(viewers[i]);
            if(visible)
                iv.setVisibility(View.VISIBLE);
            else
                iv.setVisibility(View.GONE);
            iv.setOnClickListener(this);
        }

        if(visible) {
            searchField = inflatedView.findViewById(R.id.edtSearch);
            searchField.setTypeface(Fonts.mainTypeface);
            searchField.addTextChangedListener(searchWatcher);
        }

        hideSearchBar();
    }

    /**
     * Field initializers run at construction, before onCreate, so this watcher already exists when
     * setSearchButtonsVisible attaches it.
     */
    private TextWatcher searchWatcher = new SearchTextWatcher(this);

    /**
     * Does nothing when the bar is already hidden. Otherwise it hides the bar, plays the exit
     * animation and closes the keyboard tied to searchField.
     */
    private void hideSearchBar() {
        View searchBar = inflatedView.findViewById(R.id.inSearchHeader);
        if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            searchBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_out));
            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
    }

}
