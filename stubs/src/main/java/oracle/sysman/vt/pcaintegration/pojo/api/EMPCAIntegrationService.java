// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class EMPCAIntegrationService {
    public EMPCAIntegrationService() {}
    public static oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService getInstance() { return new oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService(); }
    public oracle.sysman.vt.pcaintegration.pojo.api.IntegrationManager getManagerById(java.lang.String managerId) { return null; }
}
