// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.repoless;

public class TargetManager {
    public TargetManager() {}
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getAssociatedTargets(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getComposites(java.lang.String contextTargetName, java.lang.String contextTargetType) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.repoless.TargetManager getInstance() { return new oracle.sysman.emSDK.repoless.TargetManager(); }
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getMembers(java.lang.String pfTargetName, java.lang.String pfTargetType) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.emd.dtd.TargetMetadata getNewestTargetMetadata(java.lang.String targetType) { return new oracle.sysman.emSDK.emd.dtd.TargetMetadata(); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInfo(java.lang.String target, java.lang.String targetType) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public oracle.sysman.emSDK.emd.dtd.TargetMetadata getTargetMetadata(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emSDK.emd.dtd.TargetMetadata(); }
}
