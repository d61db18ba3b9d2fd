// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.ob;

public class TargetObject {
    public TargetObject() {}
    public static java.lang.String getTargetInstanceProperty(java.sql.Connection repConn, java.lang.String targetname, java.lang.String targettype, java.lang.String a3, oracle.sysman.emo.util.EMLogger a4) { return null; }
}
