/*
 * Reads disks, storage domains and Gluster volumes from the OLV Manager through the oVirt SDK v4
 * and maps each one into an EM storage bean. Each public getter opens a connection through the
 * OLVManagerConnection singleton, lists entities through its SystemService, and converts them with
 * the static fill helpers. It then disconnects in a finally block, so no connection outlives a
 * call. Failures are logged and rethrown as EMOLVCommunicationServiceException: an SSL handshake
 * failure becomes code 1014 with certificate import steps, and any other non-EMOLV error becomes
 * code 1100. The single-item lookups list everything and filter by UUID on the client side.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.StorageManager;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.MetricManagersUtil;

import org.ovirt.engine.sdk4.Connection;
import org.ovirt.engine.sdk4.services.HostService;
import org.ovirt.engine.sdk4.services.HostStorageService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.Disk;
import org.ovirt.engine.sdk4.types.GlusterVolume;
import org.ovirt.engine.sdk4.types.Host;
import org.ovirt.engine.sdk4.types.HostStorage;
import org.ovirt.engine.sdk4.types.LogicalUnit;
import org.ovirt.engine.sdk4.types.StorageDomain;

/**
 * Implements StorageManager for the OLV Manager. Every call gets its own connect/disconnect cycle,
 * and the class holds no state of its own besides the logger.
 */
public class StorageManagerImpl
    extends AbstractCoreManager implements StorageManager
{

  private static final Logger LOGGER = LoggerFactory.getLogger(StorageManagerImpl.class);

  /**
   * Fill disk details
   */
  public static EMStorageDisk fillDiskDetails(final SystemService sysService, final Disk disk)
  {
    // Builds an EMStorageDisk from an SDK Disk. For a LUN-backed disk it may query every host's
    // storage to find the LUN size, so one call can cost several round trips. Optional SDK fields
    // are read only when their present flag is set; otherwise the bean keeps its own default.
    EMStorageDisk d = new EMStorageDisk();
    d.setUUID(disk.id());
    d.setName(disk.name());
    d.setIsShareable(disk.shareable());
    // Actual size is converted from bytes only when reported; if it is absent, setActualSizeGB is
    // never called.
    if(disk.actualSizePresent()) {
      d.setActualSizeGB(MetricManagersUtil.convertBytesToGB(disk.actualSize().longValue()));
    }
    // Starts at zero, so a disk that reports neither a matching LUN size nor a provisioned size
    // gets a virtual size of convertBytesToGB(0).
    long allocDisk = 0;
    // Only direct LUN disks take this path. The scan costs one host listing plus one storage
    // listing per host that has storages.
    if(disk.lunStoragePresent()) {
      final List<Host> hosts = sysService.hostsService().list().send().hosts();
      boolean found = false;
      for (Host host : hosts) {
        // Hosts whose response carries no storages are skipped without querying their storage
        // service.
        if(!host.storagesPresent()) {
          continue;
        }
        HostService hostService = sysService.hostsService().hostService(host.id());
        HostStorageService hostStorageService = hostService.storageService();
        List<HostStorage> hostStorages = hostStorageService.list().send().storages();
        for (HostStorage hostStorage : hostStorages) {
          // A host storage entry matches when its id equals the disk's LUN storage id; all other
          // entries are passed over.
          if (!disk.lunStorage().id().equals(hostStorage.id())) {
            continue;
          } 
          final List<LogicalUnit> hostLocalUnits = hostStorage.logicalUnits();
          // Only the first logical unit of the matching storage is read, and its size is used only
          // when present.
          if (hostLocalUnits.get(0).sizePresent()) {
            allocDisk = hostLocalUnits.get(0).size().longValue();
          }
          // Marks the match so that the outer host loop also stops; the first host exposing the
          // LUN decides the size.
          found = true;
          break;
        }
        if (found)
          break;
      }
    }
    // A provisioned size, when present, overrides any LUN size found above. For example, a LUN of
    // 10 GiB on a disk provisioned at 20 GiB yields the 20 GiB value.
    if (disk.provisionedSizePresent()) {
      allocDisk = disk.provisionedSize().longValue();
    }
    // The same bytes-to-GB conversion is used here as for the actual size, so the two figures stay
    // comparable.
    d.setVirtualSizeGB(MetricManagersUtil.convertBytesToGB(allocDisk));

    if(disk.statusPresent()) {
      d.setStatus(disk.status().value());
    }
    if(disk.storageTypePresent()) {
      // The storage type enum value is upper-cased before it is stored.
      d.setType(disk.storageType().value().toUpperCase());
    }
    // The description is copied as returned, including null.
    d.setDescription(disk.description()); 

    return d;
  }

  /**
   * Returns one EMStorageDisk per disk known to the manager, in the order the SDK lists them. Any
   * failure throws instead of returning a partial list.
   */
  @Override
  public List<EMStorageDisk> getStorageDisks() throws EMOLVCommunicationServiceException
  {
    final List<EMStorageDisk> returnDiskList = new ArrayList<>();
    try
    {
      // Connecting can itself throw EMOLVCommunicationServiceException, which is handled by the
      // first catch. The finally block still disconnects in that case.
      final Connection connection = OLVManagerConnection.getInstance().connect();
      final SystemService sysService = connection.systemService();
      // All disks are fetched in a single request. Per-disk host lookups happen later inside
      // fillDiskDetails.
      final List<Disk> diskList = sysService.disksService().list().send().disks();
     
      for (Disk disk : diskList) {
        // Each conversion may run the host/LUN scan, so total cost grows with the number of LUN
        // disks times the number of hosts.
        returnDiskList.add(fillDiskDetails(sysService, disk));
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // This branch handles the service's own exception type, such as connection setup failures,
      // before the generic Exception catch can see it.
      LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      // An SSL handshake failure is recognised only by the exception class name appearing in the
      // message text.
      if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        // The original message fills the {0} placeholder, so the user sees both the low-level
        // cause and the keystore import steps.
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        // Code 1014 marks certificate and trust problems, and the original exception is kept as
        // the cause.
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      // Other service exceptions are rethrown unchanged, keeping their own code.
      throw e;
    }
    catch(Exception e) {
      // SDK and runtime errors land here. Only the message is logged at error level; the stack
      // trace appears only when debug is enabled.
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      // The message is null-checked because arbitrary exceptions may carry no message.
      if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      // Code 1100 carries no cause, so the root error is visible only in the log lines above.
      throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      // The connection is released on success and on every failure path, so the next call
      // reconnects from scratch.
      OLVManagerConnection.getInstance().disconnect();
    }
    return returnDiskList;
  }

  /**
   * Looks up one disk by id by listing all disks and comparing ids. A null diskUuid throws inside
   * the loop and is reported as code 1100.
   */
  @Override
  public EMStorageDisk getStorageDisk(final String diskUuid) throws EMOLVCommunicationServiceException
  {
    // When no disk matches, this freshly constructed bean is returned rather than null.
    EMStorageDisk d = new EMStorageDisk();
    try
    {
      final Connection connection = OLVManagerConnection.getInstance().connect();
      final SystemService sysService = connection.systemService();
      final List<Disk> diskList = sysService.disksService().list().send().disks();

      for (Disk disk : diskList) {
        if(!diskUuid.equals(disk.id())) {
          continue;
        }
        // Only the matched disk is converted, so the host/LUN scan runs at most once per call.
        d = fillDiskDetails(sysService, disk);
        // Stops at the first match, so a duplicate id later in the list is ignored.
        break;
      }
    }catch(EMOLVCommunicationServiceException e) {
      LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw e;
    }
    catch(Exception e) {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      OLVManagerConnection.getInstance().disconnect();
    }
    return d;
  }

  /**
   * Maps an SDK StorageDomain into an EMStorageDomain, converting sizes from bytes to GB and
   * upper-casing the storage format.
   */
  public static EMStorageDomain fillStorageDomainDetails(final StorageDomain stDomain) 
  {
    final EMStorageDomain osd = new EMStorageDomain();
    osd.setName(stDomain.name());
    if(stDomain.statusPresent()) {
      osd.setStatus(stDomain.status().value());
      // The cross-data-center status is filled with the same status value as the domain status.
      osd.setCrossDcStatus(stDomain.status().value());
    }
    osd.setComment(stDomain.comment());
    if(stDomain.typePresent()) {
      osd.setDomainType(stDomain.type().value());
    }
    // The nested storage object is checked for presence before its type is read, so domains
    // without storage details leave the storage type unset.
    if(stDomain.storagePresent() && stDomain.storage().typePresent()) {
      osd.setStorageType(stDomain.storage().type().value());
    }

    if(stDomain.storageFormatPresent()) {
      osd.setStorageFormat(stDomain.storageFormat().value().toUpperCase());
    }
    osd.setDescription(stDomain.description());
    osd.setUUID(stDomain.id());
    // Both sizes default to zero so that the total below can be computed even when only one of
    // them is reported.
    long freeSize = 0;
    long usedSize = 0;
    if(stDomain.availablePresent()) {
      freeSize = stDomain.available().longValue();
      osd.setFreeSpaceGB(MetricManagersUtil.convertBytesToGB(freeSize));
    }
    if(stDomain.usedPresent()) {
      usedSize = stDomain.used().longValue();
      osd.setUsedSpaceGB(MetricManagersUtil.convertBytesToGB(usedSize));
    }
    // The total is set only when free space is positive. For example, 50 GiB available plus 30 GiB
    // used gives convertBytesToGB of 80 GiB. A domain reporting only used space, or zero free
    // space, gets no total at all.
    if(freeSize > 0) {
      osd.setTotalSpaceGB(MetricManagersUtil.convertBytesToGB(freeSize+usedSize));
    }
    return osd;
  }

  /**
   * Returns every storage domain as an EMStorageDomain, with no extra per-domain requests, since
   * all fields come from the single listing.
   */
  @Override
  public List<EMStorageDomain> getStorageDomains() throws EMOLVCommunicationServiceException
  {
    final List<EMStorageDomain> returnStDomainList = new ArrayList<EMStorageDomain>();
    try
    {
      final Connection connection = OLVManagerConnection.getInstance().connect();
      final SystemService sysService = connection.systemService();
      // One request lists all domains; the conversion that follows needs no further server calls.
      final List<StorageDomain> stDomainList = sysService.storageDomainsService().list().send().storageDomains();
     
      for (StorageDomain stDomain : stDomainList) {
        returnStDomainList.add(fillStorageDomainDetails(stDomain));
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw e;
    }
    catch(Exception e) {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      OLVManagerConnection.getInstance().disconnect();
    }
    return returnStDomainList;
  }

  /**
   * Finds a storage domain by UUID by scanning the full domain list.
   */
  @Override
  public EMStorageDomain getStorageDomain(final String storageDomainUuid) throws EMOLVCommunicationServiceException
  {
    // This new bean is returned when no domain matches the UUID.
    EMStorageDomain osd = new EMStorageDomain();
    try {
      final Connection connection = OLVManagerConnection.getInstance().connect();
      final SystemService sysService = connection.systemService();
      final List<StorageDomain> stDomainList = sysService.storageDomainsService().list().send().storageDomains();
      for (StorageDomain stDomain : stDomainList) {
        // A null storageDomainUuid throws here and surfaces as code 1100.
        if(!storageDomainUuid.equals(stDomain.id())) {
          continue;
        }
        // The loop does not break, so with duplicate ids the last match would win. With unique
        // ids, the result equals the first match.
        osd = fillStorageDomainDetails(stDomain);
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw e;
    }
    catch(Exception e) {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      OLVManagerConnection.getInstance().disconnect();
    }
    return osd;
  }

  /**
   * Converts a GlusterVolume into an EMStorageVolume. The cluster name is passed in because
   * volumes are read from their owning cluster's listing.
   */
  public static EMStorageVolume fillVolumeDetails(final GlusterVolume gluVol, final String clusterName)
  {
    final EMStorageVolume emVol = new EMStorageVolume();
    emVol.setUUID(gluVol.id());
    emVol.setName(gluVol.name());
    emVol.setClusterName(clusterName);
    if(gluVol.volumeTypePresent()) {
      // The volume type enum value is stored as-is, without upper-casing.
      emVol.setVolumeType(gluVol.volumeType().value());
    }
    if(gluVol.bricksPresent()) {
      // The brick list is read, but its result is discarded.
      gluVol.bricks();
      // Brick details are not collected
      emVol.setBricks(null);
    }
   return emVol;
  }

  /**
   * Collects Gluster volumes from every cluster into one flat list, tagging each with its
   * cluster's name.
   */
  @Override
  public List<EMStorageVolume> getStorageVolumes() throws EMOLVCommunicationServiceException
  {
    List<EMStorageVolume> returnVolList = new ArrayList<>();
    try
    {
      final Connection connection = OLVManagerConnection.getInstance().connect();
      final SystemService sysService = connection.systemService();
      // Volumes are taken from the cluster listing rather than from a separate volume request, so
      // only volumes included in that response are seen.
      final List<Cluster> clusterList = sysService.clustersService().list().send().clusters();
      // Collect all the storage volumes
      for (Cluster cl : clusterList) {
        // Clusters whose response carries no Gluster volumes contribute nothing.
        if(!cl.glusterVolumesPresent()) continue;
        final List<GlusterVolume> gluVolList = cl.glusterVolumes();
        for (GlusterVolume gluVol : gluVolList) {
          // The cluster name is attached here, because the volume object alone does not supply it
          // to the bean.
          returnVolList.add(fillVolumeDetails(gluVol, cl.name()));
        }
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw e;
    }
    catch(Exception e) {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      OLVManagerConnection.getInstance().disconnect();
    }
    return returnVolList;
  }

  /**
   * Searches every cluster's Gluster volumes for the given UUID. When nothing matches, the bean
   * created below is returned.
   */
  @Override
  public EMStorageVolume getStorageVolume(final String volUuid) throws EMOLVCommunicationServiceException
  {
    // This default bean is returned untouched when no cluster holds the volume.
    EMStorageVolume returnVol = new EMStorageVolume();
    try
    {
      final Connection connection = OLVManagerConnection.getInstance().connect();
      final SystemService sysService = connection.systemService();
      final List<Cluster> clusterList = sysService.clustersService().list().send().clusters();
      // Look for the volume with the given UUID in every cluster
      for (Cluster cl : clusterList) {
        if(!cl.glusterVolumesPresent()) continue;
        final List<GlusterVolume> gluVolList = cl.glusterVolumes();
        for (GlusterVolume gluVol : gluVolList) {
          // A null volUuid throws on this comparison and is reported as code 1100.
          if(!volUuid.equals(gluVol.id())) {
            continue;
          }
          // The name of the cluster that owns the volume is recorded along with the volume
          // details.
          returnVol = fillVolumeDetails(gluVol, cl.name());
          // This breaks only the inner volume loop, so the remaining clusters are still scanned
          // and a later match would replace this one.
          break;
        }
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      LOGGER.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw e;
    }
    catch(Exception e) {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug(e.getMessage(), e);
      }
      if(e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        final String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
                                                                                   new String[] {e.getMessage()});
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      OLVManagerConnection.getInstance().disconnect();
    }
    return returnVol;
  }

}
