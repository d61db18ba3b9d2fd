// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the list it hands out, and does no other work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbCompositeMembership {
    public JaxbCompositeMembership() {}
    private java.util.List<java.lang.Object> memberOfOrMember = new java.util.ArrayList<>();
    public java.util.List<java.lang.Object> getMemberOfOrMember() { return memberOfOrMember; }
}
