// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; an entity made from a request's JSON text answers its "name", "quota" and "attributes" (the names 243's CommonUtil sends a new machine image's under) and its "componentUrn" (the name 252 writes the entity's under, by its getter), and refuses JSON it cannot read.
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
        private java.lang.String name;
        private java.lang.String quota;
        private java.util.Map<java.lang.String, java.lang.String> attributes;
        private java.lang.String componentUrn;
        public MachineImageEntity(java.lang.Object json) {
            if (!(json instanceof java.lang.String)) return;
            try {
                org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject((java.lang.String) json);
                this.name = o.optString("name", null); this.quota = o.optString("quota", null); this.componentUrn = o.optString("componentUrn", null);
                org.codehaus.jettison.json.JSONObject a = o.optJSONObject("attributes");
                if (a != null) { this.attributes = new java.util.HashMap<>(); for (java.util.Iterator<?> i = a.keys(); i.hasNext();) { java.lang.String k = (java.lang.String) i.next(); this.attributes.put(k, a.getString(k)); } }
            } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
        }
        public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return attributes; }
        public java.lang.String getComponentUrn() { return componentUrn; }
        public java.lang.Object getId() { return null; }
        public java.lang.String getName() { return name; }
        public java.lang.String getQuota() { return quota; }
    }
    public static class Sizes {
        public Sizes() {}
        public Sizes(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
        public java.lang.Long getDecompressedSizeInBytes() { return null; }
        public java.lang.Long getTotalSizeInBytes() { return null; }
        public java.lang.Long getUploadedSizeinBytes() { return null; }
    }
}
