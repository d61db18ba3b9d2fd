/*
 * Mutable holder pairing a display name and a MetricIdentity with a list of datapoints, each an
 * untyped Object array. Nothing here fixes the array length or the element types, so whoever
 * writes the list and whoever reads it must agree on them.
 */
package oracle.sysman.platform.metrics.model;

import java.util.List;

public class MetricTimeSeries {
   
    private String displayName;
    
    private MetricIdentity identity;

    private List<Object[]> datapoints;
   
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public MetricIdentity getIdentity() {
        return identity;
    }

    public void setIdentity(MetricIdentity identity) {
        this.identity = identity;
    }

    public List<Object[]> getDatapoints() {
        return datapoints;
    }

    public void setDatapoints(List<Object[]> datapoints) {
        this.datapoints = datapoints;
    }

   
}
