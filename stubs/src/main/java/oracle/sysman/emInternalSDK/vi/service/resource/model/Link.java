// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a link of a REST resource: it keeps the URI and the relation it is made with and gives them back as its properties.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class Link {
    private java.lang.String href;
    private java.lang.String rel;
    public Link() {}
    public Link(java.lang.String resourceUri, java.lang.Object relation) { href = resourceUri; rel = relation == null ? null : relation.toString(); }
    public java.lang.String getHref() { return href; }
    public java.lang.String getRel() { return rel; }
}
