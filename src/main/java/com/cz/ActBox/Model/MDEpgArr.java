/*
 * Wraps the list of guide entries held under epg_listings.
 */
package com.cz.ActBox.Model;

import java.util.ArrayList;

public class MDEpgArr {
    public ArrayList<MDEpg> epg_listings;
}
