package oracle.sysman.si.virt.model.threading.zone;

/**
 * A resuming enumeration of zone states.
 * 
 *
 */
public enum ZoneState {

	RUNNING("RUNNING"), SUSPENDED("SUSPENDED"), PAUSED("PAUSED"), STOPPING("STOPPING"), STOPPED("STOPPED"), DETACHED("DETACHED"), UNKNOWN("UNKNOWN");

	/**
	 * Kept equal to the constant's name; to() matches on the constant names through valueOf.
	 */
	private final String value;

	/**
	 * 
	 * @param value The state's name.
	 * @return The matching {@code ZoneState}, or {@code UNKNOWN} when none matches.
	 */
	public static ZoneState to(String value) {
		ZoneState state = UNKNOWN;
		try {
			// valueOf is case-sensitive, so "running" does not match and yields UNKNOWN.
			state = valueOf(value);
		} catch (Exception e) {
			// unmatched or null names stay UNKNOWN
		}
		return state;
	}


	private ZoneState(String value) {
		this.value = value;
	}
}
