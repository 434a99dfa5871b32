/*
 * Waits the given number of milliseconds and shows the happy moment, then waits one more second
 * before clearing the coordinator's showing flag.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

private suspend fun PremiumHelper.showHappyMoment(
    delay: Int,
    activity: AppCompatActivity,
    theme: Int,
    onResult: (() -> Unit)? = null
) {
    delay(delay.toLong())
    val happyMoment = this@showHappyMoment.happyMoment

    happyMoment.show(activity, theme, onResult)
    delay(1000)
    autoInterstitialsCoordinator.isHappyMomentShowing = false
}
