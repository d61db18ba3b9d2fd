// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getCommandLineArgs answers the installer's command-line options (EMGCInstaller.CmdLineOptionsHashMap, which the pages keep in step with the values entered).
package oracle.sysman.oii.oiic;

public class OiicBaseApp {
    public OiicBaseApp() {}
    public OiicBaseApp(java.lang.String a0) {}
    public java.lang.Object getCommandLineArgs() { return oracle.sysman.install.oneclick.EMGCInstaller.CmdLineOptionsHashMap; }
}
