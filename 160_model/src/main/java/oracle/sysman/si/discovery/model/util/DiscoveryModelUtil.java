package oracle.sysman.si.discovery.model.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;

/**
 * Discovery helpers: name clean-up, entity comparison and printers (the entity printer and the
 * duration format are 278's).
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
		return Objects.equals(entity.getType(), other.getType()) && Objects.equals(entity.getAgent(), other.getAgent());
	}

	/**
	 * The entries of the map in the order of their keys.
	 */
	public static Map<String, String> sortByKey(final LinkedHashMap<String, String> map) {
		return new LinkedHashMap<String, String>(new TreeMap<String, String>(map));
	}

	/**
	 * Present {@link ManageableEntity} as representative string, as 278's discovery utility does.
	 */
	public static String toString(final ManageableEntity entity) {
		return oracle.sysman.vt.ovca.model.util.DiscoveryModelUtil.toString(entity);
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
	 * Get duration as formatted minutes and seconds string, as 278's discovery utility does.
	 */
	public static String getDurationFormatted(final long duration) {
		return oracle.sysman.vt.ovca.model.util.DiscoveryModelUtil.getDurationFormatted(duration);
	}
}
