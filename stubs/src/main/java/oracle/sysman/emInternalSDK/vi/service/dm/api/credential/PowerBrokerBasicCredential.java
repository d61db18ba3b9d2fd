// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.api.credential;

public interface PowerBrokerBasicCredential {
    default java.lang.String getPassword() { return null; }
    default java.lang.String getPowerBrokerPasswordPrompt() { return null; }
    default java.lang.String getPowerBrokerProfile() { return null; }
    default java.lang.String getPrivilegedCommand() { return null; }
    default java.lang.String getRunAs() { return null; }
}
