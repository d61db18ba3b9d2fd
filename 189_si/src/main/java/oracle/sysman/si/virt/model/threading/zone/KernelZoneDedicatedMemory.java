package oracle.sysman.si.virt.model.threading.zone;

import java.util.Objects;

/**
 * An immutable class modeling a kernel zone dedicated memory configuration.
 * 
 *
 */
public class KernelZoneDedicatedMemory {

	public final String zoneName;
	public final ZoneState zoneState;

	public final int memory;


	/**
	 * Build a new kernel zone dedicated memory configuration.
	 * 
	 * @param zoneName The involved zone name. Must be <em>not</em> {@code null}.
	 * @param zoneState The involved zone state.
	 * @param memory The allocated memory to the kernel zone.
	 */
	public KernelZoneDedicatedMemory(String zoneName, String zoneState, int memory) {
		this.zoneName = Objects.requireNonNull(zoneName);
		// Unmatched or null state strings become UNKNOWN.
		this.zoneState = ZoneState.to(zoneState);
		this.memory = memory;
	}

	/**
	 * 
	 * @return True when the hosting zone is in running state.
	 */
	public boolean isAllocated() {
		// Only RUNNING counts as allocated; every other state, including UNKNOWN, does not.
		return ZoneState.RUNNING.equals(zoneState);
	}
}
