/*
 * Holds one metric value for a target, identified by target name, target type, metric group and
 * metric column. The value can be replaced after construction.
 */
package oracle.sysman.si.storageserver.model.topology;

public final class HwTargetMetric {
    
    private final String targetName;
    
    private final String targetType;
    
    private final String metricGroup;
    
    private final String metricColumn;

    /**
     * The only mutable field, and it is left out of equals and hashCode, so setValue never changes
     * where the object sits in a hash set or map.
     */
    private String value;

    public HwTargetMetric(String targetName, String targetType, String metricGroup, String metricColumn, String value) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.metricGroup = metricGroup;
        this.metricColumn = metricColumn;
        this.value = value;
    }
    
    /**
     * All four identity fields must match, and two nulls count as equal. Objects that differ only
     * in value are equal, so adding a second one to a HashSet keeps the first object and its
     * value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HwTargetMetric)) {
            return false;
        }
        HwTargetMetric other = (HwTargetMetric)object;
    if ((this.targetName == null) ? (other.targetName != null) : !this.targetName.equals(other.targetName)) {
            return false;
        }
    if ((this.targetType == null) ? (other.targetType != null) : !this.targetType.equals(other.targetType)) {
            return false;
        }
    if ((this.metricGroup == null) ? (other.metricGroup != null) : !this.metricGroup.equals(other.metricGroup)) {
            return false;
        }
    if ((this.metricColumn == null) ? (other.metricColumn != null) : !this.metricColumn.equals(other.metricColumn)) {
            return false;
        }
        return true;
    }    
    
    /**
     * Mixes the four identity fields with multiplier 37, with nulls as 0; int overflow simply
     * wraps.
     */
    @Override
    @SuppressWarnings({"ValueOfIncrementOrDecrementUsed", "NumericOverflow"})
    public int hashCode() {
        final int PRIME = 37;
        int result = 1;
        result = PRIME * result + ((this.targetName == null) ? 0 : this.targetName.hashCode());
        result = PRIME * result + ((this.targetType == null) ? 0 : this.targetType.hashCode());
        result = PRIME * result + ((this.metricGroup == null) ? 0 : this.metricGroup.hashCode());
        result = PRIME * result + ((this.metricColumn == null) ? 0 : this.metricColumn.hashCode());
        return result;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getMetricGroup() {
        return metricGroup;
    }

    public String getMetricColumn() {
        return metricColumn;
    }

    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }    
    
}
