/*
 * Shows the account's DeviceModel entries as rows in a RecyclerView and reports a tapped row to a
 * DeviceClickListener. Every holder makes the adapter the click handler for its row, and
 * onBindViewHolder stores the holder as the row's tag. onClick reads that tag, turns the holder's
 * adapter position into a model and passes the model on. Rows for the current device get a
 * different background, icon and text colour.
 */
package com.prilavel.setting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import helper.AppHelper;

import com.prilavel.babonnaeim.R;

import java.util.List;

import devicemodel.DeviceModel;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> implements
        View.OnClickListener {

    private final Context                     mContext;
    /**
     * The adapter keeps this list object as given, so the owner must change it in place and then
     * call notifyDataSetChanged, as AccountFragment does.
     */
    private final List<DeviceModel>           modelList;
    /**
     * Separates the two parts of a device name, for example "Samsung##SM-G960" is shown as
     * "Samsung" and "SM-G960" on two lines.
     */
    private final static String                SeparatorPhoneModel = "##";
    private  DeviceClickListener listener;

    public DeviceAdapter(Context context, List<DeviceModel> modelList, DeviceClickListener listener) {
        mContext = context;
        this.modelList = modelList;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DeviceViewHolder holder = (DeviceViewHolder) v.getTag();
        // NO_POSITION is returned when the holder is no longer tied to an item, for example during
        // a pending data change, and such a tap is ignored.
        int index = holder.getAdapterPosition();
        if (index == RecyclerView.NO_POSITION)
            return;
        DeviceModel model = modelList.get(index);

        if (listener != null)
            listener.onClicked(model);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        DeviceModel deviceModel = modelList.get(position);
        // The name must contain the separator with text after it, otherwise phoneModels has one
        // element and phoneModels[1] throws ArrayIndexOutOfBoundsException.
        String[] phoneModels = deviceModel.getDeviceName().split(SeparatorPhoneModel);
        holder.deviceNameView.setText(phoneModels[0] + "\n" + phoneModels[1]);
        // The tag is reset on every bind because a recycled row may now hold a different holder
        // position, and onClick depends on this tag.
        holder.itemView.setTag(holder);
        // Both branches set colour, visibility, background and icon, so a recycled row never keeps
        // the highlight of the device it showed before.
        if (deviceModel.isCurrentDevice()) {
            holder.deviceNameView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.currentDeviceView.setVisibility(View.VISIBLE);
            holder.deviceContainerView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_my_device_rectangle));
            holder.deviceIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_account_cellphone_white));
        } else {
            // Restores the text colours read from the layout when the holder was created, which
            // undoes the white set for a current-device row.
            holder.deviceNameView.setTextColor(holder.defaultNameColors);
            holder.currentDeviceView.setVisibility(View.INVISIBLE);
            holder.deviceContainerView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_device_rectangle));
            holder.deviceIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_account_cellphone));
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemModel) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_model_item, parent, false);
        DeviceViewHolder viewHolder = new DeviceViewHolder(view);
        return viewHolder;
    }

    private void sendLog(String message){
        AppHelper.logEvent("Device_remove", message);
    }

    public interface DeviceClickListener {
        void onClicked(DeviceModel model);
    }

    /**
     * Not static, so the constructor can register the enclosing adapter as the row's click
     * listener.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final TextView  deviceNameView;
        public final TextView  currentDeviceView;
        public final ImageView deviceIconView;
        public final View      deviceContainerView;
        private final ColorStateList defaultNameColors;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            deviceNameView = (TextView) itemView.findViewById(R.id.device_name_tv);
            // Read before any bind changes the colour, so it always holds the colours from the
            // inflated layout.
            defaultNameColors = deviceNameView.getTextColors();
            currentDeviceView = (TextView) itemView.findViewById(R.id.current_device_tv);
            ImageView removeDeviceView = (ImageView) itemView.findViewById(R.id.remove_device_iv);
            deviceIconView = (ImageView) itemView.findViewById(R.id.device_iv);
            deviceContainerView = itemView.findViewById(R.id.device_ll);
            itemView.setOnClickListener(DeviceAdapter.this);
        }
    }
}
