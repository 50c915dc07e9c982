/*
 * One page of service results: the page number and the items on that page, empty by default.
 */
package com.evratix.thinksnsplus.data.beans.tech_service

data class TeachServiceContainerBean(
        var current_page: Int,
        var data: MutableList<TeachServiceBean> = mutableListOf()
)
