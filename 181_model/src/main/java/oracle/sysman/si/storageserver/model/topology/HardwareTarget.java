/*
 * Immutable description of one metric shown for a hardware container: the container id, the
 * category, the display name and unit, and the table, metric group and column the value is read
 * from. ContainerSummaryHelper gets these by container id through ReadHWTopoProperties and uses
 * the category, display name and unit.
 */
package oracle.sysman.si.storageserver.model.topology;

public final class HardwareTarget {
    
    private final String containerID;
    private final String category;
    private final String userFriendlyName;
    private final String unit;
     private final String tableName;
     private final String metricGroupName;
     private final String metricColumnName;

     public HardwareTarget(String containerID, String category, String userFriendlyName, String unit, String tableName, String metricGroupName, String metricColumnName) {
         this.containerID = containerID;
         this.category = category;
         this.userFriendlyName = userFriendlyName;
         this.unit = unit;
         this.tableName = tableName;
         this.metricGroupName = metricGroupName;
         this.metricColumnName = metricColumnName;
     }

     public String getContainerID() {
         return containerID;
     }

     public String getCategory() {
         return category;
     }

     public String getUserFriendlyName() {
         return userFriendlyName;
     }

     public String getUnit() {
         return unit;
     }

     public String getTableName() {
         return tableName;
     }

     public String getMetricGroupName() {
         return metricGroupName;
     }

      
    /**
     * Identity is the container id, category and display name only; unit, table, group and column
     * are ignored. Two entries that differ only in unit are therefore equal, and a hash set keeps
     * just the first.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HardwareTarget)) {
            return false;
        }
        HardwareTarget other = (HardwareTarget)object;
    if ((this.containerID == null) ? (other.containerID != null) : !this.containerID.equals(other.containerID)) {
            return false;
        }
    if ((this.category == null) ? (other.category != null) : !this.category.equals(other.category)) {
            return false;
        }
    if ((this.userFriendlyName == null) ? (other.userFriendlyName != null) : !this.userFriendlyName.equals(other.userFriendlyName)) {
            return false;
        }
        return true;
    }    
    
    /**
     * Hashes the same three fields that equals compares, with nulls as 0, so equal objects land in
     * the same bucket.
     */
    @Override
    @SuppressWarnings({"ValueOfIncrementOrDecrementUsed", "NumericOverflow"})
    public int hashCode() {
        final int PRIME = 37;
        int result = 1;
        result = PRIME * result + ((this.containerID == null) ? 0 : this.containerID.hashCode());
        result = PRIME * result + ((this.category == null) ? 0 : this.category.hashCode());
        result = PRIME * result + ((this.userFriendlyName == null) ? 0 : this.userFriendlyName.hashCode());
        return result;
    }

     public String getMetricColumnName() {
         return metricColumnName;
     }
     
   }
