// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.logging;

public class Level {
    public static final oracle.sysman.emSDK.util.logging.Level ALL = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level CONFIG = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level FINE = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level FINER = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level FINEST = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level INFO = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level OFF = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level SEVERE = new oracle.sysman.emSDK.util.logging.Level();
    public static final oracle.sysman.emSDK.util.logging.Level WARNING = new oracle.sysman.emSDK.util.logging.Level();
    public Level() {}
    public int intValue() { return 0; }
}
