/*
 * Exposes JSON REST endpoints under /oci/fwk/ui for setting up cloud profiles. addProfile parses
 * the posted JSON and builds a configuration of the latest OOB procedure named
 * OCIAutodiscoveryProc. It attaches the agent host, with a named host credential, and fills the
 * procedure's scalar variables before submitting it. getTargetSelectors lists monitoring agents on
 * Linux or SunOS hosts from the repository tables. Both paths share the credential service and the
 * connection service held in the instance fields.
 */
package oracle.sysman.oci.fwk.webservice;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

@Path("/oci/fwk/ui")
public class OciRestUiService {
	
	/**
	 * Records failures from addProfile and the helper methods before they are turned into error
	 * responses.
	 */
	private final Logger logger = Logger.getLogger(OciRestUiService.class);
	
	/**
	 * Used by getEMCredentialInfoList and getEMCredentialReference; cs below supplies the private
	 * connection for both the procedure manager and the agent query.
	 */
	private EMCredentialService credsrvc = EMSecurityContext.getCredentialService();
    ConnectionService cs = ConnectionService.getInstance();
   
	@POST
	@Produces("application/json")
	@Path("addCloudProfile")
	public Response addProfile(String input) {
		 
		try {
			
            // One factory serves both creating the configuration and submitting it, so both steps
            // go through the same manager's private connection.
            ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(cs.getPrivateConnection());
            Procedure proc = procFactory.getManager().getLatestOOBProcByName("OCIAutodiscoveryProc");
			ProcedureConfiguration procConfig = procFactory.getManager().createProcedureConfiguration(proc);
			JSONObject obj = new JSONObject(input);
			
			// The current millisecond count keeps repeated submissions of one profile apart;
			// profile "prod" at 12345 gives "OCIAutodiscoveryProc_prod_12345".
			String procName = "OCIAutodiscoveryProc_" + obj.getString("CloudProfileName") + "_" + System.currentTimeMillis();
			procConfig.setName(procName);
			
			ConfigData configData = procConfig.getConfigData();
			// If the procedure configuration has no "hosts" target list, the agent target and its
			// credential are skipped and submission still goes ahead.
			TargetList targetList = configData.getTargetList("hosts");
			if (targetList != null) {
				Target target = targetList.createTarget(obj.getString("MonitoringAgentKey"), "host");
				target.addCredential("defaultHostCred", getEMCredentialReference(getEMCredentialInfo()));
			}
		
			// getString throws when a key is missing, which ends in the 500 response below;
			// TenancyOCID fills both compartmentId and tenancy_ocid.
			setStringValue(configData, "region", obj.getString("HomeRegionKey"));
			setStringValue(configData, "compartmentId", obj.getString("TenancyOCID"));
			setStringValue(configData, "fingerprint", obj.getString("Fingerprint"));
			setStringValue(configData, "tenancy_ocid", obj.getString("TenancyOCID"));
			setStringValue(configData, "user_ocid", obj.getString("UserOCID"));
			setStringValue(configData, "private_key", obj.getString("PrivateKey"));
			setStringValue(configData, "passphrase", obj.getString("Passphrase"));
			
			// The returned submission id and the generated name are the only data sent back to the
			// caller.
			String submissionId = procFactory.getExecutionManager().submitProcedure(procConfig,  procName);
						
			// JSONObject.quote escapes the strings and adds quotes, so the id and name stay valid
			// JSON strings.
			return Response.ok().entity("{\"code\" : 200, \"submissionId\" : " + JSONObject.quote(submissionId) + ", \"name\" : " + JSONObject.quote(procName) + "}").build();
		} catch (Exception e) {
			// Any failure, including malformed input JSON, is logged and answered with a bodiless
			// 500.
			logger.log(Level.SEVERE, "Exception thrown ", e);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
	@GET
	@Produces("application/json")
	@Path("getCloudProfiles")
	public Response getCloudProfiles() {
		 
		try {
			// Answers with a fixed success message and does not look up any profiles.
			return Response.ok().entity("{\"code\" : 200, \"message\" : \"Success\"}").build(); 
		} catch (Exception e) {
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
	@GET
	@Produces("application/json")
	@Path("getTargetSelectors")
	public Response getTargetSelectors() {
		 
		try {
			// toString(4) indents the array by four spaces; an IllegalStateException from the
			// helper becomes a 500 here.
			return Response.ok().entity(getTargetSelectorAgents().toString(4)).build(); 
		} catch (Exception e) {
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
		}
	}
	
	/**
	 * Changes a variable only if it exists and already holds a value; others are left alone
	 * without error. A value that is not a ScalarValue throws ClassCastException, which addProfile
	 * turns into a 500. The variable is unlocked before its value is set.
	 */
	private void setStringValue(ConfigData cfgData, String inputName, String inputValue)
            throws Exception {
        if (null != cfgData && null != inputName) {
            Variable dpVar = cfgData.getVar(inputName);
            if (null != dpVar && null != dpVar.getValue()) {
                ScalarValue scalarVal = (ScalarValue) dpVar.getValue();
                if (null != scalarVal) {
                    dpVar.unlock();
                    scalarVal.setActualValue(inputValue);
                }
            }
        }
    }
	
    private EMCredentialInfo getEMCredentialInfo()
            throws EMCredentialException {
        EMCredentialInfo retCredInfo = null;
        //Get list of host named credentials
        List<EMCredentialInfo> emCredInfos = getEMCredentialInfoList();
        // The loop never breaks, so if several names match "MYCREDS_NEW" ignoring case, the last
        // one in sorted order is kept; with no match the result is null.
        for (EMCredentialInfo emCredInfo : emCredInfos) {
            if (emCredInfo.getCredName().equalsIgnoreCase("MYCREDS_NEW"))
                retCredInfo = emCredInfo;
        }
        return retCredInfo;
    }

    /**
     * Searches the host named credentials of types HostCreds and HostSSHCreds,
     * sorted by credential name.
     *
     * @return list of named credentials
     */
    private List<EMCredentialInfo> getEMCredentialInfoList()
            throws EMCredentialException {
        String sTargetName = "";
        List<String> credTypeList = new ArrayList<String>();
        credTypeList.add("HostCreds");
        credTypeList.add("HostSSHCreds");
        List<EMCredentialInfo> credList = null;

        try {
            credList
                    = credsrvc.searchNamedCredentials("TARGETS", sTargetName, "host", "host", credTypeList);
            // compareTo on names is case-sensitive, so "Abc" sorts before "abc".
            if (null != credList && credList.size() > 0) {
                Collections.sort(credList, new Comparator<EMCredentialInfo>() {
                    @Override
                    public int compare(EMCredentialInfo lhs, EMCredentialInfo rhs) {
                        return lhs.getCredName().compareTo(rhs.getCredName());
                    }
                });
            }
        } catch (EMCredentialException e) {
        	// Logged here and rethrown so the caller decides how the failure ends.
        	logger.severe("EMCredentialException : " + e.getMessage(), e);
            throw e;
        }
        return credList;

    }

    /**
     * Description This method is used to generate the EMCredentialReference
     * using the EMCredentialInfo
     *
     * @param emCredInfo the EMCredentialInfo object to be used
     * @return the generated EMCredentialReference object, or null if there is
     *         no credential or it has no GUID
     */
    private EMCredentialReference getEMCredentialReference(EMCredentialInfo emCredInfo)
            throws EMCredentialException {
        // A null info or an empty GUID gives null instead of a lookup, so addProfile can attach a
        // null reference.
        if (emCredInfo != null && !LangUtil.isEmpty(emCredInfo.getCredentialGuid())) {
            EMCredentialReference emCredRef
                    = credsrvc.getCredentialReference(emCredInfo.getCredentialGuid());
            return emCredRef;
        }
        return null;
    }

	private JSONArray getTargetSelectorAgents() {
        JSONArray targetList = new JSONArray();
        PreparedStatement stmt = null;
        ResultSet set = null;
        
        // Joins agent targets (oracle_emd) with their OS property and keeps only Linux or SunOS
        // hosts, one row per matching agent.
        String sqlQuery = "select host_name, is_active from mgmt_targets t, mgmt_target_properties p where t.target_type = 'oracle_emd' and t.target_guid = p.target_guid and p.property_name = 'OS' and (p.property_value = 'Linux' or p.property_value = 'SunOS')";
        
        try {
            stmt = cs.getPrivateConnection().prepareStatement(sqlQuery);
            set = stmt.executeQuery();
            while (set.next()) {
                String id = set.getString("host_name");
                int status = set.getInt("is_active");
                JSONObject target = new JSONObject();
                target.put("MonitoringAgentKey", id);
                // Only is_active equal to 1 counts as UP; 0, any other number, or SQL NULL (read
                // as 0 by getInt) gives DOWN.
                if (status == 1) {
                    target.put("MonitoringAgentStatus", "UP");
                } else {
                    target.put("MonitoringAgentStatus", "DOWN");
                }
                targetList.put(target);
            }
        } catch (Exception e) {
            logger.severe("Exception occured :", e);
            // Wrapping in an unchecked exception lets getTargetSelectors map the failure to a 500.
            throw new IllegalStateException(e);
        } finally {
            // The result set closes before its statement; errors while closing are only logged so
            // they do not replace the result or the original exception.
            try {
                if (set != null) set.close();
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                logger.severe("Exception occured :", e);
            }
        }
		
        return targetList;
    }
}
