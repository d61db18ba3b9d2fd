package oracle.sysman.emfa.util;

import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/**
 * Resolves and caches the ObjectName of the topology runtime MBean.
 */
public class TopologyMBeanNameUtil
{

  private static String m_topologyMbeanQuery = "oracle.topology*:type=TopologyRuntimeMBean*,*" ;
  
  /**
   * The cache is static and never cleared, so the name found on the first connection is returned
   * for every later connection, including connections to other servers. Access is not
   * synchronized.
   */
  private static ObjectName m_objectName = null;

  
  public static ObjectName getTopologyMBeanObjectName(MBeanServerConnection conn) throws Exception
  {
    if (m_objectName != null)
    {
      return m_objectName ;
    }
    else
    {
    Set<ObjectName> targets = conn.queryNames(new ObjectName(m_topologyMbeanQuery), null);
    
    if (targets==null || targets.size()==0)
    {
      throw new Exception
      (
        "Can not find topology mbean."
      );
    }
    else
    {
      // When several MBeans match, whichever the Set iterates first is taken, so the choice is
      // arbitrary.
      m_objectName = (ObjectName)(targets.toArray()[0]);
      return m_objectName;
    }
    
    }
  }


}
