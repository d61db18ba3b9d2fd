// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps as its link the canonical one setupLinks gives it (the URI given, as 252's producers link each entity they serve) and gives it back as its links (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class EntityInstance {
    private final java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> links = new java.util.ArrayList<>();
    public EntityInstance() {}
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.Link> getLinks() { return links; }
    public void setupLinks(java.lang.String resourceUri) { links.add(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri, "canonical")); }
}
