package app.devicemanager

/** Copy of the device-manager state with the named fields replaced (data-class copy). */
fun DeviceManagerUiState.copy(
    isLoading: Boolean = this.isLoading,
    hasInternetConnection: Boolean = this.hasInternetConnection,
    dialogMessage: MessageModel? = this.dialogMessage,
    isUserUnauthorized: Boolean? = this.isUserUnauthorized,
    showRetryDialog: Boolean = this.showRetryDialog,
    message: String? = this.message,
    listOfActiveDevices: List<*> = this.listOfActiveDevices,
    isUserReachedToTheMaximumDevice: Boolean? = this.isUserReachedToTheMaximumDevice,
    maximumReachableDevice: Int = this.maximumReachableDevice,
    numberOfAccountThatCanActiveOnOtherDevices: Int = this.numberOfAccountThatCanActiveOnOtherDevices,
): DeviceManagerUiState = DeviceManagerUiState(
    isLoading,
    hasInternetConnection,
    dialogMessage,
    isUserUnauthorized,
    showRetryDialog,
    message,
    listOfActiveDevices,
    isUserReachedToTheMaximumDevice,
    maximumReachableDevice,
    numberOfAccountThatCanActiveOnOtherDevices
)

/** Copy of a dialog message with the named fields replaced (data-class copy). */
fun MessageModel.copy(
    message: String? = this.message,
    type: MessageType? = this.type,
): MessageModel = MessageModel(message, type)
