package oracle.sysman.vt.pcaintegration.pojo.api;

/**
 * Marker type for every manager that EMPCAIntegrationService can create.
 */
public interface IntegrationManager {

}//eof interface
