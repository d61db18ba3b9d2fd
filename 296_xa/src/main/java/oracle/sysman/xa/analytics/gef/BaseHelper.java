/*
 * Base class that gives helpers lazily created logging. getLogger wraps a shared class-level EM
 * logger in an XaLogger the first time no logger has been set. Each log method forwards to it, and
 * debug messages are tagged with getClassName, which subclasses override to name themselves.
 */
package oracle.sysman.xa.analytics.gef;

import oracle.sysman.emSDK.util.logging.Logger;

public class BaseHelper {
  protected XaLogger m_logger           = null; 
  private static Logger m_defaultEmLogger = Logger.getLogger(BaseHelper.class);

  protected String getClassName(){
    return "BaseHelper";
  }
  
  protected void initLogger() {
    if (m_logger == null){
      m_logger = new XaLogger(m_defaultEmLogger);
    }
  }
  
  /**
   * Replaces the logger; passing null makes the next getLogger call rebuild the default wrapper.
   */
  void setLogger(XaLogger xaLogger) {
    m_logger = xaLogger;
    
  }
  
  XaLogger getLogger() {
    if (m_logger == null){
      initLogger();
    }
    return m_logger;
  }
  
  protected void logEntering(String proc){
    getLogger().logEntering(proc);
  }
  
  protected void logEntering(String proc, Object[] params){
    getLogger().logEntering(proc, params);
  }
  
  protected void logCompletion(String proc){
    getLogger().logCompletion(proc);
  }
  
  protected void logInfo(String msg){
    getLogger().logInfo(msg);
  }
  
  protected void logDebug(String msg){
    getLogger().logDebug(msg);
  }
  
  /**
   * The class-name tag comes from getClassName, so an overriding subclass tags the message with
   * its own name.
   */
  protected void logDebug(String proc, String msg){
    getLogger().logDebug(getClassName(), proc, msg, null);
  }
  
  protected void logDebug(String proc, String msg, Exception e){
    getLogger().logDebug(getClassName(), proc, msg, e);
  }
  
  protected void logVerbose(String  proc, String msg){
    getLogger().logVerbose(proc, msg, null);
  }

  protected void logVerbose(String msg){
    getLogger().logVerbose(msg);
  }
}
