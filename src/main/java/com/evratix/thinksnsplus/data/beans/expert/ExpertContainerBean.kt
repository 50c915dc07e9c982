/*
 * Holds one page of ExpertBean items together with its current_page number.
 */
package com.evratix.thinksnsplus.data.beans.expert

data class ExpertContainerBean(
        var current_page: Int,
        var data: List<ExpertBean> = arrayListOf()
)
