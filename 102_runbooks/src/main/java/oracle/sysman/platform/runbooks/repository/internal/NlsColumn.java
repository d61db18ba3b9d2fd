/*
 * Holds a resource bundle name and the message ids for a display name and a description, as plain
 * mutable fields.
 */
package oracle.sysman.platform.runbooks.repository.internal;

public class NlsColumn {
	private String descriptionNlsId;
	private String displayNameNlsId;
	private String resourceBundleName;
	
	public NlsColumn() {}
		
	/**
	 * The argument order (display name id, description id, bundle) differs from the field order,
	 * so swapped arguments still compile.
	 */
	public NlsColumn(String displayNameNlsId, String descriptionNlsId, String resourceBundleName) {
		setDescriptionNlsId(descriptionNlsId);
		setDisplayNameNlsId(displayNameNlsId);
		setResourceBundleName(resourceBundleName);
	}
	
	public String getDescriptionNlsId() {
		return descriptionNlsId;
	}
	public void setDescriptionNlsId(String descriptionNlsId) {
		this.descriptionNlsId = descriptionNlsId;
	}
	
	public String getDisplayNameNlsId() {
		return displayNameNlsId;
	}
	public void setDisplayNameNlsId(String displayNameNlsId) {
		this.displayNameNlsId = displayNameNlsId;
	}
	public String getResourceBundleName() { return resourceBundleName; }
	public void setResourceBundleName(String resourceBundleName) { this.resourceBundleName = resourceBundleName; }
}
