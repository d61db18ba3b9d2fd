/*
 * Carries the extract size of an upload and its start and end time strings for JSON, and ignores
 * unknown keys on read.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpsIWarehouseUploadUsageData {

    /**
     * NON_NULL applies to this field only, so it is left out when no size was ever set.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String extractSizeBytes;
    private String timeStartDuration;
    private String timeEndDuration;

    /**
     * Takes a long but keeps its decimal text, so 1048576 is stored and returned as "1048576".
     */
    public void setExtractSizeBytes(long extractSizeBytes) {
        this.extractSizeBytes = String.valueOf(extractSizeBytes);
    }

    public String getExtractSizeBytes() {
        return extractSizeBytes;
    }

    public void setTimeStartDuration(String timeStartDuration) {
        this.timeStartDuration = timeStartDuration;
    }

    public String getTimeStartDuration() {
        return timeStartDuration;
    }

    public void setTimeEndDuration(String timeEndDuration) {
        this.timeEndDuration = timeEndDuration;
    }

    public String getTimeEndDuration() {
        return timeEndDuration;
    }
}
