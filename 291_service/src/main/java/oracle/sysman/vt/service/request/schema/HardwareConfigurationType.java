package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HardwareConfigurationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HardwareConfigurationType", propOrder = {
    "memory",
    "vcpUs",
    "vncPassword",
    "haEnabled",
    "startAfterCreation",
    "cpuSchedulingPriority",
    "cpuCap",
    "localDisks",
    "sharedDisks",
    "nics",
    "rootPassword",
    "rootPasswordGuid",
    "storageQoS",
    "logLocation",
    "vmSize",
    "storage",
    "keymap",
    "networkConfigurationTimeout",
    "productConfigurationTimeout",
    "tagList"
})
public class HardwareConfigurationType {

    // Memory is a nullable Integer, so an absent Memory element stays null instead of becoming
    // zero; callers must tell "not given" apart from a real value.
    @XmlElement(name = "Memory")
    protected Integer memory;
    // The element name VCPUs keeps its uppercase spelling in XML, while the field and its
    // accessors use the forms shown; renaming the field does not change the wire name while the
    // annotation stays.
    @XmlElement(name = "VCPUs")
    protected Integer vcpUs;
    @XmlElement(name = "VncPassword")
    protected String vncPassword;
    // HaEnabled and StartAfterCreation are Boolean, not boolean, so each may be true, false or
    // null when the element is missing.
    @XmlElement(name = "HaEnabled")
    protected Boolean haEnabled;
    @XmlElement(name = "StartAfterCreation")
    protected Boolean startAfterCreation;
    // The schema default "Intermediate" is a schema-level default: when the CPUSchedulingPriority
    // element is wholly absent, unmarshalling leaves this field null; it does not set the default.
    @XmlElement(name = "CPUSchedulingPriority", defaultValue = "Intermediate")
    protected String cpuSchedulingPriority;
    // The same holds for "High": an absent CPUCap element leaves the field null, and callers that
    // need the default must apply it themselves.
    @XmlElement(name = "CPUCap", defaultValue = "High")
    protected String cpuCap;
    @XmlElement(name = "LocalDisks")
    protected LocalDiskListType localDisks;
    @XmlElement(name = "SharedDisks")
    protected SharedDiskListType sharedDisks;
    @XmlElement(name = "Nics")
    protected NICListType nics;
    // RootPassword is kept and returned as plain text by its accessors and goes out as element
    // content when marshalled.
    @XmlElement(name = "RootPassword")
    protected String rootPassword;
    @XmlElement(name = "RootPasswordGuid")
    protected String rootPasswordGuid;
    @XmlElement(name = "StorageQoS")
    protected String storageQoS;
    @XmlElement(name = "LogLocation")
    protected String logLocation;
    @XmlElement(name = "VmSize")
    protected String vmSize;
    @XmlElement(name = "Storage")
    protected StorageTarget storage;
    // Keymap is written as a plain string on the wire and must match one of the KeymapType enum
    // values when read back.
    @XmlElement(name = "Keymap")
    @XmlSchemaType(name = "string")
    protected KeymapType keymap;
    // Both timeouts are carried as free text with no unit or range check here; any parsing happens
    // wherever they are read.
    @XmlElement(name = "NetworkConfigurationTimeout")
    protected String networkConfigurationTimeout;
    @XmlElement(name = "ProductConfigurationTimeout")
    protected String productConfigurationTimeout;
    // With XmlList the tags go out as one TagList element whose text holds the entries separated
    // by whitespace, so a tag that itself holds a space splits into two tags on the next read.
    @XmlList
    @XmlElement(name = "TagList")
    protected List<String> tagList;

    /**
     * Gets the value of the memory property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMemory() {
        // Returns null when the Memory element was absent from the input.
        return memory;
    }

    /**
     * Sets the value of the memory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMemory(Integer value) {
        this.memory = value;
    }

    /**
     * Gets the value of the vcpUs property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVCPUs() {
        return vcpUs;
    }

    /**
     * Sets the value of the vcpUs property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVCPUs(Integer value) {
        this.vcpUs = value;
    }

    /**
     * Gets the value of the vncPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVncPassword() {
        return vncPassword;
    }

    /**
     * Sets the value of the vncPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVncPassword(String value) {
        this.vncPassword = value;
    }

    /**
     * Gets the value of the haEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHaEnabled() {
        return haEnabled;
    }

    /**
     * Sets the value of the haEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHaEnabled(Boolean value) {
        this.haEnabled = value;
    }

    /**
     * Gets the value of the startAfterCreation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isStartAfterCreation() {
        return startAfterCreation;
    }

    /**
     * Sets the value of the startAfterCreation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setStartAfterCreation(Boolean value) {
        this.startAfterCreation = value;
    }

    /**
     * Gets the value of the cpuSchedulingPriority property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCPUSchedulingPriority() {
        return cpuSchedulingPriority;
    }

    /**
     * Sets the value of the cpuSchedulingPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCPUSchedulingPriority(String value) {
        this.cpuSchedulingPriority = value;
    }

    /**
     * Gets the value of the cpuCap property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCPUCap() {
        return cpuCap;
    }

    /**
     * Sets the value of the cpuCap property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCPUCap(String value) {
        this.cpuCap = value;
    }

    /**
     * Gets the value of the localDisks property.
     * 
     * @return
     *     possible object is
     *     {@link LocalDiskListType }
     *     
     */
    public LocalDiskListType getLocalDisks() {
        return localDisks;
    }

    /**
     * Sets the value of the localDisks property.
     * 
     * @param value
     *     allowed object is
     *     {@link LocalDiskListType }
     *     
     */
    public void setLocalDisks(LocalDiskListType value) {
        this.localDisks = value;
    }

    /**
     * Gets the value of the sharedDisks property.
     * 
     * @return
     *     possible object is
     *     {@link SharedDiskListType }
     *     
     */
    public SharedDiskListType getSharedDisks() {
        return sharedDisks;
    }

    /**
     * Sets the value of the sharedDisks property.
     * 
     * @param value
     *     allowed object is
     *     {@link SharedDiskListType }
     *     
     */
    public void setSharedDisks(SharedDiskListType value) {
        this.sharedDisks = value;
    }

    /**
     * Gets the value of the nics property.
     * 
     * @return
     *     possible object is
     *     {@link NICListType }
     *     
     */
    public NICListType getNics() {
        return nics;
    }

    /**
     * Sets the value of the nics property.
     * 
     * @param value
     *     allowed object is
     *     {@link NICListType }
     *     
     */
    public void setNics(NICListType value) {
        this.nics = value;
    }

    /**
     * Gets the value of the rootPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRootPassword() {
        return rootPassword;
    }

    /**
     * Sets the value of the rootPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRootPassword(String value) {
        this.rootPassword = value;
    }

    /**
     * Gets the value of the rootPasswordGuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRootPasswordGuid() {
        return rootPasswordGuid;
    }

    /**
     * Sets the value of the rootPasswordGuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRootPasswordGuid(String value) {
        this.rootPasswordGuid = value;
    }

    /**
     * Gets the value of the storageQoS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStorageQoS() {
        return storageQoS;
    }

    /**
     * Sets the value of the storageQoS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStorageQoS(String value) {
        this.storageQoS = value;
    }

    /**
     * Gets the value of the logLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogLocation() {
        return logLocation;
    }

    /**
     * Sets the value of the logLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogLocation(String value) {
        this.logLocation = value;
    }

    /**
     * Gets the value of the vmSize property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVmSize() {
        return vmSize;
    }

    /**
     * Sets the value of the vmSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVmSize(String value) {
        this.vmSize = value;
    }

    /**
     * Gets the value of the storage property.
     * 
     * @return
     *     possible object is
     *     {@link StorageTarget }
     *     
     */
    public StorageTarget getStorage() {
        return storage;
    }

    /**
     * Sets the value of the storage property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageTarget }
     *     
     */
    public void setStorage(StorageTarget value) {
        this.storage = value;
    }

    /**
     * Gets the value of the keymap property.
     * 
     * @return
     *     possible object is
     *     {@link KeymapType }
     *     
     */
    public KeymapType getKeymap() {
        return keymap;
    }

    /**
     * Sets the value of the keymap property.
     * 
     * @param value
     *     allowed object is
     *     {@link KeymapType }
     *     
     */
    public void setKeymap(KeymapType value) {
        this.keymap = value;
    }

    /**
     * Gets the value of the networkConfigurationTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetworkConfigurationTimeout() {
        return networkConfigurationTimeout;
    }

    /**
     * Sets the value of the networkConfigurationTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetworkConfigurationTimeout(String value) {
        this.networkConfigurationTimeout = value;
    }

    /**
     * Gets the value of the productConfigurationTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductConfigurationTimeout() {
        return productConfigurationTimeout;
    }

    /**
     * Sets the value of the productConfigurationTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductConfigurationTimeout(String value) {
        this.productConfigurationTimeout = value;
    }

    /**
     * Gets the value of the tagList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tagList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTagList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTagList() {
        // Created on first access so callers can add tags without a null check; a list that is
        // never touched stays null and no TagList element is written.
        if (tagList == null) {
            tagList = new ArrayList<String>();
        }
        // The live list is returned, so additions and removals act on this object directly.
        return this.tagList;
    }

}
