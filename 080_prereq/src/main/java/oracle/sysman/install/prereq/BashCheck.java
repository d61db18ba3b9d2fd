/*
 * Implements a prerequisite rule that passes when /bin/bash exists and is executable. When a rules
 * engine is given, getBashResult calls isValidBash and records one detail whose expected and
 * actual texts come from ResourceBundleManager. Without an engine the rule is not executed, but a
 * detail with an empty actual value is still added.
 */
package oracle.sysman.install.prereq;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.install.prereq.resource.ResourceBundleManager;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class BashCheck
{
    /**
     * All members are static, so no instances are created.
     */
    private BashCheck(){}

    /**
     * 
     * @param oRulesEngine
     *            rule engine instance
     * @param sRefFile
     *            name of the refhost.xml
     * @return the result object
     * @throws OixdInvalidDocumentException
     * @see OipcrIResult
     */
    public static OipcrIResult getBashResult(OipcrIRulesEngine oRulesEngine,
            String sRefFile) throws OixdInvalidDocumentException
    {
        String sActualValue = "";
        String sExpectedValue = "";
        OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;

        sExpectedValue = ResourceBundleManager.getString("BASH_EXPECTED");

        List oResDetails = new ArrayList();

        // for initial, final and partial results
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
        if (oRulesEngine != null)
        {
            // The outcome depends only on the local /bin/bash file, and the reference file is not
            // read here.
            boolean isValidBash = isValidBash();

            if(isValidBash)
            {
                oRes = OipcrResult.PASSED_RESULT;
                sActualValue = ResourceBundleManager.getString("BASH_ACTUAL_SUCCESS");

            }

            else
            {
                oRes = OipcrResult.FAILED_RESULT;
                sActualValue = ResourceBundleManager.getString("BASH_ACTUAL_ERROR");

            }
        }

        else
        {
            oRes = OipcrResult
                    .getNotExecutedResult(new OipcrExecuteRuleException(
                            "OUI-15042",
                            OiixResourceBundle
                                    .getString(
                                            "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                            "OUI-15042")));
        }
        // The detail is added on every path, so the returned result always holds exactly one
        // detail.
        oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValue,
                oRes));
        oResult =  new OipcrResult(oResDetails);
        
        return oResult;

    }

    
    /**
     * 
     * @return true if bash is valid else false
     */
    static boolean isValidBash()
    {
        // Any exception from the file checks, such as a SecurityException, is swallowed and leaves
        // the answer false.
        boolean isValid = false;

        try
        {
           // The path is built with File.separator, so on Unix it is /bin/bash.
           String fileName = File.separator+"bin"+File.separator+"bash";

            File file = new File(fileName);
            // A file that exists but lacks execute permission for this process is reported as
            // invalid.
            if (file.exists() && file.canExecute())
            {
                isValid = true;
            }
        }
        catch (Exception e)
        {
        }

        OiiolTextLogger.appendText("bash file isValid  :" + isValid);
        return isValid;
       
    }
    


}
