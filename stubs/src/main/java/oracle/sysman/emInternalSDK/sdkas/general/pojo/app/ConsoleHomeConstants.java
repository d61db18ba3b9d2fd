// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.app;

public class ConsoleHomeConstants {
    public static final java.lang.String[] AVAIL_MSG_IDS = new java.lang.String[0];
    public ConsoleHomeConstants() {}
}
