package com.telriro.premiumhelper

// Fixed capping value used for refreshing purchases.
internal object PurchaseRefreshCapping : () -> Long {
    /**
     * Always returns 5; callers supply no value of their own.
     */
    override fun invoke(): Long = 5L
}
