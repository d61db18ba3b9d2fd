/*
 * Carries one volume of a host: vendor, type, sharing, compression, snapshot, tag, state and
 * origin values. All are final fields fixed by the constructor and read back through getters.
 * Unlike LocalFilesystemComponent, it defines no ordering.
 */
package oracle.sysman.si.extension.model.host.storage;

/**
 * Entity bean object for Local Volume Registered Component. This bean can be used to display the Volumes for
 * a host. The details displayed are name , type, totalSize etc.
 */

public final class LocalVolumeComponent {
	private final String identifier;
	private final String name;
	private final String vendor;
	private final String type;
	private final String subType;
	private final String shared;
	private final Number totalSize;
	private final String compression;
	private final Number compressionRatio;
	private final Number noofSnapshots;
	private final Number snapshotUsage;
	private final String volTag;
	private final String volState;
	private final String volOrigin;
	private final Number isLocal;

	/**
	 * The parameter order differs from the field order. The two snapshot values come right after
	 * totalSize and before compression and compressionRatio, so callers must pass arguments in
	 * this order even though the getters list compression first. Every argument, totalSize
	 * included, is stored as passed, so any Number or String may be null.
	 */
	public LocalVolumeComponent(String identifier, String name, String vendor,
		String type, String subType, String shared, Number totalSize,
		Number noofSnapshots,  Number snapshotUsage, String compression, Number compressionRatio
		, String volTag, String volState, String volOrigin, Number isLocal) {
		this.identifier = identifier;
		this.name = name;
		this.vendor = vendor;
		this.type = type;
		this.subType = subType;
		this.shared = shared;
		this.totalSize = totalSize;
		this.noofSnapshots = noofSnapshots;
		this.snapshotUsage = snapshotUsage;
		this.compression = compression;
		this.compressionRatio = compressionRatio;
		this.volTag = volTag;
		this.volState = volState;
		this.volOrigin = volOrigin;
		this.isLocal = isLocal;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public String getName() {
		return this.name;
	}

	public String getVendor() {
		return this.vendor;
	}

	public String getShared() {
		return this.shared;
	}


	public String getType() {
		return this.type;
	}

	public String getSubType() {
		return this.subType;
	}

	public Number getTotalSize() {
		return this.totalSize;
	}



	public String getCompression() {
		return this.compression;
	}

	public Number getNoofSnaphots() {
		// Bean-property lookups see this value under the name noofSnaphots, as spelled in the
		// getter, not under the field name noofSnapshots.
		return this.noofSnapshots;
	}


	public Number getSnapshotUsage() {
		return this.snapshotUsage;
	}

	public Number getCompressionRatio() {
		return this.compressionRatio;
	}

	public String getVolTag() {
		return this.volTag;
	}
	public String getVolState() {
		return this.volState;
	}
	public String getVolOrigin() {
		return this.volOrigin;
	}


	public Number getIsLocal() {
		return this.isLocal;
	}

}
