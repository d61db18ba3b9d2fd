/*
 * Serializable holder for a repository's name and UUID, each set and read through a plain getter
 * and setter pair with no checks or defaults.
 */
package oracle.sysman.vt.infrastructure.ui.importcomp.pojo;

import java.io.Serializable;

public class ReposParamBean implements Serializable {

    private String reposName;
    private String reposUUID;


    public void setReposName(String reposName) {
        this.reposName = reposName;
    }

    public String getReposName() {
        return reposName;
    }

    public void setReposUUID(String reposUUID) {
        this.reposUUID = reposUUID;
    }

    public String getReposUUID() {
        return reposUUID;
    }
}
