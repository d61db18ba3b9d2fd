/*
 * Forms a tree of targets that maps applications down to their disks. Each node holds a target's
 * identity and availability, a parent link and a mutable child list. Builder trees are built top
 * down, and each child gets its newly created parent before its own children are built.
 * placeAndPrune hangs an App's artifacts under matching host nodes and drops branches that
 * received none. merge splices another node in wherever a guid matches. The query methods walk
 * either up the parent links (path, depth, weight, getHW) or down the child lists (getHosts,
 * toGuids).
 */
package oracle.sysman.si.uifwk.model.apps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.sysman.emSDK.target.AvailState;

public class App2DiskNode {

	public static class Builder {

		public static Builder target (String targetGuid, String name, String targetName, String targetType) {
			Builder builder = new Builder();
			builder.targetGuid = Objects.requireNonNull(targetGuid);
			builder.name = Objects.requireNonNull(name);
			builder.targetName = Objects.requireNonNull(targetName);
			builder.targetType = Objects.requireNonNull(targetType);
			return builder;
		}

		public String targetGuid () {
			return targetGuid;
		}

		public Builder subType (String type) {
			subType = Objects.requireNonNull(type);
			return this;
		}

		public Builder state (AvailState state) {
			availState = Objects.requireNonNull(state);
			return this;
		}

		public Builder child (Builder child) {
			Objects.requireNonNull(child);
			child.parent = this;
			children.add(child);
			return this;
		}

		/**
		 * Creates the root with a null parent and an empty list, then fills that same list with
		 * the built children, so each child can point back to a root that already exists.
		 */
		public App2DiskNode build () {
			List<App2DiskNode> children = new ArrayList<>();
			App2DiskNode me = new App2DiskNode(targetGuid, name, targetName, targetType, availState, subType, null, children);
			for (Builder child : this.children) {
				children.add(child.build(me));
			}
			return me;
		}

		private App2DiskNode build (App2DiskNode parent) {
			List<App2DiskNode> children = new ArrayList<>();
			App2DiskNode me = new App2DiskNode(targetGuid, name, targetName, targetType, availState, subType, parent, children);
			for (Builder child : this.children) {
				children.add(child.build(me));
			}
			return me;
		}

		private final List<Builder> children = new ArrayList<>();
		private String targetGuid;
		private String name;
		private String targetName;
		private String targetType;
		private AvailState availState;
		private String subType;
		private Builder parent;
	}

	public final String targetGuid;
	public final String name;
	public final String targetName;
	public final String targetType;
	public final String subType;
	public final AvailState availState;
	private App2DiskNode parent;
	private final List<App2DiskNode> children;

	protected App2DiskNode (String guid, String name, String targetName, String targetType, AvailState availState, String subType) {
		this(guid, name, targetName, targetType, availState, subType, null, new ArrayList<>());
	}

	protected App2DiskNode (String guid, String name, String targetName, String targetType, AvailState availState, String subType, App2DiskNode parent, List<App2DiskNode> children) {
		targetGuid = Objects.requireNonNull(guid);
		this.name = Objects.requireNonNull(name);
		this.targetName = Objects.requireNonNull(targetName);
		this.targetType = Objects.requireNonNull(targetType);
		this.availState = Objects.requireNonNull(availState);
		this.subType = subType;
		this.parent = parent;
		this.children = Objects.requireNonNull(children);
	}

	/**
	 * Points child's parent at this node and appends the child at the end of the list; any earlier
	 * parent's list is left unchanged.
	 */
	public App2DiskNode add (App2DiskNode child) {
		child.parent = this;
		children.add(child);
		return this;
	}

	public App2DiskNode parent () {
		return parent;
	}

	public List<App2DiskNode> children () {
		return Collections.unmodifiableList(children);
	}

	/**
	 * Walks the parent links up to the root and inserts each guid at the front, so the path runs
	 * root first; for a grandchild G under child C under root R, the result is [R, C, G].
	 */
	public List<String> path () {
		List<String> path = new ArrayList<>();
		App2DiskNode node = this;

		do {
			path.add(0, node.targetGuid);
			node = node.parent;
		} while (node != null);

		return path;
	}

	/**
	 * A host node takes every artifact whose hostedBy equals its targetName and reports whether
	 * any matched. Other nodes recurse into every child and collect the children that placed
	 * nothing. Those children are removed only after the loop, because removing them inside the
	 * for-each would throw ConcurrentModificationException. A leaf that is not a host returns
	 * false, so its parent prunes it.
	 */
	public boolean placeAndPrune (App app) {
		boolean placed = false;

		if ("host".equals(targetType)) {
			for (Artifact artifact : app.artifacts) {
				if (!targetName.equals(artifact.hostedBy)) continue;
				this.add(artifact);
				placed = true;
			}
			return placed;
		}

		List<App2DiskNode> pruneds = new ArrayList<>();
		for (App2DiskNode child : children) {
			if (child.placeAndPrune(app)) placed = true;
			else pruneds.add(child);
		}
		children.removeAll(pruneds);

		return placed;
	}

	/**
	 * If this node has up's guid, up replaces it at the end of the parent's child list; at the
	 * root, up is returned in its place. Otherwise the search continues into every child. Callers
	 * must use the return value.
	 */
	public App2DiskNode merge (App2DiskNode up) {
		if (targetGuid.equals(up.targetGuid)) {
			if (parent == null) return up;
			parent.children.remove(this);
			parent.add(up);
		} else {
			// iterate over a copy, a matching child replaces itself in this list
			for (App2DiskNode child : new ArrayList<>(children)) {
				child.merge(up);
			}
		}
		return this;
	}

	/**
	 * Divides 100 down the tree by integer division, with a floor of 1. A root's three children
	 * get 33 each, and a child with four siblings under one of them gets 33/5 = 6. If the parent's
	 * list is empty, the parent's weight is used.
	 */
	public int getWeight () {
		if (parent == null) return 100;
		if (parent.children.isEmpty()) return parent.getWeight();
		return Math.max(parent.getWeight() / parent.children.size(), 1);
	}

	/**
	 * Counts the other entries in the parent's child list; a root has 0.
	 */
	public int getSiblingCount () {
		if (parent == null) return 0;
		return parent.children.size() - 1;
	}

	/**
	 * A root has depth 1, and each step up to a parent adds one.
	 */
	public int getDepth () {
		int depth = 0;
		App2DiskNode me = this;

		do {
			++depth;
			me = me.parent;
		} while (me != null);

		return depth;
	}

	/**
	 * The descent stops at the first host on each branch, so a host nested below another host is
	 * not listed.
	 */
	public List<App2DiskNode> getHosts () {
		if ("host".equals(targetType)) {
			return Collections.singletonList(this);
		}
		List<App2DiskNode> hosts = new ArrayList<>();
		for (App2DiskNode child : children) {
			hosts.addAll(child.getHosts());
		}
		return hosts;
	}

	/**
	 * Returns the nearest node, starting with this one and moving up, whose type is one of the two
	 * hardware types; returns null if none is found before the root.
	 */
	public App2DiskNode getHW () {
		App2DiskNode hw = null;
		if (targetType.equals("oracle_si_server_map") || targetType.equals("oracle_si_zfssa_storage_server")) {
			hw = this;
		} else if (parent != null){
			hw = parent.getHW();
		}
		return hw;
	}

	/**
	 * Lists guids in pre-order: this node's guid first, then each child's subtree in list order.
	 */
	public List<String> toGuids () {
		List<String> guids = new ArrayList<>();
		guids.add(targetGuid);
		for (App2DiskNode child : children) {
			guids.addAll(child.toGuids());
		}
		return guids;
	}

	/**
	 * With withChildrenGuids set, each node adds its whole subtree in pre-order; otherwise each
	 * node adds only its own guid.
	 */
	public static List<String> toGuids (List<App2DiskNode> nodes, boolean withChildrenGuids) {
		Objects.requireNonNull(nodes);
		List<String> guids = new ArrayList<>();
		if (withChildrenGuids) {
			for (App2DiskNode node : nodes) {
				guids.addAll(node.toGuids());
			}
		} else {
			for (App2DiskNode node : nodes) {
				guids.add(node.targetGuid);
			}
		}
		return guids;
	}

	/**
	 * Checks only the list's own entries, not their descendants, and returns the first match or
	 * null; a null guid never matches.
	 */
	public static App2DiskNode find (List<App2DiskNode> nodes, String guid) {
		for (App2DiskNode node : Objects.requireNonNull(nodes)) {
			if (node.targetGuid.equals(guid)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Nodes are equal when their guids are equal, and the remove calls in merge and placeAndPrune
	 * depend on this; obj must be an App2DiskNode because it is cast directly.
	 */
	@Override
	public boolean equals (Object obj) {
		return targetGuid.equals(((App2DiskNode) obj).targetGuid);
	}

	@Override
	public int hashCode () {
		return targetGuid.hashCode();
	}
}
