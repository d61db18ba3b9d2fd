// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; AVAIL_MSG_IDS names the availability texts of the SDKUIMsg bundle in the order 020's AppsPieRegionModel counts them (down, unknown, blackout, up).
package oracle.sysman.emInternalSDK.sdkas.general.pojo.app;

public class ConsoleHomeConstants {
    public static final java.lang.String[] AVAIL_MSG_IDS = { "AVAIL_DOWN", "AVAIL_UNKNOWN", "AVAIL_BLACKOUT", "AVAIL_UP" };
    public ConsoleHomeConstants() {}
}
