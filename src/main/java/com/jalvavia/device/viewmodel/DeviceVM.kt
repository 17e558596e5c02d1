package com.jalvavia.device.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.device.repository.DeviceRepository
import com.jalvavia.tvmanager.data.Profile

/** This device at the device server: its info and its backed-up connections. */
class DeviceVM(val repository: DeviceRepository) : ViewModel() {
    /** Sends the device info with [profile]'s connection; emits the outcome once the server answered. */
    fun updateDeviceInfo(profile: Profile) = repository.updateDeviceInfo(profile)
}
