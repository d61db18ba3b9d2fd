/*
 * Checks the content page of a database service template and reports every problem in one pass.
 * validate collects error messages in a list and, if any were added, throws a single
 * StateValidationException that carries them all. It reads passwords, users, the listener port,
 * standby settings and wallet settings from the shared page state. It looks up the selected pool's
 * database version to choose a password byte limit, and it asks the repository whether a listener
 * on the chosen host uses the given port. It also runs the page's content state function and
 * merges its messages, and it checks ASM credentials on standby pools through the target manager.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import java.io.UnsupportedEncodingException;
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
 * This is the validator for Service Template Content Page. Only doing simple validation here.
 * 
 */
public class ServiceTemplateContentValidator implements StateValidator
{
  /**
   * Page state that every check reads from; it must be set before validate or
   * validateMonitoringUsername runs.
   */
  private ServiceTemplateContentState m_state;
  /**
   * Starts as the bundle given to the constructor, but validate replaces it with the bundle for
   * the client locale before any message text is looked up.
   */
  private ResourceBundle m_rb;
  /**
   * Built fresh on each validate call, so errors from an earlier call never carry over.
   */
  private List<StateFlowMessage> m_msgList;

   private Logger m_Logger;
   /**
    * Shared scratch reference that each check overwrites just before adding it to the list, so it
    * only holds the last error built.
    */
   StateFlowMessage message = null;
   private String Monitoring_Username_Dbsnmp="dbsnmp";

  public ServiceTemplateContentValidator(ServiceTemplateContentState state, ResourceBundle rb)
  {
    this.m_state = state;
    this.m_rb = rb;
    this.m_Logger = Logger.getLogger(ServiceTemplateContentValidator.class);
  }

  @Override
  public void validate() throws StateValidationException
  {
    getLogger().fine("*** validate template content page ***");
	// Called before any password, user or port is read, so every later read sees the state after
	// this update.
	this.m_state.updateFromAdminList();
	
    this.m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
    m_msgList = new ArrayList<StateFlowMessage>();

	// Runs first so monitoring-user errors come first in the list; it fills the same list object
	// that is assigned just above.
	validateMonitoringUsername((ArrayList) m_msgList);

	if (null != this.m_state)
    {
      boolean samePassword = this.m_state.isSameAdminPasswords();
	  
	  // The selected pool and a fixed pool type of oracle_cloud_zone are the keys for the metadata
	  // lookup; column 2 of the first row returned is taken as the pool's database version.
	  String poolName = m_state.getRemoteFileBean().getSelectedPool();
	  String poolType = "oracle_cloud_zone";
	  String poolDBVersion = null;
	  List<List<String>> results = null;
	 
	  try{ 
		
		// Any failure or empty result leaves poolDBVersion null, and that null is then passed as
		// is to every isDbVersion23OrGreater check below.
		results = SsaCommonUtil.fetchpoolmetadataDetails(poolName,poolType);
		String dbVersion = null;
		String poolDBconfig = null;
		if((null !=results) && !results.isEmpty()){
			List<String> row = results.get(0);
			poolDBconfig = row.get(1);
			poolDBVersion = row.get(2);
		}
		
	  }catch(Exception e){
	  }
	  
      getLogger().fine("Is same password for all admin users  :" + samePassword);
      String sysPassword = this.m_state.getSysPassword();
      String systemPassword = this.m_state.getSystemPassword();
      String monitoringPassword = this.m_state.getMonitoringPassword();
	  
	  byte[] sysPassWordLength = null;
	  byte[] monitoringPasswordLen = null;
	  byte[] systemPasswordLength = null;
	  
      // The empty check applies only when each account has its own password. When the shared admin
      // password is used, the else branch still byte-checks any sys password that is set.
      if (false == samePassword && (null == sysPassword || sysPassword.isEmpty()))
      {
        message = new StateFlowMessage("SRV_TEMPLATE_ERR_PASSWORD_EMPTY", MessageFormat.format(
                                       m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY") , "sys")
                                       , StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_msgList.add(message);
      }
	  else{
		// Lengths are counted in UTF-8 bytes, not characters. For example, 16 characters that each
		// take two bytes give 32 bytes, which is over the 30-byte limit.
		try {
		  if (null != sysPassword)
		    sysPassWordLength = sysPassword.getBytes("UTF-8");
		} catch(UnsupportedEncodingException e) {   }
		
		// The two limit checks have opposite version conditions, so at most one fires: 1024 bytes
		// when isDbVersion23OrGreater is true for the pool version, 30 bytes otherwise. The limit
		// and the account label are the two format arguments.
		if(null != sysPassWordLength && SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && sysPassWordLength.length > 1024){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "1024" ,"sys")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
		if(null != sysPassWordLength && !SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && sysPassWordLength.length > 30){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "30" ,"sys")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
	  }

      // Same empty-then-length rule as for sys, applied to the system password.
      if (false == samePassword && (null == systemPassword || systemPassword.isEmpty()))
      {
        message = new StateFlowMessage("SRV_TEMPLATE_ERR_PASSWORD_EMPTY", MessageFormat.format(
                                       m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY") , "system")
                                       , StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_msgList.add(message);
      }
	  else{
		try {
		  if (null != systemPassword)
		    systemPasswordLength = systemPassword.getBytes("UTF-8");
		} catch(UnsupportedEncodingException e) {   }
		
		if(null != systemPasswordLength && SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && systemPasswordLength.length > 1024){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "1024" ,"system")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
		if(null != systemPasswordLength && !SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && systemPasswordLength.length > 30){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "30" ,"system")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
		
	  }
	  
      // Same rule again for the monitoring password; its empty-password message names the account
      // as monitoring username.
      if (false == samePassword && (null == monitoringPassword || monitoringPassword.isEmpty()))
      {
        message = new StateFlowMessage("SRV_TEMPLATE_ERR_PASSWORD_EMPTY", MessageFormat.format(
                                       m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY") , "monitoring username")
                                       , StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_msgList.add(message);
      }
	  else{
		try {
		  if (null != monitoringPassword)
		    monitoringPasswordLen = monitoringPassword.getBytes("UTF-8");
		} catch(UnsupportedEncodingException e) {   }
		
		if(null != monitoringPasswordLen && SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && monitoringPasswordLen.length > 1024){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "1024" ,"monitoring")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
		if(null != monitoringPasswordLen && !SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && monitoringPasswordLen.length > 30){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "30" ,"monitoring")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
		
	  }
	  
	  
      String adminPass = this.m_state.getAdminPassword();
      String adminConfirmPassword = this.m_state.getAdminConfirmPassword();
     
	  // With one shared password for all admins, an empty value gives an empty-password error.
	  // Otherwise the shared value gets the same 1024 or 30 byte limit as the individual
	  // passwords.
	  if (samePassword && (null == adminPass || adminPass.isEmpty()))
      {
        message = new StateFlowMessage("SRV_TEMPLATE_ERR_PASSWORD_EMPTY", MessageFormat.format(
                                       m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY") , "all administrators")
                                       , StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_msgList.add(message);
	  }
	  else if (samePassword)
	  {
	  byte[] adminPassWordLength = null;
	  try {
		  adminPassWordLength = adminPass.getBytes("UTF-8");
		} catch(UnsupportedEncodingException e) {   }
	 if(SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && adminPassWordLength.length > 1024){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "1024", "all administrators")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
	   }
		if(!SsaCommonUtil.isDbVersion23OrGreater( poolDBVersion) && adminPassWordLength.length > 30){ 
			message = new StateFlowMessage("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION", MessageFormat.format(
                          m_rb.getString("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION") , "30" ,"all administrators")
                          , StateFlowMessage.MESSAGE_TYPE.ERROR);
			m_msgList.add(message);  
		}
	    }
	
      // The mismatch is reported whenever the password is present, so an unset confirmation is a
      // mismatch too, while a missing password does not also produce a "differ" error.
      if (samePassword && null != adminPass
          && !adminPass.equals(adminConfirmPassword))
      {
        message = new StateFlowMessage("SRV_TEMPLATE_ERR_PASSWORD_DIFFER", m_rb.getString(
                                       "SRV_TEMPLATE_ERR_PASSWORD_DIFFER") , StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_msgList.add(message);
      }

      // Non-admin users are checked only when their section is shown and at least one user is
      // listed. The joined user string is the format argument of the empty-password error.
      String nonAdminUsers = this.m_state.getNonAdminUsersAsString();
      getLogger().fine("Non admin users selected :" + nonAdminUsers);
      if (this.m_state.isShowNonAdminSection() && null != nonAdminUsers && !nonAdminUsers.isEmpty())
      {
        String password = this.m_state.getNonAdminPassword();
        String confirmPassword = this.m_state.getNonAdminConfirmPassword();

        if (null == password || password.isEmpty())
        {
          message = new StateFlowMessage("SRV_TEMPLATE_ERR_PASSWORD_EMPTY", MessageFormat.format(
                                         m_rb.getString("SRV_TEMPLATE_ERR_PASSWORD_EMPTY") , nonAdminUsers)
                                         , StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
        else if (!password.equals(confirmPassword))
        {
          message = new StateFlowMessage("SRV_TEMPLATE_ERR_NON_ADMIN_PASSWORD_DIFFER", m_rb.getString(
                                         "SRV_TEMPLATE_ERR_NON_ADMIN_PASSWORD_DIFFER") ,
                                         StateFlowMessage.MESSAGE_TYPE.ERROR);
          // Ties this mismatch message to that page component id.
          message.setComponentId("emT:pt1:it9");
          m_msgList.add(message);
        }
      }

      //check listener port - it should be of the specified host
      String lsnrPort = this.m_state.getLsnrPort();
      String tgtType = m_state.getTargetType();
      // The listener port is required and checked only when the target type is oracle_database,
      // compared case-insensitively; other types skip both checks.
      if (null != tgtType && tgtType.equalsIgnoreCase("oracle_database"))
      {
        if (lsnrPort != null && lsnrPort.isEmpty() == false)
        {
          // A non-empty port is accepted only if the repository knows a listener on the selected
          // host with that value; a lookup failure counts as invalid.
          if (!validateListenerPort(lsnrPort, this.m_state.getRemoteFileBean().getSelectedHost()))
          {
            message = new StateFlowMessage("SRV_TEMPLATE_ERR_LSNR_PORT_INVALID", this.m_rb.getString(
                                           "SRV_TEMPLATE_ERR_LSNR_PORT_INVALID"), StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_msgList.add(message);
          }
        }
        else
        {
          message = new StateFlowMessage("SRV_TEMPLATE_ERR_LSNR_PORT_EMPTY", this.m_rb.getString(
                                         "SRV_TEMPLATE_ERR_LSNR_PORT_EMPTY") , StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
      }
      // The content-specific validation runs only when the input parameters carry a content state
      // function. Its errors are merged into this list instead of stopping here, so the user sees
      // every error together.
      if (null != this.m_state.getInputParam() && this.m_state.getInputParam()
                                                                                          .getContentStateFunction() != null)
      {
        getLogger().fine("Validating the content state");
        try
        {
          this.m_state.getInputParam().getContentStateFunction().validate();
        } catch (StateValidationException e)
        {
          m_msgList.addAll(e.getMessageList());
        }
		// when ASM is used with standby, every standby pool needs an ASM credential
		if (m_state.isEnableStandby())
         {
            // ASM counts as configured only for RMAN or DBCA content states that use ASM for data
            // or for the fast recovery area; any other function type leaves it false.
            TemplateContentStateFunction contentStateFunction = this.m_state.getInputParam().getContentStateFunction();
			boolean isASMConfigured = false;
			if(contentStateFunction instanceof RMANContentState)
			{
				RMANContentState rmanState = (RMANContentState)contentStateFunction;
				if(rmanState.isUseASM() || rmanState.isUseASMForFRA())
					isASMConfigured = true;
			} else if(contentStateFunction instanceof DbcaTemplateContentState)
			{
				DbcaTemplateContentState dbcaState = (DbcaTemplateContentState)contentStateFunction;
				if(dbcaState.isUseASM() || dbcaState.isUseASMForFRA())
					isASMConfigured = true;
			}
			
			if(isASMConfigured)
			{
				List<StandbyDetailsBean> standbyList = this.m_state.getStandbyList();
				// Each standby pool is checked on its own, so two pools without a credential give
				// two identical messages.
				for(StandbyDetailsBean standbyDatabase : standbyList)
				{
					String standbyPool = standbyDatabase.getStandbyPool();
					//check if the pool has ASM configred
					TargetInstance tgtInst;
					try {
						//fetch the asm credential property from standby pool
						tgtInst = TargetManager.getInstance().getTargetInstance(standbyPool, SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
						// An absent or empty asm_credential_guid property on the pool target means
						// no ASM credential.
						String asmSysGuid = tgtInst.getProperty("asm_credential_guid");
						
						//validate pool has asm configured
						if (isASMConfigured && (null == asmSysGuid || asmSysGuid.isEmpty()))
						{
							message = new StateFlowMessage("STANDBY_POOL_ASM_CRED_NOT_CONFIGURED", m_rb.getString(
											"STANDBY_POOL_ASM_CRED_NOT_CONFIGURED"), StateFlowMessage.MESSAGE_TYPE.ERROR);
							m_msgList.add(message);
						}
						
					} catch (TargetException e) {
						message = new StateFlowMessage("STANDBY_POOL_TARGET_NOTFOUND", m_rb.getString(
								"STANDBY_POOL_TARGET_NOTFOUND"), StateFlowMessage.MESSAGE_TYPE.ERROR);
						m_msgList.add(message);
					}				
				}
			}
         }
      }
	  
	  	
	  //validation of wallet passwords: if the source is TDE enabled and a different destination wallet password is chosen, or TDE is configured at the destination, the destination wallet password must be given and confirmed
	  if ((m_state.isSrcTdeEnabled() && !m_state.isUseSameWalletPwd()) || (!m_state.isSrcTdeEnabled() && m_state.isConfigureTdeAtDest())) {
			if (SsaCommonUtil.isNullOrEmpty(m_state.getDestWalletPassword())) {
				StateFlowMessage errMsg = new StateFlowMessage("SRV_TEMPLATE_DEST_WALLET_PWD_NOT_SPECIFIED",
						m_rb.getString("SRV_TEMPLATE_DEST_WALLET_PWD_NOT_SPECIFIED"), StateFlowMessage.MESSAGE_TYPE.ERROR);
				m_msgList.add(errMsg);
			}

			if (SsaCommonUtil.isNullOrEmpty(m_state.getConfirmDestWalletPassword())) {
				StateFlowMessage errMsg = new StateFlowMessage("SRV_TEMPLATE_DEST_WALLET_PWD_NOT_CONFIRMED",
						m_rb.getString("SRV_TEMPLATE_DEST_WALLET_PWD_NOT_CONFIRMED"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				m_msgList.add(errMsg);
			}

			// The mismatch is reported only when both values are given, so a missing password or
			// confirmation produces only its own not-specified or not-confirmed error.
			if (!(SsaCommonUtil.isNullOrEmpty(m_state.getDestWalletPassword())
					|| SsaCommonUtil.isNullOrEmpty(m_state.getConfirmDestWalletPassword()))
					&& !m_state.getDestWalletPassword().equals(m_state.getConfirmDestWalletPassword())) {
				StateFlowMessage errMsg = new StateFlowMessage("SRV_TEMPLATE_DEST_WALLET_PWDS_NOT_MATCHING",
						m_rb.getString("SRV_TEMPLATE_DEST_WALLET_PWDS_NOT_MATCHING"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				m_msgList.add(errMsg);
			}

		} // End Check for wallet password
	  
    }

    // All checks above only add messages; nothing is thrown until every check has run, and one
    // exception then carries the whole list.
    if (null != m_msgList && !m_msgList.isEmpty())
    {
      throw new StateValidationException(m_msgList);
    }
    getLogger().fine("*** end of validate template content page ***");
  }

  /**
   * Saving the template runs no checks here, so it never throws from this class.
   */
  @Override
  public void validateSave() throws StateValidationException
  {

  }

  public Logger getLogger()
  {
    return m_Logger;
  }

  /**
   * Returns true only when at least one oracle_listener target on the given host has a property
   * value equal to the port text. Zero matches or any SQLException return false, and the exception
   * is logged as severe.
   */
  private boolean validateListenerPort(String listenerPort, String hostName)
  {
    String listenerQuery =
      "select count(1) as listener_count from mgmt$target mgmt, mgmt$target_properties prop "
      + "where mgmt.target_type='oracle_listener' and mgmt.host_name =? and prop.property_value=? and mgmt.target_guid = prop.target_guid";
    int listenerCount = 0;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      pstmt =
          EMSecurityContext.getConnection().prepareStatement(listenerQuery);
      pstmt.setString(1, hostName);
      pstmt.setString(2, listenerPort);

      rs = pstmt.executeQuery();
      // The count query yields a single row, so the loop just reads that one count.
      while (rs.next())
      {
        listenerCount = rs.getInt("listener_count");
      }
      if (listenerCount <= 0)
      {
        return false;
      }
    } catch (SQLException sqlException)
    {
      getLogger().severe(sqlException.getMessage(), new Object[]{ });
      return false;
    } finally
    {
      // Closes the statement and result set on every path, including the early false returns.
      JDBCUtil.close(pstmt, rs);
    }
    return true;
  }
  /**
   * Validates the monitoring user name: it must be given and must not be SYS or SYSTEM.
   */
  private void validateMonitoringUsername(ArrayList m_msgList) 
  {  
	  m_state.getMonitoringUsername();
	  // Only the account whose id is tgtMonUserId is checked; other accounts in the credential
	  // bean are skipped. Errors go into the list passed in, which validate gives as its own
	  // message list.
	  for (DbUserAccountBean dbUser : m_state.getDbCredBeanObject().getUserAccounts()) {
		String username = dbUser.getUserName();
		if ("tgtMonUserId".equals(dbUser.getId())) {	
		  if (null == username || username.isEmpty()) {
		    message = new StateFlowMessage("SRV_TEMPLATE_ERR_MONITORING_USERNAME_EMPTY", MessageFormat.format(
				  m_rb.getString("SRV_TEMPLATE_ERR_MONITORING_USERNAME_EMPTY") , username)
				  , StateFlowMessage.MESSAGE_TYPE.ERROR);
		    m_msgList.add(message); 
		  }
		  else if(username.equalsIgnoreCase("SYS") || username.equalsIgnoreCase("SYSTEM")){
		    message = new StateFlowMessage("SRV_TEMPLATE_ERR_MONITORING_USERNAME_SYS_SYSTEM", MessageFormat.format(
				  m_rb.getString("SRV_TEMPLATE_ERR_MONITORING_USERNAME_SYS_SYSTEM") , username)
				  , StateFlowMessage.MESSAGE_TYPE.ERROR);
		    m_msgList.add(message);  
		  }
		}
	  }
  }

  // true if the user name starts with the common user prefix "C##"
  private boolean checkUsernameSuffix(String username) {
    // The prefix compare ignores case, so "c##app" also returns true, while "app" returns false.
    if (username != null && "C##".equalsIgnoreCase(username.substring(0, 3))){
			return true;
		}
	else {
		return false;
	}
  }
}
