/*
 * Describes one parsed video: its segment lists by quality plus source, length and size details.
 * getSegmentQuality turns the non-empty lists into display labels, and getSegmentList maps a
 * chosen label back to its list. The two methods must therefore keep the same five label strings
 * in step.
 */
package io.swagger.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SegmentMsg implements Serializable {

    /**
     * May be null, and both lookup methods check it before reading any list.
     */
    private SegmentList segs;

    private String host;

    /**
     * Without SerializedName, Gson matches the field name itself, so these underscored names are
     * the JSON keys. The int fields stay 0 when their key is absent.
     */
    private String parse_time;

    private String logo;

    private String site;

    private int time_length;

    private String title;

    private int total_size;

    public SegmentList getSegs() {
        return segs;
    }

    public void setSegs(SegmentList segs) {
        this.segs = segs;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getParse_time() {
        return parse_time;
    }

    public void setParse_time(String parse_time) {
        this.parse_time = parse_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_size() {
        return total_size;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    /**
     * Labels come out in the fixed order LD, SD, HD, TD, BD, and any list that is null or empty is
     * skipped. For example, with only SD and BD present the result is [标清, 1080P]. If segs is null
     * the method returns an empty list, not null.
     */
    public List<String> getSegmentQuality(){
        List<String> segmentQualities = new ArrayList<>();
        if (segs != null) {
            if (segs.getLD() != null && segs.getLD().size() > 0) {
                segmentQualities.add("极速");
            }
            if (segs.getSD() != null && segs.getSD().size() > 0) {
                segmentQualities.add("标清");
            }
            if (segs.getHD() != null && segs.getHD().size() > 0) {
                segmentQualities.add("高清");
            }
            if (segs.getTD() != null && segs.getTD().size() > 0) {
                segmentQualities.add("720P");
            }
            if (segs.getBD() != null && segs.getBD().size() > 0) {
                segmentQualities.add("1080P");
            }
        }
        return segmentQualities;
    }

    /**
     * Returns null when segs is null or the label matches none of the five. Because equals is
     * called on the constant, a null definition does not throw and also yields null.
     */
    public List<Segment> getSegmentList(String definition){
        List<Segment> chooseSegments = null;
        if (segs != null) {
            if ("极速".equals(definition)) {
                chooseSegments = segs.getLD();
            } else if ("标清".equals(definition)) {
                chooseSegments = segs.getSD();
            } else if ("高清".equals(definition)) {
                chooseSegments = segs.getHD();
            } else if ("720P".equals(definition)) {
                chooseSegments = segs.getTD();
            } else if ("1080P".equals(definition)) {
                chooseSegments = segs.getBD();
            }
        }
        return chooseSegments;
    }


}
