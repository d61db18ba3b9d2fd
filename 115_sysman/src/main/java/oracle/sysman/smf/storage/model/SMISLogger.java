/*
 * Passes SMIS info and severe messages unchanged to a held SMFLogger, which the constructor or
 * setLog supplies.
 */
package oracle.sysman.smf.storage.model;

import oracle.sysman.smf.smis.model.SMISLogListener;
import oracle.sysman.smf.storage.model.rb.SMFLogger;

public class SMISLogger implements SMISLogListener
{
  private SMFLogger log;
  
  /**
   * Leaves log null; call setLog before logging.
   */
  public SMISLogger(){}
  
  public SMISLogger(SMFLogger logObj){
    this.log = logObj;
  }
  
  public void logInfo(String msg)
  {
    this.log.logInfo(msg);
  }
  
  public void logSevere(String msg)
  {
    this.log.logSevere(msg);
  }
  
  public void setLog(SMFLogger log)
  {
    this.log = log;
  }
  
  public SMFLogger getLog()
  {
    return this.log;
  }
}
