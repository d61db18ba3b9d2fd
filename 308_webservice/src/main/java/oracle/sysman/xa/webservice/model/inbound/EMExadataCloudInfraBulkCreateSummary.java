/*
 * Tallies the outcomes of a bulk create for each target type. updateSummaryMap keeps one summary
 * per type in a caller-owned map. It creates that summary the first time a type appears and raises
 * one counter for each outcome flag set on a target response.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.Map;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class EMExadataCloudInfraBulkCreateSummary {
    
    String targetType;
    String targetTypeDispName;
    String targetName;
    /**
     * The counters start at zero, so the increments in updateSummaryMap never unbox a null.
     */
    Integer targetsPromoted = new Integer(0);
    Integer targetsFailed = new Integer(0);
    Integer targetsManaged = new Integer(0);
    Integer targetsRemoved = new Integer(0);
    
    
    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
        // Setting the type also replaces the display name with the localized label. A custom
        // display name must therefore be set after the type, or it will be overwritten.
        this.targetTypeDispName=TargetMetricUtil.getLocalizedTargetTypeLabel(targetType);

    }

    public String getTargetTypeDispName() {
        return targetTypeDispName;
    }

    public void setTargetTypeDispName(String targetTypeDispName) {
        this.targetTypeDispName = targetTypeDispName;
    }

    public Integer getTargetsPromoted() {
        return targetsPromoted;
    }

    public void setTargetsPromoted(Integer promotedCount) {
        this.targetsPromoted = promotedCount;
    }

    public void setTargetsFailed(Integer failedCount) {
        this.targetsFailed = failedCount;
    }

    public Integer getTargetsFailed() {
        return targetsFailed;
    }

    public void setTargetsManaged(Integer skippedCount) {
        this.targetsManaged = skippedCount;
    }

    public Integer getTargetsManaged() {
        return targetsManaged;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }
    
    public void setTargetsRemoved(Integer targetsRemoved) {
        this.targetsRemoved = targetsRemoved;
    }

    public Integer getTargetsRemoved() {
        return targetsRemoved;
    }
    
    public static void updateSummaryMap(Map<String, EMExadataCloudInfraBulkCreateSummary> summMap, 
        EMExadataCloudInfraBulkCreateTgtResp tgtResp)
    {
        // The map is keyed by target type. A new summary is created and stored before counting, so
        // the first response of a type is counted as well.
        EMExadataCloudInfraBulkCreateSummary r = summMap.get(tgtResp.getTargetType());
        if (r==null) 
        {
            r = new EMExadataCloudInfraBulkCreateSummary();
            r.setTargetType(tgtResp.getTargetType());
            summMap.put(tgtResp.getTargetType(), r);
        }
        // The four flags are checked independently, so one response can raise more than one
        // counter. For example, a promoted response and a failed response of the same type give
        // promoted 1 and failed 1.
        if (tgtResp.getPromoted()) r.setTargetsPromoted(r.getTargetsPromoted()+1);                      
        if (tgtResp.getFailed()) r.setTargetsFailed(r.getTargetsFailed()+1); 
        if (tgtResp.getManaged()) r.setTargetsManaged(r.getTargetsManaged()+1); 
        if (tgtResp.getRemoved()) r.setTargetsRemoved(r.getTargetsRemoved()+1); 
     }   
}
