/*
 * Holds one boot server row as BootServerDatabaseDAO.constructDTO reads it: the GUID, host name,
 * config directory and last-modified time. The GUID has no setter, so it stays as constructed,
 * while the other three fields can be changed.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.util.Date;

/**
 * This class is simple class to hold the BootserverDTO attributes.
 */
public class BootserverDTO {
	private String guid = null;
	private String host = null; 
	private String dir = null;
	private Date lastModifiedTime = null;
	
	public BootserverDTO(String guid, String host, String dir, Date lastModifiedTime){
		this.guid = guid;
		this.host = host;
	    this.dir = dir;
	    this.lastModifiedTime = lastModifiedTime;	
	}
	
	public String getBootId(){
		return guid;
	}
	
	/**
	 * Returns the value read from the BOOT_HOST_NAME column.
	 */
	public String getTftpHost(){
		return host;
	}

	public String getConfigDir(){
		return dir;
	}
	public Date getLastModifiedTime(){
		return lastModifiedTime;
	}
	
	public void setTftpHost(String host){
		this.host = host;
	}
	
 	public void setConfigDir(String dir){
 		this.dir = dir;
	}
	public void setLastModifiedTime(Date lastModifiedTime){
		this.lastModifiedTime = lastModifiedTime;
	}	
}
