/*
 * Hosts the personal-information form: it inflates the binding, wires click handlers that open
 * list bottom sheets for state, city, gender, education and birth year, and sends the form to the
 * view model on submit. View-model LiveData are observed through a single observer class that is
 * given the fragment and an integer, and those observers and watchers call back into this
 * fragment's public fields and methods. Selection state is kept in fields (stateId, stateIndex,
 * cityIndex, cityName) that the observers update and the submit handler reads. Destroying the view
 * tears the screen down and then either reports completion to the host or finishes a non-home
 * activity.
 */
package com.prilavel.personalInfo.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextWatcher
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentPersonalInfoBinding
import com.prilavel.base.DialogCallback
import com.prilavel.base.InternetDialog
import com.prilavel.bottomSheets.ui.ListBottomSheetFragment
import com.prilavel.home.ui.activity.HomeActivity
import app.calendar.CalendarConverter
import app.dialog.BehaviorDialog
import app.dialog.LoadingDialog
import app.profile2.ProfileFinishListener
import bottomsheet.model.ListBottomSheetModel
import toolbar.ToolbarBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okio.UiHelpers
import personalinfo.OnSubmitButtonClick
import personalinfo.PersonalInfoObserver
import personalinfo.PersonalInfoTextWatcher
import personalinfo.ResetEvent
import personalinfo.ConfirmDialogCallback
import personalinfo.PopBackDialogCallback
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class PersonalInfoFragment :
    Hilt_PersonalInfoFragment<PersonalInfoViewModel>(), DialogCallback {

    val personalViewModel: PersonalInfoViewModel by viewModels()

    private var _binding: FragmentPersonalInfoBinding? = null
    /**
     * Throws if read before getBindView runs or after onDestroyView clears the backing field.
     */
    val binding: FragmentPersonalInfoBinding get() = _binding!!

    private var _dialog: BehaviorDialog? = null
    /**
     * Same lifetime rule as binding: non-null only between the first response dialog and
     * onDestroyView.
     */
    private val dialog get() = _dialog!!

    /**
     * Must be assigned by initCityList before the city sheet opens; the city click handler reads
     * it once the state field has text.
     */
    lateinit var cityList: Array<String>

    private var progressMyDialog: LoadingDialog? = null
    private var profileInfoListener: ProfileFinishListener? = null
    private val usernameTextWatcher: TextWatcher by lazy { getTextWatcher() }
    /**
     * Lazy so the same instance is removed and re-added on each state click, which keeps at most
     * one registration on the field.
     */
    private val stateTextWatcher: TextWatcher by lazy { PersonalInfoTextWatcher(this, 1) }

    /**Index And Id**/
    var cityIndex = -1
    /**
     * -1 means no state is chosen; the submit handler then sends an empty state name.
     */
    var stateId = -1
    var stateIndex = 0
    /**
     * Read from the arguments in initBundle and consumed once by checkPermissionActivation.
     */
    private var checkPermissionAfterActivation = false

    /**Info**/
    var cityName: String = ""
    var birthDate: String = ""

    /** Year Of BirthDate **/
    private val startYear = 1300
    /**
     * Filled once in init with one label per year from startYear up to the current year read back
     * from CalendarConverter.
     */
    private var yearsList = mutableListOf<String>()

    init {
        val currentYear: Int
        val currentMonth: Int
        val currentDay: Int

        TimeZone.getDefault()
        val calendar = Calendar.getInstance(TimeZone.getDefault())

        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val calendarManager = CalendarConverter.getInstance()
        // Calendar years below 1000 are shifted by 1900, e.g. 124 becomes 2024.0, before
        // conversion.
        val year = if (currentYear < 1000) {
            currentYear + 1900.toDouble()
        } else {
            currentYear.toDouble()
        }
        // The current date is converted to a Julian day and read back through toDate; its first
        // component is the upper bound of the year list.
        calendarManager.julianDay =
            Math.floor(0.5) / 86400.0 + CalendarConverter.toJulianDay(
                year, currentMonth.toDouble(), currentDay.toDouble()
            )
        val date = calendarManager.toDate()
        val maxYear = date.first
        // Inclusive range, so the current year is offered; a maxYear below 1300 leaves the list
        // empty.
        for (i in startYear..maxYear) {
            yearsList.add(" متولد $i")
        }
    }


    /**
     * Runs from onDestroyView: with the flag set, the listener gets true and the flag is cleared
     * so it fires once; otherwise a host that is not HomeActivity is finished.
     */
    private fun checkPermissionActivation() {
        if (checkPermissionAfterActivation) {
            profileInfoListener?.onFinishProfile(true)
            checkPermissionAfterActivation = false
        } else if (requireActivity() !is HomeActivity) {
            this.requireActivity().finish()
        }
    }

    private fun finish() {
        checkPermissionActivation()
    }

    // show a progress dialog that can only be cancelled by going back
    fun showProgressbar() {
        // Each call builds a new LoadingDialog and overwrites the reference, so closeProgressBar
        // only dismisses the most recent one.
        progressMyDialog = LoadingDialog(requireActivity())
        progressMyDialog!!.setMessage(requireContext().getString(R.string.please_wait))

        // Touching outside cannot close it; only a cancel (the back key) does, and that forwards
        // the back press to the activity's dispatcher.
        progressMyDialog!!.dialog?.setCancelable(false)
        progressMyDialog!!.dialog?.setCanceledOnTouchOutside(false)

        val listener = DialogInterface.OnCancelListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        progressMyDialog!!.dialog?.setOnCancelListener(listener)
        progressMyDialog!!.show()
    }

    fun closeProgressBar() {
        progressMyDialog?.dismiss()
        progressMyDialog = null
    }

    private fun initBundle() {
        val bundle = arguments
        if (null != bundle) {
            checkPermissionAfterActivation = bundle.getBoolean("check_permission_key", false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement ProfileFinishListener; the cast failure is rethrown with the
            // activity in the message.
            profileInfoListener = requireActivity() as ProfileFinishListener
        } catch (ex: ClassCastException) {
            throw ClassCastException("$activity must implement FinishProfileHandler")
        }
    }

    /**
     * The binding and dialog references are cleared before finish(), which may end the activity or
     * notify the listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _dialog = null
        manageBottomNavigationVisibility(true)
        closeProgressBar()
        finish()
    }


    /**
     * Reuses the one BehaviorDialog, with an empty cancel label and closable by back or outside
     * touch; PopBackDialogCallback receives the flag saying whether cancelling closes the
     * activity.
     */
    fun showSendDataResponseDialog(message: String, isCloseActivityAfterDialogCancelled: Boolean) {
        if (_dialog == null)
            _dialog = BehaviorDialog(requireActivity())

        dialog.listener = PopBackDialogCallback(this, isCloseActivityAfterDialogCancelled)
        dialog.mode = 1
        dialog.setContent(getString(R.string.saved), message)
        dialog.confirmText = getString(R.string.ok)
        dialog.cancelText = ""
        dialog.cancelable = true
        dialog.cancelOnTouchOutside = true
        dialog.show2()
    }

    /**
     * closeDialog defaults to a no-op and is handed to ConfirmDialogCallback along with isEdit.
     */
    fun showGetDataResponseDialog(
        message: String,
        isEdit: Boolean,
        closeDialog: () -> Unit = {}
    ) {
        if (_dialog == null) {
            _dialog = BehaviorDialog(requireActivity())
        }
        dialog.listener = ConfirmDialogCallback(isEdit, closeDialog, this)
        // Edit mode uses mode 0 and a change label on the confirm button; otherwise mode 1 with an
        // ok label.
        dialog.mode = if (isEdit) 0 else 1

        dialog.setContent(getString(R.string.saved), message)
        val okButtonText =
            if (isEdit) getString(R.string.change) else getString(R.string.ok)
        val cancelButtonText = getString(R.string.cancel)
        dialog.confirmText = okButtonText
        dialog.cancelText = cancelButtonText
        dialog.show2()
    }

    private fun setupObservers() {
        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is registered again on the next view.
        lifecycleScope.launch {
            setupMessageObserver()
            setupCityObserver()
            setupGenderObserver()
            setupEducationObserver()
            setupStateObserver()
            setupUserNameObserver()
            setupPhoneNumberObserver()
            setupBirthDateObserver()
            setupIsDataSendToServer()
            setupIsLoadingObserver()
            setupInternetErrorMessageObserver()
            setupInternetConnectionObserver()
        }
    }

    /**
     * Each setup method below pairs one view-model LiveData with a PersonalInfoObserver that
     * differs only by the integer it is given.
     */
    fun setupMessageObserver() {
        personalViewModel.message.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 12)
        )
    }

    fun setupCityObserver() {
        personalViewModel.city.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 2)
        )
    }

    fun setupGenderObserver() {
        personalViewModel.gender.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 6)
        )
    }

    fun setupEducationObserver() {
        personalViewModel.education.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 4)
        )
    }

    fun setupStateObserver() {
        personalViewModel.state.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 14)
        )
    }

    fun setupUserNameObserver() {
        personalViewModel.userName.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 16)
        )
    }

    fun setupPhoneNumberObserver() {
        personalViewModel.phoneNumber.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 13)
        )
    }

    fun setupBirthDateObserver() {
        personalViewModel.yearOfBirth.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 0)
        )
    }

    fun setupIsDataSendToServer() {
        personalViewModel.isDataSendToServer.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 10)
        )
    }

    fun setupIsLoadingObserver() {
        personalViewModel.isLoading.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 11)
        )
    }

    fun setupInternetErrorMessageObserver() {
        personalViewModel.internetErrorMessage.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 9)
        )
    }

    fun setupInternetConnectionObserver() {
        personalViewModel.isConnectToTheInternet.observe(
            viewLifecycleOwner,
            PersonalInfoObserver(this, 8)
        )
    }

    /**
     * The watcher added here is registered once per setup; clicks add the lazy usernameTextWatcher
     * on top of it.
     */
    private fun setupUsernameSection() = binding.edtNameAndUsername.apply {
        setOnClickListener {
            initUsernameTextInput()
        }
        addTextChangedListener(PersonalInfoTextWatcher(this@PersonalInfoFragment, 2))
    }

    private fun initUsernameTextInput() {
        // Remove-then-add keeps repeated clicks from stacking the same watcher.
        binding.edtNameAndUsername.removeTextChangedListener(usernameTextWatcher)
        binding.edtNameAndUsername.addTextChangedListener(usernameTextWatcher)
    }

    private fun setupCitySection() {
        binding.edtCity.setOnClickListener {
            // A city cannot be chosen before a state: an empty state field sets the error on
            // tilState instead of opening the sheet.
            if (binding.edtState.text.toString().isEmpty()) {
                setErrorForStateSection()
            } else {
                showListBottomSheet(
                    cityList.toMutableList(),
                    R.string.select_city,
                    cityIndex,
                    PersonalInfoObserver(this, 3)
                )
            }
        }
    }

    private fun setupGenderSection() {
        binding.edtGenderSection.setOnClickListener {
            // The current text is matched against the resource array to preselect; no match gives
            // index -1.
            showListBottomSheet(
                R.array.sex,
                R.string.select_sex,
                binding.edtGenderSection.text.toString(),
                PersonalInfoObserver(this, 7)
            )
        }
    }

    private fun setupEducationSection() {
        binding.edtEducation.setOnClickListener {
            showListBottomSheet(
                R.array.educations,
                R.string.select_education,
                binding.edtEducation.text.toString(),
                PersonalInfoObserver(this, 5)
            )
        }
    }

    private fun setupBirthDateSection() {
        binding.etBirthDate.setOnClickListener {
            // Preselects by looking up the field text in yearsList, so text that is not one of the
            // generated labels gives -1.
            showListBottomSheet(
                yearsList,
                R.string.select_age,
                yearsList.indexOf(binding.etBirthDate.text.toString()),
                PersonalInfoObserver(this, 1)
            )
        }
    }

    private fun setupStateSection() {
        binding.edtState.setOnClickListener {
            binding.edtState.removeTextChangedListener(stateTextWatcher)
            binding.edtState.addTextChangedListener(stateTextWatcher)
            // Options come from getStateNames in view-model order, so stateIndex refers to the
            // same positions.
            showListBottomSheet(
                getStateNames(),
                R.string.select_state,
                stateIndex,
                PersonalInfoObserver(this, 15)
            )
        }
    }

    private fun setupRetrySection() {
        binding.btnRetry.setOnClickListener {
            // Sends the same reset event as onRetryClickInDialogSelectInternet.
            personalViewModel.onEvent(ResetEvent.INSTANCE)
        }
    }

    private fun setupSubmitButton() {
        binding.btnSubmit.setOnClickListener {
            // Validate `edtNameAndUsername` section
            if (binding.edtNameAndUsername.text.toString().trim().isEmpty() ||
                binding.edtNameAndUsername.text.toString().trim().length < MIN_LENGTH
            ) {
                setErrorForUserNameSection()
            } else {
                personalViewModel.onEvent(
                    OnSubmitButtonClick(
                        binding.edtPhoneNumber.text.toString(),
                        cityIndex,
                        stateId,
                        if (personalViewModel.getStateName().isEmpty() ||
                            stateId == -1 || binding.edtState.text.toString()
                                .isEmpty()
                        ) ""
                        else personalViewModel.getStateName().first { it.cityId == stateId }.cityName,
                        cityName,
                        binding.edtNameAndUsername.text.toString(),
                        binding.edtEducation.text.toString(),
                        binding.edtGenderSection.text.toString(),
                        binding.etBirthDate.text.toString()
                    )
                )
            }
        }
    }

    private fun setupCollapseInformationButton() {
        binding.ftvCollapseOtherInformation.setOnClickListener {
            // Visibility is inferred from the toggle label rather than the container, so the label
            // must be updated together with the container.
            if (isOtherInformationSectionVisible()) {
                hideOtherInformationSection()
            } else {
                showOtherInformationSection()
            }
        }
    }

    private fun setupToolbar() {
        val toolbarBuilder = ToolbarBuilder()
        toolbarBuilder.bindView(binding.toolbar.root)
        toolbarBuilder.title = getString(R.string.personal_info)
        toolbarBuilder.onBackClickListener = ToolbarBuilder.OnBackClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        toolbarBuilder.build()
    }

    private fun setupListeners() {
        setupUsernameSection()
        setupCollapseInformationButton()
        setupStateSection()
        setupRetrySection()
        setupCitySection()
        setupEducationSection()
        setupGenderSection()
        setupBirthDateSection()
        setupSubmitButton()
    }

    /**
     * initBundle runs first so the flag is set before anything reads it; the bottom navigation is
     * hidden here and shown again in onDestroyView.
     */
    override fun setupView() {
        initBundle()
        setupListeners()
        setupObservers()
        setupToolbar()
        manageBottomNavigationVisibility(false)
    }

    override fun getLayoutId() = R.layout.fragment_personal_info

    override fun getViewModel() = personalViewModel

    override fun getBindView(): ViewBinding {
        // Inflates a fresh binding and stores it so the binding getter works until onDestroyView.
        _binding = FragmentPersonalInfoBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCloseDialog() { // No action needed
    }

    /**
     * Init state list
     */
    private fun getStateNames(): List<String> {
        // Maps each entry's cityName, keeping list order so indexes match stateId lookups against
        // getStateName.
        val listStateInfo = personalViewModel.getStateName()
        val listStateNames = listStateInfo.map { it.cityName }
        return listStateNames.toMutableList()
    }

    /**
     * Init city list
     */
    fun initCityList(stateId: Int) {
        // The call with the id loads the state's data; the call without arguments reads it back,
        // and a null result leaves every field unchanged.
        personalViewModel.getMinorInfoFromState(stateId)
        var index = 0
        val minorInfo = personalViewModel.getMinorInfoFromState()
        minorInfo?.let {
            cityList = minorInfo.cityNames
            // An empty cityName maps to 0; an unknown name gives -1, which becomes 0.
            index =
                if (cityName.isEmpty()) 0
                else cityList.indexOf(cityName)
            cityList = minorInfo.cityNames
            cityIndex = if (index != -1) index else 0
            // A non-blank name is replaced by the list entry, e.g. "X" not in the list becomes
            // cityList[0]; an empty name stays empty and clears the field.
            if (cityName.isNotBlank())
                cityName = cityList[cityIndex]

            // Update city section
            binding.edtCity.setText(cityName)
        }
    }

    private fun getTextWatcher(): TextWatcher = PersonalInfoTextWatcher(
        this,
        0
    )

    /**
     * Show a bottom sheet with the options of a string array resource
     */
    private fun showListBottomSheet(
        optionsId: Int,
        @StringRes titleRes: Int,
        selectedOption: String,
        onOptionsSelected: (Int) -> Unit,
    ) {
        // Loads the options from a string-array resource and passes empty icon lists to the sheet
        // model.
        val options = resources.getStringArray(optionsId).toMutableList()
        val modalTitle = getString(titleRes)
        val initialSelectIndex = options.indexOf(selectedOption)
        val icons = emptyList<Int>()
        val drawableIcons = emptyList<Drawable>()
        val modal = ListBottomSheetModel(
            options,
            icons,
            drawableIcons,
            initialSelectIndex,
            modalTitle,
            onOptionsSelected,
        )
        val fragment = ListBottomSheetFragment(modal)
        // Shown with childFragmentManager and no tag, so each call adds a new sheet.
        fragment.show(childFragmentManager, null)
    }

    /**
     * Takes a ready list and index, for options built at runtime such as states, cities and years.
     */
    private fun showListBottomSheet(
        options: List<String>,
        @StringRes titleRes: Int,
        initialSelectIndex: Int,
        onOptionsSelected: (Int) -> Unit,
    ) {
        val modalTitle = getString(titleRes)
        val modal = ListBottomSheetModel(
            options,
            initialSelectIndex,
            modalTitle,
            onOptionsSelected,
        )
        val fragment = ListBottomSheetFragment(modal)
        fragment.show(childFragmentManager, null)
    }

    override fun onRetryClickInDialogSelectInternet() {
        personalViewModel.onEvent(ResetEvent.INSTANCE)
    }

    fun updateSubmitButtonStatus(enableButton: Boolean) {
        binding.btnSubmit.isEnabled = enableButton
    }

    fun showNoInternetConnectionError() {
        // The content group and the no-connection layout are switched together, so only one of
        // them is shown at a time.
        UiHelpers.hide(binding.clgPersonalInfoContent)
        UiHelpers.show(binding.llNoInternetConnection)
    }

    fun hideNoInternetConnectionError() {
        UiHelpers.show(binding.clgPersonalInfoContent)
        UiHelpers.hide(binding.llNoInternetConnection)
    }

    fun showAlertErrorCon() = InternetDialog(requireActivity()).apply {
        messageType = 2
        show2()
    }

    private fun showOtherInformationSection() {
        binding.ftvCollapseOtherInformation.text = getString(R.string.fewer_details)
        UiHelpers.show(binding.clContainerOtherInformation)
    }

    private fun hideOtherInformationSection() {
        binding.ftvCollapseOtherInformation.text = getString(R.string.more_details)
        // makeInvisible keeps the container's space, while showOtherInformationSection brings it
        // back with UiHelpers.show.
        UiHelpers.makeInvisible(binding.clContainerOtherInformation)
    }

    private fun isOtherInformationSectionVisible(): Boolean =
        binding.ftvCollapseOtherInformation.text == getString(R.string.fewer_details)

    /*
        Manage & View
     */
    private fun manageBottomNavigationVisibility(isVisible: Boolean) {
        // Only a HomeActivity host has its bottom navigation toggled; other hosts are left alone.
        if (activity is HomeActivity) {
            val hActivity = requireActivity() as HomeActivity
            if (isVisible)
                hActivity.showBottomNavigation()
            else {
                hActivity.hideBottomNavigation()
            }
        }
    }

    /**
     * Sets the error on the layout and returns it; nothing shown here clears the error.
     */
    private fun setErrorForUserNameSection(): TextInputLayout = binding.tilNameAndLastName.apply {
        error = getString(R.string.error_username)
    }

    private fun setErrorForStateSection(): TextInputLayout = binding.tilState.apply {
        error = getString(R.string.error_state_section)
    }

    companion object {

        const val MIN_LENGTH = 3
        const val TEHRAN = 7

        @JvmStatic
        fun newInstance(checkPermissionAfterActivation: Boolean): Fragment {
            val fragment = PersonalInfoFragment()
            val bundle = Bundle()
            // Uses the same key that initBundle reads, defaulting to false when absent.
            bundle.putBoolean("check_permission_key", checkPermissionAfterActivation)
            fragment.arguments = bundle
            return fragment
        }
    }
}
