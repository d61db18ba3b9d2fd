// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.ecid;

public class ECid {
    public ECid() {}
    public static int ECidSno() { return 0; }
    public static java.lang.String createECid() { return null; }
}
