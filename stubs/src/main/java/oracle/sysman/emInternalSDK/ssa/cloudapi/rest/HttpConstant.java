// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its response codes, headers and methods are distinct constants.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class HttpConstant {
    public static final java.lang.String ATTRIBUTE_resourceURI = "ATTRIBUTE_resourceURI";
    public static final java.lang.String encoding = "encoding";
    public HttpConstant() {}
    public enum Code {
        C200, C202, C400, C401, C403, C404, C405, C406, C415, C500, C501;
    }
    public enum Header {
        Accept, Authorization, ContentType;
    }
    public enum Method {
        DELETE, GET, HEAD, POST, PUT;
    }
}
