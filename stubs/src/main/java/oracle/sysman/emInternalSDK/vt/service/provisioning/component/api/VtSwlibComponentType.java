// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public enum VtSwlibComponentType {
    ASSEMBLY, DEPLOYMENT_PLAN, ISO, TEMPLATE, VIRTUALDISK, VIRTUALIZATION_TOP_TYPE;
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType fromValue(java.lang.String a0) { return null; }
    public static java.lang.String getValue() { return null; }
}
