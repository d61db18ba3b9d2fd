/*
 * Holds a provisioning image's id, location, location type, md5sum and type as string attributes
 * in the attribute store inherited from BaseElementImpl, and converts them to and from the nested
 * JAXB image type. marshall copies the attributes onto a new or supplied JAXB object and then
 * hands it to BaseElementImpl.marshall. unmarshall passes description and guid to the base class
 * before copying each field back.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.Image;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl;

public class ImageImpl extends BaseElementImpl implements Image, JaxbConvertible {
	private static final String ID = "id";
	private static final String LOC = "location";
	private static final String LOC_TYPE = "locationType";
	private static final String MD5 = "md5sum";
	private static final String TYPE = "type";
	public String getId() {
		return (String) (getAttributeValue(ID));
	}
	public String getLocation() {
		return (String) (getAttributeValue(LOC));
	}
	public String getMd5sum() {
		return (String) (getAttributeValue(MD5));
	}
	
	public String getType() {
		return (String) (getAttributeValue(TYPE));
	}
	public void setId(String id) {
		setAttributeValue(ID, id);
	}
	public void setLocation(String loc) {
		setAttributeValue(LOC, loc);
	}
	public void setMd5sum(String md5) {
		setAttributeValue(MD5, md5);
	}
	
	public void setType(String type) {
		setAttributeValue(TYPE, type);
	}
	public void debug(PrintWriter pw, String ident) {
		
	}
	public Object marshall(Object doc, Object jaxb) {
		// When jaxb is supplied it is filled in place, and each null attribute below leaves the
		// matching JAXB field as it already was.
		ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl im = null;
		if(jaxb == null)
			im = (ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl)createJaxbObject(ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl.class, doc);
		else
			im = (ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl) jaxb;
		if(getId() != null)
			im.setId(getId());
		if(getLocation() != null)
			im.setLocation(getLocation());
		if(getLocationType() !=null)
			im.setLocationType(getLocationType());
		if(getMd5sum() != null)
			im.setMd5Sum(getMd5sum());
		if(getType() != null)
			im.setType(getType());
		
		return super.marshall(doc, im);
	}
	public void unmarshall(Object jaxb) {
		// Anything else, null included, fails this test and leaves the attributes untouched.
		if(jaxb instanceof ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl)
		{
			ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl im = (ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl)jaxb;
			super.unmarhsall(null, im.getDescription(), im.getGuid());
			// Unlike marshall, these setters copy nulls too, so a field absent from the JAXB
			// object clears any earlier value.
			setId(im.getId());
			setLocation(im.getLocation());
			setLocationType(im.getLocationType());
			setMd5sum(im.getMd5Sum());
			setType(im.getType());
		}
	}
	public String getLocationType() {
		return (String) (getAttributeValue(LOC_TYPE));
	}
	public void setLocationType(String locType) {
		setAttributeValue(LOC_TYPE, locType);
	}
	/**
	 * Only replaces the location; the location type stays as it was.
	 */
	public void updateLocation(String newLoc) {
		setLocation(newLoc);
		
	}
	
	

}
