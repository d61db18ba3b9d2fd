package oracle.sysman.platform.runbooks.model.registry;

import com.fasterxml.jackson.annotation.JsonGetter;

/**
 * A registration for a query that carries its edit UI and API implementations plus the
 * visualization and transform choices it offers.
 */
public class QueryRegistration extends Registration {

	private String description;
	private String editUiTag;
	private String editUiImpl;
	private String queryApiImpl;
	private String[] preferredVisualization;
	private String[] preferredTransform;
	private String[] supportedVisualizations;
	private String[] supportedVisualizationCategory;
	
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the editUiTag
	 */
	@JsonGetter("edit-ui-tag")
	public String getEditUiTag() {
		return editUiTag;
	}
	/**
	 * @param editUiTag the editUiTag to set
	 */
	public void setEditUiTag(String editUiTag) {
		this.editUiTag = editUiTag;
	}
	/**
	 * @return the editUiImpl
	 */
	@JsonGetter("edit-ui-impl")
	public String getEditUiImpl() {
		return editUiImpl;
	}
	/**
	 * @param editUiImpl the editUiImpl to set
	 */
	public void setEditUiImpl(String editUiImpl) {
		this.editUiImpl = editUiImpl;
	}
	/**
	 * @return the queryApiImpl
	 */
	@JsonGetter("query-api-impl")
	public String getQueryApiImpl() {
		return queryApiImpl;
	}
	/**
	 * @param queryApiImpl the queryApiImpl to set
	 */
	public void setQueryApiImpl(String queryApiImpl) {
		this.queryApiImpl = queryApiImpl;
	}
	/**
	 * @return the preferredVisualization
	 */
	@JsonGetter("preferred-visualization")
	public String[] getPreferredVisualization() {
		return preferredVisualization;
	}
	/**
	 * @param preferredVisualization the preferredVisualization to set
	 */
	public void setPreferredVisualization(String[] preferredVisualization) {
		this.preferredVisualization = preferredVisualization;
	}
	/**
	 * @return the preferredTransform
	 */
	@JsonGetter("preferred-transform")
	public String[] getPreferredTransform() {
		return preferredTransform;
	}
	/**
	 * @param preferredTransform the preferredTransform to set
	 */
	public void setPreferredTransform(String[] preferredTransform) {
		this.preferredTransform = preferredTransform;
	}
	/**
	 * @return the supportedVisualizations
	 */
	@JsonGetter("supported-visualizations")
	public String[] getSupportedVisualizations() {
		return supportedVisualizations;
	}
	/**
	 * @param supportedVisualizations the supportedVisualizations to set
	 */
	public void setSupportedVisualizations(String[] supportedVisualizations) {
		this.supportedVisualizations = supportedVisualizations;
	}
	/**
	 * @return the supportedVisualizationCategory
	 */
	@JsonGetter("supported-visualization-category")
	public String[] getSupportedVisualizationCategory() {
		return supportedVisualizationCategory;
	}
	/**
	 * @param supportedVisualizationCategory the supportedVisualizationCategory to set
	 */
	public void setSupportedVisualizationCategory(
			String[] supportedVisualizationCategory) {
		this.supportedVisualizationCategory = supportedVisualizationCategory;
	}
	
	

}
