/*
 * Mutable holder naming one metric. It stores the group and the metric, each as a name, a display
 * name and an NLS id, plus the target's type and name and a list of MetricKeyValue entries. There
 * is only the default constructor, so every field stays null until its setter runs. No setter
 * checks its argument.
 */
package oracle.sysman.platform.metrics.model;

import java.util.List;

public class MetricIdentity {
  
    private String metricGroupName;

    private String metricGroupDisplayName;

    private String metricGroupNlsID;

    private String metricName;

    private String metricDisplayName;

    private String metricNlsID;
    
    private String targetType;

    private String targetName;

    /**
     * Per-row key values; the list is shared with whoever set it, not copied.
     */
    private List<MetricKeyValue> keyValues;

    public String getMetricGroupName() {
        return metricGroupName;
    }

    public void setMetricGroupName(String metricGroupName) {
        this.metricGroupName = metricGroupName;
    }

    public String getMetricGroupDisplayName() {
        return metricGroupDisplayName;
    }

    public void setMetricGroupDisplayName(String metricGroupDisplayName) {
        this.metricGroupDisplayName = metricGroupDisplayName;
    }

    public String getMetricGroupNlsID() {
        return metricGroupNlsID;
    }

    public void setMetricGroupNlsID(String metricGroupNlsID) {
        this.metricGroupNlsID = metricGroupNlsID;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public String getMetricDisplayName() {
        return metricDisplayName;
    }

    public void setMetricDisplayName(String metricDisplayName) {
        this.metricDisplayName = metricDisplayName;
    }

    public String getMetricNlsID() {
        return metricNlsID;
    }

    public void setMetricNlsID(String metricNlsID) {
        this.metricNlsID = metricNlsID;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public List<MetricKeyValue> getKeyValues() {
        return keyValues;
    }

    /**
     * Keeps the given list itself, so later changes made through the caller's reference show up in
     * getKeyValues. Passing null is allowed.
     */
    public void setKeyValues(List<MetricKeyValue> keyValues) {
        this.keyValues = keyValues;
    }

}
