/*
 * Carries plan privileges and privileged users together as one result, filled through the
 * two-argument constructor or the setters.
 */
package oracle.sysman.mos.patchauto.model.results;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.enums.PlanPrivilege;

public class AddPrivInfoResult {

    public AddPrivInfoResult() {
    }

    /**
     * Field initializers run before this body even though they are declared below it, so the given
     * lists replace the empty ones; a null argument leaves that list null.
     */
    public AddPrivInfoResult(List<PlanPrivilege> privs, List<PrivUser> users) {
        this.planPrivs = privs;
        this.users = users;
    }

    private List<PlanPrivilege> planPrivs = new ArrayList<PlanPrivilege>();
    private List<PrivUser> users = new ArrayList<PrivUser>();

    public void setPlanPrivs(List<PlanPrivilege> planPrivs) {
        this.planPrivs = planPrivs;
    }

    public List<PlanPrivilege> getPlanPrivs() {
        return planPrivs;
    }

    public void setUsers(List<PrivUser> users) {
        this.users = users;
    }

    public List<PrivUser> getUsers() {
        return users;
    }
}
