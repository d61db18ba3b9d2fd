/*
 * Holds one storage pool of a host for display. It combines space, compression and deduplication
 * figures and file system and volume counts with the Zpool object passed in. The constructor
 * stores all eighteen arguments in final fields, and each getter returns one of them unchanged.
 * Instances are collected by StorageZpoolOsNodes.
 */
package oracle.sysman.si.extension.model.host.storage;

import javax.persistence.Id;

import oracle.sysman.emInternalSDK.si.target.component.Zpool;

/**
 * Entity bean object for Zpool Node list. This bean can be used to display the Zpools for a host.
 */

public class ZpoolOsNode {

	@Id
	private final int id;
	private final String zpoolIdentifier;
	private final String targetName;
	private final String targetType;
	private final Number response;
	private final Number percentSpaceUsed;
	private final String displayName;
	private final String status;
	private final double size;
	private final double freeSpaceInBytes;
	/**
	 * The three flags are Number rather than boolean, so callers must read their numeric value and
	 * allow for null. The constructor does not convert them.
	 */
	private final Number isCompression;
	private final Number isDedup;
	private final Number isZoned;
	/**
	 * Both ratios are primitive doubles and never null, whereas LocalFilesystemComponent and
	 * LocalVolumeComponent keep their compression ratio as a Number.
	 */
	private final double compressionRatio;
	private final double dedupRatio;
	private final Number numberOfFileSystems;
	private final Number numberOfVolumes;
	/**
	 * Kept alongside the flattened values and returned by getZpoolObject. It is stored by
	 * reference as given and may be null.
	 */
	private final Zpool zpool;

	public ZpoolOsNode(int id, String zpoolIdentifier, String targetName, String targetType, Number response,
						Number percentSpaceUsed, String displayName, String status, double size,
						double freeSpaceInBytes, Number isCompression, Number isDedup, Number isZoned,
						double compressionRatio, double dedupRatio, Number numberOfFileSystems,
						Number numberOfVolumes, Zpool zpool) {
		this.id = id;
		this.zpoolIdentifier = zpoolIdentifier;
		this.targetName = targetName;
		this.targetType = targetType;
		this.response = response;
		this.percentSpaceUsed = percentSpaceUsed;
		this.displayName = displayName;
		this.status = status;
		this.size = size;
		this.freeSpaceInBytes = freeSpaceInBytes;
		this.isCompression = isCompression;
		this.isDedup = isDedup;
		this.isZoned = isZoned;
		this.compressionRatio = compressionRatio;
		this.dedupRatio = dedupRatio;
		this.numberOfFileSystems = numberOfFileSystems;
		this.numberOfVolumes = numberOfVolumes;
		this.zpool = zpool;
	}

	public int getId() {
		return this.id;
	}

	public String getZpoolIdentifier() {
		return this.zpoolIdentifier;
	}

	public String getTargetName() {
		return this.targetName;
	}

	public String getTargetType() {
		return this.targetType;
	}

	public Number getResponse() {
		return this.response;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public String getStatus() {
		return this.status;
	}

	public Number getPercentSpaceUsed() {
		return this.percentSpaceUsed;
	}

	public double getSize() {
		return this.size;
	}

	public double getFreeSpaceInBytes() {
		return this.freeSpaceInBytes;
	}

	public Number getIsCompression() {
		return this.isCompression;
	}

	public Number getIsDedup() {
		return this.isDedup;
	}

	public Number getIsZoned() {
		return this.isZoned;
	}

	public double getCompressionRatio() {
		return this.compressionRatio;
	}

	public double getDedupRatio() {
		return  this.dedupRatio;
	}

	public Number getNumberOfFileSystems() {
		return this.numberOfFileSystems;
	}

	public Number getNumberOfVolumes() {
		return this.numberOfVolumes;
	}

	public Zpool getZpoolObject() {
		return this.zpool;
	}
}
