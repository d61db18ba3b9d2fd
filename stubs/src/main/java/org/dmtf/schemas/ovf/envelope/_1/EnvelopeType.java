// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class EnvelopeType {
    public EnvelopeType() {}
    public javax.xml.bind.JAXBElement getContent() { return null; }
    public java.lang.String getLang() { return null; }
    public org.dmtf.schemas.ovf.envelope._1.ReferencesType getReferences() { return new org.dmtf.schemas.ovf.envelope._1.ReferencesType(); }
    public java.util.List getSection() { return new java.util.ArrayList<>(); }
}
