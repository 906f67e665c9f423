package com.cz.ActBox.Model;

import java.util.List;

/**
 * The provider's themes: each a name and the url of its background image.
 */
public class ThemeResponse {
    /**
     * Read from themes.json; MainActivity copies it into Constant.listTheme.
     */
    public List<Theme> themes;

    public static class Theme {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
