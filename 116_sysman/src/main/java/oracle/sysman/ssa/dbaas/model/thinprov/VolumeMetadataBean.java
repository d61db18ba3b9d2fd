/*
 * A plain mutable holder for one volume's name, its current and previous mount points, its mount
 * option, two snapshot identifiers and two size figures. It has no behavior beyond its getters and
 * setters, and each field keeps its Java default (null or 0.0) until set.
 */
package oracle.sysman.ssa.dbaas.model.thinprov;

public class VolumeMetadataBean {

	private String volumeName;
	private String volumeMountPoint;
	private String volumeOldMountPoint;
	private String volumeMountOption;

	private String snapshotId;
	private String snapshotGroupId;
	
	/**
	 * Both sizes are plain floats with no unit stored here, so callers must agree on one. An unset
	 * size reads as 0.0 rather than null, so "not set" cannot be told apart from zero.
	 */
	private float cloneSize;
	private float diskGroupUsedSpace;
	
	public VolumeMetadataBean(){
		
	}
	
	public void setVolumeName(String volumeName) {
		this.volumeName = volumeName;
	}

	public String getVolumeName() {
		return volumeName;
	}

	public void setVolumeMountPoint(String volumeMountPoint) {
		this.volumeMountPoint = volumeMountPoint;
	}

	public String getVolumeMountPoint() {
		return volumeMountPoint;
	}

	public void setVolumeOldMountPoint(String volumeOldMountPoint) {
		this.volumeOldMountPoint = volumeOldMountPoint;
	}

	public String getVolumeOldMountPoint() {
		return volumeOldMountPoint;
	}

	public void setVolumeMountOption(String volumeMountOption) {
		this.volumeMountOption = volumeMountOption;
	}

	public String getVolumeMountOption() {
		return volumeMountOption;
	}

	public void setSnapshotId(String snapshotId) {
		this.snapshotId = snapshotId;
	}

	public String getSnapshotId() {
		return snapshotId;
	}

	public void setSnapshotGroupId(String snapshotGroupId) {
		this.snapshotGroupId = snapshotGroupId;
	}

	public String getSnapshotGroupId() {
		return snapshotGroupId;
	}
	
	public void setCloneSize(float cloneSize) {
		this.cloneSize = cloneSize;
	}

	public float getCloneSize() {
		return cloneSize;
	}

	public void setDiskGroupUsedSpace(float diskGroupUsedSpace) {
		this.diskGroupUsedSpace = diskGroupUsedSpace;
	}

	public float getDiskGroupUsedSpace() {
		return diskGroupUsedSpace;
	}
	
}
