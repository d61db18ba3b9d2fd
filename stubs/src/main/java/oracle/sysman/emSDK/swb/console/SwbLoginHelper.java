// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers one shared instance, which keeps the host credential reference set for a target type and name in the request's HTTP session and answers it in that session, and it does no other work.
package oracle.sysman.emSDK.swb.console;

public class SwbLoginHelper {
    private static final oracle.sysman.emSDK.swb.console.SwbLoginHelper INSTANCE = new oracle.sysman.emSDK.swb.console.SwbLoginHelper();
    private final java.util.Map<java.util.List<java.lang.String>, java.lang.Object> hostCredentialReferences = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public SwbLoginHelper() {}
    public java.lang.Object getHostCredentialReference(javax.servlet.http.HttpServletRequest servletRequest, java.lang.String targetType, java.lang.String targetName) { return hostCredentialReferences.get(java.util.Arrays.asList(servletRequest.getSession().getId(), targetType, targetName)); }
    public static oracle.sysman.emSDK.swb.console.SwbLoginHelper getInstance() { return INSTANCE; }
    public void setHostCredentialReference(javax.servlet.http.HttpServletRequest request, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String targetType, java.lang.String targetName) { hostCredentialReferences.put(java.util.Arrays.asList(request.getSession().getId(), targetType, targetName), hostCredRef); }
}
