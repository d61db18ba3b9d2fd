/*
 * Mutable bean gathering the inputs for one blackout: name, reason, comment, a run-jobs flag, the
 * creating URL string, start and end dates, time zone, repeat and duration. All of these except
 * the flag are kept as unparsed strings, alongside lists of selected and related BlackoutTarget
 * entries. Nothing is validated or converted here; callers set fields and read them back.
 */
package oracle.sysman.sdkImpl.core.regions.model.blackout;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.core.common.blackouts.model.internal.BlackoutTarget;

public class BlackoutPropertiesBean {
    private String reason;

    private String creatingEmdUrl;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setCreatingEmdUrl(String agentName) {
        this.creatingEmdUrl = agentName;
    }

    public String getCreatingEmdUrl() {
        return creatingEmdUrl;
    }

    public void setRunJobs(boolean runJobs) {
        this.runJobs = runJobs;
    }

    public boolean isRunJobs() {
        return runJobs;
    }
    /**
     * A boolean field, so isRunJobs returns false until setRunJobs(true) is called.
     */
    private boolean runJobs;
    private String comment;
    private String startDate;
    private String endDate;
    private String timeZone;
    private String repeat;
    private String duration;
    /**
     * Starts as an empty list, so getSelectedTargets is non-null by default; setSelectedTargets
     * replaces the reference, and a null argument is stored as given.
     */
    private List<BlackoutTarget> selectedTargets = new ArrayList<BlackoutTarget>();

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setSelectedTargets(List<BlackoutTarget> selectedTargets) {
        this.selectedTargets = selectedTargets;
    }

    public List<BlackoutTarget> getSelectedTargets() {
        return selectedTargets;
    }

    public void setRelatedTargets(List<BlackoutTarget> relatedTargets) {
        this.relatedTargets = relatedTargets;
    }

    public List<BlackoutTarget> getRelatedTargets() {
        return relatedTargets;
    }


    /**
     * Has the same empty-list default as selectedTargets; getRelatedTargets returns this live
     * list, so callers can add targets to it directly.
     */
    private List<BlackoutTarget> relatedTargets = new ArrayList<BlackoutTarget>();
    private String blkName;


    public void setBlkName(String blkName) {
        this.blkName = blkName;
    }

    public String getBlkName() {
        return blkName;
    }
}
