// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx;

public class JMXUtil {
    public JMXUtil() {}
    public static java.util.Map<java.lang.String, java.lang.Object> getAttributeValues(javax.management.MBeanServerConnection mbeanConn, javax.management.ObjectName objName, java.lang.String[] a2) { return new java.util.HashMap<>(); }
    public static java.lang.Object invokeOperation(javax.management.MBeanServerConnection mbeanConn, javax.management.ObjectName objName, java.lang.String action, java.lang.Object[] a3, java.lang.String[] a4) { return null; }
    public static java.util.Set<javax.management.ObjectName> queryObjectNames(javax.management.MBeanServerConnection mbeanConn, javax.management.ObjectName objPattern) { return new java.util.HashSet<>(); }
}
