/*
 * Declares the eight region initializers shared by the server implementation and the client proxy,
 * each taking a target type and name. The guest, server and cluster groups are independent of each
 * other, and none of them returns a value.
 */
package oracle.sysman.vt.olvmodelnmonitor.model.applicationModule.common;

import oracle.jbo.ApplicationModule;

public interface VtOlvModelnMonitorAM extends ApplicationModule
{
    void initializeOlvGuestNetworkRegion(String targetType,String targetName);
    void initializeOlvGuestGenRegion(String targetType,String targetName);
    void initializeOlvGuestConfigRegion(String targetType,String targetName);

    void initializeOlvServerGenRegion(String targetType,String targetName);
    void initializeOlvServerHwRegion(String targetType,String targetName);
    void initializeOlvServerSwRegion(String targetType,String targetName);
    void initializeOlvServerVnicRegion(String targetType,String targetName);
    
    void initializeOlvClusterGenRegion(String targetType,String targetName);
}
