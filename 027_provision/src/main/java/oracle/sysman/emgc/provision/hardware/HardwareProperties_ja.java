/*
 * Supplies Japanese display text for the hardware package's lifecycle state, member state, purpose
 * and CPU keys, found by the standard ResourceBundle lookup for Japanese locales. It uses the same
 * keys as the default bundle, and the four CPU architecture entries map to their own names
 * unchanged.
 */
package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Japanese bundle of resources for the hardware package.
 *
 */
public class HardwareProperties_ja extends ListResourceBundle
{
    /**
     * Contents of the Japanese resource bundle.
     */
    private final static String[][] CONTENTS    = new String[][] {
        {"STATE_Initial",   "\u521d\u671f"},
        {"STATE_InProgress","\u9032\u884c\u4e2d"},
        {"STATE_Provisioned","\u30d7\u30ed\u30d3\u30b8\u30e7\u30cb\u30f3\u30b0\u6e08"},
        {"STATE_Error",     "\u30a8\u30e9\u30fc"},
        {"STATE_PendingProvision",  "\u30d7\u30ed\u30d3\u30b8\u30e7\u30cb\u30f3\u30b0\u4fdd\u7559\u4e2d"},
        {"STATE_PendingRemoval",    "\u524a\u9664\u4fdd\u7559\u4e2d"},
        {"STATE_Confirmed",    "\u78ba\u8a8d\u6e08"},
        {"STATE_Error",    "\u30a8\u30e9\u30fc"},
        {"MEMBER_STATE_PendingProvision",  "\u30d7\u30ed\u30d3\u30b8\u30e7\u30cb\u30f3\u30b0\u4fdd\u7559\u4e2d"},
        {"MEMBER_STATE_PendingRemoval",    "\u524a\u9664\u4fdd\u7559\u4e2d"},
        {"MEMBER_STATE_Confirmed",    "\u78ba\u8a8d\u6e08"},
        {"MEMBER_STATE_Error",    "\u30a8\u30e9\u30fc"},
        {"PURPOSE_Test",     "\u30c6\u30b9\u30c8"},
        {"PURPOSE_Production","\u88fd\u54c1"},
        {"x86", "x86"},
        {"x86-64", "x86-64"},
        {"IA64", "IA64"},
        {"PPC64", "PPC64"},
    };

    /**
     * Obtain the array of key-value pairs for this instance.
     * @return  The key-value pairs.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so anything that changes it
        // changes the bundle's source data.
        return (CONTENTS);
    }
}
