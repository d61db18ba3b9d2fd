package oracle.sysman.platform.runbooks.model.registry;

import com.fasterxml.jackson.annotation.JsonGetter;

/**
 * A registration for a transform that names its edit UI and API implementations.
 */
public class TransformRegistration extends Registration {
	private String description;
	private String editUiTag;
	private String editUiImpl;
	private String transformApiImpl;
	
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
	 * @return the transformApiImpl
	 */
	@JsonGetter("transform-api-impl")
	public String getTransformApiImpl() {
		return transformApiImpl;
	}
	/**
	 * @param transformApiImpl the transformApiImpl to set
	 */
	public void setTransformApiImpl(String transformApiImpl) {
		this.transformApiImpl = transformApiImpl;
	}
	
}
