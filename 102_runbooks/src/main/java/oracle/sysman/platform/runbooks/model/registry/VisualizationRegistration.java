package oracle.sysman.platform.runbooks.model.registry;

import com.fasterxml.jackson.annotation.JsonGetter;

/**
 * A registration for a visualization that carries its edit UI, display UI and API implementations.
 */
public class VisualizationRegistration extends Registration {
	private String description;
	private String editUiTag;
	private String editUiImpl;
	private String visualizationUiTag;
	private String visualizationUiImpl;
	private String visualizationApiImpl;
	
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
	 * @return the visualizationUiTag
	 */
	@JsonGetter("visualization-ui-tag")
	public String getVisualizationUiTag() {
		return visualizationUiTag;
	}
	/**
	 * @param visualizationUiTag the visualizationUiTag to set
	 */
	public void setVisualizationUiTag(String visualizationUiTag) {
		this.visualizationUiTag = visualizationUiTag;
	}
	/**
	 * @return the visualizationUiImpl
	 */
	@JsonGetter("visualization-ui-impl")
	public String getVisualizationUiImpl() {
		return visualizationUiImpl;
	}
	/**
	 * @param visualizationUiImpl the visualizationUiImpl to set
	 */
	public void setVisualizationUiImpl(String visualizationUiImpl) {
		this.visualizationUiImpl = visualizationUiImpl;
	}
	/**
	 * @return the visualizationApiImpl
	 */
	@JsonGetter("visualization-api-impl")
	public String getVisualizationApiImpl() {
		return visualizationApiImpl;
	}
	/**
	 * @param visualizationApiImpl the visualizationApiImpl to set
	 */
	public void setVisualizationApiImpl(String visualizationApiImpl) {
		this.visualizationApiImpl = visualizationApiImpl;
	}
	
}
