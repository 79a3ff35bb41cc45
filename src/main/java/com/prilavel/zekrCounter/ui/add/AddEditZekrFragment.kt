/*
 * Runs the form screen for adding a new zekr or editing an existing one, with its title, text,
 * intention, target count and an optional reminder. Each input change goes to AddEditZekrViewModel
 * through an update call. The view model's uiState comes back through one observer that prefills
 * fields, shows errors, drives the title suggestion popup, renders the reminder text and fires
 * one-shot actions. Add or edit mode is read from the "zekrTelralorId" argument on each access.
 * The date picker and the confirmation sheet report back only through view-model calls.
 */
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
import com.prilavel.persiandatetimepicker.DateTimePickerCallback
import com.prilavel.persiandatetimepicker.DateTimePickerBottomSheet
import com.prilavel.zekrCounter.ui.activity.ZekrViewModel
import com.prilavel.zekrCounter.ui.add.adapter.ZekrSuggestionAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.lorrario.edit.AddEditZekrUiState
import app.alerts.ChannelAudioUtils
import flowutil.observeWithLifecycle
import model.ZekrInfo
import timeutil.ReminderTimeConverter
import values.IntPair
import values.IntTriple
import zekr.ZekrCounterEvent
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import keyboard.KeyboardManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.SuggestionItemUi
import app.calendar2.PersianCalendar
import toolbar.ToolbarBuilder

@AndroidEntryPoint
class AddEditZekrFragment
    : Hilt_AddEditZekrFragment<AddEditZekrViewModel>() {

    // Set in getBindView and cleared in onDestroyView; binding throws outside that span, so view
    // code must only run while a view exists.
    private var _binding: FragmentAddEditZekrBinding? = null
    private val binding get() = _binding!!

    // Fragment-scoped, so it outlives view recreation and keeps the form state that the observer
    // renders again.
    private val _viewModel: AddEditZekrViewModel by viewModels()

    override fun getViewModel(): AddEditZekrViewModel = _viewModel

    @Inject
    lateinit var toolbarBuilder: ToolbarBuilder

    @Inject
    lateinit var keyBoardManager: KeyboardManager

    // Holds the pending debounced title update; runDebounced cancels it before starting a new one.
    private var textChangeJob: Job? = null

    val sharedViewModel: ZekrViewModel by activityViewModels()
    // Stays true until the first prefill, so later states do not overwrite what the user types. In
    // edit mode it remains true until a state arrives whose record id is above 0.
    private var isInitialization = true
    // Set when the user taps the hint; it lives on the fragment, so the hint stays hidden for the
    // rest of the fragment's life even when the reminder state changes.
    private var isNotificationHintClosed = false

    // Created on first use, which needs layoutInflater and the adapter below.
    private val suggestionPopup: PopupWindow by lazy { createSuggestionPopup() }
    private val suggestionAdapter: ZekrSuggestionAdapter by lazy {
        // Both callbacks cast to SuggestionItemUi, which matches what updateSuggestionPopup
        // submits; the first selects an entry, the second deletes it.
        ZekrSuggestionAdapter(
            { item: Any? -> viewModel.selectZekr(item as SuggestionItemUi) },
            { item: Any? -> viewModel.deleteSuggestion(item as SuggestionItemUi) }
        )
    }

    override fun getBindView(): ViewBinding =
        FragmentAddEditZekrBinding.inflate(layoutInflater).also { _binding = it }

    override fun getLayoutId(): Int = R.layout.fragment_add_edit_zekr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's initialize is called only when arguments exist; with none, isInEditMode
        // also reads false.
        arguments?.let { viewModel.initialize(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dismissing here keeps the popup from staying on screen after the title field it is
        // anchored to is gone.
        suggestionPopup.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model for its state again on every resume, not only the first.
        viewModel.refreshState()
    }

    override fun setupView() {
        setupToolbar()
        setupConfirmButton()
        setupNotificationHint()
        setupClickListeners()
        setupTextChangeListeners()
        setupObservers()
    }

    private fun setupToolbar() {
        toolbarBuilder.run {
            setView(binding.root)
            setTitle(pageTitle)
            onBackClick = { back() }
            build()
        }
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.text = confirmButtonText
    }

    private fun setupNotificationHint() {
        with(binding) {
            okio.UiHelpers.hide(includeNotificationHint.tvClose)
            includeNotificationHint.tvNotificationPermissionDescription.text =
                getString(R.string.notification_permission_description)

            includeNotificationHint.root.setOnClickListener {
                isNotificationHintClosed = true
                includeNotificationHint.root.visibility = View.GONE
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btnConfirm.setOnClickListener {
                keyBoardManager.hideKeyboard(requireActivity())
                // Saving is first requested without a flag; when the view model answers with
                // showUpdateConfirmation, the dialog calls saveZekrTelralor(true).
                viewModel.saveZekrTelralor()
            }

            btnCancel.setOnClickListener {
                keyBoardManager.hideKeyboard(requireActivity())
                back()
            }

            llAddReminder.setOnClickListener {
                // The new value is the inverse of the box; the box itself is only changed by the
                // observer from isReminderEnabled, so the view model owns the checked state.
                val checked = !cbAddReminder.isChecked
                viewModel.toggleReminder(checked)
            }

            vwRemind.setOnClickListener {
                showDateTimePicker()
            }

            // Tapping the background closes an open suggestion popup.
            clMain.setOnClickListener {
                if (suggestionPopup.isShowing) {
                    suggestionPopup.dismiss()
                }
            }
        }
    }

    private fun setupTextChangeListeners() {
        with(binding) {
            etZekrTitle.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Gaining focus sends the current title at once, skipping the debounce, so the
                    // view model sees it as soon as the field is entered; losing focus closes the
                    // popup.
                    viewModel.updateZekrTitle(etZekrTitle.text.toString())
                } else {
                    suggestionPopup.dismiss()
                }
            }
            etZekrTitle.doAfterTextChanged {
                // Example: two keys 100 ms apart give one updateZekrTitle call, 300 ms after the
                // last key, with the full text.
                runDebounced {
                    viewModel.updateZekrTitle(etZekrTitle.text.toString())
                }
            }

            // Text, intention and count are sent on every change without debounce; the count goes
            // as a raw string, so parsing it and its empty case are up to the view model.
            etZekrText.doAfterTextChanged { newText ->
                viewModel.updateZekrText(newText.toString())
            }

            etZekrIntention.doAfterTextChanged { newText ->
                viewModel.updateIntention(newText.toString())
            }

            etZekrMaxCount.doAfterTextChanged { newText ->
                viewModel.updateTotalCount(newText.toString())
            }
        }
    }

    private fun setupObservers() {
        // Prefill runs once: on the first state when adding, on the loaded record when editing. setText fires the text
        // listeners attached earlier, so the prefilled values are also sent back to the view
        // model.
        observeWithLifecycle(viewModel.uiState) { state ->
            val form = state.zekrTelralor
            // Example: when editing, a first state with id 0 is skipped and the fields are filled
            // from the first state whose id is above 0; when adding, the first state fills them
            // whatever its id.
            if (isInitialization && (!isInEditMode || form.id > 0)) {
                binding.apply {
                    etZekrTitle.setText(form.zekr.title)
                    etZekrText.setText(form.zekr.text)
                    etZekrIntention.setText(form.intention)
                    etZekrMaxCount.setText(form.totalRecaps)
                }
                isInitialization = false
            } else if (state.lastPopUpSelection == form.zekr.title) {
                // A picked suggestion fills the title and the text.
                okio.UiHelpers.setTextIfChanged(binding.etZekrTitle, form.zekr.title)
                okio.UiHelpers.setTextIfChanged(binding.etZekrText, form.zekr.text)
            }
            // The checkbox, the error texts and their visibility are set again from state on every
            // emission.
            binding.cbAddReminder.isChecked = state.isReminderEnabled
            binding.tvZekrTitleError.visibility = if (state.titleError) View.VISIBLE else View.GONE
            // The text is chosen even while the error is hidden: a blank title gives the
            // empty-title message, any other title the too-long message.
            binding.tvZekrTitleError.text = getString(if (form.zekr.title.isBlank()) R.string.zekr_title_empty_error else R.string.zekr_title_too_long_error)
            binding.tvZekrMaxCountError.visibility = if (state.maxCountError) View.VISIBLE else View.GONE

            updateSuggestionPopup(state)
            handleNotificationPermissionState(state)
            setReminderState(binding, state)
            // flag is set on the event object itself, so a state delivered again with the same
            // event does not show the dialog a second time.
            state.showUpdateConfirmation?.takeIf { !it.flag }?.let {
                it.flag = true
                showUpdateConfirmationDialog(form.zekr.title)
            }
            // The activity-scoped view model gets EDITED or ADDED before the fragment goes back,
            // so the previous screen can react to the change.
            state.navigateBack?.takeIf { !it.flag }?.let {
                it.flag = true
                sharedViewModel.sendEvent(if (isInEditMode) ZekrCounterEvent.EDITED else ZekrCounterEvent.ADDED)
                back()
            }
        }
    }

    private fun updateSuggestionPopup(state: AddEditZekrUiState) {
        if (shouldShowSuggestionPopup(state)) {
            showSuggestionPopUp()
            // Only ZekrInfo entries are shown; the list is submitted after the popup is shown, so
            // an open popup gets new items in place.
            suggestionAdapter.submitList(state.suggestedZekrs.filterIsInstance<ZekrInfo>().map {
                SuggestionItemUi(it.id, it.title, it.text, it.isDefault)
            })
        } else {
            suggestionPopup.dismiss()
        }
    }

    private fun shouldShowSuggestionPopup(state: AddEditZekrUiState): Boolean {
        // Hidden when the list is empty, when the title still equals the last picked suggestion,
        // or when the title field lacks focus; the middle check keeps a pick from reopening the
        // popup.
        return state.suggestedZekrs.isNotEmpty() &&
                binding.etZekrTitle.text.toString() != state.lastPopUpSelection &&
                binding.etZekrTitle.isFocused
    }

    private fun showSuggestionPopUp() {
        // showAsDropDown is skipped when already shown, since the observer calls this on every
        // state that passes the check.
        if (!suggestionPopup.isShowing)
            suggestionPopup.showAsDropDown(binding.etZekrTitle)
    }

    private fun setReminderState(binding: FragmentAddEditZekrBinding, state: AddEditZekrUiState) {
        // Either reminder error switches the input to the error background and shows the text from
        // getReminderErrorText.
        val hasError = (state.emptyReminderError || state.pastReminderError)
        binding.apply {
            tilRemind.setBackgroundResource(getInputLayoutBackground(hasError))
            // A disabled reminder is dimmed to 40% opacity.
            tilRemind.alpha = if (state.isReminderEnabled) 1.0f else 0.4f
            tvReminderError.visibility = if (hasError) View.VISIBLE else View.GONE
            tvReminderError.text = getReminderErrorText(state)
            val reminder = state.zekrTelralor.remindTime
            etRemind.setText(if (reminder != null) {
                val context = requireContext()
                val dayNames = context.resources.getStringArray(R.array.day_name_persian_full_name)
                val timeZone = TimeZone.getDefault()
                val date = reminder.date
                // The week day is taken from the Gregorian form of the reminder date
                val calendar = Calendar.getInstance(timeZone)
                calendar.timeInMillis = ReminderTimeConverter.toMillis(date, reminder.time)
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the modulo maps
                // Saturday to 0 and Sunday to 1; the day-name array is read with Saturday at index
                // 0.
                val dayName = dayNames[calendar.get(Calendar.DAY_OF_WEEK) % 7]
                // Months in date run 1 to 12, giving indexes 0 to 11; date.first is the year and
                // date.third the day.
                val monthName =
                    context.resources.getStringArray(R.array.month_names_persian)[date.second - 1]
                val time = reminder.time
                context.getString(
                    R.string.reminder_text,
                    dayName,
                    date.third,
                    monthName,
                    date.first,
                    time.first,
                    time.second
                )
            } else {
                ""
            })
            // The field is disabled with the checkbox; the alarm icon is at full opacity only when
            // a reminder is on and a time is set.
            etRemind.isEnabled = state.isReminderEnabled
            ivAlarm.alpha =
                if (state.isReminderEnabled && state.zekrTelralor.remindTime != null) 1.0f else 0.4f
        }
    }

    private fun getReminderErrorText(state: AddEditZekrUiState): CharSequence =
        when {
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
        val context = requireContext()
        // The picker starts at the current hour and minute in GMT+3:30
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"))
        // timeInMillis carries no zone, so only the hour and minute fields read below depend on
        // the calendar's zone.
        calendar.timeInMillis = Calendar.getInstance(TimeZone.getDefault()).timeInMillis

        // initDate is put in Persian mode and synced before its year is read as the picker's first
        // year.
        val initDate = PersianCalendar()
        initDate.persianMode = true
        initDate.syncFields()
        initDate.monthNames = context.resources.getStringArray(R.array.month_names_persian)
        initDate.weekdayNames = context.resources.getStringArray(R.array.day_name_persian_full_name)

        val primaryColor = context.resources.getColor(R.color.date_picker_primary)
        DateTimePickerBottomSheet(
            0,
            primaryColor,
            0,
            com.bumptech.glide.ApiClientBase.mediumTypeface(),
            0,
            0,
            // Selectable years run from the current year up to 1499
            1499,
            initDate.persianYear,
            2,
            true,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            getString(R.string.ordinary_prayers),
            false,
            null,
            null,
            false,
            primaryColor,
            getString(R.string.select_reminder_time),
            object : DateTimePickerCallback {
                // Date and time arrive separately; each goes to the view model, and the reminder
                // text updates later through the observer.
                override fun onDateSelected(date: IntTriple) {
                    viewModel.setReminderDate(date)
                }

                override fun onTimeSelected(time: IntPair) {
                    viewModel.setReminderTime(time)
                }
            },
            AppCompatResources.getDrawable(context, R.drawable.ic_picker_confirm),
            initDate,
            AppCompatResources.getDrawable(context, R.drawable.ic_reminder_picker),
            true
        ).show(parentFragmentManager, "MyBottomSheet")
    }

    // A missing bundle or id gives -1; example: id 5 means edit, 0 or -1 mean add.
    private val isInEditMode: Boolean
        get() = (arguments?.getLong("zekrTelralorId", -1) ?: -1) > 0

    private val pageTitle: String
        get() = getString(
            if (isInEditMode)
                R.string.edit_zekr
            else
                R.string.add_new_zekr
        )

    // In edit mode the button and the page title share the edit_zekr string.
    private val confirmButtonText: String
        get() = getString(
            if (isInEditMode)
                R.string.edit_zekr
            else
                R.string.add_telralor
        )

    private fun handleNotificationPermissionState(state: AddEditZekrUiState) {
        val channelName = getString(R.string.zekr_notify_channel_id)

        // The hint and the channel setup need a reminder that is on, a set time and a non-blank
        // channel id string.
        val shouldShowHint =
            state.isReminderEnabled &&
                    state.zekrTelralor.remindTime != null &&
                    channelName.isNotBlank()

        // Once closed, the hint stays hidden even when the conditions hold.
        binding.includeNotificationHint.root.visibility =
            if (shouldShowHint && !isNotificationHintClosed) View.VISIBLE else View.GONE
        if (shouldShowHint) {
            // Runs on every state that passes the check, not just once.
            // The reminder channel is made at IMPORTANCE_HIGH, as the alarm's notification expects.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Android 8 and above keep one channel per id, so repeated calls with the same id
                // update that channel rather than adding another.
                val channel = ChannelAudioUtils.createChannel(
                    resources.getString(R.string.zekr_notify_channel_id),
                    resources.getString(R.string.zekr_notify_channel_title)
                )
                channel.description = resources.getString(R.string.zekr_notify_alert_name)
                requireContext().getSystemService(android.app.NotificationManager::class.java).createNotificationChannel(channel)
            }
        }
    }

    fun showUpdateConfirmationDialog(zekrTitle: String?) {
        // Confirming dismisses the sheet, then saves with true; cancelling only closes it.
        ConfirmationBottomSheet(
            title = getString(R.string.edit_zekr),
            message = getString(R.string.update_zekr_text, zekrTitle),
            confirmText = getString(R.string.update),
            cancelText = getString(R.string.cancelDelete),
            onConfirm = { _, dismiss -> dismiss(); viewModel.saveZekrTelralor(true) },
        ).show(parentFragmentManager, null)
    }

    private fun runDebounced(action: () -> Unit) {
        textChangeJob?.cancel()
        // The launched job waits SEARCH_DEBOUNCE_MS and runs action only if no later call has
        // cancelled it.
        textChangeJob = lifecycleScope.launch {
            delay(SEARCH_DEBOUNCE_MS)
            action()
        }
    }

    private fun createSuggestionPopup(): PopupWindow {
        val dropdownView = layoutInflater.inflate(R.layout.popup_suggestion, null)

        // Not focusable, so the title field keeps focus and the keyboard while the list shows;
        // touches outside the popup dismiss it.
        return PopupWindow(
            dropdownView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = true
            isFocusable = false
            setBackgroundDrawable(null)
            elevation = 0f
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

            // findViewById is forced non-null, so the popup layout must contain rvSuggestions or
            // creating the popup throws.
            dropdownView.findViewById<RecyclerView>(R.id.rvSuggestions)!!.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = suggestionAdapter
            }
        }
    }

    companion object {
        /**
         * Quiet time after the last title change before the title is sent.
         */
        private const val SEARCH_DEBOUNCE_MS = 300L
    }
}
