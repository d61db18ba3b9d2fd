/*
 * Provides two prerequisite rules, and each passes only when one environment variable is absent
 * from the installer's process environment. Each rule reads its variable with System.getenv and
 * picks the actual text for the detail. It uses a resource text when the variable is unset, a
 * fixed message when it is blank, and the raw value otherwise. Each rule returns a result holding
 * that one detail.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.install.prereq.resource.ResourceBundleManager;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

public class CheckEnvVar
{
    /**
     * Passes only if LD_ASSUME_KERNEL is not set.
     * @param oRulesEngine
     *            rulesengine instance
     * @param sRefFile
     *            refhost.xml
     * @return OipcrIResult
     */
    public static OipcrIResult checkEnvVariable(OipcrIRulesEngine oRulesEngine,
            String sRefFile)
    {
        
        String actualKernelVersion = System.getenv("LD_ASSUME_KERNEL");
        boolean isSuccess = false;
        String sActualValue = "";
        String sExpectedValue = "";
        OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;
        List oResDetails = new ArrayList(1);

        sExpectedValue = ResourceBundleManager.getString("PREREQ_0001");
        // Only a null from getenv passes, so a variable set to an empty or whitespace-only string
        // still fails.
        if(actualKernelVersion == null)
        {
          isSuccess = true;
          sActualValue = ResourceBundleManager.getString("PREREQ_0002");
          
        }
        else  if(actualKernelVersion.trim().length() == 0 )
        {
          sActualValue = "value is set to empty";
          
        }
        else 
        {
          // Any other value is shown verbatim, so a value of 2.4.19 gives a failed detail showing
          // 2.4.19.
          sActualValue =  actualKernelVersion;
          
        }


        OipcrIResult oRes;
        if(isSuccess)
        {
            oRes =  OipcrResult.PASSED_RESULT;
        }
        else
        {
            oRes = OipcrResult.FAILED_RESULT;
        }
        
        // add the result to the list
        oResDetails.add(new OipcrResultDetails(sActualValue,
                sExpectedValue, oRes));        
        
        // The result always carries exactly one detail.
        oResult = new OipcrResult(oResDetails);
        return oResult;
    }
    
    /**
     * Passes only if EMCLI_STATE_DIR is not set.
     * @param oRulesEngine
     *            rulesengine instance
     * @param sRefFile
     *            refhost.xml
     * @return OipcrIResult
     */   
    
    public static OipcrIResult ChkEmcliVariable(OipcrIRulesEngine oRulesEngine,
            String sRefFile)
    {        
        // Follows the same decision as checkEnvVariable, but the expected text comes from
        // PREREQ_0006, and the actual text for an unset variable reuses PREREQ_0002.
        String actualResult = System.getenv("EMCLI_STATE_DIR");
        boolean isSuccess = false;
        String sActualValue = "";
        String sExpectedValue = "";
        OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;
        List oResDetails = new ArrayList(1);

        sExpectedValue = ResourceBundleManager.getString("PREREQ_0006");
        if(actualResult == null)
        {
          isSuccess = true;
          sActualValue = ResourceBundleManager.getString("PREREQ_0002");
          
        }
        else  if(actualResult.trim().length() == 0 )
        {
          sActualValue = "value is set to empty";
          
        }
        else 
        {
          sActualValue =  actualResult;
          
        }


        OipcrIResult oRes;
        if(isSuccess)
        {
            oRes =  OipcrResult.PASSED_RESULT;
        }
        else
        {
            oRes = OipcrResult.FAILED_RESULT;
        }
        
        // add the result to the list
        oResDetails.add(new OipcrResultDetails(sActualValue,
                sExpectedValue, oRes));        
        
        // The result always carries exactly one detail.
        oResult = new OipcrResult(oResDetails);
        return oResult;    
        

    }
    
}
