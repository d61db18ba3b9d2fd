/*
 * Callback that receives log lines at info or severe level.
 */
package oracle.sysman.smf.smis.model;

public interface SMISLogListener {
    void logInfo(String line);
    void logSevere(String line);
}
