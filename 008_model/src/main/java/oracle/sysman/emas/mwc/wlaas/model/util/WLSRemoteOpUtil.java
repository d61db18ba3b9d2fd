/*
 * Builds names and descriptions for self-service WebLogic requests, and stores text as a file in
 * the software library. A request name joins the service name, minus any trailing underscore and
 * 11-hex-digit tag, to a short label. That label is looked up from either the display spelling or
 * the REST spelling of a lifecycle operation. A request description uses the same label to pick a
 * localized message. saveToSWLib sets the provisioning context, makes sure a holding folder
 * exists, creates an empty component with one file entry, uploads the bytes into it and returns
 * the component's URN.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.ByteArrayInputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.emas.jeeapp.common.JEEProvisionContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Util class for request. This class creates the files and other utility 
 * methods required for the creation of requests.
 */

@SuppressWarnings("unused")
public class WLSRemoteOpUtil {
    /**
     * Used only for fine-level tracing of each generated request name.
     */
    private static Logger s_log = Logger.getLogger(WLSRemoteOpUtil.class);

    public final static String JAVAEE_OUTER_DP_NAME = "Mwaas_App_Provisioning";
    public final static String CLEANUP_DP_NAME = "MwaaS_Clean_Domain";
    public final static String SCALEUP_DP_NAME = "Scale_Up_Outer_DP";
    public final static String SCALEDOWN_DP_NAME = "Mwaas_Scale_Down_Dp";

    public final static String ZONE_TARGET_TYPE = "self_service_zone";

    public static final String SERVICE_FAMILY_MWAAS = "MWAAS";
    public static final String SERVICE_TYPE_WLS = "weblogic";
    public static final String COMPOSITE_APP_TARGET_TYPE = "composite_application_system";

    public final static String SERVICE_LIFECYCLE_APP_START = "Start Application";
    public final static String SERVICE_LIFECYCLE_APP_STOP = "Stop Application";
    public final static String SERVICE_LIFECYCLE_APP_DEPLOY = "Deploy Application";
    public final static String SERVICE_LIFECYCLE_APP_REDEPLOY = "Redeploy Application";
    public final static String SERVICE_LIFECYCLE_APP_UNDEPLOY = "Undeploy Application";
    public final static String SERVICE_LIFECYCLE_DS_CREATE = "Create Data Source";
    public final static String SERVICE_LIFECYCLE_DS_UPDATE = "Edit Data Source";
    public final static String SERVICE_LIFECYCLE_DS_DELETE = "Delete Data Source";
    public final static String SERVICE_LIFECYCLE_SCALEUP = "Scale Up";
    public final static String SERVICE_LIFECYCLE_SCALEDOWN = "Scale Down";

    public final static String SERVICE_LIFECYCLE_CREATE = "Create WebLogic Instance";
    public final static String SERVICE_LIFECYCLE_DELETE = "Delete WebLogic Instance";
    public final static String SERVICE_LIFECYCLE_INST_START = "Start Instance";
    public final static String SERVICE_LIFECYCLE_INST_STOP = "Stop Instance";

    public static final String SERVICE_REST_LIFECYCLE_APP_START = "STARTAPPLICATION";
    public static final String SERVICE_REST_LIFECYCLE_APP_STOP = "STOPAPPLICATION";
    public static final String SERVICE_REST_LIFECYCLE_APP_DEPLOY = "DEPLOY_APP";
    public static final String SERVICE_REST_LIFECYCLE_APP_REDEPLOY = "REDEPLOY_APP";
    public static final String SERVICE_REST_LIFECYCLE_APP_UNDEPLOY = "UNDEPLOY_APP";
    public static final String SERVICE_REST_LIFECYCLE_DS_CREATE = "CREATEDATASOURCE";
    public static final String SERVICE_REST_LIFECYCLE_DS_UPDATE = "EDITDATASOURCE";
    public static final String SERVICE_REST_LIFECYCLE_DS_DELETE = "DELETEDATASOURCE";
    public static final String SERVICE_REST_LIFECYCLE_SCALEUP = "SCALE_UP";
    public static final String SERVICE_REST_LIFECYCLE_SCALEDOWN = "SCALE_DOWN";

    public static final String SERVICE_REST_LIFECYCLE_INST_START = "START";
    public static final String SERVICE_REST_LIFECYCLE_INST_STOP = "STOP";

    /**
     * Maps both the console display names and the REST codes of each lifecycle operation to one
     * short label, so either spelling yields the same request name and the same bundle key; e.g.
     * "Scale Up" and "SCALE_UP" both give "ScaleUp".
     */
    private static final Map<String, String> SERVICE_LIFECYCLE_REQ_NAME_MAP = new HashMap<String, String>() {
                {
                    put(SERVICE_LIFECYCLE_APP_START, "StartApp");
                    put(SERVICE_LIFECYCLE_APP_STOP, "StopApp");
                    put(SERVICE_LIFECYCLE_APP_DEPLOY, "DeployApp");
                    put(SERVICE_LIFECYCLE_APP_REDEPLOY, "RedeployApp");
                    put(SERVICE_LIFECYCLE_APP_UNDEPLOY, "UndeployApp");
                    put(SERVICE_LIFECYCLE_DS_CREATE, "CreateDS");
                    put(SERVICE_LIFECYCLE_DS_UPDATE, "EditDS");
                    put(SERVICE_LIFECYCLE_DS_DELETE, "DeleteDS");
                    put(SERVICE_LIFECYCLE_SCALEUP, "ScaleUp");
                    put(SERVICE_LIFECYCLE_SCALEDOWN, "ScaleDown");

                    put(SERVICE_LIFECYCLE_CREATE, "Create");
                    put(SERVICE_LIFECYCLE_DELETE, "Delete");
                    put(SERVICE_LIFECYCLE_INST_START, "StartInst");
                    put(SERVICE_LIFECYCLE_INST_STOP, "StopInst");

                    put(SERVICE_REST_LIFECYCLE_APP_START, "StartApp");
                    put(SERVICE_REST_LIFECYCLE_APP_STOP, "StopApp");
                    put(SERVICE_REST_LIFECYCLE_APP_DEPLOY, "DeployApp");
                    put(SERVICE_REST_LIFECYCLE_APP_REDEPLOY, "RedeployApp");
                    put(SERVICE_REST_LIFECYCLE_APP_UNDEPLOY, "UndeployApp");
                    put(SERVICE_REST_LIFECYCLE_DS_CREATE, "CreateDS");
                    put(SERVICE_REST_LIFECYCLE_DS_UPDATE, "EditDS");
                    put(SERVICE_REST_LIFECYCLE_DS_DELETE, "DeleteDS");
                    put(SERVICE_REST_LIFECYCLE_SCALEUP, "ScaleUp");
                    put(SERVICE_REST_LIFECYCLE_SCALEDOWN, "ScaleDown");

                    put(SERVICE_REST_LIFECYCLE_INST_START, "StartInst");
                    put(SERVICE_REST_LIFECYCLE_INST_STOP, "StopInst");
                }
            };

    /**
     * Save the contents of the file to SW Library
     * 
     * @param contents - String
     * @return String
     */
    public static String saveToSWLib(String contents) throws Exception {
        try {
            String JEE_COMP_INTERNAL_NAME = "SUB_Generic";
            String FOLDER_NAME = "Mwaas_Temp_Files";
            String FOLDER_DISP = "Mwaas_Temp_Files";
            String FOLDER_DESC = "Folder contains the temporarily saved deployment plan for the java EE provisioning. This folder should be removed after the deployment.";

            // Binds a provisioning context built from the current EM connection before any of the
            // managers below is obtained.
            EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
            ProvisionContext context = new JEEProvisionContext(emCtx.getConnection());
            ProvisioningRequest.setContext(context);

            StorageManager storeMgr = StorageManagerFactory.getInstance().getStorageManager();
            boolean configured = storeMgr.isWriteableStorageConfigured();
            // Fails before any folder or component is created, so a missing writable storage
            // leaves nothing behind in the library.
            if (configured == false) {
                throw new IllegalArgumentException("Writable storage is not configured in the environment.");
            }

            // Let's get the component manager instance
            ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();

            // Let's get the component type
            ComponentType compType = ComponentType.COMPONENT;

            // Let's get the subcomponent type
            ComponentSubtype jeeCompSubType =
                compType.getSubtypeFromInternalName(JEE_COMP_INTERNAL_NAME);

            // The generic subtype must exist, since the new component is given this subtype
            // further down.
            if (jeeCompSubType == null) {
                throw new IllegalArgumentException("Java EE App Component type does not exists");
            }

            // Get the folder for Java EE App
            URN folderURN = compMgr.getURNForInternalPath(FOLDER_NAME);

            // The folder is created only on the first save and reused afterwards; after
            // newCategory the URN is read again by path because the call's result is not kept.
            if (folderURN == null) {
                // Create a folder for the provisioning
                ComponentDescriptionState cds = new ComponentDescriptionState();
                cds.setDescription(FOLDER_DESC);
                cds.setDisplayName(FOLDER_DISP);
                cds.setInternalName(FOLDER_NAME);
                cds.setParentUrn(compMgr.getRootCategory().getUrn());

                // Create the folder
                compMgr.newCategory(cds);

                // Get the folder URN now
                folderURN = compMgr.getURNForInternalPath(FOLDER_NAME);
            }

            // Convert string to inputStream
            byte[] data = contents.getBytes("UTF-8");
            // The size is the UTF-8 byte count, not the character count, so it matches the stream;
            // e.g. "é" is one character but two bytes.
            int size = data.length;
            String mimeType = "text";
            // The name embeds the current time in milliseconds and serves as both the display name
            // and the internal name of the new component.
            String fileName = "plan_" + System.currentTimeMillis() + ".xml";
            ByteArrayInputStream inStream = new ByteArrayInputStream(data);

            // Let's create a ComponentState
            ComponentState cs = new ComponentState(compType);
            cs.setSubtype(jeeCompSubType);
            cs.setDisplayName(fileName);
            cs.setInternalName(fileName);
            cs.setParentUrn(folderURN);
            // Upload and configured status are set on the state before the component exists and
            // before its bytes are transferred below.
            cs.setUploadStatus(UploadStatusType.getDone().getKey().toString());
            // Set the status to complete
            cs.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());

            // Lets configure the fileset and add an entry to it
            WriteableFileSet wfs = storeMgr.newDefaultWriteableFileSet();
            // The file set registers exactly this file name, so the upload below must use the same
            // fileName to fill the entry.
            wfs.addFileEntry(fileName);
            cs.setFileSet(wfs);

            // Now lets create the component so an empty container is created
            Component comp = compMgr.newComponent(cs);

            // Get the component URN now
            URN compURN = comp.getUrn();

            // Lets transfer the file contents now to the component
            FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();

            // Uploads the in-memory stream into the new component under the registered file name,
            // with the byte size computed above.
            FileSetStreamUploadInfo fssui =
                ftmgr.createFileSetStreamUploadInfo(compURN, fileName, inStream, size, null, mimeType);
            comp = compMgr.uploadFiles(fssui);
            // Returns the URN read from the component before the upload; the component that
            // uploadFiles returns is not consulted.
            return compURN.toString();
        } catch (Exception e) {
            // Any failure reaches the caller unchanged.
            throw e;
        }
    }


    public static String generateRequestName(String service, String lifecycle) {
        // Uses the DEFAULT origin, so no "_P" marker is appended.
        return generateRequestName(service, lifecycle, RequestOrigin.DEFAULT);
    }

    /**
     * Joins the cleaned service name and the lifecycle label with an underscore; e.g. service
     * "orders_0123456789a" with "Deploy Application" gives "orders_DeployApp", and with origin PPC
     * gives "orders_DeployApp_P".
     */
    public static String generateRequestName(String service, String lifecycle, RequestOrigin rOrigin) {
        String prefix = getServiceDisplayName(service);

        String Lifecyclename = lifecycle;
        String suffix = SERVICE_LIFECYCLE_REQ_NAME_MAP.get(Lifecyclename);
        // A lifecycle absent from the map, or mapped to an empty label, is used verbatim; e.g.
        // "Restart" gives "orders_Restart".
        if(suffix == null || suffix.equals("")) {
            suffix = lifecycle;
        }
        StringBuilder sb = new StringBuilder().append(prefix).append("_").append(suffix);

        // Only PPC adds the marker; DEFAULT or a null origin leaves the name as built.
        if (rOrigin == RequestOrigin.PPC) {
            sb.append("_P");
        } // else its assumed to be default

        if (s_log.isFineEnabled()) {
            s_log.fine(">>>>>>>>>>>>>> requestName = " + sb.toString());
        }

        return sb.toString();
    }

    /**
     * This enum represents various sources for which operation can be initiated.
     */
    public static enum RequestOrigin {
        DEFAULT, // may be either from EM console or from PPC. Default is unspecified
        PPC;
        private static final long serialVersionUID = 1L;
    }

    /**
     * Strips a trailing '_' followed by 11 hex characters from the service
     * name to get the actual display name.
     */
    private static String getServiceDisplayName(String serviceName) {

        if (serviceName != null) {
            int idx = serviceName.lastIndexOf('_');
            // Requires the underscore to sit after index 0 with exactly 11 characters following
            // it; e.g. "orders_0123456789a" (length 18, underscore at 6) qualifies, while
            // "orders_abc" and "_0123456789a" are returned unchanged.
            if (idx > 0 && (idx + 12 == serviceName.length())) {
                String isHexString = serviceName.substring(idx + 1);
                // A tag of the right length with any non-hex character, such as 'g', keeps the
                // full name.
                if (isHexString.matches("^[0-9a-fA-F]+$")) {
                    // Cutting 12 characters drops the underscore together with the 11 tag
                    // characters.
                    serviceName = serviceName.substring(0, serviceName.length() - 12);
                }
            }
        }
        return serviceName;
    }

    /**
     * Reads the message bundle for the client's locale; the lifecycle label forms the key, e.g.
     * "Stop Application" or "STOPAPPLICATION" reads SERVICE_LIFECYCLE_StopApp_REQ_DESC, and the
     * service name fills the message's first placeholder.
     */
    public static String generateRequestDesc(String service, String lifecycle) {
        ResourceBundle bundle =
            NLSUtil.getBundle(NLSUtil.getClientLocale(), "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg");
        // An unmapped lifecycle gives a null label, so the bundle lookup is skipped and the raw
        // lifecycle is used; getString throws MissingResourceException for an
        // absent key rather than returning null.
        String label = SERVICE_LIFECYCLE_REQ_NAME_MAP.get(lifecycle);
        String desc = (label == null) ? null
            : MessageFormat.format(bundle.getString("SERVICE_LIFECYCLE_" + label + "_REQ_DESC"), service);

        // Falls back to the raw lifecycle text whenever BaseUtil.isNullOrEmpty accepts the
        // formatted description.
        if (BaseUtil.isNullOrEmpty(desc)) {
            desc = lifecycle;
        }
        return desc;

    }

}
