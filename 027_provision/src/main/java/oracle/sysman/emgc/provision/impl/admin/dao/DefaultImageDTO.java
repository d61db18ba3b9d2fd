/*
 * Holds one default image's GUID, IP address prefix, MAC address, description and last-modified
 * time, all set by the constructor. The assignment id is not a constructor argument, so it stays
 * null until setAssignmentId is called. The GUID has no setter.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.util.Date;

/**
 * This class is simple class to hold the DefaultImageDTO attributes.
 */
public class DefaultImageDTO {
	private String guid = null;
	private String macAddress = null;
	private String ipPrefix = null;
	private String defImageDesc = null;
	private String asgnmntId = null;//assignment guid
	private Date lastModifiedTime = null;
	
	public DefaultImageDTO(String guid, String ipPrefix, String macAddr, String defImageDesc, Date lastModifiedTime){
		this.guid = guid;
		this.ipPrefix = ipPrefix;
		this.macAddress = macAddr;
		this.defImageDesc = defImageDesc;
	    this.lastModifiedTime = lastModifiedTime;	
	}
	
	/**
	 * Returns the guid given to the constructor; the imgId parameters of the DAO methods use this
	 * name for it.
	 */
	public String getImgId(){
		return guid;
	}
	
	public String getIpAddressPrefix(){
		return ipPrefix;
	}

	public String getAssignmentId(){
		return asgnmntId;
	}
	public Date getLastModifiedTime(){
		return lastModifiedTime;
	}
	
	public void setIpAddressPrefix(String ipPrefix){
		this.ipPrefix = ipPrefix;
	}
	
 	public void setAssignmentId(String asgnmntId){
 		this.asgnmntId = asgnmntId;
	}
	public void setLastModifiedTime(Date lastModifiedTime){
		this.lastModifiedTime = lastModifiedTime;
	}	
	public void setMacAddress(String macAddress){
		this.macAddress = macAddress;
	}
	public String getMacAddress(){
		return this.macAddress;
	}
	public void setDefaultImageDescription(String defImageDesc){
		this.defImageDesc = defImageDesc;
	}
	public String getDefaultImageDescription(){
		return this.defImageDesc;
	}	
}
