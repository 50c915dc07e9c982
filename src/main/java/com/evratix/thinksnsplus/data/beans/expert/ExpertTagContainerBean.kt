/*
 * Pairs a current page number with a mutable list of expert tags.
 */
package com.evratix.thinksnsplus.data.beans.expert

data class ExpertTagContainerBean(

        var current_page: Int,

        var data: MutableList<ExpertTagBean> = mutableListOf()

)
