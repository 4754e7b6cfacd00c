/*
 * Models one channel that Gson reads from the JSON keys A to N. It is Serializable so a whole
 * channel can be passed as one object, and it sorts by favOrder.
 */
package org.lorneren.canlitv.networking.models;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
public class Channel implements Serializable, Comparable<Channel>{
    /**
     * Not annotated, so it is not read from the keyed JSON.
     */
    private int id;
    @SerializedName("A") @Expose
    private int CHANNEL_ID;
    @SerializedName("B") @Expose
    private String CHANNEL_NAME;
    @SerializedName("C") @Expose
    private int CHANNEL_CATEGORY;
    @SerializedName("D") @Expose
    private String CHANNEL_OPEN_ADS;
    @SerializedName("E") @Expose
    private String CHANNEL_THUMB;
    @SerializedName("F") @Expose
    private String CHANNEL_STREAM_URL;
    @SerializedName("G") @Expose
    private String CHANNEL_PLAYER_TYPE;
    @SerializedName("H") @Expose
    private String CHANNEL_STREAM_TYPE;
    @SerializedName("I") @Expose
    private String CHANNEL_PATTERN;

    @SerializedName("J") @Expose
    private String CHANNEL_STATIC_URL;
    @SerializedName("K") @Expose
    private String CHANNEL_PATTERN2;
    @SerializedName("L") @Expose
    private String CHANNEL_REFERER;
    @SerializedName("M") @Expose
    private String CHANNEL_HEADER;

    /**
     * Gson can build this class through its no-arg constructor, so this default of true stays when
     * key "N" is absent.
     */
    @SerializedName("N") @Expose
    private boolean CHANNEL_IS_ACTIVE = true;
    private boolean isSelected = false;

    // Sort key used by compareTo
    private int favOrder = 0;

    public boolean canEqual(Object o) {
        return o instanceof Channel;
    }

    @Override
    public int compareTo(Channel channel) {
        // Integer.compare cannot overflow the way subtraction could. For example, favOrder 1
        // against 3 returns a negative value, so the 1 sorts first.
        return Integer.compare(this.favOrder, channel.favOrder);
    }
}
