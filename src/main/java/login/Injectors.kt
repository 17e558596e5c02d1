package login

import com.jalvavia.mytv.ui.login.LoginFragment
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment

/** Injects what LoginFragment declares (its device info and MAC). */
interface LoginFragmentInjector {
    fun inject(fragment: LoginFragment)
}

/** Injects what MyTvUltraLoginFragment declares (its device info and MAC). */
interface MyTvUltraLoginFragmentInjector {
    fun inject(fragment: MyTvUltraLoginFragment)
}
