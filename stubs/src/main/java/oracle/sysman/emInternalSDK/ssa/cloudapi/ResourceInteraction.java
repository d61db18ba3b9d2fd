// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ResourceInteraction {
    public ResourceInteraction() {}
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedDelete(java.lang.String a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedGet(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPost(java.lang.String a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPost(java.lang.String a0, java.lang.Object a1) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPut(java.lang.String a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPut(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public java.lang.String getAcceptType() { return null; }
    public java.lang.String getContentType() { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method getMethod() { return null; }
}
