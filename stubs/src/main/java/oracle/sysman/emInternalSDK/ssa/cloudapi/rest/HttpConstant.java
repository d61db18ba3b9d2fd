// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class HttpConstant {
    public static final java.lang.String ATTRIBUTE_resourceURI = "ATTRIBUTE_resourceURI";
    public static final java.lang.String encoding = "encoding";
    public HttpConstant() {}
    public static class Code {
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code C200 = new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code();
        public static final java.lang.Object C202 = null;
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code C400 = new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code();
        public static final java.lang.Object C401 = null;
        public static final java.lang.Object C403 = null;
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code C404 = new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code();
        public static final java.lang.Object C405 = null;
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code C406 = new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code C500 = new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code();
        public static final java.lang.Object C501 = null;
        public Code() {}
    }
    public enum Header {
        Accept, Authorization, ContentType;
    }
    public enum Method {
        DELETE, GET, HEAD, POST, PUT;
    }
}
