/*
 * Binds the player controller: the constructor looks up the subtitle, audio, action and play/pause
 * buttons and the recommendation list once. setPlayerController wires only the play/pause button
 * to the given controller.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.mytv.player.PlayerController;
import com.pro.general.R;

/** Binding of res/layout/layout_player_controller.xml. */
public class LayoutPlayerControllerBinding extends ViewDataBinding {
    public final Button subtitleButton;
    public final Button audioButton;
    public final Button actionButton;
    public final RecyclerView recommendList;
    public final Button playPause;

    public LayoutPlayerControllerBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        subtitleButton = root.findViewById(R.id.subtitleButton);
        audioButton = root.findViewById(R.id.audioButton);
        actionButton = root.findViewById(R.id.actionButton);
        recommendList = root.findViewById(R.id.recommendList);
        playPause = root.findViewById(R.id.playPause);
    }

    /** The play/pause button drives [playerController]. */
    public void setPlayerController(PlayerController playerController) {
        // setOnClickListener replaces any earlier listener, so only the controller passed last is
        // driven.
        playPause.setOnClickListener(v -> {
            playerController.togglePlayPause();
            // Runs after the toggle, so the refresh sees the state the toggle left.
            playerController.refreshPlayPause();
        });
    }
}
