package actions

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog's cancel button (kind 3): closes the dialog. */
class GenericClickListener(private val kind: Int, private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
