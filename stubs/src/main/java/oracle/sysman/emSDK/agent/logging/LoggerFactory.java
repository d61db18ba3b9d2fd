// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.logging;

public class LoggerFactory {
    public LoggerFactory() {}
    public static oracle.sysman.emSDK.agent.logging.Logger getLogger(java.lang.Class a0) { return new oracle.sysman.emSDK.agent.logging.Logger() {}; }
    public void info(java.lang.Object a0) {}
    public void info(java.lang.Object a0, java.lang.Object tce) {}
    public static void initImplementation(java.lang.String a0) {}
}
