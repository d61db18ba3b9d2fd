// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api;

public interface SystemPropertyManager {
    default oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty createSystemProperty(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String json) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty(); }
    default oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty createSystemProperty(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String name, java.lang.String description) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty(); }
    default void deleteSystemProperty(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String name) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {}
    default java.util.List<oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty> listSystemProperties(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String container) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return new java.util.ArrayList<>(); }
    default void tagPhysicalServer(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String physicalServerName, java.util.List<java.lang.String> properties) {}
    default void tagPhysicalServers(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.util.List<java.lang.String> physicalServerNames, java.util.List<java.lang.String> properties) {}
    default void updateSystemProperty(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String systemPropertyInJSON) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {}
    default void updateSystemProperty(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext virtualizationContext, java.lang.String name, java.lang.String description) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {}
}
