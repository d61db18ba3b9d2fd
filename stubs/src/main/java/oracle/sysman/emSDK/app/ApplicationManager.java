// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app;

public class ApplicationManager {
    public ApplicationManager() {}
    public static oracle.sysman.emSDK.app.ApplicationManager getInstance() { return new oracle.sysman.emSDK.app.ApplicationManager(); }
    public oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager getTargetHomepageViewActivityManager() { return new oracle.sysman.emSDK.app.viewpublishing.TargetHomepageViewActivityManager(); }
    public void registerEMObjectNamesForView(java.lang.String a0, java.lang.String[] a1) {}
    public void registerTemplateEMObjectName(java.lang.String a0) {}
}
