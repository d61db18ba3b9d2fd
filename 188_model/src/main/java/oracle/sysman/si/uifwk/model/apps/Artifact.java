/*
 * An App2DiskNode that also records the name of the host target it runs on; placeAndPrune attaches
 * it under the host node whose targetName equals hostedBy. It starts with no parent, no children
 * and a null subType. Callers start with Builder.target and set hostedBy and state before build,
 * because the constructor rejects a null host name or state.
 */
package oracle.sysman.si.uifwk.model.apps;

import java.util.Objects;

import oracle.sysman.emSDK.target.AvailState;

public class Artifact extends App2DiskNode {

	public static class Builder {
		public static Builder target (String guid, String name, String targetName, String targetType) {
			Builder builder = new Builder();
			builder.guid = Objects.requireNonNull(guid);
			builder.name = Objects.requireNonNull(name);
			builder.targetName = Objects.requireNonNull(targetName);
			builder.targetType = Objects.requireNonNull(targetType);
			return builder;
		}

		public Builder hostedBy (String hostTN) {
			hostedBy = Objects.requireNonNull(hostTN);
			return this;
		}

		public Builder state (AvailState availState) {
			this.availState = Objects.requireNonNull(availState);
			return this;
		}

		public Artifact build () {
			return new Artifact(guid, name, targetName, targetType, hostedBy, availState);
		}

		private String guid;
		private String name;
		private String targetName;
		private String targetType;
		private AvailState availState;
		private String hostedBy;
	}

	public final String hostedBy;

	protected Artifact (String guid, String name, String targetName, String targetType, String hostedBy, AvailState availState) {
		super(guid, name, targetName, targetType, availState, null);
		this.hostedBy = Objects.requireNonNull(hostedBy);
	}
}
