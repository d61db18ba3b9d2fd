package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.nextgen.utils.HomeInventoryChecker;
import oracle.sysman.nextgen.utils.NextGenInventoryUtil;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * The class shall be used to get the upgradeable homes. 
 *
 */
public class EMGCGetUpgradeableHomes 
{
	
	/**
	 * Both minimums point at this one version, and processHomeLocation accepts only homes whose
	 * version equals it exactly, so 13.5.0.0.0 qualifies while 13.5.0.0.1 or 13.4 is skipped.
	 */
	private static final OiiiVersion version135 = new OiiiVersion("13.5.0.0.0");
	private static final OiiiVersion omsMinVersion = version135;
	private static final OiiiVersion agentMinVersion = version135;

	public static final String OMS_NAME       = "oracle.sysman.top.oms";
	public static final String EM_SEED_NAME   = "oracle.sysman.top.em_seed";
	/**
	 * This holds the same component name as OMS_NAME.
	 */
	public static final String EM_NOSEED_NAME = "oracle.sysman.top.oms";
	public static final String AGENT_NAME     = "oracle.sysman.top.agent";
	public static final String PATCHSET_NAME = "oracle.sysman.patchset";

	static String	omsHomeSuffix = "oms10g";
	static String	omsHomeSuffixFor11g = "oms11g";
	private static final String EMCTL = "bin" + File.separator
			+ "emctl11g";
	private static String	upgradeFileTag = EMCTL;

	private static final String configuredFileTag = "sysman" + File.separator
			+ "config" + File.separator + "emInstanceMapping.properties";

	/*
	 * OMS homes whose base directory contains this name are excluded from
	 * the upgradeable OMS homes.
	 */
	private static final String cloneHomeDir = "cloneOMSHome_13500";

	/**
	 * These lists are static; getHomes fills only omses and agents, and clears them before each scan.
	 */
	private static List emSeed = new Vector();
	private static List emNoSeed = new Vector();
	private static List omses = new Vector();
	private static List agents = new Vector();
	private static boolean cleanMachine = true;
	private OiicStandardInventorySession session;
	private OiiiInstallAreaControl areaControl;
	private OiiiInstallInventory inventory;
	static EMGCGetUpgradeableHomes emgcGetUpgradeHomes = null;

	/**
	 * Every call reruns the inventory scan even when the instance already exists, and any failure
	 * is printed and swallowed, so callers may get partly filled lists.
	 */
	public static EMGCGetUpgradeableHomes getInstance() 
	{
		if (emgcGetUpgradeHomes == null)
		{
			emgcGetUpgradeHomes = new EMGCGetUpgradeableHomes();
		}
		try
		{
			emgcGetUpgradeHomes.getHomes();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return emgcGetUpgradeHomes;
	}

	/*
	 * Uses invocation API to get homes from installed Inventory and find out
	 * which is homes can be upgraded
	 */
	@SuppressWarnings("unused")
	private void getHomes() throws Exception {
		/*
		 * cleanMachine is the negation of the result of initInventorySession.
		 * The homes are read through NextGenInventoryUtil.
		 */
		omses.clear();
		agents.clear();
		cleanMachine = !initInventorySession();

		// This flag must be reset after each match; otherwise one match would skip every later
		// home.
		boolean alreadyVisited = false;
		if (!cleanMachine) {
			Map<String, OiiiOracleHomeInfo> homes = null;
			String currentInv = "";
			if(EMGCInstaller.isUpgMigFlagPassed()){
				/*
				 * Save the current inventory. 
				 */
				currentInv = NextGenInventoryUtil.getInventoryLocation();
				/*
				 * Call the get homes method with the old OMS home inventory.
				 */
				homes = NextGenInventoryUtil.getHomes(EMGCInstaller.oldOmsHomeInv);
			}else{
				homes = NextGenInventoryUtil.getHomes();
			}
			
			Iterator i = homes.entrySet().iterator();
			/*
			 * Traverse through Inventory
			 */
			while (i.hasNext()) {
				Map.Entry pairs = (Map.Entry) i.next();
				OiiiOracleHomeInfo info = (OiiiOracleHomeInfo) pairs.getValue();
				
				// Homes already recorded are skipped by comparing their parent directory with each
				// recorded base directory.
				if (!emSeed.isEmpty() || !omses.isEmpty()) {
					String componentHome = info.getLocation();
					/*
					 * Get the base directory from ORacle Home. 
					 */
					String baseDir = getBaseDir(componentHome);
					EMGCLoggingUtil.debug("The base Dir is" + baseDir);
					/*
					 * Compare the base directory with the one in OMS.
					 */
					
					for (int j = 0; j < omses.size(); j++) {
						EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription) omses
								.get(j);
						String oracleHomeBaseDir = desc.getbaseDir();
						// The recorded base directory is the home path itself (see
						// processHomeLocation), while baseDir here is its parent, so a match needs
						// a recorded home that is the parent of this one.
						if (oracleHomeBaseDir.compareTo(baseDir) == 0) {
							alreadyVisited = true;
							break;
						}
					}
					/*
					 * Compare the base directory with the one in EM Seed List.
					 */
					if (!alreadyVisited) {
						for (int j = 0; j < emSeed.size(); j++) {
							EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription) emSeed.
									get(j);
							String oracleHomeBaseDir = desc.getbaseDir();
							if (oracleHomeBaseDir.compareTo(baseDir) == 0) {
								// Only homes whose path contains the oms10g or oms11g suffix
								// update the patchset version on the matching seed entry.
								if(componentHome.contains(omsHomeSuffix) || componentHome.contains(omsHomeSuffixFor11g))
								{
									int idx = info.getIndex();
									// The inventory field is never assigned in this class, so this
									// call relies on it having been set elsewhere.
									List comps = inventory.getTopLevelComps(idx);
									Iterator k = comps.iterator();
									while (k.hasNext())
									{
										OiiiCompInstallID component = (OiiiCompInstallID)k.next();
										String componentName = component.getName();
										if (componentName.compareTo(PATCHSET_NAME) == 0)
										{
											OiiiVersion version = component.getVersion();
											desc.setVersion(version.toString());
										}
									}
								}
								alreadyVisited = true;
								break;
							}
						}
					}
					if (alreadyVisited) { //oracleHomeBaseDir is already existing
						alreadyVisited = false;
						continue;
					}
				}

				/*
				 * Add to the list if the base directories dont match.
				 */
				boolean homeFound = false;
					// OMS is checked before agent, so a home that holds both is listed only as an
					// OMS.
					if (!homeFound) {
					homeFound = processHomeLocation(info, OMS_NAME,
							omsMinVersion, omses, 2);
					}
					if (!homeFound) {
					homeFound = processHomeLocation(info, AGENT_NAME,
							agentMinVersion, agents, 5);
					}
			}
			/*
			 * restore the previous inventory.
			 */
			if(EMGCInstaller.isUpgMigFlagPassed()){
				// The old inventory was only read for the migration flag case, and this reads the
				// saved location again to switch back; the returned map is not used.
				homes = NextGenInventoryUtil.getHomes(currentInv);
			}
		} else {
			if (session != null) {
				session.endSession();
			}
			EMGCLoggingUtil.debug("Clean m/c. No Home found for upgrade.");
		}
	}


	/*
	 * Processes the ouput of home inventory checker APIs(HomeInventoryChecker
	 * class) and adds it to appropriate output lists.
	 */
	private boolean processHomeLocation(OiiiOracleHomeInfo info,
			String targetName, OiiiVersion minVersion, List output, int type) 
	{
		OiiiVersion targetVersion = null;
		EMGCOracleHomeDescription targetDescription = null;
		EMGCOracleHomeDescription patchsetDescription = null;
		String componentHome = info.getLocation();
		String homeName = info.getName();
		String baseDir = null;

		try {
			HomeInventoryChecker home = new HomeInventoryChecker(new File(
					componentHome));
			OiiiVersion versionFound = home.getInstalledComponentVersion(
					targetName, null);
			if (versionFound != null) {
				// This rejects any version later or earlier than 13.5.0.0.0, so only an exact
				// match goes on.
				if (versionFound.laterThan(version135)
						|| version135.laterThan(versionFound)) {
					return false;
				}

				/* Add the path to the baseDir to the IO */
				baseDir = componentHome;
				EMGCLoggingUtil.debug("The base Dir is :" + baseDir);
				targetDescription = new EMGCOracleHomeDescription(
						componentHome, baseDir, homeName, "",
						versionFound.getVerString(), type);
				/*
				 * Do not add to list if it is upgraded already.
				 */
				if (isAlreadyUpgraded(targetDescription)) 
				{
					targetDescription = null;
					EMGCLoggingUtil.debug(componentHome
						+ " is already upgraded. Home name is " + homeName);
				}
			}
		} 
		catch (Exception e) 
		{
			// Any failure while reading the home, such as an unreadable inventory, is treated as
			// not this component.
			return false;
		}

		if (targetDescription == null) 
		{
			return false;
		}
		output.add(targetDescription);
		return true;

	}

	
	/* 
	 * Check whether the passed Oracle Home is already upgraded
	 * or not.
	 * @param: Oracle Home
	 * @returns : true if the configuration file is missing
	 */
	private boolean isAlreadyUpgraded(EMGCOracleHomeDescription d) {
		/*
		 * Determine if the file which determines the configuration of the OMS,
		 * exists or not.
		 */
		File targetFile = new File(d.getOracleHome() + File.separator
				+ configuredFileTag);
		EMGCLoggingUtil.debug(" Inside isAlreadyUpgraded. Checking for file: "
				+ targetFile.getAbsolutePath());
		// Despite the name, a missing emInstanceMapping.properties counts as already upgraded, and
		// the home is listed only when the file exists.
		if (!targetFile.exists()) {
			return true;
		}
		EMGCLoggingUtil.debug("Adding " + d.getOracleHome() + " to the List.");
		return false;
	}

	/*
	 * Always reports that an inventory is present.
	 */
	private boolean initInventorySession() throws IOException {
		// Because this always returns true, cleanMachine is always false and the clean-machine
		// branch never runs.
		return true;

	}

	/**
	 * Gets the List of EM Seeded Homes
	 * 
	 * @return Lists of UpgradableProduct
	 */
	public static List getUpgradableEMSeedHomes() {
		return emSeed;
	}

	/**
	 * Gets the List of EM Non Seeded OMS Homes
	 * 
	 * @return Lists of UpgradableProduct
	 */
	public static List getUpgradableOMSHomes() {
		/*
		 * Check if any of the OMS Homes has the clone name. If so, remove it
		 * from the list.
		 */
		
		 Iterator itr = omses.iterator();
		 // This removes the entries from the shared static list itself, not from a copy.
		 while(itr.hasNext()) 
		 { 
			EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription) itr.next();
			String oracleHomeBaseDir = desc.getbaseDir();
			if (oracleHomeBaseDir.contains(cloneHomeDir)) 
			{
				itr.remove(); 
			} 
		 }
		 
		return omses;
	}

	/**
	 * Gets the List of EM Agent Homes
	 * 
	 * @return Lists of UpgradableProduct
	 */

	public static List getUpgradableAgentHomes() {
		return agents;
	}

	 /*Returns the base directory of the OMS
	 */
	 public static String getBaseDir(String oracleHomePath)
	 {
		// The result is null for a path with no parent, for example a bare name such as "oms".
		oracleHomePath = new File(oracleHomePath).getParent(); 
		return oracleHomePath; 
	 }
	  
	public static void main(String [] args) throws Exception
	{
		EMGCGetUpgradeableHomes emgcGetUpgradableHomesObj = new EMGCGetUpgradeableHomes();
		// The properties are set before the scan so that it uses them.
		System.setProperty("oracle.installer.oui_loc", "/scratch/OracleHomes/em102/agent10g/oui");
		System.setProperty("oracle.installer.library_loc", "/scratch/OracleHomes/em102/agent10g/oui/lib/linux");
		System.setProperty("oracle.installe.startup_location", "/scratch/OracleHomes/em102/agent10g/oui");
		System.setProperty("oracle.installer.scratchPath", "/scratch");
		emgcGetUpgradableHomesObj.getHomes();
	}
	
}
