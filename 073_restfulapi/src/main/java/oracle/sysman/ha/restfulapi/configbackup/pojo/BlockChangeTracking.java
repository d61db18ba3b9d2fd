package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * Block change tracking of a database: whether it is enabled and the tracking file's location
 * (from v$block_change_tracking).
 */
public class BlockChangeTracking {
	private boolean enabled;
	private String location;

	public BlockChangeTracking(boolean enabled, String location) {
		this.enabled = enabled;
		this.location = location;
	}

	/**
	 * A database has block change tracking disabled, and so no tracking file, until it is enabled.
	 */
	public static BlockChangeTracking getDefaultBlockChangeTracking() {
		return new BlockChangeTracking(false, null);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getLocation() {
		return location;
	}
}
