/*
 * Holds one category record with id, name, weight, optional image and path; every field has a
 * default.
 */
package com.evratix.thinksnsplus.data.beans.main

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

data class MainCategoryBean(
        var id: Int = 0,
        var name: String = "",
        /**
         * 权重
         */
        var weight: Int = 0,
        var image_path: DynamicDetailBean.ImagesBean? = null,
        var path: String? = null
)
