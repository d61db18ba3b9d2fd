/*
 * Shared helpers for load balancer (LBR) job steps. The helpers turn an LBREntry into job
 * variables and into KEY=VALUE property text for OTD, OHS or third-party balancers, then copy that
 * text to the current target host. Subclasses typically call setCommonParameters first. They then
 * build the property text with one of the get*PropertyFile methods, optionally adding
 * addPortProperties, and pass the builder to stageLbrFilesOnWorkDirectory. Several helpers write
 * scalar variables as a side effect, so a locked variable makes them fail. getServiceInstanceGuid
 * supplies the GUID that getThirdPartyPropertyFile needs.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.util.LBRConfigDetail;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRParameterValue;
import oracle.sysman.fmw.lbr.pojo.util.LBRParameterValue.LBRProperty;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

public abstract class LbrCommonComputeStep extends CommonComputeStep 
{

    String agentHostPreferredCreds = null;
    /**
     * This is the charset used to encode the staged property text into bytes.
     */
    private static final String UTF8_CHARSET = "UTF-8";

    /**
     * Publishes typeOfLBR, agentHost, lbrAgentCredGuid and the directiveURN swlib reference for
     * later steps. Locked variables and SQL errors are rethrown as ProcedureException with a
     * descriptive message.
     */
    public void setCommonParameters(LBREntry lbrEntry) throws ProcedureException 
    {
        try
        {
            LBRTypes typeOfLBR = lbrEntry.getLbrType();                        

            String agentHost = "";
            // For a third-party balancer, the agent host is the host name of the managed entity
            // found by the agent target GUID. For every other type it is the LBR host itself.
            if(typeOfLBR == LBRTypes.THIRD_PARTY)
            {
                String agentGuid = lbrEntry.getAgentTargetGuid();
                ManageableEntity me = CommonUtil.getManageableEntity(getConn(),agentGuid);
                agentHost = me.getHostName();
            }
            else
            {
                agentHost = lbrEntry.getLbrHost();
            }
            String lbrAgentCredGuid = lbrEntry.getAgentCredGuid();

            // The directive URN is non-empty only for THIRD_PARTY entries that carry a
            // DIRECTIVE_URN parameter. Otherwise the empty string is stored as the swlib
            // reference.
            String directiveURN = getDirectiveUrn(typeOfLBR, lbrEntry);

            setScalarData("typeOfLBR", typeOfLBR.getLbrType());
            setScalarData("agentHost", agentHost);
            setScalarData("lbrAgentCredGuid", lbrAgentCredGuid);
            setSwlibRef("directiveURN", directiveURN);
        }
        catch(LockedVariableException e)
        {
            throwException("One of the following variables is locked. typeOfLBR, agentHost,agentHostPreferredCreds, directiveURN", e);            
        } 
        catch (SQLException e) 
        {
            throwException("SQLException while getting Load balancer common parameters.", e);
        }

    }

    public void addPortProperties(StringBuilder sb, LBREntry entry) 
    {
        // Appends the LBR id followed by the HTTP and HTTPS port range properties

        int lbrId = entry.getLbrId();
        // The LBR id line always comes first, for example "LBR_ID=7". It is followed by any
        // HTTP_PORT_RANGE and HTTPS_PORT_RANGE values in the order the entry lists them.
        sb.append("LBR_ID").append("=").append(lbrId).append("\n");
        for(LBRParameterValue parameterValue: entry.getLbrParameterValues())
        {
            LBRProperty lbrProperty = parameterValue.getLbrProperty();
            String paramName = lbrProperty.getParamName();

            // All parameters other than the two port ranges are skipped.
            if (!"HTTP_PORT_RANGE".equals(paramName) && !"HTTPS_PORT_RANGE".equals(paramName))
            {
                continue;
            }
            sb.append(lbrProperty.getParamName()).append("=").append(parameterValue.getLbrPropertyValue()).append("\n");
        }
    }


    /**
     * Builds the OTD property text. As a side effect it stores lbrCredGuid, lbrInstanceHome,
     * lbrListeningPort and lbrSNMPPort as scalar job variables. A locked variable is rethrown as
     * ProcedureException.
     */
    public StringBuilder getOTDPropertyFile(LBREntry lbrEntry) throws InvalidLBREntryException, SQLException, ProcedureException
    {
        String lbrCredGuid = lbrEntry.getLbrPrivilagedUserCredGuid();
        String lbrListeningPort = lbrEntry.getLbrListenPort();
        String lbrInstanceHome = lbrEntry.getLbrInstanceHome();
        // This default SNMP port is kept when the entry has no SNMP_PORT parameter.
        String lbrSNMPPort = "11161";

        StringBuilder otdprop = new StringBuilder();

        try
        {
            setScalarData("lbrCredGuid", lbrCredGuid);                       
            setScalarData("lbrInstanceHome", lbrInstanceHome);
            setScalarData("lbrListeningPort", lbrListeningPort);
            String LBR_HOST= lbrEntry.getLbrHost();

            for(LBRParameterValue parameterValue: lbrEntry.getLbrParameterValues())
            {
                LBRProperty lbrProperty = parameterValue.getLbrProperty();
                String paramName = lbrProperty.getParamName();
                // Only the listed OTD properties go into the file; SNMP_PORT is picked up separately
                if (!"VIRTUAL_IP_ADDRESS".equals(paramName) && !"FAIL_OVER_REQUIRED".equals(paramName) &&
                        !"OTD_INSTANCENODES".equals(paramName) && !"APP_COOKIE_NAME".equals(paramName) 
                        && !"HTTP_PORT".equals(paramName) && !"HTTPS_PORT".equals(paramName) && !"ROUTING_PROTOCOL".equals(paramName) 
                        && !"CONFIG_NAME".equals(paramName) && !"CERT_NAME".equals(paramName) && !"VIRTUAL_SERVER_NAME".equals(paramName)
                        && !"VERSION_CATEGORY".equals(paramName))
                {
                    // SNMP_PORT is not in the allowed list, so it lands in this skip branch and
                    // only replaces the local port. If the parameter appears twice, the last value
                    // wins.
                    if("SNMP_PORT".equals(paramName))
                        lbrSNMPPort = parameterValue.getLbrPropertyValue();
                    continue;
                }
                otdprop.append(lbrProperty.getParamName()).append("=").append(parameterValue.getLbrPropertyValue()).append("\n");
            }

            //Set SNMP port variable to be used later in job.
            setScalarData("lbrSNMPPort", lbrSNMPPort);

            // LBR_HOST is always the final line of the OTD text, after the filtered parameters.
            otdprop.append("LBR_HOST").append("=").append(LBR_HOST).append("\n");
        }
        catch(LockedVariableException e)
        {
            throwException("One of the following variables is locked. lbrPrivilegedUser, lbrPrivilegedUserPassword, lbrInstanceHome , lbrSNMPPort, lbrListeningPort", e);            
        }
        return otdprop;
    }


    /**
     * Builds the OHS property text. COMPONENT_NAME is renamed to OHS_COMPONENTNAME, the two
     * routing parameters keep their names, and LBR_INSTANCE_HOME is always appended last.
     */
    public StringBuilder getOHSPropertyFile(LBREntry lbrEntry) 
    {
        StringBuilder ohsprop = new StringBuilder();
        for(LBRParameterValue parameterValue: lbrEntry.getLbrParameterValues())
        {
            LBRProperty lbrProperty = parameterValue.getLbrProperty();
            String paramName=lbrProperty.getParamName();
            if("COMPONENT_NAME".equals(paramName))
                ohsprop.append("OHS_COMPONENTNAME").append("=").append(parameterValue.getLbrPropertyValue()).append("\n");
            if("OHS_ROUTING_HTTP_PORT".equals(paramName))
                ohsprop.append("OHS_ROUTING_HTTP_PORT").append("=").append(parameterValue.getLbrPropertyValue()).append("\n");
            if("OHS_ROUTING_PROTOCOL".equals(paramName))
                ohsprop.append("OHS_ROUTING_PROTOCOL").append("=").append(parameterValue.getLbrPropertyValue()).append("\n");
        }
        String lbrInstanceHome = lbrEntry.getLbrInstanceHome();
        ohsprop.append("LBR_INSTANCE_HOME").append("=").append(lbrInstanceHome).append("\n");
        return(ohsprop);
    }

    /**
     * Builds the third-party property text: the routing protocol first, then routing ports taken
     * from stored LBR config details, then LBR_HOST.
     */
    public StringBuilder getThirdPartyPropertyFile(LBREntry lbrEntry,  String instanceGuid) throws SQLException, LBRInvalidParameterException 
    {
        StringBuilder thirdPartyProp = new StringBuilder();
        String action = getVariableValueAsString("action");

        for(LBRParameterValue parameterValue: lbrEntry.getLbrParameterValues())
        {
            LBRProperty lbrProperty = parameterValue.getLbrProperty();
            String paramName = lbrProperty.getParamName();

            if("THIRDPARTY_ROUTING_PROTOCOL".equals(paramName))
            {
                thirdPartyProp.append("THIRDPARTY_ROUTING_PROTOCOL").append("=").append(parameterValue.getLbrPropertyValue()).append("\n");
            }
        }

        // Ports are read from the database for any action other than CREATE, including a null
        // action. Each HTTP or HTTPS config row adds one line; rows with other protocols are
        // ignored.
        if(!"CREATE".equals(action))
        {
            int lbrId = lbrEntry.getLbrId();
            List<LBRConfigDetail> configList = LBRUtil.getLBRConfigDetails(getConn(), instanceGuid, lbrId);

            for(LBRConfigDetail configVal : configList)
            {
                if("HTTP".equals(configVal.getProtocol()))
                {
                    thirdPartyProp.append("THIRDPARTY_ROUTING_HTTP_PORT").append("=").append(configVal.getPort()).append("\n");
                }
                else if("HTTPS".equals(configVal.getProtocol()))
                {
                    thirdPartyProp.append("THIRDPARTY_ROUTING_HTTPS_PORT").append("=").append(configVal.getPort()).append("\n");
                }
            }
        }
        String LBR_HOST= lbrEntry.getLbrHost();
        thirdPartyProp.append("LBR_HOST").append("=").append(LBR_HOST).append("\n");        
        return thirdPartyProp;
    }


    /**
     * Writes the accumulated property text as UTF-8 to the path in the current target's
     * "fileLocation" property. The write uses the target's "defaultHostCred" credential. Each
     * failure type is rethrown as ProcedureException with its own message.
     */
    public void stageLbrFilesOnWorkDirectory(StringBuilder lbrProp) throws ProcedureException
    {
        try 
        {
            Target currentTarget = getExecutionContext().getCurrentTarget();
            String fileLocation = ((ScalarValue)currentTarget.getProperty("fileLocation")).getActualValue();
            EMCredentialReference credRef = (EMCredentialReference) currentTarget.getCredentials().get("defaultHostCred");

            String hostName = currentTarget.getName();
            // The credential reference is bound to the current host's name before the remote put.
            // A named-credential reference or a credential-set reference is adjusted in place
            // according to its type.
            if(credRef instanceof EMCredentialReferenceForCredName)
            {
                ((EMCredentialReferenceForCredName)credRef).getCredentialInfo().setTargetName(hostName);
            }
            if(credRef instanceof EMCredentialReferenceForCredSet)
            {
                ((EMCredentialReferenceForCredSet)credRef).setTargetName(hostName, "host");
            }


            String propList = lbrProp.toString();

            InputStream in = new ByteArrayInputStream(propList.getBytes(UTF8_CHARSET));
            getRemoteCtrl(hostName).remotePut(credRef, in, -1, fileLocation, false);
        } 
        catch(RemoteOperationException e)
        {
            // An invalid agent credential is the likely cause of a remote failure, so a hint about
            // the LBR configuration is logged before the failure is rethrown.
            writelnDebugMsgToJobLog("Credentials that are used for performing remote operation are invalid, please set the appropriate creds for Monitoring agent in LBR Config"); 
            throwException("Error while attempting to perform Remote Operation", e);
        }
        catch(EMCredentialException e)
        {
            throwException("Error while getting Prefereed Creds for staging Host", e);
        }
        catch(IOException e)
        {
            throwException("Error while creating LBR Work directory or staging file on it", e);
        } 
        catch (SQLException sqle) 
        {
            throwException("Error while getting EMD Url for Remote Operation", sqle);    
        } 
        catch (CommException e) 
        {
            throwException("Error while staging file via Remote Operation", e);                
        }
    }
    
    /**
     * The query looks a target GUID up by name and type; both values are bound as parameters.
     */
    private static String GET_INSTANCE_GUID_QUERY = "select TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ?"+ " and TARGET_TYPE = ?" ;

    /**
     * Returns the GUID of the service instance target, or null when no row matches; only the first
     * row is read. The target name comes from "serviceName" during CREATE and from "ssaTargetName"
     * for any other action.
     */
    public String getServiceInstanceGuid() throws SQLException
    {
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String serviceGuid = null;
        try
        {
            String ssaTargetType = "composite_application_system";
            String ssaTargetName;
            String action=this.getVariableValueAsString("action");
            if("CREATE".equals(action))
                ssaTargetName = getVariableValueAsString("serviceName");
            else
                ssaTargetName = getVariableValueAsString("ssaTargetName");

            pStmt = getConn().prepareStatement(GET_INSTANCE_GUID_QUERY);
            pStmt.setString(1, ssaTargetName);
            pStmt.setString(2, ssaTargetType);
            rSet = pStmt.executeQuery();
            if(rSet.next())
                serviceGuid = rSet.getString(1);
        }
        finally
        {
            // The statement and result set are closed in finally, so they are released even when
            // the query throws.
            JDBCUtil.close(pStmt, rSet);
        }
        return serviceGuid;
    }
    
    /**
     * Returns the value of the first DIRECTIVE_URN parameter for THIRD_PARTY entries, and the
     * empty string for other types or when that parameter is absent.
     */
    private String getDirectiveUrn(LBRTypes typeOfLBR, LBREntry lbrEntry){
        String directiveURN = "";
        
        if(typeOfLBR == LBRTypes.THIRD_PARTY)
        {
            for(LBRParameterValue parameterValue: lbrEntry.getLbrParameterValues())
            {
                LBRProperty lbrProperty = parameterValue.getLbrProperty();
                String paramName = lbrProperty.getParamName();
                if("DIRECTIVE_URN".equals(paramName))
                {
                    directiveURN = parameterValue.getLbrPropertyValue();
                    break;
                }
            }
        }
        return directiveURN;
    }


}
