/*
 * Resolves platform information for a selected software source from two procedure headers,
 * <prefix>Platforms and <prefix>PlatformFolders, comma-separated lists paired by position.
 * getPlatformFolderName maps a platform id to its folder; getSourcePlatform returns a
 * caller-supplied id, reads one from the component's configuration properties, or, for generic
 * components, cuts the folder segment out of the component location and maps it back to a platform
 * id. All methods are static and share only the logger.
 */
package oracle.sysman.pp.common.ui.sourceselection.util;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;

import org.apache.log4j.Category;

public class SourceSelectionUtil {
	
	static Category LOGGER = Category.getInstance(SourceSelectionUtil.class);
	
	/**
	 * Method to return the platformfolder name of the platform specified from procedure
	 * @param procedure
	 * @param procedurePrefix
	 * @param platformId
	 * @return platformfolder 
	 * 
	*/
	public static String getPlatformFolderName(Procedure procedure, String procedurePrefix, String platformId){
		// Stays empty when procedure is null or no position matches, so callers get an empty
		// string rather than null.
		String platformFoldername = "";
		if (procedure != null)
		{
			String platforms = "";
			String platformFolders = "";
			String[] platformList = null;
			String[] platformFoldersList = null;
			// Without this, concatenating a null prefix would build header names starting with the
			// text null.
			if (procedurePrefix == null)
				procedurePrefix = ProvCommonUtil.NVL(procedurePrefix);
			
			platforms = ProvCommonUtil.NVL(procedure.getHeader(procedurePrefix+SourceSelectionConstants.PLATFORMS));
			LOGGER.debug("platforms: "+platforms);
			
			platformFolders = ProvCommonUtil.NVL(procedure.getHeader(procedurePrefix+SourceSelectionConstants.PLATFORM_FOLDERS));
			LOGGER.debug("platformFolders: "+platformFolders);
			if (platforms!=null && platformFolders!=null){
				// split does not trim, so an entry written after ", " keeps its leading space and
				// only matches an id that has the same space.
				platformList = platforms.split(",");
				platformFoldersList = platformFolders.split(",");
			}
			if (platformList!=null && platformFoldersList!=null){
				for(int i=0;i<platformList.length;i++){       
					if(platformList[i]!=null && i<platformFoldersList.length){
						// For example, Platforms p1,p2 with PlatformFolders f1,f2 and platformId
						// p2 matches at index 1 and returns f2; the first match wins, and
						// platforms beyond the last folder are skipped by the length check.
						if(platformList[i].equals(platformId)){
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
	 * Returns the source platform of the component
	 * @param procedure
	 * @param cmpData
	 * @param srcSelected
	 * @param platformIdInstHome
	 * @param platformIdStageLoc
	 * @param procedurePrefix
	 * @return
	 */
	public static String getSourcePlatform(Procedure procedure,ComponentData cmpData,String srcSelected, String platformIdInstHome, String platformIdStageLoc, String procedurePrefix){
		String platform = null;
		// Install-home and stage-location selections return the caller's id unchanged, even null;
		// only other selections look at the component, and then only when both procedure and
		// cmpData are non-null, otherwise null is returned.
		if(SourceSelectionConstants.SRC_SEL_INST_HOME_SEL.equals(srcSelected))
			platform = platformIdInstHome ;
		else if(SourceSelectionConstants.SRC_SEL_STAGE_LOC_SEL.equals(srcSelected))
			platform = platformIdStageLoc ;
		else if(procedure != null  && cmpData != null){
			LOGGER.debug("[SrcSelUtil] Component sub type " +cmpData.getSubtype());
			// A null subtype also takes this branch, since equalsIgnoreCase(null) is false.
			if(!(SourceSelectionConstants.GENERIC_COMP_SUB_TYPE).equalsIgnoreCase(cmpData.getSubtype()))
				platform = getPlatformForGoldImage(cmpData);
			else{
				String[] platformList = null;
				String[] platformFoldersList = null;
				String basepltform = getPltformForShiphome(cmpData.getComponentLocation());
				LOGGER.debug("[SrcSelUtil] Base platform for selected shiphome " +basepltform);
				if (procedurePrefix == null)
					procedurePrefix = ProvCommonUtil.NVL(procedurePrefix);
				String platforms =ProvCommonUtil.NVL(procedure.getHeader(procedurePrefix+SourceSelectionConstants.PLATFORMS));
				LOGGER.debug("[SrcSelUtil] Platforms for procedure " +platforms);
				String platformFolders = ProvCommonUtil.NVL(procedure.getHeader(procedurePrefix+SourceSelectionConstants.PLATFORM_FOLDERS));
				LOGGER.debug("[SrcSelUtil] Platform folders for procedure " +platformFolders);
				if (platforms != null && platformFolders != null){
					platformList = platforms.split(",");
					platformFoldersList = platformFolders.split(",");
				}
				if (platformList != null && platformFoldersList != null){       
					for(int i=0;i<platformFoldersList.length;i++){       
						if(platformFoldersList[i] != null  && i<platformList.length  ){
							// This is the reverse lookup: with the same lists, a base folder f2
							// yields p2; if no folder matches, platform stays null.
							if(platformFoldersList[i].equals(basepltform)){
								platform = platformList[i];
								break;
							}
						}			 
					} 
				}
			}
		}
		LOGGER.debug("[SrcSelUtil] Platform information "+platform);
		return platform;
	}

	/**
	 * Returns the path segment that follows the fourth '/' (the fifth for
	 * migrated locations), which names the platform folder of the shiphome.
	 * @param path component location
	 * @return platform folder name
	 */
	private static String getPltformForShiphome(String path){
		int count= 0;
		String platform="";
		int platIndex = 4;
		// Any occurrence of Migrated, case-sensitive, moves the platform segment one level deeper.
		if(path.indexOf("Migrated")!= -1)
			platIndex = 5;
		int i;
		// The loop leaves i just past the platIndex-th slash; for /a/b/c/plat/x the fourth slash
		// is at 6, so i is 7, the next slash is at 11 and the result is plat. With too few slashes
		// i reaches the end and the result is empty.
		for(i = 0; i<path.length() && count < platIndex;i++){
			if(path.charAt(i)=='/'){
				count++;
			}
		}
		int afterind = path.indexOf("/", i+1);
		if(afterind >= 0)
			platform = path.substring(i,afterind );
		else
			platform = path.substring(i, path.length());
		return platform;
	}

	/**
	 * Returns the platform id from the configuration properties of the component
	 * @param cmpData
	 * @return platform id
	 */
	private static String getPlatformForGoldImage(ComponentData cmpData) {
		String pltform = "";
		// A null component gives an empty string but missing configuration properties give null;
		// getSourcePlatform passes either through as the platform.
		if(cmpData == null ) // if null
			return pltform ;
		PropertyGetter propgetter = cmpData.getConfigurationProperties();
		if(propgetter == null) // if didnt get propertygetter
			return null;
		pltform = ProvCommonComponentUtil.getPlatformId(propgetter);
		return pltform;
	}	

}
