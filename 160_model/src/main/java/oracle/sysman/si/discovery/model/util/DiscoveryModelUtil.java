package oracle.sysman.si.discovery.model.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;

/**
 * Discovery helpers: name and URL clean-up, entity comparison and printers.
 */
public abstract class DiscoveryModelUtil {

	private DiscoveryModelUtil() {
	}

	/**
	 * A target name without surrounding blanks; null for no name (null, blank, or the "null"
	 * placeholder a target is built with before it has one).
	 */
	public static String normalizeTargetName(final String name) {
		String n = trim(name);
		return (n == null || n.isEmpty() || "null".equals(n)) ? null : n;
	}

	/**
	 * The value without surrounding blanks; null stays null.
	 */
	public static String trim(final String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Whether the two entities are of one type and monitored by one agent.
	 */
	public static boolean entityTypeAgentEquals(final ManageableEntity entity, final ManageableEntity other) {
		if (entity == null || other == null) {
			return false;
		}
		return equals(entity.getType(), other.getType()) && equals(entity.getAgent(), other.getAgent());
	}

	private static boolean equals(final String a, final String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * The entries of the map in the order of their keys.
	 */
	public static Map<String, String> sortByKey(final LinkedHashMap<String, String> map) {
		return new LinkedHashMap<String, String>(new TreeMap<String, String>(map));
	}

	/**
	 * Present {@link ManageableEntity} as representative string.
	 * @param entity object to print
	 * @return String
	 */
	public static String toString(final ManageableEntity entity) {
		if (entity == null) {
			return "n/a";
		}

		StringBuilder sb = new StringBuilder();
		sb.append("name=").append(entity.getName());
		sb.append(",type=").append(entity.getType());
		sb.append(",uuid=").append(entity.getEntityGuid());

		return sb.toString();
	}

	/**
	 * Present {@link DiscoveredTarget} as representative string.
	 * @param target object to print
	 * @return String
	 */
	public static String toString(final DiscoveredTarget target) {
		if (target == null) {
			return "n/a";
		}

		StringBuilder sb = new StringBuilder();
		sb.append("name=").append(target.getTargetName());
		sb.append(",type=").append(target.getTargetType());
		String guid = "n/a";
		try {
			guid = target.getEntityGuid();
		} catch (Exception e) {
			// Do nothing
		}
		sb.append(",uuid=").append(guid);

		return sb.toString();
	}

	/**
	 * Get duration as formatted minutes and seconds string.
	 * @param duration in milliseconds
	 * @return String
	 */
	public static String getDurationFormatted(final long duration) {
		if (duration < 0) {
			return "---";
		}
		final long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
		final long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - 
		    TimeUnit.MINUTES.toSeconds(minutes);
		if (minutes == 0) {
			return String.format("%d sec", seconds);
		} else {
			return String.format("%d min, %d sec", minutes, seconds);
		}
	}
}
