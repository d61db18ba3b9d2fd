package oracle.sysman.platform.metrics.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Latest collected rows of one metric group on a target; each row maps key and metric column names
 * to values. The row list starts empty and rows are added to it in place.
 */
public class MetricGroupLatestValues {

    private String metricGroup;

    private String targetType;

    private String targetName;

    private String targetGuid;

    private Date collectionDate;

    private List<LinkedHashMap<String, Object>> rows = new ArrayList<>();

    public String getMetricGroup() {
        return metricGroup;
    }

    public void setMetricGroup(String metricGroup) {
        this.metricGroup = metricGroup;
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

    public Date getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }

    public List<LinkedHashMap<String, Object>> getRows() {
        return rows;
    }

}
