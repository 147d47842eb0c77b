package com.obratia.cybersource_transaction.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the payment flow's activities: keeps track of the open ones so that leaving the payment
 * flow (CyberSourcePaymentUI.exitPaymentFlowUI) closes all of them.
 */
open class TransactionFlowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openActivities.add(this)
    }

    override fun onDestroy() {
        openActivities.remove(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Touched only from lifecycle callbacks and finishAll and not synchronized, so finishAll
         * belongs on the main thread.
         */
        private val openActivities = mutableListOf<TransactionFlowActivity>()

        @JvmStatic
        fun finishAll() {
            // Iterates a copy, so removals made in onDestroy cannot disturb the loop.
            openActivities.toList().forEach { it.finish() }
        }
    }
}
