// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Its levels carry the usual logging values (SEVERE 1000 down to FINEST 300, OFF and ALL the int extremes), which intValue answers.
package oracle.sysman.emSDK.util.logging;

public class Level {
    public static final oracle.sysman.emSDK.util.logging.Level ALL = new oracle.sysman.emSDK.util.logging.Level(java.lang.Integer.MIN_VALUE);
    public static final oracle.sysman.emSDK.util.logging.Level CONFIG = new oracle.sysman.emSDK.util.logging.Level(700);
    public static final oracle.sysman.emSDK.util.logging.Level FINE = new oracle.sysman.emSDK.util.logging.Level(500);
    public static final oracle.sysman.emSDK.util.logging.Level FINER = new oracle.sysman.emSDK.util.logging.Level(400);
    public static final oracle.sysman.emSDK.util.logging.Level FINEST = new oracle.sysman.emSDK.util.logging.Level(300);
    public static final oracle.sysman.emSDK.util.logging.Level INFO = new oracle.sysman.emSDK.util.logging.Level(800);
    public static final oracle.sysman.emSDK.util.logging.Level OFF = new oracle.sysman.emSDK.util.logging.Level(java.lang.Integer.MAX_VALUE);
    public static final oracle.sysman.emSDK.util.logging.Level SEVERE = new oracle.sysman.emSDK.util.logging.Level(1000);
    public static final oracle.sysman.emSDK.util.logging.Level WARNING = new oracle.sysman.emSDK.util.logging.Level(900);
    private final int value;
    private Level(int value) { this.value = value; }
    public int intValue() { return value; }
}
