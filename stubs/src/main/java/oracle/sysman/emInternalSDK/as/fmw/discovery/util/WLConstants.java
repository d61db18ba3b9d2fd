// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.util;

public class WLConstants {
    public static final java.lang.String DHP_ON_HOST = "DHP_ON_HOST";
    public WLConstants() {}
}
