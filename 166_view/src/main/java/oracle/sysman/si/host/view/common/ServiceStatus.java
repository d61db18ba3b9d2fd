/*
 * Service state constants, with ALL, OTHERS and NO_STATE alongside the concrete states.
 */
package oracle.sysman.si.host.view.common;

public enum ServiceStatus {
    ONLINE,
    OFFLINE,
    RUNNING,
    STOPPED,
    ALL,
    OTHERS,
    
    NO_STATE
}
