package com.cz.ActBox.Model.response;

import java.util.List;

/**
 * The provider's config: the homepage icons and the base url their images are under.
 */
public class CustomBaseUrlResponse {
    /**
     * Matches the config's JSON as the tests write it:
     * {"userdetails":{"baseUrlForIconsAndImgs":...,"homepageIcons":[{"bgImg":...}]}}.
     */
    private Userdetails userdetails;

    public Userdetails getUserdetails() {
        return userdetails;
    }

    public static class Userdetails {
        private String baseUrlForIconsAndImgs;
        private List<HomepageIcon> homepageIcons;

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }
    }
}
