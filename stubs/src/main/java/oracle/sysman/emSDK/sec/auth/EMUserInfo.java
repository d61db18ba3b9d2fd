// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the user set on it.
package oracle.sysman.emSDK.sec.auth;

public class EMUserInfo {
    private java.lang.String m_emUser;
    public EMUserInfo() {}
    public java.lang.String getEMUser() { return m_emUser; }
    public void setContextType(java.lang.Object a0) {}
    public void setEMUser(java.lang.String emUser) { m_emUser = emUser; }
}
