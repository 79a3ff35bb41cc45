/*
 * Packs many small callbacks into one one-argument function class. The integer type picks a
 * branch, target holds the object that branch works on, and invoke casts both to the types that
 * branch expects, so each type must be paired with a matching target and argument or the cast
 * throws. Some branches drive screens from a state object, and some forward a selection and then
 * close a sheet or popup. Others build a new state value, format text, wrap an exception, resume a
 * waiting coroutine or release a semaphore. Branches that only act return Unit; the rest return
 * the value they compute.
 */
package com.prilavel.bottomSheets.ui

import bottomsheet.model.SelectedItemModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.prilavel.babonnaeim.R
import com.prilavel.doa.ui.doa.DoaViewModel
import com.prilavel.dratalor.ui.main.DratalorMainFragment
import com.prilavel.manage_dialog.custom_popup_dialog.CustomPopupDialog
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemData
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo
import com.prilavel.payment.login.ui.login.LoginFragment
import com.prilavel.payment.login.ui.otp.OtpFragment
import com.prilavel.ticket.ui.add_new_ticket_bottom_sheet.NewTicketBottomSheetFragment
import com.prilavel.ticket.ui.tickets_list_screen.TicketListFragment
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment
import com.prilavel.zekrCounter.ui.brisaTo.adapter.DeleteAction
import com.prilavel.zekrCounter.ui.brisaTo.adapter.EditAction
import com.prilavel.zekrCounter.ui.brisaTo.adapter.ItemClickAction
import com.prilavel.zekrCounter.ui.brisaTo.adapter.BrisaToAction
import app.devicemanager.DeviceManagerUiState
import app.devicemanager.copy
import app.viewmodel.DratalorContentCountsUiState
import kotlinx.coroutines.sync.Semaphore
import kotlin.jvm.internal.Lambda
import app.loginscreen.LoginScreenUiState
import app.network.SuccessResult
import okio.UiHelpers
import app.otp.OtpScreenUiState
import repeatstate.RepeatState
import app.ticket.state.TicketListState
import app.lorrario.ZekrCountModel
import app.render.model.DoaItemAdapter

/**
 * One-argument function whose behaviour is chosen by [type]; [target] is the captured receiver.
 */
class ActionLambda(
    @JvmField val type: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Invoke routes types 1 and 2 here. Type 1 first refreshes the DoaViewModel and then advances
     * the selection. Every other type keeps the state but replaces its items with all search words
     * from the target's adapters, in adapter order. Adapters with no drawModel or no words add
     * nothing, and a null state stays null.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(state: RepeatState?): RepeatState? = when (type) {
        1 -> {
            val model = target as DoaViewModel
            model.setDoaInfo()
            model.readDoaSettingUiState(true, false)
            // A null state starts from a fresh RepeatState instead of being returned as null.
            val current = state ?: RepeatState(0, "", emptyList())
            val items = current.items
            // The index moves by one and wraps: index 2 with 3 items gives (2 + 1) % 3 = 0. With
            // no items, the index is set to 0, which avoids a modulo by zero.
            current.copy(selectedIndex = if (items.isNotEmpty()) (current.selectedIndex + 1) % items.size else 0)
        }
        else -> state?.copy(
            items = (target as ArrayList<DoaItemAdapter>).flatMap { (it.drawModel?.searchWord ?: emptyList<Any?>()) as List<Any?> }
        )
    }

    /**
     * obj may be null for types 1, 2 and 12 and for the branches under else; every other branch
     * casts it to a non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (type) {
            0 -> {
                val selectedItemModel = obj as SelectedItemModel
                val listBottomSheetFragment = target as ListBottomSheetFragment
                listBottomSheetFragment.model.onItemSelected.invoke(selectedItemModel)
                // dismissNow closes the sheet synchronously, after the selection callback has
                // already run.
                listBottomSheetFragment.dismissNow()
                Unit
            }
            1 -> updateState(obj as RepeatState?)
            2 -> updateState(obj as RepeatState?)
            3 -> {
                val dratalorContentCountsUiState = obj as DratalorContentCountsUiState
                val binding = (target as DratalorMainFragment).binding
                val dratalorContentCounts = dratalorContentCountsUiState.dratalorContentCounts
                binding.dratalorMainTvListAsliCount.text = dratalorContentCounts.generalContentCount
                binding.dratalorMainTvListAmalCount.text = dratalorContentCounts.amalContentCount
                binding.dratalorMainTvListZiaratCount.text = dratalorContentCounts.ziyaratContentCount
                binding.dratalorMainTvListAdiyeCount.text = dratalorContentCounts.adiyeContentCount
                binding.dratalorMainTvListNamazCount.text = dratalorContentCounts.namazContentCount
                Unit
            }
            4 -> {
                val popupItemData = obj as PopupItemData
                val customPopupDialog = target as CustomPopupDialog
                // A popup with no click listener configured still closes.
                customPopupDialog.config.itemClickListener?.onItemClicked(popupItemData)
                customPopupDialog.dismiss()
                Unit
            }
            5 -> {
                val loginScreenUiState = obj as LoginScreenUiState
                val loginFragment = target as LoginFragment
                loginFragment.showLoadingDialog(loginScreenUiState.isLoading)
                val message = loginScreenUiState.message
                // A message equal to phone_general_error_title is not passed to UiHelpers.showToast.
                if (message != null && message != loginFragment.getString(R.string.phone_general_error_title)) {
                    UiHelpers.showToast(
                        loginFragment.mContext,
                        loginFragment.buildErrorMessage(message, loginScreenUiState.serverStatusCode)
                    )
                }
                // Comparing with true treats a null flag as not successful.
                if (loginScreenUiState.isSendPhoneToServerIsSuccessful == true) {
                    loginFragment.navigateToOtpScreen(loginScreenUiState.serverHashCode)
                }
                if (loginScreenUiState.isInternetErrorConnection) {
                    loginFragment.showInternetConnectionDialog()
                }
                if (loginFragment.isAuthChanged) {
                    loginFragment.loadLastLoginInfo(loginScreenUiState)
                }
                Unit
            }
            6 -> {
                val otpScreenUiState = obj as OtpScreenUiState
                val otpFragment = target as OtpFragment
                // Each manager gets the whole state and picks out what it needs, in a fixed order:
                // loading, success, resend, error, then connection.
                otpFragment.manageShowLoadingDialog(otpScreenUiState)
                otpFragment.manageSuccessfulOtp(otpScreenUiState)
                otpFragment.manageResendOtpSuccessful(otpScreenUiState)
                otpFragment.manageShowErrorMessage(otpScreenUiState)
                otpFragment.manageShowInternetConnectionError(otpScreenUiState)
                Unit
            }
            7 -> {
                val deviceManagerUiState = obj as DeviceManagerUiState
                // A missing subscription or active entry gives maximumReachableDevice 0; a new
                // state is returned rather than the argument being changed. The sync succeeded,
                // so the state is online.
                val subscriptionInfo = (target as SuccessResult).data as SubscriptionInfo?
                deviceManagerUiState.copy(
                    isLoading = false,
                    hasInternetConnection = true,
                    maximumReachableDevice = subscriptionInfo?.active?.maxDevice ?: 0
                )
            }
            8 -> {
                // Any Number is accepted and narrowed with toInt.
                val position = (obj as Number).toInt()
                val newTicketBottomSheetFragment = target as NewTicketBottomSheetFragment
                newTicketBottomSheetFragment.onItemSelected(position)
                newTicketBottomSheetFragment.dismissNow()
                Unit
            }
            9 -> {
                val ticketListState = obj as TicketListState
                val ticketListFragment = target as TicketListFragment
                val binding = ticketListFragment.binding
                // Clearing first means that an error or a null or empty ticket list leaves no
                // earlier tickets on screen.
                ticketListFragment.adapter.update(ArrayList())
                ticketListFragment.setViewsVisibility(ticketListState)
                if (ticketListState.error != null) {
                    ticketListFragment.setTicketsErrorHandling()
                } else {
                    val tickets = ticketListState.tickets
                    if (tickets != null && tickets.isNotEmpty()) {
                        // The list is shown and filled only when tickets exist; otherwise
                        // setViewsVisibility alone decides what is visible.
                        UiHelpers.show(binding.rcTicketList)
                        ticketListFragment.adapter.update(tickets)
                    }
                }
                Unit
            }
            10 -> {
                val zekrCountModel = obj as ZekrCountModel
                val zekrCounterFragment = target as ZekrCounterFragment
                zekrCounterFragment._viewModel.updateReadCount(zekrCountModel.readCount)
                // A missing totalCount resets the total to 0 instead of keeping the previous
                // value.
                zekrCountModel.totalCount?.let { zekrCounterFragment._viewModel.updateTotalCount(it) }
                    ?: zekrCounterFragment._viewModel.updateTotalCount(0)
                Unit
            }
            11 -> {
                val brisaToAction = obj as BrisaToAction
                // BrisaToAction subtypes other than these three are ignored.
                if (brisaToAction is ItemClickAction) {
                    (target as BrisaToFragment).openZekrCounter(brisaToAction.item)
                } else if (brisaToAction is EditAction) {
                    (target as BrisaToFragment).openAddEditZekrFragment(brisaToAction.item.id)
                } else if (brisaToAction is DeleteAction) {
                    (target as BrisaToFragment).openDeleteConfirmationBottomSheet(brisaToAction.item)
                }
                Unit
            }
            // An identity check against the target collection lets a collection that contains
            // itself print a placeholder instead of recursing. A null element prints as null.
            12 -> if (obj === (target as AbstractCollection<*>)) "(this Collection)" else obj.toString()
            13 -> {
                val range = obj as IntRange
                val charSequence = target as CharSequence
                // IntRange is inclusive and the end of subSequence is exclusive, hence last + 1:
                // the range 2..4 on "abcdef" gives "cde".
                charSequence.subSequence(range.first, range.last + 1).toString()
            }
            15 -> {
                val exception = obj as Throwable
                val factory = target as (Throwable) -> Throwable
                // Any exception thrown by the factory also yields null. A copy is kept when its
                // message equals the original's message or equals exception.toString(), the
                // message a Throwable gets when built from a cause. For IOException("x"), a copy
                // whose message is "x" or "java.io.IOException: x" is kept, while one whose
                // message is "y" is dropped.
                runCatching {
                    val created = factory(exception)
                    // The copy is only usable when it keeps the original message
                    if (exception.message != created.message && created.message != exception.toString()) {
                        null
                    } else {
                        created
                    }
                }.getOrNull()
            }
            else -> {
                when (type) {
                    // Type 14 resumes target with Unit; every type not handled above releases the
                    // target semaphore (its cancellation handler).
                    14 -> (target as Continuation<Unit>).resume(Unit)
                    else -> (target as Semaphore).release()
                }
                Unit
            }
        }
    }
}
