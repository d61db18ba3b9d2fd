package oracle.sysman.vt.ovca.model.util;

import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;

/**
 * Discovery entity printers.
 * 
 */
public abstract class DiscoveryModelUtil {

	/**
	 * Private constructor together with abstract prevents instantiation. Only the static helpers
	 * are used.
	 */
	private DiscoveryModelUtil() {
	}
	
	/**
	 * Present {@link TargetInstance} as representative string.
	 * @param target object to print
	 * @return String
	 */
	public static String toString(final TargetInstance target) {
		if (target == null) {
			return "n/a";
		}

		StringBuilder sb = new StringBuilder();
		sb.append("name=").append(target.getName());
		sb.append(",type=").append(target.getType());
		sb.append(",guid=").append(target.getGUID());

		return sb.toString();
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
		// Stays "n/a" when the lookup fails, so building a log string never throws because of the
		// GUID.
		String guid = "n/a";
		try {
			guid = target.getEntityGuid();
		} catch (InvalidEntityException | SQLException | NullPointerException e) {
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
		// Negative durations print as "---".
		if (duration < 0) {
			return "---";
		}
		final long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
		// Gives the remaining seconds after whole minutes. For example, 125000 ms gives 2 minutes
		// and 125 − 120 = 5 seconds, printed as "2 min, 5 sec". Milliseconds below one second are
		// dropped.
		final long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - 
		    TimeUnit.MINUTES.toSeconds(minutes);
		// Durations under a minute omit the minute part, so 45000 ms prints "45 sec".
		if (minutes == 0) {
			return String.format("%d sec", seconds);
		} else {
			return String.format("%d min, %d sec", minutes, seconds);
		}
	}
	
}
