/*
 * Gson-mapped radio station record holding stream URLs, a hit count, tag ids and a prov number,
 * plus a tagList of Tag objects without @Expose. Its thumbnail URL is built from the station id.
 */
package org.lorneren.canlitv.radio.room.models;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
public class RadioStation {
    @Expose
    @SerializedName("id")
    private long station_id;
    @Expose
    private String name;
    @Expose
    private String url_alt;
    @Expose
    private long hits;
    @Expose
    private int hidden;
    /**
     * Maps the JSON key "new", which cannot be a Java field name because it is a reserved word.
     */
    @Expose
    @SerializedName("new")
    private int fresh;
    @Expose
    private String url;
    @Expose
    private List<Integer> tags = new ArrayList<>();
    @Expose
    private int prov;
    private List<Tag> tagList = new ArrayList<>();

    public String getThumb() {
        // Puts the id between a fixed image path and ".jpg", so station 42 ends in "/42.jpg".
        return "http://images.example/lr/images/" +
                station_id +
                ".jpg";
    }
}
