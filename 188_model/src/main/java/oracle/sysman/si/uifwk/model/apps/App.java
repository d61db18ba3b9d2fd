/*
 * Holds one target's guid, name, type and availability state, together with the Artifact list that
 * App2DiskNode.placeAndPrune places under host nodes. Callers start with Builder.target, then set
 * artifacts and state, then call build. The artifact list is stored as the same reference that was
 * passed in.
 */
package oracle.sysman.si.uifwk.model.apps;

import java.util.List;
import java.util.Objects;

import oracle.sysman.emSDK.target.AvailState;

public class App {

	public static class Builder {
		public static Builder target (String guid, String name, String type) {
			Builder builder = new Builder();
			builder.guid = Objects.requireNonNull(guid);
			builder.name = Objects.requireNonNull(name);
			builder.type = Objects.requireNonNull(type);
			return builder;
		}

		public Builder artifacts (List<Artifact> artifacts) {
			this.artifacts = Objects.requireNonNull(artifacts);
			return this;
		}

		public Builder state (AvailState availState) {
			this.availState = Objects.requireNonNull(availState);
			return this;
		}

		/**
		 * The constructor checks every field again, so build throws NullPointerException if
		 * artifacts or state was never set.
		 */
		public App build () {
			return new App(guid, name, type, availState, artifacts);
		}

		private String guid;
		private String name;
		private String type;
		private AvailState availState;
		private List<Artifact> artifacts;
	}

	public final String targetGuid;
	public final String targetName;
	public final String targetType;
	public final AvailState availState;
	public final List<Artifact> artifacts;

	protected App(String guid, String name, String type, AvailState availState, List<Artifact> artifacts) {
		targetGuid = Objects.requireNonNull(guid);
		targetName = Objects.requireNonNull(name);
		targetType = Objects.requireNonNull(type);
		this.artifacts = Objects.requireNonNull(artifacts);
		this.availState = Objects.requireNonNull(availState);
	}
}
