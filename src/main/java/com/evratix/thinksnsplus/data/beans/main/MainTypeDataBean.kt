/*
 * Pairs a name with a chosen flag; neither field has a default, so both must be passed.
 */
package com.evratix.thinksnsplus.data.beans.main

data class MainTypeDataBean(

        var name: String,

        var choosed: Boolean
)
