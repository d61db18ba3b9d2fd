package oracle.sysman.si.virt.model.threading.zone;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An abstract class modeling a zone cpu pool configuration.
 * Three different types of zone cpu pool are allowed in solaris:
 * <ul>
 * 		<li>Dynamic cpu assignment for dedicated zones. Such pools are made of a usually contiguous cpu id range.</li>
 * 		<li>Cpu's assignment for dedicated zones. Such pools are made of id sets (zone socket, core, cpu ids).</li>
 * 		<li>Shared amongst multiple zones (default pool or user defined pool).</li>
 * 
 * </ul>
 * 
 *
 */
public abstract class Pool {

	public final int minCpus;
	public final int maxCpus;

	public final List<Integer> socketIds;
	public final List<Integer> coreIds;
	public final List<Integer> cpuIds;

	/**
	 * The current cpus assigned. Based on such number, cpu ids are allocated from within the {@code minCpus} to {@code maxCpus} range.
	 */
	public final int currentCpus;


	/**
	 * 
	 * @param zoneTN a zone Target Name
	 * 
	 * @return True when a hosted zone is involved in the pool based on its target name. False otherwise.
	 */
	public abstract boolean isHosting(String zoneTN);


	/**
	 * 
	 * @return True when a cpu range has been specified (e.g. {@code maxCpus} != -1), false otherwise.
	 */
	public boolean isRanged() {
		// -1 is the marker for no range; the id constructor always sets it, the range constructor
		// keeps whatever it is given.
		return maxCpus != -1;
	}

	/**
	 * 
	 * @return Whether cpu ids are actually allocated from the range {@code minCpus} to {@code maxCpus}.
	 */
	public boolean isAllocated() {
		// -1 means no current cpu count; the builders keep -1 unless currentCpus was called.
		return currentCpus != -1;
	}


	/**
	 * Construct a {@code Pool} with specified cpu ranges.
	 * 
	 * @param minCpus The minimum amount of cpus to be used by the involved zones.
	 * @param maxCpus The maximum amount of cpus to be used by the involved zones.
	 * @param currentCpus The effectively allocated amount of cpus to the pool or -1 if not applied.
	 */
	protected Pool(int minCpus, int maxCpus, int currentCpus) {
		this.minCpus = minCpus;
		this.maxCpus = maxCpus;
		this.currentCpus = currentCpus;

		// A ranged pool has null id lists, which is why configuration checks them for null.
		socketIds = null;
		coreIds = null;
		cpuIds = null;
	}

	/**
	 * Construct a {@code Pool} with specified cpu ids.<br>
	 * Note: The specification rules are not the same either you are working with shared pools or dedicated pools.
	 * 
	 * @param socketIds A set of socket Ids.
	 * @param coreIds A set of core Ids.
	 * @param cpuIds A set of cpu Ids.
	 * @param currentCpus The effectively allocated amount of cpus to the pool or -1 if not applied.
	 */
	protected Pool(List<Integer> socketIds, List<Integer> coreIds, List<Integer> cpuIds, int currentCpus) {
		// The lists are wrapped read-only over the caller's lists, so later changes to those lists
		// still show through.
		this.socketIds = Collections.unmodifiableList(Objects.requireNonNull(socketIds));
		this.coreIds = Collections.unmodifiableList(Objects.requireNonNull(coreIds));
		this.cpuIds = Collections.unmodifiableList(Objects.requireNonNull(cpuIds));
		this.currentCpus = currentCpus;

		minCpus = -1;
		maxCpus = -1;
	}

	/**
	 * Build a String giving the pool's cpu resources configuration. When a ranged pool has been set, the range takes precedence over the individual ids.
	 * 
	 * @return An humanly readable String, never {@code null} (but can be empty when nothing has been configured).
	 */
	public String configuration(String poolname) {
		final StringBuilder sb = new StringBuilder();

		if (isRanged()) {
			// A fixed range prints as one number, e.g. "4 default shared vCPU"; otherwise "2-8
			// default shared vCPU".
			if (minCpus == maxCpus) {
				sb.append(maxCpus).append(' ').append(poolname).append(" vCPU");
			} else {
				sb.append(minCpus).append("-").append(maxCpus).append(' ').append(poolname).append(" vCPU");
			}
		} else {
			// The three id groups are appended with no separator between them, and an empty result
			// is returned when all are empty.
			if (socketIds != null && !socketIds.isEmpty()) {
				sb.append(socketIds.size()).append(' ').append(poolname);
				if (socketIds.size() > 1) {
					sb.append(" sockets: ");
				} else {
					sb.append(" socket: ");
				}
				sb.append(Arrays.toString(socketIds.toArray()));
			}
			if (coreIds != null && !coreIds.isEmpty()) {
				sb.append(coreIds.size()).append(' ').append(poolname);
				if (coreIds.size() > 1) {
					sb.append(" cores: ");
				} else {
					sb.append(" core: ");
				}
				sb.append(Arrays.toString(coreIds.toArray()));
			}
			if (cpuIds != null && !cpuIds.isEmpty()) {
				sb.append(cpuIds.size()).append(' ').append(poolname);
				if (cpuIds.size() > 1) {
					sb.append(" threads: ");
				} else {
					sb.append(" thread: ");
				}
				sb.append(Arrays.toString(cpuIds.toArray()));
			}
		}

		return sb.toString();
	}


}
