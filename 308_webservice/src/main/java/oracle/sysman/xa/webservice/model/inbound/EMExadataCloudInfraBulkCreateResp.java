/*
 * Pairs per-type summary counts with per-target results for a bulk create. Both lists start empty
 * rather than null, so callers can add to them directly. The setters replace a whole list.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMExadataCloudInfraBulkCreateResp {
    
    List<EMExadataCloudInfraBulkCreateSummary> summary = 
        new ArrayList<EMExadataCloudInfraBulkCreateSummary>();

    List<EMExadataCloudInfraBulkCreateTgtResp> targetInfo = 
        new ArrayList<EMExadataCloudInfraBulkCreateTgtResp>();
        
    public void setSummary(List<EMExadataCloudInfraBulkCreateSummary> summary) {
        this.summary = summary;
    }

    public List<EMExadataCloudInfraBulkCreateSummary> getSummary() {
        return summary;
    }

    public void setTargetInfo(List<EMExadataCloudInfraBulkCreateTgtResp> targetInfo) {
        this.targetInfo = targetInfo;
    }

    public List<EMExadataCloudInfraBulkCreateTgtResp> getTargetInfo() {
        return targetInfo;
    }

}
