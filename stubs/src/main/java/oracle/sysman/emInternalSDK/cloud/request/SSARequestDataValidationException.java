// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.request;

public class SSARequestDataValidationException extends java.lang.Exception {
    public SSARequestDataValidationException() {}
    public SSARequestDataValidationException(java.util.List<oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> a0) {}
}
