/*
 * Shows the account behind the profile saved as JSON under "portalUrl" in shared preferences. The
 * portal address is shown at once. The fragment then runs the repository's login flow for that
 * address. Only a Success result fills the name, id and MAC fields. The Loading and Failure
 * results leave them as they were.
 */
package com.jalvavia.mytv.ui.userinfo

import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.App
import com.jalvavia.stalker.api.ApiResult
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.Profile
import com.pro.general.R
import databinding.FragmentUserInfoBinding
import kotlinx.coroutines.launch

/** Shows the portal account of the stored profile: the portal, the account name, id and MAC. */
class UserInfoFragment : BaseDialogFragment<FragmentUserInfoBinding>(R.layout.fragment_user_info) {
    override fun onViewCreatedExtra() {
        val profile = json.decodeFromString(Profile.serializer(), sharedPreferences(requireContext()).getString("portalUrl", "")!!)
        binding.portal.text = profile.url
        val stalker = App.instance.find(StalkerRepository::class.java) as StalkerRepository
        fragmentScope.launch {
            // Each collection of login runs a new handshake and get_profile call. The portal's
            // answer arrives here as Loading, then Success or Failure.
            stalker.login(profile.url.toString()).collect { result ->
                if (result is ApiResult.Success) {
                    val account = result.data.js
                    binding.name.text = account?.name
                    binding.accountId.text = account?.id
                    binding.mac.text = account?.mac
                }
            }
        }
    }
}
