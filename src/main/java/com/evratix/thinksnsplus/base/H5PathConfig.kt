/*
 * Builds H5 page URLs by string concatenation; Java callers also get an overload that takes only
 * the path.
 */
package com.evratix.thinksnsplus.base

import com.evratix.thinksnsplus.config.ApiConfig

/**
 * Builds the URLs of the H5 pages: the H5 base, then the page path, then the query,
 * e.g. ("pages/index/huaTi", "?expert_id=3").
 */
class H5PathConfig {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun getH5Url(path: String, query: String = ""): String {
            // No separators are added, so the path must not start with a slash and the query must
            // carry its own "?".
            return ApiConfig.getH5Base() + path + query
        }
    }
}
