/*
 * Holds a bonding element's interfaces and fills them from a JAXB bonding object. unmarshall first
 * resets the base element state, which gives the bonding a newly generated GUID. It then hands the
 * JAXB interface list and this object's interface list to JaxbAdaptor.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.api.Bonding;
import oracle.sysman.pp.common.config.api.Interface;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.InterfaceTypeImpl;

public class BondingImpl extends BaseElementImpl implements Bonding,JaxbConvertible {

	private List<Interface>  m_interfaces=new ArrayList<Interface>();
	@Override
	public String getArpIPTargets() {
		return null;
	}

	@Override
	public String getArpInterval() {
		return null;
	}

	@Override
	public String getDefaultGateway() {
		return null;
	}

	@Override
	public String getDnsServerList() {
		return null;
	}

	@Override
	public String getDomain() {
		return null;
	}

	@Override
	public String getMiiInterval() {
		return null;
	}

	@Override
	public String getMiiIntervalDownDelay() {
		return null;
	}

	@Override
	public String getMiiIntervalUpDelay() {
		return null;
	}

	@Override
	public String getMode() {
		return null;
	}

	@Override
	public String getNtpServer() {
		return null;
	}

	@Override
	public String getPrimary() {
		return null;
	}

	@Override
	public Iterator elements() {
		return null;
	}

	@Override
	public BaseElement getChildElement(String guid) {
		return null;
	}

	@Override
	public void debug(PrintWriter pw, String ident) {
	}

	@Override
	public Object marshall(Object doc, Object jaxb) {
		return null;
	}

	@Override
	public void unmarshall(Object jaxb) {
		// Any other JAXB type is ignored without logging, and nothing is changed.
		if(jaxb instanceof InterfaceTypeImpl.BondingTypeImpl){
			InterfaceTypeImpl.BondingTypeImpl bondingJaxb=(InterfaceTypeImpl.BondingTypeImpl)jaxb;
			// Passing all nulls clears name and description. A new GUID is generated on every
			// call, so the GUID does not survive a round trip.
			super.unmarhsall(null,null,null);
			// m_interfaces is filled only when the JAXB object has an interface list; otherwise
			// the list keeps whatever it held.
			if(bondingJaxb.getInterface()!=null)
				JaxbAdaptor.instance().unmarshall(bondingJaxb.getInterface(), m_interfaces);
		}
	}
	
	

}
