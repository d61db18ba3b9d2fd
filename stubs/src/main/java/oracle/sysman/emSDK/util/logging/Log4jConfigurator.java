// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.logging;

public class Log4jConfigurator {
    public Log4jConfigurator() {}
    public void addBasicConsoleLogging() {}
    public static oracle.sysman.emSDK.util.logging.Log4jConfigurator instance() { return new oracle.sysman.emSDK.util.logging.Log4jConfigurator(); }
}
