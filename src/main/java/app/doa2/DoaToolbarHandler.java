/*
 * Wires the Doa screen toolbar, which has back, auto-scroll, more-menu and full-screen buttons
 * plus an embedded search box, and forwards each user action to the SearchActions callbacks.
 * Auto-scroll is a toggle kept in autoScrollEnabled; each change shows a toast and recolours the
 * auto-scroll icon between the accent and default colours. The more button opens a popup of five
 * entries, each bound to a DoaToolbarLambda action. While the callbacks report that audio is
 * playing, every click except back is refused with a toast.
 */
package app.doa2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import popupmenu.PopupItemListener;

import app.model2.NamedValue;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.SearchBoxHeaderBinding;
import com.prilavel.babonnaeim.databinding.ToolbarDoaBinding;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.download.util.filter.FilterPopup;

import keyboard.KeyboardManager;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastPopup;

import java.util.ArrayList;

public final class DoaToolbarHandler implements View.OnClickListener {

    public final Context context;
    public final View view;
    public final ImageView fullScreenButton;
    /**
     * Receives the DoaActivity passed as callbacks, so that activity must implement SearchActions
     * for the assignment to compile.
     */
    public final SearchActions callbacks;
    /**
     * Created from DoaToolbarLambda with selector 0 and evaluated on the first getValue; both use
     * sites cast the value to KeyboardManager to hide the keyboard.
     */
    public final Lazy viewModelLazy;
    public final ToolbarDoaBinding toolbarBinding;
    public boolean isFullScreen;

    /**
     * True from the moment toggleAutoScroll turns scrolling on until stopAutoScroll runs; it
     * decides both the toggle direction and whether manageStopAutoScroll is called.
     */
    public boolean autoScrollEnabled;

    public View mViewContent;
    public boolean isPortrait;
    public boolean isSearchMode;
    public boolean bottomHidden;

    public DoaToolbarHandler(
            DoaActivity context,
            ConstraintLayout view,
            AppCompatImageView fullScreenButton,
            DoaActivity callbacks
    ) {

        // A null context or null callbacks fails fast here through Kotlin's parameter check; view
        // and fullScreenButton are not checked.
        Intrinsics.checkNotNullParameter(
                context,
                "mContext"
        );
        Intrinsics.checkNotNullParameter(
                callbacks,
                "mListener"
        );

        this.context = context;
        this.view = view;
        this.fullScreenButton = fullScreenButton;
        this.callbacks = callbacks;

        this.viewModelLazy = kotlin.LazyKt.lazy(
                new DoaToolbarLambda(
                        this,
                        0
                )
        );

        // The value is read once here and is not refreshed on rotation.
        this.isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The binding must be assigned before the listener setup below, which reads it through
        // toolbarBinding.
        ToolbarDoaBinding bind = ToolbarDoaBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(
                bind,
                "bind(mView)"
        );
        this.toolbarBinding = bind;
        // This handler is the click listener for the more, auto-scroll, back and full-screen
        // buttons and for the search and delete icons. onClick dispatches by view id, and any id
        // it does not list falls to its default and does nothing.
        bind.fiPopupMore.setOnClickListener(this);
        this.toolbarBinding.fiAutoScroll.setOnClickListener(this);
        this.toolbarBinding.fiBack.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        // isFullScreen is still false at this point, so the full-screen button always starts GONE.
        fullScreenButton.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        SearchBoxHeaderBinding includeSearch = this.toolbarBinding.includeSearch;
        includeSearch.searchBoxEdit.setHint(context.getString(R.string.searchHint));
        includeSearch.searchBoxSearchImage.setOnClickListener(this);
        includeSearch.ivDeleteSearch.setOnClickListener(this);
        // The clear button gets its own listener, given selector 1 and the binding, instead of
        // this handler.
        includeSearch.fiClearSearchBox.setOnClickListener(
                new com.google.android.material.datepicker.ClearSearchClickListener(
                        1,
                        this.toolbarBinding
                )
        );
        TextView searchBoxEdit = includeSearch.searchBoxEdit;
        Intrinsics.checkNotNullExpressionValue(
                searchBoxEdit,
                "searchBoxEdit"
        );

        // A text watcher built with selector 3 and the search header binding is called on each
        // edit of the search field.
        searchBoxEdit.addTextChangedListener(
                new com.hbb20.SearchTextWatcher(
                        3,
                        includeSearch
                )
        );
        ToolbarDoaBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            // Pressing the keyboard's search key goes through SearchEditorActionListener kind 0,
            // which hides the keyboard and calls doSearch, the same callback the search icon uses.
            toolbar.includeSearch.searchBoxEdit.setOnEditorActionListener(
                    new SearchEditorActionListener(
                            0,
                            this
                    )
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


    /**
     * Reads autoScroll_items on each call: entry 0 is shown when turning scrolling on and entry 1
     * when turning it off, so the array needs at least two entries or this throws
     * ArrayIndexOutOfBoundsException.
     */
    public void toggleAutoScroll() {

        Context context = this.context;
        String[] stringArray = context.getResources().getStringArray(R.array.autoScroll_items);
        Intrinsics.checkNotNullExpressionValue(stringArray, "mContext.resources.getSt\u2026R.array.autoScroll_items)");
        if (!this.autoScrollEnabled) {
            showMessage(stringArray[0]);
            this.autoScrollEnabled = true;
            this.callbacks.startAutoScroll();

            ToolbarDoaBinding toolbar = this.toolbarBinding;
            if (toolbar != null) {
                toolbar.fiAutoScroll.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.accent, context.getTheme()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            showMessage(stringArray[1]);
            // stopAutoScroll runs while the flag is still true, so it notifies
            // manageStopAutoScroll before clearing the flag and resetting the icon colour.
            stopAutoScroll();
        }
    }


    /**
     * Builds the five menu entries in display order, pairing each title and description with a
     * DoaToolbarLambda selector from 1 to 5; moving an entry must keep its selector with it.
     */
    public void showPopupMenu() {

        ArrayList list = new ArrayList<>();
            String title1 = context.getString(R.string.daily_saying_and_alarm);
            String description1 = context.getString(R.string.descriptionDailyalaram);
            DoaToolbarLambda action1 = new DoaToolbarLambda(this, 1);
            list.add(new NamedValue(title1,
                    description1,
                    action1));
                String title2 = context.getString(R.string.ozviat);
                String description2 = context.getString(R.string.descripitionOzviat);
                DoaToolbarLambda action2 = new DoaToolbarLambda(this, 2);
                list.add(new NamedValue(title2,
                        description2,
                        action2));
                String title3 = context.getString(R.string.fontSetting);
                String description3 = context.getString(R.string.descriptionFontSetting);
                DoaToolbarLambda action3 = new DoaToolbarLambda(this, 3);
                list.add(new NamedValue(title3,
                        description3,
                        action3));
                String title4 = context.getString(R.string.colorSetting);
                String description4 = context.getString(R.string.descriptionColorSetting);
                DoaToolbarLambda action4 = new DoaToolbarLambda(this, 4);
                list.add(new NamedValue(title4,
                        description4,
                        action4));
                String title5 = context.getString(R.string.textSetting);
                String description5 = context.getString(R.string.descriptionTextSetting);
                DoaToolbarLambda action5 = new DoaToolbarLambda(this, 5);
                list.add(new NamedValue(title5,
                        description5,
                        action5));
        // getDimension returns pixels as a float and the cast truncates it, so 250.7 becomes 250.
        int dimension = (int) context.getResources().getDimension(R.dimen.popUpMenu_width);
        final int[] iArr = new int[2];
        ToolbarDoaBinding toolbar = this.toolbarBinding;

        if (toolbar != null) {
            // Fills iArr with the more button's x and y on screen; these values, with the button's
            // height, are passed to showPopup.
            toolbar.fiPopupMore.getLocationOnScreen(iArr);
            // The same list instance goes to both the item listener and showPopup.
            PopupItemListener itemListener = new PopupItemListener(list);
            FilterPopup filterPopup = new FilterPopup(context,view, itemListener);
            filterPopup.popupWidth = dimension;
            ToolbarDoaBinding toolbar1 = this.toolbarBinding;
            if(toolbar1 != null){
            filterPopup.showPopup(list,iArr,toolbar1.fiPopupMore.getHeight());}
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Shows a custom toast for 3000 ms at Gravity.BOTTOM with a close icon.
     */
    public void showMessage(String message){
        Context context = this.context;
        Intrinsics.checkNotNullParameter(
                context,
                "context"
        );
        Intrinsics.checkNotNullParameter(
                message,
                "message"
        );

        // The shared UnitLambda instance is passed as the handler for the close icon.
        UnitLambda onIconClick = UnitLambda.INSTANCE;
        ToastPopup toastPopup = new ToastPopup(
                context,
                message,
                3000L,
                Gravity.BOTTOM,
                0.0f,
                96.0f,
                R.drawable.ic_circleclose,
                onIconClick);
        toastPopup.show();
    }
    /**
     * Calling this when scrolling is already off skips manageStopAutoScroll but still resets the
     * flag and the icon colour, so repeated calls notify the callbacks at most once.
     */
    public void stopAutoScroll() {
        if (this.autoScrollEnabled) {
            this.callbacks.manageStopAutoScroll();
        }
        this.autoScrollEnabled = false;
        ToolbarDoaBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            TextView fiAutoScroll = toolbar.fiAutoScroll;
            Context context = this.context;
            fiAutoScroll.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.defaultIconColor, context.getTheme()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        SearchActions actions = this.callbacks;
        // Back is the only id exempt from the audio check. While audio plays, every other click,
        // including the auto-scroll toggle, only shows the PlzStopSound toast.
        if (actions.isAudioPlaying() && v.getId() != R.id.fi_back) {
            Context context = this.context;
            String string = context.getResources().getString(R.string.PlzStopSound);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getSt\u2026ng(R.string.PlzStopSound)");
            Toast.makeText(context, string, Toast.LENGTH_LONG).show();
        } else {
            switch (v.getId()) {
                case R.id.action_undo_fullscreen:
                    actions.deActiveFullScreen();
                    break;
                case R.id.fi_auto_scroll:
                    toggleAutoScroll();
                    break;
                case R.id.fi_back:
                    ((KeyboardManager) viewModelLazy.getValue()).hideKeyboard(this.view);
                    // manageBackPress runs only after the keyboard has been hidden from this
                    // handler's view.
                    actions.manageBackPress();
                    break;
                case R.id.fi_popup_more:
                    showPopupMenu();
                    break;
                case R.id.search_box_search_image:
                    actions.doSearch();
                    break;
                default:
                    break;
            }
        }
    }
}
