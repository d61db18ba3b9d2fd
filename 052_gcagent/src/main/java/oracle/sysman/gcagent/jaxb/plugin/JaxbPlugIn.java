package oracle.sysman.gcagent.jaxb.plugin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PlugIn complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PlugIn">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}TargetTypes" minOccurs="0"/>
 *         &lt;element ref="{}TargetCollections" minOccurs="0"/>
 *         &lt;element ref="{}PlugInLibrary" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}AdditionalClassPath" minOccurs="0"/>
 *         &lt;element ref="{}TypeDefaults" minOccurs="0"/>
 *         &lt;element ref="{}SystemProperties" minOccurs="0"/>
 *         &lt;element ref="{}EnvVariables" minOccurs="0"/>
 *         &lt;element ref="{}RemoteSpecification" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ID" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Version" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Revision" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="HotPluggable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="UseContextClassLoader" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="UseReverseDelegationClassLoading" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="UseSingleClassLoader" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlugIn", propOrder = {
    "targetTypes",
    "targetCollections",
    "plugInLibrary",
    "additionalClassPath",
    "typeDefaults",
    "systemProperties",
    "envVariables",
    "remoteSpecification"
})
public class JaxbPlugIn {

    // Field access means JAXB reads and writes these fields directly, bypassing the getters. The
    // defaults applied in the boolean getters never reach the XML, and a null field is simply
    // omitted.
    @XmlElement(name = "TargetTypes")
    protected JaxbTargetTypes targetTypes;
    @XmlElement(name = "TargetCollections")
    protected JaxbTargetCollections targetCollections;
    @XmlElement(name = "PlugInLibrary")
    protected List<JaxbPlugInLibrary> plugInLibrary;
    @XmlElement(name = "AdditionalClassPath")
    protected JaxbAdditionalClassPath additionalClassPath;
    @XmlElement(name = "TypeDefaults")
    protected JaxbTypeDefaults typeDefaults;
    @XmlElement(name = "SystemProperties")
    protected JaxbSystemProperties systemProperties;
    // Annotation values must be compile-time constants. This concatenation folds to the single
    // name EnvVariables, the element the schema declares.
    @XmlElement(name = "Env" + "Variables")
    protected JaxbEnvVariables envVariables;
    @XmlElement(name = "RemoteSpecification")
    protected JaxbRemoteSpecification remoteSpecification;
    // Marked required to mirror use="required" in the schema. The setters do not enforce it, so a
    // null id can still be stored here.
    @XmlAttribute(name = "ID", required = true)
    protected String id;
    @XmlAttribute(name = "Description")
    protected String description;
    // Required like ID, and likewise not checked by setVersion.
    @XmlAttribute(name = "Version", required = true)
    protected String version;
    @XmlAttribute(name = "Revision")
    protected String revision;
    @XmlAttribute(name = "HotPluggable")
    protected Boolean hotPluggable;
    @XmlAttribute(name = "UseContextClassLoader")
    protected Boolean useContextClassLoader;
    @XmlAttribute(name = "UseReverseDelegationClassLoading")
    protected Boolean useReverseDelegationClassLoading;
    @XmlAttribute(name = "UseSingleClassLoader")
    protected Boolean useSingleClassLoader;

    /**
     * Gets the value of the targetTypes property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbTargetTypes }
     *     
     */
    public JaxbTargetTypes getTargetTypes() {
        // Returns null when the TargetTypes element was absent.
        return targetTypes;
    }

    /**
     * Sets the value of the targetTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbTargetTypes }
     *     
     */
    public void setTargetTypes(JaxbTargetTypes value) {
        this.targetTypes = value;
    }

    /**
     * Returns true if targetTypes is set
     * 
     */
    public boolean isSetTargetTypes() {
        // Only a non-null reference counts as set. Content inside the object is not inspected.
        return (this.targetTypes!= null);
    }

    /**
     * Gets the value of the targetCollections property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbTargetCollections }
     *     
     */
    public JaxbTargetCollections getTargetCollections() {
        // Returns null when TargetCollections was absent.
        return targetCollections;
    }

    /**
     * Sets the value of the targetCollections property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbTargetCollections }
     *     
     */
    public void setTargetCollections(JaxbTargetCollections value) {
        this.targetCollections = value;
    }

    /**
     * Returns true if targetCollections is set
     * 
     */
    public boolean isSetTargetCollections() {
        return (this.targetCollections!= null);
    }

    /**
     * Gets the value of the plugInLibrary property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the plugInLibrary property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlugInLibrary().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbPlugInLibrary }
     * 
     * 
     */
    public List<JaxbPlugInLibrary> getPlugInLibrary() {
        // The list is created on first access, so callers can add to it without a null check.
        // Calling the getter alone never makes isSetPlugInLibrary return true, because an empty
        // list counts as unset.
        if (plugInLibrary == null) {
            plugInLibrary = new ArrayList<JaxbPlugInLibrary>();
        }
        return this.plugInLibrary;
    }

    /**
     * Returns true if plugInLibrary is set
     * 
     */
    public boolean isSetPlugInLibrary() {
        // A null list and an empty list are both treated as unset, and both marshal to no
        // PlugInLibrary elements.
        return ((this.plugInLibrary!= null)&&(!this.plugInLibrary.isEmpty()));
    }

    /**
     * Unsets the plugInLibrary property
     * 
     */
    public void unsetPlugInLibrary() {
        // Dropping the list also drops any reference a caller kept from getPlugInLibrary. Later
        // additions through that old reference no longer reach this object.
        this.plugInLibrary = null;
    }

    /**
     * Gets the value of the additionalClassPath property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbAdditionalClassPath }
     *     
     */
    public JaxbAdditionalClassPath getAdditionalClassPath() {
        // Returns null when AdditionalClassPath was absent.
        return additionalClassPath;
    }

    /**
     * Sets the value of the additionalClassPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbAdditionalClassPath }
     *     
     */
    public void setAdditionalClassPath(JaxbAdditionalClassPath value) {
        this.additionalClassPath = value;
    }

    /**
     * Returns true if additionalClassPath is set
     * 
     */
    public boolean isSetAdditionalClassPath() {
        return (this.additionalClassPath!= null);
    }

    /**
     * Gets the value of the typeDefaults property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbTypeDefaults }
     *     
     */
    public JaxbTypeDefaults getTypeDefaults() {
        // Returns null when TypeDefaults was absent. When the element is present with no children,
        // the object exists but its list is unset.
        return typeDefaults;
    }

    /**
     * Sets the value of the typeDefaults property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbTypeDefaults }
     *     
     */
    public void setTypeDefaults(JaxbTypeDefaults value) {
        this.typeDefaults = value;
    }

    /**
     * Returns true if typeDefaults is set
     * 
     */
    public boolean isSetTypeDefaults() {
        return (this.typeDefaults!= null);
    }

    /**
     * Gets the value of the systemProperties property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbSystemProperties }
     *     
     */
    public JaxbSystemProperties getSystemProperties() {
        // Returns null when SystemProperties was absent.
        return systemProperties;
    }

    /**
     * Sets the value of the systemProperties property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbSystemProperties }
     *     
     */
    public void setSystemProperties(JaxbSystemProperties value) {
        this.systemProperties = value;
    }

    /**
     * Returns true if systemProperties is set
     * 
     */
    public boolean isSetSystemProperties() {
        return (this.systemProperties!= null);
    }

    /**
     * Gets the value of the envVariables property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbEnvVariables }
     *     
     */
    public JaxbEnvVariables getEnvVariables() {
        // Returns null when EnvVariables was absent.
        return envVariables;
    }

    /**
     * Sets the value of the envVariables property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbEnvVariables }
     *     
     */
    public void setEnvVariables(JaxbEnvVariables value) {
        this.envVariables = value;
    }

    /**
     * Returns true if envVariables is set
     * 
     */
    public boolean isSetEnvVariables() {
        return (this.envVariables!= null);
    }

    /**
     * Gets the value of the remoteSpecification property.
     * 
     * @return
     *     possible object is
     *     {@link JaxbRemoteSpecification }
     *     
     */
    public JaxbRemoteSpecification getRemoteSpecification() {
        // Returns null when RemoteSpecification was absent.
        return remoteSpecification;
    }

    /**
     * Sets the value of the remoteSpecification property.
     * 
     * @param value
     *     allowed object is
     *     {@link JaxbRemoteSpecification }
     *     
     */
    public void setRemoteSpecification(JaxbRemoteSpecification value) {
        // Passing null removes the element from the output, because these single-valued properties
        // have no separate unset method.
        this.remoteSpecification = value;
    }

    /**
     * Returns true if remoteSpecification is set
     * 
     */
    public boolean isSetRemoteSpecification() {
        return (this.remoteSpecification!= null);
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getID() {
        // Can return null even though the attribute is required, for example on a freshly created
        // instance.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setID(String value) {
        this.id = value;
    }

    /**
     * Returns true if id is set
     * 
     */
    public boolean isSetID() {
        return (this.id!= null);
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Returns true if description is set
     * 
     */
    public boolean isSetDescription() {
        return (this.description!= null);
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // Can return null on an instance built in code whose version was never set.
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Returns true if version is set
     * 
     */
    public boolean isSetVersion() {
        return (this.version!= null);
    }

    /**
     * Gets the value of the revision property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRevision() {
        return revision;
    }

    /**
     * Sets the value of the revision property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRevision(String value) {
        this.revision = value;
    }

    /**
     * Returns true if revision is set
     * 
     */
    public boolean isSetRevision() {
        return (this.revision!= null);
    }

    /**
     * Gets the value of the hotPluggable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isHotPluggable() {
        // An absent HotPluggable attribute reads as false. The three class-loader flags below read
        // as true instead, so callers cannot assume one shared default.
        if (hotPluggable == null) {
            return false;
        } else {
            return hotPluggable;
        }
    }

    /**
     * Sets the value of the hotPluggable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHotPluggable(boolean value) {
        // The primitive parameter is boxed, so this setter always leaves the attribute set. Only
        // unsetHotPluggable returns it to the absent state that reads as false.
        this.hotPluggable = value;
    }

    /**
     * Returns true if hotPluggable is set
     * 
     */
    public boolean isSetHotPluggable() {
        return (this.hotPluggable!= null);
    }

    /**
     * Unsets the hotPluggable property
     * 
     */
    public void unsetHotPluggable() {
        // After this call the attribute is left out when marshalling, and isHotPluggable falls
        // back to false.
        this.hotPluggable = null;
    }

    /**
     * Gets the value of the useContextClassLoader property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUseContextClassLoader() {
        // An absent UseContextClassLoader attribute reads as true. Use isSetUseContextClassLoader
        // to tell an explicit true from an omitted attribute.
        if (useContextClassLoader == null) {
            return true;
        } else {
            return useContextClassLoader;
        }
    }

    /**
     * Sets the value of the useContextClassLoader property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseContextClassLoader(boolean value) {
        // This setter always leaves the attribute set. unsetUseContextClassLoader is the only way
        // back to the absent state and its true default.
        this.useContextClassLoader = value;
    }

    /**
     * Returns true if useContextClassLoader is set
     * 
     */
    public boolean isSetUseContextClassLoader() {
        return (this.useContextClassLoader!= null);
    }

    /**
     * Unsets the useContextClassLoader property
     * 
     */
    public void unsetUseContextClassLoader() {
        // After this call the attribute is left out when marshalling, and the getter falls back to
        // true.
        this.useContextClassLoader = null;
    }

    /**
     * Gets the value of the useReverseDelegationClassLoading property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUseReverseDelegationClassLoading() {
        // An absent UseReverseDelegationClassLoading attribute reads as true, the same default as
        // the other class-loader flags.
        if (useReverseDelegationClassLoading == null) {
            return true;
        } else {
            return useReverseDelegationClassLoading;
        }
    }

    /**
     * Sets the value of the useReverseDelegationClassLoading property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseReverseDelegationClassLoading(boolean value) {
        // This setter always leaves the attribute set. unsetUseReverseDelegationClassLoading
        // restores the absent state.
        this.useReverseDelegationClassLoading = value;
    }

    /**
     * Returns true if useReverseDelegationClassLoading is set
     * 
     */
    public boolean isSetUseReverseDelegationClassLoading() {
        return (this.useReverseDelegationClassLoading!= null);
    }

    /**
     * Unsets the useReverseDelegationClassLoading property
     * 
     */
    public void unsetUseReverseDelegationClassLoading() {
        // After this call the attribute is left out when marshalling, and the getter falls back to
        // true.
        this.useReverseDelegationClassLoading = null;
    }

    /**
     * Gets the value of the useSingleClassLoader property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUseSingleClassLoader() {
        // An absent UseSingleClassLoader attribute reads as true.
        if (useSingleClassLoader == null) {
            return true;
        } else {
            return useSingleClassLoader;
        }
    }

    /**
     * Sets the value of the useSingleClassLoader property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseSingleClassLoader(boolean value) {
        // This setter always leaves the attribute set. unsetUseSingleClassLoader restores the
        // absent state.
        this.useSingleClassLoader = value;
    }

    /**
     * Returns true if useSingleClassLoader is set
     * 
     */
    public boolean isSetUseSingleClassLoader() {
        return (this.useSingleClassLoader!= null);
    }

    /**
     * Unsets the useSingleClassLoader property
     * 
     */
    public void unsetUseSingleClassLoader() {
        // After this call the attribute is left out when marshalling, and the getter falls back to
        // true.
        this.useSingleClassLoader = null;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}PluginTransferDeclaration" minOccurs="0"/>
     *         &lt;element ref="{}RemoteExecutionRef" minOccurs="0"/>
     *         &lt;element ref="{}RemoteExecutionSpec" minOccurs="0"/>
     *         &lt;element name="RequiredDependency" type="{}RequiredDependencyType" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pluginTransferDeclaration",
        "remoteExecutionRef",
        "remoteExecutionSpec",
        "requiredDependency"
    })
    public static class JaxbRemoteSpecification {

        // The propOrder on this class fixes the order in which these children are written,
        // matching the schema sequence: PluginTransferDeclaration, RemoteExecutionRef,
        // RemoteExecutionSpec, RequiredDependency.
        @XmlElement(name = "PluginTransferDeclaration")
        protected JaxbPluginTransferDeclaration pluginTransferDeclaration;
        @XmlElement(name = "RemoteExecutionRef")
        protected JaxbRemoteExecutionRef remoteExecutionRef;
        // The element is named RemoteExecutionSpec but is bound to the type
        // JaxbRemoteExecutionSpecType, which is declared outside this class.
        @XmlElement(name = "RemoteExecutionSpec")
        protected JaxbRemoteExecutionSpecType remoteExecutionSpec;
        @XmlElement(name = "RequiredDependency")
        protected List<JaxbRequiredDependencyType> requiredDependency;

        /**
         * Gets the value of the pluginTransferDeclaration property.
         * 
         * @return
         *     possible object is
         *     {@link JaxbPluginTransferDeclaration }
         *     
         */
        public JaxbPluginTransferDeclaration getPluginTransferDeclaration() {
            return pluginTransferDeclaration;
        }

        /**
         * Sets the value of the pluginTransferDeclaration property.
         * 
         * @param value
         *     allowed object is
         *     {@link JaxbPluginTransferDeclaration }
         *     
         */
        public void setPluginTransferDeclaration(JaxbPluginTransferDeclaration value) {
            this.pluginTransferDeclaration = value;
        }

        /**
         * Returns true if pluginTransferDeclaration is set
         * 
         */
        public boolean isSetPluginTransferDeclaration() {
            return (this.pluginTransferDeclaration!= null);
        }

        /**
         * Gets the value of the remoteExecutionRef property.
         * 
         * @return
         *     possible object is
         *     {@link JaxbRemoteExecutionRef }
         *     
         */
        public JaxbRemoteExecutionRef getRemoteExecutionRef() {
            return remoteExecutionRef;
        }

        /**
         * Sets the value of the remoteExecutionRef property.
         * 
         * @param value
         *     allowed object is
         *     {@link JaxbRemoteExecutionRef }
         *     
         */
        public void setRemoteExecutionRef(JaxbRemoteExecutionRef value) {
            this.remoteExecutionRef = value;
        }

        /**
         * Returns true if remoteExecutionRef is set
         * 
         */
        public boolean isSetRemoteExecutionRef() {
            return (this.remoteExecutionRef!= null);
        }

        /**
         * Gets the value of the remoteExecutionSpec property.
         * 
         * @return
         *     possible object is
         *     {@link JaxbRemoteExecutionSpecType }
         *     
         */
        public JaxbRemoteExecutionSpecType getRemoteExecutionSpec() {
            return remoteExecutionSpec;
        }

        /**
         * Sets the value of the remoteExecutionSpec property.
         * 
         * @param value
         *     allowed object is
         *     {@link JaxbRemoteExecutionSpecType }
         *     
         */
        public void setRemoteExecutionSpec(JaxbRemoteExecutionSpecType value) {
            this.remoteExecutionSpec = value;
        }

        /**
         * Returns true if remoteExecutionSpec is set
         * 
         */
        public boolean isSetRemoteExecutionSpec() {
            return (this.remoteExecutionSpec!= null);
        }

        /**
         * Gets the value of the requiredDependency property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the requiredDependency property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRequiredDependency().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link JaxbRequiredDependencyType }
         * 
         * 
         */
        public List<JaxbRequiredDependencyType> getRequiredDependency() {
            // The list is created lazily, the same way as getPlugInLibrary. An empty list still
            // reports as unset.
            if (requiredDependency == null) {
                requiredDependency = new ArrayList<JaxbRequiredDependencyType>();
            }
            return this.requiredDependency;
        }

        /**
         * Returns true if requiredDependency is set
         * 
         */
        public boolean isSetRequiredDependency() {
            // Null and empty are equivalent here, and both produce no RequiredDependency elements.
            return ((this.requiredDependency!= null)&&(!this.requiredDependency.isEmpty()));
        }

        /**
         * Unsets the requiredDependency property
         * 
         */
        public void unsetRequiredDependency() {
            // Lists handed out earlier become detached from this object.
            this.requiredDependency = null;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}ScriptsDir" minOccurs="0"/>
         *         &lt;element ref="{}ArchiveDir" minOccurs="0"/>
         *         &lt;element ref="{}DiscoveryRoot" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "scriptsDir",
            "archiveDir",
            "discoveryRoot"
        })
        public static class JaxbPluginTransferDeclaration {

            // All three directories share JaxbManifestType. Each one is independently optional and
            // is null when absent.
            @XmlElement(name = "ScriptsDir")
            protected JaxbManifestType scriptsDir;
            @XmlElement(name = "ArchiveDir")
            protected JaxbManifestType archiveDir;
            @XmlElement(name = "DiscoveryRoot")
            protected JaxbManifestType discoveryRoot;

            /**
             * Gets the value of the scriptsDir property.
             * 
             * @return
             *     possible object is
             *     {@link JaxbManifestType }
             *     
             */
            public JaxbManifestType getScriptsDir() {
                return scriptsDir;
            }

            /**
             * Sets the value of the scriptsDir property.
             * 
             * @param value
             *     allowed object is
             *     {@link JaxbManifestType }
             *     
             */
            public void setScriptsDir(JaxbManifestType value) {
                this.scriptsDir = value;
            }

            /**
             * Returns true if scriptsDir is set
             * 
             */
            public boolean isSetScriptsDir() {
                return (this.scriptsDir!= null);
            }

            /**
             * Gets the value of the archiveDir property.
             * 
             * @return
             *     possible object is
             *     {@link JaxbManifestType }
             *     
             */
            public JaxbManifestType getArchiveDir() {
                return archiveDir;
            }

            /**
             * Sets the value of the archiveDir property.
             * 
             * @param value
             *     allowed object is
             *     {@link JaxbManifestType }
             *     
             */
            public void setArchiveDir(JaxbManifestType value) {
                this.archiveDir = value;
            }

            /**
             * Returns true if archiveDir is set
             * 
             */
            public boolean isSetArchiveDir() {
                return (this.archiveDir!= null);
            }

            /**
             * Gets the value of the discoveryRoot property.
             * 
             * @return
             *     possible object is
             *     {@link JaxbManifestType }
             *     
             */
            public JaxbManifestType getDiscoveryRoot() {
                return discoveryRoot;
            }

            /**
             * Sets the value of the discoveryRoot property.
             * 
             * @param value
             *     allowed object is
             *     {@link JaxbManifestType }
             *     
             */
            public void setDiscoveryRoot(JaxbManifestType value) {
                this.discoveryRoot = value;
            }

            /**
             * Returns true if discoveryRoot is set
             * 
             */
            public boolean isSetDiscoveryRoot() {
                return (this.discoveryRoot!= null);
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}PropertyBinding" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *       &lt;attribute name="ID" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "propertyBinding"
        })
        public static class JaxbRemoteExecutionRef {

            @XmlElement(name = "PropertyBinding")
            protected List<JaxbPropertyBindingType> propertyBinding;
            // Marked required, matching use="required" in the schema. setID does not check for
            // null.
            @XmlAttribute(name = "ID", required = true)
            protected String id;

            /**
             * Gets the value of the propertyBinding property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the propertyBinding property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getPropertyBinding().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link JaxbPropertyBindingType }
             * 
             * 
             */
            public List<JaxbPropertyBindingType> getPropertyBinding() {
                // The list is created lazily, so it is never null for callers of this getter.
                if (propertyBinding == null) {
                    propertyBinding = new ArrayList<JaxbPropertyBindingType>();
                }
                return this.propertyBinding;
            }

            /**
             * Returns true if propertyBinding is set
             * 
             */
            public boolean isSetPropertyBinding() {
                // An empty binding list counts as unset, just like a missing one.
                return ((this.propertyBinding!= null)&&(!this.propertyBinding.isEmpty()));
            }

            /**
             * Unsets the propertyBinding property
             * 
             */
            public void unsetPropertyBinding() {
                // References obtained earlier from getPropertyBinding stop affecting this object.
                this.propertyBinding = null;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getID() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setID(String value) {
                this.id = value;
            }

            /**
             * Returns true if id is set
             * 
             */
            public boolean isSetID() {
                return (this.id!= null);
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;choice maxOccurs="unbounded" minOccurs="0">
     *           &lt;element name="Type">
     *             &lt;complexType>
     *               &lt;complexContent>
     *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                   &lt;attribute name="PermGenIncrease" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *                   &lt;attribute name="CacheableFetchletUsage" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                   &lt;attribute name="MetricCacheUsage" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                   &lt;attribute name="Name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                   &lt;attribute name="Prefix" type="{http://www.w3.org/2001/XMLSchema}boolean" />
     *                 &lt;/restriction>
     *               &lt;/complexContent>
     *             &lt;/complexType>
     *           &lt;/element>
     *           &lt;element name="Fetchlet">
     *             &lt;complexType>
     *               &lt;complexContent>
     *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                   &lt;attribute name="FetchletId" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                   &lt;attribute name="CacheSize" type="{http://www.w3.org/2001/XMLSchema}int" />
     *                   &lt;attribute name="Types" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;/restriction>
     *               &lt;/complexContent>
     *             &lt;/complexType>
     *           &lt;/element>
     *         &lt;/choice>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "typeAndFetchlet"
    })
    public static class JaxbTypeDefaults {

        // Type and Fetchlet elements can be mixed in any order, as the schema's unbounded choice
        // allows, so both share one list. JAXB picks the Java class from the element name when
        // reading, and picks the element name from the object's class when writing. The list
        // therefore keeps the document's interleaving, for example Type, Fetchlet, Type.
        @XmlElements({
            // Each element name must map to a distinct class. Otherwise an object in the list
            // could not be written back under a single element name.
            @XmlElement(name = "Type", type = JaxbPlugIn.JaxbTypeDefaults.JaxbType.class),
            @XmlElement(name = "Fetchlet", type = JaxbPlugIn.JaxbTypeDefaults.JaxbFetchlet.class)
        })
        protected List<Object> typeAndFetchlet;

        /**
         * Gets the value of the typeAndFetchlet property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the typeAndFetchlet property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTypeAndFetchlet().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link JaxbPlugIn.JaxbTypeDefaults.JaxbType }
         * {@link JaxbPlugIn.JaxbTypeDefaults.JaxbFetchlet }
         * 
         * 
         */
        public List<Object> getTypeAndFetchlet() {
            // The list is created lazily. Items added here must be JaxbType or JaxbFetchlet,
            // because only those classes are mapped to element names above.
            if (typeAndFetchlet == null) {
                typeAndFetchlet = new ArrayList<Object>();
            }
            return this.typeAndFetchlet;
        }

        /**
         * Returns true if typeAndFetchlet is set
         * 
         */
        public boolean isSetTypeAndFetchlet() {
            // Null and empty are both treated as unset, and both marshal to no Type or Fetchlet
            // elements.
            return ((this.typeAndFetchlet!= null)&&(!this.typeAndFetchlet.isEmpty()));
        }

        /**
         * Unsets the typeAndFetchlet property
         * 
         */
        public void unsetTypeAndFetchlet() {
            // Lists handed out earlier become detached from this object.
            this.typeAndFetchlet = null;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;attribute name="FetchletId" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="CacheSize" type="{http://www.w3.org/2001/XMLSchema}int" />
         *       &lt;attribute name="Types" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class JaxbFetchlet {

            @XmlAttribute(name = "FetchletId")
            protected String fetchletId;
            /**
             * This is a boxed Integer so that an absent CacheSize attribute can be told apart from
             * an explicit 0 through isSetCacheSize.
             */
            @XmlAttribute(name = "CacheSize")
            protected Integer cacheSize;
            @XmlAttribute(name = "Types")
            protected String types;

            /**
             * Gets the value of the fetchletId property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFetchletId() {
                // Returns null when the FetchletId attribute was absent.
                return fetchletId;
            }

            /**
             * Sets the value of the fetchletId property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFetchletId(String value) {
                this.fetchletId = value;
            }

            /**
             * Returns true if fetchletId is set
             * 
             */
            public boolean isSetFetchletId() {
                return (this.fetchletId!= null);
            }

            /**
             * Gets the value of the cacheSize property.
             * 
             */
            public int getCacheSize() {
                return cacheSize;
            }

            /**
             * Sets the value of the cacheSize property.
             * 
             */
            public void setCacheSize(int value) {
                this.cacheSize = value;
            }

            /**
             * Returns true if cacheSize is set
             * 
             */
            public boolean isSetCacheSize() {
                return (this.cacheSize!= null);
            }

            /**
             * Unsets the cacheSize property
             * 
             */
            public void unsetCacheSize() {
                this.cacheSize = null;
            }

            /**
             * Gets the value of the types property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getTypes() {
                // Kept as one raw string. Any list structure inside it is not split here.
                return types;
            }

            /**
             * Sets the value of the types property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setTypes(String value) {
                this.types = value;
            }

            /**
             * Returns true if types is set
             * 
             */
            public boolean isSetTypes() {
                return (this.types!= null);
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;attribute name="PermGenIncrease" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
         *       &lt;attribute name="CacheableFetchletUsage" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="MetricCacheUsage" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="Name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="Prefix" type="{http://www.w3.org/2001/XMLSchema}boolean" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class JaxbType {

            /**
             * The schema types this as anySimpleType, so any lexical value is kept as raw text and
             * is not parsed into a number.
             */
            @XmlAttribute(name = "PermGenIncrease")
            @XmlSchemaType(name = "anySimpleType")
            protected String permGenIncrease;
            @XmlAttribute(name = "CacheableFetchletUsage")
            protected String cacheableFetchletUsage;
            @XmlAttribute(name = "MetricCacheUsage")
            protected String metricCacheUsage;
            @XmlAttribute(name = "Name")
            protected String name;
            /**
             * This is a boxed Boolean, so an absent Prefix attribute stays null and is omitted
             * when writing.
             */
            @XmlAttribute(name = "Prefix")
            protected Boolean prefix;

            /**
             * Gets the value of the permGenIncrease property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getPermGenIncrease() {
                return permGenIncrease;
            }

            /**
             * Sets the value of the permGenIncrease property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setPermGenIncrease(String value) {
                this.permGenIncrease = value;
            }

            /**
             * Returns true if permGenIncrease is set
             * 
             */
            public boolean isSetPermGenIncrease() {
                return (this.permGenIncrease!= null);
            }

            /**
             * Gets the value of the cacheableFetchletUsage property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCacheableFetchletUsage() {
                return cacheableFetchletUsage;
            }

            /**
             * Sets the value of the cacheableFetchletUsage property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCacheableFetchletUsage(String value) {
                this.cacheableFetchletUsage = value;
            }

            /**
             * Returns true if cacheableFetchletUsage is set
             * 
             */
            public boolean isSetCacheableFetchletUsage() {
                return (this.cacheableFetchletUsage!= null);
            }

            /**
             * Gets the value of the metricCacheUsage property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getMetricCacheUsage() {
                return metricCacheUsage;
            }

            /**
             * Sets the value of the metricCacheUsage property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setMetricCacheUsage(String value) {
                this.metricCacheUsage = value;
            }

            /**
             * Returns true if metricCacheUsage is set
             * 
             */
            public boolean isSetMetricCacheUsage() {
                return (this.metricCacheUsage!= null);
            }

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getName() {
                // Returns null when the Name attribute was absent.
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Returns true if name is set
             * 
             */
            public boolean isSetName() {
                return (this.name!= null);
            }

            /**
             * Gets the value of the prefix property.
             * 
             * @return
             *     possible object is
             *     {@link Boolean }
             *     
             */
            public boolean isPrefix() {
                return prefix;
            }

            /**
             * Sets the value of the prefix property.
             * 
             * @param value
             *     allowed object is
             *     {@link Boolean }
             *     
             */
            public void setPrefix(boolean value) {
                this.prefix = value;
            }

            /**
             * Returns true if prefix is set
             * 
             */
            public boolean isSetPrefix() {
                return (this.prefix!= null);
            }

            /**
             * Unsets the prefix property
             * 
             */
            public void unsetPrefix() {
                this.prefix = null;
            }

        }

    }

}
