// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.util;

public class ViTargetStatus {
    public ViTargetStatus() {}
    public static oracle.sysman.emInternalSDK.vi.service.util.TargetStatus getTargetStatus(java.lang.String status) { return null; }
}
