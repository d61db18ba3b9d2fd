// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.mos.model.data;

public class MOSSession extends oracle.mos.fwk.model.User {
    private java.lang.Object cookieStoreId;
    private java.lang.String mOSLoginId;
    private oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser mOSUser = new oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser();
    public MOSSession() {}
    public MOSSession(java.lang.Object cookieStoreId, java.lang.String mosLoginId, char[] mosPassword, boolean cachedinHttpSession) { this.cookieStoreId = cookieStoreId; this.mOSLoginId = mosLoginId; }
    public java.lang.Object getCookieStoreId() { return cookieStoreId; }
    public java.lang.String getMOSLoginId() { return mOSLoginId; }
    public char[] getMOSPassword() { return new char[0]; }
    public oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser getMOSUser() { return mOSUser; }
    public java.lang.Object getProperty(java.lang.String a0) { return null; }
    public void setAuthSession(oracle.sysman.emSDK.core.mos.model.oauth.MOSARUOAuthSession sess) {}
    public void setLoginXML(java.lang.String a0) {}
    public void setMOSUser(oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser mosUser) { this.mOSUser = mosUser; }
    public void setProperty(java.lang.String a0, java.lang.Object curList) {}
}
