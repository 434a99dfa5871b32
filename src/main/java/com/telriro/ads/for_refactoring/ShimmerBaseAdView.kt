package com.telriro.ads.for_refactoring

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A base class for ad views that display a shimmer animation while the ad is loading.
 * Provides functionality for loading, displaying, and managing the lifecycle of an ad view,
 * as well as handling premium user status and shimmer effects.
 */
abstract class ShimmerBaseAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) :
    ShimmerFrameLayout(context, attrs, defStyle) {

  private var viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private val shimmerView: View

  abstract fun destroyAd()
  abstract suspend fun loadAdViewInfo(): AdViewInfo?
  abstract fun getMinHeight(): Int

  class AdViewInfo(val view: View, val width: Int?, val height: Int?)

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerBaseAdView)
    val shimmerColor = a.getColor(0, Color.WHITE)
    val shimmerHighlightColor = a.getColor(1, Color.LTGRAY)
    shimmerView = View(context).apply {
      setBackgroundColor(shimmerColor)
    }
    setShimmer(Shimmer.ColorHighlightBuilder().setBaseColor(shimmerColor).apply {
      setHighlightColor(shimmerHighlightColor)
    }.build())
    a.recycle()
  }

  private fun getMinHeightInternal(): Int {
    if (PremiumHelper.getInstance().preferences.hasActivePurchase()) {
      return 0
    } else {
      return getMinHeight()
    }
  }

  /**
   * Called when the view is attached to a window. Initializes the ad loading process.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    addView(shimmerView, LayoutParams(0, 0))
    // A fresh scope is made on every attach because detach cancels the old one, and a cancelled
    // scope launches nothing.
    viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Minimum height is applied only once layout has happened; otherwise a one-shot layout
    // listener applies it after the first layout pass.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
      // Keeps any larger minimum already set, and premium users get no reserved space because the
      // internal minimum is 0.
      minimumHeight = Math.max(getMinHeightInternal(), minimumHeight)
    } else {
      addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
          // The listener removes itself, so the minimum height is applied only once per attach.
          v.removeOnLayoutChangeListener(this)
          minimumHeight = Math.max(getMinHeightInternal(), minimumHeight)
        }
      })
    }
    setupPurchaseListener()
  }

  /**
   * Sets up a listener for purchase status changes.
   * Updates the view based on whether the user is premium or not.
   */
  private fun setupPurchaseListener() {
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
      viewScope.launch {
        // Each purchase status emission either tears the ad down or starts a new load, so repeated
        // non-premium emissions load again.
        PremiumHelper.getInstance().billing.purchaseStatus.collect { isPremium ->
          if (isPremium) {
            destroyAd()
            children.forEach {
              // The shimmer view stays a child so it can still show for a later load; every other
              // child is removed.
              if (it != shimmerView) removeView(it)
            }
          } else {
            loadAdAndSetupView()
          }
          visibility = if (isPremium) GONE else VISIBLE
        }
      }
    } else {
      addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
          v.removeOnLayoutChangeListener(this)
          viewScope.launch {
            PremiumHelper.getInstance().billing.purchaseStatus.collect { isPremium ->
              if (isPremium) {
                destroyAd()
                children.forEach {
                  if (it != shimmerView) removeView(it)
                }
              } else {
                loadAdAndSetupView()
              }
              visibility = if (isPremium) GONE else VISIBLE
            }
          }
        }
      })
    }
  }

  /**
   * Loads the ad and sets up the view to display either the ad or a loading placeholder.
   */
  private fun loadAdAndSetupView() {
    viewScope.launch {
      startShimmer()
      // This suspends on the main dispatcher; if the scope is cancelled on detach, nothing is
      // added after that.
      val adViewInfo = loadAdViewInfo()
      if (adViewInfo != null) {
        addView(
            adViewInfo.view, LayoutParams(
                adViewInfo.width ?: LayoutParams.WRAP_CONTENT,
                adViewInfo.height ?: LayoutParams.WRAP_CONTENT
            ).apply {
              gravity = Gravity.CENTER
            })
        // The shimmer is hidden only after the ad view is added, so the placeholder never leaves a
        // blank gap.
        hideShimmer()
      } else {
        // A null result means there is no ad to show, so the view collapses just as it does for a
        // premium user.
        destroyAd()
        children.forEach {
          if (it != shimmerView) removeView(it)
        }
        visibility = GONE
      }
    }
  }

  /**
   * Called when the view is detached from a window.
   * Cleans up resources and cancels ongoing coroutines.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The shimmer view is removed here because the next attach adds it again (without this, the
    // second addView would throw), and the destroyed ad view because the next attach loads a new one.
    removeAllViews()
    destroyAd()
    viewScope.cancel()
  }

  /**
   * Called when the size of the view changes.
   * Updates the layout parameters of the shimmer view to match the new size.
   *
   * @param w The new width of the view.
   * @param h The new height of the view.
   * @param oldw The old width of the view.
   * @param oldh The old height of the view.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Skips work when the size is unchanged, which avoids setting layout params again and causing
    // another layout pass.
    if (w == oldw && h == oldh) return
    // Posted to run after this layout pass, because changing child layout params during
    // onSizeChanged would request layout in the middle of a pass.
    post {
      shimmerView.layoutParams?.apply {
        // The shimmer fills the content area inside the padding, for example a width of 300 with
        // 16 padding on each side gives 268.
        width = w - paddingStart - paddingEnd
        height = h - paddingTop - paddingBottom
      }?.also {
        shimmerView.layoutParams = it
      } ?: Timber.e("ShimmerBaseAdView: onSizeChanged - layoutParams is null.")
    }
  }
}
