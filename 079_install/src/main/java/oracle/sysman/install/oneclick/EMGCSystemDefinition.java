/*
 * Builds, from a system definition XML shipped with install updates, the lists of plugins and
 * patches the installer should download, and applies downloaded patches with OPatch.
 * checkEMSysDefUpdates finds the XML through the bug number that DownloadUpdates reads. It parses
 * the XML into the static emSysDefInfo and then calls checkPlugins and checkPatches. Those two
 * append OiiiPatchMetadata entries to the seven public download lists of the one shared instance.
 * The *Exists methods report which lists are non-empty, checkDatabasePatches reuses the parsed
 * definition only after checkEMSysDefUpdates has set it, and applyPatches runs the patch tool over
 * a list of metadata.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.core.common.extensibility.plugin.unziphelper.UnzipHelper;
import oracle.sysman.install.emupdatemanager.EMSystemDefinitionInfo;
import oracle.sysman.install.emupdatemanager.EMUpdateManager;
import oracle.sysman.install.emupdatemanager.jaxb.PatchType;
import oracle.sysman.install.emupdatemanager.jaxb.PluginType;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.updates.DownloadUpdates;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiix.OiixPlatform;

public class EMGCSystemDefinition {
	/**
	 * Created on the first call to getInstance and returned by every later call, so the download
	 * lists below build up on a single object for the whole run.
	 */
	static EMGCSystemDefinition EMGCSystemDefinitionObj = null;
	/**
	 * Set only by checkEMSysDefUpdates. It stays null when no bug number is found or the XML file
	 * is missing, and checkDatabasePatches then returns "SUCCESS".
	 */
	static EMSystemDefinitionInfo emSysDefInfo = null;
	/**
	 * These lists are only ever appended to in this class and never cleared, so running
	 * checkPlugins or checkPatches twice on the same instance adds the same entries again.
	 */
	public ArrayList<OiiiPatchMetadata> downloadPluginList = new ArrayList<OiiiPatchMetadata>();
	public ArrayList<OiiiPatchMetadata> downloadPatchList = new ArrayList<OiiiPatchMetadata>();
	public ArrayList<OiiiPatchMetadata> downloadPluginPatchesList = new ArrayList<OiiiPatchMetadata>();
	public ArrayList<OiiiPatchMetadata> downloadCommonPatchesList = new ArrayList<OiiiPatchMetadata>();
	public ArrayList<OiiiPatchMetadata> downloadWTPatchesList = new ArrayList<OiiiPatchMetadata>();
	public ArrayList<OiiiPatchMetadata> downloadWLSPatchesList = new ArrayList<OiiiPatchMetadata>();
	public ArrayList<OiiiPatchMetadata> downloadAgentPatchesList = new ArrayList<OiiiPatchMetadata>();

	public static EMGCSystemDefinition getInstance() {

		// The check and the assignment have no synchronization around them.
		if (EMGCSystemDefinition.EMGCSystemDefinitionObj == null) {
			EMGCSystemDefinition.EMGCSystemDefinitionObj = new EMGCSystemDefinition();
			return EMGCSystemDefinition.EMGCSystemDefinitionObj;
		}
		else
			return EMGCSystemDefinition.EMGCSystemDefinitionObj;
	}

	public void checkEMSysDefUpdates(
			String downloadedPath) {
		DownloadUpdates du = DownloadUpdates.getInstance();
		// -1 means no bug number is known, and the whole method then does nothing. It changes only
		// when getInfoFromOraparm succeeds for the Disk1Loc location.
		int bugno = -1;
		if (du.getInfoFromOraparm(EMGCInstallStaticVariables.Disk1Loc))
			bugno = du.getBugNO();
		if (bugno != -1) {
			// For example, a downloadedPath of /u01/upd and bug number 12345 give
			// /u01/upd/metadata/12345/emSystemDefinition.xml.install on UNIX.
			String emSysDefXml = downloadedPath + File.separator + "metadata"
					+ File.separator + bugno + File.separator
					+ "emSystemDefinition.xml.install";
			// a definition file given to the installer takes precedence
			if (EMGCInstaller.getEmSysDefXml() != null)
				emSysDefXml = EMGCInstaller.getEmSysDefXml();
			// If the chosen file does not exist, nothing is parsed and every download list keeps
			// its current contents.
			if (new File(emSysDefXml).exists() == false)
				return;
			try {
				// The path is recorded before parsing, so it stays set even if getEMSystemDefInfo
				// then throws.
				EMGCInstallStaticVariables.emSystemDefinitionFile = emSysDefXml;
				emSysDefInfo = EMUpdateManager.getEMUpdateManager()
						.getEMSystemDefInfo(new File(emSysDefXml));
				// Plugins are examined before component patches, and both read the same parsed
				// definition.
				checkPlugins(emSysDefInfo);
				String pluginDownloadLocation = downloadedPath
						+ File.separator + "emSysDefPlugins" + File.separator
						+ "LatestUpdates" + File.separator + "OneOffs";
				// Plugin downloads are expected under
				// downloadedPath/emSysDefPlugins/LatestUpdates/OneOffs. Plugin patches go under
				// the parallel emSysDefPluginPatches tree set just below.
				EMGCInstallStaticVariables.pluginLocationFromInstallUpdates = pluginDownloadLocation;
				EMGCInstallStaticVariables.emSysDefPluginPatchesLoc = downloadedPath
						+ File.separator
						+ "emSysDefPluginPatches"
						+ File.separator + "LatestUpdates" + File.separator
						+ "OneOffs";
				checkPatches(emSysDefInfo);
			} catch (FileNotFoundException e) {
				// Only FileNotFoundException is caught. It is printed to stderr and the method
				// returns normally, so callers cannot tell it from the no-update case.
				e.printStackTrace();
			}
		}
	}

	public int getPlatPlatform(
			String platform) {
		// Null, empty and "2000" all map to the fixed value 289. Any other platform id maps to the
		// shiphome's ARU id read from the shiphome properties file, so two different non-empty ids
		// give the same number.
		if (platform == null || platform.equals("") || platform.equals("2000"))
			return 289;
		else
			return EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile);

	}

	// Check if patches are available for the OMS, common, webtier, WLS and agent homes in install updates.
	public void checkPatches(
			EMSystemDefinitionInfo sysdefinfo) {

		// Each component query passes only the component name and the shiphome ARU id and leaves
		// the other filters null. The agent query further down also passes AGENT_VERSION.
		ArrayList<PatchType> sysdefPatches = sysdefinfo.getComponentPatches(
				"oms", null, null, null,
				null, null,
				EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));

		for (PatchType patch : sysdefPatches) {
			// Integer.parseInt throws NumberFormatException on a non-numeric patch number. Nothing
			// here catches it, so the remaining components would not be examined.
			OiiiPatchMetadata metadata = new OiiiPatchMetadata(
					Integer.parseInt(patch.getNumber()),
					getPlatPlatform(patch.getPlatformID()),
					patch.getVersion());
			metadata.setDesc(patch.getShortDesc());
			downloadPatchList.add(metadata);
			EMGCLoggingUtil.writeToLog("Download patch number for OMS Home:" + Integer.parseInt(patch.getNumber()) + " platform="
					+ getPlatPlatform(patch.getPlatformID()) + "version="
					+ patch.getVersion() + " Desc=" + patch.getShortDesc());

		}
		// The same conversion is done for the common home, into downloadCommonPatchesList.
		sysdefPatches = sysdefinfo.getComponentPatches(
				"common", null, null, null,
				null, null,
				EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
		for (PatchType patch : sysdefPatches) {
			OiiiPatchMetadata metadata = new OiiiPatchMetadata(
					Integer.parseInt((patch.getNumber())),
					getPlatPlatform((patch.getPlatformID())),
					patch.getVersion());
			metadata.setDesc(patch.getShortDesc());
			downloadCommonPatchesList.add(metadata);
			EMGCLoggingUtil.writeToLog("Download patch numbe for Common Home:" + Integer.parseInt(patch.getNumber()) + " platform="
					+ getPlatPlatform(patch.getPlatformID()) + "version="
					+ patch.getVersion() + " Desc=" + patch.getShortDesc());
		}
		// Webtier patches go into downloadWTPatchesList.
		sysdefPatches = sysdefinfo.getComponentPatches(
				"webtier", null, null, null,
				null, null,
				EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
		for (PatchType patch : sysdefPatches) {
			OiiiPatchMetadata metadata = new OiiiPatchMetadata(
					Integer.parseInt(patch.getNumber()),
					getPlatPlatform(patch.getPlatformID()),
					patch.getVersion());
			metadata.setDesc(patch.getShortDesc());
			downloadWTPatchesList.add(metadata);
			EMGCLoggingUtil.writeToLog("Download patch numbe for Webtier Home:" + Integer.parseInt(patch.getNumber()) + " platform="
					+ getPlatPlatform(patch.getPlatformID()) + "version="
					+ patch.getVersion() + " Desc=" + patch.getShortDesc());
		}
		// WLS patches go into downloadWLSPatchesList.
		sysdefPatches = sysdefinfo.getComponentPatches(
				"wls", null, null, null,
				null, null,
				EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
		for (PatchType patch : sysdefPatches) {
			OiiiPatchMetadata metadata = new OiiiPatchMetadata(
					Integer.parseInt(patch.getNumber()),
					getPlatPlatform(patch.getPlatformID()),
					patch.getVersion());
			metadata.setDesc(patch.getShortDesc());
			downloadWLSPatchesList.add(metadata);
			EMGCLoggingUtil.writeToLog("Download patch numbe for WLS: " + Integer.parseInt(patch.getNumber()) + " platform="
					+ getPlatPlatform(patch.getPlatformID()) + "version="
					+ patch.getVersion() + " Desc=" + patch.getShortDesc());
		}
		// Agent patches are also filtered by the AGENT_VERSION property. If oneclickProps lacks
		// it, null is passed, the same as the unused filters.
		sysdefPatches = sysdefinfo.getComponentPatches(
				"agent",
				EMGCInstallStaticVariables.oneclickProps.getProperty("AGENT_VERSION"),
				null, null, null, null,
				EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
		for (PatchType patch : sysdefPatches) {
			OiiiPatchMetadata metadata = new OiiiPatchMetadata(
					Integer.parseInt(patch.getNumber()),
					getPlatPlatform(patch.getPlatformID()),
					patch.getVersion());
			metadata.setDesc(patch.getShortDesc());
			downloadAgentPatchesList.add(metadata);
			EMGCLoggingUtil.writeToLog("Download patch numbe for Agent Home: " + Integer.parseInt(patch.getNumber()) + " platform="
					+ getPlatPlatform(patch.getPlatformID()) + "version="
					+ patch.getVersion() + " Desc=" + patch.getShortDesc());
		}

	}

	/**
	 * Returns "SUCCESS" when there is no parsed definition or no database patch matches. Otherwise
	 * it returns a localized message: a header followed by one line of comma-separated patch
	 * numbers per platform key.
	 */
	public String checkDatabasePatches(
			String dbVersion,
			String config,
			String deployType) {
		String DBPatchesMsg = "";
		HashMap<String, ArrayList<PatchType>> DBPatches = null;
		if (emSysDefInfo != null)
			DBPatches = emSysDefInfo.getDatabasePatches(dbVersion, config,
					deployType, null, null);
		if (DBPatches == null || DBPatches.size() == 0)
			return "SUCCESS";
		// The header text depends on whether the run is an upgrade (B_UPGRADE), with dbVersion
		// substituted into it.
		DBPatchesMsg = ResourceBundleManager
				.getString(
						EMGCInstallStaticVariables.B_UPGRADE ? "cs_DBRecommendedPatchesForUpgrade"
								: "cs_DBRecommendedPatchesForInstall",
						new String[] { dbVersion });
		// The "2000" and "UNIX" keys get their own messages and are removed from the map. The loop
		// below therefore sees only keys that must parse as integers.
		if (DBPatches.containsKey("2000")) {
			String patchnumbers = "";
			for (PatchType patch : DBPatches.get("2000")) {
				// Builds a comma-separated list, so patches 111 and 222 give "111, 222".
				if (patchnumbers.equals(""))
					patchnumbers += patch.getNumber();
				else
					patchnumbers += ", " + patch.getNumber();
			}
			DBPatchesMsg += ResourceBundleManager.getString(
					"cs_GenericDBPatches",
					new String[] { patchnumbers });
			DBPatches.remove("2000");
		}
		if (DBPatches.containsKey("UNIX")) {
			String patchnumbers = "";
			for (PatchType patch : DBPatches.get("UNIX")) {
				if (patchnumbers.equals(""))
					patchnumbers += patch.getNumber();
				else
					patchnumbers += ", " + patch.getNumber();
			}
			DBPatchesMsg += ResourceBundleManager.getString(
					"cs_UNIXDBPatches",
					new String[] { patchnumbers });
			DBPatches.remove("UNIX");
		}

		// The remaining keys are treated as numeric platform ids for getPlatformDisplayName. A
		// non-numeric key would throw NumberFormatException from parseInt.
		for (String key : DBPatches.keySet()) {
			String patchnumbers = "";
			for (PatchType patch : DBPatches.get(key)) {
				if (patchnumbers.equals(""))
					patchnumbers += patch.getNumber();
				else
					patchnumbers += ", " + patch.getNumber();
			}
			DBPatchesMsg += ResourceBundleManager.getString(
					"cs_PlatFormDBPatches",
					new String[] { OiixPlatform.getPlatformDisplayName(Integer
							.parseInt(key)), patchnumbers });
		}
		EMGCLoggingUtil.writeToLog("Database Version is " + dbVersion
				+ " and the info message is\n" + DBPatchesMsg);
		return DBPatchesMsg;

	}

	/**
	 * Compares each plugin from the definition with the shiphome's plugin selection model. A newer
	 * version queues the plugin and its OMS patches. An equal version queues only its OMS patches.
	 * A plugin missing from the shiphome is queued together with its patches.
	 */
	public void checkPlugins(
			EMSystemDefinitionInfo sysdefinfo) {
		ArrayList<PluginType> sysdefPlugins = sysdefinfo.getAllPlugins(true,
				EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
		// A raw List of plugin ids built from the selection model. It is matched against the
		// trimmed plugin id.
		List availablePluginsInShiphome = EMGCPluginSelectionDlgonNext
				.getInstance()
				.getPluginListFromPluginSelectionModel(
						EMGCInstallStaticVariables.pluginsSelectionsModel);
		// loop on plugins from install updates
		for (PluginType plugin : sysdefPlugins) {
			EMGCLoggingUtil.writeToLog("InstallUpdates PluginID=" + plugin.getId()
					+ "  Plugin Version=" + plugin.getVersion()
					+ " patch number" + plugin.getPatchNumforDownload()
					+ " patch  version:" + plugin.getPatchVersionForDownload());
			if (availablePluginsInShiphome.contains(plugin.getId().trim())) {

				// The index points at the same plugin in pluginsSelectionsModel so the two
				// versions can be compared. Only a versionCompare result of exactly 1 or 0 leads
				// to a branch, and any other result queues nothing for this plugin.
				int pluginindex = EMGCPluginSelectionDlgonNext.getInstance()
						.getPluginIndex(plugin.getId().trim());
				// the plugin in installupdates is newer than the one in the
				// shiphome
				if (UnzipHelper.versionCompare(plugin.getVersion(),
						EMGCInstallStaticVariables.pluginsSelectionsModel[pluginindex]
								.getPluginVersion()) == 1) {
					// The plugin itself is queued by its download patch number and patch version,
					// not by its plugin version.
					OiiiPatchMetadata metadata = new OiiiPatchMetadata(Integer
							.parseInt(plugin.getPatchNumforDownload()),
							getPlatPlatform(plugin.getPlatform()),
							plugin.getPatchVersionForDownload());
					metadata.setDesc(plugin.getDesc());
					downloadPluginList.add(metadata);
					EMGCLoggingUtil.writeToLog("Need to download, as higher version of plugin is available:" + plugin.getId()
					+ ":" + plugin.getVersion());
					EMGCLoggingUtil.writeToLog("PluginID=" + plugin.getId()
					+ "  Plugin Version=" + plugin.getVersion()
					+ " patch number" + plugin.getPatchNumforDownload()
					+ " patch  version:" + plugin.getPatchVersionForDownload());
					// Only the plugin's patches for the "oms" component are queued, filtered by
					// the shiphome ARU id.
					ArrayList<PatchType> patches = plugin.getPatches(
							"oms", null,
							null, null,
							EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
					for (PatchType patch : patches) {
						OiiiPatchMetadata metadata1 = new OiiiPatchMetadata(
								Integer.parseInt(patch.getNumber()),
								getPlatPlatform(patch.getPlatformID()),
								patch.getVersion());
						metadata1.setDesc(patch.getShortDesc());
						downloadPluginPatchesList.add(metadata1);
						EMGCLoggingUtil.writeToLog("Need to download this patch: patchnumber:" + patch.getNumber() + " version:"
								+ patch.getVersion() + " patchplatform:"
								+ getPlatPlatform(patch.getPlatformID())
								+ " patchdesc=" + patch.getShortDesc());
					}
				}
				// this means that same version of plugin is available in
				// installupdates and shiphome,so need just check patch
				else if (UnzipHelper
						.versionCompare(
								plugin.getVersion(),
								EMGCInstallStaticVariables.pluginsSelectionsModel[pluginindex]
										.getPluginVersion()) == 0) {
					// In this branch the plugin itself is not queued, only its OMS patches.
					EMGCLoggingUtil.writeToLog("Plugin  in installupdates and shiphomes is of same version, so check for plugin patch:" + plugin.getId()
							+ ":" + plugin.getVersion());
					ArrayList<PatchType> patches = plugin.getPatches(
							"oms", null,
							null, null,
							EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
					for (PatchType patch : patches) {
						OiiiPatchMetadata metadata = new OiiiPatchMetadata(
								Integer.parseInt(patch.getNumber()),
								getPlatPlatform(patch.getPlatformID()),
								patch.getVersion());
						metadata.setDesc(patch.getShortDesc());
						downloadPluginPatchesList.add(metadata);
						EMGCLoggingUtil.writeToLog("Need to download this patch: patchnumber:" + patch.getNumber() + " version:"
								+ patch.getVersion() + " patchplatform:"
								+ getPlatPlatform(patch.getPlatformID())
								+ " patchdesc=" + patch.getShortDesc());
					}
				}

			} else // if plugin present in installupdates but not in
			// pluginSelctionModel of shiphome ,it is pre-selected for download
			{
				// A plugin that is not in the shiphome is queued the same way as in the
				// newer-version branch.
				OiiiPatchMetadata metadata = new OiiiPatchMetadata(
						Integer.parseInt(plugin.getPatchNumforDownload()),
						getPlatPlatform(plugin.getPlatform()),
						plugin.getPatchVersionForDownload());
				metadata.setDesc(plugin.getDesc());
				downloadPluginList.add(metadata);
				EMGCLoggingUtil.writeToLog("Need to download, as new plugin that is not present in shiphome is available:" + plugin.getId()
						+ ":" + plugin.getVersion());
				EMGCLoggingUtil.writeToLog("PluginID=" + plugin.getId()
						+ "  Plugin Version=" + plugin.getVersion()
						+ " patch number" + plugin.getPatchNumforDownload()
						+ " patch  version:" + plugin.getPatchVersionForDownload());
				ArrayList<PatchType> patches = plugin.getPatches(
						"oms", null, null,
						null,
						EMGCUtil.getShiphomeARUId(EMGCInstallStaticVariables.shiphomePropertiesXmlFile));
				for (PatchType patch : patches) {
					OiiiPatchMetadata metadata1 = new OiiiPatchMetadata(
							Integer.parseInt(patch.getNumber()),
							getPlatPlatform(patch.getPlatformID()),
							patch.getVersion());
					metadata1.setDesc(patch.getShortDesc());
					downloadPluginPatchesList.add(metadata1);
					EMGCLoggingUtil.writeToLog("Need to download this patch: patchnumber:" + patch.getNumber() + " version:"
							+ patch.getVersion() + " patchplatform:"
							+ getPlatPlatform(patch.getPlatformID())
							+ " patchdesc=" + patch.getShortDesc());
				}
			}
		}
	}

	public boolean updatesExists() {
		// True when any of the seven download lists is non-empty. The check stops at the first
		// non-empty list.
		return pluginUpdatesExists() || patchUpdatesExists()
				|| pluginPatchUpdatesExists() || agentPatchUpdatesExists()
				|| commonPatchUpdatesExists() || WTUpdatesExists()
				|| WLSUpdatesExists();
	}

	public boolean pluginUpdatesExists() {
		return (downloadPluginList.size() > 0 ? true : false);
	}

	public boolean patchUpdatesExists() {
		return (downloadPatchList.size() > 0 ? true : false);
	}

	public boolean pluginPatchUpdatesExists() {
		return (downloadPluginPatchesList.size() > 0 ? true : false);
	}

	public boolean agentPatchUpdatesExists() {
		return (downloadAgentPatchesList.size() > 0 ? true : false);
	}

	public boolean commonPatchUpdatesExists() {
		return (downloadCommonPatchesList.size() > 0 ? true : false);
	}

	public boolean WTUpdatesExists() {
		return (downloadWTPatchesList.size() > 0 ? true : false);
	}

	public boolean WLSUpdatesExists() {
		return (downloadWLSPatchesList.size() > 0 ? true : false);

	}

	/**
	 * Runs OPatch for each patch folder under patchLocation/<bug number>. Returns 0 unless a run
	 * in the nested-folder branch fails; in that case it returns the exit code of the last such
	 * failure.
	 */
	public int applyPatches(
			String patchLocation,
			ArrayList<OiiiPatchMetadata> patchMetadataListlist,
			String oracleHome,
			boolean opatchauto) {
		int exitStatus = 0;
		int retVal = 0;
		String opatchCmd = "";

		// In opatchauto mode the command is <home>/OPatch/opatchauto apply -bitonly -silent -oh
		// <home>, using opatchauto.bat when not on UNIX. Otherwise it is opatch apply -silent
		// -local. The trailing spaces let a patch path be appended directly.
		if (opatchauto) {
			opatchCmd = oracleHome
					+ File.separator
					+ "OPatch"
					+ File.separator
					+ (EMGCInstallStaticVariables.b_isUNIX ? "opatchauto"
							: "opatchauto.bat");
			opatchCmd = opatchCmd + "  apply -bitonly -silent -oh "
					+ oracleHome + "  ";
		} else {
			opatchCmd = oracleHome
					+ File.separator
					+ "OPatch"
					+ File.separator
					+ (EMGCInstallStaticVariables.b_isUNIX ? "opatch"
							: "opatch.bat");
			opatchCmd = opatchCmd + "  apply  -silent  -local -oh "
					+ oracleHome + "  ";

		}
		// For bug 12345, an existing patchLocation/12345/12345 is treated as one patch nested
		// under its own number and is applied directly.
		for (OiiiPatchMetadata patchmetadata : patchMetadataListlist) {
			// check if these are multi-patches
			if (new File(patchLocation + File.separator
					+ patchmetadata.getPatchBugNumber() + File.separator
					+ patchmetadata.getPatchBugNumber()).exists()) {
				if ((retVal = EMGCUtil.runTimeExec(opatchCmd
						+ patchLocation + File.separator
						+ patchmetadata.getPatchBugNumber() + File.separator
						+ patchmetadata.getPatchBugNumber())) != 0)
					exitStatus = retVal;
			}

			else {
				// Otherwise each subdirectory of patchLocation/12345 is passed to the command in
				// turn. A missing folder makes listFiles return null, which is treated as an empty
				// list.
				boolean success = true;
				File[] listFiles = new File(patchLocation + File.separator
						+ patchmetadata.getPatchBugNumber()).listFiles();
				for (File file : listFiles != null ? listFiles : new File[0]) {
					if (file.isDirectory()) {
						if ((retVal = EMGCUtil.runTimeExec(opatchCmd
								+ file.getAbsolutePath())) == 0)
							success = false;
					}
				}
				// success is still true here in the case where the folder held no subdirectories.
				if (success)
					EMGCLoggingUtil.writeToLogAndConsole("WARNING: Check whether its a correct patch: "+ patchLocation + File.separator
							+ patchmetadata.getPatchBugNumber());

			}
		}
		return exitStatus;
	}
}
