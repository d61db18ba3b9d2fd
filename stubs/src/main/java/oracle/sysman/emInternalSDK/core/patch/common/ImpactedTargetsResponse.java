// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class ImpactedTargetsResponse {
    public ImpactedTargetsResponse() {}
    public java.lang.String getMessage() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue getValue() { return new oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue(); }
    public void setValue(oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue a0) {}
}
