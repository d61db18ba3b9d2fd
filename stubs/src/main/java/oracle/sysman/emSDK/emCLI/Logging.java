// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class Logging {
    public Logging() {}
    public static oracle.sysman.emSDK.emCLI.Logging getLogger() { return new oracle.sysman.emSDK.emCLI.Logging(); }
    public void log(java.util.logging.Level a0, java.lang.String a1, java.lang.Exception e) {}
}
