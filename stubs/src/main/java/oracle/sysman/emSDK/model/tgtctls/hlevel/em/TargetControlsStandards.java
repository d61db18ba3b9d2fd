// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it builds and splits data keys in the form the tree's farm registry plug-in reads ("TYPE-id", a target's id "targetType;targetName" under the type TARGET), and does no other work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class TargetControlsStandards {
    public static final java.lang.Object TARGET_TYPE_KEY = null;
    public TargetControlsStandards() {}
    public static java.lang.String extractDatakeyID(java.lang.String child) { int i = child.indexOf('-'); return i < 0 ? null : child.substring(i + 1); }
    public static java.lang.String extractDatakeyType(java.lang.String datakey) { int i = datakey.indexOf('-'); return i < 0 ? null : datakey.substring(0, i); }
    public static java.lang.String extractTargetName(java.lang.String datakey) { java.lang.String id = extractDatakeyID(datakey); return id == null || id.indexOf(';') < 0 ? null : id.substring(id.indexOf(';') + 1); }
    public static java.lang.String extractTargetType(java.lang.String datakey) { java.lang.String id = extractDatakeyID(datakey); return id == null || id.indexOf(';') < 0 ? null : id.substring(0, id.indexOf(';')); }
    public static java.lang.String generateDatakey(java.lang.String a0, java.lang.String a1) { return a0 + "-" + a1; }
    public static java.lang.String generateTargetID(java.lang.Object targetType, java.lang.Object targetName) { return generateDatakey("TARGET", targetType + ";" + targetName); }
}
