/*
 * Gson-mapped radio category whose id (read from the "id" key), name and order carry the project's
 * required-field marker. It also holds a selection flag and child categories from "provs"; neither
 * field has @Expose. Its display text is its name.
 */
package org.lorneren.canlitv.radio.room.models;

import java.util.List;

import lombok.Data;

import org.lorneren.canlitv.manager.JsonDeserializerWithOptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
public class RadioCategory {
    @Expose
    @JsonDeserializerWithOptions.RequiredField
    @SerializedName("id")
    private int categoryId;
    @Expose
    @JsonDeserializerWithOptions.RequiredField
    private String name;
    @Expose
    @JsonDeserializerWithOptions.RequiredField
    private int order;
    private boolean selected;

    @SerializedName("provs")
    private List<RadioCategory> radioCategories;


    // Categories ordered below 100 act as headers.
    public boolean isHeader() {
        // The bound is exclusive: order 99 is a header, order 100 is not.
        return order < 100;
    }

    @Override
    public String toString() {
        return name;
    }
}
