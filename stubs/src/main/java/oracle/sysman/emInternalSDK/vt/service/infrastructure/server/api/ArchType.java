// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api;

public class ArchType {
    public ArchType() {}
    public java.lang.String getName() { return null; }
}
