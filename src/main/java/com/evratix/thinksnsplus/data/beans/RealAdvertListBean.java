/*
 * Maps one advert from the server's JSON, where the picture and its target sit two levels down,
 * under data.image.
 */
package com.evratix.thinksnsplus.data.beans;

import android.app.Activity;

import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An advert: {"id","title","data":{"image":{"image":url,"link":url}}}.
 */
public class RealAdvertListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    /**
     * Gson reads the JSON key "data" into this field, so a caller gets the picture with
     * getAdvertFormat().getImage().getImage() and the target with getLink() on the same
     * ImageAdvert. Any level is null when its key is absent.
     */
    @SerializedName("data")
    private AdvertFormat advertFormat;

    /**
     * Opens the advert's link in the web page screen.
     */
    public static void handleAdervtClick(Activity activity, String link, String title) {
        CustomWEBActivity.startCustomWEBActivity(activity, link, title);
    }

    public String getTitle() {
        return title;
    }

    public AdvertFormat getAdvertFormat() {
        return advertFormat;
    }

    public static class AdvertFormat implements Serializable {
        private static final long serialVersionUID = 1L;
        private ImageAdvert image;

        public ImageAdvert getImage() {
            return image;
        }
    }

    public static class ImageAdvert implements Serializable {
        private static final long serialVersionUID = 1L;
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
