/*
 * Declares the accessors of a network interface element and, nested inside it, of that interface's
 * bonding settings. Every property is a string pair except bonding, which is set and read as a
 * BondingType, and getInterface, which returns a java.util.List of member interfaces.
 * BondingType.Interface combines InterfaceType with javax.xml.bind.Element, so each bonded member
 * carries the full interface accessors, including its own bonding.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import javax.xml.bind.Element;

public interface InterfaceType {

public interface BondingType {
/**
 * Element type for the entries of the list that getInterface returns;
 * InterfaceTypeImpl.BondingTypeImpl.InterfaceImpl implements it.
 */
public interface Interface extends InterfaceType, Element { }

   public void setMode(java.lang.String value);
   public java.lang.String getMode();
   
   
   public void setDnsServerList(java.lang.String value);
   public java.lang.String getDnsServerList();
   
   
   public void setArpInterval(java.lang.String value);
   public java.lang.String getArpInterval();
   
   
   public void setDomain(java.lang.String value);
   public java.lang.String getDomain();
   
   
   public void setMiiInterval(java.lang.String value);
   public java.lang.String getMiiInterval();
   
   
   public void setMiiIntervalUpDelay(java.lang.String value);
   public java.lang.String getMiiIntervalUpDelay();
   
   
   public void setNtpServer(java.lang.String value);
   public java.lang.String getNtpServer();
   
   
   public void setDefaultGateway(java.lang.String value);
   public java.lang.String getDefaultGateway();
   
   
   public void setArpIPTargets(java.lang.String value);
   public java.lang.String getArpIPTargets();
   
   
   public void setMiiIntervalDownDelay(java.lang.String value);
   public java.lang.String getMiiIntervalDownDelay();
   
   
   public void setPrimary(java.lang.String value);
   public java.lang.String getPrimary();
   
   
   /**
    * The members have no setter here, only this list getter.
    */
   public java.util.List getInterface();
   
}
   public void setSubnet(java.lang.String value);
   public java.lang.String getSubnet();
   
   
   public void setVisibility(java.lang.String value);
   public java.lang.String getVisibility();
   
   
   public void setName(java.lang.String value);
   public java.lang.String getName();
   
   
   public void setSubnetNumber(java.lang.String value);
   public java.lang.String getSubnetNumber();
   
   
   public void setType(java.lang.String value);
   public java.lang.String getType();
   
   
   public void setSubnetMask(java.lang.String value);
   public java.lang.String getSubnetMask();
   
   
   public void setBonding(InterfaceType.BondingType value);
   public InterfaceType.BondingType getBonding();
   
   
}
