/*
 * Holds one parsed payload: Gson fills categories from the JSON key "X" and channels from "Y",
 * while Lombok generates accessors, equals and hashCode.
 */
package org.lorneren.canlitv.networking.models;

import java.util.List;

import lombok.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
public class CategoriesAndChannels {
    @SerializedName("X")
    @Expose
    public List<Category> categories;
    @SerializedName("Y")
    @Expose
    public List<Channel> channels;

    public boolean canEqual(Object o) {
        return o instanceof CategoriesAndChannels;
    }
}
