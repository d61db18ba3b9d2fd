// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.rest;

public class RestConstant {
    public static final oracle.sysman.emInternalSDK.cloud.rest.SensitiveArguments sensitiveArguments = new oracle.sysman.emInternalSDK.cloud.rest.SensitiveArguments();
    public RestConstant() {}
}
