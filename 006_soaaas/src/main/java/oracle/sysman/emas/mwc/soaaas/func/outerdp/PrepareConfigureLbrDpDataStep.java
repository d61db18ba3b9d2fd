/*
 * Builds key=value properties text that tells how a load balancer is to be configured for a
 * service, then stages it with the LBR files. The LBR entry is fetched first, and each lookup
 * failure becomes a ProcedureException; the common parameters are then set from that entry. The
 * text holds the LBR id and host, type-specific properties for OTD, OHS or THIRD_PARTY, the origin
 * HTTP server list, a CONFIGURATION_ACTION, and the service instance GUID read by
 * getServiceInstanceGuid. A SCALEUP or SCALEDOWN action changes the action value and replaces the
 * server list with the result of getManagedServerList.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;

/**
 * Prepares the load balancer configuration properties and stages the LBR files.
 */
public class PrepareConfigureLbrDpDataStep extends LbrComputeBase {
    /**
     * Kept as a field rather than a local: it starts as CREATE, and a value changed by a scale
     * action is never reset, so it stays on this instance for any later execute call.
     */
    private String CONFIGURATION_ACTION = "CREATE";

    /**
     * Executor method which will be invoked at runtime by the EM framework.
     * 
     * @param params Instance of Object array that contains the job dispatch information
     * @return Returns the output of execution which can be used as an input to next step
     * @throws ProcedureException if the execution has encountered failure
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {
        // Get the job details and LBR details
        LBREntry lbrEntry;
        try {
            // The step cannot go on without an entry, so each lookup failure type is turned into
            // its own ProcedureException message.
            lbrEntry = getEntry();
        } catch (InvalidLBREntryException e) {
            throw new ProcedureException("Wrong LBREntry Object is passed which is not in the repository", e);
        } catch (NoSuchLBRConfiguredException e) {
            throw new ProcedureException("Error in getting LBR Entry as no such LBR is Configured", e);
        } catch (UnknownLBRTypeException e) {
            throw new ProcedureException("Wrong LBR Type is passed", e);
        } catch (SQLException e) {
            throw new ProcedureException("Error getting LBR entry from repository ", e);
        } catch (LBRInvalidParameterException e) {
            throw new ProcedureException("Invalid parameter is passed", e);
        }

        String serviceName = getVariableValueAsString("ssaTargetName");
        setCommonParameters(lbrEntry);
        StringBuilder lbrProp = new StringBuilder();
        // Building the LBR properties
        String typeOfLBR = getVariableValueAsString("typeOfLBR");
        try {

            // Setting the common properties
            final int lbrId = lbrEntry.getLbrId();
            String ssaUserName = getVariableValueAsString("ssaUser");

            writelnDebugMsgToJobLog("ssaUser user is:" + ssaUserName);
            writelnDebugMsgToJobLog("serviceName:" + serviceName);
            // The GUID is null when no service instance matches; it is still passed to the
            // third-party properties and appended, and StringBuilder writes it as the text null.
            String instanceGuid = getServiceInstanceGuid(serviceName, ssaUserName);

            // Each property is one key=value line ended by a newline, for example LBR_ID=7.
            lbrProp.append("LBR_ID").append("=").append(lbrId).append("\n");
            final String LBR_HOST = lbrEntry.getLbrHost();
            lbrProp.append("LBR_HOST").append("=").append(LBR_HOST).append("\n");

            // Depending upon the LBR Type get the property list

            if ("OTD".equals(typeOfLBR)) {
                // typeOfLBR is compared case-sensitively with OTD, OHS and THIRD_PARTY; any other
                // or missing value adds no type-specific properties and the step goes on.
                lbrProp.append(getOTDPropertyFile(lbrEntry));
            } else if ("OHS".equals(typeOfLBR)) {
                lbrProp.append(getOHSPropertyFile(lbrEntry));
            } else if ("THIRD_PARTY".equals(typeOfLBR)) {
                lbrProp.append(getThirdPartyPropertyFile(lbrEntry, instanceGuid));
            }

            String domainName = getVariableValueAsString("domainTargetName");

            String originHttpServersList = null;

            // The domain's current origin server list, as text, is the list used as is for a
            // CREATE.
            originHttpServersList = getHttpOriginServerList(domainName).toString();

            if ("SCALEUP".equalsIgnoreCase(getVariableValueAsString("action"))) {

                String httpServerListBeforeScaleUp = getVariableValueAsString("httpServerList");

                // For SCALEUP the list from before the scale comes first and the current list
                // second; the SCALEDOWN branch passes them in the reverse order.
                originHttpServersList = getManagedServerList(httpServerListBeforeScaleUp, originHttpServersList);
                CONFIGURATION_ACTION = "ADD_SERVERS";
            }

            // Both checks read the same action variable case-insensitively, so at most one of them
            // changes the list and the action.
            if ("SCALEDOWN".equalsIgnoreCase(getVariableValueAsString("action"))) {
                String httpServerListBeforeScaledown = getVariableValueAsString("httpServerList");
                originHttpServersList = getManagedServerList(originHttpServersList, httpServerListBeforeScaledown);
                CONFIGURATION_ACTION = "DELETE_SERVERS";
            }

            // The server list line is left out when getManagedServerList returns null.
            if (originHttpServersList != null)
                lbrProp.append("HTTP_WLS_MANAGED_SERVER_PORT_LIST").append("=").append(originHttpServersList).append("\n");
            // set the LBR configuration action
            lbrProp.append("CONFIGURATION_ACTION").append("=").append(CONFIGURATION_ACTION).append("\n");
            lbrProp.append("UNIQUE_URI_REFERENCE").append("=").append(instanceGuid).append("\n");

            // Stage the files and update the property file.
            stageLbrFilesOnWorkDirectory(lbrProp, typeOfLBR);

            // For debugging
            writelnDebugMsgToJobLog("Load Balancer Configuration being update with the data:");
            // The full properties text, as staged, goes to the debug log.
            writelnDebugMsgToJobLog(lbrProp.toString());
            return "";
        } catch (InvalidLBREntryException e) {
            // These catches cover only the listed checked types; runtime exceptions from the
            // property-building calls propagate unwrapped.
            throw new ProcedureException("Wrong LBREntry Object is passed which is not in the repository: " + e.getLocalizedMessage(), e);
        } catch (SQLException sqle) {
            throw new ProcedureException("Error getting values from repository: " + sqle.getLocalizedMessage(), sqle);
        } catch (LBRInvalidParameterException e) {
            throw new ProcedureException("Invalid LBR Parameter is found", e);
        }
    }

    /**
     * Looks up the instance GUID by service name and creating owner, and returns the first row's
     * value or null when no row matches. With several matching rows and no ORDER BY, which row
     * comes first is not fixed. The statement and result set are closed in the finally block, even
     * when the query throws.
     */
    public String getServiceInstanceGuid(String serviceName, String owner) throws SQLException {

        final String query = "(SELECT INSTANCE_GUID FROM GP_CFW_SVC_INSTANCES WHERE INSTANCE_NAME = ? AND CREATE_REQ_OWNER = ?)";

        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String serviceGuid = null;
        try {

            pStmt = getConn().prepareStatement(query);
            pStmt.setString(1, serviceName);
            pStmt.setString(2, owner);
            rSet = pStmt.executeQuery();
            if (rSet.next()) {
                serviceGuid = rSet.getString(1);

            }
        } finally {
            JDBCUtil.close(pStmt, rSet);
        }

        return serviceGuid;
    }
}
