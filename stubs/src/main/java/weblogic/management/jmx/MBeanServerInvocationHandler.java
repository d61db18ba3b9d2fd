// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package weblogic.management.jmx;

public class MBeanServerInvocationHandler {
    public MBeanServerInvocationHandler() {}
    public static java.lang.Object newProxyInstance(javax.management.MBeanServerConnection connection, javax.management.ObjectName target) { return null; }
}
