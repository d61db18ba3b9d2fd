package oracle.sysman.install.prereq;

import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

/**
 * <p>
 * The PrereqUtil API provides utility methods useful for prereq checks
 * </p>
 * 
 */
public class PrereqUtil
{

    /**
     * Retrieves the value of a variable from the session context
     * 
     * @param rulesEngine the rules engine that the prereq check is executing in
     * @param nodeName the variable whose value we are looking for
     * @return the value of the variable, or null if the variable was not found. 
     * 
     * @throws oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException if
     * an error occurs attempting to retrieve the knowledge source
     */
    public static String getValueFromSessionContext(
            OipcrIRulesEngine rulesEngine, String nodeName)
            throws OipcrExecuteRuleException,
            OipckUnknownKnowledgeSourceException, OipckNoReferenceSpecifiedException,
            OipckUnknownBuilderException, OipckKnowledgeSourceException
    {
        String sValue = null;

        OiisVariableOwner oContext = null;
        // The cast assumes the "sessioncontext" knowledge source is an OiisVariableOwner; any
        // other type throws ClassCastException, and a null source throws NullPointerException on
        // the next line.
        oContext = (OiisVariableOwner) rulesEngine
                .getKnowledgeSource("sessioncontext");

        OiisVariable oVar = oContext.getVariable(nodeName);
        if (null != oVar)
        {
            // The cast assumes the variable holds a String; another value type throws
            // ClassCastException here.
            sValue = (String) oVar.getValue();
            // Secure variables are still returned in full; only the printed line masks the value.
            if (oVar.isSecure())
            {
                System.out.println("VALUE IS : " + nodeName + "=*******");
            }
            else
            {
                System.out.println("VALUE IS : " + nodeName + "=" + sValue);
            }
        }
        else
        {
            System.out.println("Node name : " + nodeName
                    + " is not found in context xml");
        }
        return sValue;
    }
}
