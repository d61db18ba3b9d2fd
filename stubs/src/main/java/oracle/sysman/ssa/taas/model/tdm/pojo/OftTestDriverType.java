// Stand-in for a class of the project's own package ssa.taas.model.tdm.pojo (part 220) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class OftTestDriverType extends oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType {
    public OftTestDriverType() {}
}
