// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class Credentials {
    public Credentials() {}
    public java.lang.Object[] getValues() { return new java.lang.Object[0]; }
}
