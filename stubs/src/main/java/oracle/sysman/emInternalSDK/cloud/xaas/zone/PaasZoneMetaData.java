// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the member target types, constraints and message it is made with and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZoneMetaData {
    private java.util.List<java.lang.String> memberTargetTypes;
    private java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> constraints;
    private java.lang.String message;
    public PaasZoneMetaData() {}
    public PaasZoneMetaData(java.util.List<java.lang.String> cfwMemberTargetTypes, java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> ssaConstraints, java.lang.String message) { this.memberTargetTypes = cfwMemberTargetTypes; this.constraints = ssaConstraints; this.message = message; }
    public java.util.List<java.lang.String> getMemberTargetTypes() { return memberTargetTypes; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> getConstraints() { return constraints; }
    public java.lang.String getMessage() { return message; }
}
