package oracle.sysman.vt.ovm.integration.beans.sync;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for sync status checks, timestamp text and the name encoding that marks EM target
 * names apart from Ovm object names.
 */
public class SyncUtil {

    /**
     * The trailing z writes a time zone name, so parsing depends on the zone text being one
     * SimpleDateFormat recognises.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSz";

    /**
     * These status fields are not final, so any class can reassign them.
     */
    public static String SYNC_STATUS_NONE = "NONE";
    public static String SYNC_STATUS_SYNCING = "SYNCING";
    public static String SYNC_STATUS_SYNC_SUCCEEDED = "SYNC_SUCCEEDED";
    public static String SYNC_STATUS_SYNC_FAILED = "SYNC_FAILED";
    public static String SYNC_STATUS_OUT_OF_SYNC = "OUT_OF_SYNC";

    /**
     * Prefix marking a name as an EM target name.
     */
    public static final String EM_NAME_PREFIX = ":";

    public static final String ESCAPE_CHAR = "\\";

    public static String dateToString(Date date) {
        // A new formatter per call because SimpleDateFormat is not thread safe; sharing one
        // instance would need synchronisation. A null date throws here.
        SimpleDateFormat dfm = new SimpleDateFormat(DATE_TIME_PATTERN);

        return dfm.format(date);
    }

    public static Date stringToDate(String dateStr) throws ParseException {
        SimpleDateFormat dfm = new SimpleDateFormat(DATE_TIME_PATTERN);

        return dfm.parse(dateStr);
    }
    
    public static boolean isPollingEnabled(boolean liveSyncEnabled, String syncStatus) {

        // Polling runs only with live sync on and no sync in progress; a null status counts as not
        // syncing.
        if (liveSyncEnabled && !SYNC_STATUS_SYNCING.equals(syncStatus)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Encode the string to remember we we get it, that it is an EM target name.
     * @param emTargetName EM target name to be encoded
     * @return encoded EM name
     */
    public static String encodeEmTargetName(String emTargetName) {
        // Null or empty input gives null, not the bare prefix.
        if (isEmptyString(emTargetName)) {
            return null;
        }
        
        String encodedString = EM_NAME_PREFIX + emTargetName;

        return encodedString;
    }

    /**
     * Encode the string to remember we we get it, that it is an Ovm object name in case it starts with the special char
     * @param ovmObjectName Ovm object name to be encoded
     * @return encoded Ovm object name
     */
    public static String encodeOvmObjectName(String ovmObjectName) {
        if (isEmptyString(ovmObjectName)) {
            return null;
        }

        // Only names starting with the prefix or the escape char are changed, so decodeName cannot
        // mistake an Ovm name for an EM name. E.g. ":a" becomes "\:a" and "\b" becomes "\\b";
        // "abc" stays "abc".
        String encodedString = ovmObjectName;
        if (ovmObjectName.startsWith(EM_NAME_PREFIX)) {
            encodedString = ESCAPE_CHAR + ovmObjectName;
        } else if (ovmObjectName.startsWith(ESCAPE_CHAR)) {
            encodedString = ESCAPE_CHAR + ovmObjectName;
        }

        return encodedString;
    }

    /**
     * Decode the name. If it is an EM target name prefixed with the EM_NAME_PREFIX, remove then the prefix. If it is an Ovm object name prefixed with the ESCAPE_CHAR
     * remove the escape character
     * @param encodedName name to be decoded
     * @return decoded name
     */
    public static String decodeName(String encodedName) {
        // Only one leading char is removed, so "\\b" decodes to "\b" and ":a" to "a". Names that
        // were never encoded but start with either char lose that char too.
        if (isEmptyString(encodedName)) {
            return null;
        }

        if (encodedName.startsWith(EM_NAME_PREFIX)) {
            return encodedName.substring(1);
        } else if (encodedName.startsWith(ESCAPE_CHAR)) {
            return encodedName.substring(1);
        } else {
            return encodedName;
        }
    }

    /**
     * Check whether the name is an EM target name, i.e. prefixed with the EM_NAME_PREFIX.
     * @param encodedName name to be checked
     * @return true if the input name is an EM Target name , otherwise false
     */
    public static boolean isEmTargetName(String encodedName) {
        if (isEmptyString(encodedName)) {
            return false;
        }

        // An escaped Ovm name such as "\:a" starts with the escape char, so it is not taken for an
        // EM name.
        if (encodedName.startsWith(EM_NAME_PREFIX)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmptyString(String str) {
        if ((str == null) || (str.isEmpty())) {
            return true;
        }
        return false;
    }
}
