package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for entityDef complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="entityDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DescriptionNlsid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DisplayName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DisplayNameNlsid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Directory" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Vendor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Maturity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Product" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProductVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Subtype" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Folder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Platforms" minOccurs="0"/>
 *         &lt;element name="Parameters" minOccurs="0"/>
 *         &lt;element name="References" minOccurs="0"/>
 *         &lt;element name="Dictionary" minOccurs="0"/>
 *         &lt;element name="ConfigProps" minOccurs="0"/>
 *         &lt;element name="EntityProperties" minOccurs="0"/>
 *         &lt;element name="Documents" minOccurs="0"/>
 *         &lt;element name="Binary" minOccurs="0"/>
 *         &lt;element name="Fileset" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Urn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entityDef", propOrder = { "description", "descriptionNlsid",
		"displayName", "displayNameNlsid", "type", "directory", "vendor",
		"maturity", "product", "productVersion", "subtype", "folder",
		"platforms", "parameters", "references", "dictionary", "configProps",
		"entityProperties", "documents", "binary", "fileset", "status", "urn" })
public class EntityDef {

	// Required by the schema, but JAXB does not validate on its own, so this can still be null
	// after unmarshalling unless a schema is set on the unmarshaller.
	@XmlElement(name = "Description", required = true)
	protected String description;
	// Optional elements like this one are left null when absent from the XML. Callers must test
	// for null rather than an empty string.
	@XmlElement(name = "DescriptionNlsid")
	protected String descriptionNlsid;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "DisplayNameNlsid")
	protected String displayNameNlsid;
	// Required like description. The order of fields in the output XML follows propOrder above,
	// not the order in which they are declared here.
	@XmlElement(name = "Type", required = true)
	protected String type;
	@XmlElement(name = "Directory")
	protected String directory;
	@XmlElement(name = "Vendor")
	protected String vendor;
	@XmlElement(name = "Maturity")
	protected String maturity;
	@XmlElement(name = "Product")
	protected String product;
	@XmlElement(name = "ProductVersion")
	protected String productVersion;
	@XmlElement(name = "Subtype")
	protected String subtype;
	@XmlElement(name = "Folder")
	protected String folder;
	// Platforms, Parameters and Documents are wrapper elements backed by nested classes. A null
	// wrapper means the element was absent, while an empty list means it was present with no
	// children.
	@XmlElement(name = "Platforms")
	protected Platforms platforms;
	@XmlElement(name = "Parameters")
	protected Parameters parameters;
	// ReferencesDef here is a different type from the TsReferencesDef used by the entity type and
	// subtype classes.
	@XmlElement(name = "References")
	protected ReferencesDef references;
	// Maps the Dictionary element. Renaming the Java field changes nothing on the wire, because
	// the element name is given explicitly.
	@XmlElement(name = "Dictionary")
	protected PropDictDef dictionary;
	@XmlElement(name = "ConfigProps")
	protected ConfigPropsDef configProps;
	@XmlElement(name = "EntityProperties")
	protected EntityPropertiesDef entityProperties;
	@XmlElement(name = "Documents")
	protected Documents documents;
	@XmlElement(name = "Binary")
	protected BinaryDef binary;
	@XmlElement(name = "Fileset")
	protected FilesetDef fileset;
	@XmlElement(name = "Status")
	protected String status;
	@XmlElement(name = "Urn")
	protected String urn;
	// Mapped as an XML attribute, not an element, so it is not listed in propOrder. Adding it
	// there would make JAXB reject the class at context creation.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		// Returns the stored reference as is; no copy is made.
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		// Accepts null, which leaves the required Description element absent when marshalled.
		this.description = value;
	}

	/**
	 * Gets the value of the descriptionNlsid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescriptionNlsid() {
		return descriptionNlsid;
	}

	/**
	 * Sets the value of the descriptionNlsid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescriptionNlsid(String value) {
		this.descriptionNlsid = value;
	}

	/**
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the displayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	/**
	 * Gets the value of the displayNameNlsid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayNameNlsid() {
		return displayNameNlsid;
	}

	/**
	 * Sets the value of the displayNameNlsid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisplayNameNlsid(String value) {
		this.displayNameNlsid = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the directory property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDirectory() {
		return directory;
	}

	/**
	 * Sets the value of the directory property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDirectory(String value) {
		this.directory = value;
	}

	/**
	 * Gets the value of the vendor property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * Sets the value of the vendor property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVendor(String value) {
		this.vendor = value;
	}

	/**
	 * Gets the value of the maturity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMaturity() {
		return maturity;
	}

	/**
	 * Sets the value of the maturity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMaturity(String value) {
		this.maturity = value;
	}

	/**
	 * Gets the value of the product property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProduct() {
		return product;
	}

	/**
	 * Sets the value of the product property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProduct(String value) {
		this.product = value;
	}

	/**
	 * Gets the value of the productVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductVersion() {
		return productVersion;
	}

	/**
	 * Sets the value of the productVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductVersion(String value) {
		this.productVersion = value;
	}

	/**
	 * Gets the value of the subtype property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubtype() {
		return subtype;
	}

	/**
	 * Sets the value of the subtype property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubtype(String value) {
		this.subtype = value;
	}

	/**
	 * Gets the value of the folder property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFolder() {
		return folder;
	}

	/**
	 * Sets the value of the folder property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFolder(String value) {
		this.folder = value;
	}

	/**
	 * Gets the value of the platforms property.
	 * 
	 * @return possible object is {@link Platforms }
	 * 
	 */
	public Platforms getPlatforms() {
		// May return null when the Platforms element was absent; the inner list is created only on
		// demand.
		return platforms;
	}

	/**
	 * Sets the value of the platforms property.
	 * 
	 * @param value
	 *            allowed object is {@link Platforms }
	 * 
	 */
	public void setPlatforms(Platforms value) {
		this.platforms = value;
	}

	/**
	 * Gets the value of the parameters property.
	 * 
	 * @return possible object is {@link Parameters }
	 * 
	 */
	public Parameters getParameters() {
		return parameters;
	}

	/**
	 * Sets the value of the parameters property.
	 * 
	 * @param value
	 *            allowed object is {@link Parameters }
	 * 
	 */
	public void setParameters(Parameters value) {
		this.parameters = value;
	}

	/**
	 * Gets the value of the references property.
	 * 
	 * @return possible object is {@link ReferencesDef }
	 * 
	 */
	public ReferencesDef getReferences() {
		return references;
	}

	/**
	 * Sets the value of the references property.
	 * 
	 * @param value
	 *            allowed object is {@link ReferencesDef }
	 * 
	 */
	public void setReferences(ReferencesDef value) {
		this.references = value;
	}

	/**
	 * Gets the value of the dictionary property.
	 * 
	 * @return possible object is {@link PropDictDef }
	 * 
	 */
	public PropDictDef getDictionary() {
		return dictionary;
	}

	/**
	 * Sets the value of the dictionary property.
	 * 
	 * @param value
	 *            allowed object is {@link PropDictDef }
	 * 
	 */
	public void setDictionary(PropDictDef value) {
		this.dictionary = value;
	}

	/**
	 * Gets the value of the configProps property.
	 * 
	 * @return possible object is {@link ConfigPropsDef }
	 * 
	 */
	public ConfigPropsDef getConfigProps() {
		return configProps;
	}

	/**
	 * Sets the value of the configProps property.
	 * 
	 * @param value
	 *            allowed object is {@link ConfigPropsDef }
	 * 
	 */
	public void setConfigProps(ConfigPropsDef value) {
		this.configProps = value;
	}

	/**
	 * Gets the value of the entityProperties property.
	 * 
	 * @return possible object is {@link EntityPropertiesDef }
	 * 
	 */
	public EntityPropertiesDef getEntityProperties() {
		return entityProperties;
	}

	/**
	 * Sets the value of the entityProperties property.
	 * 
	 * @param value
	 *            allowed object is {@link EntityPropertiesDef }
	 * 
	 */
	public void setEntityProperties(EntityPropertiesDef value) {
		this.entityProperties = value;
	}

	/**
	 * Gets the value of the documents property.
	 * 
	 * @return possible object is {@link Documents }
	 * 
	 */
	public Documents getDocuments() {
		return documents;
	}

	/**
	 * Sets the value of the documents property.
	 * 
	 * @param value
	 *            allowed object is {@link Documents }
	 * 
	 */
	public void setDocuments(Documents value) {
		this.documents = value;
	}

	/**
	 * Gets the value of the binary property.
	 * 
	 * @return possible object is {@link BinaryDef }
	 * 
	 */
	public BinaryDef getBinary() {
		return binary;
	}

	/**
	 * Sets the value of the binary property.
	 * 
	 * @param value
	 *            allowed object is {@link BinaryDef }
	 * 
	 */
	public void setBinary(BinaryDef value) {
		this.binary = value;
	}

	/**
	 * Gets the value of the fileset property.
	 * 
	 * @return possible object is {@link FilesetDef }
	 * 
	 */
	public FilesetDef getFileset() {
		return fileset;
	}

	/**
	 * Sets the value of the fileset property.
	 * 
	 * @param value
	 *            allowed object is {@link FilesetDef }
	 * 
	 */
	public void setFileset(FilesetDef value) {
		this.fileset = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the urn property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUrn() {
		return urn;
	}

	/**
	 * Sets the value of the urn property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUrn(String value) {
		this.urn = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		// Required attribute; null when missing from the XML.
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		// Setting null omits the required name attribute from the output.
		this.name = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Document" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "document" })
	public static class Documents {

		// Element name is singular Document, with one entry per repeated child. The list is null
		// until first read or until the unmarshaller fills it.
		@XmlElement(name = "Document")
		protected List<Document> document;

		/**
		 * Gets the value of the document property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the document property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getDocument().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Document }
		 * 
		 * 
		 */
		public List<Document> getDocument() {
			// Creating the list lazily lets absent and empty both read as an empty list. It also
			// means a single call to the getter makes the field non-null.
			if (document == null) {
				document = new ArrayList<Document>();
			}
			// The caller gets the live list: adding to or removing from it changes what is
			// marshalled. This is why no setter exists.
			return this.document;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Parameter" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "parameter" })
	public static class Parameters {

		// Each Parameter child becomes one entry, in document order.
		@XmlElement(name = "Parameter")
		protected List<Parameter> parameter;

		/**
		 * Gets the value of the parameter property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the parameter property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getParameter().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Parameter }
		 * 
		 * 
		 */
		public List<Parameter> getParameter() {
			// Lazy creation; the getter never returns null.
			if (parameter == null) {
				parameter = new ArrayList<Parameter>();
			}
			return this.parameter;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}Platform" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "platform" })
	public static class Platforms {

		// Entries are plain strings taken from the text of each Platform element.
		@XmlElement(name = "Platform")
		protected List<String> platform;

		/**
		 * Gets the value of the platform property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the platform property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getPlatform().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link String }
		 * 
		 * 
		 */
		public List<String> getPlatform() {
			// Lazy creation; the getter never returns null, even if Platform was absent.
			if (platform == null) {
				platform = new ArrayList<String>();
			}
			return this.platform;
		}

	}

}
