/*
 * Turns LiveData updates into view changes for one fragment, and each instance is fixed to one
 * kind. Branches write picked or loaded values into the binding's text fields. They keep the
 * fragment's birthDate, cityName, cityIndex, stateId and stateIndex in step with those fields.
 * Other branches toggle the connection error, the progress bar and the response dialogs. A state
 * change also rebuilds the city list for the new state id.
 */
package personalinfo

import androidx.lifecycle.Observer
import bottomsheet.model.SelectedItemModel
import com.prilavel.personalInfo.ui.PersonalInfoFragment

/** Observer callbacks for [PersonalInfoFragment], selected by [kind]. */
class PersonalInfoObserver(
    private val fragment: PersonalInfoFragment,
    private val kind: Int,
) : (Any?) -> Unit, Observer<Any?> {

    /**
     * Lets the same object serve as a LiveData Observer and as a plain function, and both take the
     * same branch.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        // Each kind fixes the runtime type of value; a mismatched value throws ClassCastException,
        // and every kind above 15 sets the name field.
        when (kind) {
            0 -> {
                val text = value as String
                // Stores the text on the fragment first, so the field always shows what birthDate
                // holds.
                fragment.birthDate = text
                fragment.binding.etBirthDate.setText(fragment.birthDate)
            }
            1 -> {
                val res = value as SelectedItemModel
                // Unlike kind 0, this leaves fragment.birthDate unchanged.
                fragment.binding.etBirthDate.setText(res.value)
            }
            2 -> {
                val text = value as String
                fragment.cityName = text
                fragment.binding.edtCity.setText(fragment.cityName)
            }
            3 -> {
                val res = value as SelectedItemModel
                // indexOf gives -1 when the picked value is not in cityList, and cityIndex then
                // holds -1.
                fragment.cityIndex = fragment.cityList.indexOf(res.value)
                fragment.cityName = res.value
                fragment.binding.edtCity.setText(fragment.cityName)
            }
            4 -> {
                // A null value is accepted here and passed straight to setText.
                val text = value as String?
                fragment.binding.edtEducation.setText(text)
            }
            5 -> {
                val res = value as SelectedItemModel
                fragment.binding.edtEducation.setText(res.value)
            }
            6 -> {
                val text = value as String?
                fragment.binding.edtGenderSection.setText(text)
            }
            7 -> {
                val res = value as SelectedItemModel
                fragment.binding.edtGenderSection.setText(res.value)
            }
            8 -> {
                val isConnected = value as Boolean
                if (isConnected) fragment.hideNoInternetConnectionError() else fragment.showNoInternetConnectionError()
            }
            9 -> {
                // The value is ignored, so every update shows the connection alert.
                fragment.showAlertErrorCon()
            }
            10 -> {
                val info = value as SendInfoUiState
                // An empty errorMessage counts as success and leaves the screen through the back
                // dispatcher.
                if (info.errorMessage.isNotEmpty())
                    fragment.showSendDataResponseDialog(info.errorMessage, true)
                else
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            11 -> {
                val isLoading = value as Boolean
                if (isLoading) fragment.showProgressbar() else fragment.closeProgressBar()
            }
            12 -> {
                val message = value as MessageUiState
                val errorMsg = message.errorMessage
                val successMsg = message.successMessage
                // Ordinal 0 shows a toast with the success text, or the error text when the
                // success text is empty. Ordinal 1 shows a dialog. Any other ordinal does nothing.
                when (message.messageType.ordinal) {
                    0 -> okio.UiHelpers.showToast(fragment.requireContext(), successMsg.ifEmpty { errorMsg })
                    1 -> {
                        if (successMsg.isNotEmpty())
                            // A non-empty success message wins, even if an error message is also
                            // set.
                            fragment.showGetDataResponseDialog(successMsg, false)
                        else
                            fragment.showGetDataResponseDialog(errorMsg, true) { fragment.showProgressbar() }
                    }
                    else -> {}
                }
            }
            13 -> {
                val phoneNumber = value as String?
                fragment.binding.edtPhoneNumber.setText(phoneNumber)
            }
            14 -> {
                val stateName = value as String
                // An empty name falls back to id 7. Otherwise first throws NoSuchElementException
                // when no entry matches. For "", stateIndex is -1 unless some entry has an empty
                // name.
                fragment.stateId = if (stateName.isEmpty()) 7 else fragment.personalViewModel.stateName.first { it.cityName == stateName }.cityId
                fragment.stateIndex = fragment.personalViewModel.stateName.indexOfFirst { it.cityName == stateName }
                fragment.binding.edtState.setText(stateName)
                // Runs after stateId is set, so the city list is built for the new state.
                fragment.initCityList(fragment.stateId)
            }
            15 -> {
                val res = value as SelectedItemModel
                // Unlike kind 14 there is no empty-name fallback, so a pick with no match throws.
                fragment.stateId = fragment.personalViewModel.stateName.first { it.cityName == res.value }.cityId
                fragment.stateIndex = fragment.personalViewModel.stateName.indexOfFirst { it.cityName == res.value }
                fragment.binding.edtState.setText(res.value)
                fragment.initCityList(fragment.stateId)
            }
            else -> {
                val text = value as String?
                fragment.binding.edtNameAndUsername.setText(text)
            }
        }
    }
}
