/*
 * Immutable pair of target name and target type that compares by value, so it can serve as a key
 * in hash-based sets and maps.
 */
package oracle.sysman.si.storageserver.model.topology;

public final class HardwareDiscoveredTargets {

    private final String targetName;
    private final String targetType;

    public HardwareDiscoveredTargets(String targetName, String targetType) {
        this.targetName = targetName;
        this.targetType = targetType;
    }
    
    /**
     * Both fields must match by String.equals, and two null fields count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HardwareDiscoveredTargets)) {
            return false;
        }
        HardwareDiscoveredTargets other = (HardwareDiscoveredTargets)object;
    if ((this.targetName == null) ? (other.targetName != null) : !this.targetName.equals(other.targetName)) {
            return false;
        }
    if ((this.targetType == null) ? (other.targetType != null) : !this.targetType.equals(other.targetType)) {
            return false;
        }
        return true;
    }    
    
    /**
     * Nulls add 0, so a pair with both fields null hashes to 37 * 37 = 1369, and equal pairs
     * always hash alike.
     */
    @Override
    @SuppressWarnings({"ValueOfIncrementOrDecrementUsed", "NumericOverflow"})
    public int hashCode() {
        final int PRIME = 37;
        int result = 1;
        result = PRIME * result + ((this.targetName == null) ? 0 : this.targetName.hashCode());
        result = PRIME * result + ((this.targetType == null) ? 0 : this.targetType.hashCode());
        return result;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }
}
