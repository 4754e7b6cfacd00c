/*
 * Holds one timeline entry read from JSON by Gson, with each @SerializedName giving the exact JSON
 * key for its field. Lombok @Data adds the accessors, equals, hashCode and toString, and equality
 * is decided by the JSON-backed fields. A transient selection flag lets UI state sit on the same
 * object without being serialized or compared.
 */
package org.lorneren.canlitv.networking.models;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class TimeLineItem {

    @SerializedName("ProgramId")
    private String programId;

    @SerializedName("ChannelId")
    private Integer channelId;

    @SerializedName("ProgramName")
    private String programName;

    @SerializedName("OrginalName")
    private String orginalName;

    @SerializedName("BroadcastStart")
    private String broadcastStart;

    @SerializedName("BroadcastEnd")
    private String broadcastEnd;

    /**
     * The boxed Integer and Boolean fields stay null when their key is absent from the JSON, so
     * callers must null-check them before unboxing.
     */
    @SerializedName("BroadcastDuration")
    private Integer broadcastDuration;

    @SerializedName("PartNo")
    private String partNo;

    @SerializedName("HasSubtitle")
    private Boolean hasSubtitle;

    @SerializedName("ProgramLanguage")
    private String programLanguage;

    @SerializedName("ScreenRatio")
    private String screenRatio;

    @SerializedName("IsLive")
    private Boolean isLive;

    @SerializedName("Synopsis")
    private String synopsis;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("UpdatedBy")
    private String updatedBy;

    @SerializedName("LastModifyDate")
    private String lastModifyDate;

    @SerializedName("LastIP")
    private String lastIP;

    @SerializedName("Genre")
    private String genre;

    @SerializedName("Rating")
    private String rating;

    @SerializedName("Year")
    private String year;

    @SerializedName("Actors")
    private String actors;

    @SerializedName("SeriesId")
    private String seriesId;

    @SerializedName("SeasonId")
    private String seasonId;

    @SerializedName("LongDescription")
    private String longDescription;

    @SerializedName("ServiceRef")
    private String serviceRef;

    @SerializedName("ContentRef")
    private String contentRef;

    @SerializedName("EventId")
    private String eventId;

    @SerializedName("ScreenSize")
    private String screenSize;

    @SerializedName("AudioType")
    private String audioType;

    @SerializedName("BroadcastTimeStamp")
    private Integer broadcastTimeStamp;

    @SerializedName("Directors")
    private String directors;

    @SerializedName("ProductionCountries")
    private String productionCountries;

    @SerializedName("MasterProductionID")
    private String masterProductionID;

    @SerializedName("EPGBroadcastID")
    private String ePGBroadcastID;

    @SerializedName("Id")
    private Integer id;

    /**
     * Gson skips transient fields, so this flag is never read from or written to JSON and always
     * starts false. Lombok's equals and hashCode also leave out transient fields, so toggling
     * selection does not change equality.
     */
    private transient boolean selected = false;

    /**
     * Lombok's generated equals calls other.canEqual(this), so any TimeLineItem, subclasses
     * included, may compare equal when their fields match.
     */
    public boolean canEqual(Object o) {
        return o instanceof TimeLineItem;
    }
}
