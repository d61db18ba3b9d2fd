// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core;

public class CfwException extends java.lang.RuntimeException {
    public CfwException() {}
    public CfwException(java.lang.Object a0) {}
    public CfwException(java.lang.String a0, java.lang.Exception exp) {}
    public CfwException(java.lang.String a0, java.lang.String a1, java.lang.String[] a2) {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> getLocalizedMsgs() { return new java.util.ArrayList<>(); }
}
