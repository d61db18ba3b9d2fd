/*
 * Describes a network interface: subnet, mask, subnet number, type and visiblity as string
 * attributes, plus an optional Bonding object kept in the same attribute store. marshall copies
 * the non-null strings onto a new or supplied InterfaceTypeImpl and converts the bonding through
 * the JaxbAdaptor singleton. unmarshall reads the name into the base class, copies the strings
 * back and converts a present bonding into a Bonding. The bonding is also the single child
 * returned by elements, which getChildElement searches by guid.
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
import oracle.sysman.pp.common.config.xml.jaxb.InterfaceType;
import oracle.sysman.pp.common.config.xml.jaxb.InterfaceTypeImpl;

public class InterfaceImpl extends BaseElementImpl implements Interface, JaxbConvertible {
	private static final String SUBNET = "subnet";
	private static final String SUBNET_MASK = "subnetMask";
	private static final String SUBNET_NO = "subnetNumber";
	private static final String VISIBLITY = "visiblity";
	private static final String TYPE = "type";
	private static final String BONDING = "bonding";
	
	public String getSubnet() {
		return (String) (getAttributeValue(SUBNET));
	}
	public String getSubnetMask() {
		return (String) (getAttributeValue(SUBNET_MASK));
	}
	public String getSubnetNumber() {
		return (String) (getAttributeValue(SUBNET_NO));
	}
	public String getType() {
		return (String) (getAttributeValue(TYPE));
	}
	public String getVisiblity() {
		return (String) (getAttributeValue(VISIBLITY));
	}
	
	/**
	 * The list always has exactly one entry, which is null when no bonding is set, so callers
	 * walking elements must allow for a null.
	 */
	public Iterator elements() {
		List list = new ArrayList();
		list.add(getBonding());
		return list.iterator();
	}
	public BaseElement getChildElement(String guid) {
		return super.getChildElement(guid, elements());
	}
	public void setSubnet(String subnet) {
		setAttributeValue(SUBNET, subnet);
	}
	public void setSubnetMask(String subnetMask) {
		setAttributeValue(SUBNET_MASK, subnetMask);
	}
	public void setSubnetNumber(String subnetNumber) {
		setAttributeValue(SUBNET_NO, subnetNumber);
	}
	public void setType(String type) {
		setAttributeValue(TYPE, type);
	}
	public void setVisiblity(String visiblity) {
		setAttributeValue(VISIBLITY, visiblity);
	}
	public void setBonding(Bonding bond) {
		// Stored as an object, not a string, under the bonding key; getBonding casts it back to
		// Bonding.
		setAttributeValue(BONDING, bond);
	}
	
	
	public void debug(PrintWriter pw, String ident) {
		
	}
	public Object marshall(Object doc, Object jaxb) {
		InterfaceTypeImpl intf = null;
		if(jaxb == null)
			intf = (InterfaceTypeImpl)createJaxbObject(InterfaceTypeImpl.class, doc);
		else
			intf = (InterfaceTypeImpl)jaxb;
		if(getSubnet() != null)
			intf.setSubnet(getSubnet());
		if(getSubnetMask() != null)
			intf.setSubnetMask(getSubnetMask());
		if(getSubnetNumber() != null)
			intf.setSubnetNumber(getSubnetNumber());
		if(getType() != null)
			intf.setType(getType());
		if(getVisiblity() != null)
			intf.setVisibility(getVisiblity());
		if(getBonding() != null)
		{
			// JaxbAdaptor picks the JAXB form; the cast expects it to yield an
			// InterfaceType.BondingType for a Bonding.
			InterfaceType.BondingType bond = (InterfaceType.BondingType)JaxbAdaptor.instance().marshall(getBonding(), doc);
			intf.setBonding(bond);
		}
		
		return super.marshall(doc, intf);
	}
	public void unmarshall(Object jaxb) {
		if(jaxb instanceof InterfaceTypeImpl) {
			InterfaceTypeImpl intf = (InterfaceTypeImpl)jaxb;
			super.unmarhsall(intf.getName(), null, null);
			setSubnet(intf.getSubnet());
			setSubnetMask(intf.getSubnetMask());
			setSubnetNumber(intf.getSubnetNumber());
			setType(intf.getType());
			setVisiblity(intf.getVisibility());
			// A missing bonding leaves any earlier Bonding in place, unlike the string fields
			// above, which are overwritten even with null.
			if(intf.getBonding() != null)
			{
				Bonding bond = (Bonding)JaxbAdaptor.instance().unmarshall(intf.getBonding());
				setBonding(bond);
			}
		}
	}
	public Bonding getBonding() {
		return (Bonding)getAttributeValue(BONDING);
	}

}
