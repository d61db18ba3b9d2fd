// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an interaction keeps the HTTP method, Accept and Content-Type it is described with, and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ResourceInteraction {
    private oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method method;
    private java.lang.String acceptType;
    private java.lang.String contentType;
    public ResourceInteraction() {}
    ResourceInteraction(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method method, java.lang.String acceptType, java.lang.String contentType) { this.method = method; this.acceptType = acceptType; this.contentType = contentType; }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedDelete(java.lang.String a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedGet(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPost(java.lang.String a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPost(java.lang.String a0, java.lang.Object a1) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPut(java.lang.String a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction SupportedPut(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction(); }
    public java.lang.String getAcceptType() { return acceptType; }
    public java.lang.String getContentType() { return contentType; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method getMethod() { return method; }
}
