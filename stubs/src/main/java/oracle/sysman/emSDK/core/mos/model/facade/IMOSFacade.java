// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.mos.model.facade;

public class IMOSFacade {
    public IMOSFacade() {}
    public java.lang.Object[] getMOSPreferredCredentials(java.sql.Connection conn) { return new java.lang.Object[0]; }
    public boolean isBasicImpl() { return false; }
    public void saveMOSPreferredCredentials(java.sql.Connection conn, java.lang.String currentMosUsername, char[] currentMosPassword) {}
}
