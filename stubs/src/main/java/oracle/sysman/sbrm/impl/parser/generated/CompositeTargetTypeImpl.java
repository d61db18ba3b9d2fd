// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class CompositeTargetTypeImpl {
    public CompositeTargetTypeImpl() {}
    public java.util.List getAttribute() { return new java.util.ArrayList<>(); }
    public void setMemberDBCredentials(oracle.sysman.sbrm.impl.parser.generated.DBCredentialsType a0) {}
    public void setMemberDBHostCredentials(oracle.sysman.sbrm.impl.parser.generated.HostCredentialsType a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
