/*
 * Validates the repository database inputs when the user leaves the database connection page, and
 * reports the outcome as an exit code: 2 marks success and 3 marks a failed check.
 * actionsOnClickofNext first handles the OMS migration check and the silent-mode SSL checks, then
 * hands over to actionsOnClickofNext2. That method runs a chain of named
 * EMGCInputValidation.validate checks: connection, seed-database or regular repository checks for
 * a fresh install, and password, OAM and agent checks for an upgrade. The checks share static
 * state: EMGCInstallStaticVariables.OUIInputMap holds the inputs and receives derived flags, while
 * EMGCInputValidation.ErrMsg and resultMap carry each check's message and query results back.
 * Failures are shown as popups, except in the silent-only helpers, which write them to the severe
 * log without changing the exit code.
 */
package oracle.sysman.install.oneclick;

import java.awt.Container;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.sysman.install.oneclick.queries.DBConnect;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * Runs the checks when the next button of DatabaseConnectionDialog is clicked.
 */

public class EMGCDatabaseConnectionDlgonNext implements EMGCActionOnClickOfNext
{
    /**
     * Single shared instance, created lazily by getInstance when this is still null.
     */
    static EMGCDatabaseConnectionDlgonNext emgcDatabaseConnectionDlgonNext = null;
    /**
     * Result of the latest actionsOnClickofNext call. It is cleared at the start of each call and
     * set only when the call reaches actionsOnClickofNext2, so the OMS migration path leaves it
     * null.
     */
    static EMGCReturnType   staticretVal          = null;
    /**
     * Status of the latest page-level check, using the same codes as the exit code (2 passed, 3
     * failed). actionsOnClickofNext2 resets it to 2, and the agent-home and LCM-user steps run
     * only while it is still 2.
     */
    int                     pageLevelValidationretVal     = 2;
    /**
     * Refers to the same shared OUIInputMap object that the rest of the class reads through
     * EMGCInstallStaticVariables; it is bound when the instance is built.
     */
    HashMap ouiMap=EMGCInstallStaticVariables.OUIInputMap;
    /**
     * Old central agent home used for the agent upgrade. It is filled from OLD_AGENT_ORACLE_HOME
     * or, when that is empty, from the repository query in getCentralAgentHome. Being static, it
     * keeps its value between calls until getAgentHome reads the input again.
     */
    static String oldAgentOracleHome = "";

    /**
     * Returns the shared instance, constructing it on the first call; later calls return that same
     * object.
     */
    public static EMGCDatabaseConnectionDlgonNext getInstance()
    {
        if(emgcDatabaseConnectionDlgonNext == null)
        {
            emgcDatabaseConnectionDlgonNext = new EMGCDatabaseConnectionDlgonNext();
        }
        return emgcDatabaseConnectionDlgonNext;
    }

    /**
     * This method is called when clicking next button of DatabaseConnectionDialog
     */
    @Override
    public EMGCReturnType actionsOnClickofNext(HashMap map)
    {
    	// Cleared first so the static field does not hold the result of an earlier click while
    	// this one runs.
    	staticretVal = null;

        EMGCLoggingUtil
			.writeToLog
				("EMGCInstaller.b_installPlugin_inSW  : "
						+ EMGCInstaller.b_installPlugin_inSW
						+ " EMGCInstaller.b_onlyConfig "
						+ EMGCInstaller.b_onlyConfig
						+ "  EMGCInstallStaticVariables.B_UPGRADE : "
						+ EMGCInstallStaticVariables.B_UPGRADE
						+ "dbUser "
						+ map.get("dbUser") + "SYS_USER" + map.get("SYS_USER") + " isATPSDB:"
					  + EMGCInstallStaticVariables.isATPSDB);

        // add SYS user into map, when not ATPS DB
        if (!EMGCInstallStaticVariables.isATPSDB) {
            // SYS_USER is forced to SYS for a non-ATPS database, while for ATPS the value already
            // in the map is kept. The map passed in is changed in place.
            map.put("SYS_USER", "SYS");
        }

        // OMS migration is decided by this check alone. It returns 2 when no row of gc_oms_info is
        // UP, and the validations in actionsOnClickofNext2 never run on this path.
        if (EMGCInstaller.omsMigration) {
			Connection conn = null;
			Statement stmt = null;
			String retVal = null;
			DBConnect db = new DBConnect();
			String t_status = null;
			String query = "SELECT host_url,status FROM sysman.gc_oms_info";
			/*
			 * Connect as SYSMAN and refuse the migration while any source OMS is still UP.
			 */
			try {
				// Credentials come from the shared OUIInputMap, not from the map argument.
				conn = db.getConnection("sysman", (String) EMGCInstallStaticVariables.OUIInputMap.get("SYSMAN_PASSWORD"), (String) EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));
				// A null connection is treated as a wrong SYSMAN password and rejected with exit
				// code 3.
				if (conn == null) {
					EMGCPopupUtil.showError(null, "SYSMAN VALIDATION:DB Connection failed, enter proper sysman password");
					return new EMGCReturnType(3, "DB Connection failed, enter proper sysman password");
				}
				String status = "";
				stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery(query);
				while (rs.next()) {
					t_status = rs.getString("status");
					// Any row reporting UP, case-insensitively, rejects the migration; a row whose
					// status is null throws NullPointerException here instead. The connection and
					// statement are closed in the finally block below.
					if (t_status.equalsIgnoreCase("UP")) {
						EMGCPopupUtil.showError(null, "OMS migration cannot be performed without of stopping source OMS");
						return new EMGCReturnType(3, "OMS migration cannot be performed without of stopping source OMS");
					}
				}
			} catch (SQLException e) {
				// Any SQL error, whether raised while connecting or while querying, is shown with
				// its message and rejects the step with code 3.
				e.printStackTrace();
				EMGCPopupUtil.showError(null, "SYSMAN VALIDATION: " + e.getMessage());
				return new EMGCReturnType(3, "DB Connection failed. Unable to find DB");
			} finally {
				// Each close has its own try, so a failure closing the statement still lets the
				// connection close.
				try { if (stmt != null) stmt.close(); } catch (SQLException ignore) { }
				try { if (conn != null) conn.close(); } catch (SQLException ignore) { }
			}
			// Reached only when no returned row had status UP, which includes the case of no rows
			// at all.
			return new EMGCReturnType(2, "");
        }

        // SSL keystore and truststore inputs are checked only for non-GUI runs with SSL support.
        // The helper writes problems to the severe log and does not change the result returned
        // here.
        if(!EMGCInstaller.isGUI()&& EMGCInstaller.b_supportssl_install)
        {
           
        	checkOneTwoWaySSLConnection(staticretVal);        	
          
        }
          
        // The result of the main validation chain becomes both the stored result and the returned
        // result.
        staticretVal             = actionsOnClickofNext2 ( map );  
                        
       return staticretVal;
    }

    public EMGCReturnType actionsOnClickofNext2 ( HashMap map )
    {
        EMGCLoggingUtil.writeToLog ( "EMGCDatabaseonNext: actionsOnClickofNext2 Start...............");
        // Reset on each call so that a failure from a previous click does not block the agent-home
        // and LCM steps later in this call.
        pageLevelValidationretVal = 2;

        // Starts as success; each failing check switches it to 3 with the basic-check marker
        // before leaving.
        EMGCReturnType returnVal = new EMGCReturnType ( 2 , "");
        EMGCLoggingUtil.writeToLog(" In action2 dbUser is: "+ EMGCInstallStaticVariables.OUIInputMap.get("dbUser") + " isATPSDB:"
			+ EMGCInstallStaticVariables.isATPSDB+" sysUSer: "+EMGCInstallStaticVariables.OUIInputMap.get("SYS_USER")+" isLCMUserExist:  "+EMGCInstallStaticVariables.isLCMUserExist
			+ " INSTALL_TYPE : " + EMGCInstallStaticVariables.INSTALL_TYPE+" B_UPGRADE : " + EMGCInstallStaticVariables.B_UPGRADE);
	    
	// Fresh-install path: connection, version and container checks, then either the seed-database
	// path or the regular repository validation.
	if ( EMGCInstallStaticVariables.B_UPGRADE == false ) {
            boolean dbvalidation    = false;
            boolean sysmanExists    = false;
            // Stays -1 until the seed check supplies a value; only the value 1 together with
            // sysmanExists selects the seed path.
            int GCSchemaExists      = -1;
            boolean seeddbExists    = false;

			// In the GUI, an ATPS database must first pass validateATPSInput, which fills
			// returnVal itself on failure. Any other database instead has
			// EMGCInputValidation.connectString emptied before the checks.
			if ( EMGCInstaller.isGUI() ) {
				// validate the ATPS input, otherwise reset the connect string
				if (EMGCInstallStaticVariables.isATPSDB)
				{
					if (!EMGCUtil.validateATPSInput(EMGCInstallStaticVariables.OUIInputMap, returnVal))
					{
						returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
						return returnVal;
					}
				}
				else
				{
					EMGCInputValidation.connectString = "";
				}
			}

            // The loop acts as a block left by break or return. Each failing check sets exit code
            // 3 and breaks, and both the seed path and the regular path break on success. A
            // DBConnectionValidation result that is neither 2 nor 3 runs the whole sequence again.
            while ( true )
            {

				// for ATPS: get ConnectString from wallet.
			    if(EMGCInstallStaticVariables.isATPSDB)
				{
	                try
					{
						EMGCLoggingUtil.writeToLog("**************Reading conStr from ATPS wallet.");
						// For ATPS, the connect string is the descriptor read from tnsnames.ora at
						// the wallet location.
						String conStr = EMGCUtil.getConnectDescFromWallet((String)EMGCInstallStaticVariables.OUIInputMap.get(OneClickConstants.ATPS_WALLET_LOCATION), "tnsnames.ora"  );
						// All whitespace is removed, so a descriptor spread over several lines
						// becomes one string. The text null, in any case, is treated as a missing
						// entry and stops the step.
						conStr = conStr.replaceAll("\\s+","");
						if ("null".equalsIgnoreCase(conStr) )
						{
							EMGCPopupUtil.showError(null, ResourceBundleManager.getString("cs_atpsConStrNotExist"));
							returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
							return returnVal;
						}
						EMGCInstallStaticVariables.OUIInputMap.put("CONNECT_STRING", conStr);
						EMGCInputValidation.setConnectString(conStr);
					}
					catch( Exception e)
					{
						EMGCPopupUtil.showError(null, ResourceBundleManager.getString("cs_atpsWalletReadingException"));
						returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
						return returnVal;
					}

					// set the SSL properties from the ATPS wallet
					try
					{
						// SSL settings are derived from the wallet and its password, using an
						// unzip directory and a PKCS12 directory under the base path. This runs
						// only after the connect string has been stored.
						EMGCUtil.setSSLValuesFromWallet((String)EMGCInstallStaticVariables.OUIInputMap.get(OneClickConstants.ATPS_WALLET_LOCATION), (String)EMGCInstallStaticVariables.OUIInputMap.get(OneClickConstants.ATPS_WALLET_PASSWORD), (EMGCUtil.getBasePath()+File.separator+OneClickConstants.unzipAtpWalletDir), (EMGCUtil.getBasePath()+File.separator+OneClickConstants.pkcs12WalletDir)
						);
					}catch ( Exception e)
					{
						EMGCPopupUtil.showError(null,ResourceBundleManager.getString("cs_walletGenerationError"));
						returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
						return returnVal;
					}
					if ( EMGCInstaller.isSilentInstall() )
					{
						EMGCLoggingUtil.writeToLog("validating SYSMAN_ATPS_PASSWORD");
                        // Only silent ATPS runs validate SYSMAN_ATPS_PASSWORD at this point.
                        pageLevelValidationretVal = EMGCInputValidation.validate ( "SYSMAN_ATPS_PASSWORD", "abc" );
						if ( pageLevelValidationretVal == 3 )
						{
							EMGCPopupUtil.showError(null,EMGCInputValidation.ErrMsg);
							returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
                        
							return returnVal;
						}
					}
				}
				if(!EMGCInstallStaticVariables.isATPSDB)
				{
					// Non-ATPS databases get the basic connection checks. An error message that
					// begins with ERROR gets the connection-error hint appended.
					pageLevelValidationretVal = EMGCInputValidation.validate ( "DBConnectionChecks", "abc" );
					EMGCLoggingUtil.writeToLog("DBConnectionChecks result" + pageLevelValidationretVal);                
					if ( pageLevelValidationretVal == 3 )
					{
						dbvalidation = false;
						if ( EMGCInputValidation.ErrMsg.startsWith("ERROR"))
						{
							EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg+ResourceBundleManager.getString("cs_connectionError"));
						}
						else
						{
							EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg );
						}
						returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
						return returnVal;
					}
				}

				// From here on, failures use break instead of return, so the code after the loop
				// still runs with the field at 3. The agent and LCM steps are then skipped, but
				// the GUI next-page defaults are still filled.
				pageLevelValidationretVal = EMGCInputValidation.validate ( "DBVersionChecks", "abc" );
				if ( pageLevelValidationretVal == 3 )
				{
					EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg );
					returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
					break;
				}

                // The container database check runs for ATPS and non-ATPS databases alike.
                pageLevelValidationretVal = EMGCInputValidation.validate ( "CDBDbCheck", "abc" );

                if ( pageLevelValidationretVal == 3 )
                {
                    EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg );
                    returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
                    break;
                }

                if ( EMGCInstallStaticVariables.ENABLE_SEED_DB == true)
                {
                    // GCSchemaExists is preset to 99, replacing any older value in resultMap. If
                    // the seed query does not overwrite it, it parses as 99, not 1, and the seed
                    // path is skipped.
                    EMGCInputValidation.resultMap.put("GCSchemaExists", "99");
                    EMGCLoggingUtil.writeToLog("Setting default value");
                    

                    pageLevelValidationretVal = EMGCInputValidation.validate ("DBConnectionValidationForSEED" , "abc");

                    if ( pageLevelValidationretVal == 3 )
                    {
                        dbvalidation = false;

                        EMGCPopupUtil.showError( null , EMGCInputValidation.ErrMsg );

                        returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );

                        break;
                    }

                    /* get the results from  'DBConnectionValidationForSEED' */

                    if ( (String)EMGCInputValidation.resultMap.get("sysmanExists") != null)
                        sysmanExists = new Boolean( (String)EMGCInputValidation.resultMap.get("sysmanExists")).booleanValue();
					
					// sysmanExists comes from Boolean parsing, so only the text true, in any case,
					// yields true. A null GCSchemaExists is stored back as -1, and the local
					// variable keeps -1.
					if ( (String)EMGCInputValidation.resultMap.get("GCSchemaExists") != null)
					    GCSchemaExists       =  new Integer((String)EMGCInputValidation.resultMap.get("GCSchemaExists")).intValue();
					else
					{
					    EMGCInputValidation.resultMap.put("GCSchemaExists", "-1");
					    EMGCLoggingUtil.writeToLog("Setting default value");
					    
					}

					EMGCLoggingUtil.writeToLog("The value of sysmanExists : "+ sysmanExists);
					EMGCLoggingUtil.writeToLog("The value of  GCSchemaExists "+ GCSchemaExists);

					// The seed path needs both an existing SYSMAN and GCSchemaExists exactly 1.
					// Otherwise SEED_DB_FOUND is cleared and the regular validation below runs.
					if ( sysmanExists && GCSchemaExists == 1 )
					{
						// Passwords are reset only for a SIMPLE configuration that is not the
						// database-prerequisites-only page; a failed reset rejects the step.
						if ( "SIMPLE".equals((String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE")) && !EMGCInstallStaticVariables.showDbPreReqPageOnly) {
							pageLevelValidationretVal = EMGCInputValidation.validate("DBResetPasswordsForSEED", "abc");
							if ( pageLevelValidationretVal == 3 ) {
									dbvalidation = false;
								EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg);
									returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
									break;
								}
						}

                        EMGCLoggingUtil.writeToLog(" seeddbExists = true;..........................");
                        seeddbExists = true;

                        EMGCInstallStaticVariables.SEED_DB_FOUND = true;
                        
                        // For configuration-only runs, the OMS release read from the version file
                        // in the configure home must equal the single release string compared
                        // here. Any other release rejects the seed database with code 3.
                        if(EMGCInstaller.b_onlyConfig)
                        {
                        	
                        	 String curOmsVersion = EMGCUtil.getPropertyValue(EMGCInstallStaticVariables.CONFIGUREGC_ORACLE_HOME
     								+ File.separator + OneClickConstants.VersionFileLocation, "_omsRUVersion");
     						EMGCLoggingUtil.writeToLog("Version from version.txt file is:"+curOmsVersion);
     						
     						if(!curOmsVersion.trim().equalsIgnoreCase("24.1.0.0"))
     						{
     							EMGCPopupUtil.showError(null, ResourceBundleManager.getString("cs_seeddbNotSupportedError"));
     							returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
     							
     							break;
     							
     							
     						}
                        }

                      
                        EMGCLoggingUtil.writeToLog("Setting b_reposConfig:false ,b_reposMDSSchema:false,b_reposConfigOutOfBox:true");
                       
                            // With a seed database found, repository and MDS schema configuration
                            // are turned off, while out-of-box repository configuration and BI
                            // configuration are turned on. The same flags are written into both
                            // OUIInputMap and CommonHashMap.
                            EMGCInstallStaticVariables.OUIInputMap.put("b_reposConfig", "false");
                            EMGCInstallStaticVariables.OUIInputMap.put("b_BIConfig", "true");

                            EMGCInstallStaticVariables.OUIInputMap.put("b_reposMDSSchema", "false");
                            EMGCInstallStaticVariables.OUIInputMap.put("b_FirstOMSUpgradeORFreshInstall", "false");
                            EMGCInstallStaticVariables.OUIInputMap.put("b_reposConfigOutOfBox", "true");

                            EMGCInstallStaticVariables.CommonHashMap.put("b_reposConfig", "false");
                            EMGCInstallStaticVariables.CommonHashMap.put("b_reposMDSSchema", "false");
                            EMGCInstallStaticVariables.CommonHashMap.put("b_FirstOMSUpgradeORFreshInstall", "false");
                            EMGCInstallStaticVariables.CommonHashMap.put("b_reposConfigOutOfBox", "true");
                            EMGCInstallStaticVariables.CommonHashMap.put("b_BIConfig", "true");

                            // Auto updates only raise a warning here; they do not stop the step.
                            if(EMGCInstallStaticVariables.applyUpdates){
                            	EMGCPopupUtil.showWarning(null, ResourceBundleManager.getString("cs_seeddbAutoUpdatesError"));
                            }

                            // When the repository is addressed by service name, the name from the
                            // caller's map moves to s_reposServiceName and SERVICENAME_OR_SID
                            // becomes NO_VALUE. The regular path below copies the name but leaves
                            // SERVICENAME_OR_SID unchanged.
                            if(!EMGCInputValidation.b_isReposSID)
                            {
                                EMGCInstallStaticVariables.OUIInputMap.put("s_reposServiceName",map.get("SERVICENAME_OR_SID"));
                                EMGCInstallStaticVariables.OUIInputMap.put("SERVICENAME_OR_SID","NO_VALUE");
                            }
                            if(!EMGCInstaller.isSilentInstall()){
                            // For the seed path in the GUI, the tablespace dialog sequence is set
                            // to index 1; silent runs skip this.
                            EMGCWizardFlow.getInstance().tableSpaceDialogSequencer.setSequenceIndex ( 1 );
                            }
                            dbvalidation = true;
                        break;
                    }
                    else
                    {
                        EMGCInstallStaticVariables.SEED_DB_FOUND = false;
                    }
                }

                // Regular path, taken when seed checks are off or when they did not match a seed
                // database.
                if ( seeddbExists == false )
                {
                    EMGCLoggingUtil.writeToLog("Seeddb does not exists");

                    pageLevelValidationretVal = EMGCInputValidation.validate("DBConnectionValidation", "abc");

                    if (pageLevelValidationretVal == 3)
                    {
                        dbvalidation = false;

                        if ( EMGCInputValidation.ErrMsg.startsWith("ERROR"))
                        {
                            EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg+EMGCUtil.getDBconnectionError());
                        }
                        else
                        {
                            EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg );
                        }
						returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );

                        break;
                    }

                    // On success the service name is copied and the loop ends with dbvalidation
                    // true.
                    if (pageLevelValidationretVal == 2)
                    {
                        if(!EMGCInputValidation.b_isReposSID)
                        {
                            EMGCInstallStaticVariables.OUIInputMap.put("s_reposServiceName",map.get("SERVICENAME_OR_SID"));
                        }

                        dbvalidation = true;
                        break;
                    }
                }
            }
        }
        else
        {
            // Upgrade path. Silent runs first log any SYS or SYSMAN password or backup problems,
            // which do not stop the step. The step stops only through validatePassword below,
            // which returns early with returnVal filled on failure.
            if(EMGCInstaller.isSilentInstall())
            {
                validateDBinSilent();
            }
            // For a plugin install in software-only mode that is not configuration-only, dbUser
            // and dbPassword are switched to SYS and its password before the password checks.
            if (EMGCInstaller.b_installPlugin_inSW && ! EMGCInstaller.b_onlyConfig ){
                EMGCInstallStaticVariables.OUIInputMap.put("dbUser", "SYS");
                EMGCInstallStaticVariables.OUIInputMap.put("dbPassword", (String) EMGCInstallStaticVariables.OUIInputMap.get("SYS_PASSWORD"));
            }
            
            if(!EMGCUtil.validatePassword( "SYS_PASSWORD", returnVal ))
			  {
				return returnVal;
			  }
            if(!EMGCUtil.validatePassword( "SYSMAN_PASSWORD", returnVal ))
			  {
				return returnVal;
			  }
            
        }

        // Upgrade-only checks, for install type 1 when not configuration-only. On the admin host,
        // OAM SSO is checked unless that check is skipped, and then the agent version list is
        // checked.
        if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_onlyConfig && (EMGCInstallStaticVariables.INSTALL_TYPE == 1))
		  {
             // OAM SSO configuration is not supported for upgrade
        	 if(EMGCInstallStaticVariables.IsAdminHost && !EMGCInstaller.b_skipOAMCheck)
        	 {
	            if(isOAMConfigurationEnabled(returnVal))
	            {
	            	returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
	            	return returnVal;
	            }
        	 }
	        EMGCLoggingUtil.writeToLog("b_skipAgtVersionCheck flag value is "+EMGCInstaller.b_skipAgtVersionCheck);
	        if(EMGCInstallStaticVariables.IsAdminHost){

	            // This local variable shadows the field, so the agent check result does not change
	            // the field tested below. On 3, checkBP1Agent has already shown the popup and set
	            // the exit code.
	            int pageLevelValidationretVal = checkBP1Agent(returnVal,EMGCInstaller.b_skipAgtVersionCheck);
	            if(pageLevelValidationretVal == 3){
	                return returnVal;
	            }
	        }
		  }

        /*
         * On upgrade, unless agent upgrade is skipped, resolve the central agent home
         * for the agent upgrade.
         */
        if (pageLevelValidationretVal == 2
                && EMGCInstallStaticVariables.B_UPGRADE
                && !EMGCInstaller.b_skipAgentUpgrade && !EMGCInstallStaticVariables.showDbPreReqPageOnly)
        {
        		// Reached only when the field is still 2, on an upgrade that neither skips agent
        		// upgrade nor shows only the prerequisites page. getAgentHome may overwrite the
        		// field with the central-agent query status, and it returns false only when no new
        		// agent base directory was given.
        		boolean validAgentPath = getAgentHome();
        		if(!validAgentPath)
        		{
        			pageLevelValidationretVal = 3;
        			returnVal.setExitcode(3, "");
        		}
        }
        // LCM user name: ATPS reuses dbUser, while other databases query the repository. This is
        // skipped whenever the field is 3, including after a failed central-agent query.
        if(pageLevelValidationretVal == 2 )
		  {
			  if (EMGCInstallStaticVariables.isATPSDB)
			  {
			  	EMGCInstallStaticVariables.repoLcmUserName=(String)EMGCInstallStaticVariables.OUIInputMap.get("dbUser");
        	  }
			  else
			  {
				  getLCMUserNameFromRepo();
              }
        }

		 if ( EMGCInstaller.isGUI() )
        {
          // In the GUI, the next page's input fields are filled from OUIInputMap, so they pick up
          // the values stored above. This also runs after a check that broke out of the loop with
          // code 3.
          WizardPage  nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt( EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex()+1 );
          EMGCComponentUtil.setDefaultValuesToInputFields((Container)nextPage.getContent(), EMGCInstallStaticVariables.OUIInputMap);
		  }
		  
        return returnVal;
    }

	/**
	 * Checks the SYS and SYSMAN passwords during a silent upgrade. When configuring and not on the
	 * prerequisites-only page, it also checks the repository backup confirmation. Problems go to
	 * the severe log only, and nothing is returned, so the caller's exit code is unaffected.
	 */
	private void validateDBinSilent(){
	    EMGCLoggingUtil.writeToLog("EMGCDatabaseConnectionDlgonNext :Start of validateDBinSilent");
	    // The new EMGCInputValidation is built from the install type and the input map but is not
	    // stored; only static validate calls follow.
	    new EMGCInputValidation(
        EMGCInstallStaticVariables.INSTALL_TYPE , EMGCInstallStaticVariables.OUIInputMap);
	    
		HashMap inputMap = EMGCInstallStaticVariables.OUIInputMap;
		int retValForValidate = -1;
		
		retValForValidate = EMGCInputValidation.validate("SYS_PASSWORD",(String) inputMap.get("SYS_PASSWORD") );
		
		EMGCLoggingUtil.writeToLog("EMGCDatabaseConnectionDlgonNext:retValForValidate for SYS_PASSWORD is "+retValForValidate);
		if ( retValForValidate != 2 )
		{
			EMGCLoggingUtil.error( EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE); 
		}
		
		retValForValidate = EMGCInputValidation.validate("SYSMAN_PASSWORD",(String) inputMap.get("SYSMAN_PASSWORD") );		
		if ( retValForValidate != 2 )
		{
			EMGCLoggingUtil.error( EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE); 
		}
		
		if(!EMGCInstallStaticVariables.showDbPreReqPageOnly)
		{
			String backup = (String) inputMap.get("REPOSITORY_BACKUP_DONE");
			// The backup counts as missing when the value is null or is false in any case; any
			// other text passes. This is checked only when b_config is set.
			if ( EMGCInstaller.b_config && (backup == null || backup != null && backup.equalsIgnoreCase("false")))
			{
				EMGCLoggingUtil.error( ResourceBundleManager.getString("cs_database_backup_error_silent"), OiiolTextLogger.LOG_SEVERE); 
			}			
		}
		
		EMGCLoggingUtil.writeToLog("EMGCDatabaseConnectionDlgonNext : end of validateDBinSilent");			
		
	}

	/**
	 * Checks SSL store inputs for silent runs. If one-way is true, the truststore location and
	 * password are validated, preceded by the keystore location and password when two-way is also
	 * true. Two-way true without one-way logs that a truststore is required. Values match true
	 * case-insensitively, so null, empty or other text count as off. Every failure is only logged
	 * as severe.
	 */
	private void checkOneTwoWaySSLConnection(EMGCReturnType returnVal) 
	{
		new EMGCInputValidation(
	    EMGCInstallStaticVariables.INSTALL_TYPE , EMGCInstallStaticVariables.OUIInputMap);
		
	    HashMap inputMap = EMGCInstallStaticVariables.OUIInputMap;
	    int retValForValidate = -1;
		
		String isTwoway = (String) EMGCInstallStaticVariables.OUIInputMap.get("Is_twoWaySSL");
		
	
		/*
		 * check for the one way and two way SSL
		 */
		
		String isOneway = (String) EMGCInstallStaticVariables.OUIInputMap.get("Is_oneWaySSL");
		
			
		if(isOneway != null && isOneway.length()!=0 && isOneway.equalsIgnoreCase("true"))
		{
			if (isTwoway != null && isTwoway.length()!=0 && isTwoway.equalsIgnoreCase("true")) 
			{
				
				String keyloc = (String) EMGCInstallStaticVariables.OUIInputMap.get("KEYSTORE_LOCATION");
				retValForValidate = EMGCInputValidation.validate("KEYSTORE_LOCATION",keyloc);
				
		        if ( retValForValidate != 2 )
		        {
		            EMGCLoggingUtil.error( EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE); 
		        }
		               
		        retValForValidate = EMGCInputValidation.validate("KEYSTORE_PASSWORD",(String) inputMap.get("KEYSTORE_PASSWORD") );
		        if ( retValForValidate != 2 )
		        {
		            EMGCLoggingUtil.error( EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE); 
		        }
				
			}
		
			String trustloc = (String) EMGCInstallStaticVariables.OUIInputMap.get("TRUSTSTORE_LOCATION");
			retValForValidate = EMGCInputValidation.validate("TRUSTSTORE_LOCATION",trustloc);
			         	
	        if ( retValForValidate != 2 )
	        {
	            EMGCLoggingUtil.error( EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE); 
	        }
	        
	        retValForValidate = EMGCInputValidation.validate("TRUSTSTORE_PASSWORD",(String) inputMap.get("TRUSTSTORE_PASSWORD") );

		    if ( retValForValidate != 2 )
		    {
		            EMGCLoggingUtil.error( EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE); 
		    }
		    
		
		}
		else if (isTwoway != null && isTwoway.length()!=0 && isTwoway.equalsIgnoreCase("true")) 
		{
	          EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_truststore_required"), OiiolTextLogger.LOG_SEVERE); 
		}		
		
}

    /**
     * Reads the LCM user recorded in the repository through the IS_LCM_USER_EXIST query. A null,
     * empty or NULL_VALUE result sets repoLcmUserName to the empty string.
     */
    private void getLCMUserNameFromRepo(){
		EMGCInputValidation.validate ( "IS_LCM_USER_EXIST", "abc" );
		String lcmUserNameInRepoResult = (String)EMGCInputValidation.resultMap.get("lcmUserNameInRepoResult");
		EMGCLoggingUtil.writeToLog("lcmUserNameInRepoResult : "+lcmUserNameInRepoResult);
		if(lcmUserNameInRepoResult != null &&  !lcmUserNameInRepoResult.isEmpty() && !lcmUserNameInRepoResult.equalsIgnoreCase("NULL_VALUE"))
		{
			EMGCInstallStaticVariables.repoLcmUserName=(String)EMGCInputValidation.resultMap.get("lcmUserNameInRepoResult");
		}
		else
		{
			EMGCInstallStaticVariables.repoLcmUserName = "";
		}
		EMGCLoggingUtil.writeToLog("EMGCInstallStaticVariables.repoLcmUserName in EMGCDatabaseonNext is : "+EMGCInstallStaticVariables.repoLcmUserName);
    }

    /**
     * Shows an error and returns true when the GET_OAM_FOR_SSO query reports amType OAMSSO, in any
     * case. A null or different amType returns false.
     */
    private boolean isOAMConfigurationEnabled(EMGCReturnType returnVal)
    {
    		EMGCInputValidation.validate ( "GET_OAM_FOR_SSO", "abc" );  
    		String amType = (String)EMGCInputValidation.resultMap.get("amType");
    		EMGCLoggingUtil.writeToLog(" amType "+amType);
			if("OAMSSO".equalsIgnoreCase(amType))
			{
				EMGCPopupUtil.showError(null, ResourceBundleManager.getString("cs_oam_sso_notsupported"));
				return true;
			}
			return false;



    }

	/**
	 * Runs the agent version query chosen by the flag: with the skip flag set it runs the
	 * unsupported-agent list, otherwise the BP1 agent list. It returns the query status unchanged.
	 */
	private int checkBP1Agent(EMGCReturnType returnVal, boolean skipAgtVersionCheck)
	{
        int pageLevelValidationretVal;
        EMGCLoggingUtil.writeToLog("Start agent version check");

        if (skipAgtVersionCheck)
		{
			pageLevelValidationretVal = EMGCInputValidation.validate("getUnSupportedAgentList", "abc");
		}
		else
		{
			pageLevelValidationretVal = EMGCInputValidation.validate("getBP1agentList", "abc");
		}

        EMGCLoggingUtil.writeToLog("Page validation value of for for agent version check is "+pageLevelValidationretVal);
        if(pageLevelValidationretVal == 3)
        {
            String[] msg = EMGCInputValidation.getErrMsg().split("\\n");

            if(msg!= null){

                String listAgent[] = msg[2].split(",");
                String ErrorMsg = msg[0]+"\n";
                for(int j=0; j<listAgent.length;j++){
                    ErrorMsg = ErrorMsg +"\n" +listAgent[j];
                }
                EMGCPopupUtil.showError(null, ErrorMsg );
                returnVal.setExitcode(3 , OneClickConstants.DB_BASIC_CHECK  );
            }
        }

		EMGCLoggingUtil.writeToLog("End of agent version check");
        return pageLevelValidationretVal;
    }


   /**
    * Prepares the central agent upgrade inputs. The new home is AGENT_BASE_DIR, a separator,
    * agent_ and the trimmed AGENT_VERSION; for example, base /u01/base and version V give
    * /u01/base/agent_V on Unix. Returns false only when the base directory is null or empty. A
    * missing old home still returns true, with b_agentUpgrade set to false.
    */
   public boolean getAgentHome(){
        String agtVersion = EMGCInstallStaticVariables.oneclickProps.getProperty("AGENT_VERSION").trim();

        String newAgentBaseDir = (String) EMGCInstallStaticVariables.OUIInputMap.get("AGENT_BASE_DIR");
        String newAgentOracleHome = newAgentBaseDir+File.separator+"agent_"+agtVersion;
        
        EMGCLoggingUtil.writeToLog("New Agent base dir: "+newAgentBaseDir);

         if(newAgentBaseDir==null || newAgentBaseDir.equals("")){
                EMGCInstallStaticVariables.OUIInputMap.put("b_agentUpgrade", "false");
                EMGCLoggingUtil.writeToLog("Error: New Agent Base directory is not provided. Central agent will not be upgraded. Cannot proceed further.");
                EMGCPopupUtil.showError(null, ResourceBundleManager.getString("MISSING_AGENT_BASE_DIR"));
                return false;
            }

            // An explicit OLD_AGENT_ORACLE_HOME takes precedence. Only when it is null or empty is
            // the repository queried, and that query's status then overwrites the page-level
            // field.
            oldAgentOracleHome = (String)EMGCInstallStaticVariables.OUIInputMap.get("OLD_AGENT_ORACLE_HOME");
        if(oldAgentOracleHome==null || "".equals(oldAgentOracleHome)){
            pageLevelValidationretVal = getCentralAgentHome();
        }

        if(oldAgentOracleHome != null && !"".equals(oldAgentOracleHome) ){
            EMGCLoggingUtil.writeToLog("Setting values for oldAgentHome:" + oldAgentOracleHome + ", newAgentHome:"+newAgentOracleHome+ ", newAgentVersion:"+agtVersion);
            // Once an old home is known, all four upgrade inputs are stored and the user is told
            // which old home upgrades to which new one.
            EMGCInstallStaticVariables.OUIInputMap.put("OLD_AGENT_ORACLE_HOME", oldAgentOracleHome);
            EMGCInstallStaticVariables.OUIInputMap.put("b_agentUpgrade", "true");
            EMGCInstallStaticVariables.OUIInputMap.put("NEW_AGENT_ORACLE_HOME", newAgentOracleHome);
            EMGCInstallStaticVariables.OUIInputMap.put("AGENT_UPGRADE_VERSION", agtVersion);

            EMGCPopupUtil.showInfoDlg(null, ResourceBundleManager.getString("UPGRADE_CENTRAL_AGENT", new String[]{oldAgentOracleHome,newAgentOracleHome}));
        }else{
            EMGCPopupUtil.showInfoDlg(null, ResourceBundleManager.getString("MISSING_CENTRAL_AGENT"));
            EMGCInstallStaticVariables.OUIInputMap.put("b_agentUpgrade", "false");
        }
        return true;
    }

    /**
     * Queries the central agent home. oldAgentOracleHome changes only on status 2 with a result
     * that is not null, not NO_DATA_FOUND in any case, and not exactly false. Returns the query
     * status.
     */
    private int getCentralAgentHome()
    {
        EMGCLoggingUtil.writeToLog("Start central agent home check");
        int pageLevelValidationretValForCtrlAgt = EMGCInputValidation.validate("GET_CENTRAL_AGENT_HOME", "abc");
        EMGCLoggingUtil.writeToLog("*********pageLevelValidationretVal value for Central Agent Home check:"+pageLevelValidationretValForCtrlAgt);

        // the central agent home is read only when the query succeeded
        if(pageLevelValidationretValForCtrlAgt == 2)
        {
            String  retval = (String)EMGCInputValidation.resultMap.get("centralAgentHomeLoc");
            EMGCLoggingUtil.writeToLog("Central Agent Home from query: " + retval);
            if(retval!=null && !retval.equalsIgnoreCase("NO_DATA_FOUND") && !retval.equals("false")){
                oldAgentOracleHome = retval;
                EMGCLoggingUtil.writeToLog("Central Agent Home is valid.");

            }else{
                EMGCLoggingUtil.writeToLog("Central Agent is missing.");
            }
        }

        EMGCLoggingUtil.writeToLog("End central agent home check");
        return pageLevelValidationretValForCtrlAgt;
    }

}
