/*
 * Contract for the six region-initialization methods, implemented by both the server module and
 * its remote client proxy so callers can use either through one type.
 */
package oracle.sysman.vt.modelnmonitor.model.applicationModule.common;

import oracle.jbo.ApplicationModule;

public interface VtAppModuleAM extends ApplicationModule {
    /**
     * Initialize the server general region for the given target
     * @param targetType
     * @param targetName
     */
    void initializeServerGeneralRegion(String targetType, String targetName);
    /**
     * Every method takes the same target type and target name pair.
     */
    void initializeServerPoolGenRegion(String targetType, String targetName);
    void initializeServerConfigRegion(String targetType, String targetName);
    void initializeGuestNetworkRegion(String targetType, String targetName);
    void initializeGuestGenRegion(String targetType, String targetName);
    void initializeGuestConfigRegion(String targetType, String targetName);
}
