package oracle.sysman.si.virt.model.threading.zone;

import java.util.Objects;

/**
 * An immutable class describing the shared by aspect of a zone cpu pool configuration.
 * 
 *
 */
public class SharedBy {

	public final String zoneName;
	public final String targetName;

	public final ZoneState zoneState;

	public final int cpuShares;

	public final int cappedCpu;


	/**
	 * Build a new capped shared by.
	 * 
	 * @param targetName The involved zone super name. Must be <em>not</em> {@code null}.
	 * @param zoneName The involved zone name. Must be <em>not</em> {@code null}..
	 * @param zoneState The involved zone state.
	 * @param cpuShares The zone's asked cpu shares (0 is turned into 1).
	 * @param cappedCpu The zones's cpu cap. Must be {@code -1} or strictly greater than {@code 0}.
	 */
	public SharedBy(String targetName, String zoneName, String zoneState, int cpuShares, int cappedCpu) {
		this.targetName = Objects.requireNonNull(targetName);
		this.zoneName = Objects.requireNonNull(zoneName);
		this.zoneState = ZoneState.to(zoneState);

		// A share of 0 is turned into 1
		this.cpuShares = (cpuShares == 0) ? 1 : cpuShares;

		// -1 means uncapped; 0 and anything below -1 are rejected.
		if (cappedCpu < -1 || cappedCpu == 0) {
			throw new IllegalArgumentException("cappedCpu < -1 || cappedCpu == 0");
		}
		this.cappedCpu = cappedCpu;
	}

	/**
	 * Build a new uncapped shared by.
	 * 
	 * @param targetName The involved zone's super name. Must be <em>not</em> {@code null}.
	 * @param zoneName The involved zone's name. Must be <em>not</em> {@code null}..
	 * @param zoneState The involved zone state.
	 * @param cpuShares The zone's asked cpu shares (0 is turned into 1).
	 */
	public SharedBy(String targetName, String zoneName, String zoneState, int cpuShares) {
		// Delegates with -1, the uncapped marker.
		this(targetName, zoneName, zoneState, cpuShares, -1);
	}


	/**
	 * 
	 * @return True when a cpu cap has been set (e.g. {@code cappedCpu} != -1), false when not.
	 */
	public boolean isCapped() {
		return cappedCpu != -1;
	}

	/**
	 * 
	 * @return True when the hosting zone is in running state.
	 */
	public boolean isRunning() {
		return ZoneState.RUNNING.equals(zoneState);
	}
}
