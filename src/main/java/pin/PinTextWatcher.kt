package pin

import android.text.Editable
import android.text.TextWatcher
import dialogs.PinDialog

/**
 * Checks the PIN as it is typed: with all digits in, the right PIN closes the [dialog] and runs
 * [onSuccess] with [position]; a wrong one empties the field for another try.
 */
class PinTextWatcher(private val dialog: PinDialog, private val onSuccess: (Int) -> Unit, private val position: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.length < PIN.length) return
        if (s.toString() == PIN) {
            dialog.dismiss()
            onSuccess(position)
        } else {
            dialog.binding.pinView.error = "Wrong PIN"
            s.clear()
        }
    }

    companion object {
        /** The parental PIN. */
        const val PIN = "0000"
    }
}
