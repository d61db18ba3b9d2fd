// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.ibm.websphere.management.configservice;

public class ConfigServiceHelper {
    public ConfigServiceHelper() {}
    public static javax.management.ObjectName createObjectName(java.lang.Object a0, java.lang.String a1) { return null; }
    public static java.lang.Object getAttributeValue(javax.management.AttributeList attrList, java.lang.String a1) { return null; }
}
