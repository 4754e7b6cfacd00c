/*
 * Describes one category that Gson reads from the single-letter JSON keys A to D.
 */
package org.lorneren.canlitv.networking.models;

import java.util.List;

import lombok.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
public class Category {
    @Expose @SerializedName("A")
    private int CATEGORY_ID;
    @Expose @SerializedName("B")
    private String CATEGORY_NAME;
    @Expose @SerializedName("C")
    private String CATEGORY_THUMB;
    @Expose @SerializedName("D")
    private boolean CATEGORY_IS_ACTIVE;
    private List<Channel> channels;

    public boolean canEqual(Object o) {
        return o instanceof Category;
    }
}
