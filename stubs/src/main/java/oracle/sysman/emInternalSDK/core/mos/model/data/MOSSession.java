// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it, the login it is made with and its properties by name and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.mos.model.data;

public class MOSSession extends oracle.mos.fwk.model.User {
    private oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser mOSUser = new oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser();
    public MOSSession() {}
    private java.lang.Object cookieStoreId;
    private java.lang.String mosLoginId;
    private char[] mosPassword = new char[0];
    private final java.util.Map<java.lang.String, java.lang.Object> properties = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public MOSSession(java.lang.Object cookieStoreId, java.lang.String mosLoginId, char[] mosPassword, boolean cachedinHttpSession) { this.cookieStoreId = cookieStoreId; this.mosLoginId = mosLoginId; this.mosPassword = mosPassword; }
    public java.lang.Object getCookieStoreId() { return cookieStoreId; }
    public java.lang.String getMOSLoginId() { return mosLoginId; }
    public char[] getMOSPassword() { return mosPassword; }
    public oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser getMOSUser() { return mOSUser; }
    public java.lang.Object getProperty(java.lang.String name) { return properties.get(name); }
    public void setAuthSession(oracle.sysman.emSDK.core.mos.model.oauth.MOSARUOAuthSession sess) {}
    public void setLoginXML(java.lang.String a0) {}
    public void setMOSUser(oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser mosUser) { this.mOSUser = mosUser; }
    public void setProperty(java.lang.String name, java.lang.Object curList) { properties.put(name, curList); }
}
