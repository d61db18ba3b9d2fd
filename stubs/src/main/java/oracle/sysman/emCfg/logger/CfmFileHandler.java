// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.logger;

public class CfmFileHandler extends java.util.logging.Handler {
    public void publish(java.util.logging.LogRecord a0) {}
    public void flush() {}
    public void close() {}
    public CfmFileHandler() {}
    public java.lang.String getLogFileName() { return null; }
}
