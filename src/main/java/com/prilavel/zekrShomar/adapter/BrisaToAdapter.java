/*
 * Binds zekr counter records to list rows. Each row shows the creation date converted to the
 * Jalali calendar, the niyat, the target count or an infinite label, the read count or a done
 * label, and the zekr name looked up in ZekrDbManager. Binding also marks finished counters as
 * done and writes them back to the telralor table. Clicks and long clicks pass the row's layout
 * position to ZekrItemListener. The Calendar and the shared PersianDateConverter are reused by
 * every bind, so binding must stay on one thread.
 */
package com.prilavel.zekrShomar.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.zekrShomar.model.TelralorModel;

import dateconvert.PersianDateConverter;
import database.ZekrDbManager;

import java.util.ArrayList;
import java.util.Calendar;

public class BrisaToAdapter extends RecyclerView.Adapter<BrisaToAdapter.ZekrViewHolder> {

    /**
     * This is the isdone value that marks a finished counter; binding writes 1 directly, which
     * equals it.
     */
    private static final int ZEKR_IS_DONE = 1;
    private Context mContext;
    private ArrayList<TelralorModel> dataList;
    private ZekrItemListener mListener;
    private Calendar mCalendar;
    private PersianDateConverter mConvertDate;
    private int ItemPositionLongClick;
    private ZekrDbManager manageDBZekrShomar;

    public BrisaToAdapter(Context mContext, ArrayList<TelralorModel> dataList, ZekrItemListener listener, ZekrDbManager manageDBZekrShomar) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.mListener = listener;
        this.manageDBZekrShomar = manageDBZekrShomar;
        this.mCalendar = Calendar.getInstance();
        // The converter is a shared static instance, created lazily here and reused by every
        // adapter; setDate writes its julianDay field.
        if (PersianDateConverter.instance == null) {
            PersianDateConverter.instance = new PersianDateConverter();
        }
        this.mConvertDate = PersianDateConverter.instance;
    }

    @NonNull
    @Override
    public ZekrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mView = inflater.inflate(R.layout.item_zekr_list, parent, false);
        return new ZekrViewHolder(mView);

    }

    /**
     * Binding has a side effect. An item counts as done when it is flagged, or when its read count
     * has reached a nonzero max. It is then flagged in the model, and its row in telralor is written
     * back every time it is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull ZekrViewHolder holder, int position) {

        setDate(holder, position);

        holder.niyatView.setText(dataList.get(position).getNiyat());

        // A max of zero means there is no target, so the row shows the infinite label instead of
        // 0.
        if (dataList.get(position).getMaxnumber() > 0) {
            holder.totalCountView.setText(String.valueOf(dataList.get(position).getMaxnumber()));
        } else {
            holder.totalCountView.setText(R.string.infinite);
        }

        // For example, max 33 with read 33 counts as done, while max 0 with read 500 never does,
        // because a zero max is excluded.
        if (dataList.get(position).getIsdone() == ZEKR_IS_DONE || (dataList.get(position).getMaxnumber() <= dataList.get(position).getReadnumber() && dataList.get(position).getMaxnumber() != 0)) {
            holder.countNumberView.setVisibility(View.GONE);
            String str = mContext.getString(R.string.zekrIsDone);
            holder.countTextView.setText(str);
            // The flag is set before the ContentValues are built, so the update stores isdone as
            // 1.
            dataList.get(position).setIsdone(1);
            TelralorModel model = dataList.get(position);
            ContentValues values = new ContentValues();
            values.put("id_zekr", model.getId_zekr());
            values.put("max_number", model.getMaxnumber());
            values.put("read_number", model.getReadnumber());
            values.put("niyat", model.getNiyat());
            values.put("isdone", model.getIsdone());
            values.put("coulum_number", model.getCoulomnumber());
            values.put("have_vibre", model.getHavevibra());
            // The where clause is built from id_telralor with no arguments, so only that one row
            // is changed.
            manageDBZekrShomar.getDatabase().update("telralor", values, "id_telralor=" + model.getId_telralor(), null);
        } else {
            holder.countNumberView.setText(String.valueOf(dataList.get(position).getReadnumber()));
        }

        // The name is looked up by id_zekr on every bind rather than stored in the model.
        String name = String.valueOf(manageDBZekrShomar.getZekrName(dataList.get(position).getId_zekr()));
        holder.zekrNameView.setText(name);
    }

    private void setDate(ZekrViewHolder holder, int position) {
        long createdate = dataList.get(position).getCreatedate();
        // Clearing first stops fields from the previous bind leaking into this one, since the
        // calendar is shared.
        mCalendar.clear();
        mCalendar.setTimeInMillis(createdate);

        // Gregorian date to Julian day
        double year = mCalendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get months 1 to 12.
        double month = mCalendar.get(Calendar.MONTH) + 1;
        double day = mCalendar.get(Calendar.DAY_OF_MONTH);
        if (year < 1000.0) {
            year += 1900.0;
        }
        double previousYear = year - 1.0;
        // Counts the days before 1 January of the given year, adding a leap day for every 4 years
        // and every 400 years and removing one for every 100 years.
        double daysBeforeYear = Math.floor(previousYear / 400.0)
                + (Math.floor(previousYear / 4.0) + (365.0 * previousYear + 1721424.5) + -Math.floor(previousYear / 100.0));
        boolean leapYear = year % 4.0 == 0.0 && (year % 100.0 != 0.0 || year % 400.0 == 0.0);
        // Days before the month are computed as a fraction plus a leap correction after February.
        // For 1 January, (367-362)/12 = 0.42, which floors with the day to 1; for 1 March in a
        // leap year, 739/12 - 1 = 60.58, which floors with the day to 61.
        double daysBeforeMonth = (367.0 * month - 362.0) / 12.0 + (month <= 2.0 ? 0.0 : leapYear ? -1.0 : -2.0);
        mConvertDate.julianDay = Math.floor(0.5) / 86400.0 + (Math.floor(daysBeforeMonth + day) + daysBeforeYear);

        // Julian day to Jalali date
        double julianDay = Math.floor(mConvertDate.julianDay) + 0.5;
        // Counts days from the start of Persian year 475, which begins the cycle used below.
        double daysSinceEpoch = julianDay - mConvertDate.persianToJulian(475.0, 1.0);
        // The code treats 1029983 days as one cycle of 2820 years; cycleDay is the offset inside
        // the current cycle.
        double cycle = Math.floor(daysSinceEpoch / 1029983.0);
        double cycleDay = mConvertDate.mod(daysSinceEpoch, 1029983.0);
        double yearInCycle;
        // The last day of a cycle is handled on its own so it falls in year 2820 instead of
        // spilling into the next cycle.
        if (cycleDay == 1029982.0) {
            yearInCycle = 2820.0;
        } else {
            double yearsOf366 = Math.floor(cycleDay / 366.0);
            yearInCycle = Math.floor((mConvertDate.mod(cycleDay, 366.0) * 2816.0 + 2134.0 * yearsOf366 + 2815.0) / 1028522.0)
                    + yearsOf366 + 1.0;
        }
        double persianYear = cycle * 2820.0 + yearInCycle + 474.0;
        // Non-positive years are shifted down by one, so there is no year zero.
        if (persianYear <= 0.0) {
            persianYear = persianYear - 1.0;
        }
        double dayOfYear = julianDay - mConvertDate.persianToJulian(persianYear, 1.0) + 1.0;
        double monthLength;
        // The first six months have 31 days (6 × 31 = 186) and the rest have 30, so subtracting 6
        // after day 186 lets one division find the month. For example, day 40 gives ceil(40/31) =
        // 2, and day 200 becomes 194, which gives ceil(194/30) = 7.
        if (dayOfYear <= 186.0) {
            monthLength = 31.0;
        } else {
            dayOfYear -= 6.0;
            monthLength = 30.0;
        }
        double persianMonth = Math.ceil(dayOfYear / monthLength);
        // The day is the distance from the first day of the found month, counted from 1.
        double persianDay = julianDay - mConvertDate.persianToJulian(persianYear, persianMonth) + 1.0;

        // The values are truncated to int and joined as year / month / day.
        String date = (int) persianYear + " / " +
                (int) persianMonth + " / " +
                (int) persianDay;
        holder.dateView.setText(date);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface ZekrItemListener {
        void onItemZekrClicked(TelralorModel selectedTelralor, int position);

        void onItemZekrLongClicked(int position);
    }

    public final class ZekrViewHolder extends RecyclerView.ViewHolder {

        public TextView niyatView, countNumberView,
                countTextView, zekrNameView,
                totalCountView, dateView;

        public ZekrViewHolder(View itemView) {
            super(itemView);

            niyatView = itemView.findViewById(R.id.currentzekr_tv_niyat);
            countNumberView = itemView.findViewById(R.id.current_zekr_tv_count_number);
            countTextView = itemView.findViewById(R.id.current_zekr_tv_count_text);
            zekrNameView = itemView.findViewById(R.id.current_zekr_tv_name_of_zekr);
            totalCountView = itemView.findViewById(R.id.current_zekr_tv_count_of_total);
            dateView = itemView.findViewById(R.id.item_zekr_tv_date);

            LinearLayout viewParent = itemView.findViewById(R.id.current_zekr_ll_master);

            // getLayoutPosition is read at click time, so the position reflects the row's current
            // place rather than the place it was bound at.
            itemView.setOnClickListener(v -> mListener.onItemZekrClicked(dataList.get(getLayoutPosition()), getLayoutPosition()));
            // Returning true consumes the long click, so the normal click does not also fire.
            itemView.setOnLongClickListener(v -> {
                mListener.onItemZekrLongClicked(getLayoutPosition());
                return true;
            });
        }
    }

}
