// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.metadata.schema;

public class ContentDef {
    public ContentDef() {}
    public java.lang.String getContentId() { return null; }
    public java.lang.Object getContentType() { return null; }
}
