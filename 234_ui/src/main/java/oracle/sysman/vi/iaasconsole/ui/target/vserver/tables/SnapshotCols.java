package oracle.sysman.vi.iaasconsole.ui.target.vserver.tables;

public class SnapshotCols {
    private String name;
    private String machineImage;
    private String state;

    public String getName() {
        return name;
    }

    public void setMachineImage(String machineImage) {
        this.machineImage = machineImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
