// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.support;

public class CfmLogger {
    public CfmLogger() {}
    public java.util.logging.Handler[] getHandlers() { return new java.util.logging.Handler[0]; }
}
