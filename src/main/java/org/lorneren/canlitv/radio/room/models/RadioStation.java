package org.lorneren.canlitv.radio.room.models;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import json.JsonName;
import json.RefreshableAd;

@Data
public class RadioStation {
    @RefreshableAd
    @JsonName("id")
    private long station_id;
    @RefreshableAd
    private String name;
    @RefreshableAd
    private String url_alt;
    @RefreshableAd
    private long hits;
    @RefreshableAd
    private int hidden;
    @RefreshableAd
    @JsonName("new")
    private int fresh;
    @RefreshableAd
    private String url;
    @RefreshableAd
    private List<Integer> tags = new ArrayList<>();
    @RefreshableAd
    private int prov;
    /**
     * Starts empty rather than null.
     */
    private List<Tag> tagList = new ArrayList<>();

    /**
     * The thumbnail address depends only on station_id, so station 42 always maps to a path ending
     * in 42.jpg.
     */
    public String getThumb() {
        return "http://images.example/lr/images/" +
                station_id +
                ".jpg";
    }
}
