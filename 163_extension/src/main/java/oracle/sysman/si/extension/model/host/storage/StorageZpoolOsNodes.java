/*
 * Groups ZpoolOsNode entries under one id and display name, in a list that starts empty and grows
 * through addZpool and addZpools, the same way StorageLVMOsNodes does.
 */
package oracle.sysman.si.extension.model.host.storage;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

/**
 * Entity bean object for ZPoolOsNodes cluster. This bean groups one or more ZPoolOsNodes.
 */
public class StorageZpoolOsNodes {

	@Id
	private final int id;
	private final String displayName;
	/**
	 * Fixed at construction. Adding pools leaves it unchanged, so it need not match the list
	 * length.
	 */
	private final int size;
	private List<ZpoolOsNode> zpoolNodes;

	public StorageZpoolOsNodes(int id, String name, int size) {
		this.id = id;
		this.displayName = name;
		this.size = size;
		this.zpoolNodes = new ArrayList<>();
	}

	public int getId() {
		return id;
	}

	public int getSize() {
		return this.size;
	}

	public void addZpool(ZpoolOsNode zpool) {
		zpoolNodes.add(zpool);
	}

	public void addZpools(List<ZpoolOsNode> zpools) {
		zpoolNodes.addAll(zpools);
	}

	public List<ZpoolOsNode> getZpoolNodes() {
		// Hands out the internal list rather than a copy, so a caller's edits change this group.
		// toString shows only the display name.
		return zpoolNodes;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public String toString() {
		return "Host{" +
			"name=" + getDisplayName() +
			'}';
	}
}
