/*
 * Lists the NZDT client kinds, each with an integer code. A map filled from values() when the
 * class loads lets valueOf(int) turn a code back into its constant. For example, valueOf(2)
 * returns G_CLIENT_UPRGADE, and an unknown code such as 0 returns null.
 */
package oracle.sysman.nzdt;

import java.util.HashMap;
import java.util.Map;

public enum NZDTClient {
    /*
    *Enumerations for different client call to NZDT.
    */
    G_CLIENT_PATCHING(1),
    G_CLIENT_UPRGADE(2),
    G_CLIENT_PLUGIN_UPGRADE(3);

    private int value;
    private static Map<Integer, NZDTClient> map = new HashMap<>();
    private NZDTClient(int value) {
        this.value = value;
    }
    static {
        for (NZDTClient pageType : NZDTClient.values()) {
            map.put(pageType.value, pageType);
        }
    }
    public static NZDTClient valueOf(int pageType) {
        return map.get(pageType);
    }
    public int getValue() {
        return value;
    }
}
