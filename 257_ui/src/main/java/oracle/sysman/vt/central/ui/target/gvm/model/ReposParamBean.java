/*
 * Holds one repository's name and UUID. The page model copies these from a Repository and later
 * uses them as a select item's label and value.
 */
package oracle.sysman.vt.central.ui.target.gvm.model;

import java.io.Serializable;

public class ReposParamBean implements Serializable {
	/**
	 * Set explicitly because the class implements Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String reposName;
	private String reposUUID;
	
	public ReposParamBean() {
		super();
	}
    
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
