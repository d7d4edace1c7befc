/*
 * Handles the keyboard action key on the country code search field by filtering the activity's
 * country list with the field's text, then hiding the soft keyboard from whichever view holds
 * focus.
 */
package app.ui.handlers2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.melmeto.melmeto.login.ui.CountryCodeSearchActivity

class SearchEditorActionListener(
    private val activity: CountryCodeSearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        activity.filterCountries(textView!!.text.toString())

        try {
            // With no focused view there is no window token to hide the keyboard from, so that
            // step is skipped.
            val view = activity.currentFocus
            if (view != null) {
                val windowToken = view.windowToken
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning true reports the action as consumed, whatever actionId was.
        return true
    }
}
