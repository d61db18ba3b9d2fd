package oracle.sysman.vi.iaasconsole.ui.home.region;

public class SshPublicKey {

    private String name;
    private String targetUser;
    private String type;

    public SshPublicKey(String name, String targetUser, String type) {
        this.name = name;
        this.targetUser = targetUser;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
