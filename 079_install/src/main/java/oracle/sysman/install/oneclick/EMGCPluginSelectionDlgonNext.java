/*
 * Handles the Next action of the plugin selection page and builds the plugin model array that page
 * shows. getPluginInfo collects plugins from the media and user locations. It marks core and
 * upgrade-required plugins as selected and read-only, merges old-home plugins through
 * updatePluginInfoForUpgrade or updatePluginInfoForaddomsUpgrade, and returns an ordered array.
 * actionsOnClickofNext applies response-file selections, resolves compile-time and runtime
 * dependencies, reports deprecated plugins and, during upgrades, runs EMValidator over a database
 * connection opened as SYSMAN. State is shared through static fields of EMGCInstallStaticVariables
 * and EMGCPluginModel, and an EMGCReturnType exit code of 3 signals a blocking error to the
 * caller.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

import oracle.sysman.core.common.extensibility.plugin.unziphelper.CompatibleStatus;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.EMInstallMode;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.EMMessage;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.EMValidator;
import oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo;
import oracle.sysman.install.oneclick.queries.DBConnect;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPluginModel;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.PluginUtil;
import oracle.sysman.install.oneclick.util.UniqueArrayList;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * A single shared instance comes from getInstance, while most helpers are static and work either
 * on EMGCInstallStaticVariables.pluginsSelectionsModel or on an array passed in.
 */
public class EMGCPluginSelectionDlgonNext implements EMGCActionOnClickOfNext
{

	/**
	 * Lazily created shared instance handed out by getInstance.
	 */
	static EMGCPluginSelectionDlgonNext emgcPluginSelectionDlgonNext = null;
	/**
	 * ARU identifier, as text, read from a properties XML file and stored by getPluginInfo;
	 * actionsOnClickofNext declares and computes its own local ARU_ID.
	 */
	public static String ARU_ID;
	/**
	 * 
	 * @return EMGCPluginSelectionDlgonNext
	 */
	public static EMGCPluginSelectionDlgonNext getInstance()
	{
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (emgcPluginSelectionDlgonNext == null)
		{
			emgcPluginSelectionDlgonNext = new EMGCPluginSelectionDlgonNext();
			return emgcPluginSelectionDlgonNext;
		}
		else
		{
			return emgcPluginSelectionDlgonNext;
		}

	}

	/**
	 * for plugin validation errors - message will be constructed, error will be shown and it will be logged. 
	 * 	 
	 */
	@Override
	public EMGCReturnType actionsOnClickofNext(HashMap map)
	{
		// For upgrades, b_postNGupgrade is stored as "true" in the OUI input map; getPluginInfo
		// sets the same key in its upgrade_from_1301_to_1302 branch.
		if(EMGCInstallStaticVariables.B_UPGRADE)
			EMGCInstallStaticVariables.OUIInputMap.put("b_postNGupgrade", "true");
		// Silent installs build the selection model here through getPluginInfo; in GUI mode the
		// pluginsSelectionsModel already held in the static field is used as it stands.
		if (EMGCInstaller.isSilentInstall())
		{
			EMGCInstallStaticVariables.pluginsSelectionsModel = getPluginInfo();
		}

		// Collects the plugin IDs named in the PLUGIN_SELECTION entry; it stays empty when that
		// entry is absent, and then only core OMS plugins are marked selected in the loop below.
		List pluginListInRsp = new ArrayList();
		if(EMGCInstallStaticVariables.OUIInputMap.containsKey("PLUGIN_SELECTION"))
		{
			String unavailable_plugins = "";
			List availableplugins = getPluginListFromPluginSelectionModel(EMGCInstallStaticVariables.pluginsSelectionsModel);
			// OMS_BUILTIN_PLUGINS is a comma-separated property. IDs listed there count as
			// available even when getPluginInfo has dropped them from the model.
			List OMSBuiltinPlugins = Arrays.asList(EMGCInstallStaticVariables.oneclickProps.getProperty("OMS_BUILTIN_PLUGINS").split(","));
			for(String plugin:(String[])(String[])EMGCInstallStaticVariables.OUIInputMap.get("PLUGIN_SELECTION"))
			{
				// Only the part before the first colon is kept as the ID; for example " a.b.c:1.0
				// " trims to "a.b.c:1.0" and yields "a.b.c". Entries that are blank after trimming
				// are skipped.
				if(plugin.trim().indexOf(":") != -1)
					plugin = plugin.trim().substring(0,plugin.trim().indexOf(":"));
				if(!plugin.trim().equals(""))
				{
					pluginListInRsp.add(plugin.trim());
					// IDs found neither in the model nor among the built-ins are appended as ",
					// id", so missing IDs x and y give ", x, y", and substring(1) below turns this
					// into " x, y" for the message.
					if(!availableplugins.contains(plugin.trim()) && !OMSBuiltinPlugins.contains(plugin.trim()))
						unavailable_plugins = unavailable_plugins + ", " + plugin.trim();
				}	
			}
			if(!unavailable_plugins.equals(""))
			{
				// The message key differs between silent plugin-only installs and every other
				// mode; both cases go through EMGCLoggingUtil.error.
				if(EMGCInstaller.b_onlyPluginsInstall && EMGCInstaller.isSilentInstall())
					EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_pluginInPluginSelectionNotAvailable",new String[]{unavailable_plugins.substring(1)}));	
				else
					EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_pluginInRspNotAvailable",new String[]{unavailable_plugins.substring(1)}));	
			}
				
		}
		
		if(pluginListInRsp !=null)
		{
			// Flags are only ever set to true here: a plugin listed in the response file or in
			// coreOMSPlugins becomes selected, and an entry already selected stays selected even
			// when the list omits it. ID comparison is exact and case-sensitive.
			for(int index = 0 ;index < EMGCInstallStaticVariables.pluginsSelectionsModel.length;index++)
			{
				if(pluginListInRsp.contains(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()) 
						|| (EMGCInstallStaticVariables.coreOMSPlugins.contains(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID())))
					EMGCInstallStaticVariables.pluginsSelectionsModel[index].setIsSelected(true);
				else
					EMGCLoggingUtil.writeToLog(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID() + " is not present in response file. so it will not be selected for deployment.");	
			}
		}

		// Dependency pass over the whole static model. Its compile-time part can select further
		// plugins that have a location of their own, and it returns exit code 3 when a
		// compile-time requirement cannot be met.
		EMGCReturnType retVal = checkForPluginDependencies(EMGCInstallStaticVariables.pluginsSelectionsModel);
		// On exit code 3 the combined message is shown as an error, and that exit code stays on
		// retVal, which is the value this method returns.
		if (retVal.getExitcode() == 3)
		{
			EMGCPopupUtil.showError(null, retVal.getErrorMsg());
		}
		else
		{
			// Any other message holds only runtime dependency text. It is logged under the warning
			// title and then cleared, so the returned value carries no message.
			if (retVal.getErrorMsg().equalsIgnoreCase("") == false)
			{
				EMGCLoggingUtil.writeToLog(ResourceBundleManager.getString("UI_WARNING_TITLE") + ": " + retVal.getErrorMsg());
				retVal.setErrorMsg("");
			}
		}

		EMGCReturnType retVal1;
		if (EMGCInstaller.isGUI())
		{
			// In GUI
			if (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.INSTALL_TYPE == 1
					&& EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount() != 0)
			{
				// Only the plugins displayed on the page are passed
				HashSet<String> pluginIdsinthisPage = new HashSet<String>();
				// Row i of the table is taken to be model entry i, so only the IDs of the first
				// getRowCount() entries of pluginsSelectionsModel are passed to the deprecation
				// check.
				for (int index = 0; index < EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount(); index++)
				{
					pluginIdsinthisPage.add(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID());
				}
				retVal1 = PluginUtil.checkForDeprecatedPlugins(EMGCInstallStaticVariables.pluginsSelectionsModel, pluginIdsinthisPage);
			}
			else
				retVal1 = PluginUtil.checkForDeprecatedPlugins(EMGCInstallStaticVariables.pluginsSelectionsModel, null);
		}
		else
		{
			// In Silent mode
			retVal1 = PluginUtil.checkForDeprecatedPlugins(EMGCInstallStaticVariables.pluginsSelectionsModel, null);
		}

		// Exit code 4 means the message is shown as information only
		if (retVal1.getExitcode() == 4)
		{
			// retVal1 is never merged into retVal, so the deprecated-plugin check can inform the
			// user but never blocks the page.
			EMGCPopupUtil.showInfoDlg(null, retVal1.getErrorMsg());
		}

		// Selected plugins are passed to the plugin validation API
		List<PluginInfo> pluginsforvalidation = new ArrayList<PluginInfo>();

		for (int index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
		{
			// In this first log line, Migrate is true when a migrate model exists and the plugin
			// is either unselected or selected without a location of its own; the second loop logs
			// a narrower form.
			EMGCLoggingUtil.writeToLog("Plugin " + EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID() + " selected for install="
					+ EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected() + " Migrate="+((!EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected()
					|| (EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected() && EMGCInstallStaticVariables.pluginsSelectionsModel[index]
					.getPluginLocation() == null)) && EMGCInstallStaticVariables.pluginsSelectionsModel[index].getMigratePlugin() != null)  );

			EMGCLoggingUtil.writeToLog("Plugin Model is " + EMGCInstallStaticVariables.pluginsSelectionsModel[index]);
			// Only the PluginInfo objects of selected entries reach the validator, in model order.
			if (EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected())
			{
				{
					EMGCLoggingUtil.writeToLog("***Above plugin is passed for plugin validation***");
					pluginsforvalidation.add(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPlugininfo());
				}

			}
		}

		// Re-logs each plugin with the narrower meaning: install means selected with a location,
		// and migrate means selected, with no location and a migrate model present.
		for (int index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
		{
			EMGCLoggingUtil
					.writeToLog("Plugin " + EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()
							+ " selected for install="
							+ (EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected() && EMGCInstallStaticVariables.pluginsSelectionsModel[index]
									.getPluginLocation() != null) + " Migrate="
							+ (EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected() &&  EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginLocation() == null && EMGCInstallStaticVariables.pluginsSelectionsModel[index].getMigratePlugin() != null));
		}

		// Repository-side validation runs only for upgrades that are not plugin-only installs;
		// other runs return the dependency result directly.
		if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_onlyPluginsInstall)
		{
			Connection dbconnection = null;
			DBConnect db = new DBConnect();
			try
			{
				// If the connection fails the error is shown and the result is returned with exit
				// code 3, so the page does not advance.
				dbconnection = db.getConnection("SYSMAN",(String)EMGCInstallStaticVariables.OUIInputMap.get("SYSMAN_PASSWORD"),(String) EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));
			}
			catch (SQLException sqle){
				EMGCPopupUtil.showError(null, sqle.getMessage());
				sqle.printStackTrace();
				retVal.setExitcode(3);
				return retVal;
			}

			File oldOmsHome = null;
			File oldMWHome = null;
			try
			{

				oldMWHome = new File((String) EMGCInstallStaticVariables.OUIInputMap.get("OLD_BASE_DIR"));
				oldOmsHome = new File((String) EMGCInstallStaticVariables.OUIInputMap.get("s_oldOMSHome"));

				

			// The ARU ID comes from oraclehomepropertiesXmlFile for plugin-only or config-only
			// runs and from shiphomePropertiesXmlFile otherwise; Integer.parseInt below needs it
			// as numeric text.
			String ARU_ID = String.valueOf(EMGCUtil.getShiphomeARUId(EMGCInstaller.b_onlyPluginsInstall
					|| EMGCInstaller.b_onlyConfig ? EMGCInstallStaticVariables.oraclehomepropertiesXmlFile
					: EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
			
			EMGCLoggingUtil.writeToLog("Args passed to plugin validation API EMValidator are  DBConnection="+dbconnection+"pluginarray length="+pluginsforvalidation.size() 
					+ "install type ="+( EMGCInstallStaticVariables.INSTALL_TYPE == 1?"EMInstallMode.OUTOFPLACE_UPGRADE_FIRST_OMS":"EMInstallMode.OUTOFPLACE_UPGRADE_ADD_OMS") 
					+ "oldomshome="+oldOmsHome +"oldmwhome="+oldMWHome+"ARU_ID="+Integer.parseInt(ARU_ID) 
					+ "PRODUCT_VERSION="+EMGCInstallStaticVariables.oneclickProps.getProperty("PRODUCT_VERSION")+"logger="+OiiolTextLogger.getTextLogger() + "properties="+null);
			// INSTALL_TYPE 1 selects OUTOFPLACE_UPGRADE_FIRST_OMS and any other value selects
			// OUTOFPLACE_UPGRADE_ADD_OMS. The logger passed is a java.util.logging Logger named
			// after this class, and the final properties argument is null.
			EMValidator empluginvalidator = new EMValidator(dbconnection, pluginsforvalidation,
					EMGCInstallStaticVariables.INSTALL_TYPE == 1 ? EMInstallMode.OUTOFPLACE_UPGRADE_FIRST_OMS
							: EMInstallMode.OUTOFPLACE_UPGRADE_ADD_OMS, oldOmsHome, oldMWHome,
					Integer.parseInt(ARU_ID),
					EMGCInstallStaticVariables.oneclickProps.getProperty("PRODUCT_VERSION"),
					Logger.getLogger(EMGCPluginSelectionDlgonNext.class.getName()), null);

			try
			{
				// validate must complete before getErrors and getWarnings are read; any exception
				// from it skips the dialogs and checks below.
				empluginvalidator.validate();

				String pluginerrormsg = "";
				String pluginwarnmsg = "";

				EMMessage[] errors = null;
				EMMessage[] warnings = null;
				errors = empluginvalidator.getErrors();
				warnings = empluginvalidator.getWarnings();

				EMGCLoggingUtil.writeToLog("empluginvalidator.getErrors()=" + empluginvalidator.getErrors());
				// A null errors or warnings array is tolerated: the loops below guard on null and
				// then add no text.
				if (errors != null)
				{
					EMGCLoggingUtil.writeToLog("Length  of empluginvalidator.getErrors()="
							+ empluginvalidator.getErrors().length);
				}
				EMGCLoggingUtil.writeToLog("empluginvalidator.getWarnings()=" + empluginvalidator.getWarnings());
				if (warnings != null)
				{
					EMGCLoggingUtil.writeToLog("Length  of empluginvalidator.getWarnings()="
							+ empluginvalidator.getWarnings().length);
				}

				for (int index = 0; errors != null && index < errors.length; index++)
				{
					EMGCLoggingUtil.writeToLog("error index=" + index + " Error message="
							+ errors[index].getMessage(Locale.getDefault()));
					EMGCLoggingUtil.writeToLog("\t Recommendation:"
							+ errors[index].getRecommendation(Locale.getDefault()));

					// Each error becomes a block made of the label, the message, a newline, the
					// recommendation label and the recommendation, followed by a dashed separator
					// and a blank line; text uses the default locale.
					pluginerrormsg = pluginerrormsg
							+ ResourceBundleManager.getString("cs_pluginvalidtion_errorlbl")
							+ " "
							+ errors[index].getMessage(Locale.getDefault())
							+ "\n"
							+ ResourceBundleManager.getString("cs_pluginvalidtion_recommendation")
							+ " "
							+ errors[index].getRecommendation(Locale.getDefault())
							+ "\n-----------------------------------------------------------------------\n\n";

				}

				for (int index = 0; warnings != null && index < warnings.length; index++)
				{
					EMGCLoggingUtil.writeToLog("warning  index=" + index + " Warning message="
							+ warnings[index].getMessage(Locale.getDefault()));
					EMGCLoggingUtil.writeToLog("\t Recommendation:"
							+ warnings[index].getRecommendation(Locale.getDefault()));

					// Warnings reuse the error label key, so only the dialog type tells a warning
					// block from an error block.
					pluginwarnmsg = pluginwarnmsg
							+ ResourceBundleManager.getString("cs_pluginvalidtion_errorlbl")
							+ " "
							+ warnings[index].getMessage(Locale.getDefault())
							+ "\n"
							+ ResourceBundleManager.getString("cs_pluginvalidtion_recommendation")
							+ " "
							+ warnings[index].getRecommendation(Locale.getDefault())
							+ "\n-----------------------------------------------------------------------\n\n";
				}

				// Any error text shows an error dialog and sets exit code 3 on the returned value;
				// warning text is shown without changing the exit code.
				if (pluginerrormsg.equals("") == false)
				{
					EMGCPopupUtil.showError(null, pluginerrormsg);
					retVal.setExitcode(3);
				}
				if (pluginwarnmsg.equals("") == false)
				{
					EMGCPopupUtil.showWarning(null, pluginwarnmsg);
				}

				// The system-specific checks need a non-null, empty error array, so a validator
				// returning null errors skips them.
				if(empluginvalidator.getErrors() !=null && empluginvalidator.getErrors().length == 0)
				{
					//If validation returns no error and install type is first oms upgrade, run the system specific checks.
					if(EMGCInstallStaticVariables.INSTALL_TYPE == 1)
					{
						if(!EMGCInstaller.b_skipActiveSessionCheck){
						int ret;
						// validate is repeated until it returns 2. A return of 3 ends the loop,
						// and any other value runs the check again. When b_installPlugin_inSW is
						// set, a failure neither shows a dialog nor sets exit code 3.
						do{
							ret = EMGCInputValidation.validate("ONE_SYSTEM_SPECIFIC_CHECKS","abc");
							if(ret==3)
							{
								//No error dialog when installing plugins in software only mode.
								if(!EMGCInstaller.b_installPlugin_inSW)
								{
									EMGCPopupUtil.showError(null,EMGCInputValidation.getErrMsg());
									retVal.setExitcode(3);
								}	
								break;
							}
						}while(ret!=2);
					}
					}

				}

			}
			catch (Exception e)
			{
				// An exception during validation is printed, logged and shown, but it leaves the
				// exit code on retVal unchanged.
				e.printStackTrace();
				EMGCLoggingUtil.writeToLog("Exception while doing Plugin validation using EMValidator");

				EMGCPopupUtil.showError(null, e.getMessage());

			}
			}
			finally
			{

			// The connection opened above is closed on every path out of the validation block, and
			// a failure to close is only printed.
			if (dbconnection != null)
			{
				try
				{
					dbconnection.close();
				}
				catch (SQLException sqle)
				{
					sqle.printStackTrace();
				}
			}
			}

		}

		// Returns the dependency result, with exit code 3 possibly added by the connection,
		// validator or system-check failures.
		return retVal;
	}

	/**
	 * 
	 * @return EMGCPluginModelArray
	 */
	public static EMGCPluginModel[] getPluginInfo()
	{

		// released_plugins_list.lst is extracted from the released-plugins zip except in
		// config-only or install-from-home runs.
		if (!EMGCInstaller.b_onlyConfig && !EMGCInstaller.b_onlyPluginsInstallFromHome)
			PluginUtil.getFileFromZipFile(EMGCInstallStaticVariables.released_plugins_zip,"released_plugins_list.lst");

		// Uses the same choice of properties file as actionsOnClickofNext and stores the result in
		// the static ARU_ID.
		ARU_ID = String.valueOf(EMGCUtil.getShiphomeARUId(EMGCInstaller.b_onlyPluginsInstall
				|| EMGCInstaller.b_onlyConfig ? EMGCInstallStaticVariables.oraclehomepropertiesXmlFile
				: EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
		EMGCLoggingUtil.writeToLog("getPluginInfo(): ARU_ID found in "
				+ (EMGCInstaller.b_onlyPluginsInstall || EMGCInstaller.b_onlyConfig ? EMGCInstallStaticVariables.oraclehomepropertiesXmlFile
						: EMGCInstallStaticVariables.shiphomePropertiesXmlFile) + " is " + ARU_ID);
		// Logging only: each already-installed plugin key with its value.
		if (EMGCInstallStaticVariables.alreadyInstalledPlugins != null)
		{
			Set keySet = EMGCInstallStaticVariables.alreadyInstalledPlugins.keySet();
			Iterator i = keySet.iterator();
			while (i.hasNext())
			{
				Object ii = i.next();
				EMGCLoggingUtil.writeToLog("alreadyinstalledplugins: " + ii + "="
						+ EMGCInstallStaticVariables.alreadyInstalledPlugins.get(ii));
			}
		}
		List<String> coreOMSPlugins = EMGCInstallStaticVariables.coreOMSPlugins;

		// Plugin-only and config-only runs read pluginsDirectory as given, while other runs prefix
		// it with s_scratchPath; the result also takes in plugins from
		// EMGCInstaller.getPluginLocation().
		ArrayList<EMGCPluginModel> listOfPluginsForInstall = PluginUtil
				.getCombinedListofPluginsFromDVDAndUserPassedLocation(
						(EMGCInstaller.b_onlyPluginsInstall || EMGCInstaller.b_onlyConfig) ? EMGCInstallStaticVariables.pluginsDirectory
								: (EMGCInstallStaticVariables.s_scratchPath + EMGCInstallStaticVariables.pluginsDirectory),
						EMGCInstaller.getPluginLocation(), EMGCInstallStaticVariables.scratchPath,
						"OMS");
		listOfPluginsForInstall.forEach(item->EMGCLoggingUtil.writeToLog("Plugin ID " + item.getPluginID() + " pluginLocation:-  " + item.getPluginLocation()) );		

		ArrayList<String> corepluginIDs = new ArrayList<String>();
		ArrayList<String> noncorepluginIDs = new ArrayList<String>();	
	

		EMGCPluginModel[] plugins = null;
		
		// Silent plugin-only installs keep the list exactly as returned, in order, with no
		// built-in filtering, core checks, default selections or sorting.
		if(EMGCInstaller.b_onlyPluginsInstall && EMGCInstaller.isSilentInstall())
		{
			plugins = new EMGCPluginModel[listOfPluginsForInstall.size()];
			for (int index = 0; index < listOfPluginsForInstall.size(); index++)
				plugins[index] = listOfPluginsForInstall.get(index);
		}
		else
		{
			List OMSBuiltinPlugins = Arrays.asList(EMGCInstallStaticVariables.oneclickProps.getProperty("OMS_BUILTIN_PLUGINS").split(","));
			OMSBuiltinPlugins.forEach(item->EMGCLoggingUtil.writeToLog("OMSBuiltinPlugins:-" + item));		

			// Built-in plugins are removed from the list, and remove(index--) steps back so the
			// element that slides into the freed slot is not skipped. Each removed plugin's
			// location is added to the static OMSBuiltinPlugins collection only if it is not
			// already there.
			for(int index = 0; index < listOfPluginsForInstall.size(); index++)
			{
				if(OMSBuiltinPlugins.contains(listOfPluginsForInstall.get(index).getPluginID()))
				{
					if(EMGCInstallStaticVariables.OMSBuiltinPlugins.contains(listOfPluginsForInstall.get(index).getPluginLocation()))
						listOfPluginsForInstall.remove(index--);
					else
					{
						EMGCInstallStaticVariables.OMSBuiltinPlugins.add(listOfPluginsForInstall.remove(index--).getPluginLocation());				
					}
				}	
			}
				

			EMGCInstallStaticVariables.OMSBuiltinPlugins.forEach(item->EMGCLoggingUtil.writeToLog("OMSBuiltinPlugins from static list" + item));
			// For full installs, every core OMS plugin ID must appear, compared
			// case-insensitively, in the filtered list. Missing IDs are gathered as tab-indented
			// lines and reported as a warning rather than an error.
			if (!EMGCInstaller.b_onlyConfig && !EMGCInstaller.b_onlyPluginsInstall)
			{
				boolean foundcoreplugin = false;
				String missingPlugins = "";
				for (int coreindex = 0; coreindex < coreOMSPlugins.size(); coreindex++)
				{
					foundcoreplugin = false;
					for (int index = 0; index < listOfPluginsForInstall.size(); index++)
					{
						EMGCPluginModel currentPlugin = listOfPluginsForInstall.get(index);
						if (currentPlugin.getPluginID().equalsIgnoreCase(coreOMSPlugins.get(coreindex)))
						{
							foundcoreplugin = true;
							break;
						}
						else
							EMGCLoggingUtil.writeToLog("core plugin-" + coreOMSPlugins.get(coreindex));
					}
					if (foundcoreplugin == false)
					{
						missingPlugins = missingPlugins + "\t" + coreOMSPlugins.get(coreindex) + "\n";
					}
				}
				if (missingPlugins.equals("") == false)
				{
					EMGCLoggingUtil.warning(ResourceBundleManager.getString("cs_corepluginMissingError", new String[] {
							EMGCInstallStaticVariables.pluginsDirectory, missingPlugins }));
				}
			}

			// The array has the list's size. Core and upgrade-required plugins fill it from the
			// front, and all others fill it from the back in reverse order, so the list [A core,
			// B, C] gives [A, C, B].
			plugins = new EMGCPluginModel[listOfPluginsForInstall.size()];

			int indexFromStart = 0;
			int indexFromEnd = listOfPluginsForInstall.size() - 1;
			for (int index = 0; index < listOfPluginsForInstall.size(); index++)
			{

				EMGCPluginModel currentPlugin = listOfPluginsForInstall.get(index);
				if (coreOMSPlugins.contains(currentPlugin.getPluginID()))
				{
					// Core OMS plugins are selected, flagged as core and made read-only.
					currentPlugin.setIsSelected(true);
					currentPlugin.setIsCoreplugin(true);
					currentPlugin.setEditable(false);
					plugins[indexFromStart++] = currentPlugin;
					corepluginIDs.add(currentPlugin.getPluginName());
				}
				else if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstallStaticVariables.upgrade_from_1301_to_1302
						&& EMGCInstallStaticVariables.pluginsNeededForUpgrade.contains(currentPlugin.getPluginID()))
				{
					// Outside the upgrade_from_1301_to_1302 case, plugins in
					// pluginsNeededForUpgrade are selected and read-only but not flagged as core;
					// they still join the core name list.
					EMGCLoggingUtil.writeToLog("upgrade check block");
					currentPlugin.setIsSelected(true);
					currentPlugin.setIsCoreplugin(false);
					currentPlugin.setEditable(false);
					plugins[indexFromStart++] = currentPlugin;
					corepluginIDs.add(currentPlugin.getPluginName());
				}
				else
				{
					plugins[indexFromEnd--] = currentPlugin;
					noncorepluginIDs.add(currentPlugin.getPluginName());
				}
			}

			corepluginIDs.forEach(item->EMGCLoggingUtil.writeToLog("core plugins id: " + item));
			noncorepluginIDs.forEach(item->EMGCLoggingUtil.writeToLog("noncorepluginIDs:" + item));

			String isFirstOMSUpg = "FALSE";

			// The old-home merge runs only for upgrades with upgrade_from_1301_to_1302 set.
			// FIRST_OMS_UPGRADED defaults to "FALSE" when it is absent from the input map.
			if (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.upgrade_from_1301_to_1302)
			{
				EMGCInstallStaticVariables.OUIInputMap.put("b_postNGupgrade", "true");
				isFirstOMSUpg = (String) EMGCInstallStaticVariables.OUIInputMap.getOrDefault("FIRST_OMS_UPGRADED", "FALSE");
				EMGCLoggingUtil.writeToLog("getting the value for FIRST_OMS_UPGRADED " + isFirstOMSUpg);

			// INSTALL_TYPE 1 merges only when get12101InstalledPlugins is present in resultMap.
			// INSTALL_TYPE 3 first runs GET_PLUGINS_FOR_ADD_OMS_UPGRADE and merges against the
			// first OMS's list once FIRST_OMS_UPGRADED is "TRUE"; otherwise it uses the plain
			// upgrade merge.
			if(EMGCInstallStaticVariables.INSTALL_TYPE == 1 && EMGCInputValidation.resultMap.containsKey("get12101InstalledPlugins"))
				updatePluginInfoForUpgrade((String)EMGCInputValidation.resultMap.get("get12101InstalledPlugins"), plugins);
			else if (EMGCInstallStaticVariables.INSTALL_TYPE == 3)
			{
				if (isFirstOMSUpg.equals("TRUE"))
				{
					EMGCInputValidation.validate("GET_PLUGINS_FOR_ADD_OMS_UPGRADE", "abc");
					updatePluginInfoForaddomsUpgrade((String) EMGCInputValidation.resultMap.get("listofpluginsforupgrade"), (String) EMGCInputValidation.resultMap.get("get12101InstalledPlugins"), plugins);
				}
				else
					updatePluginInfoForUpgrade((String)EMGCInputValidation.resultMap.get("get12101InstalledPlugins"), plugins);
			}
				
			// Pulls in the compile-time dependencies of each selected plugin that has its own
			// location, searching this local array. It runs after the merge because the merge
			// recreates the maps this pass can add new deployments to.
			for(int index = 0; index < plugins.length; index++)
			{
				if(plugins[index].isIsSelected() && plugins[index].getPluginLocation()!=null)
				checkForParticularPluginDependencies(plugins[index], false, true, plugins);
			}
		
		//The core and noncore lists are rebuilt to reflect the selections made above.
			corepluginIDs = new ArrayList<String>();
			noncorepluginIDs = new ArrayList<String>();
			
			for(int index = 0;index < plugins.length;index++)
			{
				EMGCPluginModel currentPlugin = listOfPluginsForInstall.get(index);
				if (coreOMSPlugins.contains(currentPlugin.getPluginID()))
				{
					corepluginIDs.add(currentPlugin.getPluginName());
				}
				else
				{
					noncorepluginIDs.add(currentPlugin.getPluginName());
				}
			}
		
			// Read-only selected names on the non-core list move to the core list. Any other
			// selected plugin not yet on the core list is added to it, made read-only and recorded
			// as a new deployment unless the upgrade, migrate or new-deployment map already holds
			// its ID.
			for(int index =0; index<plugins.length;index++)
			{
				if(plugins[index].isEditable() ==false && plugins[index].isIsSelected() && noncorepluginIDs.contains(plugins[index].getPluginName()))
				{
					noncorepluginIDs.remove(plugins[index].getPluginName());
					corepluginIDs.add(plugins[index].getPluginName());		
				}
				else if(plugins[index].isIsSelected() && !corepluginIDs.contains(plugins[index].getPluginName()))
				{
					corepluginIDs.add(plugins[index].getPluginName());
					plugins[index].setEditable(false);
					if(noncorepluginIDs.contains(plugins[index].getPluginName()))
						noncorepluginIDs.remove(plugins[index].getPluginName());
					if(!EMGCInstallStaticVariables.newDepPluginsSelectionsModel.containsKey(plugins[index].getPluginID())
						&& !EMGCInstallStaticVariables.upgradePluginsSelectionsModel.containsKey(plugins[index].getPluginID())
						&& !EMGCInstallStaticVariables.migratePluginsSelectionsModel.containsKey(plugins[index].getPluginID()))
							EMGCInstallStaticVariables.newDepPluginsSelectionsModel.put(plugins[index].getPluginID(), plugins[index]);					
				}	
			}
		
		// Plugins known only as migrate models are not in the array. Each one whose name is on
		// neither list is added to the core list and to migratePluginsSelectionsModel.
		for(int index1=0; index1 < EMGCInstallStaticVariables.pluginsNeededForMigrate.size();index1++)
		{
			if(!noncorepluginIDs.contains(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()) && !corepluginIDs.contains(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()))
			{
				corepluginIDs.add(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName());	
				if(!EMGCInstallStaticVariables.migratePluginsSelectionsModel.containsKey(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginID()))
					EMGCInstallStaticVariables.migratePluginsSelectionsModel.put(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginID(),EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1));					
			}
		}
		}
		else
			
		for(int index = 0;index < plugins.length;index++)
			plugins[index].setOldversion(plugins[index].getPluginVersion());
			

		// The counts are taken before the lists are regrouped and they size the sorted array, so
		// the core count includes migrate-only names added above.
		int corepluginscount = corepluginIDs.size();
		int noncorepluginscount = noncorepluginIDs.size();

		ArrayList pluginsSelectedAndEditable = new ArrayList();
		ArrayList pluginsSelectedAndUnEditable = new ArrayList();
		ArrayList defaultPlugins = new ArrayList();

		EMGCLoggingUtil.writeToLog("***core pluginIDs=" + corepluginIDs);
		// Names on the core list are grouped: read-only selected core OMS plugins become defaults,
		// other read-only selected plugins become selected-and-uneditable, and everything else
		// becomes selected-and-editable.
		for (int index = 0; index < plugins.length; index++)
		{
			if (corepluginIDs.contains(plugins[index].getPluginName()))
			{
				if (!plugins[index].isEditable() && plugins[index].isIsSelected())
				{
					if (EMGCInstallStaticVariables.coreOMSPlugins.contains(plugins[index].getPluginID()))
					{
						defaultPlugins.add(plugins[index].getPluginName());
					}
					else
						pluginsSelectedAndUnEditable.add(plugins[index].getPluginName());
				}
				else
					pluginsSelectedAndEditable.add(plugins[index].getPluginName());
			}
		}

		// Migrate-only plugins are grouped the same way; a core one is added to the defaults only
		// if its name is not there yet.
		for(int index1=0; index1 < EMGCInstallStaticVariables.pluginsNeededForMigrate.size();index1++)
		{

			if(!pluginsSelectedAndUnEditable.contains(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()) && !pluginsSelectedAndEditable.contains(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()))
				if(EMGCInstallStaticVariables.coreOMSPlugins.contains(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginID()))
					{
						if(!defaultPlugins.contains(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()))
						defaultPlugins.add(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName());
					}
					else
						pluginsSelectedAndUnEditable.add(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName());	

		
		}

		// When there are no uneditable selections, or neither defaults nor editable ones, the core
		// names are sorted as one alphabetical list. Otherwise the order is defaults, then
		// uneditable, then editable, with each group sorted.
		if ((defaultPlugins.isEmpty() && pluginsSelectedAndEditable.isEmpty()) || pluginsSelectedAndUnEditable.isEmpty())
		{
			Collections.sort(corepluginIDs);
			EMGCLoggingUtil.writeToLog("***corepluginIDs plugins for install/upgrade:" + corepluginIDs);
		}
		else
		{
			Collections.sort(defaultPlugins);
			Collections.sort(pluginsSelectedAndUnEditable);
			Collections.sort(pluginsSelectedAndEditable);
			EMGCLoggingUtil.writeToLog("***Default plugins for upgrade:" + defaultPlugins);
			EMGCLoggingUtil.writeToLog("***pluginsSelectedAndUnEditable plugins for upgrade:" + pluginsSelectedAndUnEditable);
			EMGCLoggingUtil.writeToLog("***pluginsSelectedAndEditable plugins for upgrade:" + pluginsSelectedAndEditable);
			corepluginIDs.clear();
			corepluginIDs.addAll(defaultPlugins);
			corepluginIDs.addAll(pluginsSelectedAndUnEditable);
			corepluginIDs.addAll(pluginsSelectedAndEditable);
		}

		EMGCPluginModel[] sortedplugins = null;
		// For an additional OMS upgrade after the first OMS was upgraded, only core names get
		// slots; non-core plugins go to undeployedPluginsForAddOMS further down.
		if (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.INSTALL_TYPE == 3 && isFirstOMSUpg.equals("TRUE"))
			sortedplugins = new EMGCPluginModel[corepluginscount];
		else
		{
			Collections.sort(noncorepluginIDs);
			EMGCLoggingUtil.writeToLog("***noncorepluginIDs plugins :" + noncorepluginIDs);
			sortedplugins = new EMGCPluginModel[corepluginscount + noncorepluginscount];
		}
			
		// This branch covers every upgrade where FIRST_OMS_UPGRADED is not "TRUE", including
		// upgrades outside the upgrade_from_1301_to_1302 case, where isFirstOMSUpg keeps its
		// "FALSE" default.
		if (EMGCInstallStaticVariables.B_UPGRADE && isFirstOMSUpg.equals("FALSE"))
		{
			// Non-core plugins are placed first, followed by the core plugins.
			EMGCInstallStaticVariables.countofPluginsNotShownForUpgrade = corepluginscount;
			
			// Names are matched back to models by exact plugin name, and the first match wins.
			// Each non-core plugin also gets its current version as its old version.
			for (int index = 0; index < noncorepluginscount; index++)
			{
				for (int index1 = 0; index1 < plugins.length; index1++)
				{
					if (plugins[index1].getPluginName().equals(noncorepluginIDs.get(index)))
					{
						sortedplugins[index] = plugins[index1];
						sortedplugins[index].setOldversion(sortedplugins[index].getPluginVersion());
						break;
					}
				}
			}
		
			for (int index = 0;index < corepluginscount;index++)
			{
				int index1 = 0;
				for (index1=0;index1 < plugins.length;index1++)
				{
					if (plugins[index1].getPluginName().equals(corepluginIDs.get(index)))
					{
						sortedplugins[noncorepluginscount + index] = plugins[index1];	
						break;
					}
				}
				// The loop ends with index1 equal to plugins.length only when no array entry had
				// the name; the migrate-only models are then searched, and a name found in neither
				// leaves its slot null.
				if (index1 == plugins.length)
				{
					for (index1=0;index1 < EMGCInstallStaticVariables.pluginsNeededForMigrate.size();index1++)
					{
						if (corepluginIDs.get(index).equals(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()))
						{
							sortedplugins[noncorepluginscount + index] = EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1);
							break;
						}
					}
				}	
			}
	 }
		else
		{
			// Without that ordering, core entries come first, followed by non-core ones, and no
			// entries are counted as hidden.
			EMGCInstallStaticVariables.countofPluginsNotShownForUpgrade = 0;
			for (int index = 0;index < corepluginscount;index++)
			{
				int index1 = 0;
				for (index1=0;index1 < plugins.length;index1++)
				{
					if (plugins[index1].getPluginName().equals(corepluginIDs.get(index)))
					{
						sortedplugins[index] = plugins[index1];
						break;
					}
				}
				if (index1 == plugins.length)
				{
					for (index1=0;index1 < EMGCInstallStaticVariables.pluginsNeededForMigrate.size();index1++)
					{
						if (corepluginIDs.get(index).equals(EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1).getPluginName()))
						{
							sortedplugins[index] = EMGCInstallStaticVariables.pluginsNeededForMigrate.get(index1);
							break;
						}
					}
				}
			}

			// Non-core plugins are kept out of the returned array and collected in
			// undeployedPluginsForAddOMS.
			if(EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.INSTALL_TYPE == 3 && isFirstOMSUpg.equals("TRUE"))
			{
				for (int index = 0; index < noncorepluginscount; index++)
				{
					for (int index1 = 0; index1 < plugins.length; index1++)
					{
						if (plugins[index1].getPluginName().equals(noncorepluginIDs.get(index)))
						{
							EMGCInstallStaticVariables.undeployedPluginsForAddOMS.add(plugins[index1]);
							break;
						}
					}
				}

			}
			else
			{
				for (int index = 0; index < noncorepluginscount; index++)
				{
					for (int index1 = 0; index1 < plugins.length; index1++)
					{
						if (plugins[index1].getPluginName().equals(noncorepluginIDs.get(index)))
						{
							sortedplugins[corepluginscount + index] = plugins[index1];
							break;
						}
					}
				}
			}
		}
		// From here the sorted array is returned; it is shorter than the filtered list when
		// non-core plugins were moved aside.
		plugins = sortedplugins;
	}
		// An empty result in a plugin-only install is reported through EMGCLoggingUtil.error with
		// cs_noPluginstoInstall before the empty array is returned.
		if(EMGCInstaller.b_onlyPluginsInstall && plugins.length == 0)
		{
			EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_noPluginstoInstall"),0);
		}
		return plugins;
	}

	/**
	 * 
	 * @param String
	 * @return int
	 */
	public static int getPluginIndex(String PluginID)
	{
		// Case-insensitive linear search of the static model. It returns the first matching index,
		// or -1 when nothing matches or the model is empty.
		int index;
		for (index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
		{
			if (EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()
					.equalsIgnoreCase(PluginID))
				return index;
		}
		return -1;
	}

	/**
	 * 
	 * @param String
	 * @param EMGCPluginModel
	 *            []
	 * @return int
	 */
	public static int getPluginIndex(String PluginID, EMGCPluginModel[] pluginModelArray)
	{
		// Same search over the given array; the merge methods use it to find the media entry for
		// an old-home plugin ID.
		int index;
		for (index = 0; index < pluginModelArray.length; index++)
		{
			if (pluginModelArray[index].getPluginID().equalsIgnoreCase(PluginID))
				return index;
		}
		return -1;
	}

	/**
	 * 
	 * @param String
	 * @return String
	 */
	public static String getPluginName(String PluginID)
	{
		// Returns the display name of the first case-insensitive ID match in the static model, or
		// an empty string; the dependency check uses the empty string to fall back to the bare ID.
		int index;
		for (index = 0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
		{
			if (EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()
					.equalsIgnoreCase(PluginID))
				return EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginName();
		}
		return "";
	}

	/**
	 * 
	 * @param String
	 * @return EMGCReturnType
	 */
	public static EMGCReturnType updatePluginInfoForUpgrade(String pluginsfromOldHome, EMGCPluginModel[] plugins)
	{
		// Entries are comma-separated. Each one is split on colons into at most four fields, and
		// the fourth field is the plugin directory, so in "a:1:0:/d/p:x" the location stays
		// "/d/p:x".
		EMGCLoggingUtil.writeToLog("calling pluginsfromOldHome:"+pluginsfromOldHome);
		String[] pluginsfromOldHomeArray = pluginsfromOldHome.split("\\,");
		EMGCLoggingUtil.writeToLog("pluginsfromOldHomeArray..."+pluginsfromOldHomeArray + " pluginmodel size is "+plugins.length);
		if(pluginsfromOldHomeArray != null)
			EMGCLoggingUtil.writeToLog("pluginsfromOldHomeArray len "+pluginsfromOldHomeArray.length);
		EMGCReturnType retVal = new EMGCReturnType();
		String missingPlugins = "";

		// The migrate list and the upgrade, migrate, new-deployment and higher-revision
		// collections are recreated on every call, so results of any earlier merge are discarded.
		EMGCInstallStaticVariables.pluginsNeededForMigrate = new ArrayList<EMGCPluginModel>();
		EMGCInstallStaticVariables.upgradePluginsSelectionsModel = new HashMap<String, EMGCPluginModel>();
		EMGCInstallStaticVariables.migratePluginsSelectionsModel = new HashMap<String, EMGCPluginModel>();
		EMGCInstallStaticVariables.newDepPluginsSelectionsModel = new HashMap<String, EMGCPluginModel>();
		EMGCInstallStaticVariables.higherRevisionPluginsforCopy=new ArrayList<String>();

		EMGCPluginModel[] pluginsModelArray = null;
		// A null array falls back to the static model. If both are null, exit code 3 is returned
		// with no message.
		if (plugins == null)
			pluginsModelArray = EMGCInstallStaticVariables.pluginsSelectionsModel;
		else
			pluginsModelArray = plugins;

		if (pluginsModelArray == null)
		{
			retVal.setExitcode(3);
			return retVal;
		}

		for (int index = 0; index < pluginsfromOldHomeArray.length; index++)
		{
			String pluginLocation = pluginsfromOldHomeArray[index].split(":",4)[3];

			EMGCLoggingUtil.writeToLog("plugin location found from old middlewarehome "+pluginLocation);

			// An entry whose directory holds no plugin.xml is logged and skipped.
			File pluginXML = new File(pluginLocation + File.separator + "plugin.xml");
			if (pluginXML.exists())
			{
				EMGCPluginModel pluginmodel = PluginUtil.getPluginModelFromPlugin(pluginXML.getAbsolutePath());
				
				PluginUtil.isObsoletePlugin(pluginXML.getAbsoluteFile());
				// A compatible old plugin is sorted into one of three cases. If the helper reports
				// the old version lower than the array's, the plugin is upgraded; if the array
				// holds it otherwise, the old plugin is migrated; if the array lacks it, it is
				// migrated as a standalone model.
				if (PluginUtil.isCompatiblePlugin(pluginXML))
				{
					int pluginsModelArrayIndex = getPluginIndex(pluginmodel.getPluginID(), pluginsModelArray);
					EMGCLoggingUtil.writeToLog(pluginsModelArrayIndex+pluginsModelArrayIndex+"pluginmodel.getPluginID()"+pluginmodel.getPluginID());
					if (pluginsModelArrayIndex != -1
							&& PluginUtil.ispluginVersionLowerinInstalledHome(pluginmodel.getPluginVersion(),
									pluginsModelArray[pluginsModelArrayIndex].getPluginVersion()))
					{
						// Upgrade case: the array entry is selected, records the old home and old
						// version, and takes the old model as its migrate plugin.
						if (EMGCInstaller.b_onlyConfig)
							EMGCLoggingUtil
									.writeToLog(pluginmodel.getPluginID()
											+ " found in New Middleware Home and has higher version than present in old home, so plugin installed will be used.");
						else
							EMGCLoggingUtil
									.writeToLog(pluginmodel.getPluginID()
											+ " found in Disk1/plugins and also in old MiddlewareHome at "
											+ pluginLocation
											+ " so this plugin will be selected by default for upgrade(user can unselect it).");
						pluginsModelArray[pluginsModelArrayIndex].setOldPluginHome(pluginLocation);
						pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(pluginmodel);
						pluginsModelArray[pluginsModelArrayIndex].setIsSelected(true);
						pluginsModelArray[pluginsModelArrayIndex].setOldversion(pluginmodel.getPluginVersion());
						// ALWAYS_UPGRADE_DEFAULTPLUGINS for a core plugin, or
						// ALWAYS_UPGRADE_NON_DEFAULTPLUGINS for a non-core one, forces the
						// upgrade: the row becomes read-only and its migrate model is cleared.
						// Otherwise the user may untick it.
						if (EMGCInstallStaticVariables.coreOMSPlugins.contains(pluginmodel.getPluginID())
								&& EMGCInstallStaticVariables.ALWAYS_UPGRADE_DEFAULTPLUGINS)
						{
							pluginsModelArray[pluginsModelArrayIndex].setEditable(false);
							pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(null);
						}
						else if (!EMGCInstallStaticVariables.coreOMSPlugins.contains(pluginmodel
								.getPluginID())
								&& EMGCInstallStaticVariables.ALWAYS_UPGRADE_NON_DEFAULTPLUGINS)
						{
							pluginsModelArray[pluginsModelArrayIndex].setEditable(false);
							pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(null);
						}
						else
							pluginsModelArray[pluginsModelArrayIndex].setEditable(true);
						// pluginSelectedByList records "USER" as a selector of this ID, and its
						// list is created on first use.
						if (!EMGCPluginModel.pluginSelectedByList.containsKey(pluginmodel.getPluginID()))
							EMGCPluginModel.pluginSelectedByList.put(pluginmodel.getPluginID(),
									new UniqueArrayList<String>());
						EMGCPluginModel.pluginSelectedByList.get(pluginmodel.getPluginID()).add("USER");
						
						EMGCInstallStaticVariables.upgradePluginsSelectionsModel.put(
								pluginsModelArray[pluginsModelArrayIndex].getPluginID(),
								pluginsModelArray[pluginsModelArrayIndex]);
						
					}
					else if (pluginsModelArrayIndex != -1)
					{
						// Migrate case: the array entry takes the old plugin's version and name,
						// loses its location and becomes read-only, so it is carried over rather
						// than installed from the media.
						if (EMGCInstaller.b_onlyConfig)
							EMGCLoggingUtil
									.writeToLog(pluginmodel
											.getPluginID()
											+ " is found in New Middleware Home,  But the plugin version in old Middleware home is equal/greater than that of the plugin version in New MW. so this plugin has to be migrated to New Upgraded home.");
						else
						{
							EMGCLoggingUtil
									.writeToLog(pluginmodel
											.getPluginID()
											+ " is found in Disk1/plugins,  But the plugin version in installed home is equal/greater than that of the plugin version in DVD. so this plugin has to be migrated to New Upgraded home.");
							// Outside config-only runs, when versionSameRevisionHigher holds for
							// the media version and revision against the old ones, the media
							// plugin's location is queued in higherRevisionPluginsforCopy.
							if (PluginUtil.versionSameRevisionHigher(
									pluginsModelArray[pluginsModelArrayIndex].getPluginVersion(),
									pluginmodel.getPluginVersion(),
									pluginsModelArray[pluginsModelArrayIndex].getRevision(),
									pluginmodel.getRevision()))
							{
								EMGCInstallStaticVariables.higherRevisionPluginsforCopy.add(pluginsModelArray[pluginsModelArrayIndex].getPluginLocation());
								EMGCLoggingUtil.writeToLog(pluginsModelArray[pluginsModelArrayIndex].getPluginLocation() + " added to higherRevisionPluginsforCopy");
							}
						}
						// The old model points to itself as its migrate plugin. Its null location
						// marks it as not being installed from the media.
						pluginmodel.setIsSelected(true);
						pluginmodel.setOldPluginHome(pluginLocation);
						pluginmodel.setMigratePlugin(pluginmodel);
						pluginmodel.setPluginLocation(null);
						pluginmodel.setOldversion(pluginmodel.getPluginVersion());
						pluginsModelArray[pluginsModelArrayIndex].setOldPluginHome(pluginLocation);
						pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(pluginmodel);
						pluginsModelArray[pluginsModelArrayIndex].setIsSelected(true);
						pluginsModelArray[pluginsModelArrayIndex].setEditable(false);
						pluginsModelArray[pluginsModelArrayIndex].setOldversion(pluginmodel.getPluginVersion());
						pluginsModelArray[pluginsModelArrayIndex].setPluginVersion(pluginmodel.getPluginVersion());
						pluginsModelArray[pluginsModelArrayIndex].setPluginLocation(null);
						pluginsModelArray[pluginsModelArrayIndex].setPluginName(pluginmodel.getPluginName());
						EMGCInstallStaticVariables.pluginsNeededForMigrate.add(pluginmodel);
						EMGCInstallStaticVariables.migratePluginsSelectionsModel.put(pluginmodel.getPluginID(), pluginmodel);
					}
					else
					{
						// Plugin absent from the array: the old model alone is selected, made
						// read-only and added to pluginsNeededForMigrate and the migrate map,
						// where getPluginInfo picks it up.
						if (EMGCInstaller.b_onlyConfig)
							EMGCLoggingUtil
									.writeToLog(pluginmodel
											.getPluginID()
											+ " is NOT found in New Middleware home,  so this plugin has to be migrated to New Upgraded home.");
						else
							EMGCLoggingUtil
									.writeToLog(pluginmodel
											.getPluginID()
											+ " is NOT found in Disk1/plugins,  so this plugin has to be migrated to New Upgraded home.");
						pluginmodel.setIsSelected(true);
						pluginmodel.setEditable(false);
						pluginmodel.setOldPluginHome(pluginLocation);
						pluginmodel.setMigratePlugin(pluginmodel);
						pluginmodel.setPluginLocation(null);
						pluginmodel.setOldversion(pluginmodel.getPluginVersion());
						EMGCInstallStaticVariables.pluginsNeededForMigrate.add(pluginmodel);
						EMGCInstallStaticVariables.migratePluginsSelectionsModel
								.put(pluginmodel.getPluginID(), pluginmodel);
					}

				}				
				else
				{
						// Incompatible old plugin: a version the helper reports as higher in the
						// array is forced in as a read-only upgrade with showPlugin set. Obsolete
						// IDs are only logged, and anything else is added to the missing list with
						// exit code 3.
						int pluginsModelArrayIndex = getPluginIndex(pluginmodel.getPluginID(), pluginsModelArray);
						if (pluginsModelArrayIndex != -1
								&& PluginUtil.ispluginVersionLowerinInstalledHome(pluginmodel.getPluginVersion(),
										pluginsModelArray[pluginsModelArrayIndex].getPluginVersion()))
						{
							if (EMGCInstaller.b_onlyConfig)
								EMGCLoggingUtil
										.writeToLog(pluginmodel
												.getPluginID()
												+ " is found in New Middleware home, plugin present in old home is not compatible to current OMS, so it has to be selected by default.");
							else
								EMGCLoggingUtil
										.writeToLog(pluginmodel
												.getPluginID()
												+ " is found in Disk1/plugins, plugin present in old home is not compatible to current OMS, so it has to be selected by default.");

							pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(null);
							pluginsModelArray[pluginsModelArrayIndex].setIsSelected(true);
							pluginsModelArray[pluginsModelArrayIndex].setEditable(false);
							pluginsModelArray[pluginsModelArrayIndex].setShowPlugin(true);
							pluginsModelArray[pluginsModelArrayIndex].setOldversion(pluginmodel.getPluginVersion());
							if (!EMGCPluginModel.pluginSelectedByList.containsKey(pluginmodel
									.getPluginID()))
								EMGCPluginModel.pluginSelectedByList.put(pluginmodel.getPluginID(),
										new UniqueArrayList<String>());
							EMGCPluginModel.pluginSelectedByList.get(pluginmodel.getPluginID()).add("USER");
							
							EMGCInstallStaticVariables.upgradePluginsSelectionsModel.put(
									pluginsModelArray[pluginsModelArrayIndex].getPluginID(),
									pluginsModelArray[pluginsModelArrayIndex]);
							
							
						}
						else if(EMGCInstallStaticVariables.OBSOLETE_PLUGINS_FOR_UPGRADE.contains(pluginmodel.getPluginID().trim()))
						{
							//Obsolete plugins that are missing are only logged, not reported as errors.
							EMGCLoggingUtil.writeToLog("**Ignoring missing obsolete plugin for upgrade: " + pluginmodel.getPluginID());
						}
						else
						{						
						// Each missing plugin adds a line such as "Name(a.b)".
						missingPlugins = missingPlugins + pluginmodel.getPluginName() + "("
								+ pluginmodel.getPluginID() + ")\n";
						retVal.setExitcode(3);
						}
				}
			}
			else
			{
				EMGCLoggingUtil.writeToLog(pluginXML.getAbsolutePath() + " file doesn't exists.");
			}

		}
		/* Core plugins that are not present in the old home are added as new deployments */
		 
		for (int coreindex = 0; coreindex < EMGCInstallStaticVariables.coreOMSPlugins.size(); coreindex++)
		{
			// Core plugins whose ID appears in no old-home plugin.xml become new deployments,
			// provided the array holds them and the new-deployment map does not already. This
			// check reads each plugin.xml again for every core ID.
			boolean pluginfound = false;
			for (int index = 0; index < pluginsfromOldHomeArray.length; index++)
			{
				String pluginLocation = pluginsfromOldHomeArray[index].split(":", 4)[3];

				File pluginXML = new File(pluginLocation + File.separator + "plugin.xml");
				if (pluginXML.exists())
				{
					EMGCPluginModel pluginmodel = PluginUtil.getPluginModelFromPlugin(pluginXML
							.getAbsolutePath());
					if (EMGCInstallStaticVariables.coreOMSPlugins.get(coreindex).equalsIgnoreCase(
							pluginmodel.getPluginID()))
					{
						pluginfound = true;
						break;
					}
				}
			}
			if (pluginfound == false)
			{
				int pluginsModelArrayIndex = getPluginIndex(
						EMGCInstallStaticVariables.coreOMSPlugins.get(coreindex), pluginsModelArray);
				if (pluginsModelArrayIndex != -1 && !EMGCInstallStaticVariables.newDepPluginsSelectionsModel.containsKey(pluginsModelArray[pluginsModelArrayIndex].getPluginID()))
					EMGCInstallStaticVariables.newDepPluginsSelectionsModel.put(pluginsModelArray[pluginsModelArrayIndex].getPluginID(),pluginsModelArray[pluginsModelArrayIndex]);
			}
		}

		// The error text is set only when exit code 3 came with missing names, and the message key
		// depends on b_onlyConfig.
		if (retVal.getExitcode() == 3 && missingPlugins.equalsIgnoreCase("") == false)
		{
			retVal.setErrorMsg(EMGCInstaller.b_onlyConfig ? ResourceBundleManager.getString(
					"cs_missingPluginsFoundinOldOHConfigureGC", new String[] { missingPlugins }) : ResourceBundleManager
					.getString("cs_missingPluginsFoundinOldOH", new String[] { missingPlugins }));
		}
		return retVal;
	}

	

	/**
	 * 
	 * @param String,
	 *            String
	 * @return EMGCReturnType
	 */
	public static EMGCReturnType updatePluginInfoForaddomsUpgrade(String listofPluginsfromfirstOMS, String pluginsfromOldHome, EMGCPluginModel[] plugins)
	{
		// First-OMS entries are colon-separated, with ID, version and revision in fields 0 to 2
		// and a display name in field 3 that is used only in missing-plugin text. Old-home entries
		// use the four-field form with the directory last.
		EMGCLoggingUtil.writeToLog("updatePluginInfoForaddomsUpgrade for 3 params");
		String[] listofPluginsfromfirstOMSArray = listofPluginsfromfirstOMS.split("\\,");

		String[] pluginsfromOldHomeArray = pluginsfromOldHome.split("\\,");
		EMGCReturnType retVal = new EMGCReturnType();
		String missingPlugins = "";

		// Same reset of the shared collections as in updatePluginInfoForUpgrade; a null array
		// falls back to the static model.
		EMGCInstallStaticVariables.pluginsNeededForMigrate = new ArrayList<EMGCPluginModel>();
		EMGCInstallStaticVariables.upgradePluginsSelectionsModel = new HashMap<String, EMGCPluginModel>();
		EMGCInstallStaticVariables.migratePluginsSelectionsModel = new HashMap<String, EMGCPluginModel>();
		EMGCInstallStaticVariables.newDepPluginsSelectionsModel = new HashMap<String, EMGCPluginModel>();
		EMGCInstallStaticVariables.higherRevisionPluginsforCopy=new ArrayList<String>();
		EMGCPluginModel[] pluginsModelArray = null;
		if (plugins == null)
			pluginsModelArray = EMGCInstallStaticVariables.pluginsSelectionsModel;
		else
			pluginsModelArray = plugins;

		for(int index = 0; index < listofPluginsfromfirstOMSArray.length; index++)
		{
			String[] pluginIDVersionRevFromFirstOMS = listofPluginsfromfirstOMSArray[index].split(":");
			int index1;
			for (index1 = 0 ; index1 < pluginsfromOldHomeArray.length;index1++)
			{
				String[] pluginIDVersionRevLocFromOldhome = pluginsfromOldHomeArray[index1].split(":",4);
				// An old-home entry matches only when ID, version and revision are all equal as
				// strings.
				if (pluginIDVersionRevFromFirstOMS[0].equals(pluginIDVersionRevLocFromOldhome[0]) && pluginIDVersionRevFromFirstOMS[1].equals(pluginIDVersionRevLocFromOldhome[1]) && pluginIDVersionRevFromFirstOMS[2].equals(pluginIDVersionRevLocFromOldhome[2])) 
				{
					File pluginXML = new File(pluginIDVersionRevLocFromOldhome[3].trim() + File.separator + "plugin.xml");
					if (pluginXML.exists())
					{
						EMGCPluginModel pluginmodel = PluginUtil.getPluginModelFromPlugin(pluginXML.getAbsolutePath());
						// For a compatible match, if the array holds the ID, its slot is replaced
						// by the old-home model and marked as a read-only migrate. Otherwise the
						// model goes to pluginsNeededForMigrate. Both cases end the search.
						if (PluginUtil.isCompatiblePlugin(pluginXML))
						{
							int pluginsModelArrayIndex = getPluginIndex(pluginIDVersionRevFromFirstOMS[0], pluginsModelArray);
							if (pluginsModelArrayIndex != -1)
							{
								EMGCLoggingUtil .writeToLog(pluginIDVersionRevLocFromOldhome[0] + " plugin found in  old MiddlewareHome at " + pluginIDVersionRevLocFromOldhome[3]+ " so this has to be migrated for additional oms upgrade.");

								// The revision comparison runs before the slot is replaced, so it
								// compares the media entry with the old-home one.
								if (PluginUtil.versionSameRevisionHigher(pluginsModelArray[pluginsModelArrayIndex].getPluginVersion(),
										pluginmodel.getPluginVersion(),
										pluginsModelArray[pluginsModelArrayIndex].getRevision(),
										pluginmodel.getRevision()))
								{
									EMGCInstallStaticVariables.higherRevisionPluginsforCopy.add(pluginsModelArray[pluginsModelArrayIndex].getPluginLocation());
									EMGCLoggingUtil.writeToLog(pluginsModelArray[pluginsModelArrayIndex].getPluginLocation() + " added to higherRevisionPluginsforCopy");
								}


								// After this, the array slot and migratePluginsSelectionsModel
								// hold the same object, and its migrate plugin is itself.
								pluginsModelArray[pluginsModelArrayIndex] = pluginmodel;
						
								pluginsModelArray[pluginsModelArrayIndex].setOldPluginHome(pluginIDVersionRevLocFromOldhome[3]);
								pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(pluginmodel);
								pluginsModelArray[pluginsModelArrayIndex].setPluginLocation(null);
								pluginsModelArray[pluginsModelArrayIndex].setIsSelected(true);
								pluginsModelArray[pluginsModelArrayIndex].setEditable(false);
								pluginsModelArray[pluginsModelArrayIndex].setOldversion(pluginmodel.getPluginVersion());
								pluginsModelArray[pluginsModelArrayIndex] .setPluginVersion(pluginmodel.getPluginVersion());
								EMGCInstallStaticVariables.migratePluginsSelectionsModel.put(pluginsModelArray[pluginsModelArrayIndex].getPluginID(),pluginsModelArray[pluginsModelArrayIndex]);
								break;
							}
							else
							{
								EMGCLoggingUtil.writeToLog(pluginmodel.getPluginID() + " is NOT found in Disk1/plugins,  so this plugin has to be migrated to New Upgraded home.");
								pluginmodel.setIsSelected(true);
								pluginmodel.setEditable(false);

								pluginmodel.setOldPluginHome(pluginIDVersionRevLocFromOldhome[3]);
								pluginmodel.setMigratePlugin(pluginmodel);
								pluginmodel.setPluginLocation(null);
								pluginmodel.setOldversion(pluginmodel.getPluginVersion());
								EMGCInstallStaticVariables.pluginsNeededForMigrate.add(pluginmodel);
								EMGCInstallStaticVariables.migratePluginsSelectionsModel.put(pluginmodel.getPluginID(), pluginmodel);
								break;	
							}

						}
						else
						{
							// An incompatible or file-less match does not end the search, so
							// without a later match the entry reaches the not-found handling
							// below.
							EMGCLoggingUtil .writeToLog(pluginIDVersionRevLocFromOldhome[0] + " plugin found in  old MiddlewareHome at " + pluginIDVersionRevLocFromOldhome[3]+ " is not compatible with Current EM version.so this cannot be migrated for additional oms upgrade.");
						}
					}
					else
					{
						EMGCLoggingUtil.writeToLog(pluginXML.getAbsolutePath() + " file does not exists for additional oms upgrade");
					}
				}
			}
			// index1 equals the length only when no break happened in the search above.
			if (index1 == pluginsfromOldHomeArray.length)
			{
				int pluginsModelArrayIndex = getPluginIndex(pluginIDVersionRevFromFirstOMS[0],pluginsModelArray);
				if(pluginsModelArrayIndex != -1)
				{
					// A plugin not found in the old home is installed from the media only when the
					// array holds exactly the first OMS's version and revision. For example,
					// "x:2:1:X" with array x at 2 and revision 1 installs x, but with revision 0
					// it reports "X(x:2:1)".
					if(pluginIDVersionRevFromFirstOMS[0].equals(pluginsModelArray[pluginsModelArrayIndex].getPluginID()) && pluginIDVersionRevFromFirstOMS[1].equals(pluginsModelArray[pluginsModelArrayIndex].getPluginVersion()) && pluginIDVersionRevFromFirstOMS[2].equals(pluginsModelArray[pluginsModelArrayIndex].getRevision()))
					{
						EMGCLoggingUtil.writeToLog(pluginIDVersionRevFromFirstOMS[0] + " is NOT found in Old Home,  so this plugin will be installed now.");
						pluginsModelArray[pluginsModelArrayIndex].setMigratePlugin(null);
						pluginsModelArray[pluginsModelArrayIndex].setIsSelected(true);
						pluginsModelArray[pluginsModelArrayIndex].setEditable(false);
						pluginsModelArray[pluginsModelArrayIndex].setShowPlugin(true);
						// The old version comes from any old-home entry with the same ID, whatever
						// its version, and the plugin then enters the upgrade map. If there is no
						// such entry, the old version is the localized not-deployed label and the
						// plugin becomes a new deployment.
						for (index1 = 0; index1 < pluginsfromOldHomeArray.length; index1++)
						{
							String[] pluginIDVersionRevLocFromOldhome = pluginsfromOldHomeArray[index1].split(":");
							if(pluginsModelArray[pluginsModelArrayIndex].getPluginID().equals(pluginIDVersionRevLocFromOldhome[0]))
							{
								pluginsModelArray[pluginsModelArrayIndex].setOldversion(pluginIDVersionRevLocFromOldhome[1]);
								EMGCInstallStaticVariables.upgradePluginsSelectionsModel.put(pluginsModelArray[pluginsModelArrayIndex].getPluginID(),pluginsModelArray[pluginsModelArrayIndex]);
								break;
							}
						}
						if(index1 == pluginsfromOldHomeArray.length)
						{
							pluginsModelArray[pluginsModelArrayIndex].setOldversion(ResourceBundleManager.getString(("cs_pluginNotDeployed")));
							EMGCInstallStaticVariables.newDepPluginsSelectionsModel.put(pluginsModelArray[pluginsModelArrayIndex].getPluginID(),pluginsModelArray[pluginsModelArrayIndex]);
						}
					}
					else
					{
						EMGCLoggingUtil.writeToLog(pluginIDVersionRevFromFirstOMS[0] + " is NOT found in Old Home, and the same plugin with different version/revision exists in DVD, so its missing plugin");
						missingPlugins = missingPlugins + pluginIDVersionRevFromFirstOMS[3] + "(" + pluginIDVersionRevFromFirstOMS[0] +":"+pluginIDVersionRevFromFirstOMS[1]+":"+ pluginIDVersionRevFromFirstOMS[2]+")" +"\n";
						retVal.setExitcode(3);
					}
				}
				else
				{
					// The ID is in neither the old home nor the array, so it is reported as
					// missing with exit code 3.
					EMGCLoggingUtil.writeToLog(pluginIDVersionRevFromFirstOMS[0] + " is NOT found in Old Home, and the same plugin does not exists in DVD, so its missing plugin");
					missingPlugins = missingPlugins + pluginIDVersionRevFromFirstOMS[3] + "(" + pluginIDVersionRevFromFirstOMS[0] +":"+pluginIDVersionRevFromFirstOMS[1]+":"+ pluginIDVersionRevFromFirstOMS[2]+")" +"\n";
					retVal.setExitcode(3);
				}
			}
		}
		
		// The message key depends on b_onlyConfig; missing names are listed one per line.
		if (retVal.getExitcode() == 3 && missingPlugins.equalsIgnoreCase("") == false)
		{
			retVal.setErrorMsg(EMGCInstaller.b_onlyConfig ? ResourceBundleManager.getString("cs_Plugin_MissingConfigureGC", new String[] { missingPlugins }) : ResourceBundleManager.getString("cs_Plugin_Missing", new String[] { missingPlugins }));
		}
		return retVal;
	}
	


	/**
	 * 
	 * @param EMGCPluginModel
	 *            []
	 * @return EMGCReturnType
	 */
	public static EMGCReturnType checkForPluginDependencies(EMGCPluginModel[] plugins)
	{
		// Checks runtime dependencies as well as compile-time ones.
		return checkForPluginDependencies(plugins, true);
	}

	/**
	 * If any plugin is found with runtime/compiletime dependency missing, then
	 * Message will be constructed and retVal will be constructed. Later the
	 * function calling this will decide to show error or warning depending on
	 * return type.
	 */
	public static EMGCReturnType checkForPluginDependencies(EMGCPluginModel[] plugins, boolean checkruntimedeps)
	{
		// Compile-time pass over plugins that are selected or have a migrate model. A plugin that
		// is both is checked through its migrate model. Each call searches the static model and
		// may select plugins in it.
		EMGCReturnType retVal = new EMGCReturnType();

		for (int index = 0; index < plugins.length; index++)
		{
			if (plugins[index].isIsSelected() || plugins[index].getMigratePlugin() != null)
				retVal.processRetVal(checkForParticularPluginDependencies(
						(plugins[index].isIsSelected() && plugins[index].getMigratePlugin() != null) ? plugins[index]
								.getMigratePlugin() : plugins[index], false, true));
		}

		// Compile-time failures wrap the collected text between a description and an instruction
		// string. Silent installs return here with exit code 3 and skip the runtime pass.
		if (retVal.getExitcode() == 3)
		{
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_compileTimeReqPluginsMissingSilentDesc")
					+ "\n" + retVal.getErrorMsg() + "\n"
					+ ResourceBundleManager.getString("cs_compileTimeReqPluginsMissingMessage"));
			if (EMGCInstaller.isSilentInstall())
				return retVal;

		}

		if (checkruntimedeps)
		{
			// The runtime pass uses the plugin itself when it is selected and its migrate model
			// otherwise. Its results only add text and never set exit code 3 on retVal.
			EMGCReturnType runTimeretVal = new EMGCReturnType();

			for (int index = 0; index < plugins.length; index++)
			{
				if (plugins[index].isIsSelected() || plugins[index].getMigratePlugin() != null)
					runTimeretVal.processRetVal(checkForParticularPluginDependencies((plugins[index]
							.isIsSelected()) ? plugins[index] : plugins[index].getMigratePlugin(), false, false));
			}

			if (runTimeretVal.getErrorMsg().equals("") == false)
			{
				runTimeretVal.setErrorMsg(ResourceBundleManager.getString("cs_runtimeMissingPluginDesc") + "\n"
						+ runTimeretVal.getErrorMsg() + "\n"
						+ ResourceBundleManager.getString(EMGCInstaller.isGUI() ? "cs_runtimeMissingPluginGUIMsg"
								: "cs_runtimeMissingPluginSilentMsg"));
				// Three newlines separate runtime text from compile-time text when both exist;
				// actionsOnClickofNext logs a message without exit code 3 as a warning.
				retVal.appendErrorMsg((retVal.getErrorMsg().equals("") ? "" : "\n\n\n")
						+ runTimeretVal.getErrorMsg());
			}
		}
		return retVal;
	}

	/**
	 * 
	 * @param EMGCPluginModel
	 * @param isGUI
	 * @param compileTimeplugins
	 * @return EMGCReturnType
	 */
	public static EMGCReturnType checkForParticularPluginDependencies(EMGCPluginModel plugin, boolean isGUI,
			boolean compileTimeplugins)
	{
		// The three-argument form searches the static pluginsSelectionsModel.
		return checkForParticularPluginDependencies(plugin, isGUI, compileTimeplugins,
				EMGCInstallStaticVariables.pluginsSelectionsModel);
	}

	public static EMGCReturnType checkForParticularPluginDependencies(EMGCPluginModel plugin, boolean isGUI,
			boolean compileTimeplugins, EMGCPluginModel[] pluginsSelectionsModel)
	{
		// Dependency maps are keyed by required plugin ID, with the required version string as
		// value. Each ID is matched, after trimming and case-insensitively, against the given
		// array, and only its first match is used.
		EMGCReturnType retVal = new EMGCReturnType();

		HashMap<String, String> dependentPlugins;
		// Compile time or runtime dependencies of the plugin
		if (compileTimeplugins)
			dependentPlugins = plugin.getCompileTimeReqPlugins();
		else
			dependentPlugins = plugin.getRunTimeReqPlugins();

		if (dependentPlugins != null && dependentPlugins.size() > 0)
		{
			Iterator<String> iterator = dependentPlugins.keySet().iterator();
			String missingPlugins = "";
			boolean reqPluginFound = true;
			while (iterator.hasNext())
			{
				String pluginname = iterator.next();
				String stringVersion = dependentPlugins.get(pluginname);
				String pluginversionExists = "";

				int index1;
				for (index1 = 0; index1 < pluginsSelectionsModel.length; index1++)
				{
					if (pluginsSelectionsModel[index1].getPluginID().trim().equalsIgnoreCase(pluginname))
					{
						pluginversionExists = pluginsSelectionsModel[index1].getPluginVersion();

						// Compatibility of the found version is decided by PluginInfo:
						// checkReqPlugCompatible for compile-time and checkOptPlugCompatible for
						// runtime. An exception is printed and the status object is read as it
						// stands.
						CompatibleStatus cs = new CompatibleStatus();
						try
						{
							if (compileTimeplugins)
								plugin.getPlugininfo().checkReqPlugCompatible(pluginname,
										pluginversionExists, null, null, cs, false);
							else
								plugin.getPlugininfo().checkOptPlugCompatible(pluginname,
										pluginversionExists, null, null, cs, false);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						if (cs.getRetVal() == true)
						{
							{
								// GUI compile-time case: a dependency with its own location is
								// ticked in the table at the same row index as in the array,
								// marked selected, recorded in dependentSelectedlist and
								// pluginSelectedByList, and then checked recursively. Dependencies
								// without a location are neither selected nor reported.
								if (isGUI)
								{
									if (compileTimeplugins)
									{
										if (pluginsSelectionsModel[index1].getPluginLocation() != null)
										{
											{
												if (pluginsSelectionsModel[index1].isIsSelected() == false)
													EMGCPluginSelectionDlg
															.getInstance().m_pluginsTable.SelectionColumnRender[index1]
															.getCheckBox().setSelected(true);
												EMGCPluginSelectionDlg.getInstance().m_pluginsTable.setValueAt(true,
														index1, 0);
												pluginsSelectionsModel[index1].setIsSelected(true);
										
											}
											if (!EMGCPluginModel.dependentSelectedlist.containsKey(plugin
													.getPluginID()))
												EMGCPluginModel.dependentSelectedlist.put(plugin.getPluginID(),
														new UniqueArrayList<String>());

											EMGCPluginModel.dependentSelectedlist.get(plugin.getPluginID()).add(
													pluginsSelectionsModel[index1].getPluginID());

											if (!EMGCPluginModel.pluginSelectedByList
													.containsKey(pluginsSelectionsModel[index1].getPluginID()))
												EMGCPluginModel.pluginSelectedByList.put(
														pluginsSelectionsModel[index1].getPluginID(),
														new UniqueArrayList<String>());
											EMGCPluginModel.pluginSelectedByList.get(
													pluginsSelectionsModel[index1].getPluginID()).add(
													plugin.getPluginID());

										

											EMGCReturnType retValRecurse = checkForParticularPluginDependencies(
													pluginsSelectionsModel[index1], true, true, pluginsSelectionsModel);

											// Only recursive results with exit code 3 are merged,
											// so text from deeper levels without that code is
											// dropped.
											if (retValRecurse.getExitcode() == 3)
												retVal.processRetVal(retValRecurse);
										}

									}
									else
									{
										// Runtime case: a found, compatible dependency counts as
										// missing only when it is neither selected nor migrating.
										if (pluginsSelectionsModel[index1].isIsSelected() == false && pluginsSelectionsModel[index1].getMigratePlugin()==null)
										{
											reqPluginFound = false;
											String withpluginname = getPluginName(pluginname);
											missingPlugins = missingPlugins + " "
													+ (withpluginname.equals("") ? pluginname : withpluginname
													+ "(" + pluginname + ")")
													+ "[" + stringVersion + "]";
										}
									}
								}
								else
								{
									if (!isGUI)
									{
										if (compileTimeplugins)
										{
											if (pluginsSelectionsModel[index1].getPluginLocation() != null)
											{
												// Non-GUI compile-time case: a dependency with a
												// location is selected and checked recursively. It
												// is recorded as a new deployment only in
												// upgrade_from_1301_to_1302 upgrades, when it was
												// unselected and is in neither the upgrade nor the
												// migrate map.
												if (pluginsSelectionsModel[index1].isIsSelected() == false && EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.upgrade_from_1301_to_1302 && 
														!EMGCInstallStaticVariables.migratePluginsSelectionsModel.containsKey(pluginsSelectionsModel[index1].getPluginID())
														&& !EMGCInstallStaticVariables.upgradePluginsSelectionsModel.containsKey(pluginsSelectionsModel[index1].getPluginID()))
													EMGCInstallStaticVariables.newDepPluginsSelectionsModel.put(pluginsSelectionsModel[index1].getPluginID(), pluginsSelectionsModel[index1]);
												pluginsSelectionsModel[index1].setIsSelected(true);
												EMGCReturnType retValRecurse = checkForParticularPluginDependencies(
														pluginsSelectionsModel[index1], false, true,
														pluginsSelectionsModel);

												if (retValRecurse.getExitcode() == 3)
													retVal.processRetVal(retValRecurse);

											}
										}
										else
										{
											if (pluginsSelectionsModel[index1].isIsSelected() == false && pluginsSelectionsModel[index1].getMigratePlugin()==null)
											{
												reqPluginFound = false;
												String withpluginname = getPluginName(pluginname);
												missingPlugins = missingPlugins
														+ " "
														+ (withpluginname.equals("") ? pluginname
																: withpluginname + "(" + pluginname + ")") + "["
														+ stringVersion + "]";

											}
										}
									}
								}
							}
						}
						else
						{
							// An incompatible version counts as missing even when that plugin is
							// selected.
							EMGCLoggingUtil
									.writeToLog("return value of checkReqPlugCompatible/checkOptPlugCompatible is false and returned message is"
											+ cs.getErrMsg());
							reqPluginFound = false;
							String withpluginname = getPluginName(pluginname);
							missingPlugins = missingPlugins
									+ " "
									+ (withpluginname.equals("") ? pluginname : withpluginname + "("
											+ pluginname + ")") + "[" + stringVersion + "]";
						}
						// The search stops at the first ID match, so index1 reaching the array
						// length means the ID is absent.
						break;
					}
				}

				if (index1 == pluginsSelectionsModel.length)
				{

					// Plugin-only and config-only runs also accept a compatible plugin from
					// alreadyInstalledPlugins; other runs report the absent ID as missing.
					if (EMGCInstaller.b_onlyPluginsInstall || EMGCInstaller.b_onlyConfig)
					{
						if (EMGCInstallStaticVariables.alreadyInstalledPlugins.containsKey(pluginname))
						{
							EMGCLoggingUtil.writeToLog(plugin.getPluginID() + " is dependent on " + pluginname
									+ " that is already installed in ORACLE_HOME");
							pluginversionExists = EMGCInstallStaticVariables.alreadyInstalledPlugins.get(pluginname)
									.getPluginVersion();
							CompatibleStatus cs = new CompatibleStatus();
							try
							{
								if (compileTimeplugins)
									plugin.getPlugininfo().checkReqPlugCompatible(pluginname,
											pluginversionExists, null, null, cs, false);
								else
									plugin.getPlugininfo().checkOptPlugCompatible(pluginname,
											pluginversionExists, null, null, cs, false);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}

							if (cs.getRetVal() == false)
							{
								EMGCLoggingUtil
										.writeToLog("return value of checkReqPlugCompatible/checkOptPlugCompatible is false and returned message is"
												+ cs.getErrMsg());
								reqPluginFound = false;
								// Text for absent plugins uses the bare ID and required version,
								// for example " a.b[1.0]".
								missingPlugins = missingPlugins + " " + pluginname + "[" + stringVersion
										+ "]";

							}
						}
						else
						{
							reqPluginFound = false;
							missingPlugins = missingPlugins + " " + pluginname + "[" + stringVersion + "]";
						}
					}
					else
					{
						reqPluginFound = false;
						missingPlugins = missingPlugins + " " + pluginname + "[" + stringVersion + "]";
					}
				}
			}
			// On any missing dependency, compile-time sets exit code 3 and adds a GUI or non-GUI
			// message, while runtime only appends text. A found but unusable "a.b" and an absent
			// "c.d" give " Name(a.b)[1.0] c.d[2.0]".
			if (reqPluginFound == false)
			{
				if (compileTimeplugins)
				{
					retVal.setExitcode(3);
					if (isGUI)
						retVal.appendErrorMsg(ResourceBundleManager.getString("ccs_compileTimeReqPluginsMissingGUI", new String[] {plugin.getPluginName(), missingPlugins })+ "\n" + ResourceBundleManager.getString("cs_compileTimeReqPluginsMissingMessage"));
					else
						retVal.appendErrorMsg(ResourceBundleManager.getString("cs_pluginDependentMsg", new String[] { plugin.getPluginName(), missingPlugins }) + "\n");
				}
				else
				{
					retVal.appendErrorMsg(ResourceBundleManager.getString("cs_pluginDependentMsg", new String[] {plugin.getPluginName(), missingPlugins }) + "\n");
				}
			}
		}
		return retVal;
	}
	
	/**
	 * This function will return all the plugins present in plugin selection model in form of plugin ID.
	 * For example:
	 * EMGCPluginModel[] pluginSelectionModel[]={oracle.sysman.pa,oracle.sysman.secAdmin,oracle.sysman.patching}
	 * List = {oracle.sysman.pa,oracle.sysman.secAdmin,oracle.sysman.patching}
	 * @param pluginSelectionModel
	 * @return list
	 */
	public List getPluginListFromPluginSelectionModel(EMGCPluginModel[] pluginselectionModel)
	{
		// IDs are copied in array order without trimming, and actionsOnClickofNext compares
		// trimmed response-file IDs against this list.
		List plugins = new ArrayList();
		for(int index = 0; index < pluginselectionModel.length;index ++)
		{
			plugins.add(pluginselectionModel[index].getPluginID());
		}
		return plugins;
	}
}
