/*
 * Feeds a RecyclerView with rows of Arabic text or translation lines, each shown by a custom row
 * view. getItemViewType picks the row layout from each item's text type. Binding hands every row
 * view the three tap listeners, the matching renderer and adapter model, its position and a
 * background color. The playing sound number is the only mutable display state:
 * highlightPlayingAye and deSelectItem change it and mark the rows carrying that sound number as
 * changed, so rebinding recolors them. All three listener setters must be called before the first
 * bind, or binding throws.
 */
package com.prilavel.doa.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.databinding.ItemQuranArabicLineBinding;
import com.prilavel.babonnaeim.databinding.ItemQuranTranslateLineBinding;
import com.prilavel.doa.ui.view.arabic.DoaArabicTextView;
import com.prilavel.doa.ui.view.translate.DoaTranslateTextView;

import java.util.ArrayList;
import java.util.ListIterator;

import app.doa.listeners.ArabicTextRenderer;
import app.doa.view.BackgroundColorModel;
import app.render.model.DoaAdapterModel;
import app.render.model.DoaFontDrawModel;
import app.render.model.DoaItemAdapter;
import app.text.TextMode;
import app.doa.ui.TextRenderer;

public final class DrawDoaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Renderer for Arabic rows only; translation rows get translateFontView instead.
     */
    private final ArabicTextRenderer arabicTextDraw;
    private final TextRenderer translateFontView;
    /**
     * Given to translation rows, and also the source of the page colors that getBackgroundColor
     * uses for both row types.
     */
    private final DoaAdapterModel translateTextAdapterModel;
    private final DoaAdapterModel doaAdapterModel;
    /**
     * Backing list, stored as passed in rather than copied; rows are read by position, so any
     * outside change needs a matching notify call.
     */
    private final ArrayList<DoaItemAdapter> data;
    /**
     * The three tap listeners start unset and are read on every bind; binding before all three are
     * set throws an uninitialized-property exception.
     */
    private LongPressListener longPressListener;
    private DoubleTapListener doubleTap;
    private SingleTapListener singleTap;
    /**
     * Sound number of the item being played; -1 means none, so no row gets the selected color.
     */
    private int playingAyeNumber;

    /**
     * All five arguments must be non-null or construction throws; no row is highlighted at first.
     */
    public DrawDoaAdapter(
            ArabicTextRenderer arabicTextDraw,
            TextRenderer translateFontView,
            DoaAdapterModel translateTextAdapterModel,
            DoaAdapterModel doaAdapterModel,
            ArrayList<DoaItemAdapter> data
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arabicTextDraw, "arabicTextDraw");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateFontView, "translateFontView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateTextAdapterModel, "translateTextAdapterModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doaAdapterModel, "doaAdapterModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");

        this.playingAyeNumber = -1;
        this.arabicTextDraw = arabicTextDraw;
        this.translateFontView = translateFontView;
        this.translateTextAdapterModel = translateTextAdapterModel;
        this.doaAdapterModel = doaAdapterModel;
        this.data = data;
    }


    /**
     * Chooses the selected color when the row's sound number matches a set playing number,
     * otherwise the even or odd color by part number. Example: playing 7 and row sound 7 gives
     * selected; with playing -1, part 4 gives even and part 3 gives odd, and part -3 is also odd
     * because -3 % 2 is -1.
     */
    private int getBackgroundColor(int partNumber, int soundNumber) {
        BackgroundColorModel model = translateTextAdapterModel.doaPageColorsModel;
        return soundNumber == playingAyeNumber && playingAyeNumber != -1
                ? model.selectedItemBackgroundColor
                : (partNumber % 2 == 0 ? model.evenBackgroundColor : model.oddBackgroundColor);
    }

    /**
     * Binds one Arabic row: attaches the three listeners, then hands the view the Arabic renderer,
     * the Arabic adapter model, the item's draw model, its position and its background color.
     */
    private void setArabicTextView(ItemQuranArabicLineBinding binding, int position) {
        DoaFontDrawModel model = data.get(position).drawModel;
        DoaArabicTextView cvQuranText = binding.cvQuranText;

        // Each listener is copied to a local and checked; a null one throws an exception naming
        // the field, so no row is left half-bound with a missing handler.
        LongPressListener longPressListener = this.longPressListener;
        if (longPressListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("longPressListener");
            throw null;
        }
        cvQuranText.setLongPressListener(longPressListener);

        DoubleTapListener doubleTapHandler = this.doubleTap;
        if (doubleTapHandler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("doubleTap");
            throw null;
        }
        cvQuranText.setDoubleTapListener(doubleTapHandler);

        SingleTapListener singleTapHandler = this.singleTap;
        if (singleTapHandler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleTap");
            throw null;
        }
        cvQuranText.setSingleTapListener(singleTapHandler);

        ArabicTextRenderer arabicTextDraw = this.arabicTextDraw;
        DoaAdapterModel doaAdapterModel = this.doaAdapterModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arabicTextDraw, "arabicTextDraw");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doaAdapterModel, "doaAdapterModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "quranLineItemModel");
        cvQuranText.arabicTextDraw = arabicTextDraw;
        cvQuranText.quranItemModel = model;
        cvQuranText.doaAdapterModel = doaAdapterModel;
        // The adapter position becomes the view's line number, so it is refreshed every time a
        // recycled view is rebound.
        cvQuranText.lineNumber = position;
        cvQuranText.setBackgroundColor(getBackgroundColor(model.partNumber, model.soundNumber));
    }

    /**
     * Same steps as setArabicTextView, but with the translation renderer and translation adapter
     * model; the color rule is shared.
     */
    private void setTranslateTextView(ItemQuranTranslateLineBinding binding, int position) {
        DoaFontDrawModel model = data.get(position).drawModel;
        DoaTranslateTextView cvTranslateText = binding.cvTranslateText;

        LongPressListener longPressListener = this.longPressListener;
        if (longPressListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("longPressListener");
            throw null;
        }
        cvTranslateText.setLongPressListener(longPressListener);

        DoubleTapListener doubleTapHandler = this.doubleTap;
        if (doubleTapHandler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("doubleTap");
            throw null;
        }
        cvTranslateText.setDoubleTapListener(doubleTapHandler);

        SingleTapListener singleTapHandler = this.singleTap;
        if (singleTapHandler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleTap");
            throw null;
        }
        cvTranslateText.setSingleTapListener(singleTapHandler);

        TextRenderer translateFontView = this.translateFontView;
        DoaAdapterModel translateTextAdapterModel = this.translateTextAdapterModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateFontView, "translateFontView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateTextAdapterModel, "translateTextAdapterModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "translateDrawModel");
        cvTranslateText.translateFontView = translateFontView;
        cvTranslateText.translateTextAdapterModel = translateTextAdapterModel;
        cvTranslateText.doaFontDrawModel = model;
        cvTranslateText.lineNumber = position;
        cvTranslateText.setBackgroundColor(getBackgroundColor(model.partNumber, model.soundNumber));
    }

    /**
     * Scans the list backwards for the last item with the given sound number and returns its index
     * plus one, or 0 when none matches. Example: sound numbers [5, 7, 7, 8] and 7 give 2 + 1 = 3.
     */
    private int calculateNotifyLastRange(int soundNumber) {
        int endRange = -1;

        ListIterator<DoaItemAdapter> listIterator = data.listIterator(data.size());
        while (listIterator.hasPrevious()) {
            DoaFontDrawModel model = listIterator.previous().drawModel;

            if (model.soundNumber == soundNumber) {
                // After previous(), nextIndex() equals the index of the element just returned.
                endRange = listIterator.nextIndex();
                break;
            }
        }

        return endRange + 1;
    }

    /**
     * Returns the index of the first item with the given sound number, or -1 when none matches;
     * with [5, 7, 7, 8] and 7 it returns 1.
     */
    private int calculateNotifyBeginRange(int soundNumber) {
        int beginRange = -1;

        for (int i = 0; i < data.size(); i++) {
            DoaFontDrawModel model = data.get(i).drawModel;

            if (model.soundNumber == soundNumber) {
                beginRange = i;
                break;
            }
        }
        return beginRange;
    }

    /**
     * Marks the rows of the current playing number as changed so they rebind and take their new
     * background.
     */
    private void updateView() {
        int beginRange = calculateNotifyBeginRange(playingAyeNumber);
        int lastRange = calculateNotifyLastRange(playingAyeNumber);
        notifyItemRangeChanged(beginRange, lastRange);
    }

    /**
     * The old number is saved before the field becomes -1: the range search still needs it, while
     * the rebinding rows will then see no playing number and drop the selected color.
     */
    public void deSelectItem() {
        int changeAyeNumber = playingAyeNumber;
        playingAyeNumber = -1;
        int beginRange = calculateNotifyBeginRange(changeAyeNumber);
        int lastRange = calculateNotifyLastRange(changeAyeNumber);
        notifyItemRangeChanged(beginRange, lastRange);
    }

    /**
     * The old rows are marked changed while the old number still finds them, then the new rows;
     * with no previous number only the new rows refresh.
     */
    public void highlightPlayingAye(int soundNumber) {
        if (playingAyeNumber != -1)
            updateView();

        playingAyeNumber = soundNumber;
        updateView();
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleTapListener, "singleTap");

        this.singleTap = singleTapListener;
    }

    public void setDoubleTapListener(DoubleTapListener doubleTapListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doubleTapListener, "doubleTap");

        this.doubleTap = doubleTapListener;
    }

    /**
     * Besides storing the listener, this resets the playing number to -1 without notifying any
     * rows.
     */
    public void setLongPressListener(LongPressListener longPressListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longPressListener, "longPressListener");

        this.longPressListener = longPressListener;
        playingAyeNumber = -1;
    }

    public int getPlayingAyeNumber() {
        return playingAyeNumber;
    }

    /**
     * Sets the number without notifying; rows show the change only when they are next bound.
     */
    public void setPlayingAyeNumber(int playingAyeNumber) {
        this.playingAyeNumber = playingAyeNumber;
    }

    @Override
    public int getItemViewType(int position) {
        // The text type's key serves as the view type, so Arabic and translation rows are recycled
        // in separate pools.
        return data.get(position).textType.getKey();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

        // Only the Arabic key gets the Arabic layout; every other view type gets the translation
        // layout.
        if (viewType == TextMode.ARABIC_TEXT.getKey()) {
            ItemQuranArabicLineBinding binding = ItemQuranArabicLineBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new DoaArabicLineModeViewHolder(binding);
        } else {
            ItemQuranTranslateLineBinding binding = ItemQuranTranslateLineBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new DoaTranslateLineModeViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");

        // The holder's own view type decides the cast; a type matching neither key leaves the
        // holder unbound.
        int viewType = holder.getItemViewType();
        if (viewType == TextMode.ARABIC_TEXT.getKey()) {
            DoaArabicLineModeViewHolder arabicHolder = (DoaArabicLineModeViewHolder) holder;
            setArabicTextView(arabicHolder.getBinding(), position);
        } else if (viewType == TextMode.TRANSLATE_TEXT.getKey()) {
            DoaTranslateLineModeViewHolder translateHolder = (DoaTranslateLineModeViewHolder) holder;
            setTranslateTextView(translateHolder.getBinding(), position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the inflated Arabic line binding so binding can reach its custom text view.
     */
    public final class DoaArabicLineModeViewHolder extends RecyclerView.ViewHolder {
        private final ItemQuranArabicLineBinding binding;

        public DoaArabicLineModeViewHolder(@NonNull ItemQuranArabicLineBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemQuranArabicLineBinding getBinding() {
            return binding;
        }
    }

    /**
     * Keeps the inflated translation line binding so binding can reach its custom text view.
     */
    public final class DoaTranslateLineModeViewHolder extends RecyclerView.ViewHolder {
        private final ItemQuranTranslateLineBinding binding;

        public DoaTranslateLineModeViewHolder(@NonNull ItemQuranTranslateLineBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemQuranTranslateLineBinding getBinding() {
            return binding;
        }
    }
}
