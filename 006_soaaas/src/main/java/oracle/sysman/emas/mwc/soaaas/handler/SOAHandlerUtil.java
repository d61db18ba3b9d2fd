/*
 * Builds request names for service lifecycle operations by joining a service's display name and a
 * short operation code with an underscore. Display labels and REST action codes both map to the
 * same short codes in one static table, so either form of an operation gives the same name. An
 * operation missing from the table is used as given. getServiceDisplayName first removes a
 * trailing underscore plus eleven hex characters from the service name, and the PPC origin adds a
 * final "_P".
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * The Utility methods file.
 *
 */
public class SOAHandlerUtil
{
    /**
     * Used only to trace each built request name at fine level.
     */
    private static Logger LOGGER = Logger.getLogger(SOAHandlerUtil.class);

    public static final String COMPOSITE_APP_TARGET_TYPE = "composite_application_system";
    public static final String SERVICE_LIFECYCLE_APP_START = "Start Application";
    public static final String SERVICE_LIFECYCLE_APP_STOP = "Stop Application";
    public static final String SERVICE_LIFECYCLE_APP_DEPLOY = "Deploy Application";
    public static final String SERVICE_LIFECYCLE_APP_REDEPLOY = "Redeploy Application";
    public static final String SERVICE_LIFECYCLE_APP_UNDEPLOY = "Undeploy Application";
    public static final String SERVICE_LIFECYCLE_DS_CREATE = "Create Data Source";
    public static final String SERVICE_LIFECYCLE_DS_UPDATE = "Edit Data Source";
    public static final String SERVICE_LIFECYCLE_DS_DELETE = "Delete Data Source";
    public static final String SERVICE_LIFECYCLE_SCALEUP = "Scale Up";
    public static final String SERVICE_LIFECYCLE_SCALEDOWN = "Scale Down";
    public static final String SERVICE_LIFECYCLE_CREATE = "Create WebLogic Instance";
    public static final String SERVICE_LIFECYCLE_DELETE = "Delete WebLogic Instance";
    public static final String SERVICE_LIFECYCLE_INST_START = "Start Instance";
    public static final String SERVICE_LIFECYCLE_INST_STOP = "Stop Instance";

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
     * Lookup table from lifecycle operation to the short code used in request names. Keys are
     * matched exactly and case-sensitively, so "start" finds nothing and falls back to the raw
     * text. Create and Delete WebLogic Instance have label keys but no REST keys here.
     */
    private static final Map<String, String> SERVICE_LIFECYCLE_REQ_NAME_MAP = new HashMap<String, String>()
    {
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

            // REST Resource Mapping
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

    public static enum RequestOrigin {
        DEFAULT, PPC;

        private static final long serialVersionUID = 1L;
    }


    /**
     * Uses the DEFAULT origin, so the name never gets the "_P" suffix.
     */
    public static String generateRequestName(String service, String lifecycle)
    {
        return generateRequestName(service, lifecycle, RequestOrigin.DEFAULT);
    }

    public static String generateRequestName(String service, String lifecycle, RequestOrigin rOrigin)
    {
        String prefix = getServiceDisplayName(service);
        // A null or unmapped lifecycle leaves the suffix null or empty here. The check below then
        // uses the lifecycle text itself, so a null lifecycle is appended as the text "null".
        String suffix = SERVICE_LIFECYCLE_REQ_NAME_MAP.get(lifecycle);

        //Fall back option
        if (suffix == null || suffix.equals(""))
            suffix = lifecycle;

        // Example: service "mysoa_0123456789a" with lifecycle "Start Application" gives
        // "mysoa_StartApp". The same call with origin PPC gives "mysoa_StartApp_P". A null service
        // prefix is appended as "null".
        StringBuilder sb = new StringBuilder().append(prefix).append("_").append(suffix);

        if(rOrigin == RequestOrigin.PPC)
            sb.append("_P");

        if (LOGGER.isFineEnabled())
            LOGGER.fine(">>>>>>>>>>>>>> requestName = " + sb.toString());

        return sb.toString();
    }

    /**
     * Returns the name without a trailing "_" plus eleven hex characters. Any other name, and
     * null, is returned unchanged.
     */
    public static String getServiceDisplayName(String serviceName)
    {
        if (serviceName != null)
        {
            int idx = serviceName.lastIndexOf('_');
            // idx > 0 requires at least one character before the underscore. idx + 12 == length
            // requires exactly eleven characters after it.
            if (idx > 0 && (idx + 12) == serviceName.length())
            {
                String isHexString = serviceName.substring(idx + 1);
                // Every one of the eleven characters must be a hex digit in either case, or the
                // name is kept whole.
                if (isHexString.matches("^[0-9a-fA-F]+$"))
                {
                    // Removing twelve characters drops the underscore and the hex tail, so
                    // "mysoa_0123456789a" becomes "mysoa".
                    serviceName = serviceName.substring(0, serviceName.length() - 12);
                }
            }
        }
        return serviceName;
    }
}
