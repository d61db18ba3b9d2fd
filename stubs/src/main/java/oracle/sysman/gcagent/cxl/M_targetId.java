// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class M_targetId {
    public M_targetId() {}
    public static java.lang.String getName() { return null; }
    public static java.lang.String getTypeName() { return null; }
}
