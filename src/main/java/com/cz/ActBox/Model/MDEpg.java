/*
 * Holds one programme guide entry as plain string fields and makes it Parcelable, so it can travel
 * through Android Bundles and Intents. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. The no-argument constructor and setters build or fill an entry
 * field by field.
 */
package com.cz.ActBox.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MDEpg implements Parcelable {

    public String id;
    public String epg_id;
    public String title;
    public String lang;
    /**
     * Start, end and both timestamps are kept as raw strings; nothing here parses or checks them.
     */
    public String start;
    public String end;
    public String description;
    public String channel_id;
    public String start_timestamp;
    public String stop_timestamp;

    /**
     * Parcelable unmarshalling finds this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray builds typed arrays.
     */
    public static final Parcelable.Creator<MDEpg> CREATOR = new Parcelable.Creator<MDEpg>() {
        public MDEpg createFromParcel(Parcel source) {
            return new MDEpg(source);
        }

        public MDEpg[] newArray(int size) {
            return new MDEpg[size];
        }
    };

    /**
     * The read order must match writeToParcel field for field; because every field is a String, a
     * mismatch would not fail and would silently put values into the wrong fields.
     */
    public MDEpg(Parcel in) {
        this.id = in.readString();
        this.epg_id = in.readString();
        this.title = in.readString();
        this.lang = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.description = in.readString();
        this.channel_id = in.readString();
        this.start_timestamp = in.readString();
        this.stop_timestamp = in.readString();
    }

    /**
     * Leaves every field null until set.
     */
    public MDEpg() {
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getStart() {
        return start;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields round-trip back as null through readString.
        dest.writeString(this.id);
        dest.writeString(this.epg_id);
        dest.writeString(this.title);
        dest.writeString(this.lang);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.description);
        dest.writeString(this.channel_id);
        dest.writeString(this.start_timestamp);
        dest.writeString(this.stop_timestamp);
    }
}
