// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.util;

public class AnalyticInfo {
    public AnalyticInfo() {}
    public java.util.ArrayList<oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties> getModifiableProps() { return new java.util.ArrayList<>(); }
}
