package playerui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.pro.general.R
import databinding.DialogVlcTrackBinding

/** A plain dialog listing a player's tracks: [binding] has the title and the track list. */
class TrackDialog(context: Context) {
    val binding: DialogVlcTrackBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vlc_track, null, false)
    val dialog = Dialog(context).apply { setContentView(binding.root) }
}
