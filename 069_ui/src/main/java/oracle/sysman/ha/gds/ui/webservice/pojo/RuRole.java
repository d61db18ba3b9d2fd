/*
 * Lists the three roles of a replication unit member and maps the numeric codes 1, 2 and 3 to
 * LEADER, FOLLOWER and CANDIDATE.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum RuRole
{
    LEADER("LEADER"),
    FOLLOWER("FOLLOWER"),
    CANDIDATE("CANDIDATE");

    private String name;

    private RuRole(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Jackson calls this factory to build a RuRole from a JSON number. Any other code, e.g. 0 or
     * 4, yields null rather than an error.
     */
    @JsonCreator
    public static RuRole getRuRole(int roleNumber) {
        RuRole ruRole = null;
        switch (roleNumber) {
            case 1:
                ruRole = RuRole.LEADER;
                break;
            case 2:
                ruRole = RuRole.FOLLOWER;
                break;
            case 3:
                ruRole = RuRole.CANDIDATE;
                break;
            default:
                break;
        }
        return ruRole;
    }

}
