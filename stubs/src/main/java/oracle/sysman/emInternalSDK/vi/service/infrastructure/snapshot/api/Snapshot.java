// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.snapshot.api;

public class Snapshot {
    public Snapshot() {}
    public java.lang.String getImageList() { return null; }
    public java.lang.String getState() { return null; }
}
