// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class MachineImage {
    public MachineImage() {}
    public java.lang.String getAccount() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getQuota() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage.Sizes getSizes() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage.Sizes(); }
    public static class MachineImageEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public MachineImageEntity() {}
        public MachineImageEntity(java.lang.Object json) {}
        public java.lang.Object getAttributes() { return null; }
        public java.lang.Object getComponentUrn() { return null; }
        public java.lang.Object getId() { return null; }
        public java.lang.String getName() { return null; }
        public java.lang.Object getQuota() { return null; }
    }
    public static class Sizes {
        public Sizes() {}
        public Sizes(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
        public java.lang.Long getDecompressedSizeInBytes() { return null; }
        public java.lang.Long getTotalSizeInBytes() { return null; }
        public java.lang.Long getUploadedSizeinBytes() { return null; }
    }
}
