/*
 * Uploads a machine image to a Nimbula site from a software library component. It validates the
 * string parameters, loads the component by URN, picks the component's first main file entry and
 * checks its storage type. For HTTP storage it checks the upload privilege and has the Nimbula
 * integration client pull the image from the file's source path, then sets the site as step target
 * and requests an asynchronous operation. For OMS, agent and external-agent storage it streams the
 * file through ImageManager and records "ImageUploadStatus" as "SUCCEEDED". The stream goes up as
 * a template on an Exalogic-managed site and as an image elsewhere. The component input stream is
 * closed in the finally block whichever way the method exits.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.imagemanagement;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.image.ImageIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ViCreateNimbulaImageCommand extends AbstractViCommand {

    @Override
    protected int[] executeViCommand(HashMap cmdParams) {

        // write the call in log files
        writeOutput("Executing ViCreateNimbulaImageCommand command");
        // Declared outside the try so the finally block can close it after any return or
        // exception.
        InputStream is = null;
        try {

            // get input values - target_name
            String targetName = (String) cmdParams.get("target_name");
            writeOutput("Target Name : " + targetName);

            // get input values - target_type
            String targetType = (String) cmdParams.get("target_type");
            writeOutput("Target Type : " + targetType);

            // get input values - name
            String name = (String) cmdParams.get("name");
            writeOutput("Nimbula Image Name : " + name);

            // get input values - account
            String account = (String) cmdParams.get("account");
            writeOutput("Nimbula Image Account : " + account);

            // get input values - quota
            String quota = (String) cmdParams.get("quota");
            writeOutput("Nimbula Image Quota : " + quota);

            // get input values - attributes
            String attributes = (String) cmdParams.get("attributes");
            writeOutput("Nimbula Image Attributes : " + attributes);

            // get input values - comp urn
            String compUrn = (String) cmdParams.get("comp_urn");
            writeOutput("Nimbula Image Component Urn : " + compUrn);

            writeOutput("Starting to perform mandatory input values check");
            // check mandatory input values for not null/ empty
            if (targetName == null || targetName.length() == 0) {
                LOGGER.warn("Target Name can not be null");
                writeError("Target Name canot be null");
                return new int[]{4, 2};
            }
            if (targetType == null || targetType.length() == 0) {
                LOGGER.warn("Target Type can not be null");
                writeError("Target Type canot be null");
                return new int[]{4, 2};
            }
            if (name == null || name.length() == 0) {
                LOGGER.warn("Nimbula Image name cannot be null");
                writeError("Nimbula Image name cannot be null");
                return new int[]{4, 2};
            }
            if (compUrn == null || compUrn.length() == 0) {
                LOGGER.warn("Nimbula Image component urn cannot be null");
                writeError("Nimbula Image component urn cannot be null");
                return new int[]{4, 2};
            }
            writeOutput("Successfully completed performing mandatory input values check");

            // The software library context is set before any ComponentManager call.
            setSwLibContext();
            // getting component information
            ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
            ComponentManager manager = componentManagerFactory.getComponentManager();
            // A malformed URN or a failed lookup surfaces as one of the exceptions caught at the
            // end of the method, each returning {4, 1}.
            Component component = manager.getComponent(URN.fromString(compUrn));
            String compName = component.getDisplayName();
            String compType = component.getSubtype().getInternalName();
            writeOutput("Nimbula Image component name: " + compName);
            writeOutput("Nimbula Image component type : " + compType);
            // A component without a file set is rejected before the storage type is read from it.
            if (component.getFileSet() == null) {
                writeError("The component " + compName + " doesn't have any upload file specified, please edit the component.");
                return new int[]{4, 2};
            }

            StoragePluginType stPluginType = component.getFileSet().getStoragePluginType();
            // Only HTTP, OMS, AGENT and EXTAGENT pass; HTTP later takes the reference branch and
            // the other three take the stream branch, and any other type returns {4, 2}.
            if (!stPluginType.equals(StoragePluginType.HTTP) && !stPluginType.equals(StoragePluginType.OMS) && !stPluginType.equals(StoragePluginType.AGENT) && !stPluginType.equals(StoragePluginType.EXTAGENT)) {
                writeOutput("Invalid storage plugin type in Nimbula component.");
                LOGGER.error("Invalid storage plugin type in Nimbula component.");
                return new int[]{4, 2};
            }

            // get file entry and input stream from component
            long inputLength = 0L;
            FileEntry fileEntryToUpload = null;
            // Only the first entry flagged as main file is used and later ones are ignored; its
            // size is recorded for both branches, but a stream is opened only for non-HTTP storage
            // because the HTTP path sends the source path instead.
            for (FileEntry fe : component.getFileSet().getFileEntries()) {
                if (!fe.isMainFile()) {
                    continue;
                }
                fileEntryToUpload = fe;
                inputLength = fileEntryToUpload.getSize();
                writeOutput("Nimbula Image component size : " + inputLength);
                if (!stPluginType.equals(StoragePluginType.HTTP)) {
                    is = fileEntryToUpload.getInputStream();
                    writeOutput("Got Nimbula Image component input stream from software library api");
                }
                break;
            }

            // check if we got a non null file entry
            if (fileEntryToUpload == null) {
                // Also reached when the file set has no entries or none of them is a main file.
                writeOutput("No Main file entry found for upload.");
                LOGGER.error("No Main file entry found for upload.");
                return new int[]{4, 2};
            }

            Map<String, String> imageAttributes = new HashMap<String, String>();

            // convert the image attributes into a json object to construct a map
            JSONObject attObject = null;
            // Expects JSON holding a nested "attributes" object, e.g.
            // {"attributes":{"os":"linux"}} gives imageAttributes {os=linux}; every value is cast
            // to String, so a number or nested object fails the cast and ends in the generic
            // handler with {4, 1}.
            if (!(null == attributes || attributes.isEmpty())) {
                attObject = new JSONObject(attributes);
                JSONObject attribuetsJsonObj = (JSONObject) attObject.get("attributes");
                if (attribuetsJsonObj != null) {
                    Iterator itr = attribuetsJsonObj.keys();
                    String key = null;
                    String value = null;
                    while (itr != null && itr.hasNext()) {
                        key = (String) itr.next();
                        value = (String) attribuetsJsonObj.get(key);
                        imageAttributes.put(key, value);
                    }
                }
            }

            //Instantiate the virtualization context
            ViCredential credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
            Connection conn = getConnection();
            EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
            VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);

            // step to upload the image to nimbula.

            ArchiveManagerFactory factory = ArchiveManagerFactory.getInstance();
            // The image manager is used only by the stream branch.
            ImageManager imageManager = null;
            imageManager = factory.getImageManager();

            boolean exalogicNimbula = false;
            // A failure to read the Exalogic flag is logged as a warning and leaves it false, so
            // the upload goes ahead as a plain Nimbula upload.
            try {
                exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(conn, targetName);
            } catch (Exception e) {
                LOGGER.warn("Exception while retrieving IsExalogic property for Nimbula Site", e);
            }
            if (stPluginType.equals(StoragePluginType.HTTP)) {
                /*
                     * Privilege Check for HTTP upload
                     */
                PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.UPLOAD_IMAGE;
                PrivilegeManagerFactory privilegeManagerFactory = PrivilegeManagerFactory.getInstance();
                PrivilegeManager privilegeManager = privilegeManagerFactory.getPrivilegeManager();
                // The check runs against the context's site target and the current EM user before
                // anything is sent; its return value is not used, and an exception from it reaches
                // the outer handlers with {4, 1}.
                privilegeManager.hasActionPrivEx(viAction, context.getNimbulaSiteTarget().getName(), context.getNimbulaSiteTarget().getType(), EMSecurityContext.getSecurityContext().getEMUser(), context.getConnection());
                // Declared outside the inner try so the error message below can include the URL.
                String httpURL = null;
                try {
                    httpURL = fileEntryToUpload.getSrcPath();
                    String resourceModelName = "MachineImage";
                    ViServiceUtil.validateViContext(context, null);
                    credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, null);
                    ImageIntegrationManager imageIntegrationManager = (ImageIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("ImageManager");
                    long jobStepId = getCommandManager().getStepId();
                    // The current job step id and the refreshed credentials are passed into the
                    // integration context, together with the true flag as given.
                    EMNimbulaIntegrationContext intgContext = ViServiceUtil.getNimbulaOMSContext(context, credential, jobStepId, true);
                    // if the user is Cloud Admin, but NOT uploading a public image
                    if(ViServiceUtil.isCloudAdmin(context) && (!name.startsWith("/oracle/public/")))
                    {
                        // Applies only to a cloud admin uploading outside "/oracle/public/":
                        // "/oracle/public/linux" skips impersonation, while "/tenant/img" sets an
                        // impersonation header built from that name.
                        String impersonateValue = ViServiceUtil.buildImpersonationUserName(name);
                        intgContext.setImpersonateHeader(impersonateValue);
                    }
                    // The raw attributes JSON string is sent here, not the parsed imageAttributes
                    // map, along with the source path as the HTTP reference and the Exalogic flag.
                    imageIntegrationManager.uploadImageFromHttpReference(intgContext, new Parameter(resourceModelName), new Parameter(name), new Parameter(account), new Parameter(quota), new Parameter(attributes), new Parameter(httpURL), new Parameter(exalogicNimbula));
                } catch (Exception ex) {
                    LOGGER.error("Failed to upload the Nimbula Machine image using an HTTP reference '" + httpURL + "' for the machine image '" + name + "'", ex);
                    writeError("Failed to upload the Nimbula Machine image using an HTTP reference '" + httpURL + "' for the machine image '" + name + "'", ex);
                    // Any failure in the privilege-free part of this upload path is logged with
                    // the URL and image name and returns {4, 1}.
                    return new int[]{4, 1};
                }

                /**
                 * Set the step targets for HTTP Upload request
                 */
                try {
                    // The site becomes the step target and an async operation is requested against
                    // the site's EMD URL; this path never sets "ImageUploadStatus" and goes on to
                    // the final {5, 0}.
                    getCommandManager().setStepTargets(new Target[]{
                            new Target(context.getNimbulaSiteTarget().getName(),
                                    context.getNimbulaSiteTarget().getType())
                    });
                    JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), getEmdUrl(targetName, targetType));
                } catch (Exception ex) {
                    LOGGER.error("An error occurred while setting step target/requesting Async Op for the Nimbula Machine image HTTP upload step.", ex);
                    writeError("An error occurred while setting step target/requesting Async Op for the Nimbula Machine image HTTP upload step.", ex);
                    return new int[]{4, 1};
                }
            } else {
                // check if we got a valid input stream from component
                if (is == null) {
                    writeError("Null input stream");
                    LOGGER.error("Null input stream");
                    return new int[]{4, 1};
                }

                // Exalogic-managed sites receive the file through addTemplate and others through
                // addImage, both with the parsed attribute map and the entry size as the stream
                // length.
                if (exalogicNimbula) {
                    writeOutput("Invoking Exalogic Nimbula api to upload template to Exalogic Nimbula");
                    imageManager.addTemplate(context, name, account, quota, imageAttributes, is, inputLength);
                    writeOutput("Successfully uploaded template to Exalogic Nimbula");
                } else {
                    writeOutput("Invoking Nimbula api to upload machine image to Nimbula");
                    imageManager.addImage(context, name, account, quota, imageAttributes, is, inputLength);
                    writeOutput("Successfully uploaded machine image to Nimbula");
                }
                // Set only after a stream upload returns normally, for the status check command to
                // read.
                addScalarParam("ImageUploadStatus", "SUCCEEDED");
            }

        } catch (JSONException je) {
            // Each handler below writes the exception message to the job output and the logger and
            // returns {4, 1}; they differ only in the exception type they catch.
            writeError(je.getMessage());
            LOGGER.error(je.getMessage(), je);
            return new int[]{4, 1};
        } catch (SQLException se) {
            writeError(se.getMessage());
            LOGGER.error(se.getMessage(), se);
            return new int[]{4, 1};
        } catch (ComponentException ce) {
            writeError(ce.getMessage());
            LOGGER.error(ce.getMessage(), ce);
            return new int[]{4, 1};
        } catch (UrnException ue) {
            writeError(ue.getMessage());
            LOGGER.error(ue.getMessage(), ue);
            return new int[]{4, 1};
        } catch (StorageException stre) {
            writeError(stre.getMessage());
            LOGGER.error(stre.getMessage(), stre);
            return new int[]{4, 1};
        } catch (ViServiceException ve) {
            writeError(ve.getMessage());
            LOGGER.error(ve.getMessage(), ve);
            return new int[]{4, 1};
        } catch (Exception e) {
            writeError(e.getMessage());
            LOGGER.error(e.getMessage(), e);
            return new int[]{4, 1};
        } finally {
            // Runs on every exit, including the early {4, 2} returns, so an opened stream is
            // closed; a failure to close is only logged and does not change the result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    LOGGER.warn("Failed to close Nimbula Image component input stream", ioe);
                }
            }
        }

        // log entry at the end of the function to mark successful completion of this job.
        writeOutput("Successfully executed ViCreateNimbulaImageCommand job");
        // Reached by both branches: after a stream upload, and after the HTTP path has requested
        // its async operation.
        return new int[]{5, 0};
    }
}
