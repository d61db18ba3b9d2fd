// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb;

public class DriverFactory {
    public DriverFactory() {}
    public java.lang.Object getDriver(java.lang.Object pageInfo) { return null; }
    public java.lang.Object getDriver(javax.servlet.http.HttpServletRequest request, java.lang.String targetType, java.lang.String targetName) { return null; }
    public void registerDriver(java.lang.String a0, java.lang.Class a1) {}
}
