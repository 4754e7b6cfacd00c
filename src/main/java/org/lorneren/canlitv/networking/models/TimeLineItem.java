package org.lorneren.canlitv.networking.models;

import lombok.Data;
import ra.c_2;

/**
 * All wrapper-typed fields may be null, and the generated equals and hashCode accept that.
 */
@Data
public class TimeLineItem {

    @c_2("ProgramId")
    private String programId;

    @c_2("ChannelId")
    private Integer channelId;

    @c_2("ProgramName")
    private String programName;

    @c_2("OrginalName")
    private String orginalName;

    @c_2("BroadcastStart")
    private String broadcastStart;

    @c_2("BroadcastEnd")
    private String broadcastEnd;

    @c_2("BroadcastDuration")
    private Integer broadcastDuration;

    @c_2("PartNo")
    private String partNo;

    @c_2("HasSubtitle")
    private Boolean hasSubtitle;

    @c_2("ProgramLanguage")
    private String programLanguage;

    @c_2("ScreenRatio")
    private String screenRatio;

    @c_2("IsLive")
    private Boolean isLive;

    @c_2("Synopsis")
    private String synopsis;

    @c_2("CreatedBy")
    private String createdBy;

    @c_2("CreatedDate")
    private String createdDate;

    @c_2("UpdatedBy")
    private String updatedBy;

    @c_2("LastModifyDate")
    private String lastModifyDate;

    @c_2("LastIP")
    private String lastIP;

    @c_2("Genre")
    private String genre;

    @c_2("Rating")
    private String rating;

    @c_2("Year")
    private String year;

    @c_2("Actors")
    private String actors;

    @c_2("SeriesId")
    private String seriesId;

    @c_2("SeasonId")
    private String seasonId;

    @c_2("LongDescription")
    private String longDescription;

    @c_2("ServiceRef")
    private String serviceRef;

    @c_2("ContentRef")
    private String contentRef;

    @c_2("EventId")
    private String eventId;

    @c_2("ScreenSize")
    private String screenSize;

    @c_2("AudioType")
    private String audioType;

    @c_2("BroadcastTimeStamp")
    private Integer broadcastTimeStamp;

    @c_2("Directors")
    private String directors;

    @c_2("ProductionCountries")
    private String productionCountries;

    @c_2("MasterProductionID")
    private String masterProductionID;

    @c_2("EPGBroadcastID")
    private String ePGBroadcastID;

    @c_2("Id")
    private Integer id;

    /**
     * Transient, so Lombok's equals and hashCode skip it: two items with the same data stay equal
     * whatever their selection. It starts false, and Java deserialization leaves it false.
     */
    private transient boolean selected = false;

    /**
     * Lombok's equals calls this on the other object. Because any TimeLineItem instance passes, a
     * subclass can compare equal to this class.
     */
    public boolean canEqual(Object o) {
        return o instanceof TimeLineItem;
    }
}
