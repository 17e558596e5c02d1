package dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.pro.general.R
import databinding.FragmentPinBinding

/** The PIN prompt of locked and protected categories and channels. */
class PinDialog(context: Context) : Dialog(context, R.style.DialogTheme) {
    val binding: FragmentPinBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_pin, null, false)

    init {
        setContentView(binding.root)
    }
}

/** Shows a new PIN prompt. */
fun showPinDialog(context: Context) = PinDialog(context).apply { show() }
