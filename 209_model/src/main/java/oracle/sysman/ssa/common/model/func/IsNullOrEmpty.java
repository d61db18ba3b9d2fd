package oracle.sysman.ssa.common.model.func;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

/**
 * {@code IsNullOrEmpty} Function class to check whether input is Null or empty.
 *
 */
public class IsNullOrEmpty implements Function {

    /**
     * @param ctx
     * @param args
     * @return true or false
     * @throws ProcedureException 
     */
    public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException {
        // Exactly one argument is accepted; none or several are rejected.
        if(null == args || args.length == 0 || args.length > 1) {
            throw new ProcedureException("There should be exactly one argument passed");
        }
        
        // A null argument is kept as null so that it is reported as null or empty.
        String variableName = args[0] == null ? null : String.valueOf(args[0]);

        if (SsaCommonUtil.isNullOrEmpty(variableName)) {
            return true;
        }
        return false;
    }
    

}
