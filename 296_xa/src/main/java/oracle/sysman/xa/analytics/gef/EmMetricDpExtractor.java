/*
 * Job-procedure entry for collecting one target's EM metrics: `execute` builds the config from the
 * execution context and runs the inherited single-target `runExtract`.
 */
package oracle.sysman.xa.analytics.gef;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

public class EmMetricDpExtractor extends EmMetricExtractor {

    public EmMetricDpExtractor(){
        super();
    }

    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
       m_config = new XaCollectionDpConfig(execContext);
       runExtract();
       logDebug("Collection completed.");
       return null;
   }
    @Override
   protected String getClassName() {return "EmMetricDpExtractor";}

}
