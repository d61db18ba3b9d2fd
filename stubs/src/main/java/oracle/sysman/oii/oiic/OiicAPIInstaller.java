// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.oii.oiic;

public class OiicAPIInstaller {
    private int mode;
    public OiicAPIInstaller() {}
    public void cancelOperation() {}
    public void disposeInstance() {}
    public static oracle.sysman.oii.oiic.OiicAPIInstaller getAPIInstallerInstance() { return new oracle.sysman.oii.oiic.OiicAPIInstaller(); }
    public java.lang.String getDefaultLogLoc() { return null; }
    public int getMode() { return mode; }
    public oracle.sysman.oii.oiic.OiicIOUIAPISession initOUIAPISession() { return new oracle.sysman.oii.oiic.OiicIOUIAPISession(); }
    public void setMode(int mode) { this.mode = mode; }
}
