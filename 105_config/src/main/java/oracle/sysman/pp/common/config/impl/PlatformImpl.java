/*
 * Models a platform as ARU and OUI id strings plus a list of OperatingSystem children, which
 * elements and getChildElement expose. marshall sets the non-null ids on a new or supplied
 * PlatformTypeImpl and has the JaxbAdaptor singleton carry the operating systems into its list
 * before BaseElementImpl.marshall runs. unmarshall copies the ids back and fills m_opSys from the
 * JAXB list.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.api.OperatingSystem;
import oracle.sysman.pp.common.config.api.Platform;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.PlatformTypeImpl;

public class PlatformImpl extends BaseElementImpl implements Platform,
		JaxbConvertible {
	private static final String ARU_ID = "aruId";
	private static final String OUI_ID = "ouiId";
	private List<OperatingSystem> m_opSys = new ArrayList();

	public String getAruID() {
		return ((String) getAttributeValue("aruId"));
	}

	public String getOUIID() {
		return ((String) getAttributeValue("ouiId"));
	}

	public void setAruID(String aru) {
		setAttributeValue("aruId", aru);
	}

	public void setOUIID(String oui) {
		setAttributeValue("ouiId", oui);
	}

	public Iterator elements() {
		return this.m_opSys.iterator();
	}

	public BaseElement getChildElement(String guid) {
		return super.getChildElement(guid, this.m_opSys);
	}

	public void debug(PrintWriter pw, String ident) {
	}

	public Object marshall(Object doc, Object jaxb) {
		PlatformTypeImpl platform;
		if (jaxb == null)
			platform = (PlatformTypeImpl) createJaxbObject(
					PlatformTypeImpl.class, doc);
		else {
			platform = (PlatformTypeImpl) jaxb;
		}
		if (getAruID() != null) {
			platform.setAruID(getAruID());
		}
		if (getOUIID() != null) {
			platform.setOuiID(getOUIID());
		}
		JaxbAdaptor.instance().marshall(doc, this.m_opSys,
				platform.getOperatingSystem());

		return super.marshall(doc, platform);
	}

	public void unmarshall(Object jaxb) {
		if ((jaxb instanceof PlatformTypeImpl)) {
			PlatformTypeImpl platform = (PlatformTypeImpl) jaxb;
			// The platform's desc goes in the second slot, where ImageImpl passes its description;
			// name and guid stay null.
			super.unmarhsall(null, platform.getDesc(), null);
			// Both ids are overwritten even when the JAXB values are null, unlike marshall, which
			// skips nulls.
			setAruID(platform.getAruID());
			setOUIID(platform.getOuiID());
			JaxbAdaptor.instance().unmarshall(platform.getOperatingSystem(),
					this.m_opSys);
		}
	}
}
