package oracle.sysman.xa.provisioning.VirtualCellConf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry that JAXB scans to learn which classes and global elements belong to this package. Each
 * create method returns a new, unshared instance, so a caller may mutate it freely.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every element name here uses the empty namespace, so instance documents must carry these
     * elements unqualified. Adding a namespace to one name without the others would stop that
     * element from matching on unmarshal.
     */
    private final static QName _Nameservers_QNAME = new QName("", "Nameservers");
    private final static QName _DiskPath_QNAME = new QName("", "diskPath");
    /**
     * Element names are case sensitive and must match the document text exactly, underscores
     * included, because the QName local part is compared as written.
     */
    private final static QName _IPSshListen_QNAME = new QName("", "IP_ssh_listen");
    private final static QName _DomuVersion_QNAME = new QName("", "domuVersion");
    private final static QName _ImagePath_QNAME = new QName("", "imagePath");
    private final static QName _Membership_QNAME = new QName("", "Membership");
    private final static QName _NtpServers_QNAME = new QName("", "Ntp_servers");
    private final static QName _InterfaceInfinibandPrefix_QNAME = new QName("", "Interface_infiniband_prefix");
    /**
     * The constant name comes from the element name, but the element name is what JAXB matches, so
     * renaming a constant is harmless while changing its string is not.
     */
    private final static QName _Guid_QNAME = new QName("", "Guid");
    private final static QName _Timezone_QNAME = new QName("", "Timezone");
    /**
     * This constant and the Hostname one further down differ only by case, and they are separate
     * elements. Merging them would make documents that use one spelling fail to bind.
     */
    private final static QName _HostName_QNAME = new QName("", "hostName");
    private final static QName _PartitionType_QNAME = new QName("", "PartitionType");
    private final static QName _Master_QNAME = new QName("", "Master");
    private final static QName _Version_QNAME = new QName("", "Version");
    /**
     * The cpu, maxcpu, memorySize and imageSize elements are all typed as String, so no numeric
     * range or format is checked when binding. A value such as an empty string or a non-number
     * passes through unchanged.
     */
    private final static QName _Cpu_QNAME = new QName("", "cpu");
    private final static QName _ActiveBondIb_QNAME = new QName("", "Active_bond_ib");
    private final static QName _Netmask_QNAME = new QName("", "Netmask");
    private final static QName _DefaultGatewayDevice_QNAME = new QName("", "Default_gateway_device");
    private final static QName _MacAddress_QNAME = new QName("", "Mac_address");
    private final static QName _ImageFileName_QNAME = new QName("", "imageFileName");
    private final static QName _BondethMode_QNAME = new QName("", "Bondeth_mode");
    private final static QName _DomuType_QNAME = new QName("", "domuType");
    private final static QName _IPEnabled_QNAME = new QName("", "IP_enabled");
    private final static QName _InterfaceEthernetPrefix_QNAME = new QName("", "Interface_ethernet_prefix");
    private final static QName _NtpDrift_QNAME = new QName("", "Ntp_drift");
    private final static QName _Bridge_QNAME = new QName("", "Bridge");
    private final static QName _Pkey_QNAME = new QName("", "Pkey");
    private final static QName _DbOraPath_QNAME = new QName("", "DbOraPath");
    private final static QName _BaseVolume_QNAME = new QName("", "baseVolume");
    private final static QName _NetType_QNAME = new QName("", "Net_type");
    private final static QName _NodeType_QNAME = new QName("", "Node_type");
    private final static QName _Physdev_QNAME = new QName("", "Physdev");
    private final static QName _BaseType_QNAME = new QName("", "baseType");
    private final static QName _IPAddress_QNAME = new QName("", "IP_address");
    private final static QName _VGExaDbExtraSpace_QNAME = new QName("", "VGExaDbExtraSpace");
    private final static QName _Intname_QNAME = new QName("", "Intname");
    private final static QName _Hostname_QNAME = new QName("", "Hostname");
    private final static QName _IBCardCount_QNAME = new QName("", "IBCardCount");
    private final static QName _DiskName_QNAME = new QName("", "diskName");
    private final static QName _MemorySize_QNAME = new QName("", "memorySize");
    private final static QName _Maxcpu_QNAME = new QName("", "maxcpu");
    private final static QName _Slaves_QNAME = new QName("", "Slaves");
    private final static QName _ImageSize_QNAME = new QName("", "imageSize");
    /**
     * Name, Status and State are generic names that any element in the schema may use. The
     * declarations below bind them globally with no scope, so they are not tied to one parent
     * type.
     */
    private final static QName _Name_QNAME = new QName("", "Name");
    private final static QName _SystemActive_QNAME = new QName("", "System_active");
    private final static QName _Status_QNAME = new QName("", "Status");
    private final static QName _State_QNAME = new QName("", "State");
    private final static QName _ImageType_QNAME = new QName("", "imageType");
    private final static QName _Gateway_QNAME = new QName("", "Gateway");
    private final static QName _DomuName_QNAME = new QName("", "domuName");
    private final static QName _DomuVolume_QNAME = new QName("", "domuVolume");
    private final static QName _VlanId_QNAME = new QName("", "Vlan_id");
    private final static QName _VirtualMachineType_QNAME = new QName("", "virtualMachineType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package: oracle.sysman.xa.provisioning.VirtualCellConf
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Interfaces }
     */
    public Interfaces createInterfaces() {
        // Plain constructor call with no defaults filled in, so list properties stay unallocated
        // until their getters are first called.
        return new Interfaces();
    }

    /**
     * Create an instance of {@link Pkeystructure }
     */
    public Pkeystructure createPkeystructure() {
        // The new instance has a null version and no cell list. The list is created lazily by
        // getCell.
        return new Pkeystructure();
    }

    /**
     * Create an instance of {@link Cell }
     */
    public Cell createCell() {
        // Needed so that JAXB and callers can build the Cell type that appears in Pkeystructure's
        // cell list.
        return new Cell();
    }

    /**
     * Create an instance of {@link Internal }
     */
    public Internal createInternal() {
        return new Internal();
    }

    /**
     * Create an instance of {@link VirtualMachine }
     */
    public VirtualMachine createVirtualMachine() {
        // The returned instance has every required field set to null. Marshalling it before the
        // fields are filled produces output that does not satisfy the required flags.
        return new VirtualMachine();
    }

    /**
     * Create an instance of {@link Disks }
     */
    public Disks createDisks() {
        return new Disks();
    }

    /**
     * Create an instance of {@link Disk }
     */
    public Disk createDisk() {
        return new Disk();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Nameservers")
    public JAXBElement<String> createNameservers(String value) {
        // The scope argument is null, so the element is global and may appear anywhere. A null
        // value yields an element whose content is nil or empty, not a missing element.
        return new JAXBElement<String>(_Nameservers_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "diskPath")
    public JAXBElement<String> createDiskPath(String value) {
        // Same pattern as the other String element factories: the name, type and global scope are
        // fixed, and only the text varies.
        return new JAXBElement<String>(_DiskPath_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "IP_ssh_listen")
    public JAXBElement<String> createIPSshListen(String value) {
        return new JAXBElement<String>(_IPSshListen_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "domuVersion")
    public JAXBElement<String> createDomuVersion(String value) {
        return new JAXBElement<String>(_DomuVersion_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "imagePath")
    public JAXBElement<String> createImagePath(String value) {
        return new JAXBElement<String>(_ImagePath_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Membership")
    public JAXBElement<String> createMembership(String value) {
        return new JAXBElement<String>(_Membership_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Ntp_servers")
    public JAXBElement<String> createNtpServers(String value) {
        return new JAXBElement<String>(_NtpServers_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Interface_infiniband_prefix")
    public JAXBElement<String> createInterfaceInfinibandPrefix(String value) {
        return new JAXBElement<String>(_InterfaceInfinibandPrefix_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Guid")
    public JAXBElement<String> createGuid(String value) {
        return new JAXBElement<String>(_Guid_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Timezone")
    public JAXBElement<String> createTimezone(String value) {
        return new JAXBElement<String>(_Timezone_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "hostName")
    public JAXBElement<String> createHostName(String value) {
        // This builds the lower-case hostName element. It is a different element from the Hostname
        // element built by createHostname.
        return new JAXBElement<String>(_HostName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "PartitionType")
    public JAXBElement<String> createPartitionType(String value) {
        return new JAXBElement<String>(_PartitionType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Master")
    public JAXBElement<String> createMaster(String value) {
        return new JAXBElement<String>(_Master_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Version")
    public JAXBElement<String> createVersion(String value) {
        return new JAXBElement<String>(_Version_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "cpu")
    public JAXBElement<String> createCpu(String value) {
        return new JAXBElement<String>(_Cpu_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Active_bond_ib")
    public JAXBElement<String> createActiveBondIb(String value) {
        return new JAXBElement<String>(_ActiveBondIb_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Netmask")
    public JAXBElement<String> createNetmask(String value) {
        return new JAXBElement<String>(_Netmask_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Default_gateway_device")
    public JAXBElement<String> createDefaultGatewayDevice(String value) {
        return new JAXBElement<String>(_DefaultGatewayDevice_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Mac_address")
    public JAXBElement<String> createMacAddress(String value) {
        return new JAXBElement<String>(_MacAddress_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "imageFileName")
    public JAXBElement<String> createImageFileName(String value) {
        return new JAXBElement<String>(_ImageFileName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Bondeth_mode")
    public JAXBElement<String> createBondethMode(String value) {
        return new JAXBElement<String>(_BondethMode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "domuType")
    public JAXBElement<String> createDomuType(String value) {
        return new JAXBElement<String>(_DomuType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "IP_enabled")
    public JAXBElement<String> createIPEnabled(String value) {
        return new JAXBElement<String>(_IPEnabled_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Interface_ethernet_prefix")
    public JAXBElement<String> createInterfaceEthernetPrefix(String value) {
        return new JAXBElement<String>(_InterfaceEthernetPrefix_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Ntp_drift")
    public JAXBElement<String> createNtpDrift(String value) {
        return new JAXBElement<String>(_NtpDrift_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Bridge")
    public JAXBElement<String> createBridge(String value) {
        return new JAXBElement<String>(_Bridge_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Pkey")
    public JAXBElement<String> createPkey(String value) {
        return new JAXBElement<String>(_Pkey_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "DbOraPath")
    public JAXBElement<String> createDbOraPath(String value) {
        return new JAXBElement<String>(_DbOraPath_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "baseVolume")
    public JAXBElement<String> createBaseVolume(String value) {
        return new JAXBElement<String>(_BaseVolume_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Net_type")
    public JAXBElement<String> createNetType(String value) {
        return new JAXBElement<String>(_NetType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Node_type")
    public JAXBElement<String> createNodeType(String value) {
        return new JAXBElement<String>(_NodeType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Physdev")
    public JAXBElement<String> createPhysdev(String value) {
        return new JAXBElement<String>(_Physdev_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "baseType")
    public JAXBElement<String> createBaseType(String value) {
        return new JAXBElement<String>(_BaseType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "IP_address")
    public JAXBElement<String> createIPAddress(String value) {
        // The value is kept as raw text. Address syntax is not validated when the element is
        // created or marshalled.
        return new JAXBElement<String>(_IPAddress_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "VGExaDbExtraSpace")
    public JAXBElement<String> createVGExaDbExtraSpace(String value) {
        // The element name keeps its upper-case prefix VGExaDbExtraSpace. That differs from the
        // field spelling vgExaDbExtraSpace used in VirtualMachine.
        return new JAXBElement<String>(_VGExaDbExtraSpace_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Intname")
    public JAXBElement<String> createIntname(String value) {
        return new JAXBElement<String>(_Intname_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Hostname")
    public JAXBElement<String> createHostname(String value) {
        // This builds the capitalised Hostname element and must stay separate from createHostName.
        return new JAXBElement<String>(_Hostname_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "IBCardCount")
    public JAXBElement<String> createIBCardCount(String value) {
        // Carries a count as text, so a value such as "2" is not parsed or range checked here.
        return new JAXBElement<String>(_IBCardCount_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "diskName")
    public JAXBElement<String> createDiskName(String value) {
        return new JAXBElement<String>(_DiskName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "memorySize")
    public JAXBElement<String> createMemorySize(String value) {
        return new JAXBElement<String>(_MemorySize_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "maxcpu")
    public JAXBElement<String> createMaxcpu(String value) {
        return new JAXBElement<String>(_Maxcpu_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Slaves")
    public JAXBElement<String> createSlaves(String value) {
        return new JAXBElement<String>(_Slaves_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "imageSize")
    public JAXBElement<String> createImageSize(String value) {
        return new JAXBElement<String>(_ImageSize_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "System_active")
    public JAXBElement<String> createSystemActive(String value) {
        return new JAXBElement<String>(_SystemActive_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Status")
    public JAXBElement<String> createStatus(String value) {
        return new JAXBElement<String>(_Status_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "State")
    public JAXBElement<String> createState(String value) {
        return new JAXBElement<String>(_State_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "imageType")
    public JAXBElement<String> createImageType(String value) {
        return new JAXBElement<String>(_ImageType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Gateway")
    public JAXBElement<String> createGateway(String value) {
        return new JAXBElement<String>(_Gateway_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "domuName")
    public JAXBElement<String> createDomuName(String value) {
        return new JAXBElement<String>(_DomuName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "domuVolume")
    public JAXBElement<String> createDomuVolume(String value) {
        return new JAXBElement<String>(_DomuVolume_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Vlan_id")
    public JAXBElement<String> createVlanId(String value) {
        // Kept as a string, so values outside the usual VLAN range are not rejected at this layer.
        return new JAXBElement<String>(_VlanId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "virtualMachineType")
    public JAXBElement<String> createVirtualMachineType(String value) {
        // The factory method name must keep matching the element name declared in the annotation,
        // since JAXB reads the annotation and not the method name.
        return new JAXBElement<String>(_VirtualMachineType_QNAME, String.class, null, value);
    }

}
