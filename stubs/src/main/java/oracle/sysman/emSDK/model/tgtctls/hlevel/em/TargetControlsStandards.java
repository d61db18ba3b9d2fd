// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class TargetControlsStandards {
    public static final java.lang.Object TARGET_TYPE_KEY = null;
    public TargetControlsStandards() {}
    public static java.lang.String extractDatakeyID(java.lang.String child) { return null; }
    public static java.lang.String extractDatakeyType(java.lang.String datakey) { return null; }
    public static java.lang.String extractTargetName(java.lang.String datakey) { return null; }
    public static java.lang.String extractTargetType(java.lang.String datakey) { return null; }
    public static java.lang.String generateDatakey(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String generateTargetID(java.lang.Object targetType, java.lang.Object targetName) { return null; }
}
