package oracle.sysman.ssa.cloudapi.pojo.zone;

import java.util.ArrayList;
import java.util.List;

public class PaasZoneUpdate {
    private Object constraints;
    private Object credential;
    private Object description;
    private List<String> membersToAdd = new ArrayList<>();
    private List<String> membersToRemove = new ArrayList<>();
    private Object name;
    private Object rolesToAdd;
    private List<String> rolesToRemove = new ArrayList<>();

    public Object getConstraints() {
        return constraints;
    }

    public Object getCredential() {
        return credential;
    }

    public Object getDescription() {
        return description;
    }

    public List<String> getMembersToAdd() {
        return membersToAdd;
    }

    public List<String> getMembersToRemove() {
        return membersToRemove;
    }

    public Object getName() {
        return name;
    }

    public Object getRolesToAdd() {
        return rolesToAdd;
    }

    public List<String> getRolesToRemove() {
        return rolesToRemove;
    }
}
