/*
 * Passes when the PATH environment variable contains system32 and fails otherwise; with no rules
 * engine it returns the OUI-15042 not-executed result instead.
 */
package oracle.sysman.install.prereq;

import oracle.sysman.oii.oiix.OiixEnvironmentOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

/**
 * <p>Title: PathCheck</p>
 * <p>Description: Rule Execution function for check NT Path.</p>
*/

public class PathCheck {

    public static OipcrIResult PathCheckForNT(OipcrIRulesEngine oRulesEngine,
                                              String sRefFile) throws OixdInvalidDocumentException
    {
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
        if (oRulesEngine != null)
		{
            // PATH comes from the installer's environment helper, and the test is a plain
            // substring search, so an entry like C:\Windows\System32\wbem, or any directory whose
            // name merely contains system32, also passes.
            String sPath = OiixEnvironmentOps.getEnv("PATH");
			// The match ignores case, so a PATH entry spelled "System32" passes; a null PATH
			// throws NullPointerException.
			if(sPath.toLowerCase().indexOf("system32")!=-1){
				oRes =  OipcrResult.PASSED_RESULT;
			}else{
                oRes = OipcrResult.FAILED_RESULT;                
            }
        } 
		else 
		{
            oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
                                                                    OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                                                                                  "OUI-15042")));
        }
        return oRes;
    }

}
