package org.lorneren.canlitv.networking.models;

import java.io.Serializable;

import lombok.Data;
import ra.c_2;

@Data
public class ChannelProgram implements Serializable {

    @c_2("Title")
    private String title;

    @c_2("ChannelNo")
    private Integer channelNo;

    @c_2("BroadcastDuration")
    private Integer broadcastDuration;

    @c_2("WebSiteUrl")
    private String webSiteUrl;

    @c_2("FileName")
    private String fileName;

    @c_2("PageID")
    private Integer pageID;

    @c_2("Description")
    private String description;

    @c_2("ChannelTypeID")
    private Integer channelTypeID;

    @c_2("EPG_Code")
    private String epgCode;

    @c_2("ServiceID")
    private String serviceID;

    @c_2("ThemeId")
    private String themeId;

    @c_2("Id")
    private Integer id;

    /**
     * Transient, so Java serialization skips it and a deserialized copy has it null. Lombok's
     * equals and hashCode also leave it out.
     */
    @c_2("currentLive")
    private transient TimeLineItem currentLive;
}
