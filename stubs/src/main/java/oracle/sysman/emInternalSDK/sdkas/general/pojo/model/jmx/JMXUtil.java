// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it reads, invokes and queries on the MBean server connection it is given, as 020 FALogConfigJMXUtil does.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx;

public class JMXUtil {
    public JMXUtil() {}
    /** The named attributes' values, by name, as the MBean answers them. */
    public static java.util.Map<java.lang.String, java.lang.Object> getAttributeValues(javax.management.MBeanServerConnection mbeanConn, javax.management.ObjectName objName, java.lang.String[] attributes) throws java.io.IOException, javax.management.JMException {
        java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
        for (javax.management.Attribute a : mbeanConn.getAttributes(objName, attributes).asList()) values.put(a.getName(), a.getValue());
        return values;
    }
    public static java.lang.Object invokeOperation(javax.management.MBeanServerConnection mbeanConn, javax.management.ObjectName objName, java.lang.String action, java.lang.Object[] params, java.lang.String[] signature) throws java.io.IOException, javax.management.JMException { return mbeanConn.invoke(objName, action, params, signature); }
    public static java.util.Set<javax.management.ObjectName> queryObjectNames(javax.management.MBeanServerConnection mbeanConn, javax.management.ObjectName objPattern) throws java.io.IOException { return mbeanConn.queryNames(objPattern, null); }
}
