package org.lorneren.canlitv.networking.models;

import java.io.Serializable;

import lombok.Data;
import ra.a_2;
import ra.c_2;

@Data
public class Channel implements Serializable, Comparable<Channel>{
    private int id;
    @c_2("A") @a_2
    private int CHANNEL_ID;
    @c_2("B") @a_2
    private String CHANNEL_NAME;
    @c_2("C") @a_2
    private int CHANNEL_CATEGORY;
    @c_2("D") @a_2
    private String CHANNEL_OPEN_ADS;
    @c_2("E") @a_2
    private String CHANNEL_THUMB;
    @c_2("F") @a_2
    private String CHANNEL_STREAM_URL;
    @c_2("G") @a_2
    private String CHANNEL_PLAYER_TYPE;
    @c_2("H") @a_2
    private String CHANNEL_STREAM_TYPE;
    @c_2("I") @a_2
    private String CHANNEL_PATTERN;

    @c_2("J") @a_2
    private String CHANNEL_STATIC_URL;
    @c_2("K") @a_2
    private String CHANNEL_PATTERN2;
    @c_2("L") @a_2
    private String CHANNEL_REFERER;
    @c_2("M") @a_2
    private String CHANNEL_HEADER;

    /**
     * Starts true, so a channel counts as active unless set false.
     */
    @c_2("N") @a_2
    private boolean CHANNEL_IS_ACTIVE = true;
    private boolean isSelected = false;

    // Sort key used by compareTo
    private int favOrder = 0;

    public boolean canEqual(Object o) {
        return o instanceof Channel;
    }

    /**
     * Orders by favOrder alone, ascending; channels with the same favOrder compare as 0 even when
     * other fields differ.
     */
    @Override
    public int compareTo(Channel channel) {
        // Integer.compare avoids subtraction overflow, e.g. MIN_VALUE minus 1.
        return Integer.compare(this.favOrder, channel.favOrder);
    }
}
