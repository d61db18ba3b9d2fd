/*
 * Holds the settings of one guest virtual machine as a mutable bean, grouped into general, CPU,
 * OS, policy, advanced, tools and device data. Its disks and network adapters are lists of
 * EMVirtualDisk and EMVirtualInterface objects. No setter checks or copies its input, so values
 * and list references are stored exactly as given. A private readObject rebuilds the state field
 * by field from a serialized stream and supplies a default for each field the stream lacks. Two of
 * those defaults are taken from values read earlier in the same method.
 */
package oracle.sysman.vt.ovm.integration.beans.gvm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMGuestVM extends OVMBean {
	/**
	 * Fixed stream version id; changing it makes instances serialized under the old value fail to
	 * load, so added fields are absorbed through readObject's per-field defaults instead.
	 */
	static final long serialVersionUID = 807198669886126699L;

	public void setGvmName(String pName) {
		this.gvmName = pName;
	}

	public String getGvmName() {
		return this.gvmName;
	}

	public void setGvmKeymapName(String pName) {
		this.gvmKeymapName = pName;
	}

	public String getGvmKeymapName() {
		return this.gvmKeymapName;
	}

	/**
	 * Kept apart from gvmMemory: this one is a long, and readObject uses gvmMemory, not this
	 * value, as the default memory limit.
	 */
	public void setGvmRequiredMemory(long pMemSizeInMB) {
		this.gvmRequiredMemory = pMemSizeInMB;
	}

	public long getGvmRequiredMemory() {
		return this.gvmRequiredMemory;
	}

	public void setGvmCpuCount(int pNum) {
		this.gvmCpuCount = pNum;
	}

	public int getGvmCpuCount() {
		return this.gvmCpuCount;
	}

	public void setGvmCpuPriority(int pPriority) {
		this.gvmCpuPriority = pPriority;
	}

	public int getGvmCpuPriority() {
		return this.gvmCpuPriority;
	}

	public void setGvmCpuUtilizationCap(int pCap) {
		this.gvmCpuUtilizationCap = pCap;
	}

	public int getGvmCpuUtilizationCap() {
		return this.gvmCpuUtilizationCap;
	}

	public void setGvmKernelVersion(String pVersion) {
		this.gvmKernelVersion = pVersion;
	}

	public String getGvmKernelVersion() {
		return this.gvmKernelVersion;
	}

	public void setGvmMemory(int pMem) {
		this.gvmMemory = pMem;
	}

	public int getGvmMemory() {
		return this.gvmMemory;
	}

	public void setGvmNetworkInstallPath(String pPath) {
		this.gvmNetworkInstallPath = pPath;
	}

	public String getGvmNetworkInstallPath() {
		return this.gvmNetworkInstallPath;
	}

	public void setGvmRebootLimit(int pLimit) {
		this.gvmRebootLimit = pLimit;
	}

	public int getGvmRebootLimit() {
		return this.gvmRebootLimit;
	}

	public void setGvmUseVsToolsFlag(boolean pUseVsTools) {
		this.gvmUseVsToolsFlag = pUseVsTools;
	}

	public boolean isGvmUseVsToolsFlag() {
		return this.gvmUseVsToolsFlag;
	}

	public void setGvmVsToolsOS(String pOS) {
		this.gvmVsToolsOS = pOS;
	}

	public String getGvmVsToolsOS() {
		return this.gvmVsToolsOS;
	}

	public void setGvmVsToolsVersion(String pVersion) {
		this.gvmVsToolsVersion = pVersion;
	}

	public String getGvmVsToolsVersion() {
		return this.gvmVsToolsVersion;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show in this bean, and null
	 * replaces the empty list the field starts with.
	 */
	public void setGvmDisks(List<EMVirtualDisk> pDisks) {
		this.gvmDisks = pDisks;
	}

	public List<EMVirtualDisk> getGvmDisks() {
		return this.gvmDisks;
	}

	public void setGvmInterfaces(List<EMVirtualInterface> pInters) {
		this.gvmInterfaces = pInters;
	}

	public List<EMVirtualInterface> getGvmInterfaces() {
		return this.gvmInterfaces;
	}

	public void setGvmDescription(String pDesc) {
		this.gvmDescription = pDesc;
	}

	public String getGvmDescription() {
		return this.gvmDescription;
	}

	public void setMouseType(String pType) {
		this.mouseType = pType;
	}

	public String getMouseType() {
		return this.mouseType;
	}

	public void setDomainType(String pType) {
		this.domainType = pType;
	}

	public String getDomainType() {
		return this.domainType;
	}

	public void setOsType(String pType) {
		this.osType = pType;
	}

	public String getOsType() {
		return this.osType;
	}

	public void setGvmHAFlag(boolean pHAFlag) {
		this.gvmHAFlag = pHAFlag;
	}

	public boolean isGvmHAFlag() {
		return this.gvmHAFlag;
	}

	public void setGvmViridianFlag(boolean pFlag) {
		this.gvmViridianFlag = pFlag;
	}

	public boolean isGvmViridianFlag() {
		return this.gvmViridianFlag;
	}

	/**
	 * Stored by reference like the device lists; no check is made on the order entries.
	 */
	public void setGvmBootOrder(List<String> pOrder) {
		this.gvmBootOrder = pOrder;
	}

	public List<String> getGvmBootOrder() {
		return this.gvmBootOrder;
	}
	public void setVmSize(String pSize) {
		this.vmSize = pSize;
	}
	
	public String getVmSize() {
		return this.vmSize;
	}
	
	public void setStatus(String pStatus) {
		this.status = pStatus;
	}
	
	public String getStatus() {
		return this.status;
	}
	/**
	 * No check ties this limit to gvmCpuCount, so a limit below the count is stored as given.
	 */
	public void setGvmCpuCountLimit(int pCpuCount) {
		this.gvmCpuCountLimit = pCpuCount;
	}
	
	public int getGvmCpuCountLimit() {
		return this.gvmCpuCountLimit;
	}
	
	public void setGvmMemoryLimit(int pMemory) {
		this.gvmMemoryLimit = pMemory;
	}
	
	public int getGvmMemoryLimit() {
		return this.gvmMemoryLimit;
	}
	/**
	 * Accepts null; only deserialization substitutes an empty list for missing tags.
	 */
	public void setGvmTags(List<String> tags) {
		this.gvmTags = tags;
	}
	
	public List<String> getGvmTags() {
		return this.gvmTags;
	}
	 /**
	  * Restores state on deserialization by reading the stream's fields by name through GetField.
	  * A stream written without some field still loads, and that field gets the default passed as
	  * the second argument. Field initializers do not run during deserialization, so these
	  * defaults are the only ones: a stream without gvmDisks leaves null here, not an empty list.
	  */
	 private void readObject(final java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	  {
	    final java.io.ObjectInputStream.GetField fields = in.readFields();
	    this.gvmName	= (String) fields.get("gvmName", null);      
	    this.gvmKeymapName =  (String) fields.get("gvmKeymapName", null);        
	    this.gvmDescription = (String) fields.get("gvmDescription", null);    
	    this.gvmRequiredMemory =  fields.get("gvmRequiredMemory", 0L);     
	    this.gvmCpuCount = fields.get("gvmCpuCount", 0);          
	    this.gvmCpuPriority = fields.get("gvmCpuPriority", 0);        
	    this.gvmCpuUtilizationCap = fields.get("gvmCpuUtilizationCap", 0);   
	    this.gvmKernelVersion = (String) fields.get("gvmKernelVersion", null);     
	    this.gvmMemory = fields.get("gvmMemory", 0);           
	    this.gvmNetworkInstallPath = (String) fields.get("gvmNetworkInstallPath", null); 
	    this.gvmRebootLimit	 = fields.get("gvmRebootLimit",0);       
	    // The list casts are unchecked, so element types are not verified here and a mismatch only
	    // surfaces when elements are used.
	    this.gvmBootOrder = (List<String>) fields.get("gvmBootOrder", null);           
	    this.vmSize = (String) fields.get("vmSize",null);                  
	    this.domainType = (String) fields.get("domainType",null);              
	    this.mouseType = (String) fields.get("mouseType",null);               
	    this.osType = (String) fields.get("osType",null);                  
	    this.gvmHAFlag =  fields.get("gvmHAFlag", false);      
	    this.gvmViridianFlag = fields.get("gvmViridianFlag", false);         
	    this.gvmUseVsToolsFlag =  fields.get("gvmUseVsToolsFlag", false);      
	    this.gvmVsToolsOS = (String) fields.get("gvmVsToolsOS",null);       
	    this.gvmVsToolsVersion = (String) fields.get("gvmVsToolsVersion",null);        
	    this.gvmDisks = (List<EMVirtualDisk>) fields.get("gvmDisks", null);               
	    this.gvmInterfaces = (List<EMVirtualInterface>) fields.get("gvmInterfaces", null);             
	    this.status = (String) fields.get("status", null);
	    // These defaults come from fields already read above, so the gvmCpuCount and gvmMemory
	    // lines must stay earlier. For example, a stream with gvmCpuCount 4 and no
	    // gvmCpuCountLimit gives a limit of 4, while reading the limit first would give 0.
	    gvmCpuCountLimit	=	fields.get("gvmCpuCountLimit", gvmCpuCount);
	    gvmMemoryLimit	=	fields.get("gvmMemoryLimit", gvmMemory);
	    // A missing tags field becomes a new empty list, unlike the disk, interface and boot order
	    // lists, which stay null when absent.
	    gvmTags	=	(List)fields.get("gvmTags", new ArrayList());
	    // A stream without a start policy leaves it null.
	    startPolicy =	(String) fields.get("startPolicy", null);
	  }
	
	public void setStartPolicy(String startPolicy) {
		this.startPolicy = startPolicy;
	}
	
	public String getStartPolicy() {
		return  this.startPolicy;
	}
	// instance fields
	// General
	private String              gvmName;
	private String              gvmKeymapName;
	private String              gvmDescription;
	private long                gvmRequiredMemory;
	// CPU
	private int                 gvmCpuCount;
	private int                 gvmCpuPriority;
	private int                 gvmCpuUtilizationCap;
	// OS Details
	private String				gvmKernelVersion;
	private int					gvmMemory;
	private String				gvmNetworkInstallPath;
	// Policies
	private int					gvmRebootLimit;
	// Advanced
	private List<String>		gvmBootOrder;
	private String              vmSize;
	private String              domainType;
	private String              mouseType;
	private String              osType;
	private boolean             gvmHAFlag;
	private boolean             gvmViridianFlag;
	// Vs Tools
	private boolean				gvmUseVsToolsFlag;
	private String				gvmVsToolsOS;
	private String				gvmVsToolsVersion;
	// Devices - disks
	private List<EMVirtualDisk>	gvmDisks		    = new ArrayList<EMVirtualDisk>();
	// Devices - interfaces (network adapters)
	private List<EMVirtualInterface>
		gvmInterfaces	= new ArrayList<EMVirtualInterface>();
	// EM Specific attributes
	// VM state as displayed in EM
	private String				status;
	/**
	 * When absent from a stream, this defaults to gvmCpuCount, and the memory limit below defaults
	 * to gvmMemory.
	 */
	private	int					gvmCpuCountLimit;
	private int					gvmMemoryLimit;
	/**
	 * Has no initializer, so a newly constructed bean returns null from getGvmTags until
	 * setGvmTags is called, unlike the disk and interface lists.
	 */
	private List<String>	gvmTags;
	private String	startPolicy;
}
