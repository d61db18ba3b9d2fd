// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebelinternalsdk.pojo;

public class SiebelActivity {
    public SiebelActivity() {}
    public static java.lang.Object getActivityID() { return null; }
    public static void resetActivityID() {}
    public static void unsetActivityID() {}
}
