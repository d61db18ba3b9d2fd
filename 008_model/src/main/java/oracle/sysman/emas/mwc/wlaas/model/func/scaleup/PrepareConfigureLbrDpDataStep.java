/*
 * Builds the load balancer property data for adding newly scaled-up servers and stages it in the
 * work directory. It first loads the LBR entry and maps each lookup failure to a
 * ProcedureException with its own message. It then sets the common parameters and picks a property
 * builder by the typeOfLBR variable (OTD, OHS or THIRD_PARTY). Port properties, the per-protocol
 * server lists computed from the stored pre-scale-up lists and the domain's current lists, the
 * ADD_SERVERS action and the service instance GUID are appended as key=value lines.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.common.LbrCommonComputeStep;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;

public class PrepareConfigureLbrDpDataStep extends LbrCommonComputeStep
{

    private static final String CONFIGURATION_ACTION = "ADD_SERVERS";
    
    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
        
        LBREntry lbrEntry = null;
        try
        {
            // Lookup failures are thrown directly as ProcedureException, so nothing after this
            // block runs without an entry.
            lbrEntry = getEntry();
        }
        catch (NoSuchLBRConfiguredException e)
        {
            throw new ProcedureException("Error in getting LBR Entry as no such LBR is Configured", e);
        }
        catch (UnknownLBRTypeException e)
        {
            throw new ProcedureException("Wrong LBR Type is passed", e);
        }
        catch (SQLException e)
        {
            throw new ProcedureException("Error getting LBR entry from repository ", e);
        }
        catch (LBRInvalidParameterException e)
        {
            throw new ProcedureException("Invalid parameter is passed", e);
        }
        catch (InvalidLBREntryException e)
        {
            throw new ProcedureException("Invalid LBR entry", e);
        }
        // If typeOfLBR matches none of the three values, lbrProp stays this empty builder, and
        // only the port, server list, action and GUID lines are written.
        StringBuilder lbrProp = new StringBuilder();
        setCommonParameters(lbrEntry);
        String typeOfLBR = getVariableValueAsString("typeOfLBR");
        String instanceGuid;
        try
        {
            // The GUID is fetched first because the third-party builder needs it and it is also
            // written later as UNIQUE_URI_REFERENCE.
            instanceGuid = getServiceInstanceGuid();
            if("OTD".equals(typeOfLBR))
            {
                lbrProp = getOTDPropertyFile(lbrEntry);
            }
            else if("OHS".equals(typeOfLBR))
            {
                lbrProp = getOHSPropertyFile(lbrEntry);
            }
            else if("THIRD_PARTY".equals(typeOfLBR))
            {
                lbrProp = getThirdPartyPropertyFile(lbrEntry, instanceGuid);
            }
            addPortProperties(lbrProp, lbrEntry);
            
            String httpServerListAfterScaleUp = getHttpOriginServerList(domainName).toString();
            String httpsServerListAfterScaleUp = getHttpsOriginServerList(domainName).toString();
            String httpServerListBeforeScaleUp = getVariableValueAsString("httpServerList");
            String httpsServerListBeforeScaleUp = getVariableValueAsString("httpsServerList");
            // getManagedServerList takes the stored list and the current list, and its result is
            // the value written for each protocol.
            String httpServerList = getManagedServerList(httpServerListBeforeScaleUp, httpServerListAfterScaleUp);
            String httpsServerList = getManagedServerList(httpsServerListBeforeScaleUp, httpsServerListAfterScaleUp);
            // A list line is written only when a pre-scale-up value was stored for that protocol,
            // even if the computed list is empty.
            if (httpServerListBeforeScaleUp != null) {
	            lbrProp.append("HTTP_WLS_MANAGED_SERVER_PORT_LIST").append("=")
	            		.append(httpServerList).append("\n");
            }
            if (httpsServerListBeforeScaleUp != null) {
	            lbrProp.append("HTTPS_WLS_MANAGED_SERVER_PORT_LIST").append("=")
	                   .append(httpsServerList).append("\n");
            }
            lbrProp.append("CONFIGURATION_ACTION").append("=")
                   .append(CONFIGURATION_ACTION).append("\n");
            lbrProp.append("UNIQUE_URI_REFERENCE").append("=").append(instanceGuid).append("\n");
            // Staging happens only after every line has been appended; the content is logged after
            // it is staged.
            stageLbrFilesOnWorkDirectory(lbrProp);
            writelnDebugMsgToJobLog("Load Balancer Configuration being update with the data:");
            writelnDebugMsgToJobLog(lbrProp.toString());
        }
        catch (InvalidLBREntryException e)
        {
            // Failures in this phase go through throwException rather than a direct throw; on
            // normal completion execute returns an empty string.
            throwException(
                    "Wrong LBREntry Object is passed which is not in the repository", e);
        }
        catch (LBRInvalidParameterException e)
        {
            throwException("Invalid LBR Parameter is found", e);
        }
        catch (SQLException sqle)
        {
            throwException(
                    "Error while fetching values from repository", sqle);
        }
        return "";
    }

}
