// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiip.oiipg;

public class OiipgPropertyLoader {
    public OiipgPropertyLoader() {}
    public static java.lang.String getLocationFileLoc() throws java.io.IOException { return null; }
    public static java.lang.String getUnixPtrFileLoc() { return null; }
}
