// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and keeps the URL generator set for each target type (one manager for the whole program) and does no other work.
package oracle.sysman.emSDK.intg;

public class IntegrationManager {
    private static final oracle.sysman.emSDK.intg.IntegrationManager INSTANCE = new oracle.sysman.emSDK.intg.IntegrationManager();
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.intg.URLGenerator> targetURLGenerators = new java.util.HashMap<>();
    public IntegrationManager() {}
    public void addFolderDefinition(oracle.sysman.emSDK.nav.Link fDef, java.lang.String[] a1) {}
    public static oracle.sysman.emSDK.intg.IntegrationManager getInstance() { return INSTANCE; }
    public static oracle.sysman.emSDK.intg.IntegrationManager getInstance(javax.servlet.ServletContext a0) { return INSTANCE; }
    public static java.lang.String getPageURL(javax.servlet.ServletContext context, javax.servlet.ServletRequest request, java.lang.String a2, java.util.Map metricDetailsUrlMap) { return null; }
    public oracle.sysman.emSDK.intg.URLGenerator getPageURLGenerator(javax.servlet.ServletContext a0, javax.servlet.http.HttpServletRequest request, java.lang.String pageName, java.util.Map<java.lang.String, java.lang.String> parameter) { return new oracle.sysman.emSDK.intg.URLGenerator(); }
    public static oracle.sysman.emSDK.nav.Link[] getRelatedLinks(javax.servlet.ServletContext a0, javax.servlet.http.HttpServletRequest request, java.lang.String a2, java.util.Map a3, boolean a4, java.lang.Object a5) { return new oracle.sysman.emSDK.nav.Link[0]; }
    public static java.lang.String getTargetHomepageURL(java.lang.String targetType, java.util.Map targetInfoMap) { return null; }
    public static java.lang.String getTargetHomepageURL(javax.servlet.ServletContext a0, javax.servlet.http.HttpServletRequest request, java.lang.String a2, java.util.Map<java.lang.String, java.lang.String> parameter) { return null; }
    public oracle.sysman.emSDK.intg.URLGenerator getTargetURLGenerator(java.lang.String targetType) { oracle.sysman.emSDK.intg.URLGenerator g = targetURLGenerators.get(targetType); return g != null ? g : new oracle.sysman.emSDK.intg.URLGenerator(); }
    public void setTargetURLGenerator(java.lang.String key, oracle.sysman.emSDK.intg.URLGenerator value) { targetURLGenerators.put(key, value); }
    public void setTargetURLGenerator(java.lang.String key, java.lang.Object a1, java.lang.Object a2, oracle.sysman.emSDK.intg.URLGenerator hostFacesUG) { targetURLGenerators.put(key, hostFacesUG); }
}
