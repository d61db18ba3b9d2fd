package oracle.sysman.platform.runbooks.model.registry;

/**
 * A registration that names the endpoint used to get context and the label shown to users.
 */
public class ContextProviderRegistration extends BaseRegistration {
	private String getContextEndpoint;
	private String displayLabel;

	/**
	 * @return the getContextEndpoint
	 */
	public String getGetContextEndpoint() {
		return getContextEndpoint;
	}

	/**
	 * @param getContextEndpoint the getContextEndpoint to set
	 */
	public void setGetContextEndpoint(String getContextEndpoint) {
		this.getContextEndpoint = getContextEndpoint;
	}

	/**
	 * @return the displayLabel
	 */
	public String getDisplayLabel() {
		return displayLabel;
	}

	/**
	 * @param displayLabel the displayLabel to set
	 */
	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}
}
