/*
 * Shows a list of DeviceModelResponse entries in a RecyclerView, one row per device, through
 * ActiveDeviceItemBinding. onCreateViewHolder inflates a row, and onBindViewHolder hands the
 * position to ViewHolder.setupViews. setupViews reads the item and runs the private setup methods,
 * which fill the brand text, the current-device tag, the divider and the button label. Every row
 * shares the device list and the DeviceRemoveListener, and a tap on a row's tvExit passes that
 * row's item to the listener.
 */
package com.prilavel.setting.ui.devicemanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.ApiClientBase;
import com.bumptech.glide.ApiClientRegistry;
import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.ActiveDeviceItemBinding;
import com.prilavel.setting.model.DeviceModelResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import okio.UiHelpers;

import org.jetbrains.annotations.NotNull;

public final class ActiveDevicesAdapter extends RecyclerView.Adapter<ActiveDevicesAdapter.ViewHolder> {

    /**
     * Passed to Pattern.compile in setupDeviceBrandName; "#" is not a regex metacharacter, so the
     * pattern matches the two characters literally.
     */
    public static final String SEPARATOR_PHONE_MODEL = "##";
    public static final ActiveDevicesCompanion Companion = new ActiveDevicesCompanion();
    /**
     * Read on every bind and click; getItemCount follows its size.
     */
    private final List<DeviceModelResponse> activeDevices;
    private final DeviceRemoveListener listeners;


    /**
     * The cast keeps the caller's list object itself rather than a copy, so changes the caller
     * makes to it are seen on later binds.
     */
    public ActiveDevicesAdapter(@NotNull List<? extends DeviceModelResponse> activeDevices, DeviceRemoveListener listeners) {
        this.activeDevices = (List<DeviceModelResponse>) activeDevices;
        this.listeners = listeners;
    }

    @Override
    public int getItemCount() {
        return activeDevices.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        holder.setupViews(position);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ActiveDeviceItemBinding binding = ActiveDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    /**
     * The handler keeps the position given at bind time and looks up the item only when the button
     * is tapped.
     */
    private void setupListeners(@NotNull ActiveDeviceItemBinding binding, int position) {
        binding.tvExit.setOnClickListener(v -> {
            DeviceModelResponse deviceModel = activeDevices.get(position);
            listeners.onRemoveDeviceClicked(deviceModel);
        });
    }

    /**
     * The model string is split on "##", trailing empty parts are dropped, and the first two parts
     * are joined. For example, "Samsung##Galaxy S21##" gives ["Samsung", "Galaxy S21"], which
     * becomes "SamsungGalaxy S21". With fewer than two parts, only the parts present are shown.
     */
    private void setupDeviceBrandName(@NotNull ActiveDeviceItemBinding binding, @NotNull DeviceModelResponse deviceModelResponse) {
        CharSequence deviceModel = deviceModelResponse.getDeviceModel();
        // split the model name on the separator
        Pattern pattern = Pattern.compile(SEPARATOR_PHONE_MODEL);
        Matcher matcher = pattern.matcher(deviceModel);
        List parts;
        if (!matcher.find()) {
            // With no separator the whole string is the only part, so a model such as "Pixel 7" is
            // shown unchanged.
            parts = kotlin.collections.CollectionsKt.listOf(deviceModel.toString());
        } else {
            ArrayList<String> foundParts = new ArrayList<>(10);
            int start = 0;
            do {
                // Each part is the text between the end of the previous match and the start of
                // this one, so back-to-back separators give an empty part.
                foundParts.add(deviceModel.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The text after the last separator, which is empty when the string ends in "##".
            foundParts.add(deviceModel.subSequence(start, deviceModel.length()).toString());
            parts = foundParts;
        }
        // drop trailing empty parts
        Collection phoneModelParts = kotlin.collections.CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    // After previous(), nextIndex() is the index of the element just returned. For
                    // "A##B##" the parts are ["A", "B", ""]; the first non-empty part from the end
                    // is "B" at index 1, so the first 2 parts are kept.
                    phoneModelParts = kotlin.collections.CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] phoneModel = (String[]) phoneModelParts.toArray(new String[0]);

        // Parts after the second are ignored, so "A##B##C" shows "AB".
        String brandName = phoneModel.length > 1 ? phoneModel[0] + phoneModel[1] : (phoneModel.length == 1 ? phoneModel[0] : "");
        binding.tvPhoneBrand.setText(ApiClientRegistry.capitalizeFirst(brandName));
    }

    private void setCurrentActiveDevice(@NotNull ActiveDeviceItemBinding binding, @NotNull DeviceModelResponse deviceModelResponse) {
        // GONE rather than INVISIBLE, so rows for other devices leave no empty space for the tag.
        binding.tvCurrentDevice.setVisibility(deviceModelResponse.isMe() ? View.VISIBLE : View.GONE);
    }

    private void removeLastDeviceItemDivider(@NotNull ActiveDeviceItemBinding binding, int position) {
        // Only the last row's divider is passed on; other rows have it shown again.
        if (position == activeDevices.size() - 1) {
            UiHelpers.hide(binding.divider);
        } else {
            // The reset matters because a recycled holder may still carry the divider it hid while
            // it was the last row.
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    private void setRemoveButtonTitle(@NotNull ActiveDeviceItemBinding binding, @NotNull DeviceModelResponse deviceModelResponse) {
        boolean isMe = deviceModelResponse.isMe();
        // The device marked isMe gets the exit label and every other device gets the disconnect
        // label.
        int stringId = isMe ? R.string.device_manager_exit : R.string.device_manager_disconnect;
        binding.tvExit.setText(binding.getRoot().getContext().getString(stringId));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ActiveDeviceItemBinding binding;

        public ViewHolder(@NotNull ActiveDeviceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on every bind, so each piece of per-row state is set again and nothing carries over
         * from the item the recycled holder showed before.
         */
        public void setupViews(int position) {
            DeviceModelResponse deviceModelResponse = activeDevices.get(position);
            setupListeners(binding, position);
            setupDeviceBrandName(binding, deviceModelResponse);
            setCurrentActiveDevice(binding, deviceModelResponse);
            removeLastDeviceItemDivider(binding, position);
            setRemoveButtonTitle(binding, deviceModelResponse);
        }
    }
}
