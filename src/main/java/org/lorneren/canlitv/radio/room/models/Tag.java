/*
 * Gson-mapped, serializable tag with an id, name, count and English/German names, usable as a
 * SelectableItem.
 */
package org.lorneren.canlitv.radio.room.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import linked.SelectableItem;

@Data
public class Tag implements Serializable, SelectableItem {
    @Expose
    @SerializedName("id")
    public int tagId;
    @Expose
    public String name;
    @Expose
    public int count;
    @Expose
    public Locale name_locales;
    public boolean selected;

    @Override
    public String getId() {
        // Gives the int id as text, so 7 becomes "7".
        return tagId + "";
    }

    @Override
    public List<Tag> nodes() {
        // Returns a new empty list on each call, so a tag never has child nodes.
        return new ArrayList<>();
    }

    /**
     * A non-static inner class, so each Locale instance belongs to an enclosing Tag.
     */
    public class Locale implements Serializable {
        @Expose
        private String en;
        @Expose
        private String de;
    }
}
