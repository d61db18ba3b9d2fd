// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it gives back the modifiable properties GefDbUtils hands it.
package oracle.sysman.emInternalSDK.db.gef.pojo.util;

public class AnalyticInfo {
    java.util.ArrayList<oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties> modifiableProps = new java.util.ArrayList<>();
    public AnalyticInfo() {}
    public java.util.ArrayList<oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties> getModifiableProps() { return modifiableProps; }
}
