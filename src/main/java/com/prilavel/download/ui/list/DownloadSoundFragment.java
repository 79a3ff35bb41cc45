/*
 * Shows a searchable list of download entries, either the zalvolio list (type 2) or the doa list,
 * chosen by the dl_type argument that newInstance sets. onCreate reads the type, and onCreateView
 * loads repository data with an empty search before building the adapter, because the adapter
 * needs the array. Searches, resumes and refreshAdapter all re-query the repository and push the
 * new array into the adapter. Row clicks come back through DoaListener: download clicks open
 * SelectSureActivity, either directly or after a confirm dialog, and title clicks open DoaActivity
 * for doa entries.
 */
package com.prilavel.download.ui.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppSettings;
import app.doa.DoaListener;
import app.fcm.DownloadConfirmDialog;
import app.sound2.SoundIconMap;
import permission.SdPermissionListener;
import keyboard.KeyboardManager;
import app.update.UpdateState;

import com.hbb20.SearchTextWatcher;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.download.ui.activity.SelectSureActivity;

import storage.ZalvolioRepository;

import com.prilavel.babonnaeim.R;
public class DownloadSoundFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, SdPermissionListener, DoaListener {
    private static final String DATA = "data";
    private static final String EMPTY_SEARCH = "";
    /**
     * Minimum length for a search started from the keyboard's search action.
     */
    private static final int MIN_SEARCH_CHAR = 3;
    private RecyclerView recyclerView;
    private EditText searchEt;
    private TextView searchClearTv;
    private ZalvolioRepository repository;
    private UpdateState[] structDLInfo;
    private DownloadSoundAdapter adapter;
    /**
     * Mode from the last OnDownloadClick, kept so that onSdPermissionGranted, which gets only the
     * index, can start the same download.
     */
    private int pageMode;
    private int typeOfDownload;
    /**
     * Last search term, reused when the list reloads on resume or through refreshAdapter.
     */
    private String searchText = EMPTY_SEARCH;
    private KeyboardManager keyBoardManager;
    /**
     * True only between setup in onCreateView and the next onResume, which it tells to skip the
     * reload.
     */
    private boolean isRecyclerViewInitialized = false;

    private void findView() {
        recyclerView = currView.findViewById(R.id.fragment_download_sound_rv);
        searchEt = currView.findViewById(R.id.download_search_et);
        searchClearTv = currView.findViewById(R.id.tv_clear_search);
    }

    private void getBundle() {
        if (getArguments() != null) {
            // A missing key defaults to 2; with no arguments at all the type stays 0, which takes
            // every non-2 branch but does not open the doa page.
            typeOfDownload = getArguments().getInt("dl_type", 2);
        }
    }

    private void getDataList(String searchTerm) {
        // type 2 is the zalvolio list, the other type is the doa list
        if (typeOfDownload == 2)
            structDLInfo = repository.searchMaddahs(searchTerm);
        else
            structDLInfo = repository.searchDoas(searchTerm);
    }

    public static DownloadSoundFragment newInstance(int downloadType) {
        DownloadSoundFragment fragment = new DownloadSoundFragment();
        Bundle bundle = setBundle(downloadType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initObject() {
        repository = new ZalvolioRepository(mContext);
        keyBoardManager = new KeyboardManager(mContext);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // structDLInfo must already be loaded by setUpData, since the adapter holds this array
        // until updateList replaces it.
        adapter = new DownloadSoundAdapter(mContext, this, typeOfDownload, structDLInfo);
        recyclerView.setAdapter(adapter);
        recyclerView.requestFocus();

        isRecyclerViewInitialized = true;
    }

    /**
     * Needs the adapter, so it works only after onCreateView; the term is stored before querying
     * so that later reloads repeat it.
     */
    public void search(String searchTerm) {
        if (searchTerm.isEmpty()) {
            searchClearTv.setVisibility(View.GONE);
        } else {
            searchClearTv.setVisibility(View.VISIBLE);
        }
        searchText = searchTerm;
        getDataList(searchTerm);
        adapter.updateList(structDLInfo);
    }

    private TextWatcher searchTextWatcher() {
        return new SearchTextWatcher(4, this);
    }

    private static Bundle setBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("dl_type", type);
        return bundle;
    }

    private void setUpData() {
        initObject();
        getDataList(EMPTY_SEARCH);
    }

    private void setUpView() {
        findView();
        initRecyclerView();
        initiateHeader();
        setUserActions();
    }

    private void setUserActions() {
        searchClearTv.setOnClickListener(this);
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(searchTextWatcher());
    }

    @Override
    public void OnDownloadClick(int index, int pageMode) {
        // Stored before branching because the dialog path reaches onSdPermissionGranted with the
        // index alone.
        this.pageMode = pageMode;
        // When the setting is on, the download screen opens at once; otherwise the confirm dialog
        // gets the index and this fragment.
        if (AppSettings.enabled)
            manageDownload(index, pageMode);
        else {
            new DownloadConfirmDialog(mContext, this).show(index);
        }
    }

    @Override
    public void OnShowDoaPage(int position) {
        manageGotoPageDoa(position);
    }

    public int getType() {
        return typeOfDownload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_action_navigation_back:
                // The keyboard is hidden before going back so it does not stay open on the
                // previous screen.
                keyBoardManager.hideKeyboard(searchEt);
                requireActivity().onBackPressed();
                break;

            case R.id.tv_clear_search:
                // Only empties the field; the clear button's visibility changes only when search
                // runs.
                searchEt.setText(EMPTY_SEARCH);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        setLayoutView(R.layout.fragment_download_sound, inflater, container);
        setUpData();
        setUpView();
        return currView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String searchTerm = v.getText().toString();
        // Only the search action with at least 3 characters searches; any other action or shorter
        // text shows the hint toast. For example, "ab" with search shows the toast, and so does
        // "abc" with a done action. Returning false leaves the event to default handling.
        if (searchTerm.length() >= MIN_SEARCH_CHAR && actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(searchTerm);
            return true;
        } else {
            com.bumptech.glide.ToastPermissionUtils.shortToast(mContext, mContext.getString(R.string.search_min_chars)).show();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the list when coming back, skipping the first resume right after setup.
        if (!isRecyclerViewInitialized) {
            // A recreated view sets the flag again in initRecyclerView, so each new view skips
            // exactly one resume.
            search(searchText);
        } else {
            isRecyclerViewInitialized = false;
        }
    }

    @Override
    public void onSdPermissionGranted(int index) {
        // Uses the mode stored by the last OnDownloadClick.
        manageDownload(index, this.pageMode);
    }

    public void refreshAdapter() {
        // Same reload as search, but leaves the clear button and the stored term unchanged.
        getDataList(searchText);
        adapter.updateList(structDLInfo);
    }

    public static int getZalvolioImageID(int id) {
        Integer res = (Integer) SoundIconMap.iconResources.get(id);
        // Ids missing from the map fall back to R.drawable.m1; the cast expects the map's values
        // to be Integer.
        return (res != null) ? res : R.drawable.m1;
    }

    private void initiateHeader() {
        TextView tvTitle = currView.findViewById(R.id.header_title);
        if (typeOfDownload == 2)
            tvTitle.setText(getString(R.string.download_reader_list_title));
        else
            tvTitle.setText(getString(R.string.download_doa_list_title));

        FontIconTextView imgBack = currView.findViewById(R.id.header_action_navigation_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);
    }

    private void manageDownload(int index, int pageMode) {
        // Errors are printed and swallowed, so a detached fragment, where requireActivity throws,
        // or an entry with an empty ids array simply opens nothing.
        try {
            Intent intent = new Intent(requireActivity(), SelectSureActivity.class);
            intent.putExtra("dl_type", typeOfDownload);
            intent.putExtra("idContent", structDLInfo[index].ids[0]);
            intent.putExtra("pageMode", pageMode);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void manageGotoPageDoa(int index) {
        // only the doa list (type 1) opens the doa page
        if (typeOfDownload == 1) {
            // Entries with no ids are ignored, since the first id selects the page.
            if (structDLInfo[index].ids.length > 0) {
                int idContent = structDLInfo[index].ids[0];
                // DoaActivity gets one-element arrays holding the page looked up for that id and
                // the entry's name, with currIndex 0 pointing at that single element.
                int[] arrayIndex = new int[]{repository.database.getTextPageForSoundPage(idContent)};
                String[] nameIndex = new String[]{structDLInfo[index].message};
                Intent intent = new Intent(getActivity(), DoaActivity.class);
                intent.putExtra("currIndex", 0);
                intent.putExtra("arrayIndex", arrayIndex);
                intent.putExtra("nameIndex", nameIndex);
                startActivity(intent);
            }
        }
    }
}
