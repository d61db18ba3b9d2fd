// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.lm.model.util;

public class Attachment {
    public Attachment() {}
    public Attachment(java.lang.String name, java.lang.String url) {}
    public java.lang.Object clone() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getUrl() { return null; }
    public void setName(java.lang.String a0) {}
    public void setUrl(java.lang.String a0) {}
}
