// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.intg;

public class URLGenerator {
    public URLGenerator() {}
    public static oracle.sysman.emSDK.intg.URLGenerator create(java.lang.String path) { return new oracle.sysman.emSDK.intg.URLGenerator(); }
    public static oracle.sysman.emSDK.intg.URLGenerator create(java.lang.String a0, java.io.Serializable a1) { return new oracle.sysman.emSDK.intg.URLGenerator(); }
    public java.lang.String getURL(javax.servlet.ServletContext context, javax.servlet.http.HttpServletRequest a1, java.util.Map properties) { return null; }
    public void setEncodeType(java.lang.String a0) {}
    public void setPageName(java.lang.String pageName) {}
    public void setProperties(java.lang.String[] properties) {}
    public void setServletName(java.lang.String a0) {}
}
