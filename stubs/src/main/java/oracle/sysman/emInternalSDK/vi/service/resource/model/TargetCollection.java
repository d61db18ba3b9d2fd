// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a REST collection of targets: it keeps the items and links added to it and the counts set on it, and gives them back as its properties (so a JSON mapper writes them).
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class TargetCollection<T> {
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance> items = new java.util.ArrayList<>();
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> links = new java.util.ArrayList<>();
    private int count;
    private int totalResults;
    public TargetCollection() {}
    public void addItem(oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance target) { items.add(target); }
    public void addLink(java.lang.String collectionUri, java.lang.String relation) { links.add(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(collectionUri, relation)); }
    public int getCount() { return count; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance> getItems() { return items; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> getLinks() { return links; }
    public int getTotalResults() { return totalResults; }
    public void setCount(int count) { this.count = count; }
    public void setTotalResults(int totalResults) { this.totalResults = totalResults; }
}
