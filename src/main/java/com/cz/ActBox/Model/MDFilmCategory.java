package com.cz.ActBox.Model;

/**
 * A film or series category of the provider.
 */
public class MDFilmCategory {
    /**
     * Shown as the row label and kept as the hidden entry.
     */
    public String category_name;
}
