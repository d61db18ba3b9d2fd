/*
 * Adds an image id and a type, both string attributes, to the parameter map of
 * ParameterContainerImpl; it defines no JAXB conversion itself, which subclasses such as
 * PatchOperationImpl supply.
 */
package oracle.sysman.pp.common.config.impl;

import oracle.sysman.pp.common.config.api.Operation;

public class OperationImpl extends ParameterContainerImpl implements Operation {
	private static final String IMAGE_ID = "imageId";
	private static final String TYPE = "type";
	public String getImageId() {
		return (String)(getAttributeValue(IMAGE_ID));
	}
	public String getType() {
		return (String)(getAttributeValue(TYPE));
	}
	public void setImageId(String id) {
		setAttributeValue(IMAGE_ID, id);
	}
	public void setType(String type) {
		setAttributeValue(TYPE, type);
	}

}
