package com.prilavel.search.adapter

import com.prilavel.babonnaeim.R
import bottomsheet.model.SelectedItemModel
import com.prilavel.doa.ui.doa.DoaRemindDialogListener
import com.prilavel.setting.ui.devicemanager.DeviceManagerViewModel
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel
import app.core.StorageHelper
import app.devicemanager.DeviceManagerUiState
import app.devicemanager.copy
import app.remind.ui.ReminderDialog
import searchmodel.DoaItem

import app.groupdb.GroupDatabase
import kotlin.jvm.internal.Lambda
import app.chat.message.BaseMessage
import app.page.PartDataLoader
import app.glide.TextShapingLoaderFactory

/**
 * Single-argument callback whose behaviour is selected by [type];
 * [first] and [second] hold the values the chosen callback works on.
 */
class SearchMoreItemListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any>(1), (Any) -> Any {

    /**
     * Each branch casts the argument, first and second to fixed types, so a mismatch for the given
     * type throws ClassCastException. Only type 1 returns a value; all other types return Unit.
     */
    override fun invoke(any: Any): Any {
        when (type) {
            0 -> {
                val selectedItemModel = any as SelectedItemModel
                val position = selectedItemModel.position
                // Positions other than 0, 1 and 2 do nothing.
                when (position) {
                    0 -> {
                        val dependencies = first as SearchDependencies
                        val doaItem = second as DoaItem
                        val listener = DoaRemindDialogListener(1, dependencies, doaItem)
                        val context = dependencies.context
                        val dialog = ReminderDialog(context, listener)
                        // R.string.create_personalList
                        val title = context.getString(R.string.search_more_title)
                        val items = GroupDatabase.getGroupsWithSelection(1, doaItem.page)
                        val list = listOf(*items)
                        // Title, items and type are all set before show2() so the dialog opens
                        // fully filled.
                        dialog.title = title
                        dialog.items = ArrayList(list)
                        dialog.type = 1
                        dialog.show2()
                    }
                    1 -> {
                        val dependencies = first as SearchDependencies
                        val doaItem = second as DoaItem
                        val context = dependencies.context
                        val codes = PartDataLoader.getInstance(context).readPageWords(doaItem.page, false)
                        // Copied text is limited to the first 1000 characters
                        var length = codes.size
                        if (length > 1000) {
                            length = 1000
                        }
                        val text = TextShapingLoaderFactory(context).shapeText(codes, length)
                        // The "...." marker is added only when text was cut. For example, 1500
                        // codes give the first 1000 converted plus "....", while 800 codes are
                        // copied whole.
                        val copyText = if (codes.size > length) text + "...." else text
                        StorageHelper.getInstance().copyText(context, copyText)
                    }
                    2 -> {
                        val dependencies = first as SearchDependencies
                        val doaItem = second as DoaItem
                        StorageHelper.share(dependencies.context, doaItem.page, doaItem.title)
                    }
                    else -> {}
                }
                return Unit
            }
            1 -> {
                val lastUiState = any as DeviceManagerUiState
                val maximumDevices = (first as DeviceManagerViewModel).maximumDevices
                val list = second as List<*>
                // The limit counts as reached once the list size equals maximumDevices. For
                // example, with a maximum of 3 and 2 devices the limit is not reached and 1
                // remains, given lastUiState.maximumReachableDevice is above 2.
                return lastUiState.copy(
                    listOfActiveDevices = list,
                    isUserReachedToTheMaximumDevice = list.size >= maximumDevices,
                    numberOfAccountThatCanActiveOnOtherDevices = if (list.size < lastUiState.maximumReachableDevice) maximumDevices - list.size else 0
                )
            }
            2 -> {
                // The cast only checks that the argument is a String. Its value is not used.
                any as String
                (first as IxvoViaViewModel)._newMessages.value = second as BaseMessage
                return Unit
            }
            // Kinds 3 and up (a handler's removeCallbacks, a continuation's release) belonged to
            // other merged roles; nothing in this build creates them.
            else -> {
                return Unit
            }
        }
    }
}
