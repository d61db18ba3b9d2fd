package oracle.sysman.platform.metrics.model;

import java.util.List;

/**
 * Metadata of one metric group of a target, with its key columns and metric columns. The key and
 * metric lists stay null until set.
 */
public class MetricGroup {

    private String id;

    private String name;

    private String displayName;

    private String nlsID;

    private String targetType;

    private String targetName;

    private String targetGuid;

    private boolean metricExtension;

    private List<MetricKey> keys;

    private List<MetricColumn> metrics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNlsID() {
        return nlsID;
    }

    public void setNlsID(String nlsID) {
        this.nlsID = nlsID;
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

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public boolean isMetricExtension() {
        return metricExtension;
    }

    public void setMetricExtension(boolean metricExtension) {
        this.metricExtension = metricExtension;
    }

    public List<MetricKey> getKeys() {
        return keys;
    }

    public void setKeys(List<MetricKey> keys) {
        this.keys = keys;
    }

    public List<MetricColumn> getMetrics() {
        return metrics;
    }

    public void setMetrics(List<MetricColumn> metrics) {
        this.metrics = metrics;
    }

}
