// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class NetworkSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public NetworkSectionType() {}
    public java.util.List<org.dmtf.schemas.ovf.envelope._1.NetworkSectionType.Network> getNetwork() { return new java.util.ArrayList<>(); }
    public static class Network {
        public Network() {}
        public org.dmtf.schemas.ovf.envelope._1.Description getDescription() { return new org.dmtf.schemas.ovf.envelope._1.Description(); }
        public java.lang.String getName() { return null; }
        public java.util.Map<javax.xml.namespace.QName, java.lang.String> getOtherAttributes() { return new java.util.HashMap<>(); }
    }
}
