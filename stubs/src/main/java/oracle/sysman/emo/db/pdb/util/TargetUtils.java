// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.db.pdb.util;

public class TargetUtils {
    public TargetUtils() {}
    public static java.util.List<oracle.sysman.emo.db.pdb.PluggableDB> getPluggableDBs(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
