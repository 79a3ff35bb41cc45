/*
 * Shows a bottom-sheet dialog with a Persian date picker and an optional time picker, set up from
 * constructor values, and reports the chosen date and time to a callback. onCreateView inflates
 * the binding, then onViewCreated calls setupView, which applies colors, typefaces, year bounds,
 * the initial date and the time, and attaches listeners to the pickers and buttons. The companion
 * functions take the sheet and binding as arguments, so code outside the instance can call them.
 * onDateChanged and onTimeChanged refresh the title texts. onPositiveClick reads the pickers,
 * hands the values to the listener and dismisses. pCalendar is assigned in setupView, so nothing
 * that reads it may run earlier.
 */
package com.prilavel.persiandatetimepicker

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar2.PersianCalendar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilavel.babonnaeim.R
import com.prilavel.datepicker.databinding.DialogPickerBinding
import listeners.TodayClickListener
import values.IntPair
import values.IntTriple

/**
 * Every setting is read in setupView. A zero color, drawable or text color means the picker keeps
 * its own; for maxYear and minYear, -1 means the initial date's year; a negative hour or minute
 * keeps the time picker's value.
 */
class DateTimePickerBottomSheet(
    val backgroundColor: Int,
    val titleColor: Int,
    val pickerBackgroundColor: Int,
    val typeFace: Typeface?,
    val pickerTextColor: Int = 0,
    val pickerBackgroundDrawable: Int,
    val maxYear: Int,
    val minYear: Int,
    val titleType: Int,
    val hasTimePicker: Boolean,
    val hour: Int,
    val minute: Int,
    val positiveButtonString: String?,
    val negativeButtonVisibility: Boolean,
    val negativeButtonString: String?,
    val todayButtonString: String?,
    val todayButtonVisibility: Boolean,
    val actionColor: Int,
    val dialogTitle: String?,
    val listener: DateTimePickerCallback?,
    val positiveButtonBackground: Drawable?,
    val initDate: PersianCalendar?,
    val titleIcon: Drawable?,
    val cancelable: Boolean
) : BottomSheetDialogFragment() {
    /**
     * For the fragment manager, which recreates the sheet after rotation or process restore. The
     * caller's values and listener are lost then, so onViewCreated dismisses such a sheet.
     */
    constructor() : this(0, 0, 0, null, 0, 0, 0, 0, 0, false, -1, -1, null, false, null, null, false, 0, null, null, null, null, null, true)

    /**
     * Holds the date shown in the title. It is assigned in setupView, and updateView reads it, so
     * calling updateView or onDateChanged before setupView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pCalendar: PersianCalendar
    private var _binding: DialogPickerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun onDateChanged(
            bottomSheet: DateTimePickerBottomSheet,
            binding: DialogPickerBinding,
            year: Int,
            month: Int,
            day: Int
        ) {
            // The date is stored first because updateView builds the title from pCalendar, not
            // from its arguments.
            bottomSheet.pCalendar.setPersianDate(year, month, day)

            val viewDateText = binding.dateText
            bottomSheet.updateView(viewDateText)
        }

        @JvmStatic
        fun onPositiveClick(
            bottomSheet: DateTimePickerBottomSheet,
            binding: DialogPickerBinding,
            v: View
        ) {
            // The selected date and time are passed to the listener. The time picker's current value
            // is passed even when hasTimePicker is false.
            val listener = bottomSheet.listener
            if (listener != null) {
                // The date comes from the picker itself, not from pCalendar.
                val pCalendar = binding.datePicker.getDisplayDateClass()
                listener.onDateSelected(IntTriple(pCalendar.persianYear, pCalendar.persianMonth, pCalendar.persianDay))
                val timePicker = binding.timePicker
                listener.onTimeSelected(IntPair(timePicker.getSelectedHour(), timePicker.getSelectedMinute()))
            }

            // The sheet is dismissed even when no listener was given.
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onCloseClick(bottomSheet: DateTimePickerBottomSheet, v: View) {
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onNegativeClick(bottomSheet: DateTimePickerBottomSheet, v: View) {
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onTimeChanged(
            bottomSheet: DateTimePickerBottomSheet,
            binding: DialogPickerBinding,
            hourOfDay: Int,
            minute: Int
        ) {
            val viewTimeText = binding.timeText
            bottomSheet.updateTime(hourOfDay, minute, viewTimeText)
        }
    }

    /**
     * Pads each part below 10 with a leading zero, so hour 7 and minute 5 give "07:05", while 14
     * and 30 give "14:30".
     */
    private fun updateTime(mHour: Int, mMinute: Int, binding: TextView) {
        val hour = mHour.toString()
        val minute = mMinute.toString()

        binding.text = "${if (mHour < 10) "0$hour" else hour}:${if (mMinute < 10) "0$minute" else minute}"
    }

    /**
     * Months are counted from 1, so persianMonth 1 selects monthNames[0]. Type 0 leaves the text
     * unchanged and only sets a 30-pixel bottom margin. The cast throws ClassCastException unless
     * the view's parent gives it LinearLayout params.
     */
    fun updateView(binding: TextView) {
        when(titleType){
            0 -> {
                val lp = binding.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(0, 0, 0, 30)
                binding.layoutParams = lp
            }
            1 -> {
                binding.text = "${pCalendar.persianDay} ${pCalendar.monthNames[pCalendar.persianMonth - 1]} ${pCalendar.persianYear}"
            }
            2 -> {
                binding.text = "${pCalendar.weekdayName} ${pCalendar.persianDay} ${pCalendar.monthNames[pCalendar.persianMonth - 1]} ${pCalendar.persianYear}"
            }
            else -> Log.d("PersianDatePickerDialog", "never should be here")
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPickerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means the sheet was rebuilt through the no-argument constructor, so it
        // returns before setupView wires anything to placeholder values.
        if (savedInstanceState != null) return dismiss()
        setupView()
    }

    fun setupView() = with(binding) {
        container.setBackgroundColor(backgroundColor)
        dateText.setTextColor(titleColor)
        timeText.setTextColor(titleColor)

        // Without initDate, the picker keeps its own month names, bounds, colors and date.
        initDate?.let {
            datePicker.setMonthNames(it.monthNames)
            datePicker.setIsPersianCalendar(it.persianMode)
            // When both are set, the color is used and the drawable is ignored.
            if (pickerBackgroundColor != 0) {
                datePicker.setBackgroundColor(pickerBackgroundColor)
            } else if (pickerBackgroundDrawable != 0) {
                datePicker.setBackgroundDrawable(pickerBackgroundDrawable)
            }
            if (pickerTextColor != 0) datePicker.setDatePickerAndNumberPickerTextColor(pickerTextColor)
            // Positive bounds are applied as given. With -1 and an initial year of 1402, the bound
            // becomes 1402. Zero and other negatives leave the picker's bound unchanged.
            if (maxYear > 0)
                datePicker.setMaxYear(maxYear)
            else if (maxYear == -1)
                datePicker.setMaxYear(initDate.persianYear)
            if (minYear > 0)
                datePicker.setMinYear(minYear)
            else if (minYear == -1)
                datePicker.setMinYear(initDate.persianYear)
            // Both branches set the same date, and the else branch only adds a log entry. The
            // check uses the raw fields, so a -1 bound sends it to the logging branch.
            if (it.persianYear <= maxYear && it.persianYear >= minYear)
                datePicker.setDisplayClassDate(it)
            else {
                Log.e("PERSIAN CALENDAR", "init year is more/less than minYear/maxYear")
                datePicker.setDisplayClassDate(it)
            }
        }

        typeFace?.let {
            dateText.typeface = it
            timeText.typeface = it
            positiveButton.typeface = it
            negativeButton.typeface = it
            todayButton.typeface = it
            tvDialogTitle.typeface = it
            datePicker.setTypeFace(it)
            timePicker.setTypeFace(it)
        }

        negativeButton.setTextColor(actionColor)
        todayButton.setTextColor(actionColor)

        positiveButton.text = positiveButtonString
        // A null string keeps the button's existing text.
        if (negativeButtonVisibility) {
            if (negativeButtonString != null) {
                negativeButton.text = negativeButtonString
            }
            negativeButton.visibility = View.VISIBLE
        } else {
            negativeButton.visibility = View.GONE
        }
        todayButton.text = todayButtonString
        // The today button is only made visible here and is never hidden, so when the flag is
        // false it keeps the visibility it already has.
        if (todayButtonVisibility) {
            todayButton.visibility = View.VISIBLE
        }
        // This is assigned before updateView and before the change listeners are attached, because
        // both read it.
        pCalendar = datePicker.getDisplayDateClass()
        updateView(dateText)
        datePicker.setOnDateChangedListener(DatePickerChangeListener(binding, this@DateTimePickerBottomSheet))
        timePicker.setOnTimeChangedListener(DatePickerChangeListener(binding, this@DateTimePickerBottomSheet))

        // As with the today button, this only shows the time views and never hides them.
        if (hasTimePicker) {
            timePicker.visibility = View.VISIBLE
            timeText.visibility = View.VISIBLE
        }

        // The no-argument constructor passes -1 for both, so the picker keeps its current time.
        if (hour >= 0) binding.timePicker.setHour(hour)
        if (minute >= 0) binding.timePicker.setMinute(minute)

        // The time text is filled after hour and minute are applied, so it matches the picker.
        updateTime(timePicker.getSelectedHour(), timePicker.getSelectedMinute(), timeText)

        if (positiveButtonBackground != null) {
            positiveButton.setBackgroundDrawable(positiveButtonBackground)
        }

        tvDialogTitle.text = dialogTitle

        negativeButton.setOnClickListener(DateTimePickerClickListener(this@DateTimePickerBottomSheet, 0))
        positiveButton.setOnClickListener { v -> onPositiveClick(this@DateTimePickerBottomSheet, binding, v) }
        ivClose.setOnClickListener(DateTimePickerClickListener(this@DateTimePickerBottomSheet, 1))
        todayButton.setOnClickListener(TodayClickListener(binding, this@DateTimePickerBottomSheet))

        ivCalendar.setImageDrawable(titleIcon)
        // The cancelable flag is applied last, after all views and listeners are set.
        isCancelable = cancelable
    }
}
