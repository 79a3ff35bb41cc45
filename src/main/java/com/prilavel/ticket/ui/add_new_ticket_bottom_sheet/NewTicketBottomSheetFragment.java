/*
 * Bottom sheet that shows a title and a vertical list of ticket types. Setup assumes getBindView
 * ran first, because setupView reads the binding it created. The adapter receives the items, the
 * current selection and an ActionLambda bound to this fragment, while the caller's onItemSelected
 * callback stays available through its getter. The binding lives from getBindView until
 * onDestroyView clears it.
 */
package com.prilavel.ticket.ui.add_new_ticket_bottom_sheet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.BottomSheetListBinding;
import com.prilavel.base.mvvm.BaseMVVMBottomSheet;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.bottomSheets.ui.ActionLambda;
import com.prilavel.ticket.data.models.TicketTypeModel;
import com.prilavel.ticket.ui.add_new_ticket_bottom_sheet.adapter.NewTicketBottomSheetAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NewTicketBottomSheetFragment extends BaseMVVMBottomSheet {
    private BottomSheetListBinding _binding;
    private final int currentSelectedItem;
    private final List<TicketTypeModel> listOfItems;
    private final Function1 onItemSelected;
    private final String title;

    public NewTicketBottomSheetFragment(List<TicketTypeModel> listOfItems, String title, Function1 onItemSelected, int currentSelectedItem) {
        this.listOfItems = listOfItems;
        this.title = title;
        this.onItemSelected = onItemSelected;
        this.currentSelectedItem = currentSelectedItem;
    }

    /**
     * Returns null before getBindView and after onDestroyView, so it is only usable while the view
     * exists.
     */
    private final BottomSheetListBinding getBinding() {
        return this._binding;
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().rvListOfItems;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new NewTicketBottomSheetAdapter(this.listOfItems, (Function1) new ActionLambda(8, this), this.currentSelectedItem));
    }

    private final void setupTitle() {
        getBinding().tvTitle.setText(this.title);
    }

    @Override
    public ViewBinding getBindView() {
        this._binding = BottomSheetListBinding.inflate(getLayoutInflater());
        return getBinding();
    }

    public final Function1 getOnItemSelected() {
        return this.onItemSelected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_sheet_list;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * This sheet has no view model and returns null.
     */
    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself may live on.
        this._binding = null;
    }

    @Override
    public void setupView() {
        setupTitle();
        setupRecyclerView();
    }
}
