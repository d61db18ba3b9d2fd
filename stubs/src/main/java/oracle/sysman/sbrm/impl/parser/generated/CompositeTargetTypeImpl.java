// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the lists it hands out (live, as 064's JAXB classes keep theirs) and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class CompositeTargetTypeImpl {
    public CompositeTargetTypeImpl() {}
    private final java.util.List attribute = new java.util.ArrayList<>();
    public java.util.List getAttribute() { return attribute; }
    public void setMemberDBCredentials(oracle.sysman.sbrm.impl.parser.generated.DBCredentialsType a0) {}
    public void setMemberDBHostCredentials(oracle.sysman.sbrm.impl.parser.generated.HostCredentialsType a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
