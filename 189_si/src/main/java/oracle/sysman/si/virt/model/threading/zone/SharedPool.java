package oracle.sysman.si.virt.model.threading.zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A class modeling a shared zone cpu pool configuration.
 * 
 *
 */
public class SharedPool extends Pool {

	/**
	 * isDefaultShared compares the pool name with this exact string.
	 */
	public static final String DEFAULT_SHARED_POOLNAME = "default shared";

	public final String name;
	public final List<SharedBy> sharedBys;


	/**
	 * 
	 * @return True when the pool is the default shared pool: poolname equals {@code DEFAULT_SHARED_POOLNAME}.
	 */
	public boolean isDefaultShared() {
		return DEFAULT_SHARED_POOLNAME.equals(name);
	}


	/**
	 * Get the total amount of cpu shares configured in this {@code SharedPool}.
	 * This is done whether considering running zone or not.
	 * 
	 * @return The total amount of cpu shares set in this {@code SharedPool}.
	 */
	public int getTotalCfgCpuShares() {
		int total = 0;
		// Running state is not considered; stopped zones' shares are included too.
		int runnings = 0;

		for (SharedBy sharedBy : sharedBys) {
			total += sharedBy.cpuShares;
		}

		return total;
	}

	@Override
	public boolean isHosting(String zoneTN) {
		for (SharedBy sharedBy : sharedBys) {
			// Compares the target name, not the zone name, while getSharedBy matches on the zone
			// name.
			if (sharedBy.targetName.equals(zoneTN)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Retrieve the {@code SharedBy} instance associated to the named {@code zone}.
	 * 
	 * @param zoneName The zone's name.
	 * @return The {@code SharedBy} instance or {@code null} when not found.
	 */
	public SharedBy getSharedBy(String zoneName) {
		for (SharedBy sharedBy : sharedBys) {
			// Returns the first match only when several entries share a zone name.
			if (sharedBy.zoneName.equals(zoneName)) {
				return sharedBy;
			}
		}

		return null;
	}

	/**
	 * 
	 * @return The amount of running zones involved in this shared pool.
	 */
	public int getRunningZoneCount() {
		int count = 0;

		for (SharedBy sharedBy : sharedBys) {
			if (sharedBy.isRunning()) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Compute the guaranteed CPU's resource, as percentage, of the named {@code zone}.
	 * 
	 * @param zoneName The name of the zone to seek for. Must be <em>not</em> {@code null}.
	 * @return The guaranteed CPU's resource wrt the named {@code zone}, as a percentage. Will be {@code 0d} when no such zone is found into this {@code SharedPool} as well as when no zones are running.
	 * 
	 * 
	 */
	public double getGuaranteedPoolPercentage(String zoneName) {
		Objects.requireNonNull(zoneName);

		int totalshares = 0;
		int zoneshares = 0;
		int runnings = 0;

		for (SharedBy sharedBy : sharedBys) {
			// Only running zones count, so a stopped zone gets 0 and does not dilute the others.
			if (sharedBy.isRunning()) {
				totalshares += sharedBy.cpuShares;
				runnings++;
				if (zoneName.equals(sharedBy.zoneName)) {
					// A non-running zone leaves zoneshares at 0, giving 0 even when others run.
					// Shares 2 among running totals 2+3+5 give 20.0.
					zoneshares = sharedBy.cpuShares;
				}
			}
		}

		double percentage = 0d;

		// No running zone means totalshares would be 0, so 0 is returned instead of dividing.
		if (runnings == 0) {
			percentage = 0d;
		} else {
			percentage = zoneshares * 100d / (double) totalshares;
		}

		return percentage;
	}


	/**
	 * Builder for shared pool.
	 * 
	 *
	 */
	public static class Builder {

		private int min = -1;
		private int max = -1;
		private int current = -1;

		private String name;
		private List<SharedBy> sharedBys;

		/**
		 * Get a Builder
		 * 
		 * @param poolName The pool's name. Must be <em>not</em> {@code null}.
		 * @return A {@code Builder} instance, never {@code null}.
		 */
		public static Builder name(String poolName) {
			Builder builder = new Builder();

			builder.name = Objects.requireNonNull(poolName);

			return builder;
		}


		public Builder() {
			sharedBys = new ArrayList<>();
		}

		/**
		 * Record one of the zone's sharing this pool.
		 * 
		 * @param tn The targetName a.k.a. the super name of the zone.
		 * @param zoneName The name of the zone sharing this pool.
		 * @param state The state of the zone (e.g. running, suspended, ..).
		 * @param cpuShares The cpu share allocated to the named zone into this shared pool.
		 * @param cappedCpu The zone's cpu cap, or {@code null} when not capped.
		 * @return This, {@code this} builder.
		 */
		public Builder sharedBy(String tn, String zoneName, String state, int cpuShares, Integer cappedCpu) {
			// A null cap gives an uncapped entry; a given cap is checked by the SharedBy
			// constructor and may throw.
			sharedBys.add((cappedCpu != null) ? new SharedBy(tn, zoneName, state, cpuShares, cappedCpu) : new SharedBy(tn, zoneName, state, cpuShares));
			return this;
		}

		/**
		 * Set the range of cpus thread that can be used.
		 * 
		 * @param min The minimum amount of cpu threads to be allocated to this pool.
		 * @param max The maximum amount of cpu threads to be allocated to this pool.
		 * @return This, {@code this} builder.
		 */
		public Builder cpuRange(int min, int max) {
			if (min >= 0 && max > 0 && min <= max) {
				this.min = min;
				this.max = max;
				return this;
			} else {
				throw new IllegalArgumentException("Bad cpu range!");
			}
		}

		/**
		 * Specify the current cpus used by the pool.
		 * 
		 * @param ncpus The number of actually used cpu by the pool.
		 * @return This, {@code this} builder.
		 */
		public Builder currentCpus(int ncpus) {
			if (ncpus < 0) {
				throw new IllegalArgumentException("ncpus < 0");
			}
			this.current = ncpus;
			return this;
		}

		/**
		 * Get whether the built shared pool will be associated to a pool id.
		 * 
		 * @return True when the pool is intended to be associated, false when not..
		 */
		public boolean isPsetAssociated() {
			// True only after currentCpus has been called, as -1 remains otherwise.
			return current != -1;
		}


		/**
		 * Obtain the shared pool instance.
		 * 
		 * @return A {@code Pool} instance holding all what has been specified.
		 */
		public SharedPool build() {
			// No range set leaves min and max at -1, so the pool reports isRanged false.
			return new SharedPool(name, min, max, current, sharedBys);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Shared Pool(");

		for (SharedBy sharedBy : sharedBys) {
			sb.append(sharedBy.zoneName).append(" (").append(sharedBy.cpuShares).append(") ");
		}

		sb.append(" @ ").append(minCpus).append(" - ").append(maxCpus);
		sb.append(")");

		return sb.toString();
	}


	private SharedPool(String name, int minCpus, int maxCpus, int currentCpus, List<SharedBy> sharedBys) {
		super(minCpus, maxCpus, currentCpus);

		this.name = Objects.requireNonNull(name);
		// Read-only view over the builder's list, so further sharedBy calls on the same builder
		// still appear in the built pool.
		this.sharedBys = Collections.unmodifiableList(Objects.requireNonNull(sharedBys));
	}
}
