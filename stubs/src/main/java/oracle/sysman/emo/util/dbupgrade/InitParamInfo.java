// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbupgrade;

public class InitParamInfo {
    public InitParamInfo() {}
    public java.lang.String getAction() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
}
