/*
 * Hosts a ViewPager2 with tabs titled from R.array.zekrTabItems, under a header with a back
 * button. onCreate picks the starting page from the ZEKR_PAGE argument. onCreateView builds the
 * view once and sets up the header, pager and tabs in that order, because the tab helper needs the
 * pager and its adapter. onResumeOfYourFragment and onExitOfYourFragment attach and detach the
 * pager adapter and restore the starting page on reattach.
 */
package com.prilavel.zekrShomar.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.zekrShomar.adapter.ZekrPagerAdaper;

import f7.SlidingTabHelper;

public class BaseZekrFragment extends BaseFragment implements View.OnClickListener {
    public static final String ZEKR_PAGE = "zekrPage";
    /**
     * Used as pager positions by setCurrentItem.
     */
    public static final int ARCHIVE_LIST = 0;
    public static final int ZEKR_LIST = 1;

    /**
     * Read in onCreate and reapplied each time the adapter is set.
     */
    private int currentPage;


    private ViewPager2 pager;
    private ZekrPagerAdaper pagerAdapter;
    private String[] tabTitles;


    public static Fragment newInstance(int pageType) {
        Bundle b = new Bundle();
        b.putInt(ZEKR_PAGE, pageType);
        Fragment frag = new BaseZekrFragment();
        frag.setArguments(b);
        return frag;
    }


    public static Fragment newInstance() {
        return new BaseZekrFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (currView == null) {
            setLayoutView(R.layout.fragment_base_zekr, inflater, container);
            init();
            setupView();
        }

        return currView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the pager starts on ZEKR_LIST. If arguments exist but lack ZEKR_PAGE,
        // getInt returns 0, so the start page becomes ARCHIVE_LIST.
        currentPage = ZEKR_LIST;
        if (getArguments() != null) {
            currentPage = getArguments().getInt(ZEKR_PAGE);
        }

    }


    private void init() {
        // Must run before prepareViewPager, which hands tabTitles to the pager adapter.
        tabTitles = getResources().getStringArray(R.array.zekrTabItems);
    }


    /**
     * The order matters: prepareSlidingTabLayout reads pager and pagerAdapter, which
     * prepareViewPager assigns.
     */
    private void setupView() {
        initHeader();
        prepareViewPager();
        prepareSlidingTabLayout();

    }

    private void initHeader() {
        TextView headerTitle = currView.findViewById(R.id.header_title);
        headerTitle.setText(R.string.zekr_list);

        int[] clickEvent = new int[]{
                R.id.header_action_navigation_back
        };

        FontIconTextView fontIconTextView;
        for (int resId : clickEvent) {
            fontIconTextView = currView.findViewById(resId);
            fontIconTextView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_action_navigation_back:
                getActivity().onBackPressed();
                break;
        }

    }


    private void prepareViewPager() {
        pager = currView.findViewById(R.id.vpPagerChild);
        pagerAdapter = new ZekrPagerAdaper(getActivity(), tabTitles);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        pager.setAdapter(pagerAdapter);

        setCurrentItem(currentPage);

    }

    private void setCurrentItem(int position) {
        // Passing false jumps to the page without the smooth-scroll animation.
        pager.setCurrentItem(position, false);
    }

    private void prepareSlidingTabLayout() {
        TabLayout slidingTabLayout = currView.findViewById(R.id.sliding_tabs);
        SlidingTabHelper tabHelper = new SlidingTabHelper(mContext, pager, slidingTabLayout);
        // Tab titles come from the adapter, not from tabTitles directly.
        tabHelper.pageTitles = pagerAdapter.getPageTitles();
        tabHelper.tabLayoutId = R.layout.custom_tab;
        tabHelper.setupTabs();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Does nothing before onCreateView has created the pager. Otherwise it re-sets the same
     * adapter and returns to the starting page.
     */
    public void onResumeOfYourFragment() {
        if (pager != null) {
            pager.setAdapter(pagerAdapter);
            setCurrentItem(currentPage);
        }
    }


    public void onExitOfYourFragment() {
        if (pager != null) {
            // Detaching the adapter leaves the pager empty until onResumeOfYourFragment sets it
            // again.
            pager.setAdapter(null);
        }
    }

}
