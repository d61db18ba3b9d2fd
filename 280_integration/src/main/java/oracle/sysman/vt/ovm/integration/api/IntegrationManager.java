package oracle.sysman.vt.ovm.integration.api;

/**
 * Marker interface for all the managers declared in the integration API
 * 
 * <p>To declare a new manager: 
 * <br>- add a public static final String MANAGER_ID identifying the manager</p>
 */
public interface IntegrationManager {
   
}
