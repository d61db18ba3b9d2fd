// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class OltTestDriverType extends oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType {
    public OltTestDriverType() {}
    public java.lang.Long getId() { return null; }
}
