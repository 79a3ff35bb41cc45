/*
 * Shows the signed-in user's support tickets, along with loading, empty, error and login-prompt
 * views, driven by the TicketListState that TicketListViewModel publishes. setupView wires the
 * click listeners, the state observer and the session subscription, and builds the adapter.
 * checkLogin, called from onResume and from "ticket"/"update" session events, either shows the
 * login prompt or requests the list and turns on swipe-refresh. Each state update passes through
 * setViewsVisibility, which sets every view and stops the refresh spinner. A tapped ticket opens
 * IxvoViaFragment in R.id.container through onSwitch and navigate.
 */
package com.prilavel.ticket.ui.tickets_list_screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import util.FragmentSwitchListener
import app.model.ShareItem
import app.navigation3.DeepLinkTarget
import app.prefs.AppPreferences
import app.session.SessionTracker
import app.ticket.state.TicketListState
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentTicketListBinding
import com.prilavel.babonnaeim.databinding.IncludeErrorMessageBinding

import com.prilavel.payment.PaymentActivity
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment
import com.prilavel.ticket.ui.tickets_list_screen.adapter.TicketListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TicketListFragment : Hilt_TicketListFragment<TicketListViewModel>(), FragmentSwitchListener {

    /**
     * viewModels() scopes the ViewModel to this fragment, so it outlives view recreation but not
     * the fragment.
     */
    private val _viewModel: TicketListViewModel by viewModels()

    override fun getViewModel(): TicketListViewModel = _viewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_ticket_list
    }

    lateinit var binding: FragmentTicketListBinding

    override fun getBindView(): ViewBinding {
            // Every call inflates a new layout and overwrites binding, so later binding uses refer
            // to the latest inflation.
            binding = FragmentTicketListBinding.inflate(layoutInflater)

            return binding
        }

    lateinit var adapter: TicketListAdapter


    /**
     * The first listener only stops the spinner; checkLogin later replaces it with one that
     * reloads, and only once the user is known to be logged in. adapter is lateinit and is set
     * here, so setViewsVisibility needs this to have run.
     */
    override fun setupView() {
        removeSwipeRefreshListener()
        observerTickets()
        observeUpdateTicketStatus()
        setSendMessageToSupportListener()
        setLoginListener()
        initListAdapter()
    }

    private fun handleTicketStatusUpdate(status: ShareItem) {
        // Only the exact pair key "ticket" with value "update" triggers a login check and reload;
        // any exception is printed and otherwise ignored.
        try { if (status.key == "ticket" && status.value == "update") checkLogin() }catch (e:Exception){e.printStackTrace()}
    }

    private fun checkLogin() {
        if (isLoginRequired()) {
            initUserNotAuthenticatedUi()
        } else {
            viewModel.getTicketList()
            val swipeRefresh = binding.swipeRefreshTicketList
            swipeRefresh.isEnabled = true
            swipeRefresh.setOnRefreshListener { refresh() }
        }
    }

    private fun initListAdapter() {
        // The click callback receives untyped values that are cast to Int and String?; values of
        // any other type throw at the cast.
        adapter = TicketListAdapter(
            context,
            ArrayList()
        ) { closedTicketId, ticketType ->
            navigateToTicketDetailScreen(
                closedTicketId as Int,
                ticketType as String?
            )
        }
        binding.rcTicketList.adapter = adapter

    }

    private fun initUserNotAuthenticatedUi() {
        binding.includeLoginToSeeTickets.root.visibility = View.VISIBLE
        binding.swipeRefreshTicketList.isEnabled = false
    }

    // An empty stored token means the user has not logged in yet
    private fun isLoginRequired(): Boolean {
        return AppPreferences.getInstance(requireActivity()).token == ""
    }

    /**
     * Replaces whatever is in R.id.container of the parent fragment manager; the four animations
     * are enter, exit, pop-enter and pop-exit. When addToBat is set, an entry named "" is pushed
     * so Back returns here.
     */
    private fun navigate(
        fragment: Fragment,
        addToBat: Boolean,
        fragmentTag: String?,
        isAnimation: Boolean
    ) {
        val fragmentManager = parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        if (isAnimation) transaction.setCustomAnimations(
            R.anim.animation_right_in,
            R.anim.animation_left_out,
            R.anim.animation_right_out,
            R.anim.animation_left_in
        )
        transaction.replace(R.id.container, fragment, fragmentTag)
        if (addToBat) transaction.addToBackStack("")
        transaction.commit()
    }

    private fun navigateToPaymentForLogin() {
        // Opens PaymentActivity on its "verify_page" screen with the profile target so the user
        // can sign in.
        val intent = Intent(requireContext(), PaymentActivity::class.java)
        intent.putExtra("keyFragment", "verify_page")
        intent.putExtra("auth_type_key", DeepLinkTarget.PROFILE)
        requireContext().startActivity(intent)
    }

    /**
     * The detail screen gets a Boolean, true only for the exact status "closed"; null or any other
     * status means open. It is pushed on the back stack without animation.
     */
    fun navigateToTicketDetailScreen(chatId: Int, ticketStatus: String?) {
        val fragment: Fragment? = IxvoViaFragment()
        val ticketBundle = Bundle()
        ticketBundle.putInt("ticketId", chatId)
        ticketBundle.putBoolean("ticketStatus", ticketStatus == "closed")
        fragment?.arguments = ticketBundle
        onSwitch(fragment, true, null, false)
    }

    private fun observeUpdateTicketStatus() {
        // Every event from the SessionTracker singleton is routed to handleTicketStatusUpdate.
        SessionTracker.getInstance().subscribe { status: ShareItem ->
            handleTicketStatusUpdate(
                status
            )
        }
    }

    private fun observerTickets() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.ticketList.observe(
            viewLifecycleOwner,
            Observer { state: TicketListState -> setViewsVisibility(state) })
    }


    private fun openNewTicketActivity() {
        val newTicketIntent = Intent(requireActivity(), NewTicketActivity::class.java)
        // The support screen's "message" extra (a gift-failure report) goes on to the new ticket.
        newTicketIntent.putExtra("message", requireActivity().intent.getStringExtra("message"))
        startActivity(newTicketIntent)
    }

    private fun refresh() {
        viewModel.getTicketList()
    }

    private fun removeSwipeRefreshListener(): SwipeRefreshLayout {
        // A placeholder listener that only hides the spinner, so a pull before the login check
        // does nothing.
        binding.swipeRefreshTicketList.setOnRefreshListener { binding.swipeRefreshTicketList.isRefreshing = false }
        return binding.swipeRefreshTicketList
    }

    private fun setLoginListener() {
        binding.includeLoginToSeeTickets.btnLoginTicket.setOnClickListener { navigateToPaymentForLogin() }
    }

    private fun setSendMessageToSupportListener() {
        binding.btnSendMessageToSupport.setOnClickListener { openNewTicketActivity() }
    }

    fun setTicketsErrorHandling(): IncludeErrorMessageBinding {
        val errorBinding = binding.includeErrorMessage
        // Try again runs the same reload as swipe-refresh.
        errorBinding.erorrMessageBtnTryAgain.setOnClickListener { refresh() }
        return errorBinding
    }

    /**
     * With tickets = empty list, isLoading false and error null, the empty view and the
     * send-message button show while the error view hides. With tickets null, the button hides and
     * the adapter keeps its old rows.
     */
    fun setViewsVisibility(ticketListState: TicketListState) {
        binding.pbTicketListLoading.visibility = if (ticketListState.isLoading) View.VISIBLE else View.GONE
        binding.includeEmptyTicketList.root.visibility = if (ticketListState.tickets?.isEmpty() == true) View.VISIBLE else View.GONE
        ticketListState.tickets?.let { adapter.update(it) }

        binding.includeErrorMessage.root.visibility =
            if (ticketListState.error != null) View.VISIBLE else View.GONE

        binding.btnSendMessageToSupport.visibility =
            if (ticketListState.tickets != null) View.VISIBLE else View.GONE

        binding.includeLoginToSeeTickets.root.visibility =
            if (isLoginRequired()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.swipeRefreshTicketList.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()

        // Skips the check while the ticket chat screen is on top of the activity's fragment list;
        // last() needs that list to be non-empty.
        if (requireActivity().supportFragmentManager.fragments.last() !is IxvoViaFragment) {
            checkLogin()
        }
    }

    fun manageUpdateOpinion() {
        // Reloads only when the ViewModel finds a saved token.
        if (viewModel.isUserLogin()) {
            refresh()
        }
    }

    override fun onSwitch(fragment: Fragment?, isAddToBat: Boolean, tag: String?, isAnim: Boolean) {
        // The fragment argument must be non-null here because of the !! assertion.
        navigate(fragment!!, isAddToBat, tag, isAnim);
    }

    companion object {
        @JvmStatic
        fun newInstance(): TicketListFragment {
            return TicketListFragment()
        }

        @JvmStatic
        fun runCheckLoginRefresh(fragment: TicketListFragment) = fragment.refresh()

        @JvmStatic
        fun clearRefreshingState(swipeRefresh: SwipeRefreshLayout) { swipeRefresh.isRefreshing = false }
    }
}
