// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkai.compositeapp;

public class CompositeApplication {
    public CompositeApplication() {}
    public void createCompositeApplication(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> appMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> relatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> keyMembers, java.lang.Object a6) {}
    public void createCompositeApplication(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> appMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> relatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> keyMembers, java.lang.Object a6, java.lang.String a7) {}
    public void editCompositeApplicationSystem(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> a3, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> a4, java.lang.Object a5, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> removeRelatedMembers, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10) {}
    public void editCompositeApplicationSystem(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.lang.Object a3, java.lang.Object a4, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> newRelatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> a6, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.String availability) {}
}
