package oracle.sysman.vt.olvintegration.pojo.api;

/**
 * Marker type for every manager that EMOLVIntegrationService can create.
 */
public interface IntegrationManager {

}//eof interface
