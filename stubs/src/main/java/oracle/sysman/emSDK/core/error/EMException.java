// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.error;

public class EMException extends java.lang.Throwable {
    public EMException() {}
    public EMException(java.io.Serializable cause) {}
    public EMException(java.lang.String str, java.lang.Throwable cause) {}
}
