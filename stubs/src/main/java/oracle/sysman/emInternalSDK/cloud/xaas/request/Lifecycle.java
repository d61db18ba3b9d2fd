// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.request;

public class Lifecycle {
    public Lifecycle() {}
    public int compareTo(java.lang.String a0) { return 0; }
}
