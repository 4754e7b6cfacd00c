/*
 * Holds one channel entry parsed from JSON by Gson, with each @SerializedName mapping a
 * capitalized key to a field. Lombok @Data supplies getters, setters, equals, hashCode and
 * toString.
 */
package org.lorneren.canlitv.networking.models;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class ChannelProgram implements Serializable {

    @SerializedName("Title")
    private String title;

    @SerializedName("ChannelNo")
    private Integer channelNo;

    @SerializedName("BroadcastDuration")
    private Integer broadcastDuration;

    @SerializedName("WebSiteUrl")
    private String webSiteUrl;

    @SerializedName("FileName")
    private String fileName;

    @SerializedName("PageID")
    private Integer pageID;

    @SerializedName("Description")
    private String description;

    @SerializedName("ChannelTypeID")
    private Integer channelTypeID;

    @SerializedName("EPG_Code")
    private String epgCode;

    @SerializedName("ServiceID")
    private String serviceID;

    @SerializedName("ThemeId")
    private String themeId;

    @SerializedName("Id")
    private Integer id;

    /**
     * Transient, so default Gson and Java serialization both skip it; it stays null after parsing
     * unless set through its setter.
     */
    @SerializedName("currentLive")
    private transient TimeLineItem currentLive;
}
