/*
 * Static version constants for runbooks: the current internal and OMS versions, the top-level
 * minimum versions, and a table from each internal version number to its OMS release string,
 * filled once in a static initializer and read through the getters.
 */
package oracle.sysman.platform.runbooks.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class RunbookVersionUtil {

    /**
     * LinkedHashMap keeps insertion order, so iterating yields versions 1, 2, 3 in sequence.
     */
    private static Map<Integer, String> versionHistoryMap = new LinkedHashMap<>();
    public static final int FIRST_INTERNAL_VERSION = 1;
    public static final String FIRST_OMS_VERSION = "13.5.0.11";

    /*
     * Format:
     * Internal version number -> OMS Version
     * 
     * Note: When the value of @internalVersion, @omsVersion,
     * @topLevelMinInternalVersion or @topLevelMinOmsVersion is changed, this Map
     * also needs updating.
     */
    static {
        versionHistoryMap.put(1, "13.5.0.11");
        versionHistoryMap.put(2, "13.5.0.13");
        versionHistoryMap.put(3, "13.5.0.14");
    }

    private static final int internalVersion = 3;
    private static final int topLevelMinInternalVersion = FIRST_INTERNAL_VERSION;

    private static final String topLevelMinOmsVersion = FIRST_OMS_VERSION;
    private static final String omsVersion = "13.5.0.14";

    public static int getInternalVersion() {
        return internalVersion;
    }

    public static int getTopLevelMinInternalVersion() {
        return topLevelMinInternalVersion;
    }

    public static String getTopLevelMinOmsVersion() {
        return topLevelMinOmsVersion;
    }

    public static String getOmsVersion(int internalVersion) {
        // The int is boxed for the lookup; an unlisted number such as 0 or 4 gives null rather
        // than an exception.
        return versionHistoryMap.get(internalVersion);
    }

    public static String getOmsVersion() {
        return omsVersion;
    }
}
