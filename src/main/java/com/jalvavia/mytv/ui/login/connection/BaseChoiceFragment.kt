package com.jalvavia.mytv.ui.login.connection

import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.exit.FragmentActionClickListener
import app.ui.exit.SaveCategoryClickListener
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.login.viewmodel.ProfileVM
import com.jalvavia.tvmanager.data.Profile
import com.pro.general.R
import databinding.FragmentPortalChoiceBinding
import kotlinx.coroutines.launch

/**
 * Lists the saved portals (connections). Clicking one makes it the portal the app uses
 * ([onChoiceClick]); "next" goes on to [nextDestinationId] with it under "selectedProfile".
 */
abstract class BaseChoiceFragment : BaseFragment<FragmentPortalChoiceBinding>(R.layout.fragment_portal_choice) {

    /** The chosen portal as stored under "portalUrl" (JSON text), null before a choice. */
    var selectedProfile: String? = null

    private var profiles: List<Profile> = emptyList()

    private val profileVM: ProfileVM by viewModels()

    /** Where "next" goes. */
    abstract fun nextDestinationId(): Int

    override fun onCreateViewExtra() {
        val choice = SaveCategoryClickListener(2, this)
        binding.profileList.setOnItemClickListener { _, view, _, _ -> choice.onClick(view) }
        binding.next.setOnClickListener(FragmentActionClickListener(2, this))
        fragmentScope.launch {
            profileVM.state.connectionRepository.connections().collect { list ->
                profiles = list
                binding.profileList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, list.map { it.name.toString() })
            }
        }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        findNavController().navigateUp()
    }

    companion object {
        /** Makes the checked portal the one the app logs in to. */
        @JvmStatic
        fun onChoiceClick(fragment: BaseChoiceFragment) {
            val profile = fragment.profiles.getOrNull(fragment.binding.profileList.checkedItemPosition) ?: return
            val text = json.encodeToString(Profile.serializer(), profile)
            sharedPreferences(fragment.requireContext()).edit { putString("portalUrl", text) }
            fragment.selectedProfile = text
        }
    }
}
