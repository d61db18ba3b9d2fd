/*
 * Takes a snapshot of a virtual machine on the compute site behind a service instance and records
 * the snapshot's machine image in an image list. executeIaasCommand checks the job parameters,
 * asks the request framework for the site that provides the service instance, then passes the site
 * name and snapshot settings to createSnapshot. createSnapshot signs in with the site's preferred
 * credentials, creates the snapshot, polls until its machine image can be read, and then adds an
 * image list entry to a new list or to an existing one, depending on the mode. The job's database
 * connection is opened first and closed in finally, right after the VM target's config is
 * refreshed.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.net.URI;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.snapshot.api.Snapshot;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

public class ViSnapshotVMServiceInstanceCmd extends AbstractIaasCommand
{
    private static final Logger logger = Logger.getLogger(ViSnapshotVMServiceInstanceCmd.class);

    /**
     * Returns a status pair: {5, 0} after a snapshot, {4, 2} for a missing parameter, {3, 2} for
     * any action other than "snapshot" (case ignored), {4, 7} for a SQLException and {4, 0} for
     * any other failure. image_list_desc is the only parameter that may be absent.
     */
    @Override
    protected int[] executeIaasCommand(HashMap commandParameters)
    {
        String instanceName = (String) commandParameters.get("service_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String action = (String) commandParameters.get("task");
        String mode = (String) commandParameters.get("snapshot_mode");
        String imageListName = (String) commandParameters.get("image_list_name");
        String imageListDesc = (String) commandParameters.get("image_list_desc");
        String snapshotName = (String) commandParameters.get("snapshot_name");
        try {
            // Opened inside the try, so the finally block also runs on the early returns from the
            // parameter checks below.
            connection = EMSecurityContext.getConnection();
            if (JobUtil.isEmpty(instanceName)) {
                writeJobOutput("Service instance name should not be null or empty.");
                getLogger().warning("Service instance name should not be null or empty.");
                return new int[] { 4, 2 };
            }
            if (JobUtil.isEmpty(vmInstanceName)) {
                writeJobOutput("Service instance name should not be null or empty.");
                getLogger().warning("Service instance name should not be null or empty.");
                return new int[] { 4, 2 };
            }
            if (JobUtil.isEmpty(action)) {
                writeJobOutput("Action should not be null or empty.");
                getLogger().warning("Action should not be null or empty.");
                return new int[] { 4, 2 };
            }
            if (JobUtil.isEmpty(mode)) {
                writeJobOutput("Snapshot creation mode should not be null or empty.");
                getLogger().warning("Snapshot creation mode should not be null or empty.");
                return new int[] { 4, 2 };
            }
            if (JobUtil.isEmpty(imageListName)) {
                writeJobOutput("ImageList name should not be null or empty.");
                getLogger().warning("ImageList name should not be null or empty.");
                return new int[] { 4, 2 };
            }
            if (JobUtil.isEmpty(snapshotName)) {
                writeJobOutput("Snapshot name should not be null or empty.");
                getLogger().warning("Snapshot name should not be null or empty.");
                return new int[] { 4, 2 };
            }
            writeJobOutput("Job Parameters:");
            writeJobOutput(commandParameters.toString());
            if (action.equalsIgnoreCase("snapshot")) {
                writeJobOutput("IaaS Job: " + action + " " + "oracle_si_virtual_server");
                getLogger().info("IaaS Job: " + action + " " + "oracle_si_virtual_server");
                String nimSiteName = null;
                // Sets the framework context for this connection and the job owner before the
                // request manager is fetched, so the provider lookup below runs in that context.
                CfwContext.setContext(connection, Locale.ENGLISH, cmdManager.getJobOwner());
                RequestManagerFactory rmf = RequestManagerFactory.getInstance();
                RequestManager reqMgr = rmf.getRequestManager();
                CfwServiceInstance cfwSI = new CfwServiceInstance(instanceName, "oracle_nimbula_orchestration");
                // The target GUID is read through the job connection and attached to the instance
                // before its provider is requested.
                cfwSI.setTargetGuid(Util.getTargetGuid(connection, instanceName, "oracle_nimbula_orchestration"));
                CfwManagedEntityInfo siteEntity = reqMgr.getAssociatedProvider(cfwSI);
                // The provider's internal name is the site name that createSnapshot uses for the
                // credential lookup and the site entity.
                nimSiteName = siteEntity.getInternalName();
                createSnapshot(nimSiteName, vmInstanceName, mode, imageListName, imageListDesc, snapshotName);
                writeJobOutput("Done snapshotting oracle_si_virtual_server Service Instances");

                return new int[] { 5, 0 };
            }
            else {
                writeJobOutput("Invoked the invalid service action: " + action);
                getLogger().severe("Invoked the invalid service action: " + action);
                return new int[] { 3, 2 };
            }
        }
        catch (SQLException e) {
            // Any SQLException that reaches this point, including one rethrown by createSnapshot,
            // only has its stack trace written to the job output.
            writeJobOutput(stackTraceToString(e));
            return new int[] { 4, 7 };
        }
        catch (Exception e) {
            // Other failures get a fixed message, with the cause text from Util appended after " :
            // " only when that text is non-empty.
            String message =
                    "An error occurred while creating Oracle Compute Virtual Machine Instance Snapshot";
            String errorCause = Util.getErrorMessageFromException(e);
            if (errorCause != null && !errorCause.isEmpty()) {
                message = message + " : " + errorCause;
            }
            writeErrorAndOutput(message, e);
            return new int[] { 4, 0 };
        }
        finally {
            // Runs on every exit, including the early returns for missing parameters, so the VM
            // target is refreshed whether or not a snapshot was made.
            Util.refreshTargetConfig(vmInstanceName, "oracle_si_virtual_server");
            if (connection != null) {
                // A close failure is written and logged but does not change the status already
                // being returned.
                try {
                    connection.close();
                }
                catch (SQLException sqle) {
                    writeJobOutput("Error while trying to close job owner connection");
                    getLogger().warning("Error while trying to close job owner connection", sqle);
                }
            }
        }
    }

    /**
     * Handles two modes, "Create as new Image" and "Add to an existing Image", matched without
     * regard to case; any other mode sends no request and returns normally. The returned value is
     * null on every path.
     */
    private String createSnapshot(String siteName, String instance, String mode, String imageListName,
            String imageListDesc, String snapshotName) throws Exception {

        String snapshotId = null;
        JSONObject payload = new JSONObject();

        Snapshot snapshot = null;

        try {

            ManageableEntity me = new ManageableEntity("oracle_nimbula_site", siteName);
            // Credentials come in two steps: the site's preferred credential gives a credential
            // GUID, and that GUID gives the user name and password for the resource manager.
            EMCredentialInfo emCredInfo =
                    ViServiceUtil.getPreferredCredentialInfo(siteName, "oracle_nimbula_site",
                            ResourceManager.Type.Nimbula);
            ViCredential viCredential =
                    ViServiceUtil.getCredentialsFromGuid(siteName, "oracle_nimbula_site",
                            emCredInfo.getCredentialGuid());

            NimbulaResourceManager nimbulaRM =
                    new NimbulaResourceManager(me, viCredential.getUserName(), viCredential.getPassword());

            if (mode.equalsIgnoreCase("Create as new Image")) {

                payload = new JSONObject();

                // The instance path starts at the first '/', e.g. "site1/user/vm1" becomes
                // "/user/vm1"; with no '/', indexOf gives -1, substring throws and the catch below
                // reports it.
                payload.put("instance", instance.substring(instance.indexOf("/")));
                // In this mode the snapshot's machine image takes the image list name, and the
                // snapshot gets snapshotName, which the polling loop later uses to read the
                // snapshot's state.
                payload.put("machineimage", imageListName);
                payload.put("name", snapshotName);


                snapshot =
                        nimbulaRM.createResource(null, null, null, Snapshot.class, payload.toString());
                String machineImageName = null;
                // The image name reported back for the snapshot is what the loop polls for and
                // what goes into the list entry.
                machineImageName = snapshot.getImageList();
                // The same payload is reused for the image list request, so it still holds the
                // instance and machineimage keys; name is overwritten with the list name.
                payload.put("default", 1);
                // Only null falls back to the list name; an empty description is sent as it is.
                if(imageListDesc==null){

                    imageListDesc=imageListName;
                }
                payload.put("description", imageListDesc);
                payload.put("name", imageListName);


                ImageList imgList =
                        nimbulaRM.createResource(null, null, null, ImageList.class, payload.toString());
                Util.refreshTargetConfig(instance, "oracle_si_virtual_server");


                // We must be having a way to check machine image is ready. Using the timeout mechanism
                // to ensure that machineimage is ready for further processing
                MachineImage machineImage = null;
                int timeoutInMin = 40;
                // 40 × 60 × 1000 = 2,400,000 ms, which fits in an int before being widened to
                // long.
                long timeout = timeoutInMin * 60 * 1000;
                long startTime = System.currentTimeMillis();
                long timeDiff = 0l;
                // Polls every 30 s until the machine image can be read or the time runs out.
                // If no image has been read when the wait ends, no entry is created and the job fails.
                while (timeDiff <= timeout) {
                    try {
                        machineImage =
                                nimbulaRM.getResource(null, new URI(machineImageName), null, MachineImage.class);
                        if (machineImage != null)
                            break;
                        Thread.sleep(30 * 1000);
                    }
                    catch (Exception e) {
                        // When the image lookup throws, the snapshot is read by snapshotName: a
                        // state other than exactly "active" ends the wait, while "active" retries
                        // the lookup at once, without the 30 s sleep. If reading the snapshot
                        // throws as well, that exception leaves the loop and reaches the catch at
                        // the end of this method.
                        logger.fine("Machine image is not available");
                        Snapshot  snapshotWrap = nimbulaRM.getResource(null, new URI(snapshotName), null, Snapshot.class);
                        String snapshotState=snapshotWrap.getState();
                        if (!snapshotState.equals("active"))
                            break;
                        // continue
                    }finally{
                        // Updated after every pass, however the pass ended, so the loop stops once
                        // more than 40 minutes have passed since startTime.
                        timeDiff = System.currentTimeMillis() - startTime;
                    }
                }
                if (machineImage == null)
                    throw new Exception("Machine image is not available");
                // The entry is created under the list's URI, built from the resource model's URI
                // space plus the list name; normalize removes "." and ".." segments.
                ResourceModel resourceModel =
                        ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "ImageList");

                URI prepend =
                        URI.create(resourceModel.getUriSpace() + imageListName).normalize();

                payload = new JSONObject();
                // The list was just created and has no entries, so this entry is version 1.
                payload.put("version", 1);
                // the new image list entry holds the snapshot's machine image
                JSONArray arr = new JSONArray();
                arr.put(machineImageName);
                payload.put("machineimages", arr);
                nimbulaRM.createResource(prepend, null, null, ImageListEntry.class, payload.toString());

            }
            else if (mode.equalsIgnoreCase("Add to an existing Image")) {

                payload = new JSONObject();

                payload.put("instance", instance.substring(instance.indexOf("/")));
                Date dNow = new Date();
                // The machine image name is the instance path plus a local timestamp, e.g.
                // "/user/vm1" at 2:05:09 PM becomes "/user/vm1-yyyyMMdd-140509". "HH" is the
                // 24-hour clock, so morning and afternoon times give different names.
                SimpleDateFormat ft = new SimpleDateFormat("-yyyyMMdd-HHmmss");
                payload.put("machineimage", instance.substring(instance.indexOf("/")) + ft.format(dNow));

                // Unlike the new-image mode, no snapshot name is sent here.
                snapshot =
                        nimbulaRM.createResource(null, null, null, Snapshot.class, payload.toString());

                String machineImageName = null;
                machineImageName = snapshot.getImageList();

                // We must be having a way to check machine image is ready. Using the timeout mechanism
                // to ensure that machineimage is ready for further processing
                MachineImage machineImage = null;
                int timeoutInMin = 40;
                long timeout = timeoutInMin * 60 * 1000;
                long startTime = System.currentTimeMillis();
                long timeDiff = 0l;
                // Same 40-minute limit as above, but a failed lookup is only logged and tried
                // again at once, with no state check and no sleep, until the time runs out.
                while (timeDiff <= timeout) {
                    try {
                        machineImage =
                                nimbulaRM.getResource(null, new URI(machineImageName), null, MachineImage.class);
                        if (machineImage != null)
                            break;
                        Thread.sleep(30 * 1000);
                    }
                    catch (Exception e) {
                        logger.fine("Machine image is not available");
                    }finally{
                        timeDiff = System.currentTimeMillis() - startTime;
                    }
                }
                if (machineImage == null)
                    throw new Exception("Machine image is not available");
                ResourceModel resourceModel =
                        ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "ImageList");

                URI prepend =
                        URI.create(resourceModel.getUriSpace() + imageListName).normalize();

                payload = new JSONObject();

                // The existing list is read by name, and its entry count sets the next version,
                // e.g. a list with 3 entries gets version 4.
                ImageList	imageList = nimbulaRM.getResource(null, new URI(imageListName), null, ImageList.class);

                List<ImageListEntry> ImgLstEntry = imageList.getEntries();
                payload.put("version", ImgLstEntry.size()+1);

                JSONArray arr = new JSONArray();
                arr.put(machineImageName);

                payload.put("machineimages", arr);



                nimbulaRM.createResource(prepend, null, null, ImageListEntry.class, payload.toString());
            }
        }
        catch (Exception e) {
            // A failure in either mode is reported once here and rethrown unchanged, so
            // executeIaasCommand picks the status from the exception's type.
            writeJobOutput("Failed to create snapshot.");
            logger.severe("Failed to create snapshot.", e);
            throw e;
        }

        return snapshotId;
    }

    /**
     * Returns the class-wide logger, through which executeIaasCommand writes its warnings and
     * errors.
     */
    @Override
    protected Logger getLogger()
    {
        return logger;
    }
}
