// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isCleanMachine answers as the inventory pointer file does (OiipgPropertyLoader.getUnixPtrFileLoc): with no pointer file the machine is clean; the rest does no real work.
package oracle.sysman.oii.oiip.oiipg;

public class OiipgBootstrap {
    public OiipgBootstrap() {}
    public java.lang.String getDefaultLocationFileLoc() { return null; }
    public boolean isCleanMachine() { String ptr = OiipgPropertyLoader.getUnixPtrFileLoc(); return ptr == null || !new java.io.File(ptr).isFile(); }
}
