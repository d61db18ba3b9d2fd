package oracle.sysman.vi.iaasconsole.ui.target.vserver.tables;

public class ColAttrsString {
    private String attr1;
    private String attr2;

    public String getAttr1() {
        return attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }
}
