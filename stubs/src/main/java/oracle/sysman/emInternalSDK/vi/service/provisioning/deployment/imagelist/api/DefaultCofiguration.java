// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public class DefaultCofiguration {
    public DefaultCofiguration() {}
    public java.lang.Object getAccount() { return null; }
    public java.util.Map getAttributes() { return new java.util.HashMap<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> getDiskList() { return new java.util.ArrayList<>(); }
    public java.lang.String getLabel() { return null; }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> getNicList() { return new java.util.ArrayList<>(); }
    public java.util.Collection<java.lang.String> getPlacementRequirements() { return new java.util.ArrayList<>(); }
    public java.lang.String getPriority() { return null; }
    public java.lang.Object getQuota() { return null; }
    public java.lang.Object getShape() { return null; }
    public java.lang.String getSshKey() { return null; }
    public java.util.Collection<java.lang.String> getTags() { return new java.util.ArrayList<>(); }
    public java.lang.Boolean isAttributesLocked() { return null; }
    public java.lang.Boolean isDiskListLocked() { return null; }
    public boolean isHaEnabled() { return false; }
    public boolean isHaLocked() { return false; }
    public java.lang.Boolean isNicListLocked() { return null; }
    public java.lang.Boolean isPlacementRequirementsLocked() { return null; }
    public java.lang.Object isShapeLocked() { return null; }
    public boolean isSshKeyLocked() { return false; }
    public java.lang.Boolean isTagsLocked() { return null; }
    public boolean isVirtio() { return false; }
    public boolean isVirtioLocked() { return false; }
}
