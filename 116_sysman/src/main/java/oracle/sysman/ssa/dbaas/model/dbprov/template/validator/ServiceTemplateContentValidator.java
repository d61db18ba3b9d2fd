/*
 * Checks the database service template content page and collects every problem it finds as an
 * error message; if there are any, it throws them all together in one StateValidationException.
 * validate reads everything from the shared state object and adds to a message list that it
 * creates fresh on each call. The monitoring username messages come first, then admin and
 * non-admin passwords, the listener port, the content state and standby pools, and finally TDE
 * wallet passwords. The listener port is checked by a JDBC query on the security context's
 * connection, and standby pools are checked through TargetManager. validateSave does nothing.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.dbcatemplate.DbcaTemplateContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.rman.RMANContentState;

/**
 * @ingroup dbaasMDL
 */

/*
 *  DESCRIPTION
 *  
 *   validates the template content page:
 *   monitoring username, administrator and non-administrator passwords,
 *   listener port, standby pool ASM credentials and TDE wallet passwords
 *
 */
public class ServiceTemplateContentValidator implements StateValidator {
	private ServiceTemplateContentState m_state;
	private ResourceBundle m_rb;
	/**
	 * Recreated at the start of every validate call, so messages from an earlier run never carry
	 * over.
	 */
	private List<StateFlowMessage> m_msgList;
	private Logger m_Logger;
	/**
	 * Holds whichever message was built last; validate and validateMonitoringUsername both assign
	 * it, but every add stores a new object, so reassigning it never changes entries already in
	 * the list.
	 */
	StateFlowMessage message = null;
	private String Monitoring_Username_Dbsnmp = "dbsnmp";

	/**
	 * 
	 * @param state state of the service
	 * @param rb Resource bundle
	 */
	public ServiceTemplateContentValidator(ServiceTemplateContentState state, ResourceBundle rb) {
		m_state = state;
		m_rb    = rb;
		m_Logger =  Logger.getLogger(ServiceTemplateContentValidator.class);
	}
	
	/**
	 * Validate the template content state
	 * @throws StateValidationException
	 */
	@Override
	public void validate() throws StateValidationException {
		getLogger().fine("*** validate template content page ***");
		// Called before any password or user list is read below, so every check sees the state as
		// it is after this call.
		m_state.updateFromAdminList();
		
		// Replaces the bundle given to the constructor with one for the client locale; all message
		// texts below, including the username messages, come from this bundle.
		m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),
		        NLSUtil.getClientLocale());
		
		m_msgList = new ArrayList<StateFlowMessage>();
		
		// Runs first, so any monitoring username errors appear ahead of the password errors in the
		// thrown list.
		validateMonitoringUsername((ArrayList)m_msgList);
		
		if (null != m_state) {
	        // This flag chooses between two exclusive rule sets: per-user passwords for sys,
	        // system and monitoring, or one shared admin password with a confirmation.
	        boolean samePassword = m_state.isSameAdminPasswords();
		    
		    getLogger().fine("Is same password for all admin users  :" + samePassword);
	        String sysPassword = m_state.getSysPassword();
	        String systemPassword = m_state.getSystemPassword();
	        String monitoringPassword = m_state.getMonitoringPassword();
	        // Each empty per-user password adds its own message with the same id and a different
	        // argument; for example, empty sys and system passwords produce two messages, "sys"
	        // and "system".
	        if (!samePassword && (null == sysPassword || sysPassword.isEmpty())) {
	            message = new StateFlowMessage(
	                    "SRV_TEMPLATE_ERR_PASSWORD_EMPTY",         //$NON-NLS-1$
	                    MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY"),"sys"),
	                    MESSAGE_TYPE.ERROR);	
	            m_msgList.add(message);
	        }
	        
	        if (!samePassword && (null == systemPassword || systemPassword.isEmpty())) {
	                message = new StateFlowMessage(
	                        "SRV_TEMPLATE_ERR_PASSWORD_EMPTY",         //$NON-NLS-1$
	                        MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY"),"system"),
	                        MESSAGE_TYPE.ERROR);                
	                m_msgList.add(message);
	        }
	        
	        if (!samePassword && (null == monitoringPassword || monitoringPassword.isEmpty())) {
                message = new StateFlowMessage(
                        "SRV_TEMPLATE_ERR_PASSWORD_EMPTY",         //$NON-NLS-1$
                        MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY"),"monitoring username"),
                        MESSAGE_TYPE.ERROR);                
                m_msgList.add(message);
            }
	        
	        String adminPass = m_state.getAdminPassword();
	        String adminConfirmPassword = m_state.getAdminConfirmPassword();
	        // An empty shared password is reported here, while the mismatch check below needs only
	        // a non-null password, so a null confirm value is reported as a mismatch.
	        if (samePassword && (null == adminPass || adminPass.isEmpty())) {
                message = new StateFlowMessage(
                        "SRV_TEMPLATE_ERR_PASSWORD_EMPTY",         //$NON-NLS-1$
                        MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY"),"all administrators"),
                        MESSAGE_TYPE.ERROR);    
                m_msgList.add(message);
	        }

            if (samePassword && (null != adminPass)) {
	            // With a shared password of "" and a confirm value of "", equals is true, so only
	            // the empty message appears; with "" and a null confirm value, both the empty and
	            // the differ messages are added.
	            if (!adminPass.equals(adminConfirmPassword)) {
	                message = new StateFlowMessage(
	                        "SRV_TEMPLATE_ERR_PASSWORD_DIFFER",         //$NON-NLS-1$
	                        m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_DIFFER"),
	                        MESSAGE_TYPE.ERROR);
	                m_msgList.add(message);
	            }
	        }
 	        
            String nonAdminUsers = m_state.getNonAdminUsersAsString();
            getLogger().fine("Non admin users selected :" + nonAdminUsers);
	        // Non-admin passwords are checked only when the section is shown and at least one user
	        // is listed; the joined user list string becomes the message argument.
	        if (m_state.isShowNonAdminSection()) {
	            if ((null != nonAdminUsers) && !nonAdminUsers.isEmpty()) {
	                String password = m_state.getNonAdminPassword();
	                String confirmPassword = m_state.getNonAdminConfirmPassword();
	                if ((null == password) || (password.isEmpty())) {
                        message = new StateFlowMessage(
                                "SRV_TEMPLATE_ERR_PASSWORD_EMPTY",         //$NON-NLS-1$
                                MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY"),nonAdminUsers),
                                MESSAGE_TYPE.ERROR);    
                        m_msgList.add(message);
	                } else if (!password.equals(confirmPassword)) {
	                    message = new StateFlowMessage(
	                            "SRV_TEMPLATE_ERR_NON_ADMIN_PASSWORD_DIFFER",         //$NON-NLS-1$
	                            m_rb.getString("SRV_TEMPLATE_ERR_NON_ADMIN_PASSWORD_DIFFER"),
	                            MESSAGE_TYPE.ERROR);
	                    message.setComponentId("emT:pt1:it9");
	                    m_msgList.add(message);
	                }
	            }
	        }
	        
	        //Validate the Listener port
	        String lsnrPort = m_state.getLsnrPort();
	        String tgtType = m_state.getTargetType();
	        // The port is required only for the target type oracle_database (compared ignoring
	        // case); other types skip both the empty check and the repository lookup.
	        if (null != tgtType && tgtType.equalsIgnoreCase("oracle_database")) {
	            if (((lsnrPort == null) || lsnrPort.isEmpty())) {
	                message = new StateFlowMessage(
	                        "SRV_TEMPLATE_ERR_LSNR_PORT_EMPTY",         //$NON-NLS-1$
	                        m_rb.getString("SRV_TEMPLATE_ERR_LSNR_PORT_EMPTY"),
	                        MESSAGE_TYPE.ERROR);    
	                m_msgList.add(message);
	            } else {   
	                //Validate if any of the listeners is running on given port                   
	                if (!validateListenerPort(lsnrPort,m_state.getRemoteFileBean().getSelectedHost())) {
	                    message = new StateFlowMessage(
	                            "SRV_TEMPLATE_ERR_LSNR_PORT_INVALID",         //$NON-NLS-1$
	                            m_rb.getString("SRV_TEMPLATE_ERR_LSNR_PORT_INVALID"),
	                            MESSAGE_TYPE.ERROR);    
	                    m_msgList.add(message);
	                }
	            }
	        }
	        
	        //Validate the content state and the standby pools
	        if (null != m_state.getInputParam() && m_state.getInputParam().getContentStateFunction() != null) {
	            getLogger().fine("Validating the content state");
	            // A failure from the content state function is caught and its messages are merged
	            // in, so its errors are reported together with this page's errors instead of
	            // ending validation early.
	            try {
                    m_state.getInputParam().getContentStateFunction().validate();
                } catch (StateValidationException e) {
                    m_msgList.addAll(e.getMessageList());
                }
	            
	            // Standby pools are checked for ASM credentials only when the content state uses
	            // ASM for data or for the recovery area; content state functions other than RMAN
	            // and DBCA leave the flag false and skip the pool loop.
	            if (m_state.isEnableStandby()) {
                    TemplateContentStateFunction contentStateFunction = m_state.getInputParam()
                            .getContentStateFunction();
	                boolean isASMConfigured = false;
                if (contentStateFunction instanceof RMANContentState) {
                    RMANContentState rmanState = (RMANContentState) contentStateFunction;
                    if (rmanState.isUseASM() || rmanState.isUseASMForFRA()) {
                        isASMConfigured = true;
                    }
                } else if (contentStateFunction instanceof DbcaTemplateContentState) {
                    DbcaTemplateContentState dbcaState = (DbcaTemplateContentState) contentStateFunction;
                    if (dbcaState.isUseASM() || dbcaState.isUseASMForFRA()) {
                        isASMConfigured = true;
                    }
                }
	                
	                if (isASMConfigured) {
	                    List<StandbyDetailsBean> standbyList = m_state.getStandbyList();
	                    // Each pool adds at most one message: a missing or empty
	                    // asm_credential_guid property adds a not-configured error, and a
	                    // TargetException from the lookup adds a not-found error. Two failing
	                    // pools therefore give two messages.
	                    for (StandbyDetailsBean standbyDatabase : standbyList) {
	                        //Get the target name of the standby pool
	                        String standbyPool = standbyDatabase.getStandbyPool();
	                        try{                        
	                            TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(standbyPool,SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
	                            String asmSysGuid = tgtInst.getProperty("asm_credential_guid");
	                            if (isASMConfigured && (null == asmSysGuid || asmSysGuid.isEmpty())) {
	                                message = new StateFlowMessage(
	                                        "STANDBY_POOL_ASM_CRED_NOT_CONFIGURED",         //$NON-NLS-1$
	                                        m_rb.getString("STANDBY_POOL_ASM_CRED_NOT_CONFIGURED"),
	                                        MESSAGE_TYPE.ERROR);    
	                                m_msgList.add(message);
	                            }
	                        }catch(TargetException e){
	                                message = new StateFlowMessage(
	                                        "STANDBY_POOL_TARGET_NOTFOUND",         //$NON-NLS-1$
	                                        m_rb.getString("STANDBY_POOL_TARGET_NOTFOUND"),
	                                        MESSAGE_TYPE.ERROR);    
	                                m_msgList.add(message);
	                        }                        
	                    }
	                }
	            }
	        }
	        
			//Handling of Transparent Data Encryption
			if (m_state.isSrcTdeEnabled() && !m_state.isUseSameWalletPwd()
					|| (!m_state.isSrcTdeEnabled() && m_state.isConfigureTdeAtDest())) {
				if (SsaCommonUtil.isNullOrEmpty(m_state.getDestWalletPassword())) {
					StateFlowMessage errMsg = new StateFlowMessage(
							"SRV_TEMPLATE_DEST_WALLET_PWD_NOT_SPECIFIED",         //$NON-NLS-1$
							m_rb.getString("SRV_TEMPLATE_DEST_WALLET_PWD_NOT_SPECIFIED"),
							MESSAGE_TYPE.ERROR);    
					m_msgList.add(errMsg);
				}
				if (SsaCommonUtil.isNullOrEmpty(m_state.getConfirmDestWalletPassword())) {
					StateFlowMessage errMsg = new StateFlowMessage(
							"SRV_TEMPLATE_DEST_WALLET_PWD_NOT_CONFIRMED",         //$NON-NLS-1$
							m_rb.getString("SRV_TEMPLATE_DEST_WALLET_PWD_NOT_CONFIRMED"),
							MESSAGE_TYPE.ERROR);    
					m_msgList.add(errMsg);
				}
				// The mismatch is tested only when both values are present, so a pair of empty
				// values gives the two "not specified/not confirmed" messages and no mismatch
				// message.
				if (!SsaCommonUtil.isNullOrEmpty(m_state.getDestWalletPassword())
						&& !SsaCommonUtil.isNullOrEmpty(m_state.getConfirmDestWalletPassword())
						&& !m_state.getDestWalletPassword().equals(m_state.getConfirmDestWalletPassword())) {
					StateFlowMessage errMsg = new StateFlowMessage(
							"SRV_TEMPLATE_DEST_WALLET_PWDS_NOT_MATCHING",         //$NON-NLS-1$
							m_rb.getString("SRV_TEMPLATE_DEST_WALLET_PWDS_NOT_MATCHING"),
							MESSAGE_TYPE.ERROR);    
					m_msgList.add(errMsg);
				}
			}

	    } //End of m_state null check

		// Any collected message stops the flow with all messages at once; when the list is empty,
		// validate logs the end marker and returns normally.
		if ((null != m_msgList) && !m_msgList.isEmpty()) {
			throw new StateValidationException(m_msgList);
		}
	    
		getLogger().fine("*** end of validate template content page ***");
	}
	
	/**
	 * No validation is done on save
	 * @throws StateValidationException
	 */
	@Override
	public void validateSave() throws StateValidationException {
	}

	
	/**
	 * get logger
	 * @return logger
	 */
	public Logger getLogger() {
		return m_Logger;
	}

	/**
	 * Validate the listener port to see if a listner is running on this port
	 * @param listenerPort port
	 * @param hostName Host in which the listener is running
	 * @return boolean true indicating whether the listener port is valid
	 */
	private boolean validateListenerPort(String listenerPort,String hostName) {
	    String listenerQuery = 
	    "select count(1) as listener_count from mgmt$target mgmt, mgmt$target_properties prop where mgmt.target_type='oracle_listener' and mgmt.host_name =? and prop.property_value=? and mgmt.target_guid = prop.target_guid";                
        int listenerCount = 0;
	     PreparedStatement pstmt = null;
	     ResultSet rs = null;
	     try {
	         // The statement runs on the connection from EMSecurityContext; the finally block
	         // closes the statement and result set on every path, including both returns.
	         pstmt = EMSecurityContext.getConnection().prepareStatement(listenerQuery);
	         pstmt.setString(1, hostName);
	         pstmt.setString(2, listenerPort);
	         rs = pstmt.executeQuery();
	         if (rs.next()) {
	             listenerCount = rs.getInt("listener_count");
	         }
	         // No result row leaves the count at 0, which also yields false.
	         if (listenerCount <= 0) {
	             return false;    
	         } else {
	             return true;
	         }
	     } catch (SQLException sqlException) {
	         // A SQL failure is logged and falls through to the final false, so a query error is
	         // reported to the user as an invalid port.
	         getLogger().severe(sqlException.getMessage(), new Object[] {});
	     } finally {
	         JDBCUtil.close(pstmt, rs);
	     }
	     
	     return false;
	}
	
	/*
     * Checks that the monitoring username is set and is neither SYS nor SYSTEM
     */
	
	private void validateMonitoringUsername(ArrayList m_msgList)
	{
		m_state.getMonitoringUsername();
		
		// Only the account with id tgtMonUserId is checked. An empty name adds one error, and a
		// name equal to SYS or SYSTEM in any letter case adds another; the parameter hides the
		// field but refers to the same list object at the call site.
		for (DbUserAccountBean dbUser : m_state.getDbCredBeanObject().getUserAccounts()) {
 	        String username = dbUser.getUserName();					
						
 	        if("tgtMonUserId".equals(dbUser.getId())){
 	        	if ((null == username) || (username.isEmpty())) {
 	        		
 	        	    message = new StateFlowMessage(
 	        			"SRV_TEMPLATE_ERR_MONITORING_USERNAME_EMPTY",         //$NON-NLS-1$
 	        			MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_MONITORING_USERNAME_EMPTY"),username),
 	        			MESSAGE_TYPE.ERROR);                
 	        	    m_msgList.add(message);
 	        	}
 	        	else if ((username.equalsIgnoreCase("SYS"))  || (username.equalsIgnoreCase("SYSTEM"))) {
 	        	   	    message = new StateFlowMessage(
 	        			"SRV_TEMPLATE_ERR_MONITORING_USERNAME_SYS_SYSTEM",         //$NON-NLS-1$
 	        			MessageFormat.format(m_rb.getString("SRV_TEMPLATE_ERR_MONITORING_USERNAME_SYS_SYSTEM"),username),
 	        			MESSAGE_TYPE.ERROR);                
 	        	    m_msgList.add(message);
 	        	    
 	        	}
	    	}
		}                       	
				
	}
	
	private boolean checkUsernameSuffix(String username) {
		if (username != null)
		{
			// Returns true for names that begin with C## in any letter case, for example "c##mon",
			// and false for null.
			if ("C##".equalsIgnoreCase(username.substring(0, 3)))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
			return false;
	}

}
