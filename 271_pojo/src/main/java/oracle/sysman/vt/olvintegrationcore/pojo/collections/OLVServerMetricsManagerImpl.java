/*
 * Reads one host's details from a virtualization manager through the oVirt SDK and copies them
 * onto the collection beans for status, basic, hardware and software configuration, load, NIC
 * settings and per-NIC traffic. Each public method looks the host up by name with
 * MetricManagersUtil. It reads an optional field only after the matching "present" flag is true,
 * and fills a new result object that it returns. Every method uses the singleton
 * OLVManagerConnection and calls its disconnect() in a finally block, so the connection is
 * released after each call whether it succeeds or fails. Failures are logged and leave as
 * EMOLVCommunicationServiceException: code 1014 with certificate guidance when the message names
 * an SSL handshake failure, code 1100 for other unexpected exceptions, and other communication
 * exceptions unchanged.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegrationcore.pojo.OLVManagerConnection;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerHWConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerLoad;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNetworkActivity;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNetworkActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNic;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNicList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerSWConfiguration;

import org.ovirt.engine.sdk4.services.AttachedStorageDomainsService;
import org.ovirt.engine.sdk4.services.DataCenterService;
import org.ovirt.engine.sdk4.services.HostNicService;
import org.ovirt.engine.sdk4.services.HostNicsService;
import org.ovirt.engine.sdk4.services.HostService;
import org.ovirt.engine.sdk4.services.StatisticsService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.DataCenter;
import org.ovirt.engine.sdk4.types.Host;
import org.ovirt.engine.sdk4.types.HostNic;
import org.ovirt.engine.sdk4.types.HostStatus;
import org.ovirt.engine.sdk4.types.Statistic;
import org.ovirt.engine.sdk4.types.StorageDomain;
import org.ovirt.engine.sdk4.types.Vm;

/**
 * Implementation class for OLVServerMetricsManager
 *
 */
public class OLVServerMetricsManagerImpl implements OLVServerMetricsManager
{
    /**
     * One static logger is shared by all methods. Communication exceptions are logged at error
     * level with their stack trace. Other exceptions log only their message at error level, plus
     * the full trace when debug is enabled.
     */
    private static final Logger _logger = LoggerFactory.getLogger(OLVServerMetricsManagerImpl.class);

    /**
     * Reports whether the named host is up as a one-cell table: "1" when the host reports status
     * UP, "0" when the status is missing or has any other value. On failure no table is returned.
     * The exception leaves the method after the finally block has disconnected.
     */
    @Override
    public String[][] getResponse(String sName) throws EMOLVCommunicationServiceException
    {
        // Both branches of the status test write the single cell, so a normal return never hands
        // back a null cell.
        String[][] response = new String[1][1];
        Host host = null;
        try
        {
            // Uses the one-argument lookup, while the configuration methods below pass in a
            // SystemService they obtained themselves.
            host = MetricManagersUtil.getServer(sName);

            // statusPresent() is tested first, so a host with no status goes to the "0" branch
            // instead of comparing an absent value. For example, a host in MAINTENANCE also yields
            // "0", because only UP gives "1".
            if (host.statusPresent() && host.status() == HostStatus.UP)
            {
                response[0][0] = "1";
            }
            else
            {
                response[0][0] = "0";
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            response[0][0] = "2";
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            // The SSL case is found by searching the message text for the exception class name, so
            // it depends on that name appearing in the message. An exception thrown from this
            // catch is not handled by the catch (Exception) below. It leaves the method after the
            // finally block runs.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                // The help text has one placeholder, {0}, filled with the original message. The
                // caller therefore sees the raw handshake error followed by the certificate export
                // and import steps.
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // Code 1014 marks the certificate problem, and the original exception is kept as
                // the cause for the log and the caller.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Communication errors that are not SSL handshake failures keep their own code and
                // message.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Reached by every other exception, including runtime exceptions from the SDK calls or
            // from reading host fields.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            response[0][0] = "0";

            // Many exceptions carry a null message, so the null test must come before contains()
            // to keep this branch from failing itself.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // Same certificate message and code 1014 as the communication branch, so callers
                // get one code for a handshake failure whichever exception type reported it.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // general exceptions
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Runs on the normal return and on every throw above, so the shared connection is
            // released after each call.
            OLVManagerConnection.getInstance().disconnect();
        }
        return response;
    }

    /**
     * Builds the basic configuration bean from the host: ids, name, active VM count, iSCSI
     * initiator, kdump and SELinux modes, memory sizes, NIC count, device passthrough, total
     * hardware threads, vCPUs allocated to its VMs, and disk space. Disk space comes only from the
     * storage of a local data center. A field whose source the SDK marks as absent is not set, so
     * it keeps the bean's default. The cluster fetched early is reused near the end to reach the
     * data center.
     */
    @Override
    public ServerBasicConfiguration getBasicConfig(String serverName) throws EMOLVCommunicationServiceException
    {
        // Created before the try so that the fields set one by one inside it are all on the object
        // returned after the finally block.
        ServerBasicConfiguration serverConfig = new ServerBasicConfiguration();

        Host host = null;
        try
        {
            // One SystemService is taken here and reused for the host lookup, the NIC list, the VM
            // list and the storage domain list. All of them go over the connection opened for this
            // call, which the finally block closes.
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            host = MetricManagersUtil.getServer(serverName, sysService);

            // The host id is also the key for the NIC service and the VM lookup further down.
            serverConfig.setServerUuid(host.id());

            // cl stays null when the host has no cluster. The data center and disk space block
            // later tests for that and is skipped, and the datacenter UUID is then not set.
            Cluster cl = null;
            if (host.clusterPresent())
            {
                // The cluster id is stored and also used to fetch the full Cluster, whose data
                // center link is needed for the disk space total.
                serverConfig.setClusterUuid(host.cluster().id());
                cl = MetricManagersUtil.getCluster(host.cluster().id());
            }

            // The manager UUID comes from the shared integration context rather than from the
            // host, so every host read here carries the same value.
            serverConfig.setOlvmUuid(EMOLVIntegrationContext.getContext().getOlvManagerUuid());
            serverConfig.setName(host.name());

            if (host.summary().activePresent())
            {
                // active is a boxed number from the summary, and intValue() converts it to the
                // bean's int count.
                serverConfig.setActiveVMs(host.summary().active().intValue());
            }

            if (host.iscsiPresent())
            {
                serverConfig.setIscsiInitiator(host.iscsi().initiator());
            }

            if (host.kdumpStatusPresent())
            {
                // The kdump status enum's value text is stored with only its first letter in upper
                // case, the same formatting used for the SELinux mode below.
                serverConfig
                        .setKdumpStatus(MetricManagersUtil.toFirstLetterUpperCase(host.kdumpStatus().value()));
            }
            if (host.maxSchedulingMemoryPresent())
            {
                // The maximum scheduling memory is reported in bytes and stored in GB through the
                // shared converter.
                serverConfig.setMaxSchedulingMemoryGB(
                        MetricManagersUtil.convertBytesToGB(host.maxSchedulingMemory().doubleValue()));
            }
            if (host.memoryPresent())
            {
                // Total memory uses the same byte to GB conversion, so the two memory fields are
                // in the same unit.
                serverConfig.setTotalMemoryGB(MetricManagersUtil.convertBytesToGB(host.memory().doubleValue()));
            }

            // The NIC count needs a separate list call on this host's nics service. Every NIC
            // returned is counted, whatever its state.
            HostService hostService = sysService.hostsService().hostService(host.id());
            HostNicsService myNicsService = hostService.nicsService();
            List<HostNic> nics = myNicsService.list().send().nics();
            // An empty NIC list gives a count of 0 rather than leaving the field unset.
            serverConfig.setTotalNics(nics.size());

            if (host.devicePassthroughPresent() && host.devicePassthrough().enabledPresent())
            {
                // The boolean is turned into the text "Enabled" or "Disabled". If passthrough or
                // its enabled flag is absent, the field stays unset.
                serverConfig.setDevicePassthrough(host.devicePassthrough().enabled() ? "Enabled" : "Disabled");
            }

            if (host.seLinuxPresent() && host.seLinux().modePresent())
            {
                // Set only when both the SELinux section and its mode are present. The mode's
                // value text is given a leading capital.
                serverConfig.setSeLinuxMode(
                        MetricManagersUtil.toFirstLetterUpperCase(host.seLinux().mode().value()));
            }

            // Find Total Threads
            int physicalCpus = 0;
            // Each count starts at 0 and stays 0 when the CPU, its topology or that part of the
            // topology is missing.
            int cpuCores = 0;
            int cpuThreads = 0;

            if (host.cpuPresent() && host.cpu().topologyPresent())
            {
                if (host.cpu().topology().socketsPresent())
                {
                    physicalCpus = host.cpu().topology().sockets().intValue();
                }
                if (host.cpu().topology().coresPresent())
                {
                    cpuCores = host.cpu().topology().cores().intValue();
                }
                if (host.cpu().topology().threadsPresent())
                {
                    cpuThreads = host.cpu().topology().threads().intValue();
                }
            }
            // Total threads is sockets × cores × threads. For example, 2 sockets with 8 cores and
            // 2 threads each gives 2 × 8 × 2 = 32. If any one of the three is absent, its 0 makes
            // the whole product 0.
            serverConfig.setTotalThreads(physicalCpus * cpuCores * cpuThreads);

            // Store All VCPUs
            List<Vm> vmList = MetricManagersUtil.getVmListforServer(host.id(), sysService);
            // Each VM adds sockets × cores × threads from its CPU topology, with a missing core or
            // thread count taken as 1. A VM without a CPU topology or socket count adds
            // nothing.
            serverConfig.setAllocatedVCpus(OLVClusterMetricsManagerImpl.vCpus(vmList));

            // Store disk size in GB
            double diskSpace = 0;
            // Runs only when the host had a cluster and that cluster links a data center.
            // Otherwise diskSpace stays 0 and only the converted zero is stored.
            if (cl != null && cl.dataCenterPresent())
            {
                // The data center id comes from the cluster link, so the host's data center is
                // found through its cluster.
                serverConfig.setDatacenterUuid(cl.dataCenter().id());
                // A second lookup by id loads the full DataCenter, which is needed to read the
                // local flag.
                DataCenter dc = MetricManagersUtil.getDatacenter(cl.dataCenter().id());
                // Only a data center flagged local adds its storage domains to this host's disk
                // space. For any other data center the total stays 0.
                if (dc.local())
                {
                    DataCenterService dcService = sysService.dataCentersService().dataCenterService(dc.id());
                    AttachedStorageDomainsService sdsService = dcService.storageDomainsService();
                    // The storage domains listed are those attached to this data center, fetched
                    // through the same SystemService.
                    List<StorageDomain> storageDomains = sdsService.list().send().storageDomains();
                    for (StorageDomain storageDomain : storageDomains)
                    {
                        // A domain counts only when both available and used are reported, and its
                        // size is their sum. For example, 300 GB available plus 200 GB used adds
                        // 500 GB, summed in bytes. A domain with either value missing adds
                        // nothing.
                        if (storageDomain.availablePresent() && storageDomain.usedPresent())
                        {
                            diskSpace += storageDomain.available().doubleValue()
                                    + storageDomain.used().doubleValue();
                        }
                    }
                }
            }
            // The byte total is converted to GB once, after the loop, instead of converting each
            // domain.
            serverConfig.setTotalDiskSpaceGB(MetricManagersUtil.convertBytesToGB(diskSpace));
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Communication failures from the connect, the lookups or the list calls are logged
            // here with the host name absent from the text. Only the manager message and stack
            // trace are recorded.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // As in getResponse, the SSL case is found by the exception class name inside the
            // message, and that case is rewrapped with code 1014.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Any other communication exception is passed on unchanged, and the finally block
                // still disconnects first.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Covers runtime failures while reading host, cluster, data center or storage fields,
            // which would otherwise escape without being logged.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The null test on the message keeps this handler from throwing while it checks for
            // the SSL case.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // This 1100 exception is built without a cause, so the details are only in the log
                // lines written above.
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Releases the connection obtained at the start of the try on every exit path.
            OLVManagerConnection.getInstance().disconnect();
        }
        // Returned only when no exception left the try, so a failed read never returns a partly
        // filled bean.
        return serverConfig;
    }

    /**
     * Fills the hardware bean: socket, core and thread counts, CPU speed and model name from the
     * host, CPU type from the host's cluster, and manufacturer, version, UUID, product name,
     * serial number and family from the host's hardware information. A missing section leaves its
     * fields unset. Errors are handled as in the other methods.
     */
    @Override
    public ServerHWConfiguration getHWConfig(String serverName) throws EMOLVCommunicationServiceException
    {
        ServerHWConfiguration serverHWConfig = new ServerHWConfiguration();
        Host host = null;
        try
        {
            // The SystemService is obtained here so that the host lookup runs on the connection
            // this method later releases.
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            host = MetricManagersUtil.getServer(serverName, sysService);

            // The model name is set whenever the CPU section is present, even when topology or
            // speed is missing.
            if (host.cpuPresent())
            {
                if (host.cpu().topologyPresent())
                {
                    if (host.cpu().topology().socketsPresent())
                    {
                        // Each topology part has its own present check, so a host reporting only
                        // sockets still gets that count.
                        serverHWConfig.setTotalPhysicalCpus(host.cpu().topology().sockets().intValue());
                    }
                    if (host.cpu().topology().coresPresent())
                    {
                        serverHWConfig.setCpuCoresPerSocket(host.cpu().topology().cores().intValue());
                    }
                    if (host.cpu().topology().threadsPresent())
                    {
                        serverHWConfig.setCpuThreadsPerCore(host.cpu().topology().threads().intValue());
                    }
                }
                if (host.cpu().speedPresent())
                {
                    // Speed is stored as reported, with no unit conversion applied here.
                    serverHWConfig.setCpuSpeedPerSocket(host.cpu().speed().doubleValue());
                }
                serverHWConfig.setCpuModelName(host.cpu().name());
            }
            if (host.clusterPresent())
            {
                // The cluster is fetched again by id only to read its CPU type. Without a cluster
                // or a cluster CPU, the CPU type stays unset.
                Cluster cl = MetricManagersUtil.getCluster(host.cluster().id());
                if (cl.cpuPresent())
                {
                    serverHWConfig.setCpuType(cl.cpu().type());
                }
            }
            // Only the presence of the hardware section is checked. Each of the six values is then
            // copied exactly as returned, with no separate check per field.
            if (host.hardwareInformationPresent())
            {
                serverHWConfig.setManufacturer(host.hardwareInformation().manufacturer());
                serverHWConfig.setVersion(host.hardwareInformation().version());
                serverHWConfig.setUuid(host.hardwareInformation().uuid());
                serverHWConfig.setProductName(host.hardwareInformation().productName());
                serverHWConfig.setSerialNumber(host.hardwareInformation().serialNumber());
                serverHWConfig.setFamily(host.hardwareInformation().family());
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Same handling as the other methods: log with the stack trace, then either rewrap the
            // SSL case or rethrow.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The message text decides between the certificate guidance with code 1014 and passing
            // the exception on.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Rethrown as it is, and the finally block disconnects before the exception leaves
                // the method.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Handles any non-communication exception raised while reading the CPU, cluster or
            // hardware fields.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The message may be null, so it is tested before the search for the SSL handshake
            // class name.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // Rewrapped with code 1014 and the same certificate guidance, with the original
                // exception kept as its cause.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // general exceptions
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Disconnect runs whether the hardware bean was filled or an exception is on its way
            // out.
            OLVManagerConnection.getInstance().disconnect();
        }
        // Reached only on success. Fields whose source was absent keep their defaults.
        return serverHWConfig;
    }

    /**
     * Reads three software versions from the host: the OS as type and full version joined by a
     * hyphen, the libvirt full version, and the host's own full version, which is stored through
     * setVdsmVersion. Each is set only when every part it needs is present.
     */
    @Override
    public ServerSWConfiguration getSWConfig(String serverName) throws EMOLVCommunicationServiceException
    {
        ServerSWConfiguration serverSWConfig = new ServerSWConfiguration();

        Host host = null;
        try
        {
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            // The lookup runs on the SystemService from this call's connection, which the finally
            // block releases.
            host = MetricManagersUtil.getServer(serverName, sysService);

            // All four checks must pass before the OS text is built. If any part is missing, the
            // field stays unset rather than holding half a value. For example, type T with full
            // version V is stored as "T-V".
            if (host.osPresent() && host.os().typePresent() && host.os().versionPresent()
                    && host.os().version().fullVersionPresent())
            {
                serverSWConfig.setOsVersion(host.os().type() + "-" + host.os().version().fullVersion());
            }
            // The libvirt version needs both the section and its full version text. A section with
            // no full version sets nothing.
            if (host.libvirtVersionPresent() && host.libvirtVersion().fullVersionPresent())
            {
                serverSWConfig.setLibvirtVersion(host.libvirtVersion().fullVersion());
            }
            // The host's own version uses the same rule: it is set only when full version text is
            // present.
            if (host.versionPresent() && host.version().fullVersionPresent())
            {
                serverSWConfig.setVdsmVersion(host.version().fullVersion());
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Logs the communication failure with its stack trace before choosing between the SSL
            // rewrap and a plain rethrow.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The class name is found inside the message text. A match is turned into the 1014
            // certificate guidance.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Other communication errors go to the caller as they are, after disconnect.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Catches everything else raised while reading the version fields. The message is
            // logged at error level, the trace only at debug level.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The null guard comes first because contains() cannot be called on a null message.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // The original message fills the {0} placeholder of the guidance text, and the
                // cause is attached.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Generic code 1100. The log written above is the only record of the actual
                // exception.
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Ensures the connection is closed after the version reads, on success or failure.
            OLVManagerConnection.getInstance().disconnect();
        }
        return serverSWConfig;
    }

    /**
     * Reports current load for the host. It reads the host's statistics once and picks named
     * entries: CPU user share, free memory in GB, free and used swap in MB, and used and total
     * memory for a utilisation percentage. The guest VM count is the size of the host's VM list.
     * Statistics the switch does not name are ignored.
     */
    @Override
    public ServerLoad getServerLoad(String serverName) throws EMOLVCommunicationServiceException
    {
        ServerLoad serverLoad = new ServerLoad();

        Host host = null;
        try
        {
            // The connection opened here serves the host lookup, the statistics list and the VM
            // list. The finally block closes it.
            SystemService sysService = OLVManagerConnection.getInstance().connect().systemService();
            host = MetricManagersUtil.getServer(serverName, sysService);

            HostService hostService = sysService.hostsService().hostService(host.id());
            StatisticsService myStatsService = hostService.statisticsService();
            // A single list call returns all host statistics. Their order does not matter, because
            // each entry is matched by name.
            List<Statistic> statistics = myStatsService.list().send().statistics();

            Iterator<Statistic> statIterator = statistics.iterator();
            Statistic stat;
            // The guest count is the number of VMs that MetricManagersUtil returns for this host
            // id. The same lookup supplies the vCPU total in getBasicConfig.
            serverLoad.setGuestVMCount(MetricManagersUtil.getVmListforServer(host.id(), sysService).size());

            // Used and total memory are kept in locals until the loop ends, because the percentage
            // needs both and they may arrive in either order.
            double memRaw = 0;
            double memUsed = 0;
            while (statIterator.hasNext())
            {
                stat = statIterator.next();

                // Each case reads only the first value of its statistic. If a name appears more
                // than once, the later entry overwrites the earlier one.
                switch (stat.name())
                {
                    case "cpu.current.user":
                        // Only the user share of CPU is taken, stored as a float.
                        serverLoad.setCpuUtil(stat.values().get(0).datum().floatValue());
                        break;
                    case "memory.free":
                        // Free memory is converted from bytes to GB and stored directly, with no
                        // link to the percentage below.
                        serverLoad.setMemAvailableGB(
                                MetricManagersUtil.convertBytesToGB(stat.values().get(0).datum().doubleValue()));
                        break;
                    case "memory.used":
                        // Kept in raw bytes. Only the used-to-total ratio is needed, so no
                        // conversion is done.
                        memUsed = stat.values().get(0).datum().doubleValue();
                        break;
                    case "memory.total":
                        // Total memory in bytes is the divisor for the utilisation percentage.
                        memRaw = stat.values().get(0).datum().doubleValue();
                        break;
                    case "swap.free":
                        // Swap figures are converted to MB rather than GB, unlike the memory
                        // figures above.
                        serverLoad.setSwapFreeMB(
                                MetricManagersUtil.convertBytesToMB(stat.values().get(0).datum().doubleValue()));
                        break;
                    case "swap.used":
                        // Used swap is converted with the same bytes to MB helper as free swap.
                        serverLoad.setSwapUsedMB(
                                MetricManagersUtil.convertBytesToMB(stat.values().get(0).datum().doubleValue()));
                        break;
                    default:
                        break;
                }
            }

            // Memory utilisation is used over total as a percentage. For example, 4 GB used of 16
            // GB total gives 25. Both inputs start at 0 and are only filled from the "memory.used"
            // and "memory.total" statistics. Without a positive total the utilisation is left unset.
            if (memRaw > 0)
            {
                serverLoad.setMemutil((memUsed / memRaw) * 100);
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Communication failures from the statistics or VM calls are logged with their trace
            // here.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // Searches the message for the SSL handshake class name to decide whether to add
            // certificate guidance.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Other communication errors are rethrown unchanged once the finally block has
                // disconnected.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Other exceptions land here, including any raised while reading statistic values.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // A null message skips straight to the generic 1100 branch.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // Handshake failures become code 1014 with the certificate steps and the original
                // exception as cause.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // general exceptions
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // The connection is released on every exit, so repeated load polls do not leave it
            // open.
            OLVManagerConnection.getInstance().disconnect();
        }
        // Fields whose statistic was not in the list keep the bean's defaults.
        return serverLoad;
    }

    /**
     * Returns the host status as a one-cell table of text. Known statuses are matched against the
     * enum's text without regard to case, and each is given a fixed spelling. An unknown status
     * raises an exception that ends up as code 1100. A host without a status returns a table whose
     * single cell is null.
     */
    @Override
    public String[][] getState(String serverName) throws EMOLVCommunicationServiceException
    {
        String[][] response = new String[1][1];
        // state stays null when the host reports no status. The mapping and the second debug line
        // are then skipped, and the returned cell is null.
        HostStatus state = null;
        Host host = null;
        try
        {
            // Uses the one-argument lookup, as getResponse does.
            host = MetricManagersUtil.getServer(serverName);
            if (host.statusPresent())
            {
                state = host.status();
            }

            if (_logger.isDebugEnabled())
            {
                _logger.debug("In OVMServerMetricsManagerImpl.getState() for " + serverName);
            }

            if (state != null)
            {
                // The comparisons ignore case, so any casing of the enum's text matches. The
                // stored spellings are not uniform, for example "Down", "INSTALLING" and
                // "install_failed". For example, a status whose text reads NON_OPERATIONAL in any
                // case yields "non_operational".
                if (state.toString().equalsIgnoreCase("Connecting"))
                {
                    response[0][0] = "Connecting";
                }
                else
                {
                    if (state.toString().equalsIgnoreCase("Down"))
                    {
                        response[0][0] = "Down";
                    }
                    else
                    {
                        if (state.toString().equalsIgnoreCase("Error"))
                        {
                            response[0][0] = "Error";
                        }
                        else
                        {
                            if (state.toString().equalsIgnoreCase("Initializing"))
                            {
                                response[0][0] = "Initializing";
                            }
                            else
                            {
                                if (state.toString().equalsIgnoreCase(
                                        "install_failed"))
                                {
                                    response[0][0] = "install_failed";
                                }
                                else
                                {
                                    if (state.toString().equalsIgnoreCase(
                                            "INSTALLING"))
                                    {
                                        response[0][0] = "INSTALLING";
                                    }
                                    else
                                    {
                                        if (state.toString().equalsIgnoreCase(
                                                "installing_os"))
                                        {
                                            response[0][0] = "installing_os";
                                        }
                                        else
                                        {
                                            if (state.toString().equalsIgnoreCase(
                                                    "KDumping"))
                                            {
                                                response[0][0] = "KDumping";
                                            }
                                            else
                                            {
                                                if (state.toString().equalsIgnoreCase(
                                                        "Maintenance"))
                                                {
                                                    response[0][0] = "Maintenance";
                                                }
                                                else
                                                {
                                                    if (state.toString().equalsIgnoreCase(
                                                            "non_operational"))
                                                    {
                                                        response[0][0] = "non_operational";
                                                    }
                                                    else
                                                    {
                                                        if (state.toString().equalsIgnoreCase(
                                                                "non_responsive"))
                                                        {
                                                            response[0][0] = "non_responsive";
                                                        }
                                                        else
                                                        {
                                                            if (state.toString().equalsIgnoreCase(
                                                                    "pending_approval"))
                                                            {
                                                                response[0][0] = "pending_approval";
                                                            }
                                                            else
                                                            {
                                                                if (state.toString().equalsIgnoreCase(
                                                                        "preparing_for_maintenance"))
                                                                {
                                                                    response[0][0] = "preparing_for_maintenance";
                                                                }
                                                                else
                                                                {
                                                                    if (state.toString().equalsIgnoreCase(
                                                                            "Reboot"))
                                                                    {
                                                                        response[0][0] = "Reboot";
                                                                    }
                                                                    else
                                                                    {
                                                                        if (state.toString().equalsIgnoreCase(
                                                                                "Unassigned"))
                                                                        {
                                                                            response[0][0] = "Unassigned";
                                                                        }
                                                                        else
                                                                        {
                                                                            if (state.toString().equalsIgnoreCase(
                                                                                    "Up"))
                                                                            {
                                                                                response[0][0] = "Up";
                                                                            }
                                                                            else
                                                                            {
                                                                                // A status text not covered by the chain is raised
                                                                                // as a plain Exception inside the try. The catch
                                                                                // (Exception) below then logs "Unable to identify
                                                                                // State for Host" with the name and throws code
                                                                                // 1100.
                                                                                throw (new Exception(
                                                                                        "Unable to identify State for Host "
                                                                                                + serverName));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This debug line is written only when a status was present and mapped, since it
                // sits inside the null check.
                if (_logger.isDebugEnabled())
                {
                    _logger.debug("In OVMServerMetricsManagerImpl.getState() for " + serverName + " olv_state = "
                            + response[0][0]);
                }
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Communication failures during the lookup are logged with their trace before the SSL
            // test.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            // As elsewhere, the SSL case is found by the exception class name in the message.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Non-SSL communication errors leave unchanged, after disconnect.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Also receives the unknown-status exception thrown above, so its message appears in
            // the error log.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            response[0][0] = "0";
            // For the unknown-status exception the message is not null and has no SSL text, so
            // that case always ends in the 1100 branch.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // general exceptions
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Released after every state query, including when the status could not be mapped.
            OLVManagerConnection.getInstance().disconnect();
        }
        // On success the cell holds one of the fixed status spellings, or null when no status was
        // reported.
        return response;
    }

    /**
     * Lists the host's NICs as ServerNic entries with interface name, MAC, MTU, bandwidth in Mbps,
     * IPv4 address and netmask, and an address type text built from the IP versions. Fields are
     * set only when their source is present, and the list follows the order the SDK returns.
     */
    @Override
    public ServerNicList getServerNetworkConfig(String serverName) throws EMOLVCommunicationServiceException
    {
        ServerNicList serverNicList = new ServerNicList();
        Host host = null;
        try
        {
            // The SystemService comes from sysconnect() instead of connect().systemService(). The
            // finally block still calls disconnect().
            SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
            host = MetricManagersUtil.getServer(serverName, sysService);

            HostService hostService = sysService.hostsService().hostService(host.id());
            HostNicsService myNicsService = hostService.nicsService();
            // A single list call returns every NIC of the host. Each one produces exactly one
            // ServerNic below.
            List<HostNic> nics = myNicsService.list().send().nics();

            for (HostNic hostNic : nics)
            {
                // Reset for each NIC so that one interface's address type never carries over to
                // the next.
                String addrType = "";
                ServerNic serverNic = new ServerNic();
                serverNic.setInterfaceName(hostNic.name());
                if (hostNic.macPresent())
                {
                    // Only the MAC address text is stored, not the whole MAC object.
                    serverNic.setMacAddress(hostNic.mac().address());
                }
                if (hostNic.mtuPresent())
                {
                    // The MTU is stored as a double.
                    serverNic.setMtu(hostNic.mtu().doubleValue());
                }
                if (hostNic.speedPresent())
                {
                    // The reported speed, in bits per second, is divided by 1000000 before storing.
                    // For example, 10000000000 becomes 10000.
                    serverNic.setBandwidthMbps(hostNic.speed().doubleValue() / 1000000);
                }
                if (hostNic.ipPresent())
                {
                    // Address and netmask are copied whenever the IP section exists, whether or
                    // not its version is reported.
                    serverNic.setIpAddress(hostNic.ip().address());
                    serverNic.setNetmask(hostNic.ip().netmask());
                    if (hostNic.ip().versionPresent())
                    {
                        addrType = hostNic.ip().version().toString();
                    }
                }
                // The address type is built as follows: IPv4 version text, then a comma and the
                // IPv6 version text if IPv6 is present. Both give "A,B", IPv6 only gives ",B", and
                // neither gives an empty string.
                if (hostNic.ipv6Present())
                {
                    addrType = addrType + "," + hostNic.ipv6().version().toString();
                }
                serverNic.setAddressType(addrType);
                // Entries are added in the SDK's order. A host with no NICs returns an empty list.
                serverNicList.add(serverNic);
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Communication errors from the lookup or NIC list are logged with their trace.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // Handshake failures are recognised by the class name in the message and rewrapped
            // with code 1014.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Other communication errors reach the caller unchanged.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Catches any other exception raised while reading NIC fields. The stack trace is
            // logged only at debug level.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // Checks for a null message first so that the SSL test cannot throw.
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // The certificate guidance carries the original message in its placeholder and
                // keeps the cause.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // general exceptions
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Disconnects after the NIC scan, whichever way the method ends.
            OLVManagerConnection.getInstance().disconnect();
        }
        // Reached only when every NIC was read without an exception.
        return serverNicList;
    }

    /**
     * Builds one traffic entry per NIC of the host, tagged with the host id and interface name.
     * Each entry holds current receive and transmit data and total errors and data in each
     * direction, read from that NIC's own statistics.
     */
    @Override
    public ServerNetworkActivityList getNetworkActivity(String serverName)
            throws EMOLVCommunicationServiceException
    {
        ServerNetworkActivityList serverNetworkActivityList = new ServerNetworkActivityList();
        Host host = null;
        try
        {
            // Uses sysconnect() to get the SystemService, the same way getServerNetworkConfig
            // does.
            SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
            host = MetricManagersUtil.getServer(serverName, sysService);

            HostService hostService = sysService.hostsService().hostService(host.id());
            HostNicsService myNicsService = hostService.nicsService();
            // The NIC list is fetched once, and each NIC is then queried on its own below.
            List<HostNic> nics = myNicsService.list().send().nics();

            for (HostNic hostNic : nics)
            {
                // create and set Server Network Activity object for each NIC
                ServerNetworkActivity serverNetworkActivity = new ServerNetworkActivity();
                // The host id is repeated on each entry so that rows can be told apart by host and
                // interface.
                serverNetworkActivity.setServerId(host.id());
                serverNetworkActivity.setIfName(hostNic.name());

                // Each NIC's statistics need a separate call through its own nic service. A host
                // with 4 NICs therefore costs 1 list call plus 4 statistics calls.
                HostNicService hostNicService = myNicsService.nicService(hostNic.id());
                StatisticsService myStatsService = hostNicService.statisticsService();
                // The statistics of one NIC, matched by name in the loop below.
                List<Statistic> statistics = myStatsService.list().send().statistics();

                for (Statistic stat : statistics)
                {
                    // Names are compared exactly and with case, unlike getState. Names not in the
                    // chain are ignored. Each value is the first datum truncated by longValue(),
                    // so 1234.9 becomes 1234.
                    if (stat.name().equals("data.current.rx"))
                    {
                        serverNetworkActivity.setReads(stat.values().get(0).datum().longValue());
                    }
                    else if (stat.name().equals("data.current.tx"))
                    {
                        // Current transmit data goes into writes, just as current receive data
                        // goes into reads.
                        serverNetworkActivity.setWrites(stat.values().get(0).datum().longValue());
                    }
                    else if (stat.name().equals("errors.total.rx"))
                    {
                        // Total receive errors, taken from the first value of the statistic.
                        serverNetworkActivity.setRxErrors(stat.values().get(0).datum().longValue());
                    }
                    else if (stat.name().equals("errors.total.tx"))
                    {
                        serverNetworkActivity.setTxErrors(stat.values().get(0).datum().longValue());
                    }
                    else if (stat.name().equals("data.total.rx"))
                    {
                        // Total received data is stored apart from the current rate, so both can
                        // be reported.
                        serverNetworkActivity.setRxData(stat.values().get(0).datum().longValue());
                    }
                    else if (stat.name().equals("data.total.tx"))
                    {
                        // Total transmitted data. If a statistic is missing, its field keeps the
                        // bean's default.
                        serverNetworkActivity.setTxData(stat.values().get(0).datum().longValue());
                    }
                }

                // add Server Network Activity object to List
                serverNetworkActivityList.add(serverNetworkActivity);
            }
        }
        catch (EMOLVCommunicationServiceException e)
        {
            // Communication failures during the lookup or any NIC statistics call are logged here.
            _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The SSL case is found by the class name inside the message and rewrapped with code
            // 1014.
            if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // Other communication errors are rethrown as they are, so entries already built
                // are discarded.
                throw e;
            }
        }
        catch (Exception e)
        {
            // Handles any other exception raised while reading NIC statistics.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
            {
                _logger.debug(e.getMessage(), e);
            }
            // The null check on the message must come before contains().
            if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException"))
            {
                String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
                        "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                        new String[] { e.getMessage() });
                // Handshake failures get the certificate steps and code 1014, with the original
                // exception as cause.
                throw new EMOLVCommunicationServiceException(1014, errMsg, e);
            }
            else
            {
                // general exceptions
                throw new EMOLVCommunicationServiceException(1100,
                        "Error while performing the operation: Check the error logs for more details.");
            }
        }
        finally
        {
            // Disconnects after the per-NIC calls, so the connection is not left open when one
            // NIC's statistics fail.
            OLVManagerConnection.getInstance().disconnect();
        }
        // Returned only when every NIC's statistics were read. The entries keep the SDK's NIC
        // order.
        return serverNetworkActivityList;
    }
}
