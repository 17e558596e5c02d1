package com.jalvavia.mytv.ui.login

import androidx.activity.OnBackPressedCallback
import com.jalvavia.base.BaseFragment
import com.pro.general.R
import databinding.FragmentLoginSettingBinding

/** The login settings screen (from the login screen's action button); back returns to the login. */
class LoginSettingFragment : BaseFragment<FragmentLoginSettingBinding>(R.layout.fragment_login_setting) {
    override fun onBackPressed(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
