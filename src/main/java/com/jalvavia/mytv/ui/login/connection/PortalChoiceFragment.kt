package com.jalvavia.mytv.ui.login.connection

import com.pro.general.R

/** The portal choice of the app settings: the chosen portal is loaded next. */
class PortalChoiceFragment : BaseChoiceFragment() {
    override fun nextDestinationId() = R.id.action_portalChoiceFragment_to_loadingFragment
}
