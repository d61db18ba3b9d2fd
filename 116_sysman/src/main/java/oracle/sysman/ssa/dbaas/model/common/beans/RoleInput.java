package oracle.sysman.ssa.dbaas.model.common.beans;

public class RoleInput {

	private String name;
	private String description;
	private String privileges;

	public RoleInput(String name, String description, String privileges) {
		this.name = name;
		this.description = description;
		this.privileges = privileges;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public String getPrivileges() {
		return privileges;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrivileges(String privileges) {
		this.privileges = privileges;
	}
}
