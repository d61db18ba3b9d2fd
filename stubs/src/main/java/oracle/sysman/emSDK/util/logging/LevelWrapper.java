// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.logging;

public class LevelWrapper {
    public static final java.lang.Object DEBUG = null;
    public static final java.lang.Object ERROR = null;
    public static final java.lang.Object INFO = null;
    public LevelWrapper() {}
}
