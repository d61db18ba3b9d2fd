// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class EMPCACommunicationErrorCodes {
    public EMPCACommunicationErrorCodes() {}
    public static java.lang.String messageFormatWithParams(java.lang.String a0, java.lang.Object[] a1) { return java.text.MessageFormat.format(a0, a1); }
}
