/*
 * Rebuilds the inputString scalar value by passing the domain target name to the inherited
 * getDomainInfoString. Any failure is reported through throwException, and the step returns an
 * empty string.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class RegenerateInputStringDataStep extends CommonComputeStep
{

    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        try
        {
            String domainName = getVariableValueAsString("domainTargetName");
            setScalarData("inputString", getDomainInfoString(domainName));
        }
        catch (Exception e)
        {
            throwException("Error during regenerating input string Data: ", e);
        }
        return "";
    }

}
