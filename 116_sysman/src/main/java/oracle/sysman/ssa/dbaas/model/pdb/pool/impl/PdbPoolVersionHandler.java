package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.api.VersionHandler;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

/**
 * The implementation of the Version Handling functionality.
 */
public class PdbPoolVersionHandler implements VersionHandler {

  /**
   * The supported minimum versions.
   */
  private String[] SUPPORTED_MIN_VERSIONS = 
                   {"12.1.0.1.0"};

  /**
   * Logger object.
   */
  private static final Logger logger = 
                               Logger.getLogger(PdbPoolVersionHandler.class);
  /**
   * Returns if the input version is 12.1 or above.
   *
   * @param version The version string.
   *
   * @return Returns if the input version is 12.1 or above. 
   */
  private boolean isVersion121OrAbove(String version) {
    try {
      double versionNumber = Double.parseDouble(getVersionPrefix(version));
      return versionNumber >= 12.1 ? true : false;
    } catch(NumberFormatException e) {
      // An empty or null version gives a prefix of "", which fails to parse and lands here as
      // invalid.
      logger.warning("Not a valid version : " + version, e);
      return false;
    } catch (IllegalArgumentException e) {
      // Versions with fewer than two dot-separated parts are rejected here, for example "12".
      logger.warning("Illegal version. " + version, e);
      return false;
    }
  }

  /**
   * Returns the supported version.
   *
   * @param minVersion The minimum version string.
   *
   * @return Returns the supported version.
   */
  public String getValidMinVersion(String minVersion) {
    // Any version sharing the major.minor prefix of a supported minimum is normalised to it, so
    // 12.1.0.2.0 maps to 12.1.0.1.0; other versions are returned unchanged.
    if (SsaCommonUtil.isNullOrEmpty(minVersion)) return null;
    for (String supportedMinVersion : SUPPORTED_MIN_VERSIONS) {
      if (isVersionPrefixMatch(supportedMinVersion, minVersion)) {
        return supportedMinVersion;
      }
    }
    return minVersion;
  }

  /**
   * Checks whether two versions share the same prefix.
   *
   * @param version1 The first version. 
   * @param version2 The second version. 
   *
   * @return Returns if the version prefixes match for both the versions. 
   */
  private boolean isVersionPrefixMatch(String version1, String version2) {
    if (SsaCommonUtil.isNullOrEmpty(version1) ||
        SsaCommonUtil.isNullOrEmpty(version2)) {
      return false;
    }
    try {
      String version1Prefix = getVersionPrefix(version1);
      String version2Prefix = getVersionPrefix(version2);
      return version1Prefix.equals(version2Prefix) ? true : false;
    } catch (IllegalArgumentException e) {
      logger.warning("Illegal version.", e);
      return false;
    }
  }

  /**
   * Validates the given version and returns the version prefix. 
   *
   * @param version The version string.
   *
   * @return Returns the version prefix.
   *
   * @exception IllegalArgumentException illegal version.
   */
  private String getVersionPrefix(String version)
                                      throws IllegalArgumentException {
    if (SsaCommonUtil.isNullOrEmpty(version)) return "";

    // split takes a regex, so the dot has to be escaped.
    String[] versionTokens = version.split("\\.");
    if (versionTokens.length < 2) {
      throw new IllegalArgumentException(version + " is not a valid version.");
    }
    return versionTokens[0] + "." + versionTokens[1];
  }

  /**
   * Validates the given target version.
   *
   * @param version The working version string.
   *
   * @return Returns if the given version is valid. 
   */
  public boolean validateVersion(String version) {
    return isVersion121OrAbove(version);
  }
}
