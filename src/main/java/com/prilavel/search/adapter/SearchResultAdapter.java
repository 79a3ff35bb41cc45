package com.prilavel.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import kotlin.Pair;
import okio.UiHelpers;
import searchmodel.DoaItem;
import searchmodel.SearchCategory;
import searchmodel.SearchItem;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The list is flat: each category row (view type 0) is followed by its child rows (view type 1).
 * Expanding and collapsing edit this list in place and then rebind everything.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SearchItem> searchResults;
    private ArrayList<Boolean> showPreviewItems;
    private final Pair previewAndFullDataListPair;
    private final Function1 onMoreClick;
    private final Function1 onChildClick;

    public SearchResultAdapter(Pair previewAndFullDataListPair,
                               Function1 onChildClick,
                               Function1 onMoreClick) {
        this.searchResults = new ArrayList<>();
        this.previewAndFullDataListPair = previewAndFullDataListPair;
        this.onChildClick = onChildClick;
        this.onMoreClick = onMoreClick;
        // There are three flags, all true, read by category index. An index outside 0..2 throws.
        this.showPreviewItems = new ArrayList<>(java.util.Arrays.asList(new Boolean[]{true, true, true}));
        // searchResults is the same list object as previewAndFullDataListPair.getSecond(), so expanding and
        // collapsing also change that list. Full child rows come from the a list.
        searchResults = (ArrayList<SearchItem>) previewAndFullDataListPair.getSecond();
    }

    /**
     * Expands a parent category by adding its full set of child items
     * after the clicked parent row.
     *
     * @param searchCategory category row that was clicked
     * @param position       clicked parent position in {@code searchResults}
     */
    private void addExpandableList(SearchCategory searchCategory, int position) {
        List<SearchItem> filteredList = new ArrayList<>();
        for (Object item : (Iterable<?>) previewAndFullDataListPair.getFirst()) {
            SearchItem searchItem = (SearchItem) item;
            // include all child items for this parent category
            if (searchItem.getViewType() == 1
                    && ((DoaItem) searchItem).category == searchCategory.index) {
                filteredList.add(searchItem);
            }
        }
        // Example: parent at position 4 with three matches puts them at 5, 6 and 7, and shifts
        // every later row down by 3.
        searchResults.addAll(position + 1, filteredList);
    }

    public static void dispatchChildClick(SearchResultAdapter adapter, DoaItem result, View view) {
        adapter.onChildClick.invoke(result);
    }

    public static void dispatchMoreClick(SearchResultAdapter adapter, DoaItem result, View view) {
        adapter.onMoreClick.invoke(result);
    }

    /**
     * Binds child view data and wires click listeners for child/see-more actions.
     *
     * @param childHolder child view holder
     * @param result      child model bound to this row
     */
    private void bindChildViewHolder(ChildViewHolder childHolder, DoaItem result) {
        TextView childTV = childHolder.getChildTV();
        if (childTV != null)
            childTV.setText(result.title);
        TextView childIndexTv = childHolder.getChildIndexTv();
        if (childIndexTv != null)
            childIndexTv.setText(String.valueOf(result.index + 1));
        View tvSearchListItemMore = childHolder.getTvSearchListItemMore();
        if (tvSearchListItemMore != null)
            tvSearchListItemMore.setOnClickListener(new ResultClickListener(this, result, 0));

        // The whole row uses mode 1 for a child click. The separate more view uses mode 0.
        childHolder.itemView.setOnClickListener(new ResultClickListener(this, result, 1));
    }

    /**
     * Binds parent row UI (title/subtitle/expand state) and click behavior.
     *
     * @param groupHolder group holder
     * @param result      parent category model
     * @param position    absolute position in adapter list
     */
    private void bindParentViewHolder(GroupViewHolder groupHolder, SearchCategory result, int position) {
        Context context = groupHolder.itemView.getContext();
        int dataSize = result.count;
        // A count of 0 means the row has no expand state, and tapping it does nothing.
        boolean isOpenPage = dataSize == 0;

        if (isOpenPage) {
            TextView parentTV = groupHolder.getParentTV();
            if (parentTV != null) parentTV.setText(context.getString(R.string.search_group_title, result.title));
            TextView fiArrow = groupHolder.getFiArrow();
            if (fiArrow != null) UiHelpers.hide(fiArrow);
            TextView tvSeeAll = groupHolder.getTvSeeAll();
            if (tvSeeAll != null) UiHelpers.hide(tvSeeAll);
        } else {
            TextView fiArrow = groupHolder.getFiArrow();
            if (fiArrow != null) UiHelpers.show(fiArrow);
            TextView tvSeeAll = groupHolder.getTvSeeAll();
            if (tvSeeAll != null) UiHelpers.show(tvSeeAll);
            TextView parentTV = groupHolder.getParentTV();
            if (parentTV != null) parentTV.setText(context.getString(R.string.search_group_title_count, result.title, result.count));
            initExpandAndCollapseStatus(groupHolder, result, context);
        }

        // The captured position stays correct only because every list change calls
        // notifyDataSetChanged, which rebinds every row.
        groupHolder.itemView.setOnClickListener(v -> {
            if (!isOpenPage) expandOrCollapseParentItem(result, position);
        });
    }

    /**
     * Removes currently expanded child rows that belong to the parent
     * located at {@code parentPosition}.
     *
     * @param parentPosition parent row position
     */
    private void collapseChildrenByParentPosition(int parentPosition) {
        // Removes the rows after the parent up to the next category row or the end. Example: for
        // [C0, a, b, C1, c] with parent 0, it removes a and b and stops at C1.
        int index = 0;
        Iterator<SearchItem> iterator = searchResults.iterator();
        while (iterator.hasNext()) {
            SearchItem searchItem = iterator.next();
            if (index > parentPosition) {
                if (searchItem.getViewType() == 0) {
                    break;
                }
                iterator.remove();
            }
            index++;
        }
    }

    /**
     * Toggles expand/collapse behavior based on category expanded state.
     *
     * @param searchCategory clicked category model
     * @param position       clicked parent row position
     */
    private void expandOrCollapseParentItem(SearchCategory searchCategory, int position) {
        if (searchCategory.expanded) {
            onCallapseItems(searchCategory, position);
        } else {
            onExpandItems(searchCategory, position);
        }
    }

    /**
     * Updates expand/collapse arrow state and "see all" label for a parent row.
     *
     * @param containerHolder container holder
     * @param result          parent category model
     * @param context         localized text context
     */
    private void initExpandAndCollapseStatus(GroupViewHolder containerHolder, SearchCategory result, Context context) {
        if (result.expanded) {
            // expanded -> show collapse action
            TextView tvSeeAll = containerHolder.getTvSeeAll();
            if (tvSeeAll != null) tvSeeAll.setText(context.getString(R.string.search_show_less));
            View fiArrow = containerHolder.getFiArrow();
            if (fiArrow != null) fiArrow.setRotation(180.0f);
        } else {
            // collapsed -> show expand/see-all action
            TextView tvSeeAll = containerHolder.getTvSeeAll();
            if (tvSeeAll != null) tvSeeAll.setText(context.getString(R.string.search_see_all));
            View fiArrow = containerHolder.getFiArrow();
            if (fiArrow != null) fiArrow.setRotation(0.0f);
        }
    }

    /**
     * Clears preview children for a parent category when that parent was configured
     * to show only preview items.
     *
     * @param searchCategory parent category model
     * @param position      parent row position
     */
    private void managePreviewItems(SearchCategory searchCategory, int position) {
        // With every flag true, expanding always clears the existing children first.
        if (showPreviewItems.get(searchCategory.index)) {
            collapseChildrenByParentPosition(position);
        }
    }

    /**
     * Collapses a parent category and removes its currently visible children.
     *
     * @param searchCategory parent category model
     * @param position      parent row position
     */
    private void onCallapseItems(SearchCategory searchCategory, int position) {
        searchCategory.expanded = false;
        collapseChildrenByParentPosition(position);
        notifyDataSetChanged();
    }

    /**
     * Expands a parent category and injects matching full child items.
     *
     * @param searchCategory clicked category model
     * @param position      clicked parent row position
     */
    private void onExpandItems(SearchCategory searchCategory, int position) {
        searchCategory.expanded = true;
        // Removing before adding keeps a child from appearing twice under its parent.
        managePreviewItems(searchCategory, position);
        addExpandableList(searchCategory, position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        return searchResults.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so IDs shift whenever rows are inserted or removed.
        return (long) position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchItem searchItem = searchResults.get(position);
        final int viewType = searchItem.getViewType();
        // Any view type other than 0 is bound as a child, which requires the item to be a DoaItem.
        if (viewType == 0) {
            bindParentViewHolder((GroupViewHolder) holder, (SearchCategory) searchItem, position);
        } else {
            bindChildViewHolder((ChildViewHolder) holder, (DoaItem) searchItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder childViewHolder;
        if (viewType == 0) {
            View containerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_group_row, parent, false);
            childViewHolder = new GroupViewHolder(containerView);
        } else {
            View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_child_row, parent, false);
            childViewHolder = new ChildViewHolder(childView);
        }
        return childViewHolder;
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView parentTV;
        private final TextView tvSeeAll;
        private final TextView fiArrow;

        public GroupViewHolder(View row) {
            super(row);
            this.parentTV = row.findViewById(R.id.tv_search_list_category);
            this.tvSeeAll = row.findViewById(R.id.tv_see_all);
            this.fiArrow = row.findViewById(R.id.fi_arrow);
        }

        public final TextView getFiArrow() {
            return fiArrow;
        }

        public final TextView getParentTV() {
            return parentTV;
        }

        public final TextView getTvSeeAll() {
            return tvSeeAll;
        }
    }

    public static final class ChildViewHolder extends RecyclerView.ViewHolder {
        private final TextView childIndexTv;
        private final TextView childTV;
        private final TextView tvSearchListItemMore;

        public ChildViewHolder(View row) {
            super(row);
            this.childTV = row.findViewById(R.id.tv_search_list_item);
            this.childIndexTv = row.findViewById(R.id.tv_search_list_item_number);
            this.tvSearchListItemMore = row.findViewById(R.id.tv_search_list_item_more);
        }

        public final TextView getChildIndexTv() {
            return childIndexTv;
        }

        public final TextView getChildTV() {
            return childTV;
        }

        public final TextView getTvSearchListItemMore() {
            return tvSearchListItemMore;
        }
    }

    public final void smoothScrollToPosition(RecyclerView recyclerView, int position, long duration) {
        Context context = recyclerView.getContext();
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Fixed scroll duration regardless of the distance
                return (int) duration;
            }
        };
        smoothScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager, no scroll happens.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
