package oracle.sysman.vt.ovm.integration.beans.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * A block storage server holding storage elements, volume groups and access descriptors, with
 * transport flags and CHAP settings.
 */
public class EMStorageArray extends EMStorageServer {

	/**
	 * Version ID of this class
	 */
	 private static final long serialVersionUID = 1L;
	
	/**
	 * List of storage elements of this storage array
	 */
	private List<EMStorageElement> emStorageElements;
	
	/**
	 * Whether or not this storage array uses fibre channel
	 */
	private boolean fibreChannel = false;
	
	/**
	 * Whether or not this storage array uses iscsi
	 */
	private boolean iscsi = false;
	
	/**
	 * Zero until it is set. No range check is done.
	 */
	private int accessPort;
	
	/**
	 * CHAP use is a flag on its own. The username and password are kept whatever its value is.
	 */
	private boolean useChap;
	
	private String username;
	
	private String password;
	
	/**
	 * List of access descriptors of this storage array
	 */
	private List<EMAccessDescriptor> emAccessDescriptors;
	
	/**
	 * List of volume groups containing volumes
	 */
	private List<EMVolumeGroup> volumeGroups;
	
	/**
	 * Default array flag
	 */
	private boolean defaultArray;
	
	/**
	 * All three lists start empty, so the add methods work until a setter replaces a list with
	 * null.
	 */
	public EMStorageArray() {
		super();
		emStorageElements = new ArrayList<EMStorageElement>();
		volumeGroups = new ArrayList<EMVolumeGroup>();
		emAccessDescriptors = new ArrayList<EMAccessDescriptor>();
	}
	/**
	 * Sets the Storage Elements
	 */
	public void setStorageElements(List<EMStorageElement> storageElements) {
		this.emStorageElements = storageElements;
	}
	
	/**
     * Adds a Storage Element
     */
    public void addStorageElement(EMStorageElement storageElement) {
        this.emStorageElements.add(storageElement);
    }
	
	/**
	 * Returns the list of Storage Elements
	 */
	public List<EMStorageElement> getStorageElements() {
		return this.emStorageElements;
	}
	
	/**
	 * Sets the fibreChannel flag
	 */
	public void setFibreChannel(boolean fibreChannel) {
		this.fibreChannel = fibreChannel;
	}
	
	/**
	 * Returns whether or not this storage array uses fibre channel
	 */
	public boolean isFibreChannel() {
		return this.fibreChannel;
	}
	
	/**
	 * Sets the iscsi flag
	 */
	public void setIscsi(boolean iscsi) {
		this.iscsi = iscsi;
	}
	
	/**
	 * Returns whether or not this storage array uses iscsi
	 */
	public boolean isIscsi() {
		return this.iscsi;
	}

	public void setAccessPort(int port) {
		accessPort = port;
		
	}

	public int getAccessPort() {
		return this.accessPort;
	}

	public void setUseChap(boolean useChap) {
		this.useChap = useChap;
	}
	
	public boolean isUseChap() {
		return this.useChap;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getUsername() {
		return this.username;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getPassword() {
		return this.password;
	}
	
	/**
	 * Sets the VolumeGroups associated with this storage array
	 */
	public void setVolumeGroups(List<EMVolumeGroup> volumeGroups) {
		this.volumeGroups = volumeGroups;
	}
	
	public List<EMVolumeGroup> getVolumeGroups() {
		return this.volumeGroups;
	}     
	
	/**
     * Adds a VolumeGroup
     */
    public void addVolumeGroup(EMVolumeGroup vg) {
        this.volumeGroups.add(vg);
    }	     
    
    /**
     * setDefaultArray sets the default array
     */
    public void setDefaultArray(boolean defaultArray) {
        this.defaultArray = defaultArray;
    }
    	 
	
	/**
     * isDefaultArray  returns true if this is the default array
     */
    public boolean isDefaultArray() {
        return this.defaultArray;
    } 
    
    /**
	 * @param emAccessDescriptors the emAccessDescriptors to set
	 */
	public void setEmAccessDescriptors(List<EMAccessDescriptor> emAccessDescriptors) {
		this.emAccessDescriptors = emAccessDescriptors;
	}
	/**
	 * @return the emAccessDescriptors
	 */
	public List<EMAccessDescriptor> getEmAccessDescriptors() {
		return emAccessDescriptors;
	}
	
	/**
     * Adds a EMAccessDescriptor
     */
    public void addEmAccessDescriptors(EMAccessDescriptor emAccessDescriptor) {
        this.emAccessDescriptors.add(emAccessDescriptor);
    }
}
