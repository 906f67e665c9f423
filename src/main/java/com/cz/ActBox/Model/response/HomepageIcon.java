package com.cz.ActBox.Model.response;

/**
 * A homepage icon of the provider's config; its bgImg is a background image's file name.
 */
public class HomepageIcon {
    /**
     * A file name only, such as home_bg.png; the base url comes from Userdetails.
     */
    private String bgImg;

    public String getBgImg() {
        return bgImg;
    }
}
