/*
 * Records where a rack member sits, by physical class, container and relative position within its
 * parent, along with its current status, as an immutable serializable value. Identity is by target
 * name and target type alone: equals and hashCode read only those two fields, so position,
 * container and status never affect equality.
 */
package oracle.sysman.si.rack.model.pojo;

import java.io.Serializable;

/**
 * POJO to represent the positioning and status of the assets 
 * members of the rack
 *
 */
public class TgtPositionStatus implements Serializable {
	private static final long serialVersionUID = -3020106309737084898L;

	private final String targetName;
	private final String targetType;
	private final String physicalClass;
	/**
	 * Kept as a boxed Long so an unknown position can be null; AssetTemperature's slot comparator
	 * sorts null positions first.
	 */
	private final Long physicalParentRelPos;
	private final String containerName;
	private final Long currentStatus;

	public TgtPositionStatus(String targetName, String targetType, String physicalClass,
			Long physicalParentRelPos, String containerName, Long currentStatus) {
		this.targetName = targetName;
		this.targetType = targetType;
		this.physicalClass = physicalClass;
		this.physicalParentRelPos = physicalParentRelPos;
		this.containerName = containerName;
		this.currentStatus = currentStatus;
	}

	public String getTargetName() { return targetName; }
	public String getTargetType() { return targetType; }
	public String getPhysicalClass() { return physicalClass; }
	public Long getPhysicalParentRelPos() { return physicalParentRelPos; }
	public String getContainerName() { return containerName; }
	public Long getCurrentStatus() { return currentStatus; }

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof TgtPositionStatus)) {
			return false;
		}
		TgtPositionStatus other = (TgtPositionStatus) object;
		// For example, the same host seen twice with status 1 and then 0 is equal both times, so a
		// HashSet keeps only the first one added.
		if (targetName == null ? other.targetName != null : !targetName.equals(other.targetName)) {
			return false;
		}
		if (targetType == null ? other.targetType != null : !targetType.equals(other.targetType)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 37;
		int result = 1;
		result = PRIME * result + ((targetName == null) ? 0 : targetName.hashCode());
		result = PRIME * result + ((targetType == null) ? 0 : targetType.hashCode());
		return result;
	}
}
