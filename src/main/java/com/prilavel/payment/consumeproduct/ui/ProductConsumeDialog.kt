package com.prilavel.payment.consumeproduct.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import billing.Purchase
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.DialogProductConsumeBinding
import com.prilavel.base.mvvm.BaseMVVMDialog
import com.prilavel.payment.PaymentActivity
import com.prilavel.payment.consumeproduct.data.model.ProductsInfoResponse
import payment2.PurchaseResultHandler

/**
 * Asks the user to pick one of the not-consumed product names passed in its arguments, then opens
 * the payment screen for that product. setupView reads the list first, because the description
 * text and the adapter both depend on its size. The adapter writes the user's pick back into
 * selectedPosition. The activation button either warns that nothing is selected or builds a
 * Purchase and hands it to PaymentActivity, then finishes the owner and dismisses this dialog.
 * Cancelling also finishes the owner.
 */
class ProductConsumeDialog : BaseMVVMDialog<ProductConsumeDialogViewModel>(),
    View.OnClickListener {
    // data
    private lateinit var notConsumedProducts: ArrayList<String>

    //view
    private var _binding: DialogProductConsumeBinding? = null
    /**
     * Usable only between getBindView and onDestroyView; outside that window the !! throws.
     */
    private val binding
        get() = _binding!!

    // listener
    lateinit var listener: ConsumeDialogCallback
    /**
     * Indexes both notConsumedProducts and the owner's productsInfo; -1 means nothing is chosen.
     * It is set here and by the adapter.
     */
    var selectedPosition = -1

    companion object {
        const val NOT_CONSUMED_PRODUCTS = "not_consumed_products"
    }

    override fun getViewModel(): ProductConsumeDialogViewModel {
        mViewModel = ViewModelProvider(this)[ProductConsumeDialogViewModel::class.java]
        return mViewModel
    }

    override fun getLayoutId(): Int = R.layout.dialog_product_consume

    override fun getBindView(): ViewBinding {
        _binding = DialogProductConsumeBinding.inflate(layoutInflater)
        return binding
    }

    override fun setupView() {
        // Must run first, because every later step reads notConsumedProducts, which stays
        // uninitialized if arguments are null.
        initBundle()
        setOnClickListener()
        showDescriptionMessage()
        setProductsList()
    }

    private fun initBundle() {
        arguments?.let {
            notConsumedProducts =
                it.getStringArrayList(NOT_CONSUMED_PRODUCTS) as ArrayList<String>
        }
    }

    private fun setOnClickListener() {
        binding.btnActivation.setOnClickListener(this)
    }

    private fun setProductsList() {
        // With one product the value is 0, so activation works without a tap; with three products
        // it is -1 until the user picks one.
        selectedPosition = if (notConsumedProducts.size == 1) {
            0
        } else
            -1
        val adapter = ProductConsumeAdapter(mContext, notConsumedProducts, selectedPosition)
        adapter.listener = DialogListenerAdapter(this)
        binding.rvProducts.adapter = adapter
    }

    private fun showDescriptionMessage() {
        if (notConsumedProducts.size == 1) {
            binding.tvDescription.text = getString(R.string.prodcut_consume_message_signle)
        } else {
            binding.tvDescription.text =
                getString(R.string.prodcut_consume_message, notConsumedProducts.size)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // listener is lateinit, so if it was never assigned, cancelling only closes the dialog.
        if (::listener.isInitialized) {
            (listener as PurchaseResultHandler).owner.finish()
        }
    }

    /**
     * Returns false for every key, so this dialog consumes no key event.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnActivation -> {
                if (selectedPosition == -1) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.alert_select_product),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val manager = (listener as PurchaseResultHandler).owner
                    // Assumes productsInfo is in the same order as the list shown in the adapter.
                    val productsInfo = manager.productsInfo[selectedPosition] as ProductsInfoResponse
                    @Suppress("UNCHECKED_CAST")
                    val purchase = getPurchase(productsInfo, manager.purchases as List<Purchase>)
                    // True exactly when purchaseInfo is present, which is also the case in which
                    // getPurchase rebuilds the Purchase from it.
                    val isConsumed = productsInfo.purchaseInfo != null
                    val context = manager.context
                    val intent = Intent(
                        context,
                        PaymentActivity::class.java
                    ).apply {
                        this.putExtra("keyFragment", "payment_page")
                        this.putExtra("purchase", purchase)
                        this.putExtra("isConsumed", isConsumed)
                        this.putExtra("purpose", productsInfo.purpose)
                    }
                    context.startActivity(intent)
                    manager.finish()
                    dismiss()
                }
            }
        }
    }

    /**
     * When purchaseInfo exists, each of its fields is copied into a new Purchase; purchaseTime and
     * purchaseState must then be non-null, or the !! throws. Otherwise it returns the first stored
     * purchase whose productCode matches, and throws NoSuchElementException if none matches.
     */
    private fun getPurchase(productsInfo: ProductsInfoResponse, purchases: List<Purchase>): Purchase {
        productsInfo.purchaseInfo?.let { purchaseModel ->
            return Purchase().apply {
                this.orderId = purchaseModel.orderId
                this.productCode = purchaseModel.productCode
                this.purchaseTime = purchaseModel.purchaseTime!!.toLong()
                this.purchaseState = purchaseModel.purchaseState!!
                this.payload = purchaseModel.payload
                this.purchaseToken = purchaseModel.purchaseToken
                this.signature = purchaseModel.signature
                this.originalJson = purchaseModel.originalJson
                this.itemType = purchaseModel.itemType
            }
        }
        // otherwise use the stored purchase with the same product code
        return purchases.first { purchase ->
            purchase.productCode == productsInfo.productCode
        }
    }
}
