package oracle.sysman.si.virt.model.threading.zone;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A class modeling a dedicated zone cpu pool.
 * 
 *
 */
public class DedicatedPool extends Pool {

	public final String zoneName;
	public final ZoneState zoneState;

	public final String zoneTN;


	@Override
	public boolean isHosting(String zoneTN) {
		return this.zoneTN.equals(zoneTN);
	}

	/**
	 * 
	 * @return True when the hosting zone is in running state.
	 */
	public boolean isRunningZone() {
		return ZoneState.RUNNING.equals(zoneState);
	}


	/**
	 * Builder for dedicated pool.
	 * 
	 * It takes care of the configuration of a pool. Calling {@code cpuRange} or {@code socketId} won't have the same effect depending on the dedicated pool type.
	 * 
	 *
	 */
	public static class Builder {

		/**
		 * Build a Builder
		 * 
		 * @param zoneName The involved zone name. Must be <em>not</em> {@code null}.
		 * @param zoneState The involved zone state.
		 * @param zoneTN The involved zone target name. Must be <em>not</em> {@code null}.
		 * @return A {@code Builder} instance, never {@code null}.
		 */
		public static Builder to(String zoneName, String zoneState, String zoneTN) {
			Builder builder = new Builder();

			builder.zoneName = Objects.requireNonNull(zoneName);
			// Unknown or null state strings become UNKNOWN rather than failing.
			builder.zoneState = ZoneState.to(zoneState);
			builder.zoneTN = Objects.requireNonNull(zoneTN);

			return builder;
		}


		/**
		 * -1 marks a value never set; build relies on max staying -1 to choose the id-based pool.
		 */
		private int min = -1;
		private int max = -1;
		private int current = -1;

		private String zoneName;
		private ZoneState zoneState;

		private String zoneTN;

		private List<Integer> socketIds;
		private List<Integer> coreIds;
		private List<Integer> cpuIds;


		public Builder() {
			// The lists are handed to the pool when built, where they are wrapped read-only over
			// the same list objects, so later calls on this builder would show through.
			socketIds = new ArrayList<>();
			coreIds = new ArrayList<>();
			cpuIds = new ArrayList<>();
		}

		/**
		 * Set the range of cpus tha can be used by the involved zone.
		 * 
		 * @param min The minimum amount of cpus to be used by the involved zone. Must be greater or equal {@code 0}.
		 * @param max The maximum amount of cpus to be used by the involved zone. Must be greater or equal {@code min} and greater or equal {@code 1}.
		 * @return This, {@code this} builder.
		 * 
		 * @throws IllegalArgumentException if the range is incorrect.
		 */
		public Builder cpuRange(int min, int max) {
			// Accepts 0 to 0 only if max is positive, so the smallest valid range is min 0, max 1;
			// min greater than max is rejected.
			if (min >= 0 && max > 0 && min <= max) {
				this.min = min;
				this.max = max;
				return this;
			} else {
				throw new IllegalArgumentException("Bad cpu range!");
			}
		}

		/**
		 * Specify the current cpus used by the involved zone.
		 * 
		 * @param ncpus The number of actually used cpu by the involved zone. Must be greater than {@code -1}.
		 * @return This, {@code this} builder.
		 * 
		 * @throws IllegalArgumentException if {@code ncpus} less than {@code 0}.
		 */
		public Builder currentCpus(int ncpus) {
			// Zero is allowed; only negatives are rejected, so -1 can never be set here and means
			// not set.
			if (ncpus < 0) {
				throw new IllegalArgumentException("ncpus < 0");
			}

			current = ncpus;
			return this;
		}

		/**
		 * Record a socketId.
		 * 
		 * @param id A socketId.
		 * @return This, {@code this} builder.
		 */
		public Builder socketId(int id) {
			socketIds.add(id);
			return this;
		}

		/**
		 * Record a coreId.
		 * 
		 * @param id A coreId.
		 * @return This, {@code this} builder.
		 */
		public Builder coreId(int id) {
			coreIds.add(id);
			return this;
		}

		/**
		 * Record a cpuId.
		 * 
		 * @param id A cpuId.
		 * @return This, {@code this} builder.
		 */
		public Builder cpuId(int id) {
			cpuIds.add(id);
			return this;
		}


		/**
		 * Obtain the dedicated pool instance. When a range has been set, it has the priority over the individual set id.
		 * 
		 * @return A {@code DedicatedPool} instance holding all what has been specified.
		 */
		public DedicatedPool build() {
			// A set max selects the ranged pool, and any recorded socket, core or cpu ids are then
			// dropped; with no range, the id lists are used and min and max stay -1.
			return (max != -1) ? new DedicatedPool(zoneName, zoneState, zoneTN, min, max, current) : new DedicatedPool(zoneName, zoneState, zoneTN, socketIds, coreIds, cpuIds, current);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Dedicated Pool(");

		// For an id-based pool both numbers print as -1.
		sb.append(zoneName).append(" @ ").append(minCpus).append(" - ").append(maxCpus);

		sb.append(")");

		return sb.toString();
	}

	private DedicatedPool(String zoneName, ZoneState zoneState, String zoneTN, int minCpus, int maxCpus, int currentCpus) {
		super(minCpus, maxCpus, currentCpus);

		this.zoneName = Objects.requireNonNull(zoneName);
		this.zoneState = Objects.requireNonNull(zoneState);
		this.zoneTN = Objects.requireNonNull(zoneTN);
	}

	private DedicatedPool(String zoneName, ZoneState zoneState, String zoneTN, List<Integer> socketIds, List<Integer> coreIds, List<Integer> cpuIds, int currentCpus) {
		super(socketIds, coreIds, cpuIds, currentCpus);

		this.zoneName = Objects.requireNonNull(zoneName);
		this.zoneState = Objects.requireNonNull(zoneState);
		this.zoneTN = Objects.requireNonNull(zoneTN);
	}
}
