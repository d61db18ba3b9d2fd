package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.Serializable;
import java.util.Set;

/**
 * A simple data class for storing privileges
 */
public class PrivilegesInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Set<String> granteeName;
    private boolean isSsaUser;
    private String privilege;

    /**
     * Construct a privileges info object - the contained informations are user names, the privilege name and a flag saying if SSA users were found in the user list.
     *
     * @param granteeName user names
     * @param privilege privilege name
     * @param isSsaUser flag for found SSA users
     */
    public PrivilegesInfo(Set<String> granteeName, String privilege, boolean isSsaUser) {
        this.granteeName = granteeName;
        this.privilege = privilege;
        this.isSsaUser = isSsaUser;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setIsSsaUser(boolean isSsaUser) {
        this.isSsaUser = isSsaUser;
    }

    public boolean isIsSsaUser() {
        return isSsaUser;
    }

    public void setGranteeName(Set<String> granteeName) {
        this.granteeName = granteeName;
    }

    public Set<String> getGranteeName() {
        return granteeName;
    }
}
