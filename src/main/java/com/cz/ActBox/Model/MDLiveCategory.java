package com.cz.ActBox.Model;

/**
 * A live TV category of the provider.
 */
public class MDLiveCategory {
    /**
     * Shown as the row label and kept as the hidden entry.
     */
    public String category_name;
}
