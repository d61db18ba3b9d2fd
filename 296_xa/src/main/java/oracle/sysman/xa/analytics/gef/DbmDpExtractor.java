/*
 * Job procedure step that builds a fresh XaCollectionDpConfig from the execution context, calls
 * init, and then runs the topology extractor if one exists, storing its members. Any exception is
 * passed to persistFailureMsg and rethrown as a RuntimeException carrying the target name. On
 * success it returns null.
 */
package oracle.sysman.xa.analytics.gef;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class DbmDpExtractor extends DbmExtractor {

  private String cName = "DbmDpExtractor";
  Map<String, String> m_tgtProps = new HashMap<String, String>();

  @Override
  public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
    m_config = new XaCollectionDpConfig(execContext);
    logDebug("DbmDpExtractor Execute", "m_config is " + m_config.toString());
    String proc  = "runExtract";
    try {

      init();
      
      // With no topology extractor, the run finishes after init with no members set here.
      if(getTopoExtractor() != null) {
        logDebug(proc, "Collecting topology...");
        getTopoExtractor().runExtract();
        setMembers(getTopoExtractor().getMembers());
      }

    } catch (Exception e) {
      // The failure is persisted before rethrowing, so it is recorded even though the job then
      // fails.
      persistFailureMsg(e);
      throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", 
          new String[] {getTargetName(), e.getLocalizedMessage()}), e);
    }
    
    return null;
  }

  @Override
  protected String getClassName() {
    return cName;
  }


}
