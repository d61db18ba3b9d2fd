/*
 * Holds a reference host, its work directory and a source database as string attributes, plus the
 * name-to-value parameters managed by ParameterContainerImpl, and converts them to and from the
 * nested JAXB image-source type. marshall copies the non-null attributes, attaches a fresh
 * parameters element and lets ParameterContainerImpl.marshall fill that element's list. unmarshall
 * copies the attributes back and merges the JAXB parameter list into the inherited map.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.ImageSource;
import oracle.sysman.pp.common.config.api.ParameterContainer;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ImageSourceTypeImpl;

public class ImageSourceImpl extends ParameterContainerImpl implements ImageSource, ParameterContainer, JaxbConvertible {
	private static final String REF_HOST = "referenceHost";
	private static final String REF_HOST_WORK_DIR = "referenceHostWorkDir";
	private static final String SOURCE_DATABASE = "sourceDatabase";
	public String getReferenceHost() {
		return (String) (getAttributeValue(REF_HOST));
	}
	public String getReferenceHostWorkDir() {
		return (String) (getAttributeValue(REF_HOST_WORK_DIR));
	}
	public String getSourceDatabase() {
		return (String) (getAttributeValue(SOURCE_DATABASE));
	}
	public void setReferenceHost(String refHost) {
		setAttributeValue(REF_HOST, refHost);
	}
	public void setReferenceHostWorkDir(String workDir) {
		setAttributeValue(REF_HOST_WORK_DIR, workDir);
	}
	public void setSourceDatabase(String srcDb) {
		setAttributeValue(SOURCE_DATABASE, srcDb);
	}
	public void debug(PrintWriter pw, String ident) {
		
	}
	public Object marshall(Object doc, Object jaxb) {
		
		ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl imageSource = null;
		if(jaxb == null)
			imageSource = (ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl)createJaxbObject(ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl.class, doc);
		else
			imageSource = (ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl)jaxb;
		
		
		if(getSourceDatabase() != null)
			imageSource.setSourceDatabase(getSourceDatabase());
		if(getReferenceHost() != null)
			imageSource.setReferenceHost(getReferenceHost());
		if(getReferenceHostWorkDir() != null)
			imageSource.setReferenceHostWorkDir(getReferenceHostWorkDir());
		// A new parameters element replaces any the supplied JAXB object carried, and it must be
		// set before the next line, whose list receives one entry per stored parameter.
		imageSource.setParameters((ImageSourceTypeImpl.ParametersTypeImpl)createJaxbObject(ImageSourceTypeImpl.ParametersTypeImpl.class, doc));
		return super.marshall(doc, imageSource, imageSource.getParameters().getParameter());
	}
	public void unmarshall(Object jaxb) {
		
		if(jaxb instanceof ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl) {
			ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl imageSource = (ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl)jaxb;
			// Nothing is read for name, description or guid here; the base class gets null for all
			// three.
			super.unmarhsall(null, null, null);
			setReferenceHost(imageSource.getReferenceHost());
			setReferenceHostWorkDir(imageSource.getReferenceHostWorkDir());
			setSourceDatabase(imageSource.getSourceDatabase());
			// Requires the JAXB object to have a parameters element; the listed parameters are
			// merged into the existing map, overwriting entries with the same name and keeping the
			// rest.
			super.setParameters(imageSource.getParameters().getParameter());
			
		}
	}

}
