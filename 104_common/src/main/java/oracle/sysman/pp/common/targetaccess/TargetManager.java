/*
 * Gives callers one shared entry point for loading a target by name and type. The work is
 * delegated to TargetDBHelper and the outcome is logged.
 */
package oracle.sysman.pp.common.targetaccess;

import java.sql.Connection;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

import org.apache.log4j.Category;

public class TargetManager 
{
  private static TargetManager m_instance = null;
  private static final Category s_log = Category.getInstance(TargetManager.class);
  
  private TargetManager()
  {
  }
  
  /**
   * Synchronized, so threads that race on the first call still share one lazily created instance.
   */
  public static synchronized TargetManager getInstance()
  {    
    if (m_instance == null)
      m_instance = new TargetManager();
    
    return m_instance;  
  }
  
  public TargetInstance getTargetInstance(String targetName, String targetType,
                                          Connection conn) 
    throws TargetException  
  {
    TargetInstance instance = null;
    // Any TargetException from the helper propagates unchanged. The connection is neither opened
    // nor closed here.
    instance = TargetDBHelper.getTargetInstance(targetName, targetType, conn);
    if (s_log.isInfoEnabled())
    {
        if (instance == null)
          s_log.info("Did not get instance for target " + targetName + "/" +
                     targetType);
        else
          s_log.info("Got instance for " + targetName + "/" + targetType);
    }
    return instance;      
  }
}
