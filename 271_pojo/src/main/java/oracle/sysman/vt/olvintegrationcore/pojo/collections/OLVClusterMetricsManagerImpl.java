package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegrationcore.pojo.OLVManagerConnection;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterLoad;

import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.DataCenter;
import org.ovirt.engine.sdk4.types.Host;
import org.ovirt.engine.sdk4.types.Statistic;
import org.ovirt.engine.sdk4.types.StorageDomain;
import org.ovirt.engine.sdk4.types.Vm;

/**
 * Implementation class for OLVClusterMetricsManager: a cluster's figures are those of its hosts
 * and guest VMs added up, each host's read as OLVServerMetricsManagerImpl reads them.
 */
public class OLVClusterMetricsManagerImpl implements OLVClusterMetricsManager
{
    private static final Logger _logger = LoggerFactory.getLogger(OLVClusterMetricsManagerImpl.class);

    /**
     * Returns a 1x1 array holding "1" when the manager gives the cluster; a failed lookup is
     * thrown.
     */
    @Override
    public String[][] getResponse(String clusterId) throws EMOLVCommunicationServiceException
    {
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            MetricManagersUtil.getCluster(clusterId, sysService);
            return new String[][] { { "1" } };
        }
        catch (Exception e)
        {
            throw failure(e);
        }
        finally
        {
            OLVManagerConnection.getInstance().disconnect();
        }
    }

    @Override
    public ClusterBasicConfiguration getBasicConfig(String clusterId) throws EMOLVCommunicationServiceException
    {
        ClusterBasicConfiguration config = new ClusterBasicConfiguration();
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            Cluster cluster = MetricManagersUtil.getCluster(clusterId, sysService);
            config.setClusterUuid(cluster.id());
            config.setOlvmUuid(EMOLVIntegrationContext.getContext().getOlvManagerUuid());
            config.setName(cluster.name());
            if (cluster.ballooningEnabledPresent())
            {
                config.setIsBalloningEnabled(String.valueOf(cluster.ballooningEnabled()));
            }
            if (cluster.memoryPolicyPresent() && cluster.memoryPolicy().transparentHugePagesPresent()
                    && cluster.memoryPolicy().transparentHugePages().enabledPresent())
            {
                config.setIsHugepagesEnabled(String.valueOf(cluster.memoryPolicy().transparentHugePages().enabled()));
            }
            double[] totals = hostTotals(MetricManagersUtil.getHostListforCluster(cluster.id(), sysService), sysService);
            config.setTotalMemoryGB(totals[MEMORY]);
            config.setTotalPhysicalCpus((int) totals[SOCKETS]);
            config.setTotalCPUCores((int) totals[CORES]);
            config.setTotalCPUThreads((int) totals[THREADS]);
            config.setTotalCPUSpeed(totals[SPEED]);
            config.setTotalNics((int) totals[NICS]);
            config.setTotalVCpus(vCpus(MetricManagersUtil.getVmListforCluster(cluster.id(), sysService)));
            if (cluster.dataCenterPresent())
            {
                config.setDatacenterUuid(cluster.dataCenter().id());
                config.setTotalDiskSpaceGB(diskSpaceGB(MetricManagersUtil.getDatacenter(cluster.dataCenter().id(), sysService), sysService));
            }
        }
        catch (Exception e)
        {
            throw failure(e);
        }
        finally
        {
            OLVManagerConnection.getInstance().disconnect();
        }
        return config;
    }

    @Override
    public ClusterLoad getClusterLoad(String clusterId) throws EMOLVCommunicationServiceException
    {
        ClusterLoad load = new ClusterLoad();
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            Cluster cluster = MetricManagersUtil.getCluster(clusterId, sysService);
            double[] figures = hostLoad(MetricManagersUtil.getHostListforCluster(cluster.id(), sysService), sysService);
            load.setCpuUtil(figures[CPU_UTIL]);
            load.setMemAvailableGB(figures[MEM_FREE_GB]);
            load.setMemutil(figures[MEM_UTIL]);
            load.setSwapFreeGB(figures[SWAP_FREE_GB]);
            load.setSwapUsedGB(figures[SWAP_USED_GB]);
            load.setGuestVMCount(MetricManagersUtil.getVmListforCluster(cluster.id(), sysService).size());
        }
        catch (Exception e)
        {
            throw failure(e);
        }
        finally
        {
            OLVManagerConnection.getInstance().disconnect();
        }
        return load;
    }

    static final int MEMORY = 0, SOCKETS = 1, CORES = 2, THREADS = 3, SPEED = 4, NICS = 5;

    /**
     * Memory in GB, sockets, cores (sockets x cores per socket), threads (cores x threads per
     * core), CPU speed (speed per socket x sockets) and NICs of the hosts added up.
     */
    static double[] hostTotals(List<Host> hosts, SystemService sysService)
    {
        double[] totals = new double[6];
        for (Host host : hosts)
        {
            if (host.memoryPresent())
            {
                totals[MEMORY] += MetricManagersUtil.convertBytesToGB(host.memory().doubleValue());
            }
            if (host.cpuPresent() && host.cpu().topologyPresent())
            {
                int sockets = host.cpu().topology().socketsPresent() ? host.cpu().topology().sockets().intValue() : 0;
                int cores = host.cpu().topology().coresPresent() ? host.cpu().topology().cores().intValue() : 0;
                int threads = host.cpu().topology().threadsPresent() ? host.cpu().topology().threads().intValue() : 0;
                totals[SOCKETS] += sockets;
                totals[CORES] += sockets * cores;
                totals[THREADS] += sockets * cores * threads;
                if (host.cpu().speedPresent())
                {
                    totals[SPEED] += host.cpu().speed().doubleValue() * sockets;
                }
            }
            totals[NICS] += sysService.hostsService().hostService(host.id()).nicsService().list().send().nics().size();
        }
        return totals;
    }

    /**
     * The virtual CPUs of the VMs, counted as OLVServerMetricsManagerImpl counts them: sockets ×
     * cores × threads of each VM's CPU topology, with a missing core or thread count taken as 1.
     */
    static int vCpus(List<Vm> vms)
    {
        int vCpus = 0;
        for (Vm vm : vms)
        {
            if (vm.cpuPresent() && vm.cpu().topologyPresent() && vm.cpu().topology().socketsPresent())
            {
                vCpus += vm.cpu().topology().sockets().intValue()
                        * (vm.cpu().topology().coresPresent() ? vm.cpu().topology().cores().intValue() : 1)
                        * (vm.cpu().topology().threadsPresent() ? vm.cpu().topology().threads().intValue() : 1);
            }
        }
        return vCpus;
    }

    /**
     * The available and used bytes of the data center's storage domains, in GB; domains missing
     * either figure are left out.
     */
    static double diskSpaceGB(DataCenter dc, SystemService sysService)
    {
        double diskSpace = 0;
        for (StorageDomain storageDomain : sysService.dataCentersService().dataCenterService(dc.id()).storageDomainsService().list()
                .send().storageDomains())
        {
            if (storageDomain.availablePresent() && storageDomain.usedPresent())
            {
                diskSpace += storageDomain.available().doubleValue() + storageDomain.used().doubleValue();
            }
        }
        return MetricManagersUtil.convertBytesToGB(diskSpace);
    }

    static final int CPU_UTIL = 0, MEM_FREE_GB = 1, MEM_UTIL = 2, SWAP_FREE_GB = 3, SWAP_USED_GB = 4;

    /**
     * The hosts' statistics: the mean of their "cpu.current.user", their free memory and free and
     * used swap added up in GB, and the used share of their memory in percent.
     */
    static double[] hostLoad(List<Host> hosts, SystemService sysService)
    {
        double[] load = new double[5];
        double memUsed = 0;
        double memTotal = 0;
        int cpuSamples = 0;
        for (Host host : hosts)
        {
            for (Statistic stat : sysService.hostsService().hostService(host.id()).statisticsService().list().send().statistics())
            {
                double datum = stat.values().get(0).datum().doubleValue();
                switch (stat.name())
                {
                    case "cpu.current.user":
                        load[CPU_UTIL] += datum;
                        cpuSamples++;
                        break;
                    case "memory.free":
                        load[MEM_FREE_GB] += MetricManagersUtil.convertBytesToGB(datum);
                        break;
                    case "memory.used":
                        memUsed += datum;
                        break;
                    case "memory.total":
                        memTotal += datum;
                        break;
                    case "swap.free":
                        load[SWAP_FREE_GB] += MetricManagersUtil.convertBytesToGB(datum);
                        break;
                    case "swap.used":
                        load[SWAP_USED_GB] += MetricManagersUtil.convertBytesToGB(datum);
                        break;
                    default:
                        break;
                }
            }
        }
        if (cpuSamples > 0)
        {
            load[CPU_UTIL] /= cpuSamples;
        }
        if (memTotal > 0)
        {
            load[MEM_UTIL] = memUsed / memTotal * 100;
        }
        return load;
    }

    /**
     * As OLVServerMetricsManagerImpl reports a failure: an SSL handshake failure as code 1014 with
     * the steps to import the manager's certificate, a communication failure as it is, any other
     * as code 1100.
     */
    static EMOLVCommunicationServiceException failure(Exception e)
    {
        _logger.error("Failed to get the virtualization manager metrics " + e.getMessage(), e);
        if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
        {
            String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                    "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                    new String[] { e.getMessage() });
            return new EMOLVCommunicationServiceException(1014, errMsg, e);
        }
        if (e instanceof EMOLVCommunicationServiceException)
        {
            return (EMOLVCommunicationServiceException) e;
        }
        return new EMOLVCommunicationServiceException(1100,
                "Error while performing the operation: Check the error logs for more details.");
    }
}
