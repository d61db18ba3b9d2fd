// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class ReposDBTarget {
    public ReposDBTarget() {}
    public java.lang.Object getConnection() { return null; }
    public static oracle.sysman.emo.util.ReposDBTarget getInstance() { return new oracle.sysman.emo.util.ReposDBTarget(); }
}
