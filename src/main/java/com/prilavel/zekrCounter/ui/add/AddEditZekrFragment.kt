package com.prilavel.zekrCounter.ui.add

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentAddEditZekrBinding
import com.prilavel.base.customBottomsheet.ConfirmationBottomSheet
import com.prilavel.persiandatetimepicker.DateTimeListener
import com.prilavel.persiandatetimepicker.DateTimePickerBottomSheet
import com.prilavel.persiandatetimepicker.DateTimePickerConfig
import com.prilavel.zekrCounter.ui.activity.ZekrViewModel
import com.prilavel.zekrCounter.ui.add.adapter.ZekrSuggestionAdapter
import confirmation.ConfirmationType
import dagger.hilt.android.AndroidEntryPoint
import datetime.CalendarDate
import datetime.ClockTime
import dateutil.DateConverter
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import keyboard.KeyboardManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.SuggestionItemUi
import pickerdialog.DateTimePickerDialog
import app.calendar2.PersianCalendar
import toolbar.ToolbarBuilder

@AndroidEntryPoint
class AddEditZekrFragment
    : Hilt_AddEditZekrFragment<AddEditZekrViewModel>() {

    private var _binding: FragmentAddEditZekrBinding? = null
    // Throws if read before bindView has run or after onDestroyView has cleared it.
    private val binding get() = _binding!!

    private val _viewModel: AddEditZekrViewModel by viewModels()

    override val viewModel: AddEditZekrViewModel
        get() = _viewModel

    @Inject
    lateinit var toolbarBuilder: ToolbarBuilder

    @Inject
    lateinit var keyBoardManager: KeyboardManager

    private var textChangeJob: Job? = null

    val sharedViewModel: ZekrViewModel by activityViewModels()
    private var isInitialization = true

    private val suggestionPopup: PopupWindow by lazy { createSuggestionPopup() }
    private val suggestionAdapter: ZekrSuggestionAdapter by lazy {
        ZekrSuggestionAdapter(
            onItemClick = { viewModel.selectSuggestion(it) },
            onDeleteClick = { viewModel.deleteSuggestion(it) }
        )
    }

    // Each read inflates a new binding and replaces the stored one.
    override val bindView: ViewBinding
        get() = FragmentAddEditZekrBinding.inflate(layoutInflater).also { _binding = it }

    override val layoutId: Int
        get() = R.layout.fragment_add_edit_zekr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { viewModel.initialize(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reading the lazy popup here creates it if it was never shown.
        suggestionPopup.dismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshState()
    }

    override fun setupView() {
        setupToolbar()
        setupConfirmButton()
        setupNotificationHint()
        setupClickListeners()
        setupTextChangeListeners()
        // Observers are attached after the listeners, so text set from the first state goes
        // through the same update paths as typed text.
        setupObservers()
    }

    private fun setupToolbar() {
        toolbarBuilder.apply {
            setRootToolbarLayout(binding.root)
            setTitle(pageTitle)
            setOnNavigationClickListener { back() }
        }.run()
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.text = confirmButtonText
    }

    private fun setupNotificationHint() {
        with(binding) {
            okio.s_2.i(includeNotificationHint.tvClose)
            includeNotificationHint.tvNotificationPermissionDescription.text =
                getString(R.string.notification_permission_description)

            includeNotificationHint.root.setOnClickListener {
                requireActivity().dismissSnackbar()
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btnConfirm.setOnClickListener {
                keyBoardManager.hide(requireActivity())
                viewModel.saveZekrTelralor()
            }

            btnCancel.setOnClickListener {
                keyBoardManager.hide(requireActivity())
                back()
            }

            llAddReminder.setOnClickListener {
                // The view model receives the opposite of the box's current state; the click does
                // not change the box itself.
                val checked = !cbAddReminder.isChecked
                viewModel.toggleReminder(checked)
            }

            vwRemind.setOnClickListener {
                showDateTimePicker()
            }

            clMain.setOnClickListener {
                if (suggestionPopup.isShowing) {
                    suggestionPopup.dismiss()
                }
            }
        }
    }

    private fun setupTextChangeListeners() {
        with(binding) {
            // Gaining focus re-sends the current title without waiting for the debounce, so
            // suggestions refresh at once; losing focus hides them.
            etZekrTitle.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.updateZekrTitle(etZekrTitle.text.toString())
                } else {
                    suggestionPopup.dismiss()
                }
            }
            // Only the title is debounced; the other fields update the view model on every change.
            etZekrTitle.doAfterTextChanged {
                runDebounced {
                    viewModel.updateZekrTitle(etZekrTitle.text.toString())
                }
            }

            etZekrText.doAfterTextChanged { newText ->
                viewModel.updateZekrText(newText.toString())
            }

            etZekrIntention.doAfterTextChanged { newText ->
                viewModel.updateZekrIntention(newText.toString())
            }

            etZekrMaxCount.doAfterTextChanged { newText ->
                viewModel.updateMaxCount(newText.toString())
            }
        }
    }

    private fun setupObservers() {
        // Prefill runs once, on the first state, and only when adding. setText fires the text
        // listeners attached earlier, so the prefilled values are also sent back to the view
        // model.
        collectLatest(viewModel.uiState) { state ->
            if (isInitialization && !isInEditMode) {
                binding.apply {
                    etZekrTitle.setText(state.title)
                    etZekrText.setText(state.text)
                    etZekrIntention.setText(state.intention)
                }
                val maxCount = state.maxCount
                // A count of zero or less leaves the field empty rather than showing "0".
                if (maxCount > 0) {
                    binding.etZekrMaxCount.setText(maxCount.toString())
                }
                isInitialization = false
            }

            updateSuggestionPopup(state)
            handleNotificationPermissionState(state)
            setReminderState(binding, state)
        }
    }

    private fun updateSuggestionPopup(state: AddEditZekrUiState) {
        if (shouldShowSuggestionPopup(state)) {
            showSuggestionPopUp()
            suggestionAdapter.submitList(state.suggestedZekrs.map {
                SuggestionItemUi(it.id, it.title, it.text, it.isDefault)
            })
        } else {
            suggestionPopup.dismiss()
        }
    }

    private fun shouldShowSuggestionPopup(state: AddEditZekrUiState): Boolean {
        // Hiding when the field equals lastPopUpSelection keeps the list from reopening right
        // after a suggestion is picked.
        return state.suggestedZekrs.isNotEmpty() &&
                binding.etZekrTitle.text.toString() != state.lastPopUpSelection &&
                binding.etZekrTitle.isFocused
    }

    private fun showSuggestionPopUp() {
        // The guard keeps an open popup from being shown again at the same anchor.
        if (!suggestionPopup.isShowing)
            suggestionPopup.showAsDropDown(binding.etZekrTitle)
    }

    private fun setReminderState(binding: FragmentAddEditZekrBinding, state: AddEditZekrUiState) {
        val hasError = (state.emptyReminderError || state.pastReminderError)
        binding.apply {
            tilRemind.setBackgroundResource(getInputLayoutBackground(hasError))
            // A disabled reminder stays visible at 40% opacity instead of being hidden.
            tilRemind.alpha = if (state.isReminderEnabled) 1.0f else 0.4f
            tvReminderError.visibility = if (hasError) View.VISIBLE else View.GONE
            tvReminderError.text = getReminderErrorText(state)
            val reminder = state.reminderSettings.time
            etRemind.text = if (reminder != null) {
                val context = requireContext()
                val dayNames = context.resources.getStringArray(R.array.day_name_persian_full_name)
                val timeZone = TimeZone.getDefault()
                val date = reminder.date
                // The week day is taken from the Gregorian form of the reminder date
                val convertDate = DateConverter.toGregorian(date)
                val calendar = Calendar.getInstance(timeZone)
                calendar.set(Calendar.YEAR, convertDate.year)
                // Calendar.MONTH is zero-based, so a month of 1 becomes 0.
                calendar.set(Calendar.MONTH, convertDate.month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, convertDate.day)
                calendar.set(Calendar.HOUR, 0)
                calendar.set(Calendar.MINUTE, 0)
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); % 7 turns Saturday into 0 and
                // leaves Sunday as 1, so the array must start with Saturday.
                val dayName = dayNames[calendar.get(Calendar.DAY_OF_WEEK) % 7]
                val monthName =
                    context.resources.getStringArray(R.array.month_names_persian)[date.month - 1]
                val time = reminder.time
                context.getString(
                    R.string.reminder_text,
                    dayName,
                    date.day,
                    monthName,
                    date.year,
                    time.hour,
                    time.min
                )
            } else {
                ""
            }
            etRemind.isEnabled = state.isReminderEnabled
            ivAlarm.alpha =
                if (state.isReminderEnabled && state.reminderSettings.time != null) 1.0f else 0.4f
        }
    }

    private fun getReminderErrorText(state: AddEditZekrUiState): CharSequence =
        when {
            // When both errors are set, the empty-time message takes precedence.
            state.emptyReminderError -> getString(R.string.no_reminder_time_error)
            state.pastReminderError -> getString(R.string.reminder_time_past_error)
            else -> ""
        }

    fun getInputLayoutBackground(hasError: Boolean): Int =
        if (hasError) R.drawable.bg_input_layout_error else R.drawable.bg_input_layout

    private fun showDateTimePicker() {
        // The picker opens only while the reminder box is checked.
        if (!binding.cbAddReminder.isChecked)
            return
        val dialog = DateTimePickerDialog()
        dialog.context = requireContext()
        dialog.onDateSelected = { date: CalendarDate ->
            viewModel.setReminderDate(date)
        }
        dialog.onTimeSelected = { time: ClockTime ->
            viewModel.setReminderTime(time)
        }
        dialog.buttonText = getString(R.string.ordinary_prayers)
        dialog.fragmentManager = parentFragmentManager
        val dateConverter = DateConverter(null)
        dialog.dateConverter = dateConverter

        // The picker starts at the current hour and minute in GMT+3:30
        val timeZone = TimeZone.getTimeZone("GMT+3:30")
        val today = dateConverter.today()
        val nowMillis = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        val currentTime = ClockTime(0, 0)
        val calendar = Calendar.getInstance(timeZone)
        // The instant is the same in every zone; reading it in the picker zone shifts the clock,
        // e.g. 12:00 UTC becomes 15:30.
        calendar.timeInMillis = nowMillis
        currentTime.hour = calendar.get(Calendar.HOUR_OF_DAY)
        currentTime.min = calendar.get(Calendar.MINUTE)

        val initDate = PersianCalendar()
        dialog.initDate = initDate
        initDate.timeZone = dialog.dateConverter.timeZone
        initDate.isSolar = true
        initDate.updateDate()
        initDate.monthNames = dialog.context.resources.getStringArray(R.array.month_names_persian)
        initDate.weekDayNames =
            dialog.context.resources.getStringArray(R.array.day_name_persian_full_name)
        initDate.setSolarDate(today.year, today.month, today.day)

        if (dialog.picker == null) {
            val typeface = com.bumptech.glide.c_2.p()
            val config = DateTimePickerConfig(dialog.context, dialog.fragmentManager)
            config.title = dialog.context.getString(R.string.select_reminder_time)
            config.setIcon(AppCompatResources.getDrawable(dialog.context, R.drawable.ic_reminder_picker)!!)
            config.primaryColor = dialog.context.resources.getColor(R.color.date_picker_primary)
            config.closeOnSelect = false
            config.selectedTabIndex = -1
            DateTimePickerConfig.typeface = typeface
            config.pickerMode = 2
            config.buttonText = dialog.buttonText
            config.setInitDate(dialog.initDate)
            config.showCancelButton = false
            config.confirmIcon =
                AppCompatResources.getDrawable(dialog.context, R.drawable.ic_picker_confirm)
            config.listener = object : DateTimeListener {
                override fun onDateSelected(date: CalendarDate) {
                    dialog.onDateSelected(date)
                }

                override fun onTimeSelected(time: ClockTime) {
                    dialog.onTimeSelected(time)
                }
            }
            dialog.picker = config
        }
        val picker = dialog.picker!!
        // Hour and minute are set on every call, outside the null check, so the picker always
        // opens at the current time.
        picker.hour = currentTime.hour
        picker.minute = currentTime.min
        picker.isAmPm = false
        // Selectable years run from the current year up to 1499
        picker.maxYear = 1499
        // The lower bound follows today's year from the converter.
        picker.minYear = dialog.dateConverter.today().year
        dialog.picker?.let { config ->
            DateTimePickerBottomSheet(
                config.backgroundColor,
                config.primaryColor,
                0,
                DateTimePickerConfig.typeface,
                buttonColor = 0,
                maxYear = config.maxYear,
                minYear = config.minYear,
                pickerMode = config.pickerMode,
                isAmPm = config.isAmPm,
                hour = config.hour,
                minute = config.minute,
                title = config.title,
                showGregorian = false,
                subtitle = config.subtitle,
                message = config.message,
                closeOnSelect = config.closeOnSelect,
                selectedTabIndex = config.selectedTabIndex,
                buttonText = config.buttonText,
                listener = config.listener,
                icon = config.icon,
                initDate = config.initDate,
                confirmIcon = config.confirmIcon,
                showCancelButton = config.showCancelButton
            ).show(config.fragmentManager, "MyBottomSheet")
        }
    }

    private val isInEditMode: Boolean
        get() = (arguments?.getLong("zekrTelralorId", -1) ?: -1) > 0

    private val pageTitle: String
        get() = getString(
            if (isInEditMode)
                R.string.edit_zekr
            else
                R.string.add_new_zekr
        )

    private val confirmButtonText: String
        get() = getString(
            if (isInEditMode)
                R.string.edit_zekr
            else
                R.string.add_telralor
        )

    private fun handleNotificationPermissionState(state: AddEditZekrUiState) {
        val channelName = getString(R.string.zekr_notify_channel_id)

        // The hint needs an enabled reminder with a time and a non-blank channel id.
        val shouldShowHint =
            state.isReminderEnabled &&
                    state.reminderSettings.time != null &&
                    channelName.isNotBlank()

        binding.includeNotificationHint.root.visibility =
            if (shouldShowHint) View.VISIBLE else View.GONE
        if (shouldShowHint) {
            // Runs on every state that passes the check, not just once.
            NotificationHelper.createChannel(
                requireContext(),
                resources.getString(R.string.zekr_notify_channel_id),
                resources.getString(R.string.zekr_notify_channel_title),
                resources.getString(R.string.zekr_notify_alert_name)
            )
        }
    }

    // A null title is formatted as the text "null".
    fun showUpdateConfirmationDialog(zekrTitle: String?) {
        ConfirmationBottomSheet(
            iconName = getString(R.string.edit_zekr),
            message = getString(R.string.update_zekr_text, zekrTitle),
            confirmText = getString(R.string.update),
            cancelText = getString(R.string.cancelDelete),
            type = ConfirmationType.INFO,
            confirmAction = { viewModel.confirmUpdateZekrTelralor() },
        ).show(parentFragmentManager, null)
    }

    private fun runDebounced(action: () -> Unit) {
        // Cancelling the previous job means only the last change within the delay reaches the view
        // model.
        textChangeJob?.cancel()
        textChangeJob = lifecycleScope.launch {
            delay(provideDebounce())
            action()
        }
    }

    private fun createSuggestionPopup(): PopupWindow {
        val dropdownView = layoutInflater.inflate(R.layout.popup_suggestion, null)

        return PopupWindow(
            dropdownView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            // Touches outside the popup are allowed; it is also dismissed when the title loses
            // focus or the main layout is tapped.
            isOutsideTouchable = true
            // A non-focusable popup leaves focus and keyboard input with the title field.
            isFocusable = false
            setBackgroundDrawable(null)
            elevation = 0f
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

            dropdownView.findViewById<RecyclerView>(R.id.rvSuggestions).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = suggestionAdapter
            }
        }
    }

    companion object
}
