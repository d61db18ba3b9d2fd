package oracle.sysman.vt.modelnmonitor.ui;

public class AffinityObject {
    private String members;
    private String name;

    public void setMembers(String members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }
}
