/*
 * Holds one logical volume manager entry of a host as a row for display. The constructor takes all
 * thirteen values in one call and stores each in a final field. There are no setters, and each
 * getter returns its value unchanged. Instances are collected into StorageLVMOsNodes, which groups
 * them under one display name.
 */
package oracle.sysman.si.extension.model.host.storage;

import javax.persistence.Id;

/**
 * Entity bean object for LVM Node list. This bean can be used to display the LVMs for a host in the form of a node.
 */
public class LVMOsNode {

	/**
	 * This field carries the persistence Id annotation. Because it is final and there is no setter
	 * or no-argument constructor, its value can only come from the constructor.
	 */
	@Id
	private final int id;
	private final String displayName;
	private final String targetName;
	private final String targetType;
	private final Number response;
	private final Number percentSpaceUsed;
	private final String status;
	/**
	 * Size and free space are primitive doubles, so they can never be null. The Number fields
	 * (response, percentSpaceUsed and numberOfVolumes) are stored exactly as passed, null
	 * included.
	 */
	private final double size;
	private final double freeSpaceInBytes;
	/**
	 * Both volume limits are kept as strings, so callers get back whatever text was passed in, not
	 * a parsed count.
	 */
	private final String maxNumberOfLogicalVols;
	private final String maxNumberOfPhysicalVols;
	private final String tags;
	private final Number numberOfVolumes;

	public LVMOsNode(int id, String displayName, String targetName, String targetType, Number response, Number percentSpaceUsed, String status, double size, double freeSpaceInBytes,
						String maxNumberOfLogicalVols, String maxNumberOfPhysicalVols, String tags, Number numberOfVolumes) {
		this.id = id;
		this.displayName = displayName;
		this.targetName = targetName;
		this.targetType = targetType;
		this.response = response;
		this.percentSpaceUsed = percentSpaceUsed;
		this.status = status;
		this.size = size;
		this.freeSpaceInBytes = freeSpaceInBytes;
		this.maxNumberOfLogicalVols = maxNumberOfLogicalVols;
		this.maxNumberOfPhysicalVols = maxNumberOfPhysicalVols;
		this.tags = tags;
		this.numberOfVolumes = numberOfVolumes;
	}

	public int getId() {
		return this.id;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetType() {
		return this.targetType;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public Number getResponse() {
		return this.response;
	}

	public Number getPercentSpaceUsed() {
		return this.percentSpaceUsed;
	}

	public String getStatus() {
		return this.status;
	}

	public double getSize() {
		return this.size;
	}

	public double getFreeSpaceInBytes() {
		return this.freeSpaceInBytes;
	}

	public String getMaxNumberOfLogicalVols() {
		return this.maxNumberOfLogicalVols;
	}

	public String getMaxNumberOfPhysicalVols() {
		return this.maxNumberOfPhysicalVols;
	}

	public String getTags() {
		return this.tags;
	}

	public Number getNumberOfVolumes() {
		return this.numberOfVolumes;
	}
}
