/*
 * Binds a list of ticket models to recycled row views and turns row taps into actions. For each
 * position, onBindViewHolder sets the unread mark, then the status styling, then the texts, then
 * the click listeners, all through the ViewHolder's generated binding. A tap on the tracking
 * number copies it to the clipboard and shows a toast. A tap on the row reports the ticket's id
 * and status to the callback, marks that model's messages read and rebinds the row. Callers share
 * the list through getTicketList and setTicketList, and only update tells the RecyclerView to
 * redraw.
 */
package com.prilavel.ticket.ui.tickets_list_screen.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.bumptech.glide.Glide;
import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.ItemTicketBinding;
import com.prilavel.base.customview.customtextview.IranSansRegularTextView;
import com.prilavel.ticket.data.models.TicketModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;


import app.ticket.status.TicketStatus;
public final class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketListViewHolder> {

    private final Context context;
    private List<TicketModel> ticketList;
    /**
     * Called on a row tap with the ticket's id first and its status second.
     */
    private final Function2 onSelectedTicket;

    public TicketListAdapter(Context context, List<TicketModel> ticketList, Function2 onSelectedTicket) {
        this.context = context;
        this.ticketList = ticketList;
        this.onSelectedTicket = onSelectedTicket;
    }

    /**
     * Date alpha for open tickets; closed tickets use TICKET_CLOSE_ALPHA, so closed rows look
     * faded.
     */
    private static final float TICKET_OPEN_ALPHA = 1.0F;
    private static final float TICKET_CLOSE_ALPHA = 0.5F;

    /**
     * Both branches set the date alpha and the card stroke color, because a recycled holder may
     * still carry the previous ticket's styling; without the open branch a reused row would stay
     * faded.
     */
    private void matchElementsAlphaWithTicketStatus(TicketModel ticketModel, TicketListViewHolder holder) {
        if (Objects.equals(ticketModel.getStatus(), TicketStatus.CLOSED.getValue())) {
            ItemTicketBinding binding = holder.getBinding();
            binding.tvTicketDate.setAlpha(TICKET_CLOSE_ALPHA);
            binding.cdTicketItemRoot.setStrokeColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.ticket_closed_list_padding_bg));
            return;
        }

        ItemTicketBinding binding = holder.getBinding();
        binding.tvTicketDate.setAlpha(TICKET_OPEN_ALPHA);
        binding.cdTicketItemRoot.setStrokeColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.ticket_opened_list_padding_bg));
    }

    /**
     * Listeners are replaced on every bind and capture the item and position of that bind.
     */
    private void setOnClickListeners(TicketListViewHolder holder, TicketModel item, int position) {
        holder.getBinding().tvTicketNumber.setOnClickListener(view -> onTicketNumberClick(this, position, view));
        holder.getBinding().getRoot().setOnClickListener(view -> onTicketItemClick(this, item, position, view));
    }

    /**
     * Looks the tracking code up again by position in the current list, copies it with the
     * text-only ClipboardManager, and shows a long toast built from the copied_to_clipboard format
     * with the code as its argument.
     */
    private static final void onTicketNumberClick(TicketListAdapter adapter, int position, View view) {
        String ticketNumber = adapter.ticketList.get(position).getTrackingCode();
        ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(ticketNumber);
        Context context = adapter.context;
        // Stays null when context is null, so the toast then has no message.
        String toastText = null;
        if (context != null) {
            String string = context.getString(R.string.copied_to_clipboard, ticketNumber);
            if (string != null) {
                // Right-to-left mark so the message is laid out right to left
                toastText = "\u200F" + string;
            }
        }
        Toast.makeText(context, toastText, Toast.LENGTH_LONG).show();
    }

    /**
     * The callback runs before the model is marked read, and notifyItemChanged then rebinds this
     * row so onBindViewHolder recomputes the unread mark from the model.
     */
    public static final void onTicketItemClick(TicketListAdapter adapter, TicketModel ticketItem, int position, View view) {
        adapter.onSelectedTicket.invoke(ticketItem.getId(), ticketItem.getStatus());
        adapter.ticketList.get(position).markMessagesRead();
        adapter.notifyItemChanged(position);
    }

    private void setTexts(TicketListViewHolder holder, TicketModel item) {
        ItemTicketBinding binding = holder.getBinding();

        binding.tvTicketTitle.setText(item.getTitle());
        // A TextView only runs a marquee while it is selected, so this lets a long title scroll if
        // the layout asks for it.
        binding.tvTicketTitle.setSelected(true);

        TextView tvTicketDate = binding.tvTicketDate;
        Resources holderResources = MyApplication.getAppContext().getResources();

        // Joins the label, third, the month name and first from toPersianDate; second is 1-based,
        // so a value of 1 reads entry 0 of zodiacMonthNames.
        tvTicketDate.setText(
                holderResources.getString(R.string.date_text) + " " +
                        item.toPersianDate().third + " " +
                        holderResources.getStringArray(R.array.zodiacMonthNames)[item.toPersianDate().second - 1] + " " +
                        item.toPersianDate().first
        );

        /** Ticket number text */
        IranSansRegularTextView tvTicketNumber = binding.tvTicketNumber;
        CharSequence trackingNumberContent = item.getTrackingCode();
        // Null and empty codes both hide the view with GONE, but its text is still formatted
        // either way.
        boolean isTrackingNumberContentExists = (!(trackingNumberContent == null || trackingNumberContent.length() == 0));
        tvTicketNumber.setVisibility(isTrackingNumberContentExists ? View.VISIBLE : View.GONE);
        tvTicketNumber.setText(binding.getRoot().getContext().getString(R.string.ticket_number, item.getTrackingCode()));
    }

    /**
     * Closed shows groupTicketClosed and makes ivTicketOpen INVISIBLE, so the icon keeps its
     * space; any other status hides the group with GONE and shows the icon.
     */
    private void setTicketStatusImage(TicketListViewHolder holder, String ticketStatus) {
        ItemTicketBinding binding = holder.getBinding();
        if (Objects.equals(ticketStatus, TicketStatus.CLOSED.getValue())) {
            Group groupTicketClosed = binding.groupTicketClosed;
            groupTicketClosed.setVisibility(View.VISIBLE);

            AppCompatImageView ivTicketOpen = binding.ivTicketOpen;
            ivTicketOpen.setVisibility(View.INVISIBLE);

            return;
        }


        Group groupTicketClosed = binding.groupTicketClosed;
        groupTicketClosed.setVisibility(View.GONE);

        AppCompatImageView ivTicketOpen = binding.ivTicketOpen;
        ivTicketOpen.setVisibility(View.VISIBLE);
    }

    private void setUiAccordingToStatus(TicketListViewHolder holder, TicketModel ticketModel) {
        ItemTicketBinding binding = holder.getBinding();
        // Same values as TICKET_CLOSE_ALPHA and TICKET_OPEN_ALPHA, applied to the title and arrow
        // instead of the date.
        float elementsAlpha = Objects.equals(ticketModel.getStatus(), TicketStatus.CLOSED.getValue()) ? 0.5F : 1.0F;

        binding.tvTicketTitle.setAlpha(elementsAlpha);
        binding.ivArrowLeft.setAlpha(elementsAlpha);

        // The response is parsed as HTML in compact mode; null clears the text, so a recycled row
        // shows no old response.
        String supportResponse = ticketModel.getSupportResponse();
        if (supportResponse != null)
            binding.tvSupportResponseStatus.setText(HtmlCompat.fromHtml(supportResponse, HtmlCompat.FROM_HTML_MODE_COMPACT));
        else
            binding.tvSupportResponseStatus.setText("");

        setTicketStatusImage(holder, ticketModel.getStatus());
        matchElementsAlphaWithTicketStatus(ticketModel, holder);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.ticketList.size();
    }

    public final List<TicketModel> getTicketList() {
        return this.ticketList;
    }

    /**
     * Swaps the list without notifying the RecyclerView; use update when the rows must redraw.
     */
    public final void setTicketList(List<TicketModel> list) {
        this.ticketList = list;
    }

    public final void update(List<TicketModel> ticketList) {
        this.ticketList = ticketList;
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TicketListViewHolder holder, int position) {
        TicketModel item = this.ticketList.get(position);

        View ivUnreadMark = holder.getBinding().ivUnreadMark;
        // Shown unless the model reports its messages read; the red oval is loaded into it again
        // on every bind.
        ivUnreadMark.setVisibility(item.getHasReadMessages() ? View.GONE : View.VISIBLE);
        int drawableId = R.drawable.shape_oval_red;
        Glide.with(holder.getBinding().getRoot().getContext()).asDrawable().load(drawableId).into(holder.getBinding().ivUnreadMark);

        // Status styling comes first, then the texts, then the listeners.
        setUiAccordingToStatus(holder, item);
        setTexts(holder, item);
        setOnClickListeners(holder, item, position);
    }

    @Override
    public TicketListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        ItemTicketBinding itemTicketBinding = ItemTicketBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TicketListViewHolder(itemTicketBinding);
    }

    /**
     * Keeps the inflated binding so that each bind reaches child views without lookups.
     */
    public static final class TicketListViewHolder extends RecyclerView.ViewHolder {
        private final ItemTicketBinding binding;

        public TicketListViewHolder(ItemTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemTicketBinding getBinding() {
            return this.binding;
        }
    }
}
