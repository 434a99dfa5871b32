// Stand-in for the premium SDK's ads (com.telriro.ads): not the SDK, only what the app uses.
package com.telriro.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The SDK's banner ad view: an empty frame, no ad ever loads into it. */
class PhShimmerBannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
