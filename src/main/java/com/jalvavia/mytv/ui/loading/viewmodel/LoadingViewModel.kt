package com.jalvavia.mytv.ui.loading.viewmodel

import android.app.Application
import com.jalvavia.stalker.api.model.profile.ProfileJs
import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.ProfileRepository
import com.jalvavia.tvmanager.repository.TvRepository

/** The loading screen's view model: logs in and stores TV, movie and series categories and channels. */
class LoadingViewModel(
    application: Application,
    profileRepository: ProfileRepository,
    stalkerRepository: StalkerRepository,
    categoryRepository: CategoryRepository,
    tvRepository: TvRepository,
) : BaseLoadingViewModel<ProfileJs, List<Category>, List<Channel>, List<Category>, List<Category>, Profile>(
    application, profileRepository, stalkerRepository, categoryRepository, tvRepository
)
