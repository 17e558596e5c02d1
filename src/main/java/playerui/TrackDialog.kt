package playerui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import databinding.DialogVlcTrackBinding

/** A plain dialog listing a player's tracks: [binding] has the title and the track list. */
class TrackDialog(context: Context) {
    val binding: DialogVlcTrackBinding = DialogVlcTrackBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context).apply { setContentView(binding.root) }
}
