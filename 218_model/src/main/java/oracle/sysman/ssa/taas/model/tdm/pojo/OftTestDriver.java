package oracle.sysman.ssa.taas.model.tdm.pojo;

public class OftTestDriver extends TestDriver {
    private int rfsId;

    public void setRfsId(int rfsId) {
        this.rfsId = rfsId;
    }
}
