// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getMembers answers the members of the composite application of that name kept by the CompositeApplication stand-in; the rest does no real work.
package oracle.sysman.emSDK.compositeapp;

public class CompositeAppUtil {
    public CompositeAppUtil() {}
    public static java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> getMembers(java.lang.String compositeAppName, java.lang.String compositeAppType) { return oracle.sysman.emInternalSDK.sdkai.compositeapp.CompositeApplication.members(compositeAppName); }
    public static java.util.List<oracle.sysman.emSDK.tgt.Target> getServices(java.sql.Connection a0, java.lang.String m_contextName, java.lang.String m_contextType) { return new java.util.ArrayList<>(); }
}
