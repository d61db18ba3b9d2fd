/*
 * Carries one filesystem of a host as a set of final values fixed by the constructor. Its
 * compareTo orders filesystems by total size, largest first.
 */
package oracle.sysman.si.extension.model.host.storage;

/**
 * Entity bean object for Local Filesystem Registered Component. This bean can be used to display the Filesystem for
 * a host. The details displayed are name , type, totalSize etc.
 */

public final class LocalFilesystemComponent implements Comparable<LocalFilesystemComponent> {
	private final String identifier;
	private final String name;
	private final String mountPoint;
	private final String type;
	private final Number totalSize;
	private final Number availableSize;
	private final Number usedSize;
	private final Number percentSpaceUsed;
	private final String compression;
	private final Number compressionRatio;
	private final Number noofSnapshots;
	private final Number snapshotUsage;
	private final Number isLocal;

	/**
	 * The three sizes arrive as primitive doubles and are autoboxed into the Number fields as
	 * Double. So getTotalSize, getAvailableSize and getUsedSize never return null, while the other
	 * Number and String arguments are stored as passed and may be null.
	 */
	public LocalFilesystemComponent(String identifier, String name, String mountPoint, String type
		, double totalSize, double availableSize, double usedSize, Number percentSpaceUsed, String compression
		, Number compressionRatio,
		Number noofSnapshots, Number snapshotUsage, Number isLocal) {
		this.identifier = identifier;
		this.name = name;
		this.mountPoint = mountPoint;
		this.type = type;
		this.totalSize = totalSize;
		this.availableSize = availableSize;
		this.usedSize = usedSize;
		this.percentSpaceUsed = percentSpaceUsed;
		this.compression = compression;
		this.compressionRatio = compressionRatio;
		this.noofSnapshots = noofSnapshots;
		this.snapshotUsage = snapshotUsage;
		this.isLocal = isLocal;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public String getName() {
		return this.name;
	}

	public String getMountPoint() {
		return this.mountPoint;
	}


	public String getType() {
		return this.type;
	}

	public Number getTotalSize() {
		return this.totalSize;
	}

	public Number getAvailableSize() {
		return this.availableSize;
	}


	public Number getUsedSize() {
		return this.usedSize;
	}

	public Number getPercentSpaceUsed() {
		return this.percentSpaceUsed;
	}

	public String getCompression() {
		return this.compression;
	}

	public Number getNoofSnaphots() {
		return this.noofSnapshots;
	}

	public Number getCompressionRatio() {
		return this.compressionRatio;
	}

	public Number getSnapshotUsage() {
		return this.snapshotUsage;
	}

	public Number getIsLocal() {
		return this.isLocal;
	}


	/**
	 * Sorts in descending order of total size: comparing a 500 size with a 200 size gives -1, so
	 * the larger one comes first. Equal sizes give 0, and so does a NaN size on either side,
	 * because both comparisons are then false. A null argument throws NullPointerException when
	 * its size is read.
	 */
	@Override
	public int compareTo(LocalFilesystemComponent file) {
		if (getTotalSize().doubleValue() > file.getTotalSize().doubleValue()) {
			return -1;
		} else if (getTotalSize().doubleValue() < file.getTotalSize().doubleValue()) {
			return 1;
		} else {
			return 0;
		}

	}
}
