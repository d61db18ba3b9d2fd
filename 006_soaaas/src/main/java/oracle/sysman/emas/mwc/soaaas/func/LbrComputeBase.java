/*
 * Provides load-balancer helpers for a procedure step. They decide whether a load balancer is
 * enabled, publish the balancer entry's ports, id, type and front-end host as scalar variables,
 * and add the balancer's agent host to the lbrHost target list. They also build per-type
 * properties text and copy that text to the current target. Entries come from getEntry, and agent
 * hosts are resolved from an entry's agent target guid by a query on mgmt_targets. The property
 * builders read the action, httpPort and httpsPort variables and return NAME=value lines.
 * stageLbrFilesOnWorkDirectory writes those lines to the fileLocation target property, which in
 * this class only prepareLbrHostList sets.
 */
package oracle.sysman.emas.mwc.soaaas.func;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emas.mwc.common.model.lbr.util.CommonLbrUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.common.LbrCommonComputeStep;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBRConfigDetail;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRParameterValue;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 * This class provides SOA specific LBR related helper methods
 */
public abstract class LbrComputeBase extends LbrCommonComputeStep {

	/**
	 * Charset used to turn the properties text into bytes before it is sent to the remote host.
	 */
	private static final String UTF8_CHARSET = "UTF-8";
	/**
	 * Joins mgmt_targets with itself: tgt2 is the oracle_emd target whose guid is bound as the
	 * single parameter, and tgt1 is any host target with the same emd_url, whose name is returned.
	 */
	public static final String GET_AGENT_HOST = 
			"select tgt1.target_name from mgmt_targets tgt1, mgmt_targets tgt2 where tgt1.target_type='host' and tgt1.emd_url=tgt2.emd_url and tgt2.target_type='oracle_emd' and tgt2.target_guid=? ";
	
	/**
     * Get LBR to be used or not 
     * 
     * @return boolean value , True - If LBR to be used
     *                         False - when LBR to be not used           
     */
    public boolean lbrToBeUsed() {
		// The flag is read from the configuration of the service template guid, not from the
		// running step's variables. Only a value that parses to exactly 1 enables the balancer.
		// "0", "2", a missing variable, non-numeric text or any failed lookup all end in false.
		try {
			ProcedureConfigurationManager procedureConfigManager = ProcedureManagerFactory.instance(getConn()).getConfigurationManager ();
			String dpGuid = getServiceTemplateGuid();
			ConfigData outerCdpData = procedureConfigManager.getConfiguration (dpGuid).getConfigData ();
			int enableLBR = Integer.parseInt (getVariableValueAsString ("enableLoadBalancer", outerCdpData));
			//Ignore Load balancers pool in the submission
			if( enableLBR != 1 ) {
			     return false;
			}
		} catch (Exception e) {
			return false;
		}
    	return true;
    }
    
	/**
     * Gets the LBR port variables set up so that subsequent
     * procedures can perform the required work.    Sets the following
     * scalar variables :-<br>
     * <li>httpsPortRange
     * <li>httpPortRange
     * <li>routingProtocol
     * <li>lbrId
     * <li>isOtdOrOhs
     * <li>frontEndHost
     *
     * @throws ProcedureException
     */
    public void prepareLbrPortData() throws ProcedureException
    {
    	try{
	        // Initialize Https and Http Port Range
	        setScalarData("httpsPortRange", "NA");
	        setScalarData("httpPortRange", "NA"); 
	      
	        LBREntry lbrEntry = getEntry();
	        String lbrId;
	        // Loop through the parameter values to pick up the port ranges and routing protocol
	        for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues())
	        {
	            LBRParameterValue.LBRProperty lbrProperty = parameterValue.getLbrProperty();
	            String paramName = lbrProperty.getParamName();
	            if("HTTP_PORT_RANGE".equals(paramName)) {
	                setScalarData("httpPortRange", parameterValue.getLbrPropertyValue());
	            } else if ("HTTPS_PORT_RANGE".equals(paramName)) {
	                setScalarData("httpsPortRange", parameterValue.getLbrPropertyValue());
	            }else if ("ROUTING_PROTOCOL".equals(paramName) || "OHS_ROUTING_PROTOCOL".equals(paramName)) {
	                setScalarData("routingProtocol", parameterValue.getLbrPropertyValue());
	            } 
	        }
	        // The numeric id becomes text by string concatenation, e.g. 42 becomes "42".
	        lbrId = "" + lbrEntry.getLbrId();
	        setScalarData("lbrId", lbrId);
	        String typeOfLBR = lbrEntry.getLbrType().getLbrType();
	        // getAgentHost returns null when no host row matches, and that null is passed on
	        // unchanged as the host name below.
	        String lbrHost = getAgentHost(lbrEntry.getAgentTargetGuid());
	        String lbrAgentCredGuid = lbrEntry.getAgentCredGuid();
	        setPreferredCredentials2Host(lbrHost, lbrAgentCredGuid);
	            
	        // Only the exact type string "THIRD_PARTY" yields "false"; every other type, including
	        // an unrecognised one, yields "true".
	        if ("THIRD_PARTY".equals(typeOfLBR)) {
	            setScalarData("isOtdOrOhs", "false");
	        } else { 
	            setScalarData("isOtdOrOhs", "true");
	        }
	            
	        // Add this host to the lbrHost target list
	        TargetList lbrServerHost = getExecData().getTargetList("lbrHost");
	        Target lbrServerTarget = lbrServerHost.createTarget();
	        lbrServerTarget.setName(lbrHost);
	        lbrServerTarget.setType("host");
	        lbrServerTarget.addCredential("defaultHostCred",
	                                      getEMCredRef(null, lbrHost, "host", "HostCredsNormal"));
	        lbrServerHost.add(lbrServerTarget);
            
	        // Calculate LBR FrontEndHost, falling back to the LBR host of the entry
	        String frontEndHost = LBRUtil.getLBRInstanceNodeHostName(getConn(), lbrEntry);
            if (frontEndHost != null)
            {
                setScalarData("frontEndHost", frontEndHost);
            }
            else
            {
                setScalarData("frontEndHost",lbrEntry.getLbrHost());
            }
        
       }
        catch (NoSuchLBRConfiguredException e) // No LBR is Configured
        {
            // This catch must come before the general Exception catch, because Java rejects a
            // subclass catch placed after its superclass. A missing configuration therefore gets
            // its own message and no cause.
            throw new ProcedureException("Create service failed due to missing load balancer configuration. Please contact the administator for configuring the load balancer with the resource provider pool.");
        }
        catch (Exception e) // Any other exception
        {
            // Every other failure, including a ProcedureException thrown by getAgentHost, is
            // rewrapped with its localized message appended and the original kept as the cause.
            throw new ProcedureException("Error while initializing the DP: " + e.getLocalizedMessage(), e);
        }
    }
	/**
     * Adds the LBR agent host to the lbrHost target list, together with its
     * credentials, staging directory and properties file location
     *
     * @throws ProcedureException
     */
    public void prepareLbrHostList() throws ProcedureException
    {
        try
        {
            LBREntry lbrEntry = getEntry(); 
            // The agent host is looked up from the entry's agent target guid, whatever the
            // balancer type, unlike setCommonParameters.
            String targetHost = getAgentHost(lbrEntry.getAgentTargetGuid());
            String lbrAgentCredGuid = lbrEntry.getAgentCredGuid ();
             // Calculate the current LBR Work directory. For all the LBRs, we set the staging directory of agent
            String agentStageDirectory = getAgentStagingDirectory(targetHost);
            String fileSeparator = getFileSeperator(agentStageDirectory);
            // The directory name comes from the clock, so each call produces a new one. For
            // example, staging directory "/s" with separator "/" at 12345 ms gives "/s/12345".
            String lbrWorkDirectory = agentStageDirectory + fileSeparator + System.currentTimeMillis();
            setScalarData("lbrWorkDirectory", lbrWorkDirectory);
            // Add this host to the lbrHost target list
            TargetList lbrServerHost = getExecData().getTargetList("lbrHost");
            Target lbrServerTarget = lbrServerHost.createTarget();
            lbrServerTarget.setName(targetHost);
            lbrServerTarget.setType("host");
            // We should set Preferred Credential for LBR Host
            setPreferredCredentials2Host(targetHost, lbrAgentCredGuid);
            lbrServerTarget.addCredential("defaultHostCred",
                                          getEMCredRef(null, targetHost, "host", "HostCredsNormal"));
            lbrServerTarget.setProperty("stagingDirectory", toScalar(lbrWorkDirectory));
            // The properties file sits inside the work directory, e.g. "/s/12345/lbr.properties".
            // stageLbrFilesOnWorkDirectory later reads this property from the current target.
            lbrServerTarget.setProperty("fileLocation", toScalar(lbrWorkDirectory + fileSeparator + "lbr.properties"));
            
            lbrServerHost.add(lbrServerTarget);
                
            
        }
        catch (CredentialException e)
        {
            // Each checked failure is mapped to its own ProcedureException message, with the
            // original exception kept as the cause.
            throw new ProcedureException("Error while adding LBR Host Preferred Credentials", e);
        }
        catch (NoSuchLBRConfiguredException e)
        {
            throw new ProcedureException("Error in getting LBR Entry as no such LBR is Configured", e);
        }
        catch (UnknownLBRTypeException e)
        {
            throw new ProcedureException("Wrong LBR Type is passed", e);
        }
        catch (EMCredentialException e)
        {
            throw new ProcedureException("Error while getting EM Creds", e);
        }
        catch (SQLException e)
        {
            throw new ProcedureException("SQL Error while getting LBR Entry", e);
        }
        catch (LockedVariableException e)
        {
            throw new ProcedureException("One of the following variables is locked. fileLocation, ohsfileLocation", e);
        }
        catch (LBRInvalidParameterException e)
        {
            throw new ProcedureException("Invalid parameter is passed", e);
        }
        catch (InvalidLBREntryException e)
        {
            throw new ProcedureException("Invalid LBR entry is passed", e);
        }
    }
    

   /**
    * Stage the properties file on the lbr work directory
    * 
    * @param lbrProp
    * @param typeOfLBR
     * @throws ProcedureException 
    */
    public void stageLbrFilesOnWorkDirectory(StringBuilder lbrProp, String typeOfLBR) throws ProcedureException
    {
        try
        {
            // The destination and the credential are both read from the current target, so that
            // target must have been built by prepareLbrHostList with fileLocation and
            // defaultHostCred.
            Target currentTarget = getExecutionContext ().getCurrentTarget ();                
            String fileLocation = ((ScalarValue) currentTarget.getProperty ("fileLocation")).getActualValue ();
            EMCredentialReference credRef = (EMCredentialReference ) currentTarget.getCredentials ().get ("defaultHostCred");
            String hostName = currentTarget.getName ();
            // The credential reference is pointed at the current host by name. The two reference
            // kinds need different setters, and any other kind is sent unchanged.
            if (credRef instanceof EMCredentialReferenceForCredName)
            {
                ((EMCredentialReferenceForCredName) credRef).getCredentialInfo ().setTargetName (hostName);
            } 
            if (credRef instanceof EMCredentialReferenceForCredSet)
            {
                ((EMCredentialReferenceForCredSet)credRef).setTargetName(hostName,"host");
            }
            String propList = lbrProp.toString();
            // The whole text is encoded as UTF-8 in memory and streamed to fileLocation on the
            // host in a single remotePut call.
            InputStream in = new ByteArrayInputStream (propList.getBytes (UTF8_CHARSET));
            getRemoteCtrl (hostName).remotePut (credRef, in, -1L, fileLocation, false);
            
    }
        catch (RemoteOperationException e)
        {
        	// A failed remote operation is first logged with a hint about the agent credentials,
        	// then wrapped.
        	writelnDebugMsgToJobLog("Credentials that are used for performing remote operation are invalid, please set the appropriate creds for Monitoring agent in LBR Config");
            throw new ProcedureException("Error while attempting to perform Remote Operation", e);
        }
        catch (EMCredentialException e)
        {
            throw new ProcedureException("Error while getting Prefereed Creds for staging Host", e);
        }
        catch (IOException e)
        {
            throw new ProcedureException("Error while creating LBR Work directory or staging file on it", e);
        }
        catch (SQLException e)
        {
            throw new ProcedureException("Error while getting EMD Url for Remote Operation", e);
        }
        catch (CommException e) 
        {
            throw new ProcedureException("Error while staging file via Remote Operation", e);
        }
    }

	/**
	 * Before building the text, it publishes the entry's credential guid, instance home and
	 * listening port as scalars. All the scalar writes sit inside the try, so a locked variable
	 * anywhere in the method becomes a ProcedureException.
	 */
	public StringBuilder  getOTDPropertyFile(LBREntry lbrEntry) throws InvalidLBREntryException, SQLException, ProcedureException { 
        StringBuilder otdprop = new StringBuilder();
        String lbrCredGuid = lbrEntry.getLbrPrivilagedUserCredGuid();
        String lbrListeningPort = lbrEntry.getLbrListenPort();
        String lbrInstanceHome = lbrEntry.getLbrInstanceHome();
        String lbrSNMPPort = "";
        try{
        setScalarData("lbrCredGuid", lbrCredGuid);
        setScalarData("lbrInstanceHome", lbrInstanceHome);
        setScalarData("lbrListeningPort", lbrListeningPort);
        String action = getVariableValueAsString("action");
        String httpPort = getVariableValueAsString("httpPort");
        String httpsPort = getVariableValueAsString("httpsPort");
        // Update the property value with the values passed during create/update instance
       for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues())
       {
            LBRParameterValue.LBRProperty lbrProperty = parameterValue.getLbrProperty();
            String paramName = lbrProperty.getParamName ();
            // These nine parameter names are copied verbatim as NAME=value lines in the entry's
            // order.
            if ("VIRTUAL_IP_ADDRESS".equals (paramName) || "FAIL_OVER_REQUIRED".equals (paramName)
                    || "OTD_INSTANCENODES".equals (paramName)|| "APP_COOKIE_NAME".equals(paramName) ||
                    "ROUTING_PROTOCOL".equals(paramName) || "CONFIG_NAME".equals(paramName) ||
                    "CERT_NAME".equals(paramName) || "VIRTUAL_SERVER_NAME".equals(paramName) || "VERSION_CATEGORY".equals(paramName))
            {
                 otdprop.append(lbrProperty.getParamName ()).append ("=").append (parameterValue.getLbrPropertyValue()).append ("\n");
             }
            else if("SNMP_PORT".equals(paramName))
            {    
            	// SNMP_PORT is not written to the text. It is only published as lbrSNMPPort, which
            	// stays "" when the entry has no such parameter.
            	lbrSNMPPort=parameterValue.getLbrPropertyValue();
            }
            else if(!"CREATE".equalsIgnoreCase(action) ){
               if("HTTP_PORT".equals(paramName) ) { 
            	   httpPort =parameterValue.getLbrPropertyValue();
               }else if("HTTPS_PORT".equals(paramName) ){
            	   httpsPort =parameterValue.getLbrPropertyValue();
               } 
            }
       }
       setScalarData("lbrSNMPPort", lbrSNMPPort);
       // Add the http and https properties
       otdprop.append("HTTP_PORT").append ("=").append (httpPort).append ("\n");
       otdprop.append("HTTPS_PORT").append ("=").append (httpsPort).append ("\n");       
       writeDebugMsgToJobLog ("Fields passed to OTD are:" + otdprop.toString() );
       return otdprop;
    }
    catch(LockedVariableException ex){
        
        throw new ProcedureException("One of the following variables is locked. lbrPrivilegedUser, lbrPrivilegedUserPassword, lbrInstanceHome , lbrSNMPPort, lbrListeningPort",ex);
        
    }
    }
    
    /**
     * Builds the properties text for other balancer types from the entry's parameters and the port
     * variables, without publishing any scalars.
     */
    public  StringBuilder getOHSPropertyFile(LBREntry lbrEntry){
        StringBuilder ohsprop = new StringBuilder(); 
        String httpPort = getVariableValueAsString("httpPort");
        String httpsPort = getVariableValueAsString("httpsPort");
        String action = getVariableValueAsString("action");
        // Update the property value with the values that are passed during create/update instance
        for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues())
        {
            LBRParameterValue.LBRProperty lbrProperty = parameterValue.getLbrProperty();
            String paramName = lbrProperty.getParamName ();           
            if ("COMPONENT_NAME".equals(paramName) )
            {
                 // The entry's COMPONENT_NAME value is written under the key OHS_COMPONENTNAME,
                 // unlike the other lines, which keep the parameter's own name.
                 ohsprop.append("OHS_COMPONENTNAME").append ("=").append (parameterValue.getLbrPropertyValue()).append ("\n");
             }
            else if("OHS_ROUTING_PROTOCOL".equals(paramName)){
                ohsprop.append(lbrProperty.getParamName()).append("=").append (parameterValue.getLbrPropertyValue()).append ("\n");                          
            }else if( !"CREATE".equalsIgnoreCase(action)) {
                if("OHS_ROUTING_HTTP_PORT".equals(paramName) ) { 
                    httpPort =parameterValue.getLbrPropertyValue();
                }else if("OHS_ROUTING_HTTPS_PORT".equals(paramName) ){
                    httpsPort =parameterValue.getLbrPropertyValue();
                }
            }
        }
        String lbrInstanceHome = lbrEntry.getLbrInstanceHome();  
        // StringBuilder.append writes a null String as the text "null", so an unset instance home
        // or port variable shows up literally in the file.
        ohsprop.append("LBR_INSTANCE_HOME").append("=").append(lbrInstanceHome).append("\n");
        ohsprop.append("OHS_ROUTING_HTTP_PORT").append("=").append(httpPort).append ("\n");
        ohsprop.append("OHS_ROUTING_HTTPS_PORT").append("=").append(httpsPort).append ("\n");
    
        return ohsprop;
    }
    
    /**
     * Builds third-party properties text. The routing protocol is always copied, and the port
     * lines depend on the action.
     */
    public StringBuilder getThirdPartyPropertyFile(LBREntry lbrEntry, String instanceGuid) throws SQLException, LBRInvalidParameterException{
        StringBuilder thirdPartyProp = new StringBuilder();
        String action = getVariableValueAsString("action");
        for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues())
        {
            LBRParameterValue.LBRProperty lbrProperty = parameterValue.getLbrProperty();
            String paramName = lbrProperty.getParamName ();
            if ("THIRDPARTY_ROUTING_PROTOCOL".equals(paramName) ){
                thirdPartyProp.append(lbrProperty.getParamName ()).append ("=").append (parameterValue.getLbrPropertyValue()).append ("\n");
            }  
            // Here CREATE is compared case-sensitively. The configured port ranges are copied only
            // for the exact string "CREATE".
            if("CREATE".equals(action)){                    
                if ("HTTP_PORT_RANGE".equals(paramName) || "HTTPS_PORT_RANGE".equals(paramName))
                {
                    thirdPartyProp.append(lbrProperty.getParamName ()).append ("=").append (parameterValue.getLbrPropertyValue()).append ("\n");
                }                     
            }
            // For any action other than exact "CREATE", the ports come from the config details
            // stored for this instance guid and balancer id. Only the HTTP and HTTPS protocols add
            // a line, and any other protocol adds nothing.
            if(!"CREATE".equals(action)){ 
                int lbrId = lbrEntry.getLbrId(); 
                List<LBRConfigDetail> configList = LBRUtil.getLBRConfigDetails(getConn(), instanceGuid, lbrId);
                for (LBRConfigDetail configVal : configList) { 
                    if("HTTP".equals(configVal.getProtocol())){ 
                        thirdPartyProp.append("THIRDPARTY_ROUTING_HTTP_PORT").append ("=").append (configVal.getPort()).append ("\n"); 
                    }else if("HTTPS".equals(configVal.getProtocol())){ 
                        thirdPartyProp.append("THIRDPARTY_ROUTING_HTTPS_PORT").append ("=").append (configVal.getPort()).append ("\n");
                    }
                } 
            }
      
       }
        return thirdPartyProp;
    }
    
    /**
     * Returns whatever CommonLbrUtil finds for the pool guid, including null.
     */
    public static String getLbrId(String poolGuid) throws SQLException{
        String lbrId = null;
        lbrId = CommonLbrUtil.getLbrIdForPhysicalCase(poolGuid);
        return lbrId;
    }
    
	/**
	 * The query uses the execution context's connection. Only the first row is read, and null is
	 * returned when nothing matches.
	 */
	public String getAgentHost (String targetGuid) throws ProcedureException {
		ResultSet result = null;
		PreparedStatement stmt = null;
		String resultStr = null;
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			String query = LbrComputeBase.GET_AGENT_HOST;
			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetGuid);
			result = stmt.executeQuery();
			if (result.next()) {
				resultStr = result.getString(1);
			}
		} catch (SQLException e) {
			throw new ProcedureException("Error getting the agent host", e);
		} finally {
			// The statement and result set are closed on both success and failure. The connection
			// is left open because it belongs to the execution context.
			JDBCUtil.close(stmt, result);
		}
		return resultStr;
	}
    
    /**
    *   This fragment assigns parameters that are needed to initialize
    *   DPs. These parameters are common to the init and add phase.
    * 
    *  @throws ProcedureException
    */
   public void setCommonParameters(LBREntry lbrEntry) throws ProcedureException {
      // Publishes the parameters shared by the init and add phases. typeOfLBR, agentHost and
      // lbrAgentCredGuid are set as scalars, and directiveURN is set as a software library
      // reference.
      try{
		String typeOfLBR = lbrEntry.getLbrType().getLbrType();
	    String agentHost = null;
		// A THIRD_PARTY balancer is reached through its agent's host, found by query. Every other
		// type uses the host stored in the entry directly.
		if ("THIRD_PARTY".equals(typeOfLBR)) {
			agentHost = getAgentHost(lbrEntry.getAgentTargetGuid());
		} else {
			agentHost = lbrEntry.getLbrHost();
		}
		String lbrAgentCredGuid = lbrEntry.getAgentCredGuid();
		String directiveURN = getDirectiveUrn(typeOfLBR, lbrEntry);
		setScalarData("typeOfLBR", typeOfLBR);
		setScalarData("agentHost", agentHost);
		setScalarData("lbrAgentCredGuid", lbrAgentCredGuid);
		setSwlibRef ("directiveURN", directiveURN);
      }catch(LockedVariableException ex){
           
            throw new ProcedureException("One of the following variables is locked. typeOfLBR, agentHost,agentHostPreferredCreds, directiveURN",ex);
      }    
   }
   
	/**
	 * Returns the first DIRECTIVE_URN value of a THIRD_PARTY entry, or "" for every other type.
	 */
	public String getDirectiveUrn (String typeOfLBR, LBREntry lbrEntry) {
		if ("THIRD_PARTY".equals(typeOfLBR)) {
			for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues()) {
				LBRParameterValue.LBRProperty lbrProperty = parameterValue.getLbrProperty();
				String paramName = lbrProperty.getParamName();
				if ("DIRECTIVE_URN".equals(paramName)) {
					return (parameterValue.getLbrPropertyValue());
				}
			}
		} else {
			return ("");
		}
		// Reached only for a THIRD_PARTY entry that has no DIRECTIVE_URN parameter.
		return "";
	}
    
}
