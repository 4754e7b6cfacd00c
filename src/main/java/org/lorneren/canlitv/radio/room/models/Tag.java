package org.lorneren.canlitv.radio.room.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import json.JsonName;
import json.RefreshableAd;

import selection.SelectableItem;

@Data
public class Tag implements Serializable, SelectableItem {
    @RefreshableAd
    @JsonName("id")
    public int tagId;
    @RefreshableAd
    public String name;
    @RefreshableAd
    public int count;
    @RefreshableAd
    public Locale name_locales;
    public boolean selected;

    /**
     * The selection id is tagId as decimal text, so 7 becomes "7".
     */
    @Override
    public String getId() {
        return tagId + "";
    }

    /**
     * Returns a new empty list on each call, so tags have no children and additions to the result
     * are not kept.
     */
    @Override
    public List<Tag> nodes() {
        return new ArrayList<>();
    }

    public class Locale implements Serializable {
        @RefreshableAd
        private String en;
        @RefreshableAd
        private String de;
    }
}
