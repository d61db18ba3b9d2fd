/*
 * Binds one hardware configuration element of a plan to plain fields, each reached through a
 * getter and setter that apply no checks or defaults. Many values are wrapped in
 * LockableStringType or LockableBooleanType, so each one carries its own locked flag. Lists such
 * as network interfaces and disks sit in their own holder types. The propOrder list fixes the
 * order of child elements on output and must name every mapped field.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every name here must match a field name exactly; adding a field without listing it here, or
 * listing one that does not exist, makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HardwareConfigurationType", propOrder = {
    "label",
    "imageList",
    "imageListEntry",
    "shape",
    "account",
    "quota",
    "priority",
    "tags",
    "placementRequirements",
    "haEnabled",
    "virtio",
    "sshKeys",
    "rootSSHCredential",
    "oracleSSHCredential",
    "nics",
    "nis",
    "disks",
    "attributes"
})
public class HardwareConfigurationType {

    // The setters do not enforce required = true; only schema validation does, so a document
    // without a Label element simply leaves this field null after unmarshalling.
    @XmlElement(name = "Label", required = true)
    protected String label;
    @XmlElement(name = "ImageList", required = true)
    protected LockableStringType imageList;
    @XmlElement(name = "ImageListEntry", required = true)
    protected LockableStringType imageListEntry;
    @XmlElement(name = "Shape", required = true)
    protected ShapeType shape;
    @XmlElement(name = "Account", required = true)
    protected AccountType account;
    @XmlElement(name = "Quota", required = true)
    protected QuotaType quota;
    // Priority is kept as plain text with no lock flag, unlike the wrapped settings around it; no
    // parsing or range check happens here.
    @XmlElement(name = "Priority", required = true)
    protected String priority;
    @XmlElement(name = "Tags", required = true)
    protected LockableStringType tags;
    // PlacementRequirements is the only lockable string in this class that is optional, so null is
    // a normal state for it.
    @XmlElement(name = "PlacementRequirements")
    protected LockableStringType placementRequirements;
    // HaEnabled and Virtio are required booleans, each wrapped with its own lock flag.
    @XmlElement(name = "HaEnabled", required = true)
    protected LockableBooleanType haEnabled;
    @XmlElement(name = "Virtio", required = true)
    protected LockableBooleanType virtio;
    // No name is given, so the element name defaults to the field name sshKeys, in lower camel
    // case unlike its capitalized siblings; renaming the field would change the XML.
    @XmlElement(required = true)
    protected LockableStringType sshKeys;
    @XmlElement(name = "RootSSHCredential", required = true)
    protected SSHCredentialType rootSSHCredential;
    @XmlElement(name = "OracleSSHCredential", required = true)
    protected SSHCredentialType oracleSSHCredential;
    // Nics, Nis, Disks and Attributes are optional and may be null after reading. The NIC holder
    // extends LockableType, so a single locked flag covers the whole list.
    @XmlElement(name = "Nics")
    protected NICListType nics;
    @XmlElement(name = "Nis")
    protected NISType nis;
    @XmlElement(name = "Disks")
    protected DiskListType disks;
    @XmlElement(name = "Attributes")
    protected AttributeListType attributes;

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public LockableStringType getImageList() {
        return imageList;
    }

    public void setImageList(LockableStringType value) {
        this.imageList = value;
    }

    public LockableStringType getImageListEntry() {
        return imageListEntry;
    }

    public void setImageListEntry(LockableStringType value) {
        this.imageListEntry = value;
    }

    public ShapeType getShape() {
        return shape;
    }

    public void setShape(ShapeType value) {
        this.shape = value;
    }

    public AccountType getAccount() {
        return account;
    }

    public void setAccount(AccountType value) {
        this.account = value;
    }

    public QuotaType getQuota() {
        return quota;
    }

    public void setQuota(QuotaType value) {
        this.quota = value;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String value) {
        this.priority = value;
    }

    public LockableStringType getTags() {
        return tags;
    }

    public void setTags(LockableStringType value) {
        this.tags = value;
    }

    public LockableStringType getPlacementRequirements() {
        return placementRequirements;
    }

    public void setPlacementRequirements(LockableStringType value) {
        this.placementRequirements = value;
    }

    public LockableBooleanType getHaEnabled() {
        return haEnabled;
    }

    public void setHaEnabled(LockableBooleanType value) {
        this.haEnabled = value;
    }

    public LockableBooleanType getVirtio() {
        return virtio;
    }

    public void setVirtio(LockableBooleanType value) {
        this.virtio = value;
    }

    public LockableStringType getSshKeys() {
        return sshKeys;
    }

    public void setSshKeys(LockableStringType value) {
        this.sshKeys = value;
    }

    public SSHCredentialType getRootSSHCredential() {
        return rootSSHCredential;
    }

    public void setRootSSHCredential(SSHCredentialType value) {
        this.rootSSHCredential = value;
    }

    public SSHCredentialType getOracleSSHCredential() {
        return oracleSSHCredential;
    }

    public void setOracleSSHCredential(SSHCredentialType value) {
        this.oracleSSHCredential = value;
    }

    public NICListType getNics() {
        return nics;
    }

    public void setNics(NICListType value) {
        this.nics = value;
    }

    public NISType getNis() {
        return nis;
    }

    public void setNis(NISType value) {
        this.nis = value;
    }

    public DiskListType getDisks() {
        return disks;
    }

    public void setDisks(DiskListType value) {
        this.disks = value;
    }

    public AttributeListType getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeListType value) {
        this.attributes = value;
    }

}
