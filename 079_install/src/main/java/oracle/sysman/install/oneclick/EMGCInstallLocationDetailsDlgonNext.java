/*
 * Handles the Next button of the install-location page by reading and updating the shared static
 * maps `EMGCInstallStaticVariables.OUIInputMap` and `CommonHashMap` and the `EMGCInstaller` flags.
 * Migration mode stops almost at once; every other run derives the configure flag and the
 * install/configure progress split, sets the temp directory, and may stop early for
 * configuration-only runs. Otherwise it checks the hostname and fills default agent, instance and
 * software-library locations, then runs a disk-space check. When the upgrade-migration flag is
 * passed, it also writes the upgrade keys. The default instance and library folders come from two
 * helpers that probe for the first empty sibling folder of the middleware home.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.ValidateHostName;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Next-button action for the location page; callers share one object through `getInstance`, and
 * all data it works on lives in static fields of other classes.
 */
public class EMGCInstallLocationDetailsDlgonNext implements EMGCActionOnClickOfNext
{
	  /** The object of the EMGCInstallLocationDetailsDlgonNext class */
	  static EMGCInstallLocationDetailsDlgonNext emgcInstallLocationDetailsDlgonNext         = null;

	  /** Singleton pattern used to ensure only one object of the EMGCInstallLocationDetailsDlgonNext class is thrown back
	    *
	    * @return instance
	    */
	  public static EMGCInstallLocationDetailsDlgonNext getInstance()
	  {
		 // The first call creates the object and stores it in the static field; every later call
		 // returns that same object.
		 if(emgcInstallLocationDetailsDlgonNext==null)
		  {
			 emgcInstallLocationDetailsDlgonNext= new EMGCInstallLocationDetailsDlgonNext();
			 return emgcInstallLocationDetailsDlgonNext;
		  }
		 else
			 return emgcInstallLocationDetailsDlgonNext;

	  }
	/**
	 *** Override method to perform the action on clicking of NEXT Button
	 * @see oracle.sysman.install.oneclick.EMGCActionOnClickOfNext#actionsOnClickofNext()
	 */

	@Override
	public EMGCReturnType actionsOnClickofNext(HashMap map) {
		// Migration mode returns a default result straight away, so none of the validation or
		// location defaults below run; only silent installs record the hostname and backup path
		// first.
		if (EMGCInstaller.omsMigration) {
			if (EMGCInstaller.isSilentInstall()) {
				// The `backupFileLocation` constant is appended as is, with no separator inserted
				// between it and the `ORACLE_HOME` value.
				String middlewareloc = (String) EMGCInstallStaticVariables.OUIInputMap
						.get("ORACLE_HOME");
				// getting the backup location for backup file
				String backupFileLoc = middlewareloc
						+ OneClickConstants.backupFileLocation;
				// The path is trimmed and made absolute, so a relative value resolves against the
				// process working directory before it is stored.
				File backupPath = new File(backupFileLoc.trim());
				// Each migrate key is written to both maps with the same value, so readers of
				// either map see it.
				EMGCInstallStaticVariables.OUIInputMap.put(
						"MIGRATE_HOSTNAME",
						EMGCInstallStaticVariables.ORACLE_HOSTNAME);
				EMGCInstallStaticVariables.CommonHashMap.put(
						"MIGRATE_HOSTNAME",
						EMGCInstallStaticVariables.ORACLE_HOSTNAME);
				EMGCInstallStaticVariables.OUIInputMap.put(
						"MIGRATE_FILE_LOCATION", backupPath.getAbsolutePath());
				EMGCInstallStaticVariables.CommonHashMap.put(
						"MIGRATE_FILE_LOCATION", backupPath.getAbsolutePath());
			}
			return new EMGCReturnType();
		}
		
		// Written before any branch below, so every non-migration run records this flag as false.
		EMGCInstallStaticVariables.OUIInputMap.put("b_FirstOMSUpgradeORFreshInstall", "false");
		
		if (EMGCInstallStaticVariables.CommonHashMap
				.containsKey("EMGC_HTTPS_INSTALL_PROP")) {
			// The stored value becomes a JVM-wide system property, so it affects URL protocol
			// handling for the rest of the process, not just this page.
			System.setProperty(
					"java.protocol.handler.pkgs",
					(String) EMGCInstallStaticVariables.CommonHashMap
							.get("EMGC_HTTPS_INSTALL_PROP"));
		}
		EMGCLoggingUtil.writeToLog("Configuration type"
				+ (String) EMGCInstallStaticVariables.OUIInputMap
						.get("CONFIGURATION_TYPE"));
		// Only the exact value `LATER` turns configuration off; any other value, including a
		// missing one, turns it on.
		if ("LATER".equals((String) EMGCInstallStaticVariables.OUIInputMap
				.get("CONFIGURATION_TYPE"))) {
			EMGCInstaller.b_config = false;
		} else {
			EMGCInstaller.b_config = true;
		}
		EMGCLoggingUtil
				.writeToLog("EMGCInstaller.b_cofnig  , EMGCInstaller.b_installPlugin_inSW && EMGCInstaller.b_onlyConfig "
						+ EMGCInstaller.b_config
						+ "  "
						+ EMGCInstaller.b_installPlugin_inSW
						+ " "
						+ EMGCInstaller.b_onlyConfig);

		// Installing plugins in software-only mode overrides the choice above and turns
		// configuration off, unless this is a configuration-only run.
		if ((EMGCInstaller.b_installPlugin_inSW) && (!EMGCInstaller.b_onlyConfig)) {
			EMGCInstaller.b_config = false;
		}
		EMGCLoggingUtil
				.writeToLog("After values EMGCInstaller.b_cofnig  , EMGCInstaller.b_installPlugin_inSW && EMGCInstaller.b_onlyConfig "
						+ EMGCInstaller.b_config
						+ "  "
						+ EMGCInstaller.b_installPlugin_inSW
						+ " "
						+ EMGCInstaller.b_onlyConfig);

		// Splits progress between install and configure. For example, with both flags set the
		// split is 40/60; with neither set, the percentages keep whatever values they already had.
		if ((EMGCInstaller.b_config) && (EMGCInstaller.b_install)) {
			EMGCInstallStaticVariables.InstallPercentage = 40;
			EMGCInstallStaticVariables.ConfigurePercentage = 60;
		} else if (EMGCInstaller.b_config) {
			EMGCInstallStaticVariables.InstallPercentage = 10;
			EMGCInstallStaticVariables.ConfigurePercentage = 90;
		} else if(EMGCInstaller.b_install)
		{
			EMGCInstallStaticVariables.InstallPercentage = 100;
			EMGCInstallStaticVariables.ConfigurePercentage = 0;			
		}

		// Silent runs have no dialog that validated the middleware location, so it is validated
		// here from the response map.
		if (EMGCInstaller.isSilentInstall()) {

			 // Built just before the static `validate` call below; the new object itself is not
			 // kept.
			 new EMGCInputValidation(EMGCInstallStaticVariables.INSTALL_TYPE,EMGCInstallStaticVariables.OUIInputMap);
				HashMap inputMap = EMGCInstallStaticVariables.OUIInputMap;
				int retValForValidate = -1;
				verifyWhetherSelectedMiddlewarecontains11_1Homes((String)	inputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION"));
				retValForValidate =   EMGCInputValidation.validate("ORACLE_MIDDLEWARE_HOME_LOCATION",(String)inputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION"));
			// A failed check is logged as severe but does not return, so the rest of the method
			// still runs.
			if (retValForValidate != 2 && !EMGCInputValidation.isWarning ) {
				EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(),
						OiiolTextLogger.LOG_SEVERE);
			}
			// Replaces a relative middleware path with its absolute form, so later code sees a
			// full path.
			if(EMGCInstallStaticVariables.OUIInputMap.containsKey("ORACLE_MIDDLEWARE_HOME_LOCATION")){
				String mwlocation=(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION"); 
				File mwpath=new File(mwlocation);
				EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_MIDDLEWARE_HOME_LOCATION",mwpath.getAbsolutePath());
			}

			// Same absolute-path rewrite for `OLD_BASE_DIR`; the key must be present here, because
			// `new File(null)` throws a `NullPointerException`.
			if (EMGCInstaller.isUpgMigFlagPassed()) {
				String oldHomeLoc = (String) EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR");
				File oldpath = new File(oldHomeLoc);
				EMGCInstallStaticVariables.OUIInputMap.put("OLD_BASE_DIR",oldpath.getAbsolutePath());
			}
		}
		
		// Configuration-only runs take the middleware home from `CommonHashMap`, other runs from
		// the page map. For example, `/u01/mw` gives `/u01/mw/.gcinstall_temp`; it is set before
		// the early return below, so every run past this point has it.
		if (EMGCInstaller.b_onlyConfig) {
			EMGCInstallStaticVariables.EMGC_TEMPDIR = (String) EMGCInstallStaticVariables.CommonHashMap
					.get("ORACLE_MIDDLEWARE_HOME_LOCATION")
					+ File.separator
					+ ".gcinstall_temp";
		} else {
			EMGCInstallStaticVariables.EMGC_TEMPDIR = (String) map
					.get("ORACLE_MIDDLEWARE_HOME_LOCATION")
					+ File.separator
					+ ".gcinstall_temp";
		}

		// Non-upgrade runs start with an empty list of plugins needed for migration.
		if (!EMGCInstallStaticVariables.B_UPGRADE)
			EMGCInstallStaticVariables.pluginsNeededForMigrate = new ArrayList();
		if( EMGCInstaller.isSilentInstall()) 
			EMGCInstallStaticVariables.pluginsSelectionsModel=EMGCPluginSelectionDlgonNext.getPluginInfo();

		// Configuration-only runs stop here with a default result, skipping the hostname check,
		// the location defaults and the disk-space check.
		if (EMGCInstaller.b_onlyConfig) {
			return new EMGCReturnType();
		}

		// Hostname handling applies only to non-upgrade runs.
		if (!EMGCInstallStaticVariables.B_UPGRADE) {
			EMGCReturnType retVal = ValidateHostName
					.validateHostname(EMGCInstallStaticVariables.ORACLE_HOSTNAME);
			// An exit code of 3 shows an error; the method returns it unless validation failures
			// are treated as warnings, in which case it carries on.
			if (retVal.getExitcode() == 3) {
				EMGCPopupUtil.showError(null, retVal.getErrorMsg());
				if (!EMGCInstaller.b_validationAsWarnings)
					return retVal;
			}

			// When the fully qualified name differs from the chosen hostname, the user is warned
			// with both names, and the chosen name is stored under the hostname label key.
			if (!EMGCInstallStaticVariables.FULL_HOSTNAME
					.equals(EMGCInstallStaticVariables.ORACLE_HOSTNAME)) {
				EMGCPopupUtil
						.showWarning(
								null,
								ResourceBundleManager
										.getString(
												"cs_hostNameChangeWarning",
												new String[] {
														EMGCInstallStaticVariables.FULL_HOSTNAME,
														EMGCInstallStaticVariables.ORACLE_HOSTNAME }));
				EMGCInstallStaticVariables.CommonHashMap.put(
						OneClickConstants.ORACLE_HOSTNAME_LBL,
						EMGCInstallStaticVariables.ORACLE_HOSTNAME);					
				EMGCInstallStaticVariables.OUIInputMap.put("EMGC_HOSTNAME",
						EMGCInstallStaticVariables.ORACLE_HOSTNAME);

			} else {

				// When the names match, the label key is kept only if it was given on the command
				// line; otherwise it is removed from both maps so no earlier value lingers.
				EMGCInstallStaticVariables.OUIInputMap.put(
						"EMGC_HOSTNAME",
						EMGCInstallStaticVariables.ORACLE_HOSTNAME);
				if (EMGCInstaller.CmdLineOptionsHashMap
						.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {
					EMGCInstallStaticVariables.CommonHashMap.put(
							OneClickConstants.ORACLE_HOSTNAME_LBL,
							EMGCInstallStaticVariables.ORACLE_HOSTNAME);
					EMGCInstallStaticVariables.OUIInputMap.put(
							OneClickConstants.ORACLE_HOSTNAME_LBL,
							EMGCInstallStaticVariables.ORACLE_HOSTNAME);
				} else {
					if (EMGCInstallStaticVariables.CommonHashMap
							.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {
						EMGCInstallStaticVariables.CommonHashMap
								.remove(OneClickConstants.ORACLE_HOSTNAME_LBL);
					}
					if (EMGCInstallStaticVariables.OUIInputMap
							.containsKey(OneClickConstants.ORACLE_HOSTNAME_LBL)) {							
						EMGCInstallStaticVariables.OUIInputMap
							.remove(OneClickConstants.ORACLE_HOSTNAME_LBL);
					}
				}
			}
		}
		// Location defaults are filled for every install type except 4.
		if (EMGCInstallStaticVariables.INSTALL_TYPE != 4) {
			// Silent runs fill a location only when it is missing or empty, which keeps values
			// given on the command line; interactive runs overwrite all of them from the page map.
			if (EMGCInstaller.isSilentInstall()) {
				if (null == EMGCInstallStaticVariables.OUIInputMap
						.get("ORACLE_AGENT_HOME_LOCATION")
						|| EMGCInstallStaticVariables.OUIInputMap.get(
								"ORACLE_AGENT_HOME_LOCATION").equals("")) {
					// Home is not passed from command line
					EMGCInstallStaticVariables.OUIInputMap.put(
							"ORACLE_AGENT_HOME_LOCATION",
							(String) map.get("AGENT_BASE_DIR"));
					EMGCInstallStaticVariables.CommonHashMap.put(
							"ORACLE_AGENT_HOME_LOCATION",
							(String) map.get("AGENT_BASE_DIR"));
				}
				// The instance home defaults to the first empty `gc_inst` folder beside the
				// middleware home (see `getInstanceHome`).
				if (null == EMGCInstallStaticVariables.OUIInputMap
						.get("ORACLE_INSTANCE_HOME_LOCATION")
						|| EMGCInstallStaticVariables.OUIInputMap
								.get("ORACLE_INSTANCE_HOME_LOCATION")
								.equals("")) {
					// Instance is not passed from command line
					EMGCInstallStaticVariables.OUIInputMap
							.put("ORACLE_INSTANCE_HOME_LOCATION",
									getInstanceHome((String) map
											.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
					EMGCInstallStaticVariables.CommonHashMap
							.put("ORACLE_INSTANCE_HOME_LOCATION",
									getInstanceHome((String) map
											.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
				}
				// The software library default is set only for non-upgrade runs.
				if (!EMGCInstallStaticVariables.B_UPGRADE) {
					if (null == EMGCInstallStaticVariables.OUIInputMap
							.get("SOFTWARE_LIBRARY_LOCATION")
							|| EMGCInstallStaticVariables.OUIInputMap.get(
									"SOFTWARE_LIBRARY_LOCATION").equals("")) {
						// swlib is not passed from command line
						EMGCInstallStaticVariables.OUIInputMap
								.put("SOFTWARE_LIBRARY_LOCATION",
										getSWlibLocation((String) map
												.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
						EMGCInstallStaticVariables.CommonHashMap
								.put("SOFTWARE_LIBRARY_LOCATION",
										getSWlibLocation((String) map
												.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
					}
				}
			} else {
				// Interactive runs always take the agent base directory from the page map.
				EMGCInstallStaticVariables.OUIInputMap.put(
						"ORACLE_AGENT_HOME_LOCATION",
						(String) map.get("AGENT_BASE_DIR"));
				EMGCInstallStaticVariables.CommonHashMap.put(
						"ORACLE_AGENT_HOME_LOCATION",
						(String) map.get("AGENT_BASE_DIR"));

				EMGCInstallStaticVariables.OUIInputMap
						.put("ORACLE_INSTANCE_HOME_LOCATION",
								getInstanceHome((String) map
										.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
				EMGCInstallStaticVariables.CommonHashMap
						.put("ORACLE_INSTANCE_HOME_LOCATION",
								getInstanceHome((String) map
										.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
				if (!EMGCInstallStaticVariables.B_UPGRADE) {
					EMGCInstallStaticVariables.OUIInputMap
							.put("SOFTWARE_LIBRARY_LOCATION",
									getSWlibLocation((String) map
											.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
					EMGCInstallStaticVariables.CommonHashMap
							.put("SOFTWARE_LIBRARY_LOCATION",
									getSWlibLocation((String) map
											.get("ORACLE_MIDDLEWARE_HOME_LOCATION")));
				}
			}
		    // default the base directory to the middleware home when it is not set
			if(!EMGCInstallStaticVariables.OUIInputMap.containsKey("s_baseDirectory")){
				EMGCInstallStaticVariables.OUIInputMap.put("s_baseDirectory",
						(String) map.get("ORACLE_MIDDLEWARE_HOME_LOCATION"));
			}

		}

		// Both calls run before the disk-space check below.
		EMGCOUIInstaller.setOHAndOHNAME(
				(String) map.get("ORACLE_MIDDLEWARE_HOME_LOCATION"),
				(String) map.get("ORACLE_AGENT_HOME_LOCATION"),
				EMGCInstallStaticVariables.ORACLE_HOME_EXT,
				EMGCInstallStaticVariables.INSTALL_TYPE,map);
		EMGCUtil.AddRequiredValuestoHashMap();

		int pageLevelValidationretVal;

	    // Platform code 610 selects the AIX-named disk-space check; all other platforms use the
	    // general one.
	    if (OiixPlatform.getCurrentPlatform() == 610) {
	    	pageLevelValidationretVal = EMGCInputValidation.validate("FreeDiskSpaceValidationAIX","abc");
	    }
	    else {
	    	pageLevelValidationretVal = EMGCInputValidation.validate("FreeDiskSpaceValidation","abc");
	    }
		// A result of 3 without the skip flag shows the error and returns code 3 to the caller.
		if ((pageLevelValidationretVal == 3)
				&& (!EMGCInstallStaticVariables.SKIP_DISK_SPACE_CHECK)) {
			EMGCPopupUtil.showError(null, EMGCInputValidation.ErrMsg);
			return new EMGCReturnType(pageLevelValidationretVal,
					EMGCInputValidation.ErrMsg);
		}
		// With the skip flag set, the same failure only shows a warning, and the code is lowered
		// to 2 so the run continues.
		if ((pageLevelValidationretVal == 3)
				&& (EMGCInstallStaticVariables.SKIP_DISK_SPACE_CHECK)) {
			EMGCPopupUtil.showWarning(null, EMGCInputValidation.ErrMsg);
			pageLevelValidationretVal = 2;
		}

	
          // Treats the old base directory as the OMS home to upgrade: it sets upgrade on,
          // repository configuration off and repository upgrade on.
          if (EMGCInstaller.isUpgMigFlagPassed()) {
        	HashMap ouiMap = EMGCInstallStaticVariables.OUIInputMap;
        	String omsHome = (String)ouiMap.get("OLD_BASE_DIR");
    	  	String DBHostName = null;

    		String DBPort = null;
	
    		String DBSid = null;	
				
    		String ConnectDescriptor = null;
    		
    		String trustStoreLocation = null;
    		
    		String keyStoreLocation = null;

    	  	EMGCInstallStaticVariables.upgrade_from_1301_to_1302 = true;

    	  	ouiMap.put("s_oldOMSHome", omsHome);
    	  	ouiMap.put("b_upgrade", "true");
    	  	ouiMap.put("b_reposConfig", "false");
    	  	ouiMap.put("b_reposUpgrade", "true");
    	  	ouiMap.put("UPGRADE_OMS", "true");
    	  	EMGCUpgradeSelectionOnNext upgSelDlg = EMGCUpgradeSelectionOnNext.getInstance();
    	  	// Called before the three getters below read the connect descriptor and the store
    	  	// locations.
    	  	upgSelDlg.getDatabaseRelatedValues(omsHome);

    	  	ConnectDescriptor = upgSelDlg.getConnectDescriptor();
    	  	trustStoreLocation = upgSelDlg.getTrustStoreLocation();
    	  	keyStoreLocation = upgSelDlg.getKeyStoreLocation();
    	  	// If no connect descriptor is found, the method returns code 3 with whatever error
    	  	// message the validator holds.
    	  	if (ConnectDescriptor == null)
    	  		return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
    	  	
    	  	//removing special characters,tabs and blank space from ConnectDescriptor

    	  	String URL = ConnectDescriptor.trim();
    	  	// Strips newlines, tabs, spaces and backslashes; for example, `(DESCRIPTION=\n
    	  	// (ADDRESS=x))` becomes `(DESCRIPTION=(ADDRESS=x))`.
    	  	URL = URL.replaceAll("\\n","");
    	  	URL = URL.replaceAll("\\t","");
    	  	URL = URL.replaceAll(" ","");
    	  	URL = URL.replaceAll("\\\\","");
    	  	
    	  	ConnectDescriptor = URL;
    	  	
    		// Host, port and SID are passed as null; only the cleaned descriptor and the two store
    		// locations carry values.
    		EMGCNoSeedInstallDetailsDlg_new emgc_noseed_instance = EMGCNoSeedInstallDetailsDlg_new.getUpgradeInstance();			
    		emgc_noseed_instance.setValuesToMakeNonEditable(DBHostName, DBPort, DBSid, ConnectDescriptor,trustStoreLocation,keyStoreLocation);

    	  	// Runs after the non-editable values are set on the upgrade dialog.
    	  	EMGCInputValidation.setDefaultValues();

    	  	EMGCInstallStaticVariables.OUIInputMap.put("b_omsUpgrade", "true");

    		//getting and setting the OMS name
    		String omsName = EMGCUpgradeSelectionOnNext.getPropertyValue(omsHome, "OMSNAME");
    		// The OMS name comes from the `OMSNAME` property in the old home and is also logged.
    		EMGCInstallStaticVariables.OUIInputMap.put("EMGCINSTALLER_OMS_NAME", omsName);
    		EMGCLoggingUtil.writeToLog("getHostnamefromOldHome: OMSNAME=" + omsName);
          	}

		// The result carries the disk-check code, which may have been lowered to 2 above, and the
		// validator's current message.
		return new EMGCReturnType(pageLevelValidationretVal,
				EMGCInputValidation.ErrMsg);
	}
	
	
	public static void verifyWhetherSelectedMiddlewarecontains11_1Homes(
			String middleware) {
	}

    /**
     * Builds `gc_inst` in the parent folder of the middleware home and returns it if `isDirEmpty`
     * accepts it; otherwise it appends 1, 2, 3 and so on until a folder passes. For example,
     * `/u01/app/mw` gives `/u01/app/gc_inst`, or `/u01/app/gc_inst1` if that one is taken.
     */
    static public String getInstanceHome(String MiddleWareHome)
    {
        String parentDir = "";
        if (parentDir != null) {
            parentDir = new File(MiddleWareHome).getParent();
        }

      String instancehome= ((parentDir != null) ? parentDir.trim() : parentDir) + File.separator + "gc_inst";

      // The search has no upper bound; it ends only when `isDirEmpty` accepts a candidate.
      if(EMGCUtil.isDirEmpty(instancehome)){
    	  return instancehome;
      }
      else{
    	  int  index;
      // find the first numbered directory that is empty
      for( index=1;!EMGCUtil.isDirEmpty(instancehome+index);index++);
      return (instancehome+index);
      }

    }
    /**
     * Same search as `getInstanceHome`, but with the base name `swlib`. For example, `/u01/app/mw`
     * gives `/u01/app/swlib`, then `/u01/app/swlib1` if that one is taken.
     */
    static public String getSWlibLocation(String MiddleWareHome)
    {
        String parentDir = "";
        if (parentDir != null) {
            parentDir = new File(MiddleWareHome).getParent();
        }
        String libLocation= ((parentDir != null) ? parentDir.trim() : parentDir) + File.separator + "swlib";
        if(EMGCUtil.isDirEmpty(libLocation)){
      	  return libLocation;
        }
        else{
      	  int  index;
        // find the first numbered directory that is empty
        for( index=1;!EMGCUtil.isDirEmpty(libLocation+index);index++);
        return (libLocation+index);
        }

    }

}
