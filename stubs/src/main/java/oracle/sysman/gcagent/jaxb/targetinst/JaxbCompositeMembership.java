// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbCompositeMembership {
    public JaxbCompositeMembership() {}
    public java.util.List<java.lang.Object> getMemberOfOrMember() { return new java.util.ArrayList<>(); }
}
