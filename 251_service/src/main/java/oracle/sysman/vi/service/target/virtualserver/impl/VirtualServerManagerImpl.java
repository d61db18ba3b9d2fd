/*
 * Drives virtual server and storage-volume operations against a remote compute API through
 * NimbulaResourceManager, and queues the same kinds of work as background jobs through
 * ViJobManager. The direct methods each build a resource manager from the VirtualizationContext,
 * send one create, update, delete or read request, and some then poll with Thread.sleep until the
 * remote object reaches a state, disappears or a time limit passes. The job methods build a Job
 * with a timestamped name, a job type, variables and sometimes a target, then submit it without
 * waiting. The class keeps no state between calls beyond static constants. Failures are logged and
 * rethrown as ViServiceException with a numeric code per operation.
 */
package oracle.sysman.vi.service.target.virtualserver.impl;

import java.net.URI;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Holds no instance fields, so one instance can serve concurrent callers; each direct method
 * builds its own NimbulaResourceManager per call.
 */
public class VirtualServerManagerImpl implements VirtualServerManager {
  private static final Logger _LOGGER =
      Logger.getLogger(VirtualServerManagerImpl.class);

  /**
   * Pattern for the timestamp suffix of job names: date, underscore, then hour-minute-second and
   * an unpadded millisecond field. Two submissions of the same kind within one millisecond would
   * get the same name.
   */
  private static final String DATE_FORMAT = "yyyy-MM-dd_HH-mm-ss-S";

  /**
   * The *_JOB_NAME constants are the job type and go second to Job.createForNew. The
   * *_JOB_NAME_PREFIX constants plus a timestamp form the per-run name and go first. The
   * *_JOB_DESC constants go third.
   */
  private static final String ATTACH_STORAGE_VOLUME_JOB_NAME =
      "ViAttachStorageVolume";
  private static final String DETACH_STORAGE_VOLUME_JOB_NAME =
      "ViDetachStorageVolume";

  private static final String ATTACH_STORAGE_VOLUME_JOB_DESC =
      "Attach storage volume to virtual server instance";
  private static final String DETACH_STORAGE_VOLUME_JOB_DESC =
      "Detach storage volume from virtual server instance";

  private static final String ATTACH_STORAGE_VOLUME_JOB_NAME_PREFIX =
      "EM-AttachStorageVolume-";
  private static final String DETACH_STORAGE_VOLUME_JOB_NAME_PREFIX =
      "EM-DetachStorageVolume-";

  private static final String START_VIRTUAL_SERVER_JOB_NAME =
      "ViStartVirtualServer";
  private static final String START_VIRTUAL_SERVER_JOB_DESC =
      "Start Virtual Server";
  private static final String START_VIRTUAL_SERVER_JOB_NAME_PREFIX =
      "EM-StartVirtualServer-";

  /**
   * Variable key that start and stop jobs use to carry the instance name.
   */
  private static final String INSTANCE_NAME = "instance_name";

  private static final String STOP_VIRTUAL_SERVER_JOB_NAME =
      "ViStopVirtualServer";
  private static final String STOP_VIRTUAL_SERVER_JOB_DESC =
      "Stop Virtual Server";
  private static final String STOP_VIRTUAL_SERVER_JOB_NAME_PREFIX =
      "EM-StopVirtualServer-";

  private static final String DELETE_VIRTUAL_SERVERS_JOB_NAME =
      "ViDeleteVirtualServers";
  private static final String DELETE_VIRTUAL_SERVERS_JOB_DESC =
      "Delete Virtual Servers";
  private static final String DELETE_VIRTUAL_SERVERS_JOB_NAME_PREFIX =
      "EM-DeleteVirtualServers-";

  /**
   * Variable keys for storage jobs: STORAGE_VOLUME_NAME is set by both attach and detach jobs,
   * STORAGE_ATTACHMENT_INDEX only by attach jobs.
   */
  private static final String STORAGE_VOLUME_NAME = "storage_volume_name";
  private static final String STORAGE_ATTACHMENT_INDEX =
      "storage_attachment_index";
  private static final String VIRTUAL_SERVER_NAME = "virtual_server_name";

  /**
   * Both keys belong to the same delete job type. INSTANCE_NAMES is filled when servers are given
   * by name, INSTANCE_GUIDS when they are given by GUID.
   */
  private static final String INSTANCE_NAMES = "instance_names";
  private static final String INSTANCE_GUIDS = "instance_guids";
  /**
   * 30 seconds.
   */
  private static final int THREAD_PAUSE_TIME = 30 * 1000;

  /**
   * Used by waitForVirtualServerState when the caller passes zero or a negative timeout.
   */
  private static final int DEFAULT_TIMEOUT_IN_MINUTES = 60;

  /**
   * Creates a storage attachment from a JSON payload, then blocks until it reports "attached",
   * fails, or two minutes pass. The return value is the object createResource gave back, not the
   * one read while polling, so its state may still be the initial one.
   */
  @Override
  public StorageAttachment attachStorageVolume(
      VirtualizationContext virtualizationContext, String virtualServerId,
      String storageVolumeId, int index) throws ViServiceException {
    StorageAttachment rtnVal = null;
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
      // Strips the site target name from the front of the id. Only the name's own characters are
      // removed, so the separator after it stays: with a site name "siteA", "siteA/t1/u1/vm"
      // becomes "/t1/u1/vm".
      if (virtualServerId.startsWith(virtualizationContext.getNimbulaSiteTarget()
          .getName())) {
        virtualServerId =
            virtualServerId.substring(virtualizationContext.getNimbulaSiteTarget()
                .getName()
                .length());
      }

      //payload
      final JSONObject payload = new JSONObject();
      // The payload keys are the remote field names: the attachment index, the volume and the
      // instance it binds to.
      payload.put("index", index);
      payload.put("storage_volume_name", storageVolumeId);
      payload.put("instance_name", virtualServerId);

      // Impersonation headers are built for the server id, so the request is made on behalf of the
      // server's owner as resolved by ViServiceUtil.
      rtnVal =
          nrm.createResource(null,
              null,
              ViServiceUtil.buildImpersonationHeaderMap(virtualizationContext,
                  virtualServerId),
              StorageAttachment.class, payload.toString());
      // The two-minute wait starts only after createResource returns. A JSONException from
      // building the payload never reaches it.
      final long timeout = 120000; // 2 minutes
      waitForStorageAttachmentSuccess(virtualizationContext, rtnVal.getName(),
          storageVolumeId, virtualServerId, timeout);
    } catch (final JSONException je) {
      _LOGGER.severe("Failed to build the payload for invoking remote Nimbula API.",
          je);
      throw new ViServiceException(8812,
          "Failed to build the payload for invoking remote Nimbula API.",
          null, je);
    } catch (final ViServiceException vie) {
      _LOGGER.severe("Failed to attach storage volume " + storageVolumeId);
      throw vie;
    } catch (final Exception e) {
      _LOGGER.severe("Failed to attach storage volume " + storageVolumeId
          + " to virtual server instance " + virtualServerId + ".", e);
      throw new ViServiceException(8813,
          "Failed to attach storage volume {0} to virtual server instance {1}. Cause: {2}",
          new String[]{storageVolumeId, virtualServerId,
              ViServiceUtil.getErrorMessageFromException(e)}, e);
    }
    return rtnVal;
  }

  /**
   * Polls the attachment every 10 seconds. The sleep comes before each read, so the first check is
   * about 10 seconds in. With a 120000 ms limit there are about twelve reads before the timeout
   * error. Any state other than attached, error or unreachable keeps the loop going.
   */
  private void waitForStorageAttachmentSuccess(
      VirtualizationContext virtualizationContext,
      String storageAttachmentId, String storageVolumeId, String virtualServerId,
      long timeoutMillis) throws ViServiceException {
    final NimbulaResourceManager mgr =
        ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
    final long starttime = System.currentTimeMillis();
    long passed = 0;
    // passed starts at 0, so the loop runs at least once even with a zero timeout.
    while (passed <= timeoutMillis) {
      try {
        Thread.sleep(10000);
        final StorageAttachment sa =
            mgr.getResource(null, new URI(storageAttachmentId), null,
                StorageAttachment.class);
        // States are compared as plain strings. A null state throws a NullPointerException, which
        // the generic catch below turns into error 8813.
        if (sa.getState().equals("attached")) {
          return;
        }

        if (sa.getState().equals("error")
            || sa.getState().equals("unreachable")) {
          _LOGGER.severe("Failed to attach storage volume " + storageVolumeId
              + "to virtual server instance " + virtualServerId
              + ". The storage attachment " + sa.getName() + " is in '"
              + sa.getState() + "' state.");
          throw new ViServiceException(8813,
              "Failed to attach storage volume {0} to virtual server instance {1}. Cause: {2}",
              new Object[]{storageVolumeId, virtualServerId,
                  "The storage attachment " + sa.getName() + " is in '"
                      + sa.getState() + "' state."});
        }

        // Elapsed time is measured after the sleep and the read, so the actual wait can exceed the
        // limit by up to one poll.
        passed = System.currentTimeMillis() - starttime;
        if (passed > timeoutMillis) {
          _LOGGER.severe("Timeout waiting for the storage volume "
              + storageVolumeId + " to be attached.");
          throw new ViServiceException(8813,
              "Failed to attach storage volume {0} to virtual server instance {1}. Cause: {2}",
              new Object[]{storageVolumeId, virtualServerId,
                  "Timeout waiting for the storage volume " + storageVolumeId
                      + " to be attached."});
        }
      } catch (final ViServiceException vie) {
        throw vie;
      } catch (final Exception e) {
        _LOGGER.severe("Failed to attach storage volume " + storageVolumeId
            + " to virtual server instance " + virtualServerId + ".", e);
        throw new ViServiceException(8813,
            "Failed to attach storage volume {0} to virtual server instance {1}. Cause: {2}",
            new String[]{storageVolumeId, virtualServerId,
                ViServiceUtil.getErrorMessageFromException(e)}, e);
      }
    }
  }

  /**
   * Lists the storage attachments in the tenant's public container and finds the one whose volume
   * name equals storageVolumeId. It deletes that attachment, then waits up to two minutes for it
   * to disappear. An empty list and no match are both reported as error 8814.
   */
  @Override
  public void detachStorageVolume(VirtualizationContext virtualizationContext,
      String storageVolumeId) throws ViServiceException {
    String storageAttachmentId = null;
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
      // When the context or its credential is null, userName stays null. No container is then
      // derived, and the listing is made without a container URI.
      ViCredential creds = null;
      if (virtualizationContext != null) {
        creds = virtualizationContext.getNimbulaSiteCredential();
      }
      String userName = null;
      if (creds != null) {
        userName = creds.getUserName();
      }

      // cloud admins: take the tenant from the storage volume path
      if (ViServiceUtil.isCloudAdmin(virtualizationContext, userName)) {
        final String[] parts = storageVolumeId.split("/");
        userName = "/" + parts[1] + "/";
      }

      String container = null;
      // Keeps the text before the last slash and appends "/public/". Both "/t1/u1" and "/t1/" give
      // "/t1/public/". A name without a slash leaves container null.
      if (null != userName && userName.indexOf('/') != -1) {
        final String tenant =
            userName.substring(0, userName.lastIndexOf('/'));
        container = tenant + "/public/";
      }

      final List<StorageAttachment> saList = new ArrayList<StorageAttachment>();
      // The listing appends into saList, which starts empty, so its size afterwards is the number
      // of attachments found.
      nrm.listResources(null,
          container == null ? null : new URI(container),
          null, StorageAttachment.class, saList, true);
      if (saList.size() == 0) {
        _LOGGER.severe("Empty storage attachments list for tenant container: "
            + container);
        throw new ViServiceException(8814,
            "Failed to detach storage volume {0}. Cause: {1}",
            new String[]{storageVolumeId,
                "Empty storage attachments list for tenant container: "
                    + container});
      }

      if (saList.size() > 0) {
        boolean foundStorageAttachment = false;
        // Matching uses exact string equality with the id as passed in. The break means only the
        // first matching attachment is deleted and awaited.
        for (final StorageAttachment sa : saList) {
          if (sa.getStorageVolumeName() != null
              && sa.getStorageVolumeName().equals(storageVolumeId)) {
            foundStorageAttachment = true;
            storageAttachmentId = sa.getName();

            // Impersonation here is built for the attachment id, not for a server id as in attach.
            nrm.deleteResource(null, new URI(storageAttachmentId),
                ViServiceUtil.buildImpersonationHeaderMap(virtualizationContext,
                    storageAttachmentId),
                "StorageAttachment");
            final long timeout = 120000; // 2 minutes
            waitForStorageAttachmentDeleted(virtualizationContext,
                storageAttachmentId, storageVolumeId, timeout);
            break;
          }
        }
        if (!foundStorageAttachment) {
          _LOGGER.severe("No storage attachment found for storage volume "
              + storageVolumeId);
          throw new ViServiceException(8814,
              "Failed to detach storage volume {0}. Cause: {1}",
              new String[]{storageVolumeId,
                  "No storage attachment found for storage volume "
                      + storageVolumeId});
        }
      }
    } catch (final ViServiceException vie) {
      _LOGGER.severe("Failed to detach storage volume " + storageVolumeId);
      throw vie;
    } catch (final Exception e) {
      _LOGGER.severe("Failed to detach storage volume " + storageVolumeId + ".",
          e);
      throw new ViServiceException(8814,
          "Failed to detach storage volume {0}. Cause: {1}",
          new String[]{storageVolumeId,
              ViServiceUtil.getErrorMessageFromException(e)},
          e);
    }
  }

  /**
   * Queues an attach job aimed at the virtual server target of type "oracle_si_virtual_server" and
   * returns once it is submitted; the actual attach happens later in the job. Any failure while
   * building or submitting becomes error 8815.
   */
  @Override
  public void submitAttachStorageVolumeJob(String virtualServerId,
      String storageVolumeId, int index) throws ViServiceException {
    try {
      // A new SimpleDateFormat per call keeps the formatter, which is not thread-safe, from being
      // shared between threads.
      final String jobName =
          ATTACH_STORAGE_VOLUME_JOB_NAME_PREFIX
              + (new SimpleDateFormat(DATE_FORMAT,
                  Locale.US)).format(new Date());
      final Job attachStorageVolumeJob =
          Job.createForNew(jobName, ATTACH_STORAGE_VOLUME_JOB_NAME,
              ATTACH_STORAGE_VOLUME_JOB_DESC);
      attachStorageVolumeJob.addTarget(new JobTarget(virtualServerId,
          "oracle_si_virtual_server"));
      attachStorageVolumeJob.addVariable(new JobVariable(STORAGE_VOLUME_NAME,
          storageVolumeId));
      // The index travels as text: index 2 becomes the variable value "2".
      attachStorageVolumeJob.addVariable(new JobVariable(
          STORAGE_ATTACHMENT_INDEX, String.valueOf(index)));
      ViJobManager.submitJob(attachStorageVolumeJob, false);
    } catch (final Exception e) {
      _LOGGER.severe("An error occurred while submitting attach storage volume job.",
          e);
      throw new ViServiceException(8815,
          "An error occurred while submitting attach storage volume job.",
          null, e);
    }
  }

  /**
   * Same as the attach job but with no index variable; the job finds the attachment by volume
   * name. Failures become error 8816.
   */
  @Override
  public void submitDetachStorageVolumeJob(String virtualServerId,
      String storageVolumeId) throws ViServiceException {
    try {

      final String jobName =
          DETACH_STORAGE_VOLUME_JOB_NAME_PREFIX
              + (new SimpleDateFormat(DATE_FORMAT,
                  Locale.US)).format(new Date());
      final Job attachStorageVolumeJob =
          Job.createForNew(jobName, DETACH_STORAGE_VOLUME_JOB_NAME,
              DETACH_STORAGE_VOLUME_JOB_DESC);
      attachStorageVolumeJob.addTarget(new JobTarget(virtualServerId,
          "oracle_si_virtual_server"));
      attachStorageVolumeJob.addVariable(new JobVariable(STORAGE_VOLUME_NAME,
          storageVolumeId));

      ViJobManager.submitJob(attachStorageVolumeJob, false);
    } catch (final Exception e) {
      _LOGGER.severe("An error occurred while submitting detach storage volume job.",
          e);
      throw new ViServiceException(8816,
          "An error occurred while submitting detach storage volume job.",
          null, e);
    }
  }

  /**
   * Sends an update with an empty JSON body and the query parameter action=RESTART to the instance
   * URI. Impersonation entries travel as query parameters here rather than as a separate argument.
   * The instance stays null unless updateResource returns, and errors go to
   * logAndHandleBackendError with code 8818.
   */
  @Override
  public NimbulaInstance startVirtualServer(VirtualizationContext context,
      String instanceName) throws ViServiceException {
    NimbulaInstance instance = null;
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(context);

      final Map<String, String> queryParameters =
          new HashMap<String, String>();
      queryParameters.put("action", "RESTART");
      final Map<String, String> impersonation =
          ViServiceUtil.buildImpersonationHeaderMap(context, instanceName);
      // Merged after "action" is set, so an impersonation entry with the key "action" would
      // replace it.
      if (impersonation != null && !impersonation.isEmpty()) {
        queryParameters.putAll(impersonation);
      }

      instance =
          nrm.updateResource(null, new URI(instanceName), queryParameters,
              NimbulaInstance.class, "{}");
    } catch (final Exception e) {
      ViServiceUtil.logAndHandleBackendError(e, 8818,
          "An error occurred while starting virtual server: {0}. Cause: {1}",
          new Object[]{instanceName});
    }
    return instance;
  }

  /**
   * Same request shape as startVirtualServer but with action=SHUTDOWN. Backend errors are handled
   * with code 8819.
   */
  @Override
  public NimbulaInstance stopVirtualServer(VirtualizationContext context,
      String instanceName, boolean forceShutdown) throws ViServiceException {
    NimbulaInstance instance = null;
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(context);

      final Map<String, String> queryParameters =
          new HashMap<String, String>();
      queryParameters.put("action", "SHUTDOWN");
      final Map<String, String> impersonation =
          ViServiceUtil.buildImpersonationHeaderMap(context, instanceName);
      if (impersonation != null && !impersonation.isEmpty()) {
        queryParameters.putAll(impersonation);
      }
      // Without forceShutdown no "force" key is sent at all, rather than "false".
      if (forceShutdown) {
        queryParameters.put("force", "true");
      }

      instance =
          nrm.updateResource(null, new URI(instanceName), queryParameters,
              NimbulaInstance.class, "{}");
    } catch (final Exception e) {
      ViServiceUtil.logAndHandleBackendError(e, 8819,
          "An error occurred while stopping virtual server: {0}. Cause: {1}",
          new Object[]{instanceName});
    }
    return instance;
  }

  /**
   * Deletes the instance, then waits up to two minutes for it to vanish from listings. Any
   * exception from the delete or the wait, including a ViServiceException from the wait, is
   * rewrapped as error 8820.
   */
  @Override
  public void deleteVirtualServer(VirtualizationContext context,
      String serverName) throws ViServiceException {
    final NimbulaResourceManager mgr =
        ViServiceUtil.initNimbulaResourceManager(context);
    // if serverName is not relative uri by chance, let's convert it to relative uri
    if (serverName.startsWith(context.getNimbulaSiteTarget().getName())) {
      serverName =
          serverName.substring(context.getNimbulaSiteTarget().getName()
              .length() + 1);
    }

    try {
      final URI relativeUri = new URI(serverName);
      mgr.deleteResource(
          null,
          relativeUri,
          ViServiceUtil.buildImpersonationHeaderMap(context, serverName),
          "Instance");
      final long timeout = 120000; // 2 minutes
      waitForVirtualServerDeleted(context, serverName, timeout);
    } catch (final Exception e) {
      _LOGGER.severe("Error occurred while deleting virtual server:"
          + serverName, e);
      throw new ViServiceException(8820,
          "An error occurred while deleting virtual server: {0}",
          new Object[]{serverName}, e);
    }
  }

  /**
   * Wait for a virtual server's deletion to complete. Returns without error
   * when the timeout passes.
   */
  private void waitForVirtualServerDeleted(VirtualizationContext context,
      String serverName, long timeoutMillis) throws ViServiceException {
    final NimbulaResourceManager mgr =
        ViServiceUtil.initNimbulaResourceManager(context);

    // if serverName is not relative uri by chance, let's convert it to relative uri
    if (serverName.startsWith(context.getNimbulaSiteTarget().getName())) {
      serverName =
          serverName.substring(context.getNimbulaSiteTarget().getName()
              .length() + 1);
    }
    // The try encloses the whole loop, so the first failed read ends the wait with error 8820.
    // passed is checked only at the top of the loop.
    final long starttime = System.currentTimeMillis();
    long passed = 0;
    try {
      while (passed <= timeoutMillis) {
        Thread.sleep(10000);
        final List<NimbulaInstance> instances =
            new ArrayList<NimbulaInstance>();
        mgr.listResources(null, new URI(serverName), null,
            NimbulaInstance.class, instances);
        // An empty listing for the server's URI is taken to mean the instance is gone.
        if (instances.size() == 0) {
          return;
        }
        passed = System.currentTimeMillis() - starttime;
      }
    } catch (final Exception e) {
      _LOGGER.severe("Fail to delete virtual server:" + serverName, e);
      throw new ViServiceException(8820,
          "An error occurred while deleting virtual server: {0}",
          new Object[]{serverName}, e);
    }
  }

  /**
   * Mirrors waitForStorageAttachmentSuccess, but success here is an empty listing for the
   * attachment URI. Timeouts and other failures both become error 8814. For other failures the
   * cause text is e.getMessage() rather than the ViServiceUtil helper, and it may be null.
   */
  private void waitForStorageAttachmentDeleted(
      VirtualizationContext context, String storageAttachmentId,
      String storageVolumeName, long timeoutMillis) throws ViServiceException {
    final NimbulaResourceManager mgr =
        ViServiceUtil.initNimbulaResourceManager(context);

    // if storageAttachmentId is not relative uri by chance, let's convert it to relative uri
    if (storageAttachmentId.startsWith(context.getNimbulaSiteTarget()
        .getName())) {
      // Strips the site name and one separator, as deleteVirtualServer does. Ids handed in by
      // detachStorageVolume come from the listed attachment's name.
      storageAttachmentId =
          storageAttachmentId.substring(context.getNimbulaSiteTarget()
              .getName()
              .length() + 1);
    }
    final long starttime = System.currentTimeMillis();
    long passed = 0;
    while (passed <= timeoutMillis) {
      try {
        Thread.sleep(10000);
        final List<StorageAttachment> salist =
            new ArrayList<StorageAttachment>();
        mgr.listResources(null, new URI(storageAttachmentId), null,
            StorageAttachment.class, salist);
        if (salist.size() == 0) {
          return;
        }
        passed = System.currentTimeMillis() - starttime;
        // Timeout is checked only after a non-empty listing, so a deletion seen on the last read
        // still counts as success.
        if (passed > timeoutMillis) {
          _LOGGER.severe("Timeout waiting for the storage volume "
              + storageVolumeName + " to be detached.");
          throw new ViServiceException(8814,
              "Failed to detach storage volume {0}. Cause: {1}",
              new Object[]{storageVolumeName,
                  "Timeout waiting for the storage volume "
                      + storageVolumeName + " to be detached."});
        }
      } catch (final ViServiceException vie) {
        throw vie;
      } catch (final Exception e) {
        _LOGGER.severe("Failed to detach storage volume:" + storageVolumeName,
            e);
        throw new ViServiceException(8814,
            "Failed to detach storage volume {0}. Cause: {1}",
            new Object[]{storageVolumeName, e.getMessage()}, e);
      }
    }
  }

  /**
   * Submit a "Delete Virtual Servers" job for a single virtual server.
   */
  @Override
  public void submitDeleteVirtualServerJob(String serverName)
      throws ViServiceException {
    try {
      final List<String> servers = new ArrayList<String>();
      servers.add(serverName);
      // Reuses the list-based submission. Its own 8823 errors are caught by the handler below and
      // reported as 8821 instead.
      submitDeleteVirtualServersJob(servers);
    } catch (final Exception e) {
      _LOGGER.severe("An error occurred while submitting ViDeleteVirtualServer job to delete virtual server: "
          + serverName, e);
      throw new ViServiceException(8821,
          "An error occurred while submitting DeleteVirtualServers job to delete virtual server: {0}",
          new Object[]{serverName}, e);
    }
  }

  /**
   * Submit a single "Start Virtual Server" job.
   */
  @Override
  public ViJobExecution submitStartVirtualServersJob(String instanceName)
      throws ViServiceException {

    final String jobName =
        START_VIRTUAL_SERVER_JOB_NAME_PREFIX
            + (new SimpleDateFormat(DATE_FORMAT,
                Locale.US)).format(new Date());
    final Job startJob =
        Job.createForNew(jobName, START_VIRTUAL_SERVER_JOB_NAME,
            START_VIRTUAL_SERVER_JOB_DESC);
    try {
      startJob.addVariable(new JobVariable(INSTANCE_NAME, instanceName));
      startJob.addTarget(new JobTarget(instanceName,
          "oracle_si_virtual_server"));
      ViJobManager.submitJob(startJob, false);
    } catch (final SQLException sqle) {
      _LOGGER.severe("An error occurred while submitting StartVirtualServer job",
          sqle);
      throw new ViServiceException(8825,
          "An error occurred while submitting StartVirtualServer job",
          null, sqle);
    } catch (final EMAccessPolicyException pe) {
      _LOGGER.severe("An error occurred while submitting StartVirtualServer job",
          pe);
      throw new ViServiceException(8825,
          "An error occurred while submitting StartVirtualServer job",
          null, pe);
    }
    // Returns a ViJobExecution wrapping the submitted job, so the caller can follow it after this
    // method returns.
    return new ViJobExecution(startJob);
  }

  /**
   * Submit a single "Stop Virtual Server" job.
   */
  @Override
  public ViJobExecution submitStopVirtualServersJob(String instanceName)
      throws ViServiceException {
    final String jobName =
        STOP_VIRTUAL_SERVER_JOB_NAME_PREFIX
            + (new SimpleDateFormat(DATE_FORMAT,
                Locale.US)).format(new Date());
    final Job stopJob =
        Job.createForNew(jobName, STOP_VIRTUAL_SERVER_JOB_NAME,
            STOP_VIRTUAL_SERVER_JOB_DESC);
    try {
      stopJob.addVariable(new JobVariable(INSTANCE_NAME, instanceName));
      stopJob.addTarget(new JobTarget(instanceName,
          "oracle_si_virtual_server"));
      ViJobManager.submitJob(stopJob, false);
    } catch (final SQLException sqle) {
      _LOGGER.severe("An error occurred while submitting StopVirtualServer job",
          sqle);
      throw new ViServiceException(8826,
          "An error occurred while submitting StopVirtualServer job",
          null, sqle);
    } catch (final EMAccessPolicyException pe) {
      _LOGGER.severe("An error occurred while submitting StopVirtualServer job",
          pe);
      throw new ViServiceException(8826,
          "An error occurred while submitting StopVirtualServer job",
          null, pe);
    }
    return new ViJobExecution(stopJob);
  }

  /**
   * Submit a single "Delete Virtual Servers" job for the given server names.
   */
  @Override
  public void submitDeleteVirtualServersJob(List<String> serverNames)
      throws ViServiceException {
    try {
      final String jobName =
          DELETE_VIRTUAL_SERVERS_JOB_NAME_PREFIX
              + (new SimpleDateFormat(DATE_FORMAT,
                  Locale.US)).format(new Date());
      final Job deleteJob =
          Job.createForNew(jobName, DELETE_VIRTUAL_SERVERS_JOB_NAME,
              DELETE_VIRTUAL_SERVERS_JOB_DESC);
      // Copies the list into an array because the array form of JobVariable is used for
      // multi-valued variables. Order is kept: index i of the list goes to index i of the array.
      final String[] serverNamesParam = new String[serverNames.size()];
      for (int i = 0; i < serverNamesParam.length; i++) {
        serverNamesParam[i] = serverNames.get(i);
      }
      deleteJob.addVariable(new JobVariable(INSTANCE_NAMES, serverNamesParam));

      ViJobManager.submitJob(deleteJob, false);
    } catch (final SQLException sqle) {
      _LOGGER.severe("An error occurred while submitting DeleteVirtualServers job",
          sqle);
      throw new ViServiceException(8823,
          "An error occurred while submitting DeleteVirtualServers job",
          null, sqle);
    } catch (final EMAccessPolicyException pe) {
      _LOGGER.severe("An error occurred while submitting DeleteVirtualServers job",
          pe);
      throw new ViServiceException(8823,
          "An error occurred while submitting DeleteVirtualServers job",
          null, pe);
    }
  }

  /**
   * Submit a single "Delete Virtual Servers" job for the given server GUIDs.
   */
  @Override
  public void submitDeleteVirtualServersJobByGUIDs(List<String> guids)
      throws ViServiceException {
    try {
      final String jobName =
          DELETE_VIRTUAL_SERVERS_JOB_NAME_PREFIX
              + (new SimpleDateFormat(DATE_FORMAT,
                  Locale.US)).format(new Date());
      final Job deleteJob =
          Job.createForNew(jobName, DELETE_VIRTUAL_SERVERS_JOB_NAME,
              DELETE_VIRTUAL_SERVERS_JOB_DESC);
      final String[] serverGuidsParam = new String[guids.size()];
      for (int i = 0; i < serverGuidsParam.length; i++) {
        serverGuidsParam[i] = guids.get(i);
      }
      deleteJob.addVariable(new JobVariable(INSTANCE_GUIDS, serverGuidsParam));

      ViJobManager.submitJob(deleteJob, false);
    } catch (final SQLException sqle) {
      _LOGGER.severe("An error occurred while submitting DeleteVirtualServers job",
          sqle);
      throw new ViServiceException(8823,
          "An error occurred while submitting DeleteVirtualServers job",
          null, sqle);
    } catch (final EMAccessPolicyException pe) {
      _LOGGER.severe("An error occurred while submitting DeleteVirtualServers job",
          pe);
      throw new ViServiceException(8823,
          "An error occurred while submitting DeleteVirtualServers job",
          null, pe);
    }
  }

  /**
   * Lists instances into a fresh list that is returned, so no matches give an empty list, not
   * null. The container goes as the first URI argument, unlike the other calls. A null or
   * malformed container throws while building the URI and becomes error 8822.
   */
  @Override
  public List<NimbulaInstance> getVirtualServers(
      VirtualizationContext context, String container)
      throws ViServiceException {
    final List<NimbulaInstance> virtualServers =
        new ArrayList<NimbulaInstance>();
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(context);
      nrm.listResources(new URI(container), null, null,
          NimbulaInstance.class, virtualServers, true);
    } catch (final Exception e) {
      _LOGGER.severe("An error occurred while getting all virtual servers.", e);
      throw new ViServiceException(8822,
          "An error occurred while getting all virtual servers.", null, e);
    }
    return virtualServers;
  }

  /**
   * Reads one instance by its name used as a relative URI. Any failure, including a malformed
   * name, becomes error 8824.
   */
  @Override
  public NimbulaInstance getVirtualServer(VirtualizationContext context,
      String name) throws ViServiceException {
    NimbulaInstance virtualServer = null;
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(context);
      virtualServer =
          nrm.getResource(null, new URI(name), null, NimbulaInstance.class);
    } catch (final Exception e) {
      _LOGGER.severe("An error occurred while getting the virtual server.", e);
      throw new ViServiceException(8824,
          "An error occurred while getting the virtual server.", null, e);
    }
    return virtualServer;
  }

  /**
   * Sends the caller's payload string as the request body unchanged, with impersonation built for
   * the instance name. Failures are reported with code 8824.
   */
  @Override
  public NimbulaInstance updateVirtualServer(VirtualizationContext context,
      String name, String payload) throws ViServiceException {
    NimbulaInstance virtualServer = null;
    try {
      final NimbulaResourceManager nrm =
          ViServiceUtil.initNimbulaResourceManager(context);
      virtualServer =
          nrm.updateResource(null, new URI(name),
              ViServiceUtil.buildImpersonationHeaderMap(context, name),
              NimbulaInstance.class, payload);
    } catch (final Exception e) {
      _LOGGER.severe("An error occurred while updating the virtual server.", e);
      throw new ViServiceException(8824,
          "An error occurred while getting the virtual server.", null, e);
    }
    return virtualServer;
  }

  /**
   * Polls the instance every 30 seconds until its state equals waitForState or, when returnOnError
   * is set, ERROR, or until the timeout passes. It returns the last instance read, so after a
   * timeout the result is in neither state and the caller must check it.
   */
  @Override
  public NimbulaInstance waitForVirtualServerState(
      VirtualizationContext context, String vsName,
      NimbulaInstance.StateType waitForState, boolean returnOnError,
      int timeoutInMin)
      throws ViServiceException {
    NimbulaInstance instance = null;
    if (SdkViServiceUtil.isEmpty(vsName)) {
      throw new ViServiceException(1221, "{0} is not specified.",
          new String[]{"Virtual Server Name"});
    }

    if (waitForState == null) {
      throw new ViServiceException(1221, "{0} is not specified.",
          new String[]{"Virtual Server Status"});
    }

    // Zero or a negative value falls back to 60 minutes.
    if (timeoutInMin <= 0) {
      timeoutInMin = DEFAULT_TIMEOUT_IN_MINUTES;
    }

    final NimbulaResourceManager resMgr =
        ViServiceUtil.initNimbulaResourceManager(context);
    // Multiplied in int and then widened: the default 60 minutes gives 60 * 60 * 1000 = 3,600,000
    // ms.
    final long timeout = timeoutInMin * 60 * 1000;
    long timeDiff = 0;
    long startTime = System.currentTimeMillis();
    while (timeDiff <= timeout) {
      try {
        instance =
            resMgr.getResource(null, new URI(vsName), null,
                NimbulaInstance.class);
        // A null instance is not treated as an end state; the loop sleeps and reads again.
        if (instance != null) {
          if (instance.getState().equals(waitForState)) {
            break;
          } else if (returnOnError
              && NimbulaInstance.StateType.ERROR.equals(instance.getState())) {
            break;
          }
        }
        // The sleep sits inside the try after the read, so a failed read skips the pause. If the
        // error handler returns instead of throwing, the next read follows at once.
        Thread.sleep(THREAD_PAUSE_TIME);
      } catch (final Exception e) {
        ViServiceUtil.logAndHandleBackendError(e, 1222,
            "Error while checking Oracle Compute instance state: {0}",
            new Object[]{vsName});
      } finally {
        // Updated in finally so failed reads also use up the time budget and the loop cannot run
        // forever on repeated errors.
        timeDiff = System.currentTimeMillis() - startTime;
      }
    }
    // May be null if no read ever returned an instance before the loop ended.
    return instance;

  }
}
