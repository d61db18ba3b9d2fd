// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

public interface OLVMetricsManager {
    default java.lang.String[][] getManagerConfig() throws oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException { return new java.lang.String[0][]; }
    default java.lang.String[][] getManagerVersion() throws oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException { return new java.lang.String[0][]; }
    default java.lang.String[][] getResponse() throws oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException { return new java.lang.String[0][]; }
}
