// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin;

public class RpmRepository {
    public RpmRepository() {}
    public java.lang.Object getDirectoryPath() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getUrn() { return null; }
}
