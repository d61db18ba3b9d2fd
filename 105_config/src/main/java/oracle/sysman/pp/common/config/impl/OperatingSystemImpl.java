/*
 * Represents an operating system as a vendor string plus a list of OSVersion children, the first
 * of which supplies getVersion. marshall writes the vendor onto a new or supplied
 * OperatingSystemTypeImpl and has the JaxbAdaptor singleton carry the version list into the JAXB
 * object's version list. unmarshall reverses both steps into the same m_versions list.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.api.OSVersion;
import oracle.sysman.pp.common.config.api.OperatingSystem;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.OperatingSystemTypeImpl;

public class OperatingSystemImpl extends BaseElementImpl implements OperatingSystem, JaxbConvertible{
	private static final String VENDOR = "vendor";
	private List<OSVersion> m_versions = new ArrayList();
	public String getVendor() {
		return (String)(getAttributeValue(VENDOR));
	}
	public void setVendor(String vendor) {
		setAttributeValue(VENDOR, vendor);
	}
	public String getVersion() {
		// Returns the first version's value, or null when the list is empty or that first entry or
		// its value is null; later entries are never consulted.
		if(m_versions.size() > 0)
			if(m_versions.get(0) != null && m_versions.get(0).getValue() !=null)
				return m_versions.get(0).getValue();
		return null;
	}
	/**
	 * Returns the live list, so additions or removals by a caller change what marshall writes.
	 */
	public List<OSVersion> getVersionList() {
		return m_versions;
	}
	public Iterator elements() {
		return m_versions.iterator();
	}
	public BaseElement getChildElement(String guid) {
		// The List<?> step is needed because Java rejects a direct cast from List<OSVersion> to
		// List<BaseElement>.
		return super.getChildElement(guid, (List<BaseElement>)(List<?>)m_versions);
	}
	
	public void debug(PrintWriter pw, String ident) {
		
	}
	public Object marshall(Object doc, Object jaxb) {
		OperatingSystemTypeImpl os = null;
		if(jaxb == null)
			os = (OperatingSystemTypeImpl)createJaxbObject(OperatingSystemTypeImpl.class, doc);
		else
			os = (OperatingSystemTypeImpl)jaxb;
		if(getVendor() != null)
			os.setVendor(getVendor());
		JaxbAdaptor.instance().marshall(doc, m_versions, os.getVersion());
		
		return super.marshall(doc, os);
	}
	public void unmarshall(Object jaxb) {
		if(jaxb instanceof OperatingSystemTypeImpl) {
			OperatingSystemTypeImpl os = (OperatingSystemTypeImpl)jaxb;
			super.unmarhsall(null, null, null);
			setVendor(os.getVendor());
			JaxbAdaptor.instance().unmarshall(os.getVersion(), m_versions);
		}
	}
}
