/*
 * Tests and stores monitoring credentials for the targets of an SNMP subscription run, and formats
 * localized messages from the DBMachineSnmpV3Subscription resource bundle. validateCredentials and
 * testCellCredentials each report success as a boolean and append their failure text, one
 * newline-prefixed line per problem, to a caller-supplied StringBuilder. testCellCredentials picks
 * how to test a cell from its "SupportExacli" property: "0" resolves a named credential through
 * getCrendentialRef, and other values use the ExaCLI user and password held on the target.
 * setMonitoringCreds builds an SNMPV3Creds credential from a task's new SNMP entry and writes it
 * once per parent target, using the caller's set of already-updated parents to skip repeats.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialImpl;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.EntityOperationDetails;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SnmpDiscoveredTarget;

public class SnmpTargetsCredentialTest {

	private static Logger mLog = Logger.getLogger(SnmpTargetsCredentialTest.class);
	
	public static final String MODEL_RSC = "oracle.sysman.xa.dbmdiscovery.model.rsc.DBMachineSnmpV3Subscription";
	public static final String newLine = "\n";
	
	/**
	 * Wraps the single argument in an array so that it fills placeholder {0} in the bundle
	 * pattern.
	 */
	public static String getUiMsg(String key, Object o) {
	    final Object[] params = { o };
	    return getModelMsg(key, params);
	}

	public static Locale getLocale() {
	    return EMExecutionContext.getExecutionContext().getLocale();
	}

	/**
	 * The bundle is resolved against the locale of the current execution context on every call;
	 * ResourceBundle.getString throws MissingResourceException for an unknown key.
	 */
	public static final String getModelMsg(String key) {
	    final ResourceBundle bdl = ResourceBundle.getBundle(MODEL_RSC, getLocale());
	    return bdl.getString(key);
	}

	public static final String getModelMsg(String key, Object[] params) {
	    return MessageFormat.format(getModelMsg(key), params);
	}
	
	 /**
	  * Returns false with no message when the entity has no monitoring credentials. Otherwise it
	  * loads the entity's static properties before calling testConnection, and every error from
	  * the test is appended as "displayName : error".
	  */
	 public static boolean validateCredentials(ManageableEntity manageableEntity,StringBuilder errorMsg,boolean isListDP){
			try{
				if(manageableEntity.getMonitoringCredentials() == null || manageableEntity.getMonitoringCredentials().isEmpty()){
					return false;
				}
				
				Connection connection = EMExecutionContext.getExecutionContext().getConnection();
				// The static properties are fetched and set on the entity before the connection
				// test, which runs against the entity in its updated state.
				TargetProperty[] targetProps = EntityManager.instance().getStaticProperties(connection, manageableEntity);
				manageableEntity.setProperties(targetProps);
				List<String> errorsList = new ArrayList<String>();
				
				// Only a list request for an oracle_si_pdu entity takes this branch: a fixed
				// SNMPV3Creds credential is put under "snmp_v1v2_v3" in the entity's credential
				// map before the test. Other types are tested with their credentials as they are.
				if(isListDP && "oracle_si_pdu".equalsIgnoreCase(manageableEntity.getType())){
					HashMap<String,EMCredential> credMap = manageableEntity.getMonitoringCredentials();
					Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
					atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("authUser", "dummyuser".toCharArray()));
					atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("authProtocol", "MD5".toCharArray()));
					atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("authPwd", "dummytest".toCharArray()));
				    atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("privProtocol", "DES".toCharArray()));
				    atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("privPwd", "dummytest".toCharArray()));
					credMap.put("snmp_v1v2_v3", new EMCredentialImpl("oracle_si_pdu","SNMPV3Creds",atts));
					manageableEntity.setMonitoringCredentials(credMap);
					errorsList=EntityManager.testConnection(connection, manageableEntity);
				}else{
					errorsList=EntityManager.testConnection(connection, manageableEntity);
				}
				
				// Any error at all makes the result false; a null or empty list counts as success.
				if(errorsList != null && errorsList.size()>0){
					for(String err: errorsList){
						errorMsg.append(newLine + manageableEntity.getDisplayName() + " : " + err);
					}
					return false;
				}else{
					return true;
				}
			}catch(EMCredentialException e){
				errorMsg.append(newLine + e.getMessage());
				return false;
			}catch(Exception e){
				errorMsg.append(newLine + e.getMessage());
				return false;
			}
		 
	 }
	 
	 /**
	  * The result starts as true and turns false only when a test reports FAIL or throws inside
	  * the inner try. Failures go to errorMsg under the parent target name; an exception while
	  * reading the monitoring mechanism goes to testFailedTargets under the target name instead.
	  */
	 public static boolean testCellCredentials(SnmpSubscriptionModel snmpSubscriptionModel,Map<String,String> testFailedTargets,SnmpDiscoveredTarget target,Map<String,String> credNameMap,StringBuilder errorMsg){
		 boolean testCreds = true;
		 try {
			String monMechanism = DbMachineUtil.getCellProperty(target.getTargetName(),"SupportExacli");
			 // With "0", the credential named under "cellMonitorCred" in credNameMap, given as
			 // name:type, is resolved to a reference and tested on the cell through the monitoring
			 // agent.
			 if("0".equalsIgnoreCase(monMechanism)){
				TestDiscoveryTargetCreds.TestCredsOperationStatus status = null;
				try {
					EMCredentialReference cellCredRef = getCrendentialRef(credNameMap.get("cellMonitorCred"));
					status = TestDiscoveryTargetCreds.testCredsOnCellTarget(target.getMonitoringAgentUrl(), cellCredRef,target.getTargetName());
				}catch(Exception e) {
					// This branch runs when testCredsOnCellTarget throws, because status is still
					// null at that point, so the exception message is reported and the result
					// becomes false.
					if(status == null || TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL == status) {
						errorMsg.append(newLine + target.getParentTargetName() + " : " + e.getMessage());
					    testCreds = false;
					}
				}
				if(TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL == status) {
					errorMsg.append(newLine + target.getParentTargetName() + " : validation failed.");
					testCreds = false;
				}
				 
			 }else{
				 // "1" selects ExaCLI, anything else the REST API
				 EMCredentialReference agentCredRef = snmpSubscriptionModel.getAgentCred();
				 TMAuthScheme agentAuthScheme = agentCredRef.getTMAuthScheme(target.getMonitoringAgentUrl());
				 // The ExaCLI user name and password come from the target's own "cellMonitorCred"
				 // credential, not from credNameMap.
				 String userName = new String(target.getMonitoringCredentials().get("cellMonitorCred").getAttributeValue("ExaCLIUserName"));
				 String pwd = new String(target.getMonitoringCredentials().get("cellMonitorCred").getAttributeValue("ExaCLIPassword"));
				 List<String> failureReason = new ArrayList<String>();
				 String cellMonMechanism = "1".equalsIgnoreCase(monMechanism) ? "ExaCLI" : "RESTAPI";
				 TestDiscoveryTargetCreds.TestCredsOperationStatus status = DbMachineUtil.testCredOnCell(target.getTargetName(), userName, pwd,target.getMonitoringAgentUrl(), agentAuthScheme, failureReason,cellMonMechanism,DbMachineUtil.getDefaultProps());
				 if(TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL == status){
					 
					 // Uses the first reason the cell test gave, if any, and falls back to a
					 // generic "validation failed." line.
					 if((null!= failureReason) && (failureReason.size() > 0)){
						 errorMsg.append(newLine + target.getParentTargetName() + " : " + failureReason.get(0));
					 }else{
						 errorMsg.append(newLine + target.getParentTargetName() + " : validation failed.");
					 }
					 
					 testCreds = false;
				 }
			 }
		 }catch(Exception e) {
			 // The outer catch also covers a missing "cellMonitorCred" credential or agent
			 // credential on this path; the message is stored per target name and logged at severe
			 // level.
			 StringBuffer error = new StringBuffer();
			 error.append(newLine + target.getParentTargetName() + " : Error occurred while trying to fetch Cell Monitoring mechanism. " + e.getMessage());
			 testFailedTargets.put(target.getTargetName(),error.toString());
			 mLog.severe("Error occurred while trying to fetch Cell Monitoring mechanism : " + target.getParentTargetName() + " : " + e.getMessage());
		 }
		 return testCreds;
	 }
	 
	 /**
	  * Returns a map that holds both attributes, converted to String, only when both are non-null;
	  * if either is missing the map is empty, never partial.
	  */
	 public static Map<String,String> getCrendentials(EMCredential cred,String column1,String column2) throws EMCredentialException, SQLException{
			Map<String,String> credAttrs = new HashMap<String, String>(2);
			
					    if (null != cred.getAttributeValue(column1) && null != cred.getAttributeValue(column2)) {
					    	credAttrs.put(column1, new String(cred.getAttributeValue(column1)));
					    	credAttrs.put(column2, new String(cred.getAttributeValue(column2)));
					    }
					    
			return credAttrs;
		}

	 /**
	  * Returns true both after a successful write and when the parent target was already updated
	  * earlier in the run. It returns false only on a credential or SQL exception, and the
	  * try-with-resources block closes the connection either way.
	  */
	 public static boolean setMonitoringCreds(SubscriptionTaskModel task, Set<String> updatedEMParentTargets) {
	    		if(!updatedEMParentTargets.contains(task.getParentTargetName())) {
	    		    try (Connection connection = EMExecutionContext.getExecutionContext().getConnection()) {
	    				EMSecurityContext.getSecurityContext();
	    				EMCredentialService cs = EMSecurityContext.getCredentialService();
	    				List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
	    				// Only non-null fields of the new SNMP entry become attributes, so an
	    				// entry without privacy settings gives a credential with no privProtocol
	    				// or privPwd.
	    				if(task.getNewSnmpEntry().getV3user() != null) {
	    					atts.add(EMCredentialObjectFactory.createCredentialAttribute("authUser", task.getNewSnmpEntry().getV3user().toCharArray()));
	    				}
	    				if(task.getNewSnmpEntry().getAuthProtocol()!= null) {
	    					atts.add(EMCredentialObjectFactory.createCredentialAttribute("authProtocol", task.getNewSnmpEntry().getAuthProtocol().toCharArray()));
	    				}
	    				if(task.getNewSnmpEntry().getAuthCred()!= null) {
	    					atts.add(EMCredentialObjectFactory.createCredentialAttribute("authPwd", task.getNewSnmpEntry().getAuthCred().toCharArray()));
	    				}
	    				if(task.getNewSnmpEntry().getPrivProtocol()!= null) {
	    					atts.add(EMCredentialObjectFactory.createCredentialAttribute("privProtocol", task.getNewSnmpEntry().getPrivProtocol().toCharArray()));
	    				}
	    				if(task.getNewSnmpEntry().getPrivCred()!= null) {
	    					atts.add(EMCredentialObjectFactory.createCredentialAttribute("privPwd", task.getNewSnmpEntry().getPrivCred().toCharArray()));
	    				}
	    						
	    				EMCredential emc = EMCredentialObjectFactory.createCredential(task.getAccessPointType(), "SNMPV3Creds", atts);	
	    				// Auto-commit is turned off so that the credential write becomes visible
	    				// only at the explicit commit that follows it.
	    				connection.setAutoCommit(false);
	    				// For an oracle_exadata access point the credential is saved under the
	    				// "monCredentials" set, and propagation counts as done at once.
	    				if("oracle_exadata".equalsIgnoreCase(task.getAccessPointType())){
	    					
	    					cs.setMonitoringCredential(connection, task.getParentTargetName(), task.getParentTargetType(),"monCredentials", emc);
	    					connection.commit();
	    					updatedEMParentTargets.add(task.getParentTargetName());
	    					task.setMonCredsPropagateStatus(true);
	    				}else{
	    					// For other access points the credential is saved under
	    					// "snmp_v1v2_v3". The returned operation details carry the job ids
	    					// that are later awaited for switches and PDUs.
	    					EntityOperationDetails op = cs.setMonitoringCredentialRet(connection, task.getParentTargetName(), task.getParentTargetType(),"snmp_v1v2_v3", emc);
	    					updatedEMParentTargets.add(task.getParentTargetName());
	    					connection.commit();
			                // Only oracle_si_netswitch and oracle_si_pdu parents wait for the
			                // agent jobs to finish. A failed wait adds a localized line to the
			                // task's failure message and marks the task for the failure report.
			                if(("oracle_si_netswitch".equals(task.getParentTargetType())) || ("oracle_si_pdu".equals(task.getParentTargetType()))) {
			                    mLog.info("Invoking waitForCredsPropagateAgent for " +  task.getParentTargetName());
			                    task.setMonCredsPropagateStatus(DBMachineSnmpSubscriptionHelper.waitForCredsPropagateAgent(op.getJobIds()));
			                    if(!task.getMonCredsPropagateStatus()) {
			                        mLog.severe("A failure occurred while trying to propagate monitoring credentials to the agent for the target "+ task.getParentTargetName());
			                        task.setFailureMsg(task.getFailureMsg().append(newLine +"            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("MON_CREDS_AGENT_PROPAGATION_FAIL")));
			                        task.setIncludeFailedReport(true);
			                    }
			                }else {
			                	task.setMonCredsPropagateStatus(true);
			                }
	    				}
	    			} catch (EMCredentialException e) {
	    				mLog.severe("Exception inside setMonitoringCreds while trying to set monitoring credentials for the target " + task.getAccessPointName() + "-" + e.getMessage());
	    				return false;
	    			} catch (SQLException e) {
	    				mLog.severe("Exception inside setMonitoringCreds while trying to set monitoring credentials for the target " + task.getAccessPointName() + "-" + e.getMessage());
	    				return false;
	    			}
	    		}
				return true;		
	    }
	 /**
	     * Looks up the credential reference for a named credential given as name:type.
	     * Assumption: valid name:type will be passed to this method.
	     * 
	     * @param namedCreds credential name and type separated by ':'
	     */
	    public static EMCredentialReference getCrendentialRef(String namedCreds) {
	    	// For "name:type" the name is creds[0] and the type creds[1]. A string with no ':'
	    	// makes creds[1] fail inside the try, so the method logs the problem and returns null.
	    	String [] creds = namedCreds.split(":");
	    	EMSecurityContext.getSecurityContext();
	    	EMCredentialService cs = EMSecurityContext.getCredentialService();
	    	EMCredentialReference credRef = null;
	    	try {
				String credId = cs.getCredentialId(creds[0], creds[1]);
				credRef = cs.getCredentialReference(credId);
			} catch (Exception e) {
	             mLog.severe("Exception in getCrendentialRef. Could not find this credential: "+namedCreds+" : " + e.getMessage());
			}
	    	return credRef;
	    }
}
