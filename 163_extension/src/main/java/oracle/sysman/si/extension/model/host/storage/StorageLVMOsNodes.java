/*
 * Groups LVMOsNode entries under one id and display name. Nodes are appended through addLVM or
 * addLVMs into a list that the constructor creates empty.
 */
package oracle.sysman.si.extension.model.host.storage;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

/**
 * Entity bean object for LVMOsNodes cluster. This bean groups one or more LVMOsNodes.
 */
public class StorageLVMOsNodes {

	@Id
	private final int id;
	private final String displayName;
	/**
	 * Set only by the constructor and not tied to the list. Adding nodes never changes it, so it
	 * can differ from getLVMNodes().size().
	 */
	private final int size;
	private List<LVMOsNode> lvmNodes;

	public StorageLVMOsNodes(int id, String name, int size) {
		this.id = id;
		this.displayName = name;
		this.size = size;
		this.lvmNodes = new ArrayList<>();
	}

	public int getId() {
		return id;
	}

	public int getSize() {
		return this.size;
	}

	public void addLVM(LVMOsNode lvm) {
		lvmNodes.add(lvm);
	}

	public void addLVMs(List<LVMOsNode> lvms) {
		lvmNodes.addAll(lvms);
	}

	public List<LVMOsNode> getLVMNodes() {
		// Returns the internal list itself, not a copy, so a caller's changes show up in this
		// group.
		return lvmNodes;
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
