/*
 * Serves only as a namespace for ImagesBean, a serializable holder of one image URL; the outer
 * class keeps no fields of its own.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Holds the image type used by the home categories.
 */
public class DynamicDetailBean {

    public static class ImagesBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
