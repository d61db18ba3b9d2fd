/*
 * Shared sync helpers: date strings in one fixed pattern, a polling decision built from the
 * live-sync flag and the sync status, and a reversible naming scheme. EM target names get a
 * leading colon. Manager object names that already begin with a colon or a backslash get a
 * backslash in front. As a result, decodeName only has to strip one character, and isEmTargetName
 * can tell the two kinds apart.
 */
package oracle.sysman.vt.olvintegration.pojo.beans.sync;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncUtil {
	
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSz";
	
	public static String SYNC_STATUS_NONE          = "NONE";
	public static String SYNC_STATUS_SYNCING       = "SYNCING";
	public static String SYNC_STATUS_SYNC_SUCCEEDED = "SYNC_SUCCEEDED";
	public static String SYNC_STATUS_SYNC_FAILED   = "SYNC_FAILED";
	public static String SYNC_STATUS_OUT_OF_SYNC   = "OUT_OF_SYNC";
	
	public static final String EM_NAME_PREFIX = ":"; 
	public static final String ESCAPE_CHAR = "\\"; 
	
	public static String dateToString(Date date) {
		// A new formatter is built on each call because SimpleDateFormat instances are not safe to
		// share between threads.
		SimpleDateFormat dfm = new SimpleDateFormat(DATE_TIME_PATTERN);
		return dfm.format(date);
	}
	
	public static Date stringToDate(String dateStr) throws ParseException {
		SimpleDateFormat dfm = new SimpleDateFormat(DATE_TIME_PATTERN);
		return dfm.parse(dateStr);
	}
	
	public static boolean isPollingEnabled(boolean liveSyncEnabled, String syncStatus) {
		// A null status does not equal SYNCING, so (true, null) polls, while (true, "SYNCING") and
		// any call with false do not.
		if(liveSyncEnabled && !SYNC_STATUS_SYNCING.equals(syncStatus)) {
			return true;
		}
		
		return false;
	}

	public static String encodeEmTargetName(String emTargetName) {
		if(isEmptyString(emTargetName)) {
			return null;
		}
		String encodedString = EM_NAME_PREFIX + emTargetName;
		return encodedString;
	}
	
	public static String encodeOvmObjectName(String olvObjectName) {
		if(isEmptyString(olvObjectName)) {
			return null;
		}
		String encodedString = olvObjectName;
		// Example: ":a" becomes "\:a", which isEmTargetName rejects and decodeName turns back into
		// ":a"; a plain "abc" is returned unchanged.
		if(olvObjectName.startsWith(EM_NAME_PREFIX) ) {
			encodedString = ESCAPE_CHAR + olvObjectName;
		}
		else if(olvObjectName.startsWith(ESCAPE_CHAR)) {
			encodedString = ESCAPE_CHAR + olvObjectName;
		}
		
		return encodedString;
	}
	
	public static String decodeName(String encodedName) {
		if(isEmptyString(encodedName)) {
			return null;
		}
		if(encodedName.startsWith(EM_NAME_PREFIX)) {
			return encodedName.substring(1);
		}
		else if(encodedName.startsWith(ESCAPE_CHAR)) {
			return encodedName.substring(1);
		}
		
		return encodedName;
	}
	
	public static boolean isEmTargetName(String encodedName) {
		if(isEmptyString(encodedName)) {
			return false;
		}
		if(encodedName.startsWith(EM_NAME_PREFIX)) {
			return true;
		}
		
		return false;
	}
	
	public static boolean isEmptyString(String str) {
		// Whitespace-only strings do not count as empty here.
		if (null == str || str.isEmpty()) {
			return true;
		}
		return false;
	}
}
