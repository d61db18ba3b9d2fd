/*
 * Manages image lists and their versioned entries through a remote resource service, and stores
 * per-archive agent deployment settings in the VI_ARCHIVE_EMAGENT_CONFIG table. Single-resource
 * operations hand the work to ViServiceUtil with the resource type "ImageList" or
 * "#ImageListEntry". The "WithEntries" methods build JSON payloads, call the
 * ImageIntegrationManager client from EMNimbulaIntegrationService, and turn the returned JSON into
 * an ImageList through the "ImageList" resource model. The edit path compares the current entries
 * with the wanted entries and passes the add and delete payloads through two instance fields,
 * which it builds and reads inside one synchronized block. The agent-configuration methods use
 * plain JDBC statements keyed by archive name and by the context's site target name and type, and
 * report failures as ViServiceException with numeric codes.
 */
package oracle.sysman.vi.service.archive.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.AttributeValidationException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ManagerNotFoundException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.NullDataException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.VersionNotSupportedException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.image.ImageIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Holds mutable state in the two entry-JSON fields, so one instance shared between threads relies
 * on editImageListWithEntries locking on the instance while it builds and reads those fields.
 */
public class ImageListManagerImpl implements ImageListManager {

    private static final Logger _logger = Logger.getLogger(ImageListManagerImpl.class);

    //value passed to integration layer API in case of edit ImageList with ImageList Entries.
    private String addImageListEntryJSONStr;
    /**
     * JSON array of entry versions to delete, or null when the last diff removed nothing; written
     * by buildAddDelImagelistEntryJSON and read by editImageListWithEntries.
     */
    private String delImageListEntryJSONStr;    
    /**
     * Twelve placeholders in this order: platform, port, base dir, instance dir, additional
     * params, SSH timeout, PDP settings, deployment type, agent GUID as a hex string turned into
     * RAW by HEXTORAW, archive name, then site target name and type. The last two feed a scalar
     * subquery that resolves SITE_TARGET_GUID, so the name/type pair must match at most one
     * MGMT_TARGETS row.
     */
    private static final String INSERT_TO_VI_ARCHIVE_EMAGENT_CONFIG =
            "INSERT INTO VI_ARCHIVE_EMAGENT_CONFIG " +
                    " (PLATFORM, AGENT_PORT, BASE_DIR, INSTANCE_DIR " +
                    " ,ADDITIONAL_PARAMS,SSH_TIMEOUT, PDP_SETTINGS," +
                    "DEPLOYMENT_TYPE,AGENT_TARGET_GUID,ARCHIVE_NAME,SITE_TARGET_GUID) " +
                    "VALUES (?,?, ?, ?, ?,?,?,?,HEXTORAW(?),?," +
                    "(SELECT T.TARGET_GUID FROM MGMT_TARGETS T WHERE T.TARGET_NAME=? " +
                    "AND T.TARGET_TYPE=?))";

    /**
     * Uses the same twelve-placeholder order as the insert, which lets updateEmAgentConfiguration
     * bind both statements with one block of code. Archive name and site appear only in the WHERE
     * clause, so they pick the row and are never changed; when no row matches, zero rows are
     * updated and no error is raised.
     */
    private static final String UPDATE_VI_ARCHIVE_EMAGENT_CONFIG =
            "UPDATE VI_ARCHIVE_EMAGENT_CONFIG " +
                    " SET PLATFORM = ? , AGENT_PORT = ?, BASE_DIR = ?, INSTANCE_DIR = ? " +
                    " ,ADDITIONAL_PARAMS = ?, SSH_TIMEOUT = ?, PDP_SETTINGS = ?, DEPLOYMENT_TYPE = ?," +
                    "AGENT_TARGET_GUID = HEXTORAW(?) " +
                    "WHERE ARCHIVE_NAME = ? AND " +
                    "SITE_TARGET_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME= ? AND TARGET_TYPE = ?)";
    /**
     * Reads the nine stored settings for one archive at one site; getEmAgentConfiguration looks
     * only at the first returned row.
     */
    private static final String SELECT_VI_ARCHIVE_EMAGENT_CONFIG =
            "SELECT PLATFORM, AGENT_PORT, BASE_DIR, INSTANCE_DIR, ADDITIONAL_PARAMS, SSH_TIMEOUT, PDP_SETTINGS," +
                    "DEPLOYMENT_TYPE,AGENT_TARGET_GUID    " +
                    "FROM VI_ARCHIVE_EMAGENT_CONFIG " +
                    "WHERE ARCHIVE_NAME = ? AND " +
                    "SITE_TARGET_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME= ? AND TARGET_TYPE = ?)";

    /**
     * Removes the settings for one archive at one site; when nothing matches, the statement simply
     * affects no rows.
     */
    private static final String DELETE_FROM_VI_ARCHIVE_EMAGENT_CONFIG =
            "DELETE FROM VI_ARCHIVE_EMAGENT_CONFIG " +
                    "WHERE ARCHIVE_NAME = ? AND " +
                    "SITE_TARGET_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME= ? AND TARGET_TYPE = ?)";
    /**
     * The text stops at IN without a list, so it cannot run on its own;
     * getEmAgentConfiguredImageLists passes it to executeQueryAndFetchList together with the site
     * name and type for the two placeholders and the image list names for the list.
     */
    private static final String IS_ARCHIVE_AGENT_CONFIGURED =
            "SELECT ARCHIVE_NAME FROM VI_ARCHIVE_EMAGENT_CONFIG " +
                    "WHERE SITE_TARGET_GUID IN " +
                    "(SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME= ? AND TARGET_TYPE = ?) " +
                    "AND ARCHIVE_NAME IN";

    /**
     * Returns every image list visible to the context's user, built as ImageList objects; this
     * method checks no privilege itself.
     */
    public List<ImageList> listAllImageListForUser(VirtualizationContext context) throws ViServiceException {

        return ViServiceUtil.getAllNimbulaResourcesForUser(context, "ImageList",
                ImageList.class);
    }

    /**
     * Returns only the names of the image lists found in the given container, not full objects.
     */
    public List<String> discoverImagelist(VirtualizationContext context, String container)
            throws ViServiceException {

        return ViServiceUtil.discoverNimbulaResource(context, "ImageList", container);
    }


    /**
     * Same lookup as discoverImagelist but builds each result into an ImageList.
     */
    public List<ImageList> listImagelist(VirtualizationContext context, String container) throws ViServiceException {

        return ViServiceUtil.listNimbulaResource(context, "ImageList", container,
                ImageList.class);
    }


    /**
     * Fetches one image list by its full name and maps it to ImageList.
     */
    public ImageList getImagelist(VirtualizationContext context, String imagelistName) throws ViServiceException {

        return ViServiceUtil.getNimbulaResource(context, "ImageList", imagelistName,
                ImageList.class);
    }


    /**
     * The CREATE_IMAGE_LIST check runs before any input check, so an unprivileged caller fails on
     * privilege even with bad arguments. Name, description and default must all be non-null and
     * non-empty, otherwise error 10004 is raised. A valid call sends one JSON object with the keys
     * name, description and default.
     */
    public ImageList addImagelist(VirtualizationContext context, String imagelistName, String description,
            String defaultValue) throws ViServiceException {
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CREATE_IMAGE_LIST);
        JSONObject imglstJsonObj = null;

        if (null != imagelistName && !(imagelistName.isEmpty()) && null != description &&
                !(description.isEmpty()) && null != defaultValue && !(defaultValue.isEmpty())) {
            try {
                imglstJsonObj = new JSONObject();
                imglstJsonObj.put("name", imagelistName);
                imglstJsonObj.put("description", description);
                imglstJsonObj.put("default", defaultValue);
            }
            catch (JSONException e) {
                _logger.severe("ImageListManager.addImagelist : Error while parsing input.", e);
                throw new ViServiceException(10002,
                        "Error while parsing input.",
                        new Object[] { "ImageListManager.addImagelist" });
            }

            return ViServiceUtil.addNimbulaResource(context, "ImageList",
                    imglstJsonObj.toString(), ImageList.class);
        }
        else {
            _logger.severe("ImageListManager.addImagelist : Null values passed in input.");
            throw new ViServiceException(10004,
                    "Null values passed in input.", new Object[] { "ImageListManager.addImagelist" });

        }

    }


    /**
     * Needs the EDIT_IMAGE_LIST privilege and only a non-empty name; description and default are
     * copied into the JSON object without checks, so the payload carries whatever the caller
     * passes for them.
     */
    public ImageList editImagelist(VirtualizationContext context, String imagelistName, String description,
            String defaultValue) throws ViServiceException {
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_IMAGE_LIST);
        JSONObject imglstJsonObj = null;

        if (null != imagelistName && !(imagelistName.isEmpty())) {

            try {
                imglstJsonObj = new JSONObject();
                imglstJsonObj.put("name", imagelistName);
                imglstJsonObj.put("description", description);
                imglstJsonObj.put("default", defaultValue);

            }
            catch (JSONException e) {

                _logger.severe("ImageListManager.editImagelist : Error while parsing input.", e);
                throw new ViServiceException(10002,
                        "Error while parsing input.",
                        new Object[] { "ImageListManager.editImagelist" });
            }

            return ViServiceUtil.editNimbulaResource(context, "ImageList",
                    imglstJsonObj.toString(), ImageList.class);

        }
        else {
            _logger.severe("ImageListManager.editImagelist : Null values passed in input.");
            throw new ViServiceException(10004,
                    "Null values passed in input.", new Object[] { "ImageListManager.editImagelist" });

        }

    }

    /**
     * Checks DELETE_IMAGE_LIST and then deletes by name, with no input check here and no effect on
     * the entries' agent settings table.
     */
    public void deleteImagelist(VirtualizationContext context, String imagelistName)
            throws ViServiceException {
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.DELETE_IMAGE_LIST);
        ViServiceUtil.deleteNimbulaResource(context, "ImageList", imagelistName);

    }

    /**
     * Adding one entry requires the list's EDIT_IMAGE_LIST privilege. All three strings must be
     * non-empty. For list "lst", version "3" and image "img", the payload holds imageListName
     * "lst", version "3" and machineimages as a one-element list holding "img".
     */
    public ImageListEntry addImagelistEntry(VirtualizationContext context, String imagelistName, String version,
            String machineimage) throws ViServiceException {
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_IMAGE_LIST);

        JSONObject imglstJsonObj = null;

        if (null != imagelistName && !(imagelistName.isEmpty()) && null != version &&
                !(version.isEmpty()) && null != machineimage && !(machineimage.isEmpty())) {

            // The payload field takes a list of machine images, so the single image is wrapped in
            // a new list.
            List<String> machineimageslist = new ArrayList<String>();
            machineimageslist.add(machineimage);

            try {
                imglstJsonObj = new JSONObject();
                imglstJsonObj.put("imageListName", imagelistName);
                imglstJsonObj.put("version", version);
                imglstJsonObj.put("machineimages", machineimageslist);

            }
            catch (JSONException e) {

                _logger.severe("ImageListManager.addImagelistEntry : Error while parsing input.", e);
                throw new ViServiceException(10002,
                        "Error while parsing input.",
                        new Object[] { "ImageListManager.addImagelistEntry" });
            }

            return ViServiceUtil.addNimbulaResource(context, "#ImageListEntry",
                    imglstJsonObj.toString(), ImageListEntry.class);

        }
        else {
            _logger.severe("ImageListManager.addImagelistEntry : Null values passed in input.");
            throw new ViServiceException(10004,
                    "Null values passed in input.", new Object[] { "ImageListManager.addImagelistEntry" });

        }

    }


    /**
     * Creates the list and its entries in one integration call. The steps run in this order:
     * validate the context, get basic credentials, get the "ImageManager" client, build the
     * integration context, optionally set impersonation, validate input, build both JSON payloads,
     * call, then parse the reply. This method makes no privilege check of its own.
     */
    public ImageList addImageListWithEntries(VirtualizationContext context, String imagelistName,
            String description, String defaultValue, List<ImageListEntry> imageListEntries)
            throws ViServiceException {

        ImageList imagelist = null;
        try {
            ViServiceUtil.validateViContext(context, _logger);
            ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

            ImageIntegrationManager syncMan =
                    (ImageIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("ImageManager");
            EMNimbulaIntegrationContext intgContext = ViServiceUtil.getNimbulaOMSContext(context, credential);
            // Impersonation applies only to cloud admins and only for names outside the
            // "/oracle/public/" prefix. The header value is derived from the image list name, so
            // the call runs as that list's owner rather than as the admin.
            if(ViServiceUtil.isCloudAdmin(context)) {
            	if(imagelistName != null && !imagelistName.startsWith("/oracle/public/")) {
            		String impersonateValue = ViServiceUtil.buildImpersonationUserName(imagelistName);
    	            intgContext.setImpersonateHeader(impersonateValue);
            	}
            }

            JSONObject imglstJsonObj = null;

            // Same all-three-required rule as addImagelist, checked after the client and context
            // have been set up.
            if (null != imagelistName && !(imagelistName.isEmpty()) && null != description &&
                    !(description.isEmpty()) && null != defaultValue && !(defaultValue.isEmpty())) {

                try {
                    imglstJsonObj = new JSONObject();
                    imglstJsonObj.put("name", imagelistName);
                    imglstJsonObj.put("description", description);
                    imglstJsonObj.put("default", defaultValue);

                }
                catch (JSONException e) {

                    _logger.severe("ImageListManager.addImageListWithEntries : Error while parsing input.",
                            e);
                    throw new ViServiceException(10002,
                            "Error while parsing input.",
                            new Object[] { "ImageListManager.addImageListWithEntries" });
                }

                // Null when the entry list is null or empty, so a list with no entries sends a
                // Parameter wrapping null.
                String imageListEntriesJsonString = buildImageListEntryJSON(imagelistName, imageListEntries);

                String addedImageListStr =
                        syncMan.addImageListWithEntries(intgContext, new Parameter(imglstJsonObj.toString()),
                                new Parameter(imageListEntriesJsonString));

                // The reply must be a JSON object; malformed text throws JSONException and becomes
                // error 9002, while a failure to build the input gives 10002.
                JSONObject resultJsonObj = new JSONObject(addedImageListStr);
                if (resultJsonObj != null) {
                    imagelist = buildImagelist(resultJsonObj);
                }


            }
            else {
                _logger.severe("ImageListManager.addImageListWithEntries : Null values passed in input.");
                throw new ViServiceException(10004,
                        "Null values passed in input.",
                        new Object[] { "ImageListManager.addImageListWithEntries" });

            }

        }
        catch (NullDataException ne) {
            // NullDataException, AttributeValidationException, ManagerNotFoundException and
            // VersionNotSupportedException all come from the resource-model layer and each becomes
            // error 10003.
            _logger.severe("ImageListManager.addImageListWithEntries: Error while parsing output.", ne);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.addImageListWithEntries" });
        }
        catch (AttributeValidationException ae) {
            _logger.severe("ImageListManager.addImageListWithEntries: Error while parsing output.", ae);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.addImageListWithEntries" });

        }
        catch (ManagerNotFoundException me) {
            _logger.severe("ImageListManager.addImageListWithEntries: Error while parsing output.", me);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.addImageListWithEntries" });

        }
        catch (VersionNotSupportedException ve) {
            _logger.severe("ImageListManager.addImageListWithEntries: Error while parsing output.", ve);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.addImageListWithEntries" });

        }
        catch (IntegrationException ie) {

            // Integration failures become error 10001, and the cause's message is copied onto the
            // exception as its root cause message when a cause exists.
            _logger.severe("ImageListManager.addImageListWithEntries: Error while making integration layer call: {0}.",
                    ie);
            ViServiceException viServiceException =
                    new ViServiceException(10001,
                            "Error while making integration layer call: {0}.",
                            new Object[] { "ImageListManager.addImageListWithEntries" });
            if (ie.getCause() != null) {
                viServiceException.setRootCauseMessage(ie.getCause().getMessage());
            }
            throw viServiceException;
        }
        catch (JSONException je) {
            _logger.severe("ImageListManager.addImageListWithEntries: Error while parsing input.", je);
            throw new ViServiceException(9002,
                    "Error while parsing input.",
                    new Object[] { "ImageListManager.addImageListWithEntries" });

        }

        return imagelist;
    }


    /**
     * Needs EDIT_IMAGE_LIST and a non-empty name only. existingImageListEntryList is the list's
     * current entries and allImageListEntryList the wanted final set. The diff produces add and
     * delete payloads, and either may be null when there is nothing to add or remove. Unlike
     * addImageListWithEntries, no impersonation header is set.
     */
    public ImageList editImageListWithEntries(VirtualizationContext context, String imagelistName,
            String description, String defaultValue, List<ImageListEntry> existingImageListEntryList,
            List<ImageListEntry> allImageListEntryList) throws ViServiceException {
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_IMAGE_LIST);

        ImageList imagelist = null;
        try {
            ViServiceUtil.validateViContext(context, _logger);
            ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

            ImageIntegrationManager syncMan =
                    (ImageIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("ImageManager");

            JSONObject imglstJsonObj = null;

            if (null != imagelistName && !(imagelistName.isEmpty())) {

                try {
                    imglstJsonObj = new JSONObject();
                    imglstJsonObj.put("name", imagelistName);
                    imglstJsonObj.put("description", description);
                    imglstJsonObj.put("default", defaultValue);

                }
                catch (JSONException e) {

                    _logger.severe("ImageListManager.editImageListWithEntries : Error while parsing input.", e);
                    throw new ViServiceException(10002,
                            "Error while parsing input.",
                            new Object[] { "ImageListManager.editImageListWithEntries" });
                }

                String addImageListEntriesJsonString;
                String delImageListEntriesJsonString;
                // The diff hands its results over through instance fields. Building and reading
                // them inside one lock keeps a concurrent edit on the same manager from replacing
                // the strings between the write and the read.
                synchronized (this) {
                buildAddDelImagelistEntryJSON(imagelistName, existingImageListEntryList, allImageListEntryList);
                
                addImageListEntriesJsonString = getAddImageListEntryJSONStr();
                delImageListEntriesJsonString = getDelImageListEntryJSONStr();
                }

                // The integration context is created inline here and gets no impersonation header.
                String editedImageListStr =
                        syncMan.editImageListWithEntries(ViServiceUtil.getNimbulaOMSContext(context, credential),
                                new Parameter(imglstJsonObj.toString()),
                                new Parameter(addImageListEntriesJsonString),
                                new Parameter(delImageListEntriesJsonString));

                // Parsing and mapping the reply follow the same rules as in
                // addImageListWithEntries: bad JSON gives 9002, model failures give 10003.
                JSONObject resultJsonObj = new JSONObject(editedImageListStr);
                if (resultJsonObj != null) {
                    imagelist = buildImagelist(resultJsonObj);
                }


            }
            else {
                _logger.severe("ImageListManager.editImageListWithEntries : Null values passed in input.");
                throw new ViServiceException(10004,
                        "Null values passed in input.",
                        new Object[] { "ImageListManager.editImageListWithEntries" });

            }

        }
        catch (NullDataException ne) {
            _logger.severe("ImageListManager.editImageListWithEntries: Error while parsing output.", ne);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.editImageListWithEntries" });
        }
        catch (AttributeValidationException ae) {
            _logger.severe("ImageListManager.editImageListWithEntries: Error while parsing output.", ae);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.editImageListWithEntries" });

        }
        catch (ManagerNotFoundException me) {
            _logger.severe("ImageListManager.editImageListWithEntries: Error while parsing output.", me);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.editImageListWithEntries" });

        }
        catch (VersionNotSupportedException ve) {
            _logger.severe("ImageListManager.editImageListWithEntries: Error while parsing output.", ve);
            throw new ViServiceException(10003,
                    "Error while parsing output.",
                    new Object[] { "ImageListManager.editImageListWithEntries" });

        }
        catch (IntegrationException ie) {

            _logger.severe("ImageListManager.editImageListWithEntries: Error while making integration layer call: {0}.",
                    ie);
            ViServiceException viServiceException =
                    new ViServiceException(10001,
                            "Error while making integration layer call: {0}.",
                            new Object[] { "ImageListManager.addImageListWithEntries" });
            if (ie.getCause() != null) {
                viServiceException.setRootCauseMessage(ie.getCause().getMessage());
            }
            throw viServiceException;
        }

        catch (JSONException je) {
            _logger.severe("ImageListManager.editImageListWithEntries: Error while parsing input.", je);
            throw new ViServiceException(9002,
                    "Error while parsing input.",
                    new Object[] { "ImageListManager.editImageListWithEntries" });

        }

        return imagelist;
    }


    /**
     * Checks DELETE_IMAGE_LIST before validating the context. It sends the list name as a plain
     * string and the entries as an array of version strings, which is null when no entries are
     * given. Only IntegrationException is translated here, into 10001.
     */
    public void deleteImageListWithEntries(VirtualizationContext context, String imagelistName,
            List<ImageListEntry> imageListEntries) throws ViServiceException {

        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.DELETE_IMAGE_LIST);
        try {
            ViServiceUtil.validateViContext(context, _logger);
            ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

            ImageIntegrationManager syncMan =
                    (ImageIntegrationManager) EMNimbulaIntegrationService.getInstance().getClientManager("ImageManager");


            if (null != imagelistName && !(imagelistName.isEmpty())) {

                // Only versions are sent, so entry names play no part in choosing what is deleted.
                String imageListEntriesJsonString = buildImageListEntryJSONForDelete(imageListEntries);

                syncMan.deleteImageListWithEntries(ViServiceUtil.getNimbulaOMSContext(context, credential),
                        new Parameter(imagelistName), new Parameter(imageListEntriesJsonString));
            }
            else {
                _logger.severe("ImageListManager.deleteImageListWithEntries : Null values passed in input.");
                throw new ViServiceException(10004,
                        "Null values passed in input.",
                        new Object[] { "ImageListManager.deleteImageListWithEntries" });
            }
        }
        catch (IntegrationException ie) {

            _logger.severe("ImageListManager.deleteImageListWithEntries : Error while making integration layer call: {0}.",
                    ie);
            ViServiceException viServiceException =
                    new ViServiceException(10001,
                            "Error while making integration layer call: {0}.",
                            new Object[] { "ImageListManager.addImageListWithEntries" });
            if (ie.getCause() != null) {
                viServiceException.setRootCauseMessage(ie.getCause().getMessage());
            }
            throw viServiceException;
        }

    }

    /**
     * Maps a JSON reply onto the "ImageList" resource model. A null argument returns null. Any
     * failure while getting the model or building the ResourceObject becomes error 9006, and a
     * failure while constructing ImageList becomes 9005, with the original exception kept as the
     * cause.
     */
    private ImageList buildImagelist(JSONObject jsonObject) throws JSONException, ManagerNotFoundException,
            VersionNotSupportedException, NullDataException, AttributeValidationException, ViServiceException {
        ImageList imageList = null;
        if (null != jsonObject) {
            ResourceObject imageListResourceObj = null;
            try {
                ResourceModel imageListModel =
                        ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "ImageList");
                imageListResourceObj = new ResourceObject(imageListModel, jsonObject);
            }
            catch (Exception e) {
                _logger.severe("Failed to create ImageList Object", e);
                throw new ViServiceException(9006,
                        "Error while parsing output.", new Object[] { "ImageList" }, e);
            }

            if (imageListResourceObj != null) {
                try {
                    imageList = new ImageList(imageListResourceObj);
                }
                catch (Exception e) {
                    _logger.severe("An Error occurred while getting one of the attributes of the Machine Image",
                            e);
                    throw new ViServiceException(9005,
                            "An Error occurred while getting one of the attributes of the Machine Image",
                            new Object[] {}, e);
                }

            }
        }
        return imageList;
    }


    /**
     * Builds one JSON object per entry and returns the array as text, or null when the name is
     * empty or the list is null or empty. Every entry needs a non-null version because toString is
     * called on it. For list "lst" with entries (imgA, 1) and (imgB, 2), the result holds two
     * objects: the first with version "1" and machineimages holding imgA, the second with version
     * "2" and imgB.
     */
    private String buildImageListEntryJSON(String imagelistName, List<ImageListEntry> imageListEntries)
            throws ViServiceException {


        String imageListEntryJsonString = null;

        if (null != imagelistName && !imagelistName.isEmpty() && null != imageListEntries &&
                imageListEntries.size() > 0) {

            String machineimage = null;
            Integer version = null;
            List<String> machineimageslist = null;
            JSONObject imglstEntryJsonObj = null;
            JSONArray jArray = new JSONArray();
            for (ImageListEntry entry : imageListEntries) {

                // A new one-element list is made for each entry so that objects already added to
                // the array are not changed by later iterations.
                machineimageslist = new ArrayList<String>();
                machineimage = entry.getName();
                version = entry.getVersion();

                machineimageslist.add(machineimage);

                try {
                    imglstEntryJsonObj = new JSONObject();
                    imglstEntryJsonObj.put("imageListName", imagelistName);
                    imglstEntryJsonObj.put("version", version.toString());
                    imglstEntryJsonObj.put("machineimages", machineimageslist);

                }
                catch (JSONException e) {

                    _logger.severe("CreateEditImageListViewModel.buildImageListEntryJSON : Error while parsing input.",
                            e);
                    throw new ViServiceException(10002,
                            "Error while parsing input.",
                            new Object[] { "ImageListManager.buildImageListEntryJSON" });
                }

                jArray.put(imglstEntryJsonObj);
            }

            imageListEntryJsonString = jArray.toString();

        }
        return imageListEntryJsonString;
    }

    /**
     * Builds a JSON array of the entry versions to delete.
     *
     * @param imageListEntries
     * @return the JSON array string, or null when there are no entries
     * @throws ViServiceException
     */
    private String buildImageListEntryJSONForDelete(List<ImageListEntry> imageListEntries)
            throws ViServiceException {

        // Example: entries with versions 1 and 3 give ["1","3"]. Each entry needs a non-null
        // version, and an empty array is never returned because empty input yields null.
        String imgLstEntryVerJsonStringForDel = null;
        Integer version = null;

        JSONArray jArray = new JSONArray();

        if (imageListEntries != null && !imageListEntries.isEmpty()) {
            for (ImageListEntry entry : imageListEntries) {
                version = entry.getVersion();
                jArray.put(version.toString());
            }

            imgLstEntryVerJsonStringForDel = jArray.toString();
        }
        return imgLstEntryVerJsonStringForDel;
    }

    // Compares the existing entries with the final list and stores the add and delete JSON strings.
    private void buildAddDelImagelistEntryJSON(String imagelistName,
            List<ImageListEntry> existingImageListEntryList, List<ImageListEntry> finalList)
            throws ViServiceException {

        // Current entries are keyed by name, so an image name that appears twice in the existing
        // list keeps only its last entry. Matched entries are removed from the map as the loop
        // runs, so anything left at the end exists now but is absent from the final list.
        Map<String, ImageListEntry> existingImageListEntryMap = new HashMap<String, ImageListEntry>();
        ImageListEntry existingEntry = null;
        List<ImageListEntry> addList = new ArrayList<ImageListEntry>();
        List<ImageListEntry> removeList = new ArrayList<ImageListEntry>();
        String addJSON;
        String delJSON;
        // Both result fields are cleared first so that a previous call's payloads never survive
        // when this call has nothing to add or delete.
        setAddImageListEntryJSONStr(null);
        setDelImageListEntryJSONStr(null);

        if(existingImageListEntryList != null && !existingImageListEntryList.isEmpty()) {
        for(ImageListEntry entry : existingImageListEntryList) {
            existingImageListEntryMap.put(entry.getName(), entry);
        }

        }
        // Covers every case where existing entries exist or the final list is empty; the else
        // branch is reached only when there are no existing entries and the final list is
        // non-empty. When both sides are empty, this branch runs but neither inner case applies,
        // so both payloads stay null.
        if ((existingImageListEntryMap != null && !existingImageListEntryMap.isEmpty()) ||
            (finalList == null || finalList.isEmpty())) {

        // Existing entries but an empty or null final list: every current entry is deleted and
        // nothing is added.
        if((existingImageListEntryMap != null && !existingImageListEntryMap.isEmpty()) &&
            (finalList == null || finalList.isEmpty())) {
        removeList.addAll(existingImageListEntryMap.values());
        }
        else if((existingImageListEntryMap != null && !existingImageListEntryMap.isEmpty()) && (finalList != null && !finalList.isEmpty())) {
        // Walks the final list against the map. Example: existing {A v1, B v2} and final {A v1, B
        // v3, C v1}. A is unchanged and drops out of the map. B changes version, so v2 is deleted
        // and v3 added. C is new and added. The result is add [B v3, C v1] and delete ["2"].
        for(ImageListEntry entry : finalList) {
            if(existingImageListEntryMap.containsKey(entry.getName())) {
                existingEntry = existingImageListEntryMap.get(entry.getName());
                // Objects.equals treats two null versions as equal, so they count as unchanged
                // instead of failing.
                if(Objects.equals(entry.getVersion(), existingEntry.getVersion())) {
                    existingImageListEntryMap.remove(existingEntry.getName());
                }
                else {
                    // A version change is sent as a delete of the old version plus an add of the
                    // new entry, not as an in-place update.
                    removeList.add(existingEntry);
                    addList.add(entry);
                    existingImageListEntryMap.remove(existingEntry.getName());
                }
            }
            else {
                addList.add(entry);
            }
        }

            // Names left in the map are missing from the final list, so their entries are deleted.
            if(existingImageListEntryMap != null && !existingImageListEntryMap.isEmpty()) {
                removeList.addAll(existingImageListEntryMap.values());

            }
        }
        }
        else {
            // No current entries: everything in the final list is added.
            addList.addAll(finalList);
        }

        if(addList!= null && !addList.isEmpty()) {

            // The add payload uses the full entry format with the list name, while the delete
            // payload below carries only versions.
            addJSON = buildImageListEntryJSON(imagelistName, addList);
            setAddImageListEntryJSONStr(addJSON);
        }

        if(removeList!= null && !removeList.isEmpty()) {
            delJSON = buildImageListEntryJSONForDelete(removeList);
            setDelImageListEntryJSONStr(delJSON);
        }
    }

    /**
     * Public accessors for the diff results. editImageListWithEntries reads them only inside its
     * synchronized block, right after buildAddDelImagelistEntryJSON has set them.
     */
    public void setAddImageListEntryJSONStr(String addImageListEntryJSONStr) {
        this.addImageListEntryJSONStr = addImageListEntryJSONStr;
    }

    public String getAddImageListEntryJSONStr() {
        return addImageListEntryJSONStr;
    }

    public void setDelImageListEntryJSONStr(String delImageListEntryJSONStr) {
        this.delImageListEntryJSONStr = delImageListEntryJSONStr;
    }

    public String getDelImageListEntryJSONStr() {
        return delImageListEntryJSONStr;
    }

    /**
     * Requires a valid context and CONFIGURE_AGENT. A null config does nothing and gives no error.
     * editMode picks UPDATE over INSERT, and both statements bind the same twelve values in the
     * same order. Any SQLException is logged with the mode and turned into error 8906, and the
     * statement is always closed.
     */
    @Override
    public void updateEmAgentConfiguration(VirtualizationContext context, ArchiveEMAgentConfig emAgentConfig,
            boolean editMode) throws ViServiceException {

        PreparedStatement ps = null;
        ViServiceUtil.validateViContext(context, _logger);
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CONFIGURE_AGENT);

        if (emAgentConfig != null) {
            try {
                // In insert mode, a second save for the same archive and site adds another row
                // unless the table prevents it; edit mode changes the existing row.
                if (!editMode)
                    ps = context.getConnection().prepareStatement(INSERT_TO_VI_ARCHIVE_EMAGENT_CONFIG);
                else
                    ps = context.getConnection().prepareStatement(UPDATE_VI_ARCHIVE_EMAGENT_CONFIG);
                // Nullable Integer settings are stored as SQL NULL instead of being unboxed, which
                // would throw on null.
                if (emAgentConfig.getAgentTargetPlatformId() == null) {
                    ps.setNull(1, java.sql.Types.INTEGER);
                }
                else {
                    ps.setInt(1, emAgentConfig.getAgentTargetPlatformId().intValue());
                }
                if (emAgentConfig.getAgentPortInt() == null) {
                    ps.setNull(2, java.sql.Types.INTEGER);
                }
                else {
                    ps.setInt(2, emAgentConfig.getAgentPortInt().intValue());
                }


                ps.setString(3, emAgentConfig.getAgentInstallBaseDir());


                ps.setString(4, emAgentConfig.getAgentInstanceDir());
                ps.setString(5, emAgentConfig.getAdditionalParams());

                if (emAgentConfig.getSshTimeoutInMinutes() == null) {
                    ps.setNull(6, java.sql.Types.INTEGER);
                }
                else {
                    ps.setInt(6, emAgentConfig.getSshTimeoutInMinutes().intValue());
                }
                ps.setString(7, emAgentConfig.getPdpSettings());

                // The agent type must be set, since its numeric value is stored;
                // getEmAgentConfiguration turns that number back into the enum.
                ps.setInt(8, emAgentConfig.getAgentType().getValue());

                // Expected as a hex string, because the SQL wraps this placeholder in HEXTORAW.
                ps.setString(9, emAgentConfig.getAgentTargetGuid());
                ps.setString(10, emAgentConfig.getArchiveName());
                // The site target name and type come from the context, not from the config bean,
                // and select which site's row is written.
                ps.setString(11, context.getNimbulaSiteTarget().getName());
                ps.setString(12, context.getNimbulaSiteTarget().getType());

                ps.executeUpdate();
            }

            catch (SQLException e) {
                if (!editMode) {
                    _logger.severe("ImageListManager.updateEmAgentConfiguration : Unable to insert agent configuration for required imagelist",
                            e);
                }
                else {
                    _logger.severe("ImageListManager.updateEmAgentConfiguration : Unable to update agent configuration for required imagelist",
                            e);
                }
                throw new ViServiceException(8906,
                        "Unable to save agent configuration for required imagelist", new Object[0], e);
            }
            finally {
                JDBCUtil.close(ps);
            }
        }
    }


    /**
     * Deletes the settings for one archive at the context's site. It checks no privilege here, but
     * still requires valid basic credentials. A missing row is not an error, and SQLException
     * becomes error 8906.
     */
    @Override
    public void deleteEmAgentConfiguration(VirtualizationContext context, String imagelistName)
            throws ViServiceException {
        PreparedStatement ps = null;
        ViServiceUtil.validateViContext(context, _logger);
        ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

        try {
            ps = context.getConnection().prepareStatement(DELETE_FROM_VI_ARCHIVE_EMAGENT_CONFIG);
            ps.setString(1, imagelistName);
            ps.setString(2, context.getNimbulaSiteTarget().getName());
            ps.setString(3, context.getNimbulaSiteTarget().getType());
            ps.executeUpdate();
        }

        catch (SQLException e) {
            _logger.severe("ImageListManager.deleteEmAgentConfiguration : Unable to delete agent configuration for required imagelist",
                    e);
            throw new ViServiceException(8906,
                    "Unable to delete agent configuration for required imagelist", new Object[0], e);

        }
        finally {
            JDBCUtil.close(ps);
        }
    }


    /**
     * Returns the subset of the given image list names that have agent settings stored at the
     * context's site. The set starts empty and is replaced only by a successful query result. A
     * ViServiceException is rethrown unchanged, and any other exception goes to
     * logAndHandleBackendError with code 8906.
     */
    @Override
    public Set<String> getEmAgentConfiguredImageLists(VirtualizationContext context, List<String> imagelists)
            throws ViServiceException {
        PreparedStatement ps = null;
        Set<String> agentConfiguredImageLists = new HashSet<String>();
        ViServiceUtil.validateViContext(context, _logger);
        ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);
        List<String> otherParamsList = new ArrayList<String>();
        otherParamsList.add(context.getNimbulaSiteTarget().getName());
        otherParamsList.add(context.getNimbulaSiteTarget().getType());

        try {
            agentConfiguredImageLists =
                    ViServiceUtil.executeQueryAndFetchList(context.getConnection(),
                            IS_ARCHIVE_AGENT_CONFIGURED, otherParamsList, imagelists, 900);
        }

        catch (Exception e) {
            _logger.severe("Error occurred while fetching agent configured imagelists", e);
            if (e instanceof ViServiceException) {
                throw (ViServiceException) e;
            }
            else {
                ViServiceUtil.logAndHandleBackendError(e, 8906,
                        "EM Execution database connection is null", new Object[0]);
            }

        }
        return agentConfiguredImageLists;
    }


    /**
     * Returns the stored settings for one archive at the context's site, or null when no row
     * exists. An SQLException is logged and also results in null, not an exception, so callers
     * cannot tell a failure from a missing row.
     */
    @Override
    public ArchiveEMAgentConfig getEmAgentConfiguration(VirtualizationContext context, String imagelistName)
            throws ViServiceException {
        ArchiveEMAgentConfig configBean = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        ViServiceUtil.validateViContext(context, _logger);
        ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

        try {
            ps = context.getConnection().prepareStatement(SELECT_VI_ARCHIVE_EMAGENT_CONFIG);
            ps.setString(1, imagelistName);
            ps.setString(2, context.getNimbulaSiteTarget().getName());
            ps.setString(3, context.getNimbulaSiteTarget().getType());
            rs = ps.executeQuery();
            if (rs != null && rs.next()) {
                configBean = new ArchiveEMAgentConfig();
                configBean.setArchiveName(imagelistName);
                // getInt returns 0 for SQL NULL, so the column is first read as a string to tell
                // NULL apart; a NULL PLATFORM becomes a null id rather than 0.
                if (rs.getString("PLATFORM") != null)
                    configBean.setAgentTargetPlatformId(Integer.valueOf(rs.getInt("PLATFORM")));
                else
                    configBean.setAgentTargetPlatformId(null);
                if (rs.getString("AGENT_PORT") != null)
                    configBean.setAgentPortInt(Integer.valueOf(rs.getInt("AGENT_PORT")));
                else
                    configBean.setAgentPortInt(null);
                configBean.setAgentInstallBaseDir(rs.getString("BASE_DIR"));
                configBean.setAgentInstanceDir(rs.getString("INSTANCE_DIR"));
                configBean.setAdditionalParams(rs.getString("ADDITIONAL_PARAMS"));
                configBean.setSshTimeoutInMinutes(Integer.valueOf(rs.getInt("SSH_TIMEOUT")));
                configBean.setPdpSettings(rs.getString("PDP_SETTINGS"));
                // The same NULL test decides the SSH timeout: a NULL column ends as null and a
                // stored 15 ends as 15, whatever value was set just above.
                if (rs.getString("SSH_TIMEOUT") != null)
                    configBean.setSshTimeoutInMinutes(Integer.valueOf(rs.getInt("SSH_TIMEOUT")));
                else
                    configBean.setSshTimeoutInMinutes(null);
                // Turns the stored numeric deployment type back into the enum value that
                // updateEmAgentConfiguration wrote with getValue.
                configBean.setAgentType(ArchiveEMAgentConfig.AgentType.getType(rs.getInt("DEPLOYMENT_TYPE")));
                configBean.setAgentTargetGuid(rs.getString("AGENT_TARGET_GUID"));
            }
        }


        catch (SQLException e) {
            _logger.severe("ImageListManager.getEmAgentConfiguration : Unable to get agent configuration for required imagelist",
                    e);

        }
        finally {
            // Closes both the statement and the result set whether the query succeeded, found
            // nothing or failed.
            JDBCUtil.close(ps, rs);
        }


        return configBean;
    }
}
