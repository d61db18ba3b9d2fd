/*
 * Checks that each Oracle home in the install inventory holding the oracle.sysman.emd component
 * has a writable install/lockdir directory. It gets the inventory through the host knowledge
 * source and walks each home's installed components. For every matching component it tests the
 * lock directory of that home. Any unwritable path sets the status to FAILED; otherwise a single
 * PASSED detail with no actual value is returned. Missing inventory data and knowledge-source
 * errors give a not-executed result, and any other throwable becomes a not-executed detail that
 * describes the exception.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.sysman.install.prereq.util.InstallException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchOracleHomes;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

public class TargetsMonitorCheck
{

    /**
     * Internal component name, compared case-sensitively, that marks a home as needing the
     * lock-directory check.
     */
    private static final String COMP_NAME = "oracle.sysman.emd";

    /**
     * Failures inside the try block do not propagate. Each catch turns its failure into a
     * not-executed result, and a result object is returned in every case.
     */
    public static OipcrIResult installChecks(OipcrIRulesEngine oRulesEngine, String sRefFile)
    {

        String iasHomes = "";
        List oResDetails = new ArrayList();
        boolean iasHomeFound = false;
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;

        if (oRulesEngine != null)
        {
            try
            {
                OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");
                OipchOracleHomes oOracleHomes = oHost.getOracleHomes();

                // A host with no homes data or no inventory is reported as not executed through
                // the catch below, not as a pass.
                if (oOracleHomes == null)
                    throw new OipcrExecuteRuleException("OIPCZ002",
                            OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes",
                                    "OIPCZ002"));

                OiiiInstallInventory oInstallInventory = oOracleHomes.getInstallInventory();
                if (oInstallInventory == null)
                {
                    throw new OipcrExecuteRuleException("OIPCZ002",
                            OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes",
                                    "OIPCZ002"));
                }
                Vector vHomes = oInstallInventory.getHomes();
                // A null home list counts as zero homes, which leads straight to a PASSED result.
                int size = (vHomes != null ? vHomes.size() : 0);

                for (int index = 0; index < size; index++)
                {
                    OiiiOracleHomeInfo oInfo = (OiiiOracleHomeInfo) vHomes.elementAt(index);
                    Enumeration installedComps = oInstallInventory.getAllComps(oInfo.getIndex());
                    if (installedComps != null)
                    {

                        int i = 0;
                        while (installedComps.hasMoreElements())
                        {

                            OiiiCompInvEntry oCompInvEntry = (OiiiCompInvEntry) installedComps
                                    .nextElement();

                            OiiiCompInstallID oCompInstallID = oCompInvEntry.getCompInstallID();
                            String internalName = oCompInstallID.getName();

                            // The path is tested for each matching entry. If the component is
                            // listed twice in one home, a failing path is appended twice.
                            if (internalName.equals(COMP_NAME))
                            {
                                // Example: a home at /u01/app/home1 is tested at
                                // /u01/app/home1/install/lockdir, after conversion to the
                                // platform's native path form.
                                String hName = OiixPathOps.getStandardForm(oInfo.getLocation());
                                String verifyPath = OiixPathOps
                                        .getNativeForm(hName + "/install/lockdir");

                                try
                                {
                                    // Only OiipgPathException marks the path as unwritable. Other
                                    // exceptions from this call reach the Throwable handler
                                    // instead.
                                    OiipgFileSystem.checkWritablePath(verifyPath);
                                }
                                catch (OiipgPathException pge)
                                {
                                    // The collected paths are reported as the actual value.
                                    iasHomes += verifyPath + "\n";
                                    // An unwritable lock directory yields FAILED_RESULT.
                                    oRes = OipcrResult.FAILED_RESULT;
                                    iasHomeFound = true;
                                }
                            }
                            i++;
                        }
                    }
                }
                if (!iasHomeFound)
                {
                    // Reached only when no lock directory failed, including when no home holds the
                    // component.
                    oRes = OipcrResult.PASSED_RESULT;
                }
                // The detail carries the unwritable paths, if any, and the status.
                oResDetails.add(new OipcrResultDetails(iasHomeFound ? iasHomes : null, null, oRes));
                oRes = new OipcrResult(oResDetails);
            }

            catch (OipcrExecuteRuleException e)
            {
                // Missing homes or inventory, and knowledge-source errors, give a not-executed
                // result that carries the exception and has no details.
                oRes = OipcrResult.getNotExecutedResult(e);
            }
            catch (OipckUnknownKnowledgeSourceException e)
            {
                oRes = OipcrResult.getNotExecutedResult(e);
            }
            catch (OipckKnowledgeSourceException e)
            {
                oRes = OipcrResult.getNotExecutedResult(e);
            }
            catch (OipckUnknownBuilderException e)
            {
                oRes = OipcrResult.getNotExecutedResult(e);
            }

            catch (Throwable t)
            {
                // Any other throwable, including runtime exceptions, discards the details gathered
                // so far. It is reported as a single not-executed detail whose actual value
                // describes the exception.
                oResDetails = new ArrayList();
                InstallException excep = new InstallException(t);

                oRes = OipcrResult.NOT_EXECUTED_RESULT;

                // report the unexpected exception as the actual value
                String[] args = new String[] {":" + excep.getExceptionString()};
                String actualValue = OiixResourceBundle.getString(
                        "oracle.sysman.install.prereqs.resources.PrereqRes", "10000", args);

                OipcrResultDetails oResData = new OipcrResultDetails(actualValue, null, oRes);

                oResDetails.add(oResData);
                oRes = new OipcrResult(oResDetails);
                return oRes;
            }
        }
        else
        {
            // Without a rules engine the check cannot run, so it reports OUI-15042 as not
            // executed.
            oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException(
                    "OUI-15042",
                    OiixResourceBundle.getString(
                            "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                            "OUI-15042")));
        }
        return oRes;
    }

}
