/*
 * Feeds device codes into a CodeConnectionCollector, suspending until the flow ends.
 */
package com.jalvavia.mytv.ui.login

suspend fun BaseLoginFragment.collectDeviceCodes() {
    deviceVM.repository.codes().collect(CodeConnectionCollector(this))
}
