package oracle.sysman.ssa.dbaas.model.common.impl;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.api.VersionHandler;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class DbVersionHandler implements VersionHandler
{
	// *** Private Prop ***
	// minimum versions of the supported releases (versions from 10.2 onwards are supported)
	private String[] SUPPORTED_MIN_VERSIONS = new String[]{"10.2.0.1.0","11.1.0.6.0","11.2.0.1.0"};
	
	private static final Logger logger = Logger.getLogger(DbVersionHandler.class);
	/**
	 * Checks if the version is greater than or equal to 10.2
	 * @param version
	 * @return
	 */
	private boolean isVersion102OrAbove(String version) {
		try {
			double versionNumber = Double.parseDouble(getVersionPrefix(version));
			if((versionNumber >= 10.2)) {
				return true;
			} else {
				return false;
			}
		} catch (NumberFormatException e) {
			logger.warning("Not a valid version : "+version,e);
			return false;
		}catch (IllegalArgumentException e) {
			logger.warning("Illegal version. "+version,e);
			return false;
		}
		
	}
	
	public String getValidMinVersion(String minVersion) {
		if(SsaCommonUtil.isNullOrEmpty(minVersion)) {
			return null;
		}
		for(String supportedMinVersion:SUPPORTED_MIN_VERSIONS) {
			if(isVersionPrefixMatch(supportedMinVersion, minVersion)) {
				return supportedMinVersion;
			}
		}
		return minVersion;	
	}
	/**
	 * True only when both versions are non-empty and share the same major.minor prefix. A version
	 * that cannot be split counts as no match.
	 */
	private boolean isVersionPrefixMatch(String version1, String version2) {
		if(!SsaCommonUtil.isNullOrEmpty(version1) && !SsaCommonUtil.isNullOrEmpty(version2)) {
			try {
				String version1Prefix = getVersionPrefix(version1);
				String version2Prefix = getVersionPrefix(version2);
				if(!version1Prefix.equals(version2Prefix)) {
					return false;
				}
			}catch (IllegalArgumentException e) {
				logger.warning("Illegal version.",e);
				return false;
			}
			
			return true;
		}
		return false;
	}
	/**
	 * Returns the first two dot separated parts of the version, or an empty string for a null or empty version.
	 * @param version
	 * @return
	 * @throws IllegalArgumentException - If the input version is not proper eg if the string is not dot seperated
	 */
	private String getVersionPrefix(String version) throws IllegalArgumentException{
		String versionPrefix = "";
		if(SsaCommonUtil.isNullOrEmpty(version)) {
			return versionPrefix;
		}
		// split takes a regex, so the dot has to be escaped; an unescaped "." would match every
		// character.
		String[] versionTokens = version.split("\\.");
		if(versionTokens.length<2) {
			throw new IllegalArgumentException(version+" is not a valid version.");
		}
		versionPrefix = versionTokens[0]+"."+versionTokens[1];
		return versionPrefix;
	}
	
	/**
	 * Null or empty input gives an empty prefix, which fails to parse, so it is rejected.
	 */
	public boolean validateVersion(String version) {
		return isVersion102OrAbove(version);
	}

}
