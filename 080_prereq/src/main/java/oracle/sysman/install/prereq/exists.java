/*
 * Checks that ORACLE_HOME/lib holds none of libcore8.a, libcore9.a and libcore10.a. The Oracle
 * home comes from the session context knowledge source, the files are tested in that order, and
 * the first one found makes the result FAILED and skips the rest. Knowledge-source errors give a
 * not-executed result, as does a missing rules engine.
 */
package oracle.sysman.install.prereq;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

public class exists
{
    
    
    /* Home. */
    private static final String ORACLE_HOME = "ORACLE_HOME";
    
    /**
     * Checked in numeric order; a later file is looked for only if the earlier ones are absent.
     */
    private static final String FILE_NAME_1 = "libcore8.a";
	private static final String FILE_NAME_2 = "libcore9.a";
	private static final String FILE_NAME_3 = "libcore10.a";

    
    public static OipcrIResult installChecks(OipcrIRulesEngine oRulesEngine,String sRefFile)
	{
		InputStream is = null;
		OiiolTextLogger.appendText("starting the prereq for checking the empty OracleHome....\n");
        OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;
        
        List oResDetails = new ArrayList(1);
        if(oRulesEngine != null)
        {
        	try
            {
        		OipchHost oHost = (OipchHost)oRulesEngine.getKnowledgeSource("host");
        		oHost.getSystem();
        		OiisVariableOwner oContext = (OiisVariableOwner)oRulesEngine.getKnowledgeSource("sessioncontext");
        		OiisVariable oVar = oContext.getVariable(ORACLE_HOME);
        		// The ORACLE_HOME session variable's value is the base for every path built below.
        		String sOracleHome = (String)oVar.getValue();
				Boolean bLibcore8Exists = new Boolean(true);
				Boolean bLibcore9Exists = new Boolean(true);
				Boolean bLibcore10Exists = new Boolean(true);
				// The path is written with forward slashes and converted to the platform's native
				// form before the existence test.
				String fileName = OiixPathOps.getNativeForm(sOracleHome + "/lib/" + FILE_NAME_1);
				File fileObj = new File(fileName);
				if(!fileObj.exists()) {
				    bLibcore8Exists = new Boolean(false);
				    oResult = OipcrResult.PASSED_RESULT;
				}
				else {
				    oResult = OipcrResult.FAILED_RESULT;
				}
				
				// Runs only while the result is still PASSED. For example, if libcore9.a exists,
				// this step sets FAILED, the libcore10.a test is skipped, and FAILED is returned.
				if(oResult == OipcrResult.PASSED_RESULT) {    
				    fileName = OiixPathOps.getNativeForm(sOracleHome + "/lib/" + FILE_NAME_2);
				    fileObj = new File(fileName);
				    if(!fileObj.exists()) {
					bLibcore9Exists = new Boolean(false);
					oResult = OipcrResult.PASSED_RESULT;
				    }
				    else {
					oResult = OipcrResult.FAILED_RESULT;
				    }
				}
				
				if(oResult == OipcrResult.PASSED_RESULT) {
				    fileName = OiixPathOps.getNativeForm(sOracleHome + "/lib/" + FILE_NAME_3);
				    fileObj = new File(fileName);
				    if(!fileObj.exists()) {
					bLibcore10Exists = new Boolean(false);
					oResult = OipcrResult.PASSED_RESULT;
				    }
				    else {
					oResult = OipcrResult.FAILED_RESULT;
				    }
				}				
            }
            
            catch(OipckUnknownKnowledgeSourceException ex)
            {
                // Each knowledge-source failure becomes a not-executed result carrying the
                // exception instead of a pass or fail.
                oResult = OipcrResult.getNotExecutedResult(ex);
            }
            catch(OipckKnowledgeSourceException ex)
            {
                oResult = OipcrResult.getNotExecutedResult(ex);
            }
            catch(OipckUnknownBuilderException ex)
            {
                oResult = OipcrResult.getNotExecutedResult(ex);
            }

        }
        else
        {	
            // A missing rules engine gives a not-executed result with error OUI-15042, the same as
            // in UlimitCheck.
            oResult = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
        }       
       	
       	return oResult;
	}

}
