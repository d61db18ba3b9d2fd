// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth.emas;

public class EMASConnectionHandler {
    public EMASConnectionHandler() {}
    public static java.lang.String getFarmID(java.lang.String target, java.lang.String type) { return null; }
}
