package oracle.sysman.pp.common.ui.rac.sourceselection.util;

import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.common.ui.rac.sourceselection.rb.RACSourceSelectionRB;

import org.apache.log4j.Category;

/**
 * Static helper methods for RAC source selection.
 * 
 */
public class RACSourceSelectionUtil {

	/**
	 * Shared log4j logger for all static helpers in this class.
	 */
	static Category LOGGER = Category.getInstance(RACSourceSelectionUtil.class);

	
	/**
	 * Returns the platform folder name for the shiphome based on the procedure Header attributes and the platform Id
	 * @param procedure
	 * @param platformId Platform ID
	 * @return Platform Folder name of the shiphome, or an empty string if none matches.
	 */
	public static String getPlatformFolderName(DeplProcedure procedure, String platformId) {

		
		// The empty string is the "no match" result, also returned for a null procedure or a
		// missing header.
		String platformFoldername = "";
		if (procedure != null) {

			String platforms = "";

			String platformFolders = "";

			String[] platformList = null;

			String[] platformFoldersList = null;

			platforms = procedure
						.getHeader(RACSourceSelectionConstants.PLATFORMS);

			platformFolders = procedure
							.getHeader(RACSourceSelectionConstants.PLATFORM_DIRECTORIES);

			if (platforms != null && platformFolders != null) {

				// Both lists split on "," with no trimming, so "a, b" yields " b" and fails an
				// exact match. Example: platforms "46,226" and folders "linux,linux64" map ID 226
				// to "linux64".
				platformList = platforms.split(",");

				platformFoldersList = platformFolders.split(",");

			}
			if (platformList != null && platformFoldersList != null) {
				for (int i = 0; i < platformList.length; i++) {
					// Guards a folders list shorter than the platforms list; platforms left
					// without a folder never match.
					if (platformList[i] != null && i < platformFoldersList.length) {
						if(platformList[i].equals(platformId)) {
							platformFoldername = platformFoldersList[i];
							break;
						}
					}
				}
			}

		}
		return platformFoldername;
	}

	/**
	 * Returns the source platform based on the procedure/compData/os platform Ids for shiphome,golden image etc
	 * @param procedure
	 * @param compData
	 * @param srcSelected The selected type - inst home/stage loc/component
	 * @param platformIdInstHome The inst home os platform Id
	 * @param platformIdStageLoc The stage location os platform Id
	 * @param conn
	 * @param user
	 * @return os platform Id of the component
	 */

	public static String getSourcePlatform(DeplProcedure procedure,
										   Component compData, String srcSelected, 
										   String platformIdInstHome, String platformIdStageLoc, Connection conn, String user) {
		String platform = null;
		try {
			// initializes ComponentUtil.COMP_FACTORY
			new ComponentUtil(conn, user);
			ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;
			ComponentManager compMgr = compFactory.getComponentManager();
			// An inst home or stage location choice uses the caller-supplied platform ID directly,
			// and the component data is not read.
			if (RACSourceSelectionConstants.SRC_SEL_INST_HOME_SEL.equals(srcSelected)) {
				platform = platformIdInstHome;
			} else if (RACSourceSelectionConstants.SRC_SEL_STAGE_LOC_SEL.equals(srcSelected)) {
				platform = platformIdStageLoc;
			} else if (procedure != null && compData != null) {

				LOGGER.debug("[RACSrcSelUtil] Component sub type " + compData.getSubtype().getKey().toString());
				// A non-Generic subtype is treated as a gold image, whose platform comes from the
				// component's "ouiPlatform" property.
				if (!RACSourceSelectionConstants.GENERIC_COMP_SUB_TYPE.equalsIgnoreCase(compData.getSubtype().getKey().toString())) {
					
					platform = getPlatformForGoldImage(compData);
				} else {
					
					String[] platformList = null;
					String[] platformFoldersList = null;
					String basepltform = "";
					basepltform = getPltformForShiphome(compMgr.getComponentPath(compData.getUrn()));
					LOGGER.debug("[RACSrcSelUtil] Base platform for selected shiphome "+basepltform);

					String platforms = procedure
							.getHeader(RACSourceSelectionConstants.PLATFORMS);
					LOGGER.debug("[RACSrcSelUtil] Platforms for procedure "+platforms);

					String platformFolders = procedure
							.getHeader(RACSourceSelectionConstants.PLATFORM_DIRECTORIES);
					LOGGER.debug("[RACSrcSelUtil] Platform folders for procedure "+platformFolders);

					if (platforms != null && platformFolders != null) {

						platformList = platforms.split(",");

						platformFoldersList = platformFolders.split(",");
					
					}
					if (platformList != null && platformFoldersList != null) {
						// Reverse of getPlatformFolderName: the shiphome's folder segment is
						// looked up to find the platform ID at the same position.
						for (int i = 0; i < platformFoldersList.length; i++) {
							if (platformFoldersList[i] != null
									&& i < platformList.length) {
								if(platformFoldersList[i].equals(basepltform)) {
									platform = platformList[i];
									break;
								}
							}
						}
					}
				}
			}

			LOGGER.debug("[RACSrcSelUtil] Platform information "+platform);
			

		} catch (Exception e) {
			LOGGER.error("Exception while retrieving the component platform", e);
		}
		return platform;
	}

	/**
	 * Return Platform information for Goldimage type component
	 * 
	 * @param compData
	 * @return the "ouiPlatform" configuration property, or null if the component has no configuration properties
	 * @throws ComponentException
	 */
	private static String getPlatformForGoldImage(Component compData) throws ComponentException {
		String pltform = "";
		if (compData == null) {
			// A null component gives "", while missing configuration properties give null, so
			// callers may see either one.
			return pltform;
		}
		PropertyGetter propgetter = compData.getConfigurationProperties();
		if (propgetter == null) {
			return null;
		}

		try{
			pltform = propgetter.getAsString("ouiPlatform");
		}catch(PropertyException propExcep){
			// A property read failure is only printed, and the result stays "".
			propExcep.printStackTrace();
		}

		return pltform;
	}

	/**
	 * Returns classic nls resource bundle
	 * 
	 * @param request
	 * @return hpRB
	 */
	public static ResourceBundle getResourceBundle(HttpServletRequest request) {
		String baseName = RACSourceSelectionRB.class.getName();
		ResourceBundle hpRB = NLSUtil.getBundle(baseName, request);
		return hpRB;
	}
	
	// The platform is the path segment after the 4th '/' (5th for migrated components).
	private static String getPltformForShiphome(String path) {
		int count = 0;
		String platform = "";
		int i;
		int platIndex = 4;
		if(path.indexOf("Migrated")!=-1){
			platIndex = 5;
		}
		for (i = 0; i < path.length() && count < platIndex; i++) {
			if (path.charAt(i) == '/') {
				count++;
			}
		}
		// Searching from i+1 still finds the next slash, because the segment at i is not itself a
		// slash unless the path has an empty segment.
		int afterind = path.indexOf("/", i+1);
		if (afterind >= 0) {
			platform = path.substring(i, afterind);
		}else {
			platform = path.substring(i, path.length());
		}
		
		return platform;
	}

	/**
	 * Method that will retrieve the component.
	 * 
	 * @return mds component
	 */
	public static Component fetchComponent(String componentLoc, String componentName, Connection conn, String user) {
		LOGGER.debug("Retrieving component "+componentLoc+"/"+componentName);
		try {
			ComponentUtil compUtil = new ComponentUtil(conn, user);
			ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;
			ComponentManager compMgr = compFactory.getComponentManager();
			ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
			searchCriteria.setNamePattern(componentName);
			// Appends a trailing '/' so that the location plus the name forms the full path. An
			// empty componentLoc throws here, and the exception is caught and logged below.
			if(componentLoc.charAt(componentLoc.length()-1) != '/') {
				componentLoc = componentLoc +"/";
			}
			
			// Only the current revision is searched. A match also needs the exact path and display
			// name and a READY or ACTIVE state, because the name pattern alone can return other
			// entries.
			searchCriteria.setRevision("CURRENT");
			String compPath = "";
			
			ComponentSummary[] compSumm = compMgr.findComponents(searchCriteria);
			if (compSumm != null) {
				for (int i= 0; i < compSumm.length; i++) {
					compPath = compMgr.getComponentPath(compSumm[i].getUrn());
					if(compPath.equals(componentLoc+componentName) &&(compSumm[i].getState() == StateType.READY ||compSumm[i].getState()== StateType.ACTIVE) && compSumm[i].getDisplayName().equals(componentName)){
						// Call API to retrieve component properties
						return compUtil.getComponentsFromSummary(new ComponentSummary[]{ compSumm[i] })[0];
					}
				}
			}
		} catch (Exception cex) {
			LOGGER.error("Error in retrieving the component "+componentLoc+"/"+componentName,cex);
		}
		LOGGER.debug("Did not retrieve the component, Returning null");
		return null;
	}
}
