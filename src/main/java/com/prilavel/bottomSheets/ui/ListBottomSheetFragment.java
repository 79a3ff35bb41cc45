/*
 * Shows a bottom sheet listing ListBottomSheetModel.listOfItems, with an optional title. The base
 * class is expected to call getBindView, which inflates the binding, and then setupView, which
 * fills the title and the list. onDestroyView drops the binding, so getBinding fails outside that
 * window. Row clicks go from ListBottomSheetAdapter to an ActionLambda built with this fragment.
 */
package com.prilavel.bottomSheets.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.BottomSheetListBinding;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;
import com.prilavel.base.mvvm.BaseMVVMBottomSheet;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.bottomSheets.data.model.ListBottomSheetItemsModel;

import bottomsheet.model.ListBottomSheetModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import okio.UiHelpers;

public class ListBottomSheetFragment extends BaseMVVMBottomSheet {

    final ListBottomSheetModel model;
    private BottomSheetListBinding _binding;

    public ListBottomSheetFragment(ListBottomSheetModel listBottomSheetModel) {
        super();
        Intrinsics.checkNotNullParameter(listBottomSheetModel, "model");
        this.model = listBottomSheetModel;
    }

    private final ArrayList<ListBottomSheetItemsModel> convertItemsToListBottomSheetModel() {
        // Every row gets id -1, so two rows with the same name are equal models.
        int bottomId = -1;

        ArrayList<ListBottomSheetItemsModel> items = new ArrayList<>();

        Iterable<String> source = model.listOfItems;
        Collection<String> destination = new ArrayList<>();

        for (Object o : source) {

            String it = (String) o;
            ListBottomSheetItemsModel element = new ListBottomSheetItemsModel(bottomId, it);

            if (items.add(element)) {
                destination.add(it);
            }
        }

        return items;
    }

    private final BottomSheetListBinding getBinding() {
        final BottomSheetListBinding bottomSheetListBinding = this._binding;
        // Throws if called before getBindView or after onDestroyView, when _binding is null.
        Intrinsics.checkNotNull(bottomSheetListBinding);
        return bottomSheetListBinding;
    }

    private final void setupRecyclerView() {
        final RecyclerView rvListOfItems = getBinding().rvListOfItems;
        final ArrayList<ListBottomSheetItemsModel> list = this.convertItemsToListBottomSheetModel();
        rvListOfItems.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // The model's selected names, preselected position and icons go straight to the adapter,
        // so an empty icon list means radio mode.
        ListBottomSheetAdapter adapter = new ListBottomSheetAdapter(list, this.model.selectedItems, this.model.position, this.model.listOfItemIcons, new ActionLambda(0, this));
        rvListOfItems.setAdapter(adapter);
    }

    private final void setupTitle() {
        // An empty title hides the title view instead of showing blank text.
        if (this.model.title.length() > 0) {
            getBinding().tvTitle.setText(this.model.title);
        } else {
            final IranSansMediumTextView tvTitle = getBinding().tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            UiHelpers.hide(tvTitle);
        }
    }

    public ViewBinding getBindView() {
        // Must run before setupView, because the setup methods read the binding this stores.
        this._binding = BottomSheetListBinding.inflate(this.getLayoutInflater());
        return this.getBinding();
    }

    @Override
    public BaseViewModel getViewModel() {
        // This sheet has no view model.
        return null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        this._binding = null;
    }

    public void setupView() {
        setupTitle();
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_sheet_list;
    }
}
