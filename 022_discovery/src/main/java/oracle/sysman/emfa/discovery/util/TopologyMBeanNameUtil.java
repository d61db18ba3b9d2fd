/*
 * Each of the three lookup methods follows the same steps. It compares the cached name and
 * connection, and otherwise queries the connection with a wildcard ObjectName pattern, takes one
 * match, and stores both in the statics before returning. The cache test uses reference equality
 * on the connection object, so a different connection object to the same server queries again and
 * replaces the stored pair. The three caches are independent and shared by all callers in the JVM,
 * and a failed query throws without changing them.
 */
package oracle.sysman.emfa.discovery.util;

import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/**
 * Finds three MBean object names by pattern query and caches each in a static field. After the
 * first success, later calls return the cached name, each reused only for the connection it was
 * found on.
 */
public class TopologyMBeanNameUtil {
    /**
     * The domain pattern oracle.topology* matches any domain starting with that text, and the
     * trailing ,* lets matching names carry extra key properties beyond type.
     */
    private static String m_topologyMbeanQuery = "oracle.topology*:type=TopologyRuntimeMBean*,*";
    
    private static ObjectName m_objectName = null;
    private static MBeanServerConnection m_objectNameConn = null;
    private static String sTopologyMngrMbeanQuery = "oracle.topologyManager.provisionConfigurationService.runtime.mbean:name=TopologyManagerMBean,type=TopologyInfo,*";
    private static ObjectName sON_TopologyMngrMbean = null;
    private static MBeanServerConnection sConn_TopologyMngrMbean = null;
    private static String sTopologyInfoRuntimeMbeanQuery = "oracle.apps.setup.topology.runtime.mbean:name=TopologyInfo,type=TopologyInfoRuntimeMBean,*";
    private static ObjectName sON_TopologyInfoRuntimeMbean = null;
    private static MBeanServerConnection sConn_TopologyInfoRuntimeMbean = null;

    public static ObjectName getTopologyMBeanObjectName(MBeanServerConnection conn) throws Exception {
        if (m_objectName != null && m_objectNameConn == conn) {
            return m_objectName;
        } else {
            // A null query argument means no filter beyond the name pattern; a malformed pattern
            // string would throw MalformedObjectNameException here.
            Set<ObjectName> targets = conn.queryNames(new ObjectName(m_topologyMbeanQuery), null);
            if (targets == null || targets.size() == 0) {
                throw new Exception("Can not find topology mbean.");
            } else {
                // Sets have no fixed order, so when several MBeans match, which one gets cached is
                // not defined.
                m_objectName = (ObjectName)targets.toArray()[0];
                m_objectNameConn = conn;
                m_objectName.getCanonicalName();
                return m_objectName;
            }
        }
    }
    
    public static ObjectName getTopologyManagerMBeanObjectName(MBeanServerConnection conn) throws Exception {
        if (sON_TopologyMngrMbean != null && sConn_TopologyMngrMbean == conn) {
            return sON_TopologyMngrMbean;
        } else {
        	Set<ObjectName> lTargets = conn.queryNames(new ObjectName(sTopologyMngrMbeanQuery), null);
            if (lTargets == null || lTargets.size() == 0) {
                throw new Exception("Can not find topology manager mbean.");
            } else {
            	sON_TopologyMngrMbean = (ObjectName)lTargets.toArray()[0];
            	sConn_TopologyMngrMbean = conn;
                return sON_TopologyMngrMbean;
            }
        }
    }
    
    public static ObjectName getTopologyInfoRuntimeMbean(MBeanServerConnection conn) throws Exception {
        if (sON_TopologyInfoRuntimeMbean != null && sConn_TopologyInfoRuntimeMbean == conn) {
            return sON_TopologyInfoRuntimeMbean;
        } else {
        	Set<ObjectName> lTargets = conn.queryNames(new ObjectName(sTopologyInfoRuntimeMbeanQuery), null);
            if (lTargets == null || lTargets.size() == 0) {
                // The message includes the full pattern, so the failing query appears in the
                // error.
                throw new Exception("Can not find any mbean for " + sTopologyInfoRuntimeMbeanQuery );
            } else {
            	// Cached while the same connection is passed in, so a later redeploy that changes
            	// the name is not picked up on that connection.
            	sON_TopologyInfoRuntimeMbean = (ObjectName)lTargets.toArray()[0];
            	sConn_TopologyInfoRuntimeMbean = conn;
                return sON_TopologyInfoRuntimeMbean;
            }
        }
    }

    
}
