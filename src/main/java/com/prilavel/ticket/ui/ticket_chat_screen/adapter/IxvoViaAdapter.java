/*
 * Shows a support ticket's conversation in a RecyclerView with four kinds of row: user text,
 * support text, user file and support file messages. The adapter owns one message list. Callers
 * fill it through addLastMessages, addMessage or updateMessage. RecyclerView then calls
 * getItemViewType, onCreateViewHolder and onBindViewHolder, which must agree on the codes 1 to 4
 * so that each holder cast matches its message. User rows show a send status and pass taps in the
 * Resend state to the retry callback, file rows pass image taps to the image callback, and a long
 * press on a row's text copies it and shows a toast.
 */
package com.prilavel.ticket.ui.ticket_chat_screen.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.BaseMessage;
import app.chat.message.SupportFileMessage;
import app.chat.message.SupportMessage;
import app.chat.message.UserFileMessage;
import app.chat.message.UserMessage;
import chat.MessageStatus;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import app.provider.ProviderLambda;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.SupportMessageItemLayoutBinding;
import com.prilavel.babonnaeim.databinding.UserFileMessageItemLayoutBinding;
import com.prilavel.babonnaeim.databinding.UserMessageItemLayoutBinding;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;

import app.core.StorageHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import okio.UiHelpers;

public final class IxvoViaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row position. addMessage and updateMessage keep it ascending by
     * timeMillis, while addLastMessages stores whatever order it is given.
     */
    private final List<BaseMessage> messages;
    /**
     * Used for string and colour resources and as the Glide request context for every file row.
     */
    public final Context context;
    /**
     * Called with the whole message object when a user row in the Resend state is tapped, so the
     * caller can send it again.
     */
    private final Function1 retryToSendMessage;
    /**
     * Called with the message's fileUrl when the image of either kind of file row is tapped.
     */
    private final Function1 onImageClick;
    /**
     * Holds the link movement method, which is built on first access through getMovementCheck and
     * then shared by every support row, so no row creates its own instance.
     */
    private final Lazy movementCheck$delegate;
    /**
     * The status line's colours as inflated, used for the Sending state.
     */
    private ColorStateList sendingStatusColors;
    /**
     * The same for the file rows' status line.
     */
    private ColorStateList sendingFileStatusColors;

    /**
     * The list starts empty, so getItemCount is 0 until one of the three fill methods runs.
     */
    public IxvoViaAdapter(Context context, Function1 retryToSendMessage, Function1 onImageClick) {
        this.context = context;
        this.retryToSendMessage = retryToSendMessage;
        this.onImageClick = onImageClick;
        this.messages = new ArrayList<>();
        ProviderLambda providerLambda = new ProviderLambda(15, this);
        this.movementCheck$delegate = LazyKt.lazy(providerLambda);
    }

    private final UrlLinkMovementMethod getMovementCheck() {
        return (UrlLinkMovementMethod) this.movementCheck$delegate.getValue();
    }

    /**
     * Sets the status icon, the status text and its colour for a user text row. Every branch
     * writes both the colour and the text, so a recycled row never keeps the previous message's
     * status. A null status throws a NullPointerException from the enum switch.
     */
    private final void updateMessageStatus(UserMessageItemLayoutBinding userMessageItemLayoutBinding, UserMessage userMessage) {
        Resources resources;
        String date;
        switch (userMessage.status) {
            // Restores the colours captured when the first user row was inflated, because a
            // recycled row may still be orange or red from an earlier Sent or Resend bind.
            case Sending:
                UiHelpers.hide(userMessageItemLayoutBinding.fiStatus);
                userMessageItemLayoutBinding.tvStatus.setTextColor(this.sendingStatusColors);
                date = this.context.getResources().getString(R.string.sending);
                break;
            case Sent:
                userMessageItemLayoutBinding.fiStatus.setText(this.context.getResources().getString(R.string.fi_tick));
                UiHelpers.show(userMessageItemLayoutBinding.fiStatus);
                userMessageItemLayoutBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.orange_sent_status));
                // Only the Sent state shows the message's own date. The other states show a fixed
                // label.
                date = userMessage.date;
                break;
            case TicketClosed:
                UiHelpers.hide(userMessageItemLayoutBinding.fiStatus);
                userMessageItemLayoutBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.redPrimary));
                date = this.context.getResources().getString(R.string.ticket_closed);
                break;
            // The icon is shown here with the resend glyph, matching the only state in which
            // retrySending forwards a tap.
            case Resend:
                UiHelpers.show(userMessageItemLayoutBinding.fiStatus);
                userMessageItemLayoutBinding.fiStatus.setText(this.context.getResources().getString(R.string.fi_resend));
                userMessageItemLayoutBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.redPrimary));
                resources = this.context.getResources();
                date = resources.getString(R.string.try_again);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        userMessageItemLayoutBinding.tvStatus.setText(date);
    }

    /**
     * Applies the same four-state mapping as updateMessageStatus to a user file row. It uses the
     * file row's binding and its own captured Sending colours, so the two row layouts can have
     * different default status colours.
     */
    private final void updateUserFileMessageStatus(UserFileMessageItemLayoutBinding userFileMessageItemLayoutBinding, UserFileMessage userFileMessage) {
        Resources resources;
        String date;
        switch (userFileMessage.status) {
            case Sending:
                UiHelpers.hide(userFileMessageItemLayoutBinding.fiStatus);
                userFileMessageItemLayoutBinding.tvStatus.setTextColor(this.sendingFileStatusColors);
                date = this.context.getResources().getString(R.string.sending);
                break;
            case Sent:
                UiHelpers.show(userFileMessageItemLayoutBinding.fiStatus);
                userFileMessageItemLayoutBinding.fiStatus.setText(this.context.getResources().getString(R.string.fi_tick));
                userFileMessageItemLayoutBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.orange_sent_status));
                date = userFileMessage.date;
                break;
            case TicketClosed:
                UiHelpers.hide(userFileMessageItemLayoutBinding.fiStatus);
                userFileMessageItemLayoutBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.redPrimary));
                date = this.context.getResources().getString(R.string.ticket_closed);
                break;
            case Resend:
                UiHelpers.show(userFileMessageItemLayoutBinding.fiStatus);
                userFileMessageItemLayoutBinding.fiStatus.setText(this.context.getResources().getString(R.string.fi_resend));
                userFileMessageItemLayoutBinding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.redPrimary));
                resources = this.context.getResources();
                date = resources.getString(R.string.try_again);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        userFileMessageItemLayoutBinding.tvStatus.setText(date);
    }

    /**
     * Replaces the shown list with the view model's whole list (loaded history, or history with a
     * send's updated message), without sorting, so the list passed in must already be in display
     * order.
     */
    public final void addLastMessages(List<? extends BaseMessage> list) {
        // Clearing before adding means that passing an empty list empties the chat.
        // notifyDataSetChanged is needed because positions are not tracked across the replacement.
        this.messages.clear();
        this.messages.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends and then re-sorts by timeMillis. For example, with stored times 10 and 30, adding 20
     * gives 10, 20, 30, and notifyItemInserted(1) is sent. The later rows shift without being
     * notified one by one.
     */
    public final void addMessage(BaseMessage baseMessage) {
        this.messages.add(baseMessage);
        // List.sort is stable, so messages with equal timeMillis keep their relative order, and
        // the new one stays after older equals.
        this.messages.sort((first, second) -> Long.compare(first.timeMillis, second.timeMillis));
        // indexOf returns the first element equal to the added message, so the notified position
        // depends on BaseMessage's equality.
        notifyItemInserted(this.messages.indexOf(baseMessage));
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The codes returned here are the ones onCreateViewHolder switches on. A message of any
        // other class throws instead of getting a row.
        BaseMessage baseMessage = this.messages.get(position);
        if (baseMessage instanceof UserMessage) {
            return 1;
        }
        if (baseMessage instanceof SupportMessage) {
            return 2;
        }
        if (baseMessage instanceof UserFileMessage) {
            return 3;
        }
        if (baseMessage instanceof SupportFileMessage) {
            return 4;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns size minus one, for example 4 for five messages and -1 for an empty list, so callers
     * must check for -1 before scrolling to it.
     */
    public final int getLastMessageIndex() {
        return kotlin.collections.CollectionsKt.getLastIndex(this.messages);
    }

    /**
     * Exposed so the static click helpers in the holders can reach the callback through the
     * adapter reference they are given.
     */
    public final Function1 getOnImageClick() {
        return this.onImageClick;
    }

    public final Function1 getRetryToSendMessage() {
        return this.retryToSendMessage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseMessage baseMessage = this.messages.get(position);
        // The casts are only valid because getItemViewType chose the holder type from the same
        // message class at this position. A message outside these four classes is left unbound.
        if (baseMessage instanceof UserMessage) {
            ((UserMessageViewHolder) viewHolder).bind((UserMessage) baseMessage);
        } else if (baseMessage instanceof SupportMessage) {
            ((SupportMessageViewHolder) viewHolder).bind((SupportMessage) baseMessage);
        } else if (baseMessage instanceof UserFileMessage) {
            ((UserFileMessageViewHolder) viewHolder).bind((UserFileMessage) baseMessage);
        } else if (baseMessage instanceof SupportFileMessage) {
            ((SupportFileMessageViewHolder) viewHolder).bind((SupportFileMessage) baseMessage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Maps each view type to a layout and holder. For example, a UserFileMessage gets code 3,
        // which inflates user_file_message_item_layout into a UserFileMessageViewHolder.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        // Unknown types fall back to a support message row
                        SupportMessageItemLayoutBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.support_message_item_layout, viewGroup, false));
                        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.support_message_item_layout, viewGroup, false);
                        return new SupportMessageViewHolder(view);
                    }
                    // Support file rows use the plain inflated view, and their holder looks up its
                    // views by id, unlike the user rows, which keep their binding.
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.support_file_message, viewGroup, false);
                    return new SupportFileMessageViewHolder(inflate);
                } else {
                    // User rows get a binding object because the status helpers write directly to
                    // its fiStatus and tvStatus views.
                    UserFileMessageItemLayoutBinding binding = UserFileMessageItemLayoutBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_file_message_item_layout, viewGroup, false));
                    return new UserFileMessageViewHolder(binding);
                }
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.support_message_item_layout, viewGroup, false);
                return new SupportMessageViewHolder(view);
            }
        } else {
            UserMessageItemLayoutBinding binding = UserMessageItemLayoutBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_message_item_layout, viewGroup, false));
            return new UserMessageViewHolder(binding);
        }
    }

    /**
     * Replaces the first stored message with the same timeMillis but a different status. Otherwise
     * it inserts the new message in time order. For example, a stored Sending message at 500
     * followed by a Sent one at 500 gives a replacement at the same index. A second message at 500
     * with the same status is not matched and is added as an extra row.
     */
    public final void updateMessage(BaseMessage baseMessage) {
        BaseMessage found;
        Iterator<BaseMessage> it = this.messages.iterator();
        // Look for a stored message with the same time but a different status
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (baseMessage.timeMillis == found.timeMillis && baseMessage.status != found.status) {
                break;
            }
        }
        // found is null only when the loop ran past the end without a match, which is also what
        // happens on an empty list.
        if (found == null) {
            this.messages.add(baseMessage);
            this.messages.sort((first, second) -> Long.compare(first.timeMillis, second.timeMillis));
        } else {
            List<BaseMessage> list = this.messages;
            // The replacement keeps the old position and does not re-sort, so this relies on the
            // new message having the same timeMillis as the one it replaces.
            list.set(list.indexOf(found), baseMessage);
        }
        // Rebinds every row whether the message was inserted or replaced, so the status views are
        // refreshed.
        notifyDataSetChanged();
    }

    public final class SupportFileMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDateTime;
        private final ImageView ivFile;
        private final TextView tvMessage;

        public SupportFileMessageViewHolder(View view) {
            super(view);
            this.tvDateTime = view.findViewById(R.id.tvDateTime);
            this.ivFile = view.findViewById(R.id.ivFile);
            this.tvMessage = view.findViewById(R.id.tv_support_message);
        }

        private static final void openImage(IxvoViaAdapter ixvoViaAdapter, SupportFileMessage supportFileMessage, View view) {
            // Passes only the file URL to the callback, not the message itself.
            ixvoViaAdapter.getOnImageClick().invoke(supportFileMessage.fileUrl);
        }

        private static final boolean copyMessage(TextView textView, SupportFileMessage supportFileMessage, View view) {
            Context context = textView.getContext();
            StorageHelper.getInstance().copyText(context, supportFileMessage.message);
            String string = context.getString(R.string.text_copied);
            UiHelpers.showToast(context, string);
            // Returning true consumes the long press, so the view does no further long-press
            // handling.
            return true;
        }

        public final void bind(SupportFileMessage supportFileMessage) {
            this.tvDateTime.setText(supportFileMessage.date);
            (Glide.with(IxvoViaAdapter.this.context).load(supportFileMessage.fileUrl).error(R.drawable.ic_error_placeholder)).into(this.ivFile);
            this.ivFile.setOnClickListener(view -> openImage(IxvoViaAdapter.this, supportFileMessage, view));
            String message = supportFileMessage.message;
            // An empty caption hides the text view and returns before any HTML parsing or listener
            // setup. A non-empty caption shows the view again, since a recycled row may have been
            // hidden.
            if (message.length() == 0) {
                UiHelpers.hide(this.tvMessage);
                return;
            }
            UiHelpers.show(this.tvMessage);
            TextView messageView = this.tvMessage;
            // Support text is parsed as HTML in legacy mode, and the shared movement method makes
            // its links respond to taps.
            messageView.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
            messageView.setMovementMethod(getMovementCheck());
            messageView.setOnLongClickListener(view -> copyMessage(messageView, supportFileMessage, view));
        }
    }

    public final class SupportMessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView message;
        private final IranSansLightTextView tvDateTime;

        public SupportMessageViewHolder(View view) {
            super(view);
            this.message = view.findViewById(R.id.tv_support_message);
            // The date view is cast to the app's custom text view type, so the layout must use
            // that class for this id.
            this.tvDateTime = (IranSansLightTextView) view.findViewById(R.id.tvDateTime);
        }

        private static final boolean copyMessage(TextView textView, SupportMessage supportMessage, View view) {
            Context context = textView.getContext();
            StorageHelper.getInstance().copyText(context, supportMessage.message);
            String string = context.getString(R.string.text_copied);
            UiHelpers.showToast(context, string);
            return true;
        }

        public final void bind(SupportMessage supportMessage) {
            this.tvDateTime.setText(supportMessage.date);
            TextView textView = this.message;
            // Only the displayed text is HTML-parsed. A long press copies the raw message string,
            // tags included.
            textView.setText(HtmlCompat.fromHtml(supportMessage.message, HtmlCompat.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(getMovementCheck());
            textView.setOnLongClickListener(view -> copyMessage(textView, supportMessage, view));
        }

        public final TextView getMessage() {
            return this.message;
        }
    }

    public final class UserFileMessageViewHolder extends RecyclerView.ViewHolder {
        private final UserFileMessageItemLayoutBinding binding;

        public UserFileMessageViewHolder(UserFileMessageItemLayoutBinding userFileMessageItemLayoutBinding) {
            super(userFileMessageItemLayoutBinding.getRoot());
            this.binding = userFileMessageItemLayoutBinding;
            // Captured only once, from the first holder, whose status view still has the layout's
            // inflated colours because the constructor runs before any bind. Later holders never
            // overwrite it.
            if (IxvoViaAdapter.this.sendingFileStatusColors == null) {
                IxvoViaAdapter.this.sendingFileStatusColors = userFileMessageItemLayoutBinding.tvStatus.getTextColors();
            }
        }

        private static final void openImage(IxvoViaAdapter ixvoViaAdapter, UserFileMessage userFileMessage, View view) {
            ixvoViaAdapter.getOnImageClick().invoke(userFileMessage.fileUrl);
        }

        private static final void retrySending(IxvoViaAdapter ixvoViaAdapter, UserFileMessage userFileMessage, View view) {
            MessageStatus messageStatus = userFileMessage.status;
            // Taps in any other state do nothing, so a message is only re-sent after it has
            // reached Resend.
            if (messageStatus == MessageStatus.Resend) {
                ixvoViaAdapter.getRetryToSendMessage().invoke(userFileMessage);
            }
        }

        /**
         * Copies the raw caption text, not the file URL.
         */
        private static final boolean copyMessage(UserFileMessage userFileMessage, View view) {
            Context context = view.getContext();
            StorageHelper.getInstance().copyText(context, userFileMessage.message);
            String string = context.getString(R.string.text_copied);
            UiHelpers.showToast(context, string);
            return true;
        }

        public final void bind(UserFileMessage userFileMessage) {
            // The status is set first, before the image load and listeners, so every bind
            // refreshes it even when the caption is empty and bind returns early.
            IxvoViaAdapter.this.updateUserFileMessageStatus(this.binding, userFileMessage);
            (Glide.with(IxvoViaAdapter.this.context).load(userFileMessage.fileUrl).error(R.drawable.ic_error_placeholder)).into(this.binding.ivFile);
            UserFileMessageItemLayoutBinding userFileMessageItemLayoutBinding = this.binding;
            // The retry tap is on the whole row, while the image has its own listener and opens
            // the file instead.
            userFileMessageItemLayoutBinding.getRoot().setOnClickListener(view -> retrySending(IxvoViaAdapter.this, userFileMessage, view));
            userFileMessageItemLayoutBinding.ivFile.setOnClickListener(view -> openImage(IxvoViaAdapter.this, userFileMessage, view));
            String message = userFileMessage.message;
            if (message.length() == 0) {
                UiHelpers.hide(userFileMessageItemLayoutBinding.tvUserMessage);
                return;
            }
            UiHelpers.show(userFileMessageItemLayoutBinding.tvUserMessage);
            IranSansLightTextView messageView = userFileMessageItemLayoutBinding.tvUserMessage;
            // User captions are shown as plain text, unlike support text, which is parsed as HTML.
            messageView.setText(message);
            messageView.setOnLongClickListener(view -> copyMessage(userFileMessage, view));
        }

        public final UserFileMessageItemLayoutBinding getBinding() {
            return this.binding;
        }
    }

    public final class UserMessageViewHolder extends RecyclerView.ViewHolder {
        private final UserMessageItemLayoutBinding binding;

        public UserMessageViewHolder(UserMessageItemLayoutBinding userMessageItemLayoutBinding) {
            super(userMessageItemLayoutBinding.getRoot());
            this.binding = userMessageItemLayoutBinding;
            // Same single capture as for file rows, but it fills the separate sendingStatusColors
            // used by updateMessageStatus.
            if (IxvoViaAdapter.this.sendingStatusColors == null) {
                IxvoViaAdapter.this.sendingStatusColors = userMessageItemLayoutBinding.tvStatus.getTextColors();
            }
        }

        private static final void retrySending(IxvoViaAdapter ixvoViaAdapter, UserMessage userMessage, View view) {
            MessageStatus messageStatus = userMessage.status;
            if (messageStatus == MessageStatus.Resend) {
                ixvoViaAdapter.getRetryToSendMessage().invoke(userMessage);
            }
        }

        private static final boolean copyMessage(UserMessage userMessage, View view) {
            Context context = view.getContext();
            StorageHelper.getInstance().copyText(context, userMessage.message);
            String string = context.getString(R.string.text_copied);
            UiHelpers.showToast(context, string);
            return true;
        }

        public final void bind(UserMessage userMessage) {
            // Status first, then the listeners. The root click only acts once the status is
            // Resend, as retrySending checks.
            IxvoViaAdapter.this.updateMessageStatus(this.binding, userMessage);
            this.binding.getRoot().setOnClickListener(view -> retrySending(IxvoViaAdapter.this, userMessage, view));
            IranSansLightTextView iranSansLightTextView = this.binding.tvUserMessage;
            iranSansLightTextView.setText(userMessage.message);
            // The long press copies the same plain text that is displayed and shows the
            // text_copied toast.
            iranSansLightTextView.setOnLongClickListener(view -> copyMessage(userMessage, view));
        }

        public final UserMessageItemLayoutBinding getBinding() {
            return this.binding;
        }
    }
}
