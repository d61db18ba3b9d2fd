/*
 * Holds one row of the RPM repository table: its guid, name, directory and last modified time. The
 * guid is fixed by the constructor and has no setter, while name, directory and time can be
 * replaced later. No value is checked, so any of them may be null.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.util.Date;

public class RpmRepositoryDTO 
{

	 private String guid = null;	
	 private String name = null;
	 private String dir = null;
	 private Date lastModifiedTime = null;
	 
	 public RpmRepositoryDTO(String guid, String name, String dir, Date lastModifiedTime)
 	{
	   this.guid 			= guid;
	   this.name 			= name;
	   this.dir  			= dir;
	   this.lastModifiedTime = lastModifiedTime;	
 	}
		
	 public String getRpmId()
	 {
	 	return guid;
	 }

	 public String getName() 
	 {
  		return name;
	 }

	 public String getDirectory() 
	 {
 	 	return dir;
	 }

	 public Date getLastModifiedTime() 
	 {
  		return lastModifiedTime;
	 }

	 public void setName(String name)
	 {
  		this.name = name;
	 }

	 public void setDirectory(String dir)
	 {
 	   this.dir = dir;
	 }

	 public void setLastModifiedTime(Date lastModifiedTime)
	 {
  	   this.lastModifiedTime = lastModifiedTime;
	 }
}
