// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class OftTestDriver extends oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver {
    public OftTestDriver() {}
    public void setRfsId(int a0) {}
}
