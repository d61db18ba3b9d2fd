// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and, as an entity, the canonical link setupLinks gives it (as TargetInstance), and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class Metric extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
    private java.lang.String id;
    private java.lang.String category;
    private boolean iskeyedMetric;
    private java.lang.String label;
    private long latestEpoch;
    private java.lang.String latestValue;
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.vi.service.resource.model.Link referencedEntity;
    public Metric() {}
    public java.lang.String getId() { return id; }
    public java.lang.String getCategory() { return category; }
    public boolean isIskeyedMetric() { return iskeyedMetric; }
    public java.lang.String getLabel() { return label; }
    public long getLatestEpoch() { return latestEpoch; }
    public java.lang.String getLatestValue() { return latestValue; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.vi.service.resource.model.Link getReferencedEntity() { return referencedEntity; }
    public void setCategory(java.lang.String category) { this.category = category; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setIskeyedMetric(boolean iskeyedMetric) { this.iskeyedMetric = iskeyedMetric; }
    public void setLabel(java.lang.String label) { this.label = label; }
    public void setLatestEpoch(long latestEpoch) { this.latestEpoch = latestEpoch; }
    public void setLatestValue(java.lang.String latestValue) { this.latestValue = latestValue; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setReferencedEntity(oracle.sysman.emInternalSDK.vi.service.resource.model.Link referencedEntity) { this.referencedEntity = referencedEntity; }
    public enum Rel {
        DailyRollup, HourlyRollup, RawRollup;
    }
}
