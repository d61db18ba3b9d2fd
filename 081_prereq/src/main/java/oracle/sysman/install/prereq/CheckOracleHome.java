/*
 * Checks that a previous home, named by the OLD_ORACLE_HOME system property, is registered in its
 * inventory. The inventory location is read from the home's oraInst.loc or taken from the
 * bootstrap default, and is then published as a system property. getAllHomesInfo then opens an
 * inventory session and returns its list of homes. CheckOldOH passes on the first home whose path
 * equals the old home, and passes when the property is absent.
 */
package oracle.sysman.install.prereq;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

/**
 *
 * EM - Oracle Home Check.
 */
public class CheckOracleHome {

    /**
     * Platform path separator used to build paths under the old home.
     */
    public static String FS = File.separator;

    /**
     * This routine checks whether the old Oracle Home given by OLD_ORACLE_HOME is registered
     * in the inventory found through its oraInst.loc (or the default location).
     * @param oRulesEngine rule engine
     * @param sRefFile reference file 
     * @return OipcrResult result of the rule
     */
    public static OipcrIResult CheckOldOH(OipcrIRulesEngine oRulesEngine, String sRefFile)
    throws
    OixdInvalidDocumentException,
    IOException,
    UnsupportedOperationException
    {
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
        int exitStatus = 0;
        if (oRulesEngine != null) {
            try {

                String oracleHome = System.getProperty("OLD_ORACLE_HOME");
                String invLoc = "";
                String line = "";
                String homeLocation = "";
                String strSplit[] = {"",""};
                int idx = 0;

                OiiolTextLogger.appendText("Old Oracle home:"+oracleHome+" *");

                // An absent or empty OLD_ORACLE_HOME skips the lookup, and the rule passes.
                if(oracleHome != null && !oracleHome.equals(""))
                {
                    System.setProperty("oracle.installer.oui_loc", oracleHome + FS + "oui");

                    if(new File(oracleHome + FS + "oraInst.loc").exists() == true)
                    {
                        DataInputStream in = null;
                        try{
                            in = new DataInputStream(new FileInputStream(oracleHome + FS + "oraInst.loc"));

                            // Lines beginning with # are skipped, and other lines split at the
                            // first = only, so a value may itself contain =. A later inventory_loc
                            // line overrides an earlier one.
                            while(in.available() != 0)
                            {
                                line = in.readLine();
                                if (line.startsWith("#"))
                                    continue;

                                idx = line.indexOf("=");
                                // Requiring idx > 0 also drops lines that start with =, which have
                                // no key.
                                if(idx > 0)
                                {
                                    strSplit = line.split("=", 2);
                                    if(strSplit[0].equals("inventory_loc"))
                                    {
                                        invLoc = strSplit[1];
                                    }
                                }
                            }

                            // A file with no inventory_loc entry falls back to the default
                            // location file.
                            if (invLoc.equals(""))
                            {
                                invLoc = new OiipgBootstrap().getDefaultLocationFileLoc();
                            }

                        }catch(Exception e)
                        {
                            // Any read or parse failure fails the rule at once; the finally block
                            // still closes the stream.
                            e.printStackTrace();
                            return OipcrResult.FAILED_RESULT;
                        }finally
                        {
                            if (in != null)
                                in.close();
                        }
                    }else
                    {
                        invLoc = new OiipgBootstrap().getDefaultLocationFileLoc();
                    }
                    OiiolTextLogger.appendText("Inventory Location:"+invLoc);
                    try {
                        // Set before getAllHomesInfo creates its inventory session, so the session
                        // opens only after the location is chosen.
                        System.setProperty("oracle.installer.custom_inventory", invLoc);
                        java.util.Vector allOracleHomeNamesVector = null;
                        java.util.Vector homes = getAllHomesInfo();

                        // A null list, from a lock or read failure, falls through and returns the
                        // initial not-executed result. An empty list returns that result too,
                        // because the loop never runs.
                        if(homes!= null) {
                            allOracleHomeNamesVector = new java.util.Vector();
                            Iterator iterator = homes.iterator();

                            while (iterator.hasNext())
                            {
                                oracle.sysman.oii.oiii.OiiiOracleHomeInfo homeInfo = (oracle.sysman.oii.oiii.OiiiOracleHomeInfo) iterator.next();
                                homeLocation = homeInfo.getLocation().trim();
                                OiiolTextLogger.appendText("Home Location:"+homeLocation);
                                OiiolTextLogger.appendText("Oracle Home Location:"+oracleHome);
                                // File.equals compares abstract pathnames, not canonical ones, so
                                // the same directory reached through a link or a "." segment does
                                // not match.
                                if(new File(oracleHome).equals(new File(homeInfo.getLocation().trim())))
                                {
                                    oRes = OipcrResult.PASSED_RESULT;
                                    OiiolTextLogger.appendText("Old Oracle home found");
                                    return oRes;
                                }
                                else
                                {
                                    // A non-match is only provisional; a later home can still pass
                                    // the rule.
                                    oRes = OipcrResult.FAILED_RESULT;
                                }
                            }

                            return oRes;
                        }
                    }catch(Exception e)
                    {
                        OiiolTextLogger.appendText("Exception Message:"+e.getMessage());
                        oRes = OipcrResult.FAILED_RESULT;
                    }
                }
                else
                {
                    oRes = OipcrResult.PASSED_RESULT;
                }
            }catch(Exception e)
            {
                e.printStackTrace();
                oRes = OipcrResult.FAILED_RESULT;
            }
        }
        else {
            oRes =
                    OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
                    OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
        }
        return oRes;
    }


    /**
     * Returns all the oracle homes stored in the inventory being used by the current
     * active inventory session.
     *
     * @return returns the Vector of objects of type OiiiOracleHomeInfo
     */
    public static java.util.Vector getAllHomesInfo(){
        OiicStandardInventorySession inventorySession = new OiicStandardInventorySession("emgc", "12.1.0.0.0");
        java.util.Vector homes = null;

        try {
            // The install area is read only after initSession returns; a throw here skips straight
            // to the handlers.
            inventorySession.initSession(0);

            OiiiInstallAreaControl installAreaControl = inventorySession.getInstallAreaControl();
            OiiiInstallInventory installInventory = installAreaControl.getInstallInventory();
            homes = installInventory.getHomes();

        } catch (OiitTargetLockNotAvailableException lockException) {
            lockException.printStackTrace();
        } catch (java.io.IOException ioe) {
            ioe.printStackTrace();
            System.out
                    .println("\nFailed to read the inventory");
        }catch (OiiiInventoryDoesNotExistException noInvException)
        {
            homes = new java.util.Vector();
        }finally {
            // The session is ended on every path, including after failures.
            if (inventorySession != null)
                inventorySession.endSession();
        }

        return homes;
    }
}
