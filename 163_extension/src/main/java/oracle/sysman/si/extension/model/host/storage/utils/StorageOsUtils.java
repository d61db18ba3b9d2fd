/*
 * Holds static helpers for host storage data: detecting a Solaris host, locale-rounded percentages
 * and gigabyte values, and matching file systems to ZFS pools and snapshots. The class is final
 * and keeps no state, so each helper works only on its arguments and the execution context's
 * locale. getPercentage and convertBytesToGB both round by formatting the value in that locale and
 * parsing the text back.
 */
package oracle.sysman.si.extension.model.host.storage.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOs;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSnapshotConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.host.XHost;

/**
 * Its private constructor means the class is never instantiated; callers use the static methods
 * only.
 */
public final class StorageOsUtils {

	private StorageOsUtils(){
		
	}
	
	private static final String SLASH_CHARACTER = "/";
	private static final double KB_VALUE = 1024;
	private static final double MB_VALUE = 1048576;
	/**
	 * Bytes per gigabyte, 2^30; convertBytesToGB divides by it.
	 */
	private static final double GB_VALUE = 1073741824;


	/**
	 * Returns true only when the host's OS name equals "SunOS", ignoring case; a missing OS record
	 * or OS name gives false.
	 */
	public static boolean getIsSolaris(XHost xhost) {
		boolean isSolaris = false;
		EcmOs os = xhost.getEcmOs();
		if (null != os && null!= os.getName()) {
			String name = os.getName();
			if (name != null && name.equalsIgnoreCase("SunOS")) {
				isSolaris = true;
			}
		}
		return isSolaris;
	}

	/**
	 * @param number
	 *            -total usage
	 * @param total
	 *            -total pool size / availability
	 * @return percent value
	 */
	public static double getPercentage(double number, double total) {
		// Any zero or negative total yields 0.0 rather than dividing, unless both values are zero
		// and the total is negative.
		if (total <= 0 && number != 0)
			return 0.0;
		double percentage = 0.0;
		if (total == 0)
			return percentage;
		// For example, 1 of 3 gives 33.333..., which is formatted as "33.33" and parsed back to
		// 33.33.
		percentage = number * 100 / total;
		NumberFormat nf = NumberFormat.getInstance(EMExecutionContext.getExecutionContext().getLocale());
		nf.setMaximumFractionDigits(2);
		// parse back with the same locale-aware format used for rounding
		return nf.parse(nf.format(percentage), new ParsePosition(0)).doubleValue();
	}

	/**
	 * For the given fileSystem the zpool name would be extracted and search the
	 * zpoolList to find the zpool using the alias name
	 * 
	 * @param name
	 * @param zpoolList
	 * @return
	 */
	public static Zpool getZPool(String name, List<Zpool> zpoolList) {
		String poolName=null;
		// The pool name is the text before the first slash, so "rpool/export" looks for a pool
		// named "rpool". A name with no slash matches nothing and gives null.
		if (name.indexOf(SLASH_CHARACTER) != -1) {
			poolName= name.substring(0, name.indexOf(SLASH_CHARACTER));
			for (Zpool zpool : zpoolList) {
				String zpoolEntityName = zpool.getEntityName();
				// Compares against the last segment of each pool's entity name, after its final
				// slash.
				String zpoolName = zpoolEntityName.substring(zpoolEntityName.lastIndexOf(SLASH_CHARACTER) + 1);
				if (zpoolName.equals(poolName) && null != poolName && !poolName.trim().isEmpty())
					return zpool;
			}
		} 
		return null;
	}

	public static Number getZpoolSnapCount(Zpool zpool, String name) {
		int snapshotCount = 0;
		for (ZPoolSnapshotConfig snapshot : zpool.getZPoolSnapshotConfigList()) {
			// Counts snapshots whose source identifier equals the given name; name must be
			// non-null.
			if (name.equals(snapshot.getSourceIdentifier())) {
				snapshotCount++;
			}
		}
		return snapshotCount;
	}
	
	public static String getEntityName(String name) {
		if (name != null) {
			int pos = name.indexOf(SLASH_CHARACTER);
			// Strips everything up to and including the first slash, only when the slash is not at
			// index 0: "pool/fs/a" becomes "fs/a", while "/x" and null are returned as given.
			if (pos > 0) {
				name = name.substring(pos + 1, name.length());
			}
		}
		return name;
	}

	public static double convertBytesToGB(double num) throws ParseException {
		DecimalFormat df = new DecimalFormat("#.#",
				DecimalFormatSymbols.getInstance(EMExecutionContext.getExecutionContext().getLocale()));
		// With the "#.#" pattern the result keeps at most one decimal place: 1610612736 bytes give
		// 1.5.
		double value = num / GB_VALUE;
		return df.parse(df.format(value)).doubleValue();
	}

}
