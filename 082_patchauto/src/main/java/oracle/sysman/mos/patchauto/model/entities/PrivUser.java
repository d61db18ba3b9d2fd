package oracle.sysman.mos.patchauto.model.entities;

import oracle.sysman.mos.patchauto.model.enums.PlanPrivilege;

public class PrivUser {
    private String name;
    private String type;
    private String description;
    private String email;
    private PlanPrivilege privilege;
    private boolean editable;
    private boolean isLoggedIn;
    private boolean isOwner;

    public PrivUser(String name, String type, String description, String email) {
        this.name = name;
        this.type = type;
        this.description = description;
        this.email = email;
    }

    public PrivUser(String name, String type, String description, String email, PlanPrivilege privilege,
                    boolean editable, boolean isLoggedIn, boolean isOwner) {
        this(name, type, description, email);
        this.privilege = privilege;
        this.editable = editable;
        this.isLoggedIn = isLoggedIn;
        this.isOwner = isOwner;
    }

    public String getName() {
        return name;
    }

    public PlanPrivilege getPrivilege() {
        return privilege;
    }

    public String getType() {
        return type;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setPrivilege(PlanPrivilege privilege) {
        this.privilege = privilege;
    }
}
