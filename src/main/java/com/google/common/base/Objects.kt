/*
 * Groups unrelated static helpers on the companion object: argument checks, rectangle and corner
 * geometry, ZigZag integer decoding, theme color resolution and lightness tests, Data Matrix
 * encoding-mode lookahead, network checks, analytics logging, view tag setters and wrappers around
 * ad SDK types. The lookahead is the most involved path: lookAheadTest accumulates per-mode costs,
 * calls findMinimums to round them and mark ties, and uses isExtendedASCII and isNativeX12 to
 * classify each character. logEvents calls isNetworkAvailable before it logs anything, and
 * zzb(context, type, code, parcel) builds on zza(context, type). Instance methods exist only to
 * satisfy the implemented interfaces.
 */
package com.google.common.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.pelreria.pdfscanner.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.ads.internal.client.zzq
import com.google.android.gms.internal.ads.zzbdc
import com.google.android.gms.internal.ads.zzbeo
import com.google.android.gms.internal.ads.zzcbn
import com.google.android.gms.internal.ads.zzcjq
import com.google.android.gms.internal.ads.zzcrf
import com.google.android.gms.internal.ads.zzcyl
import com.google.android.gms.internal.ads.zzddu
import com.google.android.gms.internal.ads.zzfay
import com.google.android.gms.internal.ads.zzfdv
import com.google.android.gms.internal.ads.zzfjw
import com.google.android.gms.internal.ads.zzfjy
import com.google.android.gms.internal.ads.zzfkk
import com.google.android.gms.internal.ads.zzfkt
import com.google.android.gms.internal.ads.zzflc
import com.google.android.gms.internal.ads.zzgws
import com.google.android.gms.internal.measurement.zzds
import com.google.android.gms.internal.measurement.zzef
import com.google.android.gms.internal.measurement.zznn
import com.google.android.gms.measurement.internal.zzdq
import com.google.android.gms.measurement.internal.zzdu
import com.google.android.material.resources.MaterialAttributes
import com.google.android.play.core.assetpacks.zzcd
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Implements four interfaces; the instance overrides at the bottom are the only non-static code,
 * and the companion creates three instances of this class.
 */
class Objects : zzddu, OnUserEarnedRewardListener,zzgws, zzdq {

    /**
     * JvmField and JvmStatic expose these members to Java callers as static fields and methods of
     * Objects rather than through a Companion reference.
     */
    companion object {
        /**
         * Mutable and null until some caller assigns it; nothing in this class writes it.
         */
        @JvmField
        var zza: zzcd? = null

        @JvmField
        val zza_2 = zzcjq(0)
        @JvmField
        val zza_3 = zzcrf(0)
        /**
         * Three separate instances, so they are distinct objects under reference comparison even
         * though they share one class.
         */
        @JvmField
        val zza_4 = Objects()
        @JvmField
        val `zza$1` = Objects()
        @JvmField
        val `zza$2` = Objects()


        /**
         * Throws IllegalArgumentException carrying errorMessage, which may be null, only when
         * expression is false; a true expression returns without side effects.
         */
        @JvmStatic
        fun checkArgument(
            errorMessage: String?,
            expression: Boolean
        ) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        /**
         * Rejects only null; any non-null value, including an empty string or zero, passes.
         */
        @JvmStatic
        fun checkNotNull(obj: Any?) {
            if (obj == null)
                throw NullPointerException("Argument must not be null")
        }

        /**
         * Returns the four corners as x,y pairs in the order top-left, top-right, bottom-right,
         * bottom-left, e.g. RectF(1,2,3,4) gives [1,2,3,2,3,4,1,4], the layout trapToRect accepts
         * back.
         */
        @JvmStatic
        fun getCornersFromRect(rect: RectF): FloatArray {

            val corners = FloatArray(8)
            corners[0] = rect.left
            corners[1] = rect.top
            corners[2] = rect.right
            corners[3] = rect.top
            corners[4] = rect.right
            corners[5] = rect.bottom
            corners[6] = rect.left
            corners[7] = rect.bottom
            return corners
        }

        /**
         * Computes the axis-aligned bounding box of points read as x,y pairs, with each coordinate
         * rounded to one decimal; an odd trailing value is ignored because the loop needs both
         * index-1 and index.
         */
        @JvmStatic
        fun trapToRect(points: FloatArray): RectF {
            // Starting from inverted infinities lets the first pair set all four edges through the
            // min and max comparisons.
            val rect = RectF(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY
            )
            // index points at the y of each pair, so the loop reads points[index - 1] as x and
            // advances by two.
            var index = 1

            while (index < points.size) {
                // Coordinates are rounded to one decimal place
                val x = Math.round(points[index - 1] * 10.0f) / 10.0f
                val y = Math.round(points[index] * 10.0f) / 10.0f
                if (x < rect.left) {
                    rect.left = x
                }
                if (y < rect.top) {
                    rect.top = y
                }
                if (x > rect.right) {
                    rect.right = x
                }
                if (y > rect.bottom) {
                    rect.bottom = y
                }
                index += 2
            }

            // With no pairs the edges stay inverted, and sort swaps them, giving left and top of
            // negative infinity and right and bottom of positive infinity.
            rect.sort()
            return rect
        }

        /**
         * ZigZag decoding: halves the value and flips all bits when the low bit is set, e.g. 4
         * becomes 2 and 3 becomes 1 xor -1 = -2.
         */
        @JvmStatic
        fun zza(value: Long): Long {
            return value ushr 1 xor -(value and 1L)
        }

        /**
         * Int version of the same ZigZag decoding; 1 maps to -1 and 2 maps to 1.
         */
        @JvmStatic
        fun zzm(value: Int): Int {
            return value ushr 1 xor -(value and 1)
        }

        /**
         * Wraps zza(context, type): only a zzfjy result is configured, any other result is
         * returned unchanged.
         */
        @JvmStatic
        fun zzb(context: Context, type: Int, code: Int, parcel: zzl): zzfjw {
            val result: zzfjw = zza(context, type)

            if (result is zzfjy) {
                result.zzh()
                result.zzm(code)

                val pattern: String? = parcel.zzp

                // Pattern.matches uses the configured value as the regex and parcel.zzp as the
                // input, so the whole string must match; null or empty strings skip the call.
                if (!pattern.isNullOrEmpty() &&
                    Pattern.matches(
                        zzba.zza.zzd.zza(zzbdc.zziD) as String,
                        pattern
                    )
                ) {
                    result.zze(parcel.zzp)
                }
            }

            return result
        }

        /**
         * Stores the owner as a view tag under its own id; the overload below uses a different id,
         * so both owners can sit on one view.
         */
        @JvmStatic
        fun View.set(owner: SavedStateRegistryOwner) {
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Converts each zzfdv, in order, to FLUID when its zzc flag is set, otherwise to a fixed
         * AdSize of zza by zzb; an empty list yields an empty array.
         */
        @JvmStatic
        fun zza(context: Context, size: List<zzfdv>): zzq {
            val list = mutableListOf<AdSize>()
            for (elem in size) {

                if(elem.zzc){
                    list.add(AdSize.FLUID)
                }else
                    list.add(AdSize(elem.zza,elem.zzb))

            }
            val array: Array<AdSize> = list.toTypedArray()
            return zzq(context, array)
        }

        /**
         * Throws when the attribute cannot be resolved from the view's theme.
         */
        @JvmStatic
        fun getColor(view: View, colorReferenceAttributeResourceId: Int): Int {
            val context = view.context

            val colorAttribute: TypedValue = MaterialAttributes.resolveTypedValueOrThrow(
                context,
                view.javaClass.canonicalName,
                colorReferenceAttributeResourceId
            )
            // A non-zero resourceId means the attribute references a color resource, which must be
            // loaded; otherwise data holds the literal color value.
            if (colorAttribute.resourceId != 0) {
                return ContextCompat.getColor(context, colorAttribute.resourceId)
            }
            return colorAttribute.data
        }

        /**
         * Same resolution as above but lenient: an unresolved attribute yields defaultColor
         * instead of throwing.
         */
        @JvmStatic
        fun getColor(context: Context, attributeColor: Int, defaultColor: Int): Int {
            val ta: TypedValue? = MaterialAttributes.resolve(context, attributeColor)
            val elevatedColor = ta?.let {
                if (it.resourceId != 0) {
                    ContextCompat.getColor(context, it.resourceId)
                } else {
                    it.data
                }
            } ?: defaultColor
            return elevatedColor
        }

        /**
         * Ceils the first six costs into roundedCosts and sets minMarks to 1 for every mode tied
         * at the smallest rounded cost; all arrays need at least six entries.
         */
        @JvmStatic
        fun findMinimums(costs: FloatArray, roundedCosts: IntArray, minMarks: ByteArray): Int {
            minMarks.fill(0)
            var min = Integer.MAX_VALUE

            for (index in 0 until 6) {
                val current = ceil(costs[index]).toInt()
                roundedCosts[index] = current
                // A new strictly smaller value clears earlier marks, so only ties with the final
                // minimum stay marked; e.g. [3,2,2,5,4,6] leaves marks at indexes 1 and 2 and
                // returns 2.
                if (min > current) {
                    minMarks.fill(0)
                    min = current
                }

                if (min == current) {
                    minMarks[index]++
                }
            }

            return min
        }

        /**
         * Floors by shifting into positive range so truncation toward zero acts as floor, e.g.
         * -1.5 becomes 16382.5, truncates to 16382, giving -2; valid only for values above -16384.
         */
        @JvmStatic
        fun floor(value: Float): Int {
            return (value + 16384.0).toInt() - 16384
        }

        /**
         * Picks the Data Matrix encodation mode (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5
         * Base256) for text from startPos by simulating the codeword cost of each mode character
         * by character.
         */
        @JvmStatic
        fun lookAheadTest(text: String, startPos: Int, currentMode: Int): Int {
            // Nothing left to encode, keep the current mode
            if (startPos >= text.length) {
                return currentMode
            } else {
                // Initialize the cost of each mode
                val costs: FloatArray
                // ASCII starts free; Base256 starts higher because it adds extra overhead on
                // entry.
                if (currentMode == 0) {
                    costs = floatArrayOf(0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.25F)
                } else {
                    // When already in a non-ASCII mode, staying in it costs nothing while every
                    // switch costs one more than from ASCII.
                    costs = floatArrayOf(1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.25F)
                    val currentCost = 0.0f
                    costs[currentMode] = currentCost
                }

                var charsProcessed = 0
                // Until the data has ended
                while (startPos + charsProcessed != text.length) {
                    // current character
                    val c = text[startPos + charsProcessed]
                    // increase by 1
                    ++charsProcessed
                    // Depending on whether it is a number or not
                    var fitCost = 0.5F
                    var extendedCost = 2.0F
                    var otherCost = 1.0F
                    // Digits cost half a codeword in ASCII because two digits pack into one; other
                    // characters first round up the pending half.
                    if (c >= '0' && c <= '9') {
                        costs[0] += fitCost
                    } else if (isExtendedASCII(c)) {
                        // Extended ASCII takes two codewords
                        costs[0] = ceil(costs[0]) + extendedCost

                    } else {
                        // Any other character takes one codeword
                        costs[0] = ceil(costs[0]) + otherCost
                    }

                    fitCost = 0.6666667F
                    extendedCost = 2.6666667F
                    otherCost = 1.3333334F
                    // C40 packs space, digits and uppercase at two thirds of a codeword; other
                    // characters need shift sequences at four thirds, doubled for extended ASCII.
                    if (c != ' ' && ((c < '0' || c > '9') && (c < 'A' || c > 'Z'))) {
                        if (isExtendedASCII(c)) {
                            costs[1] += extendedCost
                        }else{
                            costs[1] += otherCost
                        }
                    }else{
                        costs[1] += fitCost
                    }

                    fitCost = 0.6666667F
                    extendedCost = 2.6666667F
                    otherCost = 1.3333334F
                    // Text mode mirrors C40 but treats lowercase letters as the cheap set.
                    if (c != ' ' && ((c < '0' || c > '9') && (c < 'a' || c > 'z'))) {
                        if (isExtendedASCII(c)) {
                            costs[2] += extendedCost
                        }else{
                            costs[2] += otherCost
                        }
                    }else{
                        costs[2] += fitCost
                    }

                    fitCost = 0.6666667F
                    otherCost = 3.3333333F
                    extendedCost = 4.3333335F
                    // X12 only has its native set cheaply; anything else is charged as if leaving
                    // and re-entering the mode.
                    if (isNativeX12(c)) {
                        costs[3] += fitCost
                    } else if (isExtendedASCII(c)) {
                        costs[3] += extendedCost
                    } else {
                        costs[3] += otherCost
                    }

                    fitCost = 0.75F
                    otherCost = 3.25F
                    extendedCost = 4.25F
                    // EDIFACT covers ASCII 32 to 94 at three quarters of a codeword each.
                    if (c >= ' ' && c <= '^') {
                        costs[4] += fitCost
                    } else if (isExtendedASCII(c)) {
                        costs[4] += extendedCost
                    } else {
                        costs[4] += otherCost
                    }
                    // Byte mode costs one per character
                    costs[5] += 1.0F
                    // after at least four characters
                    if (charsProcessed >= 4) {
                        // Checking the minimum value and its position
                        val roundedCosts = IntArray(6)
                        // Decisions start after four characters; e.g. from mode 0, "1234" gives
                        // rounded costs [2,4,4,4,4,6], so ASCII is strictly cheapest and 0 is
                        // returned.
                        val minMarks = ByteArray(6)
                        // Fills the rounded costs and the minimum markers, returns the minimum
                        findMinimums(costs, roundedCosts, minMarks)
                        var minCount = 0

                        // Count how many modes share the minimum
                        for (index in 0..5) {
                            minCount += minMarks[index]
                        }
                        // If the cost of the ASCII level is lower than the rest of the levels
                        if (roundedCosts[0] < roundedCosts[5] && roundedCosts[0] < roundedCosts[1] && roundedCosts[0] < roundedCosts[2] && roundedCosts[0] < roundedCosts[3] && roundedCosts[0] < roundedCosts[4]) {
                            return 0
                        }
                        // Byte level is cheaper, or no other level reaches the minimum
                        if (roundedCosts[5] < roundedCosts[0] || minMarks[1] + minMarks[2] + minMarks[3] + minMarks[4] == 0) {
                            // Base256 wins if it beats ASCII, or if neither C40, Text, X12 nor
                            // EDIFACT ties the minimum.
                            return 5
                        }
                        // check if exactly the count above is exactly 1
                        // so that the data fits the EDIFACT level
                        if (minCount == 1 && minMarks[4] > 0) {
                            return 4
                        }

                        // check if exactly the count above is exactly 1
                        // so that the data fits within the Text encoding level
                        if (minCount == 1 && minMarks[2] > 0) {
                            return 2
                        }

                        // check if exactly the count above is exactly 1
                        // so that the data fits within the X12 encoding level
                        if (minCount == 1 && minMarks[3] > 0) {
                            return 3
                        }
                        // check if the cost of the C40 mode (1) is less than the costs of all modes
                        if (roundedCosts[1] + 1 < roundedCosts[0] && roundedCosts[1] + 1 < roundedCosts[5] && roundedCosts[1] + 1 < roundedCosts[4] && roundedCosts[1] + 1 < roundedCosts[2]) {
                            // C40 must beat the other modes by more than one codeword; against X12
                            // a strict win suffices.
                            if (roundedCosts[1] < roundedCosts[3]) {
                                return 1
                            }

                            //  If the cost of the C40 level is equal to the cost of the X12 level
                            if (roundedCosts[1] == roundedCosts[3]) {
                                // search for characters in the text
                                var position = startPos + charsProcessed + 1
                                // On a C40 and X12 tie, scans ahead: an X12-only terminator or
                                // separator before any non-X12 character favours X12, otherwise
                                // C40.
                                while (position < text.length) {
                                    // Get the symbol
                                    val next = text[position]
                                    if (next == '\r' || next == '*' || next == '>') {
                                        return 3
                                    }

                                    if (!isNativeX12(next)) {
                                        break
                                    }
                                    ++position
                                }

                                return 1
                            }
                        }
                    }
                }

                // End of data: pick the cheapest mode
                val minMarks = ByteArray(6)
                val roundedCosts = IntArray(6)
                // Reached when the text ends before an early decision; ties prefer ASCII first,
                // then unique winners in the order Base256, EDIFACT, Text, X12.
                val min = findMinimums(costs, roundedCosts, minMarks)
                var minCount = 0
                for (index in 0..5) {
                    minCount += minMarks[index]
                }
                if (roundedCosts[0] == min) {
                    return 0
                }
                if (minCount == 1 && minMarks[5] > 0) {
                    return 5
                }
                if (minCount == 1 && minMarks[4] > 0) {
                    return 4
                }
                if (minCount == 1 && minMarks[2] > 0) {
                    return 2
                }
                if (minCount == 1 && minMarks[3] > 0) {
                    return 3
                }
                // C40 is the fallback when ASCII is not minimal and no single other mode holds the
                // minimum alone.
                return 1
            }
        }

        @JvmStatic
        fun isColorLight(pColor: Int): Boolean {
            val result: Boolean
            // Fast path.
            if (pColor == Color.TRANSPARENT) {
                // Color.TRANSPARENT is zero, so only fully transparent black takes this path;
                // other alpha values are ignored by the test.
                return false
            }
            // Reuses a lazily created three-element buffer held by ColorUtils instead of
            // allocating one per call.
            val tempInt = ColorUtils.TEMP_ARRAY
            var tempArray = tempInt.get()
            if (tempArray == null) {
                tempArray = DoubleArray(3)
                tempInt.set(tempArray)
            }
            // First convert RGB to XYZ
            rgbToXyz(Color.red(pColor), Color.green(pColor), Color.blue(pColor), tempArray)
            // Uses only the Y (relative luminance) component: white gives 1.0 and is light, while
            // mid gray 128 gives about 0.22 and is not.
            val lab = tempArray[1] / 100.0
            result = lab > 0.5
            return result
        }

        /**
         * Converts 0-255 sRGB channels to CIE XYZ scaled to 0-100; outXyz must have exactly three
         * entries or require throws.
         */
        private fun rgbToXyz(r: Int, g: Int, b: Int, outXyz: DoubleArray) {
            require(!(outXyz.size != 3)) { "outXyz must have a length of 3." }
            // Linearizes each channel with the sRGB transfer curve: a linear segment below
            // 0.04045, a 2.4 power above it.
            var sr = r / 255.0
            sr = if (sr < 0.04045) sr / 12.92 else ((sr + 0.055) / 1.055).pow(2.4)
            var sg = g / 255.0
            sg = if (sg < 0.04045) sg / 12.92 else ((sg + 0.055) / 1.055).pow(2.4)
            var sb = b / 255.0
            sb = if (sb < 0.04045) sb / 12.92 else ((sb + 0.055) / 1.055).pow(2.4)
            // Now convert to XYZ
            outXyz[0] = 100 * (0.4124 * sr + 0.3576 * sg + 0.1805 * sb)
            // Luminance weights green most, so pure green yields Y of about 71.5 while pure blue
            // yields about 7.2.
            outXyz[1] = 100 * (0.2126 * sr + 0.7152 * sg + 0.0722 * sb)
            outXyz[2] = 100 * (0.0193 * sr + 0.1192 * sg + 0.9505 * sb)
        }

        /**
         * True only for codes 128 through 255; codes above 255 count as neither plain nor extended
         * ASCII.
         */
        @JvmStatic
        fun isExtendedASCII(c: Char): Boolean {
            return c >= 128.toChar() && c.code <= 255
        }

        /**
         * X12 natively encodes carriage return, '*', '>', space, digits and uppercase letters;
         * everything else is false.
         */
        @JvmStatic
        fun isNativeX12(c: Char): Boolean {
            return if (c != '\r' && c != '*' && c != '>') {
                c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z'
            } else {
                true
            }
        }

        /**
         * Always throws; the message shows the character and its code as four hex digits.
         */
        @JvmStatic
        fun illegalCharacter(c: Char) {
            var hex = Integer.toHexString(c.code)
            // Pads the hex code on the left to four digits, e.g. 'é' (0xe9) becomes 00e9; a char
            // code never exceeds four hex digits.
            hex = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $c (0x$hex)")
        }

        /**
         * True only when the active network has a Wi-Fi or cellular transport; other transports, a
         * missing service, no active network or null capabilities all give false.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return connectivityManager?.let { manager ->
                val network = manager.activeNetwork
                val capabilities = manager.getNetworkCapabilities(network)
                capabilities?.let { networkCap ->
                    when { // Returns boolean based on condition
                        networkCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true// WiFi is connected
                        networkCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true//Cellular is connected
                        else -> false// Not connected to either
                    }
                } ?: false// Return false if capabilities is null

            } ?: false
        }

        /**
         * Scales the overlay's existing alpha by the alpha factor and composites it over the
         * background, e.g. opaque overlay with factor 0.5 becomes alpha 128 before blending.
         */
        @JvmStatic
        fun layer(alpha: Float, backgroundColor: Int, overlayColor: Int): Int {
            val alphaMod =
                ColorUtils.setAlphaComponent(
                    overlayColor,
                    Math.round(Color.alpha(overlayColor) * alpha)
                )
            return ColorUtils.compositeColors(alphaMod, backgroundColor)
        }

        /**
         * Sends an event with an empty parameter bundle, only when isNetworkAvailable reports a
         * connection; offline calls drop the event rather than queueing it here.
         */
        @JvmStatic
        fun logEvents(context: Context, eventName: String?) {
            try {
                if (isNetworkAvailable(context)) {
                    val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val params = Bundle()
                    // The event reaches the analytics client as a zzds task handed to zzV, with
                    // the name and bundle passed through.
                    val analyticsClient: zzef = mFirebaseAnalytics.zzb
                    analyticsClient.zzV(zzds(analyticsClient, null, eventName, params, false))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Appends parts separated by separator, with no separator before the first or after the
         * last; an empty iterable appends nothing.
         */
        @JvmStatic
        fun zzb(
            builder: StringBuilder,
            parts: Iterable<Any>,
            separator: String
        ) {
            val iterator = parts.iterator()
            try {
                if (iterator.hasNext()) {
                    val first = iterator.next()
                    builder.append(if (first is CharSequence) first else first.toString())
                    // CharSequence parts are appended directly; other parts go through toString.
                    while (iterator.hasNext()) {
                        builder.append(separator)
                        val next = iterator.next()
                        builder.append(if (next is CharSequence) next else next.toString())
                    }
                }
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        /**
         * Tags the view with its LifecycleOwner under a separate id from the saved-state owner tag
         * above.
         */
        @JvmStatic
        fun View.set(owner: LifecycleOwner) {
            setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        @JvmStatic
        fun Activity.setStatusBarColor(color: Int) {
            // Int.MAX_VALUE acts as a skip value and leaves the window untouched.
            if (color == Int.MAX_VALUE) return

            val window = window
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // The status bar color set below only takes effect when the window draws system bar
            // backgrounds and is not translucent, hence both flag changes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = color
        }

        /**
         * Returns zzfjy only when zzfkk.zza() is true and the feature flag chosen by type is on;
         * every other case returns zzfkt.
         */
        @JvmStatic
        fun zza(context: Context, type: Int): zzfjw {

            if (zzfkk.zza()) {
                // Type codes are checked with an offset of two
                val isEnabled = when (type - 2) {
                    // For example, type 4 maps to 2 and reads zzbeo.zzc, while type 22 maps to 20
                    // and reads zzbeo.zze; each flag value must be a Boolean or the cast throws.
                    2, 3, 6, 7, 8 -> zzbeo.zzc.zze() as Boolean
                    20, 21 -> zzbeo.zze.zze() as Boolean
                    5 -> zzbeo.zzb.zze() as Boolean
                    4, 9, 10, 11, 12, 13 -> zzbeo.zzd.zze() as Boolean
                    else -> false
                }
                if (isEnabled) {
                    return zzfjy(context, type)
                }
            }

            return zzfkt()
        }

        @JvmStatic
        fun zza(message: String?, exception: Exception?) {
            @Suppress("UNUSED_VARIABLE")
            val flag: Boolean = zzflc.zza
            // Logs at error level under the OMIDLIB tag; message and exception may be null.
            Log.e("OMIDLIB", message, exception)
        }

        /**
         * Applies action to the current referenced value, doing nothing when the reference is
         * empty.
         */
        @JvmStatic
        fun zza(reference: AtomicReference<*>, action: zzfay) {
            val target = reference.get()
            if (target == null) return

            // Only RemoteException and NullPointerException are caught and logged; any other
            // exception from action propagates to the caller.
            try {
                action.zza(target)
            } catch (e: RemoteException) {
                zzcbn.zzl("#007 Could not call remote method.", e)
            } catch (e: NullPointerException) {
                zzcbn.zzk(
                    "NullPointerException occurs when invoking a method from a delegating listener.",
                    e
                )
            }
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // Reference identity covers two nulls, so equal(null, null) is true while equal("a",
            // null) is false without calling equals on null.
            return first === second || first != null && first == second
        }
    }

    override fun onUserEarnedReward() {

    }

    override fun zza_3(): Any {
        // Loads the flag holder before the value is read
        zzdu.zzav

        // toInt converts whatever zzE returns, so the value is returned as a boxed Int.
        return zznn.zza.zza_3().zzE().toInt()
    }

    /**
     * The cast throws for null or for any target that is not a zzcyl.
     */
    override fun zza(target: Any?) {
        (target as zzcyl).`zzb$1`()
    }

}
