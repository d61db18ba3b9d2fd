// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class ContentType {
    public ContentType() {}
    public java.lang.String getId() { return null; }
    public java.util.List getSection() { return new java.util.ArrayList<>(); }
    public org.dmtf.schemas.ovf.envelope._1.Name getName() { return new org.dmtf.schemas.ovf.envelope._1.Name(); }
}
