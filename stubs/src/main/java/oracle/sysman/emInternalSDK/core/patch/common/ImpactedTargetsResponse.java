// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class ImpactedTargetsResponse {
    private oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue value = new oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue();
    public ImpactedTargetsResponse() {}
    public java.lang.String getMessage() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue getValue() { return value; }
    public void setValue(oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue value) { this.value = value; }
}
