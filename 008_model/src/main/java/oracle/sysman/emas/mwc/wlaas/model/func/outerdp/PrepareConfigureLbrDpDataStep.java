/*
 * Builds the property text for the load-balancer configuration that creates a domain's front end.
 * It starts from a type-specific block for OTD, OHS or a third-party balancer and adds the port
 * settings. It then appends the HTTP and HTTPS origin server lists of the domain, the fixed CREATE
 * action and the service instance GUID as a unique reference. The finished text is staged in the
 * work directory and echoed to the job log. Five known load-balancer and SQL exception types are
 * turned into step failures with their own messages.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.common.LbrCommonComputeStep;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;

public class PrepareConfigureLbrDpDataStep extends LbrCommonComputeStep {
    /**
     * This step only ever creates a configuration, so the action written to the property text is
     * fixed.
     */
    private static final String CONFIGURATION_ACTION = "CREATE";

    /***************************************************************************
     * This step prepares creation of LBR configuration Data
     * @param params None
     * @return empty string
     * @throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException
     ***************************************************************************/
    @Override
    public Object execute(Object[] params) throws ProcedureException {
        // Starts empty, so a typeOfLBR other than OTD, OHS or THIRD_PARTY still gets the port,
        // origin-list, action and reference lines, but no type-specific block.
        StringBuilder lbrProp = new StringBuilder();
        final String domainName = getVariableValueAsString("domainTargetName");
        String originHttpServersList = null;
        String originHttpsServersList = null;
        try {
            final String instanceGuid = getServiceInstanceGuid();
            originHttpServersList = getHttpOriginServerList(domainName).toString();
            originHttpsServersList = getHttpsOriginServerList(domainName).toString();
            final LBREntry lbrEntry = getEntry();
            setCommonParameters(lbrEntry);
            final String typeOfLBR = getVariableValueAsString("typeOfLBR");
            // The type-specific builder replaces lbrProp with its own result, so it has to run
            // before anything is appended.
            if ("OTD".equals(typeOfLBR)) {
                lbrProp = getOTDPropertyFile(lbrEntry);
            } else if ("OHS".equals(typeOfLBR)) {
                lbrProp = getOHSPropertyFile(lbrEntry);
            } else if ("THIRD_PARTY".equals(typeOfLBR)) {
                lbrProp = getThirdPartyPropertyFile(lbrEntry, instanceGuid);
            }
            //CONFIGURATION_ACTION is always CREATE
            
            addPortProperties(lbrProp, lbrEntry);
            // Each line has the form KEY=value followed by a newline, so later lines follow the
            // type-specific block.
            if (originHttpServersList != null) {
                lbrProp.append("HTTP_WLS_MANAGED_SERVER_PORT_LIST").append("=").
                    append(originHttpServersList).append("\n");
            }

            if (originHttpsServersList != null) {
                lbrProp.append("HTTPS_WLS_MANAGED_SERVER_PORT_LIST").append("=").
                    append(originHttpsServersList).append("\n");
            }

            // For example, this appends the line "CONFIGURATION_ACTION=CREATE".
            lbrProp.append("CONFIGURATION_ACTION").
                append("=").append(CONFIGURATION_ACTION).append("\n");
            // The same instance GUID is also passed to the third-party builder above, so both
            // refer to one service instance.
            lbrProp.append("UNIQUE_URI_REFERENCE").
                append("=").append(instanceGuid).append("\n");

            // Staging happens only after every line is appended, so the staged files hold the
            // complete property text.
            this.stageLbrFilesOnWorkDirectory(lbrProp);

            writelnDebugMsgToJobLog("Load Balancer Configuration being updated with the data:");
            writelnDebugMsgToJobLog(lbrProp.toString());
            
     
        } catch (NoSuchLBRConfiguredException e) {
            // Only these five exception types are converted here; a ProcedureException or
            // unchecked exception from the helpers passes straight out of execute.
            throwException("Error in getting LBR Entry as no such LBR is Configured", e);
        } catch (UnknownLBRTypeException e) {
            throwException("Wrong LBR Type is passed", e);
        } catch (SQLException e) {
            throwException("Error getting LBR entry from repository ", e);
        } catch (LBRInvalidParameterException e) {
            throwException("Invalid parameter is passed", e);
        } catch (InvalidLBREntryException e) {
            throwException("Invalid LBR entry", e);
        }
        return "";
    }
}
