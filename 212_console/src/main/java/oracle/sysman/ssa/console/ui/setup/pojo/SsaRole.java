package oracle.sysman.ssa.console.ui.setup.pojo;

public class SsaRole {
    private String roleName;
    private String description;

    public SsaRole(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean equals(Object other) {
        return other instanceof SsaRole && java.util.Objects.equals(roleName, ((SsaRole) other).roleName);
    }

    public int hashCode() {
        return java.util.Objects.hashCode(roleName);
    }
}
