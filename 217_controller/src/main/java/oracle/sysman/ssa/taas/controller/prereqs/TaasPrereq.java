/*
 * Base class for pre-requisite checks: a subclass implements runPrereq and records its outcome
 * text through setResult. execute runs the check on the calling thread, while executeAs wraps it
 * in doWorkAsUser for the named user, logs any failure and rethrows it. runAsCloudEngineUser is
 * only stored and exposed here; nothing in this class reads it to choose between the two entry
 * points.
 */
package oracle.sysman.ssa.taas.controller.prereqs;

import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.prereqs.TaasPrereqException.PrereqFailureLevel;

public abstract class TaasPrereq
{
  protected static final Logger LOGGER = Logger.getLogger(TaasPrereq.class);

  /**
   * Stays null until the subclass's runPrereq calls setResult.
   */
  private String result;
  /**
   * Set by subclass constructors and used in executeAs's log messages.
   */
  protected String displayName;
  protected boolean runAsCloudEngineUser = false;
  
  public void execute() throws TaasPrereqException
  {
    runPrereq();
  }
  
  public void executeAs(final String uName) throws TaasPrereqException
  {
    try
    {
      EMSecurityContext.getSecurityContext().doWorkAsUser(uName, new EMWork() {

        @Override
        public void doWork() throws Exception
        {
          runPrereq();
        }
      });      
    }
    catch(TaasPrereqException e)
    {
      // A TaasPrereqException is logged as severe only for ERROR and as a warning otherwise, then
      // rethrown unchanged so the caller keeps its failure level.
      if(e.getFailureLevel().equals(PrereqFailureLevel.ERROR))
      {
        LOGGER.severe("Error while evaluating the pre-req: "+this.getDisplayName()+". Failure message :"+e.getMessage(), e); //NOCHECK: String Literal - Converting to constant is not required.
      }
      else
      {
        LOGGER.warning("Warning while evaluating the pre-req: "+this.getDisplayName()+". Warning message :"+e.getMessage(), e); //NOCHECK: String Literal - Converting to constant is not required.
      }      
      throw e;
    }
    catch (Exception e)
    {
      // Any other exception is logged and wrapped as an ERROR-level TaasPrereqException that names
      // the user, so callers only ever receive TaasPrereqException.
      LOGGER.severe("Error while evaluating the pre-req: "+this.getDisplayName()+". Failure message :"+e.getMessage(), e); //NOCHECK: String Literal - Converting to constant is not required.
      throw new TaasPrereqException("Error while invoking the pre-req as user: "+uName, e, PrereqFailureLevel.ERROR); //NOCHECK: String Literal - Converting to constant is not required.
    }
  }
  
  protected abstract void runPrereq() throws TaasPrereqException;

  public String getResult()
  {
    return result;
  }
  
  protected void setResult(String result)
  {
    this.result = result;
  }
  
  public String getDisplayName()
  {
    return displayName;
  }
  
  public boolean isRunAsCloudEngineUser()
  {
    return runAsCloudEngineUser;
  }

  public void setRunAsCloudEngineUser(boolean runAsCloudEngineUser)
  {
    this.runAsCloudEngineUser = runAsCloudEngineUser;
  }
}
