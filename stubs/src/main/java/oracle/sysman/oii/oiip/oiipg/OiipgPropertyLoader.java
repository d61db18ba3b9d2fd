// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getUnixPtrFileLoc answers the inventory pointer file the installer is given in oracle.installer.invPtrLoc (as 079's EMGCSummaryDlgonNext and EMGCCheckAddon set it); the rest does no real work.
package oracle.sysman.oii.oiip.oiipg;

public class OiipgPropertyLoader {
    public OiipgPropertyLoader() {}
    public static java.lang.String getLocationFileLoc() throws java.io.IOException { return null; }
    public static java.lang.String getUnixPtrFileLoc() { return System.getProperty("oracle.installer.invPtrLoc"); }
}
