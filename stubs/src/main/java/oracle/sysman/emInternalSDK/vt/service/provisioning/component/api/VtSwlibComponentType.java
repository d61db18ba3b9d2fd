// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public enum VtSwlibComponentType {
    ;
    public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType ASSEMBLY = null;
    public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType DEPLOYMENT_PLAN = null;
    public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType ISO = null;
    public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType TEMPLATE = null;
    public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType VIRTUALDISK = null;
    public static final oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType VIRTUALIZATION_TOP_TYPE = null;
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType fromValue(java.lang.String a0) { return null; }
    public static java.lang.String getValue() { return null; }
}
