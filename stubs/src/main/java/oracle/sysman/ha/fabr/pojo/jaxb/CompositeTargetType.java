// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class CompositeTargetType {
    public CompositeTargetType() {}
    public void setTargetCredentials(oracle.sysman.ha.fabr.pojo.jaxb.TargetCredentials targetCred) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
