/*
 * Collects availability, state, configuration and performance data for a single guest VM from an
 * OLV Manager through the oVirt SDK v4 services, and reshapes it into the guest collection objects
 * or one-cell string matrices that OLVGuestVMMetricsManager returns. Each of the ten public
 * methods resolves the VM by name through MetricManagersUtil, then walks the sub-services it needs
 * (disk attachments, disks, host storage, NICs, statistics, tags, operating systems) and fills a
 * freshly created result. Every method ends by calling disconnect on the OLVManagerConnection
 * singleton in a finally block. Failures are translated the same way throughout: a message naming
 * an SSL handshake failure becomes error 1014 carrying certificate import steps, other
 * EMOLVCommunicationServiceExceptions are rethrown unchanged, and any other exception becomes
 * error 1100.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegrationcore.pojo.OLVManagerConnection;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMConfig;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMConfigSoftware;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDisk;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivity;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMMemory;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMNetworkActivity;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMNetworkActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMVirtualNic;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMVirtualNicsList;

import org.ovirt.engine.sdk4.services.AssignedTagsService;
import org.ovirt.engine.sdk4.services.DiskAttachmentsService;
import org.ovirt.engine.sdk4.services.DiskService;
import org.ovirt.engine.sdk4.services.HostService;
import org.ovirt.engine.sdk4.services.HostStorageService;
import org.ovirt.engine.sdk4.services.OperatingSystemsService;
import org.ovirt.engine.sdk4.services.StatisticsService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.services.VmNicService;
import org.ovirt.engine.sdk4.services.VmNicsService;
import org.ovirt.engine.sdk4.services.VmService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.Disk;
import org.ovirt.engine.sdk4.types.DiskAttachment;
import org.ovirt.engine.sdk4.types.GuestOperatingSystem;
import org.ovirt.engine.sdk4.types.HostStorage;
import org.ovirt.engine.sdk4.types.Ip;
import org.ovirt.engine.sdk4.types.IpVersion;
import org.ovirt.engine.sdk4.types.LogicalUnit;
import org.ovirt.engine.sdk4.types.Nic;
import org.ovirt.engine.sdk4.types.OperatingSystemInfo;
import org.ovirt.engine.sdk4.types.ReportedDevice;
import org.ovirt.engine.sdk4.types.Statistic;
import org.ovirt.engine.sdk4.types.Tag;
import org.ovirt.engine.sdk4.types.Vm;
import org.ovirt.engine.sdk4.types.VmStatus;

/**
 * Holds no per-instance state; everything a call needs lives in locals, the static logger and the
 * shared connection singleton, so the same instance can be asked about any VM name.
 */
public class OLVGuestVMMetricsManagerImpl implements OLVGuestVMMetricsManager {

  /**
   * Shared by all instances; most error paths log only the message at error level and add the
   * stack trace at debug level.
   */
  private static final Logger _logger = LoggerFactory.getLogger(OLVGuestVMMetricsManagerImpl.class);
  /**
   * Separator placed between tag names in the TAGS value built by getOlvGuestSWConfig; a trailing
   * one is trimmed after the loop.
   */
  private static final String DELIMITER = ",";
  /**
   * Upper bound on the length of the joined tag string; tags that would push past it are logged
   * instead of stored, so the stored value never exceeds 3999 characters.
   */
  private static final int MAX_LENGTH = 3999;

  /**
   * Returns a one-by-one matrix holding availability: "1" when the VM reports status UP, "0" when
   * the status is missing or is anything else. It uses the one-argument getVm overload, so no
   * SystemService is obtained in this method.
   */
  @Override
  public String[][] getResponse(String vmName) throws EMOLVCommunicationServiceException {
    String[][] response = new String[1][1];
    // Collect availability data
    Vm vm = null;
    try {
      vm = MetricManagersUtil.getVm(vmName);
      // Checking statusPresent first means a VM with no reported status counts as unavailable
      // instead of being compared against UP.
      if (vm.statusPresent() && vm.status() == VmStatus.UP) {
        response[0][0] = "1";
      }
      else {
        response[0][0] = "0";
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // Set availability to 2 to indicate that OLV Manager is DOWN
      response[0][0] = "2";
      // Logs with the stack trace before classifying, so the original failure stays in the log
      // even when it is rewrapped below.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      // The handshake failure is recognised only by that class name appearing in the message text;
      // the message is then substituted into the {0} placeholder so the user sees both the cause
      // and the certificate import steps.
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        // Any other communication failure keeps its own error code and message.
        throw e;
      }
    }
    catch(Exception e) {
      // Exceptions other than EMOLVCommunicationServiceException land here; the full stack trace
      // is written only when debug logging is on.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      response[0][0] = "0";

      // The null check is needed because a generic exception may carry no message, and calling
      // contains on null would throw out of the catch block.
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        // Any other non-communication failure is reported as error 1100.
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n");
      }
    }
    finally {
      // Runs on the normal return and on every throw above, so the manager connection is released
      // whichever path the method takes.
      OLVManagerConnection.getInstance().disconnect();
    }
    return response;
  }

  /**
   * Builds the hardware and policy view of the VM: CPU count and type, defined and guaranteed
   * memory, display, HA, time zone, USB and the total allocated disk size. Each optional attribute
   * is copied only when the SDK marks it present, so absent attributes stay at whatever
   * GuestVMConfig holds by default.
   */
  @Override
  public GuestVMConfig getOlvGuestConfig(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMConfig guestVmConfig = new GuestVMConfig();

    Vm vm = null;
    try {
      // The SystemService from sysconnect is passed to getVm and reused for the disk and host
      // lookups below, so those calls share the one connection released in finally.
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);

      int sockets = 0;
      int cores = 0;
      int threads = 0;
      // Each topology part defaults to 0 when missing, which makes the product below 0 rather than
      // a partial count.
      if (vm.cpuPresent() && vm.cpu().topologyPresent()) {
        if (vm.cpu().topology().socketsPresent())
          sockets = vm.cpu().topology().sockets().intValue();
        if (vm.cpu().topology().coresPresent())
          cores = vm.cpu().topology().cores().intValue();
        if (vm.cpu().topology().threadsPresent())
          threads = vm.cpu().topology().threads().intValue();
      }
      // The CPU count is the product of the three topology parts; for example 2 sockets, 4 cores
      // and 2 threads give 16, while a VM missing any one part reports 0.
      guestVmConfig.setCpuCount(sockets * cores * threads);

      // The CPU type is read from the VM's cluster, not from the VM, so the cluster is fetched by
      // the id the VM references.
      Cluster cl = MetricManagersUtil.getCluster(vm.cluster().id());

      if (cl.cpuPresent() && cl.cpu().typePresent())
        guestVmConfig.setCpuType(cl.cpu().type());

      // The SDK reports memory in bytes; convertBytesToGB turns it into the GB figure stored on
      // the config.
      if (vm.memoryPresent())
        guestVmConfig.setDefinedMemGB(MetricManagersUtil.convertBytesToGB(vm.memory().doubleValue()));

      // Guaranteed memory and the ballooning flag come from the memory policy; booleans are stored
      // as "Y" or "N" as elsewhere in this class.
      if (vm.memoryPolicyPresent()) {
        if (vm.memoryPolicy().guaranteedPresent())
          guestVmConfig.setGuaranteedMemGB(MetricManagersUtil.convertBytesToGB(vm.memoryPolicy()
              .guaranteed().doubleValue()));
        if (vm.memoryPolicy().ballooningPresent())
          guestVmConfig.setBallooningFlag(vm.memoryPolicy().ballooning() ? "Y" : "N");
      }

      // The monitor count and the display protocol are taken separately; the protocol is the
      // enum's value text upper-cased.
      if (vm.displayPresent()) {
        if (vm.display().monitorsPresent())
          guestVmConfig.setMonitorCount(vm.display().monitors().intValue());
        if (vm.display().typePresent())
          guestVmConfig.setGraphicsProtocol(vm.display().type().value().toUpperCase());
      }

      // Origin is copied as reported, with no presence check.
      guestVmConfig.setOrigin(vm.origin());

      // HA enabled becomes "Y"/"N" and the priority is stored as an int; either can be absent
      // independently.
      if (vm.highAvailabilityPresent()) {
        if (vm.highAvailability().enabledPresent())
          guestVmConfig.setHaFlag(vm.highAvailability().enabled() ? "Y" : "N");
        if (vm.highAvailability().priorityPresent())
          guestVmConfig.setHaPriority(vm.highAvailability().priority().intValue());
      }

      // Only the time zone name is kept.
      if (vm.timeZonePresent())
        guestVmConfig.setTimeZone(vm.timeZone().name());

      // The VM type name is reformatted by toFirstLetterUpperCase before storing; a null name
      // leaves the field unset.
      if (vm.typePresent() && vm.type().name() != null)
        guestVmConfig.setOptimizedFor(
            MetricManagersUtil.toFirstLetterUpperCase(vm.type().name()));

      // USB is reported as the words "Enabled" or "Disabled" rather than "Y"/"N".
      if (vm.usbPresent() && vm.usb().enabledPresent())
        guestVmConfig.setUsbPolicy(vm.usb().enabled() ? "Enabled" : "Disabled");

      // Disk attachments are listed through the VM's own service; each attachment only references
      // its disk, so the disk itself is fetched inside the loop.
      VmService vmService = sysService.vmsService().vmService(vm.id());
      DiskAttachmentsService diskAttachService = vmService.diskAttachmentsService();
      List<DiskAttachment> disks = diskAttachService.list().send().attachments();

      // Running total in bytes across all attached disks; it is converted once, after the loop.
      double allocDiskBytes = 0;
      for (DiskAttachment disk : disks) {
        // One extra request per attachment to obtain the full Disk, which carries the LUN and
        // provisioned size data.
        DiskService diskService = sysService.disksService().diskService(disk.disk().id());
        Disk d = diskService.get().send().disk();

        List<LogicalUnit>  hostLocalUnits = null;

        // LUNStorage
        if (d.lunStoragePresent() && vm.hostPresent()){
          // For a direct LUN disk the size lives in the host's storage view, so the storage list
          // of the host running the VM is searched for the entry whose id equals the disk's LUN
          // id; disks of a VM with no host skip this block.
          HostService hostService = sysService.hostsService().hostService(vm.host().id());
          HostStorageService hostStorageService = hostService.storageService();
          List<HostStorage> hostStorages = hostStorageService.list().send().storages();

          // The first matching storage entry wins and the search stops there.
          for (HostStorage hostStorage : hostStorages) {
            if (d.lunStorage().id().equals(hostStorage.id())) {
              hostLocalUnits = hostStorage.logicalUnits();
              break;
            }
          }

          // Only the first logical unit of the matched storage contributes; when no storage
          // matched, hostLocalUnits stays null and nothing is added.
          if (hostLocalUnits != null && hostLocalUnits.get(0).sizePresent())
            allocDiskBytes += hostLocalUnits.get(0).size().doubleValue();
        }

        // The provisioned size is added on top of any LUN size; for example two disks provisioned
        // at 10 GB and 20 GB contribute 30 GB worth of bytes to the total.
        if (d.provisionedSizePresent())
          allocDiskBytes += d.provisionedSize().doubleValue();

      }

      // A VM with no disks gets the converted value of 0 bytes.
      guestVmConfig.setAllocDiskGB(MetricManagersUtil.convertBytesToGB(allocDiskBytes));
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse: handshake failures become 1014 with the certificate
      // steps, other communication failures are rethrown as they are.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);

      // Unlike the generic catch below, this check has no null guard on the message.
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }
    catch(Exception e) {
      // Exceptions from the SDK calls above end up here, so a failure on any single disk or
      // cluster lookup aborts the whole config instead of returning partial data.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        // The fallback here points the user at the logs rather than repeating the certificate
        // instructions used in getResponse.
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return guestVmConfig;
  }

  /**
   * Builds the software and placement view of the VM: its identifiers, cluster and data center,
   * host, guest OS and kernel details, OS type and architecture, and the joined tag list.
   */
  @Override
  public GuestVMConfigSoftware getOlvGuestSWConfig(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMConfigSoftware guestVmConfigSw = new GuestVMConfigSoftware();

    Vm vm = null;
    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);

      // The VM's SDK id and name become the guest UUID and display name.
      guestVmConfigSw.setGuestUuid(vm.id());
      guestVmConfigSw.setOlvDisplayName(vm.name());

      // The manager UUID comes from the integration context, not from the SDK, so it does not
      // depend on the VM lookup.
      guestVmConfigSw.setOlvmUuid(EMOLVIntegrationContext.getContext().getOlvManagerUuid());

      // Cluster, data center and compatibility version are filled only when the VM references a
      // cluster; the cluster is fetched to read the last two.
      if (vm.clusterPresent()) {
        Cluster cl = MetricManagersUtil.getCluster(vm.cluster().id());
        guestVmConfigSw.setClusterUuid(cl.id());

        if (cl.dataCenterPresent())
          guestVmConfigSw.setDatacenterUuid(cl.dataCenter().id());

        if (cl.versionPresent()) {
          // Both parts are required; for major 4 and minor 3 the stored version is "4.3".
          if (cl.version().majorPresent() && cl.version().minorPresent()) {
            String version = cl.version().major().toString() + "." + cl.version().minor().toString();
            guestVmConfigSw.setClusterCompatibilityVersion(version);
          }
        }
      }

      // The server UUID is the id of the host the VM runs on, left unset when the VM has no host.
      if (vm.hostPresent()) {
        guestVmConfigSw.setServerUuid(vm.host().id());
      }


      // Guest OS details exist only when the manager has them from inside the guest, so each part
      // is checked down its whole chain before use.
      if (vm.guestOperatingSystemPresent()) {
        GuestOperatingSystem guestOS = vm.guestOperatingSystem();

        if (guestOS.kernelPresent() && guestOS.kernel().versionPresent() && guestOS.kernel().version().fullVersionPresent())
          guestVmConfigSw.setKernalVersion(guestOS.kernel().version().fullVersion());
        // The OS version joins the distribution and the full version with a space; distribution D
        // with full version 7.9 gives "D 7.9".
        if (guestOS.distributionPresent() && guestOS.versionPresent() && guestOS.version().fullVersionPresent())
          guestVmConfigSw.setOsVersion(guestOS.distribution() + " " + guestOS.version().fullVersion());
      }

      // The VM stores only an OS type name, so the manager's list of known operating systems is
      // fetched to translate it into a description and an architecture.
      if (vm.osPresent() && vm.os().typePresent()) {
        String ostype = vm.os().type();
        OperatingSystemsService osService = sysService.operatingSystemsService();
        List<OperatingSystemInfo> osInfos = osService.list().send().operatingSystem();
        for (OperatingSystemInfo osInfo : osInfos) {
          // The name match ignores case and the first match wins; if nothing matches, OS type and
          // architecture stay unset.
          if (osInfo.namePresent() && osInfo.name().equalsIgnoreCase(ostype)) {
            guestVmConfigSw.setOsType(osInfo.description());
            // Architecture is stored as the enum value's text.
            if (osInfo.architecturePresent() && osInfo.architecture().value() != null)
              guestVmConfigSw.setArchitecture(osInfo.architecture().value().toString());
            break;
          }
        }
      }

      // Tags assigned to the VM are listed through its own tags service.
      VmService vmService = sysService.vmsService().vmService(vm.id());
      AssignedTagsService tagsService = vmService.tagsService();
      List<Tag> vmTags = tagsService.list().send().tags();

      // Once set, the flag stays set for the rest of the loop.
      boolean maxLengthExceeded = false;
      StringBuffer tags = new StringBuffer();
      StringBuffer missedTags = new StringBuffer();

      for (Tag tag : vmTags) {
        try {
          String vmTag = tag.name();

          // The test uses the current buffer length, which includes each stored tag's trailing
          // comma, plus the new tag; with 3990 characters stored, a 10-character tag gives 4000,
          // which exceeds 3999 and sets the flag.
          if (!maxLengthExceeded && ((tags.length() + vmTag.length()) > MAX_LENGTH)) {
            maxLengthExceeded = true;
          }

          // After the flag is set every later tag goes to missedTags, even one short enough to
          // fit, so stored tags are always a prefix of the list in its returned order.
          if (maxLengthExceeded) {
            missedTags.append(vmTag + DELIMITER);
          }
          else {
            // Each accepted tag is followed by the delimiter; an accepted append leaves at most
            // 4000 characters, which the trim below brings back to at most 3999.
            tags.append(vmTag + DELIMITER);
          }
        } catch (Exception e) {
          // A tag whose handling throws, for example one whose name is null so that length()
          // fails, is logged and skipped; the loop continues with the next tag.
          _logger.warn("Unable to retrieve tags for the vm:" + vm.name());
        }
      }

      // Truncate trailing comma
      if (tags.length() > 0) {
        // Drops the delimiter left after the last stored tag; an empty buffer is left alone.
        tags.setLength(tags.length()-1);
      }
      if (missedTags.length() > 0) {
        // Trims missedTags the same way so the log line below lists them cleanly.
        missedTags.setLength(missedTags.length()-1);
      }

      // Tags that did not fit are only logged, never stored, so the stored value can be shorter
      // than the VM's real tag list.
      if (missedTags.length() > 0) {
        _logger.warn("TAGS length exceeded maximum length : " + MAX_LENGTH
                + " for the vm : " + vm.name()
                + ".The following tags were truncated and not stored in repository : "
                + missedTags.toString());
      }

      // A VM with no tags, or whose tags all failed, gets an empty string.
      guestVmConfigSw.setTags(tags.toString());
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }
    catch(Exception e) {
      // Any SDK failure above, including the tag listing, aborts the whole call; only failures
      // inside a single tag's handling are absorbed by the inner catch.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return guestVmConfigSw;
  }

  /**
   * Returns one GuestVMDisk per disk attachment, combining attachment-level flags (interface,
   * active, bootable, read-only, SCSI reservation) with disk-level facts (name, content type,
   * shareable, sparse, storage type, status, size).
   */
  @Override
  public GuestVMDiskList getOlvGuestDiskConfig(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMDiskList guestVmDiskList = new GuestVMDiskList();

    Vm vm = null;
    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);

      VmService vmService = sysService.vmsService().vmService(vm.id());
      DiskAttachmentsService diskAttachService = vmService.diskAttachmentsService();
      // The list follows the order in which the manager returns the attachments; a VM with no
      // disks yields an empty list.
      List<DiskAttachment> disks = diskAttachService.list().send().attachments();

      for (DiskAttachment disk : disks) {
        GuestVMDisk guestVmDisk = new GuestVMDisk();
        // The id stored is the attachment's id, not the id of the underlying disk fetched below.
        guestVmDisk.setId(disk.id());
        // Enum fields are stored as their value text upper-cased, and only when both the field and
        // its value are present.
        if (disk.interface_Present() && disk.interface_().value() != null)
          guestVmDisk.setDiskInterface(disk.interface_().value().toUpperCase());
        // Attachment booleans are stored as "Y" or "N" and left unset when absent.
        if (disk.activePresent())
          guestVmDisk.setIsActive(disk.active() ? "Y" : "N");
        if (disk.bootablePresent())
          guestVmDisk.setIsBootable(disk.bootable() ? "Y" : "N");
        if (disk.readOnlyPresent())
          guestVmDisk.setIsReadOnly(disk.readOnly() ? "Y" : "N");
        if (disk.usesScsiReservationPresent())
          guestVmDisk.setUsesScsiReservation(disk.usesScsiReservation() ? "Y" : "N");

        // The attachment only references the disk, so the full Disk is fetched to read its name,
        // type and sizes.
        DiskService diskService = sysService.disksService().diskService(disk.disk().id());
        Disk d = diskService.get().send().disk();

        guestVmDisk.setName(d.name());
        // Content type, storage type and status follow the same rule: present and non-null values
        // are stored upper-cased.
        if (d.contentTypePresent() && d.contentType().value() != null)
          guestVmDisk.setContentType(d.contentType().value().toUpperCase());
        if (d.shareablePresent())
          guestVmDisk.setIsShareable(d.shareable() ? "Y" : "N");
        if (d.sparsePresent())
          guestVmDisk.setIsSparse(d.sparse() ? "Y" : "N");
        if (d.storageTypePresent() && d.storageType().value() != null)
          guestVmDisk.setStorageType(d.storageType().value().toUpperCase());
        if (d.statusPresent() && d.status().value() != null)
          guestVmDisk.setStatus(d.status().value().toUpperCase());

        // Reset for every disk, so each row carries only its own size, unlike the VM-wide total in
        // getOlvGuestConfig.
        double allocDiskBytes = 0;

        List<LogicalUnit>  hostLocalUnits = null;

        // LUNStorage
        if (d.lunStoragePresent() && vm.hostPresent()){
          // The host's storage list is fetched again for each LUN disk, using the same id match as
          // in getOlvGuestConfig.
          HostService hostService = sysService.hostsService().hostService(vm.host().id());
          HostStorageService hostStorageService = hostService.storageService();
          List<HostStorage> hostStorages = hostStorageService.list().send().storages();
          for (HostStorage hostStorage : hostStorages) {
            if (d.lunStorage().id().equals(hostStorage.id())) {
              hostLocalUnits = hostStorage.logicalUnits();
              break;
            }
          }

          // Only the first logical unit of the matched storage counts; no match leaves the size
          // unchanged.
          if (hostLocalUnits != null && hostLocalUnits.get(0).sizePresent()) {
            allocDiskBytes += hostLocalUnits.get(0).size().doubleValue();
          }
        }

        // The provisioned size is added to any LUN size, then the sum is converted once.
        if (d.provisionedSizePresent())
          allocDiskBytes += d.provisionedSize().doubleValue();

        guestVmDisk.setVirtualSizeGB(MetricManagersUtil.convertBytesToGB(allocDiskBytes));

        // The disk is added only after all its fields are set; a failure on any disk aborts the
        // whole list through the catch below.
        guestVmDiskList.add(guestVmDisk);
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }

    catch(Exception e) {
      // Generic failures become 1100 unless the message names a handshake failure.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return guestVmDiskList;
  }

  /**
   * Returns one GuestVMVirtualNic per NIC of the VM, with its name, its MAC address and, when the
   * guest reports one, an IPv4 address.
   */
  @Override
  public GuestVMVirtualNicsList getNetworkConfig(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMVirtualNicsList guestVmVirtualNicsList = new GuestVMVirtualNicsList();

    Vm vm = null;
    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);

      VmService vmService = sysService.vmsService().vmService(vm.id());

      VmNicsService myNicsService = vmService.nicsService();
      // A VM without NICs yields an empty list.
      List<Nic> nics = myNicsService.list().send().nics();
      for (Nic nic : nics) {
        GuestVMVirtualNic guestVmVirtualNic = new GuestVMVirtualNic();
        // The interface name is the NIC's name as the manager reports it.
        guestVmVirtualNic.setIfName(nic.name());
        if (nic.macPresent() && nic.mac().addressPresent())  {
          // The MAC is lower-cased so the same address compares equal whatever case the manager
          // used.
          guestVmVirtualNic.setMacAddress(nic.mac().address().toLowerCase());
        }

        // Use the first IPv4 address of the first reported device, if any
        try {
          // Reported devices come from inside the guest and may be missing; any exception from
          // reading them is caught below, so the NIC is still listed without an IP.
          for (ReportedDevice repdev : nic.reportedDevices()) {
            for (Ip ip : repdev.ips()) {
              // Only an address marked IPv4 is taken; IPv6 addresses and addresses without a
              // version are passed over.
              if (ip.versionPresent() && ip.version() == IpVersion.V4 && ip.addressPresent()) {
                guestVmVirtualNic.setIpAddress(ip.address());
                // This break leaves only the address loop.
                break;
              }
            }
            // Leaves the device loop after the first device, so a second device's IPv4 address is
            // never considered, even when the first had none.
            break;
          }
        } catch (Exception e) {
          // The IP address is optional
          _logger.debug("IP Address not found");
        }

        // Added whether or not an IP address was found.
        guestVmVirtualNicsList.add(guestVmVirtualNic);
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }

    catch(Exception e) {
      // Failures outside the IP lookup, such as listing the NICs, abort the whole list.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return guestVmVirtualNicsList;
  }

  /**
   * Returns a one-by-one matrix holding the VM's status spelled as one of the fixed strings below.
   * It uses the one-argument getVm overload like getResponse.
   */
  @Override
  public String[][] getState(String vmName) throws EMOLVCommunicationServiceException {

    String[][] response = new String[1][1];
    Vm vm = null;
    try {
      vm = MetricManagersUtil.getVm(vmName);
      // When the VM reports no status, state stays null, the mapping is skipped and the cell is
      // returned as null.
      VmStatus state = null;
      if(vm.statusPresent())
        state = vm.status();
      if (_logger.isDebugEnabled())
        _logger.debug("In OLVGuestVMMetricsManagerImpl.getState() for " + vmName);
      if(state != null){
        // The comparison ignores case, and each branch writes its own spelling: for example "UP"
        // or "up" becomes "Up", while "IMAGE_LOCKED" becomes "image_locked".
        if(state.toString().equalsIgnoreCase("Down")){
          response[0][0] = "Down";
        }
        else if(state.toString().equalsIgnoreCase("image_locked")){
          response[0][0] = "image_locked";
        }
        else if(state.toString().equalsIgnoreCase("Migrating")){
          response[0][0] = "Migrating";
        }
        else if(state.toString().equalsIgnoreCase("not_responding")){
          response[0][0] = "not_responding";
        }
        else if(state.toString().equalsIgnoreCase("Paused")){
          response[0][0] = "Paused";
        }
        else if(state.toString().equalsIgnoreCase("powering_down")){
          response[0][0] = "powering_down";
        }
        else if(state.toString().equalsIgnoreCase("powering_up")){
          response[0][0] = "powering_up";
        }
        else if(state.toString().equalsIgnoreCase("reboot_in_progress")){
          response[0][0] = "reboot_in_progress";
        }
        else if(state.toString().equalsIgnoreCase("restoring_state")){
          response[0][0] = "restoring_state";
        }
        else if(state.toString().equalsIgnoreCase("saving_state")){
          response[0][0] = "saving_state";
        }
        else if(state.toString().equalsIgnoreCase("Suspended")){
          response[0][0] = "Suspended";
        }
        else if(state.toString().equalsIgnoreCase("Unassigned")){
          response[0][0] = "Unassigned";
        }
        else if(state.toString().equalsIgnoreCase("Unknown")){
          response[0][0] = "Unknown";
        }
        else if(state.toString().equalsIgnoreCase("Up")){
          response[0][0] = "Up";
        }
        else if(state.toString().equalsIgnoreCase("wait_for_launch")){
          response[0][0] = "wait_for_launch";
        }
        else{
          // An unrecognised status is thrown here, caught by the generic catch below and reported
          // as error 1100.
          throw new Exception("Unable to identify State for OLV Guest " + vmName);
        }
        if (_logger.isDebugEnabled())
          _logger.debug("In OLVGuestVMMetricsManagerImpl.getState() for " + vmName +" olv_state = " + response[0][0] );
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // Communication failures are logged and classified as in getResponse.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }
    catch(Exception e) {
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      // The cell is set before the throw below.
      response[0][0] = "0";
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n");
      }
    }
    finally {
      // Releases the connection on every path, including the unrecognised-status throw.
      OLVManagerConnection.getInstance().disconnect();
    }
    return response;
  }

  /**
   * Returns CPU usage per virtual CPU: the VM's "cpu.current.total" statistic divided by the CPU
   * count built from the topology, as in getOlvGuestConfig.
   */
  @Override
  public Double getCpu(String vmName) throws EMOLVCommunicationServiceException {

    // Stays 0 when the statistic is not in the list.
    Double cpuUtil = 0D;
    Vm vm = null;
    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);
      VmService vmService = sysService.vmsService().vmService(vm.id());

      StatisticsService myStatsService = vmService.statisticsService();
      List<Statistic> statistics = myStatsService.list().send().statistics();
      // The first value of the matching statistic is used; if the name appeared twice, the later
      // entry would overwrite the earlier.
      for (Statistic stat : statistics) {
        if (stat.name().equals("cpu.current.total"))
          cpuUtil = stat.values().get(0).datum().doubleValue();
      }

      int sockets = 0;
      int cores = 0;
      int threads = 0;
      if (vm.cpuPresent() && vm.cpu().topologyPresent()) {
        if (vm.cpu().topology().socketsPresent())
          sockets = vm.cpu().topology().sockets().intValue();
        if (vm.cpu().topology().coresPresent())
          cores = vm.cpu().topology().cores().intValue();
        if (vm.cpu().topology().threadsPresent())
          threads = vm.cpu().topology().threads().intValue();
      }

      // For example a total of 150 on 2 sockets with 2 cores and 1 thread gives 150 / 4 = 37.5;
      // with any topology part missing the product is 0 and the raw total is returned undivided.
      int totalCpus = sockets * cores * threads;
      if (totalCpus != 0)
        cpuUtil = cpuUtil/totalCpus;
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }

    catch(Exception e) {
      // Any other failure, including an error while reading a statistic's values, becomes 1100
      // unless the message names a handshake failure.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return cpuUtil;
  }

  /**
   * Returns used memory in GB and memory utilisation as a percentage, both derived from the VM's
   * "memory.used" and "memory.installed" statistics.
   */
  @Override
  public GuestVMMemory getMemory(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMMemory guestMemory = new GuestVMMemory();
    // Both default to 0 for a statistic the manager does not report.
    double memUsed = 0, memTotal = 0;
    Vm vm = null;

    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);
      VmService vmService = sysService.vmsService().vmService(vm.id());

      StatisticsService myStatsService = vmService.statisticsService();
      List<Statistic> statistics = myStatsService.list().send().statistics();
      for (Statistic stat : statistics) {
        // Only the first value of each statistic is read.
        if (stat.name().equals("memory.used")) {
          memUsed = stat.values().get(0).datum().doubleValue();
        }
        else if (stat.name().equals("memory.installed")) {
          memTotal = stat.values().get(0).datum().doubleValue();
        }
      }

      // Used memory is converted from bytes with the same helper as the config methods.
      guestMemory.setMemUsedGB(MetricManagersUtil.convertBytesToGB(memUsed));
      // Utilisation is used over installed times 100; 2 GB used of 8 GB installed gives 25.0.
      guestMemory.setMemUtil((memUsed/memTotal) * 100);
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }

    catch(Exception e) {
      // Generic failures become 1100 unless the message names a handshake failure.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return guestMemory;
  }

  /**
   * Returns one GuestVMNetworkActivity per NIC, filled from that NIC's own statistics service with
   * the current receive and transmit rates, error totals and data totals.
   */
  @Override
  public GuestVMNetworkActivityList getNetworkActivity(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMNetworkActivityList guestVMNetworkActivityList = new GuestVMNetworkActivityList();

    Vm vm = null;
    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);
      VmService vmService = sysService.vmsService().vmService(vm.id());

      VmNicsService myNicsService = vmService.nicsService();
      // A VM without NICs yields an empty list.
      List<Nic> nics = myNicsService.list().send().nics();
      for (Nic nic : nics) {
        GuestVMNetworkActivity guestVMNetworkActivity = new GuestVMNetworkActivity();
        // Each row carries the VM's id, so rows from several calls can be told apart by guest.
        guestVMNetworkActivity.setGuestId(vm.id());
        guestVMNetworkActivity.setIfName(nic.name());

        // Statistics are per NIC, so one extra request goes out for every NIC.
        VmNicService vmNicService = myNicsService.nicService(nic.id());
        StatisticsService myStatsService = vmNicService.statisticsService();
        List<Statistic> statistics = myStatsService.list().send().statistics();
        for (Statistic stat : statistics) {
          // Current receive maps to reads and current transmit to writes; only the first value of
          // each statistic is used and it is converted with longValue, so any fractional part is
          // dropped.
          if (stat.name().equals("data.current.rx")) {
            guestVMNetworkActivity.setReads(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("data.current.tx")) {
            guestVMNetworkActivity.setWrites(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("errors.total.rx")) {
            guestVMNetworkActivity.setRxErrors(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("errors.total.tx")) {
            guestVMNetworkActivity.setTxErrors(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("data.total.rx")) {
            guestVMNetworkActivity.setRxData(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("data.total.tx")) {
            guestVMNetworkActivity.setTxData(stat.values().get(0).datum().longValue());
          }
        }
        // Statistics the manager does not report leave their fields at whatever
        // GuestVMNetworkActivity holds by default.
        guestVMNetworkActivityList.add(guestVMNetworkActivity);
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }
    catch(Exception e) {
      // A failure on any single NIC aborts the whole list and becomes 1100 unless the message
      // names a handshake failure.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }
    return guestVMNetworkActivityList;
  }

  /**
   * Returns one GuestVMDiskActivity per disk attachment, filled from each disk's statistics:
   * current read and write figures plus read, write and flush latencies.
   */
  @Override
  public GuestVMDiskActivityList getDiskActivity(String vmName) throws EMOLVCommunicationServiceException {

    GuestVMDiskActivityList guestVMDiskActivityList = new GuestVMDiskActivityList();

    Vm vm = null;
    try {
      SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
      vm = MetricManagersUtil.getVm(vmName, sysService);
      VmService vmService = sysService.vmsService().vmService(vm.id());

      DiskAttachmentsService diskAttachService = vmService.diskAttachmentsService();
      // A VM with no disks yields an empty list.
      List<DiskAttachment> disks = diskAttachService.list().send().attachments();

      for (DiskAttachment disk : disks) {
        GuestVMDiskActivity guestVMDiskActivity = new GuestVMDiskActivity();
        // Each row carries the VM's id as its guest id.
        guestVMDiskActivity.setGuestId(vm.id());

        // The full Disk is fetched for its name; its DiskService also supplies the statistics
        // below.
        DiskService diskService = sysService.disksService().diskService(disk.disk().id());
        Disk d = diskService.get().send().disk();

        guestVMDiskActivity.setDiskName(d.name());
        // Statistics are read from the disk, not the attachment, so one extra request goes out for
        // every disk.
        StatisticsService myStatsService = diskService.statisticsService();
        List<Statistic> statistics = myStatsService.list().send().statistics();
        for (Statistic stat : statistics) {
          // Read and write figures are converted with longValue, dropping any fractional part.
          if (stat.name().equals("data.current.read")) {
            guestVMDiskActivity.setReads(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("data.current.write")) {
            guestVMDiskActivity.setWrites(stat.values().get(0).datum().longValue());
          }
          else if (stat.name().equals("disk.read.latency")) {
            // Latencies keep their fractions as doubles; only the first value of each statistic is
            // used.
            guestVMDiskActivity.setReadLatency(stat.values().get(0).datum().doubleValue());
          }
          else if (stat.name().equals("disk.write.latency")) {
            guestVMDiskActivity.setWriteLatency(stat.values().get(0).datum().doubleValue());
          }
          else if (stat.name().equals("disk.flush.latency")) {
            guestVMDiskActivity.setFlushLatency(stat.values().get(0).datum().doubleValue());
          }
        }
        // Statistics the manager does not report leave their fields at whatever
        // GuestVMDiskActivity holds by default.
        guestVMDiskActivityList.add(guestVMDiskActivity);
      }
    }
    catch(EMOLVCommunicationServiceException e) {
      // Same classification as in getResponse for communication failures.
      _logger.error("Failed to connect to OLV Manager" + e.getMessage(), e);
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw e;
      }
    }

    catch(Exception e) {
      // A failure on any single disk aborts the whole list and becomes 1100 unless the message
      // names a handshake failure.
      _logger.error(e.getMessage());
      if (_logger.isDebugEnabled())
        _logger.debug(e.getMessage(), e);
      if (e.getMessage() != null && e.getMessage().contains("javax.net.ssl.SSLHandshakeException")) {
        String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams(
            "Error while performing the operation: Unable to set Web Services SSL Context [{0}]\n\nEnsure that OLV Manager certificate is imported to Agent Keystore\n\n1. Steps for exporting OLV Manager certificate:\n\n  a. Open a new Browser with the  Console URL. Accept the certificate presented.\n  b. Export this Certificate from your browser's list of certificates by going to:\n     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file\n\n2. Steps for importing OLV Manager certificate to Agent Keystore:\n\n  a.  <AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>\n\n",
            new String[] { e.getMessage() });
        throw new EMOLVCommunicationServiceException(1014, errMsg, e);
      }
      else {
        throw new EMOLVCommunicationServiceException(1100,
            "Error while performing the operation: Check the error logs for more details.");
      }
    } 
    finally {
      // Releases the connection obtained by sysconnect at the top of the try.
      OLVManagerConnection.getInstance().disconnect();
    }

    return guestVMDiskActivityList;
  }
}
