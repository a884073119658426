/*
 * Groups video segment lists by quality, one list for each JSON key BD, HD, LD, SD and TD, and is
 * Serializable so it can be handled as a whole. A key missing from the JSON leaves its list null,
 * so callers check for null and emptiness before use, as SegmentMsg does.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * 不同清晰度的视频切片的List
 *
 */
@ApiModel(description = "不同清晰度的视频切片的List")
public class SegmentList implements Serializable {
    
    /**
     * Field names differ from the JSON keys, and Gson matches on the SerializedName value, not the
     * field name.
     */
    @SerializedName("BD")
    private List<Segment> bdSegments;

    @SerializedName("HD")
    private List<Segment> hdSegments;

    @SerializedName("LD")
    private List<Segment> ldSegments;

    @SerializedName("SD")
    private List<Segment> sdSegments;

    @SerializedName("TD")
    private List<Segment> tdSegments;

    public List<Segment> getBD() {
        return bdSegments;
    }

    public void setBD(List<Segment> bd) {
        this.bdSegments = bd;
    }

    public List<Segment> getHD() {
        return hdSegments;
    }

    public void setHD(List<Segment> hd) {
        this.hdSegments = hd;
    }

    public List<Segment> getLD() {
        return ldSegments;
    }

    public void setLD(List<Segment> ld) {
        this.ldSegments = ld;
    }

    public List<Segment> getSD() {
        return sdSegments;
    }

    public void setSD(List<Segment> sd) {
        this.sdSegments = sd;
    }

    public List<Segment> getTD() {
        return tdSegments;
    }

    public void setTD(List<Segment> td) {
        this.tdSegments = td;
    }

}
