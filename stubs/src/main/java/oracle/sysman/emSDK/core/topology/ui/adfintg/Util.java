// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.ui.adfintg;

public class Util {
    public Util() {}
    public oracle.sysman.emSDK.core.topology.model.adfintg.GraphObject getGraphObjectSelected() { return new oracle.sysman.emSDK.core.topology.model.adfintg.GraphObject(); }
    public static oracle.sysman.emSDK.core.topology.ui.adfintg.Util getInstance() { return new oracle.sysman.emSDK.core.topology.ui.adfintg.Util(); }
}
