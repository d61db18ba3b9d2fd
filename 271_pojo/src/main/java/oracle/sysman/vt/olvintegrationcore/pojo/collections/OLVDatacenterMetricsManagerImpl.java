package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegrationcore.pojo.OLVManagerConnection;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterLoad;

import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.DataCenter;
import org.ovirt.engine.sdk4.types.Vm;

/**
 * Implementation class for OLVDatacenterMetricsManager: a data center's figures are those of the
 * hosts and guest VMs of its clusters added up, as OLVClusterMetricsManagerImpl adds them up.
 */
public class OLVDatacenterMetricsManagerImpl implements OLVDatacenterMetricsManager
{
    /**
     * Returns a 1x1 array holding "1" when the manager gives the data center; a failed lookup is
     * thrown.
     */
    @Override
    public String[][] getResponse(String datacenterId) throws EMOLVCommunicationServiceException
    {
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            MetricManagersUtil.getDatacenter(datacenterId, sysService);
            return new String[][] { { "1" } };
        }
        catch (Exception e)
        {
            throw OLVClusterMetricsManagerImpl.failure(e);
        }
        finally
        {
            OLVManagerConnection.getInstance().disconnect();
        }
    }

    @Override
    public DatacenterBasicConfiguration getBasicConfig(String datacenterId) throws EMOLVCommunicationServiceException
    {
        DatacenterBasicConfiguration config = new DatacenterBasicConfiguration();
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            DataCenter dc = MetricManagersUtil.getDatacenter(datacenterId, sysService);
            config.setDatacenterUuid(dc.id());
            config.setOlvmUuid(EMOLVIntegrationContext.getContext().getOlvManagerUuid());
            config.setName(dc.name());
            double[] totals = OLVClusterMetricsManagerImpl.hostTotals(MetricManagersUtil.getHostListforDatacenter(dc.id(), sysService), sysService);
            config.setTotalMemoryGB(totals[OLVClusterMetricsManagerImpl.MEMORY]);
            config.setTotalPhysicalCpus((int) totals[OLVClusterMetricsManagerImpl.SOCKETS]);
            config.setTotalCPUCores((int) totals[OLVClusterMetricsManagerImpl.CORES]);
            config.setTotalCPUThreads((int) totals[OLVClusterMetricsManagerImpl.THREADS]);
            config.setTotalCPUSpeed(totals[OLVClusterMetricsManagerImpl.SPEED]);
            config.setTotalNics((int) totals[OLVClusterMetricsManagerImpl.NICS]);
            config.setTotalVCpus(OLVClusterMetricsManagerImpl.vCpus(getVms(dc, sysService)));
            config.setTotalDiskSpaceGB(OLVClusterMetricsManagerImpl.diskSpaceGB(dc, sysService));
        }
        catch (Exception e)
        {
            throw OLVClusterMetricsManagerImpl.failure(e);
        }
        finally
        {
            OLVManagerConnection.getInstance().disconnect();
        }
        return config;
    }

    @Override
    public DatacenterLoad getDatacenterLoad(String datacenterId) throws EMOLVCommunicationServiceException
    {
        DatacenterLoad load = new DatacenterLoad();
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            DataCenter dc = MetricManagersUtil.getDatacenter(datacenterId, sysService);
            double[] figures = OLVClusterMetricsManagerImpl.hostLoad(MetricManagersUtil.getHostListforDatacenter(dc.id(), sysService), sysService);
            load.setCpuUtil(figures[OLVClusterMetricsManagerImpl.CPU_UTIL]);
            load.setMemAvailableGB(figures[OLVClusterMetricsManagerImpl.MEM_FREE_GB]);
            load.setMemutil(figures[OLVClusterMetricsManagerImpl.MEM_UTIL]);
            load.setSwapFreeGB(figures[OLVClusterMetricsManagerImpl.SWAP_FREE_GB]);
            load.setSwapUsedGB(figures[OLVClusterMetricsManagerImpl.SWAP_USED_GB]);
            load.setGuestVMCount(getVms(dc, sysService).size());
        }
        catch (Exception e)
        {
            throw OLVClusterMetricsManagerImpl.failure(e);
        }
        finally
        {
            OLVManagerConnection.getInstance().disconnect();
        }
        return load;
    }

    private static List<Vm> getVms(DataCenter dc, SystemService sysService) throws EMOLVCommunicationServiceException
    {
        List<Vm> vms = new ArrayList<Vm>();
        for (Cluster cluster : MetricManagersUtil.getClusterListforDatacenter(dc.id(), sysService))
        {
            vms.addAll(MetricManagersUtil.getVmListforCluster(cluster.id(), sysService));
        }
        return vms;
    }
}
