package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/**
 * Factory class - provides the proper populator for the target type.
 */
public abstract class TargetPopulatorFactory
{
    /**
     * Returns the populator matching the type of the given target instance.
     * @param targetInstance
     * @return the populator for the target type
     * @throws IllegalArgumentException if the target type is not supported
     */
    public static TargetPopulator getPopulator(TargetInstance targetInstance)
    {
        if ("oracle_si_virtual_server".equals(targetInstance.getType()))             return VirtualServerTargetPopulator.instance();
        if ("oracle_si_server".equals(targetInstance.getType()))                     return PhysicalServerTargetPopulator.instance();
        if ("oracle_si_virtual_platform".equals(targetInstance.getType()))           return VirtualPlatformTargetPopulator.instance();
        if ("oracle_nimbula_cluster".equals(targetInstance.getType()))               return ClusterTargetPopulator.instance();        
        if ("oracle_nimbula_site".equals(targetInstance.getType()))                  return SiteTargetPopulator.instance();
        if ("oracle_nimbula_orchestration".equals(targetInstance.getType()))         return OrchestrationTargetPopulator.instance();
        if ("oracle_si_storage_pool".equals(targetInstance.getType()))               return StoragePoolTargetPopulator.instance();
        if ("oracle_nimbula_volume".equals(targetInstance.getType()))                return VolumeTargetPopulator.instance();
        // Unknown or null types end up here.
        throw new IllegalArgumentException("Invalid target type: " + targetInstance.getType());
    }
}
