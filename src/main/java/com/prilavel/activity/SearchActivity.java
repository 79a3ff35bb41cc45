/*
 * Runs a text search and lists its hits: the three checkbox flags in searchIn pick which of Arabic
 * text, Farsi text and titles to search, and the trimmed query from the edit box goes to a new
 * SearchEngine. A query with a space first shows a b_2 option dialog whose choice picks the
 * engine's method number, while a single word goes straight in with method 3. The engine reports
 * back through the callbacks at the end, which open and update a c_2 progress dialog and then call
 * showResult, turning the result rows into groups for an expandable list. Tapping a child opens
 * DoaActivity, so titlesMainCategory must be loaded in onCreate before any result is shown.
 */
package com.prilavel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.search.SearchEngine;

import java.util.ArrayList;
import java.util.List;

import q5.b_2;

import w7.c_2;

import x7.d_2;

public class SearchActivity extends BaseActivity implements View.OnClickListener, b_2.a_2, d_2.a_2, c_2.a_2, SearchEngine.a_2
{
    /**
     * These constants index both searchIn and the rows of SearchEngine.getResult(), and one of
     * them is sent to DoaActivity as searchMode.
     */
    public static final int SearchInArabic = 0;
    public static final int SearchInFarsi = 1;
    public static final int SearchInTitles = 2;
    /**
     * Intent extra key whose int value picks which searchIn flag starts checked; if the key is
     * absent the value is 2, which checks titles.
     */
    public static final String Default_Search = "defItem";
    private String[] titlesMainCategory;
    /**
     * One flag per search kind, indexed by the constants above; the checkbox ids in initItems and
     * the group labels in prepareResource use the same order.
     */
    private boolean[] searchIn = new boolean[3];
    private SearchEngine searchSrv;
    private c_2 seekBarSearchResult;
    private EditText editText;
    private SearchActivity thisClass = this;
    private String searchText;
    /**
     * Maps a list group position to its search kind, so with only Farsi and titles checked it is
     * {1, 2} and group 0 means Farsi.
     */
    private int[] searchInRes;
    private List<w7.a_2> mGroupCollection;
    private ExpandableListView mExpandableListView;
    /**
     * openDoaActivity sets searchMode and indexItem, and GetPage and GetPos then read the result
     * through them.
     */
    private int searchMode;
    private int indexItem;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.search_layout, "View_Search");

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
        {
            // The value indexes searchIn directly, so only 0 to 2 are valid.
            int defSearch = bundle.getInt(Default_Search, 2);
            // Without extras every flag stays false, and the user must check a box before
            // initSearch will search.
            searchIn[defSearch] = true;
        }

        initHeader();

        initItems();

        thisClass = this;
        // prepareResource and getTitleNameItem index into these titles, so they must be loaded
        // before a search can finish.
        getTitlesMainCategory();

    }

    // -----------------------------------------------------------------
    // ---------------------- Initialize Items -------------------------
    // -----------------------------------------------------------------
    private void initHeader()
    {
        TextView titr = currView.findViewById(R.id.header_title);
        titr.setText(getString(R.string.search_title));

        int[] backId = {R.id.header_action_navigation_back};
        for (int id : backId) {
            FontIconTextView header_intent_back1 = currView.findViewById(id);
            header_intent_back1.setVisibility(View.VISIBLE);
            header_intent_back1.setOnClickListener(this);
        }
    }

    private void initItems()
    {
        View searchBox = currView.findViewById(R.id.searchBox);
        FontIconTextView iconSearch = searchBox.findViewById(R.id.ivSearch);
        iconSearch.setOnClickListener(this);

        FontIconTextView RemoveText = searchBox.findViewById(R.id.deleteSearch);
        RemoveText.setVisibility(View.GONE);

        editText = searchBox.findViewById(R.id.edtSearch);

        // Because the ids follow the constant order, checkbox i shows searchIn[i].
        int[] cbId = {R.id.cbArabic, R.id.cbFarsi, R.id.cbTitles};
        for (int i = 0; i < cbId.length; i++)
        {
            CheckedTextView cbIden = currView.findViewById(cbId[i]);
            cbIden.setOnClickListener(this);
            String text = cbIden.getText() + "";
            cbIden.setText("  " + text);
            cbIden.setChecked(searchIn[i]);
        }

        // The keyboard search action takes the same path as the search icon, and returning true
        // consumes the event.
        editText.setOnEditorActionListener((textView, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                initSearch();
                return true;
            }
            return false;
        });

    }

    private void initPage()
    {
        mExpandableListView = findViewById(R.id.expandableListView);
        // mGroupCollection is filled by prepareResource just before initPage runs.
        d_2 adapter = new d_2(this, mExpandableListView, mGroupCollection, 1);
        adapter.n = currView;
        adapter.g = this;
        mExpandableListView.setAdapter(adapter);
        mExpandableListView.setOnChildClickListener((ExpandableListView parent, View childView, int groupPos, int childPos, long id) ->
        {
            openDoaActivity(groupPos, childPos);
            return false;
        });

        mExpandableListView.setOnGroupClickListener(g4.c_2.b);

        // searchInRes has one entry per group in mGroupCollection, so this expands every group.
        for (int i = 0; i < searchInRes.length; i++)
            mExpandableListView.expandGroup(i);
    }

    // -----------------------------------------------------------------
    // ---------------------- Main Operation ---------------------------
    // -----------------------------------------------------------------
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.header_action_navigation_back:
                finish();
                break;

            case R.id.ivSearch:
                initSearch();
                break;

            case R.id.cbArabic:
                // The flag and the checkbox are flipped together so they stay in step.
                searchIn[SearchInArabic] = !searchIn[SearchInArabic];
                ((CheckedTextView) v).toggle();
                break;

            case R.id.cbFarsi:
                searchIn[SearchInFarsi] = !searchIn[SearchInFarsi];
                ((CheckedTextView) v).toggle();
                break;

            case R.id.cbTitles:
                searchIn[SearchInTitles] = !searchIn[SearchInTitles];
                ((CheckedTextView) v).toggle();
                break;
        }
    }

    private void initSearch()
    {
        // Trimming makes a whitespace-only query count as empty.
        searchText = editText.getText().toString().trim();
        if (searchText.length() > 0)
        {
            if (!searchIn[SearchInArabic] && !searchIn[SearchInFarsi] && !searchIn[SearchInTitles])
            {
                int textId = R.string.NotSelectSubjectSearchValueError;
                String msg = getResources().getString(textId);
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            } else
            {
                // For a multi-word query the search type comes from the dialog, and its choice
                // returns through selectOptionConfirmPressed.
                if (searchText.contains(" "))
                {
                    String[] options = getResources().getStringArray(R.array.search_types);

                    b_2 dialog = new b_2(thisClass);
                    dialog.i = this;
                    dialog.k = options;
                    dialog.o = 0;
                    dialog.m = getString(R.string.search_title);
                    dialog.c();

                } else
                    initSearchEngine(3);
            }
        } else
        {
            int textId = R.string.EmptySearchValueError;
            String msg = getResources().getString(textId);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    private void initSearchEngine(int searchMethode)
    {
        // selectOptionConfirmPressed also reaches this method, and searching only starts while at
        // least one kind is checked.
        if (searchIn[SearchInArabic] || searchIn[SearchInFarsi] || searchIn[SearchInTitles])
        {
            // Each search builds a new engine and registers it as a lifecycle observer of this
            // activity.
            searchSrv = new SearchEngine(this, this);
            getLifecycle().addObserver(searchSrv);
            searchSrv.prepare(searchText, searchMethode, searchIn, titlesMainCategory);
            searchSrv.prepareSearch();
        }
    }

    private void prepareResource()
    {
        // Each row belongs to one search kind and holds pairs of page and position; on null the
        // method returns and the old list data stays.
        int[][] POS_COLLECTION = searchSrv.getResult();
        if (POS_COLLECTION == null)
            return;

        mGroupCollection = new ArrayList<>();

        int[] searchSubjectTab =
                {
                        R.string.ArabicTextSearch, R.string.FarsiTextSearch, R.string.TitlesTextSearch
                };

        //search types in search result
        int j = 0;
        // Counts the checked kinds to size searchInRes.
        for (boolean aSearchIn : searchIn)
            if (aSearchIn)
                j++;

        searchInRes = new int[j];
        j = 0;
        // Each case stores i itself, so searchInRes lists the checked indices in ascending order.
        for (int i = 0; i < searchIn.length; i++)
            if (searchIn[i])
            {
                switch (i)
                {
                    case SearchInArabic:
                        searchInRes[j++] = SearchActivity.SearchInArabic;
                        break;

                    case SearchInFarsi:
                        searchInRes[j++] = SearchActivity.SearchInFarsi;
                        break;

                    case SearchInTitles:
                        searchInRes[j++] = SearchActivity.SearchInTitles;
                        break;
                }
            }

        //initialize result of search
        for (int i = 0; i < searchIn.length; i++)
        {
            if (searchIn[i])
            {
                w7.a_2 group = new w7.a_2();
                w7.a_2.a_3 child;

                String titleGroup = getString(searchSubjectTab[i]);
                group.a = titleGroup;
                mGroupCollection.add(group);
                // Each row holds length / 2 pairs, so a row {5, 120, 7, 3} gives two children
                // titled titlesMainCategory[4] and titlesMainCategory[6].
                for (int index = 0; index < POS_COLLECTION[i].length / 2; index++)
                {
                    child = group.new a_3();
                    // Page numbers start at 1, hence the minus one.
                    child.a = titlesMainCategory[POS_COLLECTION[i][index * 2] - 1];
                    child.b = POS_COLLECTION[i][index * 2];
                    group.b.add(child);
                }
            }
        }
    }

    // -----------------------------------------------------------------
    // ----------------------- Show Result -----------------------------
    // -----------------------------------------------------------------
    private void showProgressBar()
    {
        // The old dialog reference is dropped and a new c_2 is built and shown for each search.
        seekBarSearchResult = null;
        seekBarSearchResult = new c_2(this);
        seekBarSearchResult.l = this;
        seekBarSearchResult.i = " ";
        seekBarSearchResult.c();
    }

    @Override
    public void refreshView()
    {
        if (mExpandableListView != null)
        {
            ((d_2) mExpandableListView.getExpandableListAdapter())
                    .notifyDataSetChanged();
        }
    }

    public void showResult()
    {
        prepareResource();
        initPage();
    }

    public int GetPage()
    {
        // The even slot of the chosen pair holds the page number.
        return searchSrv.getResult()[searchMode][indexItem * 2];
    }

    public int GetPos()
    {
        // The odd slot holds the position inside that page.
        return searchSrv.getResult()[searchMode][indexItem * 2 + 1];
    }

    private String[] getWordSearch()
    {
        return searchSrv.getSearchWord();
    }

    public String getTitleNameItem()
    {
        return titlesMainCategory[GetPage() - 1];
    }

    public void cancelDialog()
    {
        // This needs a progress dialog, so it works only after showProgressBar has run.
        seekBarSearchResult.b();
        seekBarSearchResult = null;
    }

    private void cancelSearch()
    {
        searchSrv.cancelTask();
    }

    // -----------------------------------------------------------------
    // ---------------------- Open Activities --------------------------
    // -----------------------------------------------------------------
    @Override
    public void openDoaActivity(int classfication, int group)
    {
        // The group position becomes a search kind through searchInRes, and the child position
        // picks the pair within that row.
        searchMode = searchInRes[classfication];
        indexItem = group;

        Intent intent = new Intent(this, DoaActivity.class);
        int[] arrayIndex = {GetPage()};
        String[] nameIndex = {getTitleNameItem()};
        intent.putExtra("arrayIndex", arrayIndex);
        intent.putExtra("nameIndex", nameIndex);

        // Title hits open without the search extras, while text hits also pass the mode, the
        // searched words and the match position as remindpoint.
        if (searchMode != SearchInTitles)
        {
            intent.putExtra("isSearch", true);
            intent.putExtra("searchMode", searchMode);
            intent.putExtra("searchWord", getWordSearch());
            intent.putExtra("remindpoint", GetPos());
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // -----------------------------------------------------------------
    // ----------------------- Dialog ListenerS ------------------------
    // -----------------------------------------------------------------
    @Override
    public void selectOptionBackPressed()
    {

    }

    @Override
    public void selectOptionConfirmPressed(int selectItem)
    {
        int searchMethode;
        // Maps the dialog option to the engine's method number: option 0 gives 3, the same as a
        // single-word search, 1 gives 1, 2 gives 2, and any other gives 0.
        switch (selectItem)
        {
            case 0:
                searchMethode = 3;
                break;

            case 1:
                searchMethode = 1;
                break;

            case 2:
                searchMethode = 2;
                break;

            default:
                searchMethode = 0;
                break;
        }

        initSearchEngine(searchMethode);
    }

    @Override
    public void onCancelDialog()
    {
        cancelDialog();
    }

    @Override
    public void onShowProgressBar()
    {
        showProgressBar();
    }

    @Override
    public void onUpdateProgress(int progress, int max)
    {
        // Relies on onShowProgressBar having created seekBarSearchResult first.
        seekBarSearchResult.d(progress, max);
    }

    @Override
    public void cancelSearchPress()
    {
        cancelSearch();
    }

    @Override
    public void onShowSearchResult()
    {
        showResult();
    }

    private void getTitlesMainCategory()
    {
        // The bounds come from DratalorActivity.MinMaxMainDratalor, and the array is indexed by
        // page number minus one.
        titlesMainCategory = g5.b_2.d().f(
                DratalorActivity.MinMaxMainDratalor[0],
                DratalorActivity.MinMaxMainDratalor[1]);
    }
}// End Class
