/*
 * Acts as the fragment component the activity builds for a fragment, and each inject call fills in
 * what that screen declares. Both login screens get the device info, and its mac goes in as their
 * stalker MAC. The three loading screens get nothing.
 */
package com.jalvavia.mytv

import com.jalvavia.mytv.ui.loading.BaseLoadingFragment
import com.jalvavia.mytv.ui.loading.DirectLoading
import com.jalvavia.mytv.ui.loading.LoadingFragment
import com.jalvavia.mytv.ui.login.LoginFragment
import com.jalvavia.mytv.ui.login.MyTvUltraLoginFragment
import dagger.hilt.android.components.FragmentComponent
import device.DeviceInfo
import injection.BaseLoadingComponent
import injection.DirectLoadingComponent
import injection.LoadingComponent
import login.LoginFragmentInjector
import login.MyTvUltraLoginFragmentInjector

/** The fragment component of the hand-joined Hilt fragments: injects what they declare from [app]. */
class FragmentInjector(private val app: App) : FragmentComponent, LoginFragmentInjector, MyTvUltraLoginFragmentInjector,
    BaseLoadingComponent, DirectLoadingComponent, LoadingComponent {
    /**
     * This is a getter, not a stored field, so each read calls find again. The cast throws if find
     * yields null or another type.
     */
    private val deviceInfo get() = app.find(DeviceInfo::class.java) as DeviceInfo

    override fun inject(fragment: LoginFragment) {
        fragment.deviceInfo = deviceInfo
        fragment.stalkerMac = deviceInfo.mac
    }

    override fun inject(fragment: MyTvUltraLoginFragment) {
        fragment.deviceInfo = deviceInfo
        fragment.stalkerMac = deviceInfo.mac
    }

    /**
     * The loading screens declare nothing to inject, so these bodies only satisfy their component
     * interfaces.
     */
    override fun inject(fragment: BaseLoadingFragment) = Unit
    override fun inject(fragment: DirectLoading) = Unit
    override fun inject(fragment: LoadingFragment) = Unit
}
