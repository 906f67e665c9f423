/*
 * Writes an MDEpg with all ten fields set to a Parcel, then reads it back through CREATOR.
 */
package com.cz.ActBox.Model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MDEpgTest {

    @Test
    public void everyFieldComesBackInItsOwnPlace() {
        // Each field gets its own value, so two fields written and read in different orders would
        // show up as swapped numbers in the joined string.
        MDEpg epg = new MDEpg();
        epg.setId("1");
        epg.setEpg_id("2");
        epg.setTitle("3");
        epg.setLang("4");
        epg.setStart("5");
        epg.setEnd("6");
        epg.setDescription("7");
        epg.setChannel_id("8");
        epg.setStart_timestamp("9");
        epg.setStop_timestamp("10");
        Parcel parcel = Parcel.obtain();
        epg.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);

        MDEpg read = MDEpg.CREATOR.createFromParcel(parcel);

        assertEquals("1 2 3 4 5 6 7 8 9 10", String.join(" ", read.getId(), read.getEpg_id(), read.getTitle(), read.getLang(),
                read.getStart(), read.getEnd(), read.getDescription(), read.getChannel_id(), read.getStart_timestamp(), read.getStop_timestamp()));
    }
}
