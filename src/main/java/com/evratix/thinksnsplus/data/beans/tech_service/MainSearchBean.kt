package com.evratix.thinksnsplus.data.beans.tech_service

import com.evratix.thinksnsplus.data.beans.expert.ExpertContainerBean

// ktlint-disable
data class MainSearchBean (
        var service: TeachServiceContainerBean,
        var conversation: ExpertContainerBean
)
