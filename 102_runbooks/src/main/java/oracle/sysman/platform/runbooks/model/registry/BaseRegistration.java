package oracle.sysman.platform.runbooks.model.registry;

/**
 * The part every registration has: the id a registry keys it by.
 */
public class BaseRegistration {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
