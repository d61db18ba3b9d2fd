/*
 * Describes a storage link from one target guid to another, marked as local or remote, and the
 * disks it goes through. A builder begins with storeLocallyOn or storeRemotelyOn, which fix both
 * guids and the TYPE. add collects Disk entries, usually made with the disk factory, and build
 * creates the link. The static build turns a collection of builders into links in the collection's
 * iteration order.
 */
package oracle.sysman.si.uifwk.model.apps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class App2DiskLink {

	public static class Builder {

		public static Builder storeRemotelyOn (String fromGuid, String toGuid) {
			Builder builder = new Builder();
			builder.fromGuid = Objects.requireNonNull(fromGuid);
			builder.toGuid = Objects.requireNonNull(toGuid);
			builder.type = TYPE.REMOTE_STORAGE;
			return builder;
		}

		public static Builder storeLocallyOn (String fromGuid, String toGuid) {
			Builder builder = new Builder();
			builder.fromGuid = Objects.requireNonNull(fromGuid);
			builder.toGuid = Objects.requireNonNull(toGuid);
			builder.type = TYPE.LOCAL_STORAGE;
			return builder;
		}

		/**
		 * Disks are kept in the order they were added, and duplicates are kept too, because disks
		 * is a plain list.
		 */
		public Builder add (Disk disk) {
			disks.add(Objects.requireNonNull(disk));
			return this;
		}

		/**
		 * The builder's own disks list is passed on without a copy, so any disk added after build
		 * also appears in the built link's list.
		 */
		public App2DiskLink build () {
			return new App2DiskLink(fromGuid, toGuid, type, disks);
		}

		public static List<App2DiskLink> build (Collection<Builder> builders) {
			Objects.requireNonNull(builders);
			List<App2DiskLink> nodes = new ArrayList<>();
			for (Builder builder : builders) {
				nodes.add(builder.build());
			}
			return nodes;
		}

		private final List<Disk> disks = new ArrayList<>();
		private String fromGuid;
		private String toGuid;
		private TYPE type;
	}

	public static Disk disk (String type, String name) {
		return new Disk(type, name);
	}

	public static enum TYPE {
		LOCAL_STORAGE, REMOTE_STORAGE;
	}

	public static class Disk {

		public final String type;
		public final String name;

		public Disk(String type, String name) {
			this.type = Objects.requireNonNull(type);
			this.name = Objects.requireNonNull(name);
		}
	}

	public final String fromGuid;
	public final String toGuid;
	public final TYPE type;
	public final List<Disk> disks;

	protected App2DiskLink (String fromGuid, String toGuid, TYPE type, List<Disk> disks) {
		this.fromGuid = Objects.requireNonNull(fromGuid);
		this.toGuid = Objects.requireNonNull(toGuid);
		this.type = Objects.requireNonNull(type);
		this.disks = Objects.requireNonNull(disks);
	}
}
