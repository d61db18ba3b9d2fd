package oracle.sysman.pp.common.config.api;

import java.util.List;

/**
 * This interface defines the methods to be implemented by 
 * the OperatingSystem classes which are to be used by the
 * configuration templates
 * The interface is provided so as to separate the actual 
 * configuration of the OS from user specified parameters 
 * like IP, netmask etc.
 */
public interface OperatingSystem extends BaseElement, ContainerElement 
{
	/**
	 * Methods to get back the OS vendor and version 
	 */
	public String getVendor();
	/**
	 * The single version here sits beside the full allowed list in getVersionList, which supplies
	 * min and max bounds per entry.
	 */
	public String getVersion();	

	/**
	 * This method will return all the allowed versions of the 
	 * operating system
	 */
	public List<OSVersion> getVersionList();
}
