/*
 * Gathers unrelated helpers. The class instance trims repeated runs from stack traces and
 * constructs new objects on request. The companion holds static helpers: index and null
 * precondition checks, ASCII case conversion, URL encoding, single-file zipping, a contrast ratio
 * computation and a pointer-event dispatch that shifts a MotionEvent only for the duration of a
 * callback. No helper keeps state between calls except getPoolingContainerListenerHolder, which
 * stores its holder in a view's tag.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.compose.animation.core.n0_2
import androidx.compose.animation.i_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.input.pointer.l_2
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.text.font.g0_2
import androidx.compose.ui.text.font.x_2

import com.bumptech.glide.manager.o_2
import com.google.android.play.core.assetpacks.w0_2
import com.elvalia.croppylib.R

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.max
import kotlin.math.min

import lc.j_2

class FontLoader : o_2, j_2, pd.c_2 {

    /**
     * Each call constructs a fresh instance; nothing is cached.
     */
    override fun a(): Any = w0_2()

    /**
     * Collapses repeated runs of stack frames, keeping at most ten consecutive occurrences of each run.
     */
    override fun a(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Records where each frame was last seen; seeing the frame again at distance span marks a
        // candidate cycle of that length. Only the first frame of a matched cycle gets its index
        // updated, because the frames the loop jumps over are never visited.
        val lastIndexOf = HashMap<StackTraceElement, Int>()
        // Each copied frame comes from a distinct input position, so the trimmed size can never
        // exceed the input size.
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var trimmedSize = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexOf[element]
            var nextIndex = index
            var isRepeat = false
            if (previousIndex != null) {
                val span = index - previousIndex
                // The candidate cycle must fit in what is left of the array; otherwise the frame
                // falls through and is copied as a plain frame.
                if (index + span <= elements.size) {
                    var offset = 0
                    // Compares the span frames starting at previousIndex with the span frames
                    // starting at index; the cycle matches only if all of them are equal.
                    while (offset < span && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    if (offset >= span) {
                        // The first occurrence of a cycle is copied as plain frames with
                        // repeatCount 1, so nine more copies fit. For example, [A,B] repeated 12
                        // times (24 frames) becomes 10 pairs (20 frames).
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, trimmedSize, span)
                            trimmedSize += span
                            repeatCount++
                        }
                        // Skips past the whole matched cycle whether or not it was copied, which
                        // is how copies beyond the tenth are dropped.
                        nextIndex = span - 1 + index
                        isRepeat = true
                    }
                }
            }
            // A frame that does not start a matched cycle resets the count, so a later run of the
            // same cycle may again keep ten copies.
            if (!isRepeat) {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
            }
            lastIndexOf[element] = index
            index = nextIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        // If nothing was dropped, the original array is returned itself rather than the copy.
        if (trimmedSize < elements.size) {
            @Suppress("UNCHECKED_CAST")
            return result as Array<StackTraceElement>
        }
        return elements
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun createFontWeight(weight: Int): g0_2 {
            val fontWeight = x_2.i
            return g0_2(weight, fontWeight, 0, 0)
        }

        @JvmStatic
        fun applyAnimation(modifier: androidx.compose.ui.f_2): androidx.compose.ui.f_2 {
            val animationSpec = n0_2.e(0f, null, 7)
            return androidx.compose.ui.e_2.a(
                modifier,
                c1_2.a_5,
                i_2(null, animationSpec)
            )
        }

        @JvmStatic
        fun contrastRatio(
            foreground: Long,
            foregroundAlpha: Float,
            backdrop: Long,
            background: Long,
        ): Float {
            // The foreground colour gets the requested alpha and is passed through i_2.d together
            // with the background before it is measured.
            val fg = androidx.compose.ui.graphics.i_2.d(d0_2.a(foreground, foregroundAlpha), background)

            // The backdrop is passed through the same call together with fg, so both measured
            // values depend on the foreground.
            val backdropLuminance =
                androidx.compose.ui.graphics.i_2.e(androidx.compose.ui.graphics.i_2.d(backdrop, fg)) + 0.05f
            val textLuminance = androidx.compose.ui.graphics.i_2.e(fg) + 0.05f
            // Dividing the larger value by the smaller makes the result at least 1, whichever
            // colour is lighter. The 0.05 offset keeps the divisor positive: values 1.0 and 0.0
            // give 1.05 / 0.05 = 21.
            return max(backdropLuminance, textLuminance) / min(backdropLuminance, textLuminance)
        }

        /**
         * Valid element indexes run from 0 to size - 1: for size 3, index 3 throws.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Checks only the first count slots; a count larger than the array length fails on the
         * array access itself.
         */
        @JvmStatic
        fun checkNotNullElements(count: Int, elements: Array<Any?>) {
            for (i in 0..<count) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(instance: Any?) {
            if (instance == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * A position may equal size, because it can sit after the last element: for size 3, index
         * 3 passes and 4 throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * The bounds check runs first, so start 5, end 2, size 3 passes it and then fails the
         * order check with IllegalArgumentException. Start equal to end is an allowed empty range.
         */
        @JvmStatic
        fun checkRangeIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        /**
         * Creates the holder on first use and stores it in the view's tag, so later calls for the
         * same view return that same object.
         */
        @JvmStatic
        fun getPoolingContainerListenerHolder(view: View): r1.b_2 {
            return view.getTag(R.id.pooling_container_listener_holder_tag) as r1.b_2?
                ?: r1.b_2().also {
                view.setTag(R.id.pooling_container_listener_holder_tag, it)
            }
        }

        @JvmStatic
        fun stripDashes(name: String?): String? {
            if (name == null) {
                return null
            }
            // The double dash is tested first, so at most one prefix is removed: "--x" and "-x"
            // give "x", while "---x" gives "-x".
            return if (name.startsWith("--")) {
                name.substring(2, name.length)
            } else if (name.startsWith("-")) {
                name.substring(1, name.length)
            } else {
                name
            }
        }

        /**
         * Returns a copy of the given string with ASCII uppercase characters converted to lowercase.
         */
        @JvmStatic
        fun toLowerAscii(str: String): String {
            val numChars = str.length
            var i = 0
            // Scans without allocating until the first uppercase letter; a string with none is
            // returned as the same instance.
            while (i < numChars) {
                if (str[i] >= 'A' && str[i] <= 'Z') {
                    val chars = str.toCharArray()
                    // Conversion continues from the first uppercase index, because the earlier
                    // characters are already known to need no change.
                    while (i < numChars) {
                        if (chars[i] in 'A'..'Z') {
                            // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61). It is applied
                            // only inside A..Z, so non-ASCII letters are left unchanged.
                            chars[i] = (chars[i].code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return str
        }

        @JvmStatic
        fun dispatchPointerEventWithOffset(pointerEvent: l_2, offset: Long, block: (MotionEvent) -> Unit, actionCancel: Boolean) {
            // Throws IllegalArgumentException with this message if any link in the chain is null.
            val motionEvent = requireNotNull(pointerEvent.b?.b?.b) {
                "The PointerEvent receiver cannot have a null MotionEvent."
            }
            // The event is changed in place, so both its action and its location must be put back
            // once the block has run.
            val initialAction = motionEvent.action
            if (actionCancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }
            // Shifts the location by the negated components of offset, then shifts it back after
            // the block by the same amounts.
            motionEvent.offsetLocation(
                -z.d_2.b(offset),
                -z.d_2.c(offset)
            )
            // The restoring steps below run only if block returns normally.
            block(motionEvent)
            motionEvent.offsetLocation(
                z.d_2.b(offset),
                z.d_2.c(offset)
            )
            motionEvent.action = initialAction
        }

        /**
         * Returns a copy of the given string with ASCII lowercase characters converted to uppercase.
         */
        @JvmStatic
        fun toUpperAscii(str: String): String {
            val length = str.length
            var i = 0
            // As in toLowerAscii, no copy is made until a lowercase letter is found.
            while (i < length) {
                if (str[i] in 'a'..'z') {
                    val chars = str.toCharArray()
                    while (i < length) {
                        if (chars[i] in 'a'..'z') {
                            // 'z' (0x7A) becomes 'Z' (0x5A); characters outside a..z stay
                            // unchanged.
                            chars[i] = (chars[i].code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return str
        }

        /**
         * URL-encodes the given string as UTF-8; null gives an empty string.
         */
        @JvmStatic
        fun urlEncode(data: String?): String {
            if (data == null)
                return ""

            try {
                // URLEncoder applies form encoding, so a space becomes "+" rather than "%20".
                return URLEncoder.encode(data, "UTF8")
            } catch (e: UnsupportedEncodingException) {
                // Rethrows as an unchecked exception, keeping the message and the cause.
                throw RuntimeException(e.message, e)
            }
        }

        /**
         * Zip the file to outFileName
         */
        @JvmStatic
        fun zipFile(
            fileToAdd: File,
            outFileName: String?
        ) {
            try {
                val list = ArrayList<File>()
                list.add(fileToAdd)
                // Wraps the single file in a list for o6.c_2.a. An IOException is logged under tag
                // "d" and not rethrown, so the call returns normally.
                o6.c_2.a(outFileName, list)
            } catch (e: IOException) {
                Log.e("d", "zipTo IOException: ${e.message}")
            }
        }
    }
}
