// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class EulaSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public EulaSectionType() {}
    public org.dmtf.schemas.ovf.envelope._1.License getLicense() { return new org.dmtf.schemas.ovf.envelope._1.License(); }
}
