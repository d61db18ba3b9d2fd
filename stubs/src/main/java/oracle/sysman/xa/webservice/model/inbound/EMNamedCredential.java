// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.webservice.model.inbound;

public class EMNamedCredential {
    public EMNamedCredential() {}
    public java.util.List getAttributes() { return new java.util.ArrayList<>(); }
    public void setName(java.lang.String credName) {}
    public static class Attribute {
        public Attribute() {}
        public void setName(java.lang.String attr) {}
        public void setValue(java.lang.String a0) {}
    }
}
