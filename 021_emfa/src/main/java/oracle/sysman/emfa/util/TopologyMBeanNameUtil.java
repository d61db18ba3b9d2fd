package oracle.sysman.emfa.util;

import java.lang.ref.WeakReference;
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
   * The cache is static and holds the name found on the most recently queried connection; it is
   * reused only for that same connection. Access is synchronized.
   */
  private static ObjectName m_objectName = null;

  private static WeakReference<MBeanServerConnection> m_connection = null;

  
  public static synchronized ObjectName getTopologyMBeanObjectName(MBeanServerConnection conn) throws Exception
  {
    if (m_objectName != null && m_connection != null && m_connection.get() == conn)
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
      m_connection = new WeakReference<MBeanServerConnection>(conn);
      return m_objectName;
    }
    
    }
  }


}
