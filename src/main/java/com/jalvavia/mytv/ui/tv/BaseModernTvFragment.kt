/*
 * A live-TV screen that loads a saved profile's categories and channels into two collapsible
 * lists, plays the clicked channel through SmartExoPlayer, and maps remote-control keys to list
 * navigation, zapping, menus, locking and navigation. Data flows from firstSetup, which collects
 * the category flow and rebuilds both adapters, to the list callbacks; onClickChannel then
 * resolves a stream link and starts playback. channelPosition is shared by zapping, the info bar
 * and F10. playedChannel and the played positions hold what is actually playing. onCreateViewExtra
 * must run before any key or list callback, because the adapters, paths and player it sets are
 * lateinit.
 */
package com.jalvavia.mytv.ui.tv

import action.ChannelActions.performAction as notifyChannelAction
import adapter.CategoryAdapter
import adapter.ChannelAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.pro.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.FragmentCategoryMenuBinding
import databinding.FragmentChannelMenuBinding
import databinding.FragmentModernTvBinding
import dialogs.showPinDialog
import event.KeyPressEvent
import helper.selectPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import com.jalvavia.tvmanager.data.Category
import pin.PinTextWatcher
import smartplayer.SmartExoPlayer
import timber.log.Timber
import util.digitOf
import util.gone
import util.isDigitKey
import util.navigateTo
import util.visible

/**
 * Subclasses supply the navigation action ids, whether up/down zapping is allowed, and the server
 * type. This base class owns the lists, the player and all key handling.
 */
abstract class BaseModernTvFragment : BaseFragment<FragmentModernTvBinding>(R.layout.fragment_modern_tv) {
    /**
     * Read from the "stalkerPath" preference in onCreateViewExtra and passed to getStreamLink on
     * every channel click.
     */
    lateinit var newPath: String

    /**
     * Digits typed while both lists are hidden, at most five. It is cleared when
     * channelNumberTimer finishes.
     */
    private var channelNumberInput = ""
    /**
     * A new timer replaces this one on each digit, so only the timer from the last keystroke acts
     * on the input.
     */
    private lateinit var channelNumberTimer: CountDownTimer
    /**
     * Set only in onClickChannel. updateLockButton reads it directly, so it must be set before
     * that runs without a try.
     */
    private lateinit var playedChannel: Channel
    /** playedChannel, or null before any channel has played. */
    private val playedChannelOrNull: Channel? get() = if (this::playedChannel.isInitialized) playedChannel else null
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var channelAdapter: ChannelAdapter
    private val categoryVM: CategoryVM by viewModels()
    private val channelVM: ChannelVM by activityViewModels()
    /**
     * Index into the current channel adapter used by zapping, the info bar and F10. It stays -1
     * until the first click or zap.
     */
    private var channelPosition = -1
    /**
     * Category last clicked. Clicking the same category again collapses the category list instead
     * of reloading it.
     */
    private var categoryPosition = -1
    /**
     * Set by the onSelect callbacks; the MENU dialog and F10 act on these indices.
     */
    private var focusedChannelIndex = -1
    private var focusedCategoryIndex = -1
    /**
     * Snapshot taken when a channel is clicked. Back pressed with the channel list open restores
     * both lists to these positions.
     */
    private var playedCategoryPosition = -1
    private var playedChannelPosition = -1

    /**
     * Set by the onFocused callbacks. MENU, F9 and F10 check the channel flag before the category
     * flag.
     */
    var isCategoryFocused = false
    var isChannelFocused = false
    /**
     * Delays moving the list selection by 80 ms after a zap, so a fast series of zaps selects only
     * the last channel.
     */
    private lateinit var nextChannelTimer: CountDownTimer
    lateinit var url: String
    lateinit var smartExoPlayer: SmartExoPlayer

    /**
     * Both timers are created here so the lateinit fields exist before the first key press and
     * cancel() can always be called on them. The next-channel timer is cancelled at once, and the
     * number timer expires with empty callbacks.
     */
    init {
        channelNumberTimer = object : CountDownTimer(1500, 1500) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.start()
        nextChannelTimer = object : CountDownTimer(80, 80) {
            override fun onFinish() {}

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
        nextChannelTimer.cancel()
    }

    /**
     * It expects a Profile saved as JSON under "portalUrl"; each read decodes that preference
     * again rather than caching it.
     */
    override fun onCreateViewExtra() {

        // Passes the server type to the view model
        channelVM.serverType = serverType

        // Reads the saved profile
        val profile = json.decodeFromString<Profile>(
            sharedPreferences(requireContext()).getString("portalUrl", "")!!
        )

        //Assigning our variables with prefs values
        url = profile.url.toString()

        // Resets the saved path when it can't be decoded
        try {
            // This decode only tests the stored value. On failure the preference is rewritten with
            // a JSON-encoded empty string, so the decode that follows succeeds.
            json.decodeFromString<String>(
                sharedPreferences(requireContext()).getString("stalkerPath", "")!!
            )
        } catch (e: Exception) {
            val preferences = sharedPreferences(requireContext())
            val emptyPath = json.encodeToString("")
            val editor = preferences.edit()
            editor.putString("stalkerPath", emptyPath)
            editor.apply()
            e.printStackTrace()
        }

        //Assigning our variables from prefs
        newPath = json.decodeFromString<String>(
            sharedPreferences(requireContext()).getString("stalkerPath", "")!!
        )
        if (Timber.treeCount > 0) Timber.d(newPath)

        // A launch on Dispatchers.Main (not immediate) posts the coroutine. The placeholder
        // adapter, list callbacks and player below are therefore in place before firstSetup
        // starts.
        lifecycleScope.launch(Dispatchers.Main) {
            firstSetup()
        }

        // Empty placeholder; setupCategories replaces it on the first category emission.
        categoryAdapter = CategoryAdapter(
            requireContext(),
            R.layout.item_category,
            R.drawable.category_selected, emptyList(), 0
        )
        binding.tvCategoryList.setAdapter(categoryAdapter)
        with (binding.tvCategoryList) {
            val profile2 = json.decodeFromString<Profile>(
                sharedPreferences(requireContext()).getString("portalUrl", "")!!
            )
            // Wires the category list's callbacks and passes the profile id read from the same
            // preference.
            setup(
                onSelect = onSelectCategory,
                onClick = onClickCategoryWithPin,
                onLongClick = onLongClickCategory,
                onFocused = onFocusedCategory,
                onMove = saveCategoryPositions,
                profileId = profile2.id.toString()
            )
        }

        // The channel list gets its callbacks like the category list
        binding.channelList.setup(
            onSelect = onSelectChannel,
            onClick = onClickChannelWithPin,
            onLongClick = onLongClickChannel,
            onFocused = onFocusedChannel,
            onMove = saveChannelPositions,
            profileId = json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!).id.toString()
        )
        // Created once per view and released in onDestroyView.
        smartExoPlayer = SmartExoPlayer(requireContext())
        smartExoPlayer.playerView = binding.playerView
    }

    /**
     * Back closes the innermost open layer first: the info bar, then the category list, then the
     * channel list. Only when none is open does it show the exit dialog.
     */
    override fun onBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        super.onBackPressed(onBackPressedCallback)

        if (binding.infobar.visibility == View.VISIBLE) {
            hideInfoBar()
        } else if (binding.tvCategoryList.visibility == View.VISIBLE) {
            binding.tvCategoryList.collapse()
        } else if (binding.channelList.visibility == View.VISIBLE) {
            // Before collapsing, both lists return to the category and channel that are playing,
            // so reopening them highlights the current channel.
            binding.tvCategoryList.setSavedPosition(playedCategoryPosition)
            binding.tvCategoryList.restorePosition()
            binding.channelList.setSavedPosition(playedChannelPosition)
            channelAdapter.setPlayingPosition(playedChannelPosition)
            channelAdapter.notifyDataSetChanged()
            channelAdapter.notifyDataSetChanged()
            binding.channelList.collapse()
        } else {
            ExitDialog().show(parentFragmentManager, "exit")
        }
    }

    /**
     * The when picks a list to expand, or null for none, and the trailing ?.expand() opens it.
     * Digit keys and, for LIVING servers, the color keys are handled afterwards for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        val keyEvent = KeyPressEvent(keyCode, event)
        super.onKeyDown(keyCode, event)
        if (Timber.treeCount > 0) Timber.d(keyEvent.toString())
        // True for the first press and false for auto-repeats, so a held key opens a list only
        // once.
        val isFirstRepeat = (keyEvent.event?.repeatCount ?: 0) == 0

        (when (keyEvent.keyCode) {
            // With the channel list open, LEFT opens the category list. With the info bar gone, it
            // opens the channel list. Otherwise it does nothing.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when {
                    isFirstRepeat && binding.channelList.visibility == View.VISIBLE -> {
                        binding.tvCategoryList
                    }

                    isFirstRepeat && binding.infobar.visibility == View.GONE -> {
                        binding.channelList
                    }

                    else -> null
                }
            }
            // F8 with the channel list closed expands the category list here and then the channel
            // list through the returned value.
            KeyEvent.KEYCODE_F8 -> {
                when {
                    isFirstRepeat && binding.channelList.visibility == View.VISIBLE -> {
                        binding.tvCategoryList
                    }

                    isFirstRepeat && binding.channelList.visibility == View.GONE -> {
                        binding.tvCategoryList.expand()
                        binding.channelList
                    }

                    else -> null
                }
            }
            // DOWN zaps to the previous index and UP to the next, but only when the subclass
            // enables navigation and the channel list is hidden. The like button is focused as
            // well.
            KeyEvent.KEYCODE_DPAD_DOWN ->
                if (isNavigationEnabled() && binding.channelList.visibility != View.VISIBLE) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.infobar.binding.likeBtn.requestFocus()
                    }
                    if (binding.channelList.visibility != View.VISIBLE) {
                        moveChannelSelection(-1, binding)
                    }
                    null
                } else {
                    null
                }
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (isNavigationEnabled() && binding.channelList.visibility != View.VISIBLE) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.infobar.binding.likeBtn.requestFocus()
                    }
                    if (binding.channelList.visibility != View.VISIBLE) {
                        moveChannelSelection(1, binding)
                    }
                    null
                } else {
                    null
                }
            }
            // ENTER and DPAD_CENTER hide the info bar and open the channel list, on the first
            // press only.
            KeyEvent.KEYCODE_ENTER -> {
                if (isFirstRepeat) {
                    hideInfoBar()
                    binding.channelList
                } else {
                    null
                }
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (isFirstRepeat) {
                    hideInfoBar()
                    binding.channelList
                } else {
                    null
                }
            }
            // CHANNEL_DOWN and PAGE_DOWN zap by -1; CHANNEL_UP and PAGE_UP zap by +1. None of
            // these checks whether a list is open.
            KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                moveChannelSelection(-1, binding)
                null
            }
            KeyEvent.KEYCODE_CHANNEL_UP -> {
                moveChannelSelection(1, binding)
                null
            }
            KeyEvent.KEYCODE_F1 -> {
                showInfoBar()
                null
            }
            KeyEvent.KEYCODE_PAGE_UP -> {
                moveChannelSelection(1, binding)
                null
            }
            KeyEvent.KEYCODE_PAGE_DOWN -> {
                moveChannelSelection(-1, binding)
                null
            }
            // MENU opens a menu for the focused channel, else for the focused category, else the
            // exit dialog.
            KeyEvent.KEYCODE_MENU -> {
                if (isChannelFocused) {
                    val dialog = Dialog(requireContext(), R.style.DialogTheme)
                    val inflater = LayoutInflater.from(requireContext())
                    val menuView = FragmentChannelMenuBinding.inflate(inflater)
                    dialog.window?.setWindowAnimations(R.style.DialogAnimation)
                    dialog.setContentView(menuView.root)
                    dialog.show()
                    // The menu acts on the channel at focusedChannelIndex, even though the
                    // variable is named category.
                    val category = channelAdapter.getItem(focusedChannelIndex)

                    with(menuView) {
                        position = focusedChannelIndex
                        channel = category

                        if (category.isLocked == true) {
                            lockButton.setIconResource(R.drawable.ic_unlock)
                            lockButton.text = getString(R.string.unlock)
                        }

                        // The hidden check runs after the lock check, so a hidden item shows the
                        // "show" label even when it is locked.
                        if (category.isHidden == true) {
                            lockButton.setIconResource(R.drawable.ic_visible)
                            lockButton.text = getString(R.string.show)
                        }

                        // Taking Unit lets a call such as toggleChannelLock(...) run as the
                        // argument before the dialog is dismissed.
                        val clickWithDismiss: (Unit) -> Unit = { _ ->
                            dialog.dismiss()
                        }

                        button1.setOnClickListener { clickWithDismiss(Unit) }
                        lockButton.setOnClickListener { clickWithDismiss(toggleChannelLock(focusedChannelIndex)) }
                        button2.setOnClickListener { clickWithDismiss(Unit) }
                        button3.setOnClickListener { dialog.dismiss() }
                        button4.setOnClickListener { dialog.dismiss() }
                    }
                } else if (isCategoryFocused) {
                    val dialog = Dialog(requireContext(), R.style.DialogTheme)
                    val inflater = LayoutInflater.from(requireContext())
                    val menuView = FragmentCategoryMenuBinding.inflate(inflater)
                    dialog.window?.setWindowAnimations(R.style.DialogAnimation)
                    dialog.setContentView(menuView.root)
                    dialog.show()
                    // The index is captured when the menu opens, so the lock button acts on that
                    // category even if focus moves afterwards.
                    val position = focusedCategoryIndex
                    val category = categoryAdapter.getItem(position) as Category

                    with(menuView) {
                        if (category.isLocked == true) {
                            lockButton.setIconResource(R.drawable.ic_unlock)
                            lockButton.text = getString(R.string.unlock)
                        }

                        if (category.isHidden == true) {
                            lockButton.setIconResource(R.drawable.ic_visible)
                            lockButton.text = getString(R.string.show)
                        }

                        val clickWithDismiss: (Unit) -> Unit = { _ ->
                            dialog.dismiss()
                        }

                        button1.setOnClickListener { clickWithDismiss(Unit) }
                        lockButton.setOnClickListener {
                            clickWithDismiss(toggleCategoryLock(position))
                        }
                        button2.setOnClickListener { clickWithDismiss(Unit) }
                        button3.setOnClickListener { clickWithDismiss(Unit) }
                        button4.setOnClickListener { }
                        button5.setOnClickListener { dialog.dismiss() }
                    }
                } else {
                    ExitDialog().show(parentFragmentManager, "exit")
                }

                null
            }
            // F9 toggles move mode on whichever visible list has focus. The onMove callbacks save
            // the new order.
            KeyEvent.KEYCODE_F9 -> {
                if (binding.channelList.visibility == View.VISIBLE && isChannelFocused) {
                    binding.channelList.toggleMoveMode()
                }
                if (binding.tvCategoryList.visibility == View.VISIBLE && isCategoryFocused) {
                    binding.tvCategoryList.toggleMoveMode()
                }
                null
            }
            KeyEvent.KEYCODE_INFO -> {
                showInfoBar()
                null
            }
            // F10 toggles the lock on the focused channel, then on the focused category. With
            // neither focused, it uses channelPosition, the channel last zapped to or played, if any.
            KeyEvent.KEYCODE_F10 -> {
                if (binding.channelList.visibility == View.VISIBLE && isChannelFocused) {
                    toggleChannelLock(focusedChannelIndex)
                } else if (binding.tvCategoryList.visibility == View.VISIBLE && isCategoryFocused) {
                    toggleCategoryLock(focusedCategoryIndex)
                } else if (channelPosition != -1) {
                    toggleChannelLock(channelPosition)
                }

                null
            }
            KeyEvent.KEYCODE_F6 -> {
                navigateTo(searchActionId())
                null
            }
            KeyEvent.KEYCODE_F7 -> {
                navigateTo(recordingActionId())
                null
            }
            // F3 and F2 send playedChannel, which is set only after a channel has been clicked;
            // before that they send none.
            KeyEvent.KEYCODE_F3 -> {
                // F3 and F2 both put the channel under the key "channel", one through bundleOf and
                // one through putParcelable; the value can be null.
                val bundle = bundleOf("channel" to playedChannelOrNull)
                val action = programActionId()
                navigateTo(action, bundle)
                null
            }
            KeyEvent.KEYCODE_F2 -> {
                val bundle = Bundle()
                bundle.putParcelable("channel", playedChannelOrNull)
                val action = guideActionId()
                navigateTo(action, bundle)
                null
            }
            KeyEvent.KEYCODE_F4 -> {
                if (Timber.treeCount > 0) Timber.d("Now in Tv Fragment, no navigate!")
                null
            }
            else -> {
                null
            }
        })?.expand()

        // Number entry works only while both lists are hidden. Typing 1 then 2 gives "12"; 1.5 s
        // after the last digit, index 11 is selected and the info bar is shown if 12 ≤ the channel
        // count. A sixth digit restarts the input with that digit.
        if (isDigitKey(keyEvent.keyCode)) {
            if (binding.channelList.visibility == View.GONE && binding.tvCategoryList.visibility == View.GONE) {
                val channelTextView = binding.channelText
                channelTextView.visible()
                hideInfoBar()
                channelNumberInput += digitOf(keyEvent.keyCode)

                if (channelNumberInput.length > 5) {
                    channelNumberInput = ""
                    channelNumberInput += digitOf(keyEvent.keyCode)
                }

                channelNumberTimer.cancel()

                // With an interval equal to the duration, onTick runs once at start and shows the
                // digits, and onFinish runs after 1.5 s.
                channelNumberTimer = object : CountDownTimer(1500, 1500) {
                    override fun onTick(l: Long) {
                        binding.channelText.text =
                            channelNumberInput.trim()
                    }

                    override fun onFinish() {
                        val itemCount = channelAdapter.count
                        with(binding.channelList) {
                            // The entered number is 1-based, so 1 selects index 0.
                            selectPosition(this, channelAdapter, channelNumberInput.toInt() - 1)
                            }
                        if (channelNumberInput.toInt() <= itemCount) {
                            showInfoBar()
                        }

                        channelNumberInput = ""
                        binding.channelText.text =
                            channelNumberInput
                        binding.channelText.gone()
                    }
                }.start()
            }
        }

        // On LIVING servers the red, green and yellow keys navigate to search, recording and
        // login. Blue shows the simple exit dialog, and any other key returns without navigating.
        if (serverType == ServerType.LIVING) {
            val action = when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_PROG_RED -> searchActionId()
                KeyEvent.KEYCODE_PROG_GREEN -> recordingActionId()
                KeyEvent.KEYCODE_PROG_YELLOW -> loginActionId()
                KeyEvent.KEYCODE_PROG_BLUE -> {
                    val dialog = SimpleExitDialog()
                    dialog.show(parentFragmentManager, "simpleExit2")
                    return
                }
                else -> return
            }
            navigateTo(action)
        }
    }

    /**
     * Releases the player created in onCreateViewExtra.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        smartExoPlayer.release()
    }

    /**
     * Every emission rebuilds the categories, reselects the saved category, loads its channels and
     * restores the channel position. Exceptions are caught inside collect and passed to Timber.e,
     * so one failing emission does not end collection.
     */
    private suspend fun firstSetup() {
        val urls = json.decodeFromString<Profile>(
            sharedPreferences(requireContext()).getString("portalUrl", "")!!
        )
        // The profile id is the key under which categories are requested.
        val pathCategory = urls.id.toString()

        categoryVM.getCategories(pathCategory, CategoryType.TV, isForHideOrShow = false)
            .collect {
                try {
                    setupCategories(it)
                    binding.tvCategoryList.restorePosition()

                    // Channels are loaded for the category at the list's saved last position, not
                    // for categoryPosition.
                    val category =
                        categoryAdapter.getItem(binding.tvCategoryList.getSavedLastPosition()) as Category

                    val profile = json.decodeFromString<Profile>(
                        sharedPreferences(requireContext()).getString("portalUrl", "")!!
                    )
                    // A suspend call; the channel list is rebuilt only after it returns.
                    val channels = channelVM.getChannels(profile, category)
                    updateChannelList(channels)

                    binding.channelList.restorePosition()
                    showInfoBar()
                    binding.channelList.scheduleLayoutAnimation()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
    }

    /**
     * Set up categories and display in the category list view.
     * @param list List of categories.
     */
    private fun setupCategories(list: List<Category>) {
        // Every emission builds a new adapter and hands it to the list twice and to the layout
        // binding, so all three see the same list.
        categoryAdapter = CategoryAdapter(requireContext(), list, 0)
        binding.tvCategoryList.setAdapter(categoryAdapter)
        binding.tvCategoryList.setBaseAdapter(categoryAdapter)
        binding.categoryAdapter = categoryAdapter
        binding.tvCategoryList.scheduleLayoutAnimation()
    }

    /**
     * Sets up the channel list view with the given channels.
     * @param list List of channels.
     */
    fun updateChannelList(list: List<Channel>) {
        // channelPosition is not reset here, so after a category change zapping continues from the
        // same index in the new list.
        channelAdapter = ChannelAdapter(requireContext(), list)
        binding.channelList.setAdapter(channelAdapter)
        binding.channelList.setBaseAdapter(channelAdapter)
        binding.channelList.scheduleLayoutAnimation()
    }

    /**
     * The info bar shows a 1-based position, so channelPosition 0 shows as 1. Any exception, for
     * example while no channel is chosen yet, goes to Timber.e.
     */
    private fun updateInfoBar(binding: FragmentModernTvBinding) {
        try {
            binding.infobar.binding.channel = channelAdapter.getItem(channelPosition)
            binding.infobar.binding.position = channelPosition + 1
            // updateLockButton reads playedChannel, so before any click it throws here and the
            // exception is logged.
            updateLockButton(binding)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun showInfoBar() {
        // The favourite label follows playedChannel, not the channel at channelPosition.
        binding.infobar.showFor(5000)
        binding.infobar.setFavoriteText(
            if (playedChannelOrNull?.favourite != true) "Add Fav" else "Delete Fav"
        )
        lifecycleScope.launch(Dispatchers.Main) { binding.infobar.binding.likeBtn.requestFocus() }
    }

    fun hideInfoBar() {
        // The hide timer is cancelled first so it cannot act after the bar is hidden by hand.
        binding.infobar.hideTimer.cancel()
        binding.infobar.gone()
    }

    /**
     * It asks the view model to toggle the lock, then flips the adapter's copy and refreshes the
     * list without reloading.
     */
    private fun toggleCategoryLock(position: Int) {
        val category = categoryAdapter.getItem(position) as Category
        categoryVM.toggleLock(category)

        val newLockState = category.isLocked != true
        categoryAdapter.items[position].isLocked = newLockState
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * A null isLocked counts as unlocked, so toggling sets it to true. The new state is saved,
     * mirrored in the adapter, reported through ChannelActions, and the info bar's lock button is
     * updated.
     */
    private fun toggleChannelLock(position: Int) {
        val toLock = channelAdapter.getItem(position)
        val newLockState = toLock.isLocked != true
        channelVM.setChannelLocked(newLockState, toLock)

        channelAdapter.items[position].isLocked = newLockState
        channelAdapter.notifyDataSetChanged()

        val actionType = if (newLockState) {
            ChannelActionType.LOCK_CHANNEL
        } else {
            ChannelActionType.UNLOCK_CHANNEL
        }

        notifyChannelAction(this, actionType, toLock)
        updateLockButton(binding)
    }

    /**
     * The position wraps around the list. With 10 channels, index 9 plus 1 gives 10, which wraps
     * to 0. Index 0 minus 1 gives -1, which wraps to 9. From the initial -1, a +1 zap gives 0.
     */
    private fun moveChannelSelection(direction: Int, binding: FragmentModernTvBinding) {
        channelPosition += direction

        if (channelPosition >= channelAdapter.count) {
            channelPosition = 0
        } else if (channelPosition < 0) {
            channelPosition = channelAdapter.count - 1
        }

        // The info bar updates at once, while the list selection waits for the 80 ms timer.
        updateInfoBar(binding)
        showInfoBar()

        // Cancelling the pending timer means a quick run of zaps selects only the final position.
        nextChannelTimer.cancel()
        val listView = binding.channelList

        nextChannelTimer = object : CountDownTimer(80, 80) {
            override fun onTick(l: Long) {}

            override fun onFinish() {
                with(listView) {
                    setSelection(channelPosition)
                    selectPosition(this, channelAdapter, channelPosition)
                }
            }
        }.start()
    }

    /**
     * Shows the lock or unlock button according to playedChannel's lock state and hides the other
     * one.
     */
    private fun updateLockButton(binding: FragmentModernTvBinding) {
        val imageView: MaterialButton
        if (playedChannel.isLocked == true) {
            binding.infobar.findViewById<MaterialButton>(R.id.lock).visibility =
                View.INVISIBLE
            imageView = binding.infobar.findViewById(R.id.unlock)
        } else {
            binding.infobar.findViewById<MaterialButton>(R.id.unlock).visibility =
                View.INVISIBLE
            imageView = binding.infobar.findViewById(R.id.lock)
        }


        imageView.visible()
    }

    /**
     * Clicking the current category collapses the list. A protected or locked category asks for a
     * PIN, and PinTextWatcher gets onClickCategory and the position to call. Both flags must be
     * non-null because of the !! operators.
     */
    private val onClickCategoryWithPin: (Int) -> Unit = { position: Int ->

        val category = categoryAdapter.getItem(position) as Category
        if (position == categoryPosition) {
            binding.tvCategoryList.collapse()
        } else if (category.isProtected!! || category.isLocked!!) {
            val dialog = showPinDialog(requireContext())
            dialog.binding.pinView.addTextChangedListener(PinTextWatcher(dialog, onClickCategory, position))
        } else {
            onClickCategory.invoke(position)
        }
    }

    /**
     * Records the clicked category and loads its channels in a coroutine. Once a channel has
     * played, the channel list's saved position is reset to 0 for the new category.
     */
    private val onClickCategory: (Int) -> Unit = { position: Int ->
        if (Timber.treeCount > 0) Timber.d("FUCK category click")

        val category = categoryAdapter.getItem(position) as Category
        categoryPosition = position

        if (playedChannelPosition != -1) {
            binding.channelList.setSavedPosition(0)
        }

        lifecycleScope.launch {
            val profile = json.decodeFromString<Profile>(
                sharedPreferences(requireContext()).getString("portalUrl", "")!!
            )
            val channels = channelVM.getChannels(profile, category)
            updateChannelList(channels)
        }
    }

    /**
     * Long click on a category does nothing.
     */
    private val onLongClickCategory: (Int) -> Unit = { _ -> }

    /**
     * The adapter's current order is saved under the profile id. collect() with no action just
     * runs the save flow to completion.
     */
    private val saveCategoryPositions: () -> Unit = {
        lifecycleScope.launch {
            val newPosition = categoryAdapter.items
            val profile = json.decodeFromString<Profile>(
                sharedPreferences(requireContext()).getString("portalUrl", "")!!
            )
            val playListUrl = profile.id.toString()
            val saveFlow = categoryVM.savePositions(playListUrl, newPosition)
            saveFlow.collect()
        }
    }

    private val onFocusedCategory: (Boolean) -> Unit = { hasFocus: Boolean ->
        isCategoryFocused = hasFocus
    }

    private val onSelectCategory: (Int) -> Unit = { focusedIndex: Int ->
        focusedCategoryIndex = focusedIndex
    }

    /**
     * Clicking the playing channel while the list is open closes both lists and shows the info
     * bar; before any channel has played, the click plays it.
     */
    private val onClickChannelWithPin: (Int) -> Unit = { position: Int ->
        val channel = channelAdapter.getItem(position)
        if (binding.channelList.visibility == View.VISIBLE && channel == playedChannelOrNull) {
            binding.tvCategoryList.collapse()
            binding.channelList.collapse()
            showInfoBar()
        } else if (channel.isLocked!!) {
            val dialog = showPinDialog(requireContext())
            dialog.binding.pinView.addTextChangedListener(PinTextWatcher(dialog, onClickChannel, position))
        } else {
            onClickChannel.invoke(position)
        }
    }

    /**
     * The played positions and playedChannel are recorded before the stream is resolved. launch
     * returns at its first suspension, so setPlayedChannel can run before playback starts.
     */
    private val onClickChannel: (Int) -> Unit = { position: Int ->
        playedCategoryPosition = categoryPosition
        playedChannelPosition = position
        val channel = channelAdapter.getItem(position)
        playedChannel = channel
        channelPosition = position

        updateInfoBar(binding)

        if (Timber.treeCount > 0) Timber.d("FUCK -> $channel")
        lifecycleScope.launch {
            // channel.cmd must be non-null. The link is built from the profile url, the stored
            // path and the channel.
            val link = channelVM.getStreamLink(url, channel.cmd!!, newPath, channel)
            channelAdapter.setPlayingPosition(position)

            // Both player types play through ExoPlayer
            when (channelVM.resolvePlayer(link, channelVM.playerType).player.ordinal) {
                0 -> {
                    smartExoPlayer.play(link)
                }

                1 -> {
                    smartExoPlayer.play(link)
                }
            }
        }
        channelVM.setPlayedChannel(channel)
    }

    /**
     * Long click on a channel only evaluates serverType and has no effect.
     */
    private val onLongClickChannel: (Int) -> Unit = { _ ->
        serverType
    }

    /**
     * Stores the focused index and binds that channel into the layout.
     */
    private val onSelectChannel: (Int) -> Unit = { focusedIndex: Int ->
        focusedChannelIndex = focusedIndex
        val onSelectChannelItem = channelAdapter.getItem(focusedChannelIndex)
        binding.channel = onSelectChannelItem

    }

    private val onFocusedChannel: (Boolean) -> Unit = { hasFocus: Boolean ->
        isChannelFocused = hasFocus
    }

    /**
     * The category is rebuilt from the first channel's categoryId, so the list must not be empty.
     * Unlike the category save, this call runs directly without a coroutine.
     */
    private val saveChannelPositions: () -> Unit = {
        val newPosL = channelAdapter.items
        channelVM.savePositions(
            profile = json.decodeFromString<Profile>(sharedPreferences(requireContext()).getString("portalUrl", "")!!),
            category = Category(newPosL[0].categoryId, null, null, null, null, CategoryType.TV, null, null, null, null),
            channels = newPosL
        )
    }

    /**
     * Each action id is passed to navigateTo: program for F3, search for F6 and red, guide for F2,
     * recording for F7 and green, and login for yellow.
     */
    abstract fun programActionId(): Int

    abstract fun epgActionId(): Int

    abstract fun searchActionId(): Int

    abstract fun guideActionId(): Int

    abstract fun recordingActionId(): Int

    abstract fun loginActionId(): Int

    /**
     * Gates DPAD_UP and DPAD_DOWN zapping.
     */
    abstract fun isNavigationEnabled(): Boolean

    /**
     * Passed to channelVM in onCreateViewExtra; the LIVING value enables the color-key navigation.
     */
    abstract val serverType: ServerType

    companion object {
        const val INITIAL_POSITION = 0
    }
}
