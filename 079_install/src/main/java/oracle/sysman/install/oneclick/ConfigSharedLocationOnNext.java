/*
 * Repeats the interactive page's software library and shared-location checks for silent installs,
 * reading values straight from EMGCInstallStaticVariables.OUIInputMap. Outside an upgrade, the
 * software library location is validated and created when CONFIGURE_ORACLE_SOFTWARE_LIBRARY is
 * "true". CLUSTER_LOCATION and CONFIG_LOCATION are validated when CONFIGURE_SHARED_LOCATION_BIP is
 * "true" and the shared location is not yet configured. Each failure is reported through
 * EMGCLoggingUtil.error at severe level.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.util.HashMap;

import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

public class ConfigSharedLocationOnNext implements EMGCActionOnClickOfNext {
    static ConfigSharedLocationOnNext configSharedLoc = null;

    public static ConfigSharedLocationOnNext getInstance() {
        // Creates the single instance on the first call and returns it afterwards.
        if (configSharedLoc == null) {
            configSharedLoc = new ConfigSharedLocationOnNext();
            return configSharedLoc;
        }
        return configSharedLoc;
    }

    /**
     * The map argument is not read; all input comes from OUIInputMap, and in an interactive
     * install nothing is checked.
     */
    public EMGCReturnType actionsOnClickofNext(HashMap map) {
        // A validation failure below ends the install through EMGCLoggingUtil.error, so this
        // return value signals success.
        EMGCReturnType returnVal = new EMGCReturnType(2, "");
        int retValForValidate = -1;
        // The new object is not kept; validate and getErrMsg below are called statically.
        new EMGCInputValidation(EMGCInstallStaticVariables.INSTALL_TYPE, EMGCInstallStaticVariables.OUIInputMap);
        int pageLevelValidationretVal = 2;
        if (EMGCInstaller.isSilentInstall()) {

            //Validate only if Software library has to be configured
            if (!EMGCInstallStaticVariables.B_UPGRADE) {

                String configureLib =
                        (String) EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURE_ORACLE_SOFTWARE_LIBRARY");

                // The flag is compared ignoring case, so "TRUE" also enables the check; a missing
                // or empty value skips it.
                if (configureLib != null && configureLib.length() != 0 && configureLib.equalsIgnoreCase("true")) {
                    String swlibLoc =
                            (String) EMGCInstallStaticVariables.OUIInputMap.get("SOFTWARE_LIBRARY_LOCATION");
                    retValForValidate =
                            EMGCInputValidation.validate("SOFTWARE_LIBRARY_LOCATION", swlibLoc);
                    // A result of 2 means the value passed; any other code logs the message from
                    // getErrMsg.
                    if (retValForValidate != 2) {
                        EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                    } else {
                        File swlib = new File(swlibLoc);
                        // Creation is tried only for a missing path, and counts as failed only if
                        // the path is still not a directory afterwards.
                        if (!swlib.exists() && !swlib.mkdirs() && !swlib.isDirectory()) {
                            EMGCLoggingUtil.error("Unable to create directory: " + swlib.getPath(), OiiolTextLogger.LOG_SEVERE);
                        }
                    }
                }
            }

            //Validate only if BIP needs to be configured

            if (!(EMGCInstallStaticVariables.sharedLocationConfigured)) {
                String configureLib =
                        (String) EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURE_SHARED_LOCATION_BIP");

                if (configureLib != null && configureLib.length() != 0 && configureLib.equalsIgnoreCase("true")) {
                    String clusterLoc =
                            (String) EMGCInstallStaticVariables.OUIInputMap.get("CLUSTER_LOCATION");
                    String configLoc =
                            (String) EMGCInstallStaticVariables.OUIInputMap.get("CONFIG_LOCATION");
                    // Both locations are checked in turn, each with its own log entry on failure.
                    retValForValidate =
                            EMGCInputValidation.validate("CLUSTER_LOCATION", clusterLoc);
                    if (retValForValidate != 2) {
                        EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                    }
                    retValForValidate =
                            EMGCInputValidation.validate("CONFIG_LOCATION", configLoc);
                    if (retValForValidate != 2) {
                        EMGCLoggingUtil.error(EMGCInputValidation.getErrMsg(), OiiolTextLogger.LOG_SEVERE);
                    }
                }
            }

        }

        return returnVal;
    }
}
