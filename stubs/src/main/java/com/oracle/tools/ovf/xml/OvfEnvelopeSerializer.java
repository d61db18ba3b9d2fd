// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.tools.ovf.xml;

public class OvfEnvelopeSerializer {
    public OvfEnvelopeSerializer() {}
    public static com.oracle.tools.ovf.xml.OvfEnvelopeSerializer getInstance() { return new com.oracle.tools.ovf.xml.OvfEnvelopeSerializer(); }
    public org.dmtf.schemas.ovf.envelope._1.EnvelopeType readXML(java.io.FileInputStream fis) { return new org.dmtf.schemas.ovf.envelope._1.EnvelopeType(); }
}
