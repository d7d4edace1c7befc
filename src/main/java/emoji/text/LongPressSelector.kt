/*
 * On a long press, if the editor holds spans, this attaches attach-state, pre-draw, root-touch and
 * scroll listeners to the text view, then builds a selection. In select-all mode the selection
 * covers the whole text. Otherwise it maps the stored touch point to a character offset and
 * extends it by editor.baseOffset. It then widens that range over emoji text, using the keys of
 * EmojiTextEditor.emojiMap as regexes, and may trim the last character using EmojiCharFilter. Both
 * paths reset the editor, create the two selection handles only when missing, apply spans, place
 * the handles, refresh, and notify selectionCallback.
 */
package emoji.text

import android.text.Spannable
import android.text.TextUtils
import android.view.View
import java.util.regex.Pattern

class LongPressSelector
/**
 * @param editor The editor this routine applies.
 */
    (val editor: EmojiTextEditor) : View.OnLongClickListener {

    // Returns false and registers nothing when spanState is null or reports no spans; any other
    // case ends with true.
    override fun onLongClick(view: View): Boolean {
        var handled = false

        if (null != editor.spanState && editor.spanState!!.hasSpans()) {
            editor.textView.addOnAttachStateChangeListener(AttachStateListener(editor))
            editor.preDrawListener = PreDrawListener(editor)
            editor.textView.viewTreeObserver.addOnPreDrawListener(editor.preDrawListener)
            editor.dismissListener = TouchDismissListener(editor)
            editor.textView.rootView.setOnTouchListener(editor.dismissListener)
            editor.scrollListener = ScrollListener(editor)
            editor.textView.viewTreeObserver.addOnScrollChangedListener(editor.scrollListener)
            // The scroll helper is built once and reused on later presses.
            if (null == editor.scrollHelper) {
                editor.scrollHelper = editor.ScrollHelper(editor.scrollTarget)
            }

            if (editor.selectAll) {
                editor.reset()
                editor.pendingSelection = false

                if (null == editor.startSelector) {
                    editor.startSelector = editor.SelectionHandle(true)
                }

                if (null == editor.endSelector) {
                    editor.endSelector = editor.SelectionHandle(false)
                }

                if (editor.textView.text is Spannable) {
                    editor.spannable = editor.textView.text as Spannable
                }

                if (null != editor.spannable) {
                    editor.applySpans(0, editor.textView.text.length)
                    editor.setSelectors(editor.startSelector, editor.endSelector)
                    editor.refreshSpans()
                }
            } else {
                val x = editor.touchX
                val y = editor.touchY

                editor.reset()
                editor.pendingSelection = false

                if (null == editor.startSelector) {
                    editor.startSelector = editor.SelectionHandle(true)
                }

                if (null == editor.endSelector) {
                    editor.endSelector = editor.SelectionHandle(false)
                }

                val layout = editor.textView.layout
                // Stays -1 when the view has no layout yet, since the offset lookup is skipped.
                var start = -1
                if (null != layout) {
                    val vertIndex = layout.getLineForVertical(y)
                    /* Effectively, this is my touch location within the text view */
                    start = layout.getOffsetForHorizontal(vertIndex, x.toFloat())
                    /* If the offset character starts to the
                     * right of my touch location, step one
                     * position to the left. */
                    val charLeft = layout.getPrimaryHorizontal(start).toInt()
                    // For example, a touch at x=50 that resolves to a character whose left edge is
                    // at 54 moves start back to the preceding offset.
                    if (charLeft > x) {
                        start = layout.getOffsetToLeftOf(start)
                    }
                }

                // The end is start plus baseOffset, e.g. start 10 with baseOffset 2 gives end 12.
                var end = (start + editor.baseOffset)

                if (editor.textView.text is Spannable) {
                    editor.spannable = editor.textView.text as Spannable
                }

                // With text length 12, an end of 13 gives end-1 = 12, so end is clamped to 12; an
                // end of 12 passes unchanged. A null spannable also forces the full length.
                if (null == editor.spannable || (end - 1) >= editor.textView.text.length) {
                    end = editor.textView.text.length
                }

                var chosen = editor.spannable!!.subSequence(start, end) as Spannable

                var emojiFound = false
                if (!TextUtils.isEmpty(chosen)) {
                    try {
                        /* Read the private "mSpans" field, walking up the class hierarchy */
                        var fieldValue: Any? = null
                        // Walks from the runtime class up toward Object and reads the first
                        // declared mSpans field found; each class lacking it prints a stack trace
                        // and moves to its superclass.
                        var clazz: Class<*> = chosen.javaClass
                        while (clazz != Any::class.java) {
                            try {
                                val declaredField = clazz.getDeclaredField("mSpans")
                                declaredField.isAccessible = true
                                fieldValue = declaredField.get(chosen)
                                break
                            } catch (e: Exception) {
                                e.printStackTrace()
                                clazz = clazz.superclass
                            }
                        }
                        val sourceArray = fieldValue as Array<*>?
                        if (null != sourceArray) {
                            // The array is scanned for any element that is an EmojiSpan; a missing
                            // field leaves emojiFound false.
                            emojiFound = sourceArray.any { it is EmojiSpan }
                        }
                    } catch (x: Exception) {
                        x.printStackTrace()
                    }
                }

                if (emojiFound) {
                    // Grows the selection one character at a time until some emojiMap key, used as
                    // a regex, finds a match in the chosen text; it leaves the loop on a match or
                    // when end reaches the text length.
                    while (end < editor.spannable!!.length) {
                        val content = chosen.toString()
                        val emojiMap = EmojiTextEditor.emojiMap
                        // Every key is cast to String and recompiled on each pass; an empty map
                        // never matches, so the loop then runs until end equals the text length.
                        val matched = emojiMap.isNotEmpty() &&
                                emojiMap.entries.any { Pattern.compile(it.key as String).matcher(content).find() }
                        if (matched) {
                            break
                        }
                        end = (end + 1)
                        chosen = editor.spannable!!.subSequence(start, end) as Spannable
                    }
                }

                /* Step back one character when the last character
                 * is accepted by the filter but the one before it
                 * is not. */
                val testString = chosen.toString()
                // If the text ends in characters X then Y, the filter rejects X and accepts Y,
                // only end is decremented, so the applied span drops Y while chosen itself is left
                // as is.
                if (testString.length > 1 &&
                        !EmojiCharFilter.classifier.accepts(testString[testString.length - 2]) &&
                        EmojiCharFilter.classifier.accepts(testString[testString.length - 1])) {
                    end--
                }

                // Same span, handle and refresh order as the select-all path, using the final
                // start and end.
                editor.applySpans(start, end)
                editor.setSelectors(editor.startSelector, editor.endSelector)
                editor.refreshSpans()
            }

            // Both selection paths reach this notification before the press is reported as
            // handled.
            val selectionCallback = editor.selectionCallback
            selectionCallback?.onSelectionChanged()
            handled = true
        }

        return handled
    }
}
