package oracle.sysman.si.virt.model.threading.zone;

import java.util.Objects;

/**
 * An immutable class modeling a zone shared memory configuration.
 * 
 *
 */
public class ZoneSharedMemory {

	public final String zoneName;
	public final ZoneState zoneState;

	public final int cap;


	/**
	 * Build a new capped shared memory.
	 * 
	 * @param zoneName The involved zone name. Must be <em>not</em> {@code null}.
	 * @param zoneState The state of the named zone.
	 * @param cap The zones's memory cap, {@code -1} when not capped.
	 */
	public ZoneSharedMemory(String zoneName, String zoneState, int cap) {
		this.zoneName = Objects.requireNonNull(zoneName);
		this.zoneState = ZoneState.to(zoneState);
		// The cap is stored unchecked; only exactly -1 means uncapped.
		this.cap = cap;
	}

	/**
	 * Build a new unbounded shared memory.
	 * 
	 * @param zoneName The involved zone name. Must be <em>not</em> {@code null}.
	 * @param zoneState The state of the named zone.
	 */
	public ZoneSharedMemory(String zoneName, String zoneState) {
		this(zoneName, zoneState, -1);
	}

	/**
	 * 
	 * @return True when a memory cap has been set (e.g. {@code cap} != -1), false when not.
	 */
	public boolean isCapped() {
		return cap != -1;
	}
}
