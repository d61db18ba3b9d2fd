/*
 * Binds a configuration template XML tree to typed Java getters and setters, with one JaxbNode
 * subclass per element kind, nested to mirror how the elements are nested. String attributes are
 * written through printString and setJaxbAttr and read back through getJaxbAttr and parseString,
 * all in the empty namespace. A single child element lives in a numbered slot handled by
 * setElement and getElement, while repeated children come back as a List from getList.
 * populateNodeArray walks an element's children and files each recognized one under the slot
 * number that matches its position in the array returned by getSchemaObject. createJaxbNode
 * chooses the concrete class for list items, so the slot numbers in the accessors,
 * populateNodeArray and the schema arrays must stay in step.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Root element binding: slot 0 holds systemInformation, slot 1 provisioningImages and slot 2
 * softwareProvisioning, in the order of _ConfigurationTemplateType; every attribute and child here
 * is unqualified.
 */
public class ConfigurationTemplateTypeImpl extends JaxbNode implements ConfigurationTemplateType {

	public ConfigurationTemplateTypeImpl() {
		super();
	}

	/**
	 * Creates a new element named configurationTemplate, with an empty namespace, owned by
	 * ownerDoc.
	 */
	public ConfigurationTemplateTypeImpl(final XMLDocument ownerDoc) {
		super("configurationTemplate", "", ownerDoc);
	}

	/**
	 * Keeps this class's accessors and slot layout while letting the caller choose the element
	 * name and namespace.
	 */
	public ConfigurationTemplateTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	/**
	 * Wraps an element that already exists, so the getters read the attributes and children it
	 * already has.
	 */
	public ConfigurationTemplateTypeImpl(final XMLElement node) {
		super(node);
	}

	/**
	 * Sets the value of attribute swlibLoc
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setSwlibLoc(final String value) {
		String lexval;

		// Each attribute setter turns the value into its lexical form with printString and then
		// stores it as an unqualified attribute; the other setters below repeat these two steps
		// under their own names.
		lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("swlibLoc", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute swlibLoc
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getSwlibLoc() {
		String lexval;

		// Each attribute getter reverses its setter: it takes the raw attribute text from
		// getJaxbAttr and passes it through parseString.
		lexval = super.getJaxbAttr("swlibLoc", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute releaseVersion
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setReleaseVersion(final String value) {
		String lexval;

		lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("releaseVersion", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute releaseVersion
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getReleaseVersion() {
		String lexval;

		lexval = super.getJaxbAttr("releaseVersion", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute provisionType
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setProvisionType(final String value) {
		String lexval;

		lexval = JaxbDatatypeConverter.printString(value);
		// provisionType is stored as plain text, and no check against a fixed set of values
		// happens here.
		super.setJaxbAttr("provisionType", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute provisionType
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getProvisionType() {
		String lexval;

		lexval = super.getJaxbAttr("provisionType", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute guid
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setGuid(final String value) {
		String lexval;

		lexval = JaxbDatatypeConverter.printString(value);
		// No format check or generation happens here, so whatever string the caller passes is
		// stored as the guid attribute.
		super.setJaxbAttr("guid", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute guid
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getGuid() {
		String lexval;

		lexval = super.getJaxbAttr("guid", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute description
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setDescription(final String value) {
		String lexval;

		lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("description", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute description
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getDescription() {
		String lexval;

		lexval = super.getJaxbAttr("description", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute id
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setId(final String value) {
		String lexval;

		lexval = JaxbDatatypeConverter.printString(value);
		// The attribute name id is used in the empty namespace, the same as every other attribute
		// of this element.
		super.setJaxbAttr("id", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute id
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getId() {
		String lexval;

		lexval = super.getJaxbAttr("id", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute version
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setVersion(final String value) {
		String lexval;

		lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("version", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute version
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getVersion() {
		String lexval;

		lexval = super.getJaxbAttr("version", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of attribute versionDate
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setVersionDate(final String value) {
		String lexval;

		// versionDate is kept as a string, so neither this setter nor its getter parses or formats
		// a date.
		lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("versionDate", "", lexval);
		return;

	}

	/**
	 * Gets the value of attribute versionDate
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public String getVersionDate() {
		String lexval;

		lexval = super.getJaxbAttr("versionDate", "");
		return JaxbDatatypeConverter.parseString(lexval);

	}

	/**
	 * Sets the value of element SystemInformation
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setSystemInformation(final ConfigurationTemplateType.SystemInformationType value) {
		// Slot 0 has to match both the index that populateNodeArray uses for systemInformation and
		// its position in _ConfigurationTemplateType; changing only one of the three would make
		// them disagree.
		super.setElement("systemInformation", "", (JaxbNode) value, 0);
	}

	/**
	 * Gets the value of element SystemInformation
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public ConfigurationTemplateType.SystemInformationType getSystemInformation() {
		// getElement receives slot 0 and a new SystemInformationTypeImpl in this node's owner
		// document, and its result is cast to the interface, so it must return an object of a
		// class that implements it.
		SystemInformationTypeImpl obj = new SystemInformationTypeImpl(getOwnerDocument());
		return (ConfigurationTemplateType.SystemInformationType) super.getElement("systemInformation", "", obj, 0);
	}

	/**
	 * Sets the value of element ProvisioningImages
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setProvisioningImages(final ConfigurationTemplateType.ProvisioningImagesType value) {
		// Slot 1 matches the provisioningImages entry at position 1 of _ConfigurationTemplateType.
		super.setElement("provisioningImages", "", (JaxbNode) value, 1);
	}

	/**
	 * Gets the value of element ProvisioningImages
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public ConfigurationTemplateType.ProvisioningImagesType getProvisioningImages() {
		// Same pattern as getSystemInformation, with a ProvisioningImagesTypeImpl passed for slot
		// 1.
		ProvisioningImagesTypeImpl obj = new ProvisioningImagesTypeImpl(getOwnerDocument());
		return (ConfigurationTemplateType.ProvisioningImagesType) super.getElement("provisioningImages", "", obj, 1);
	}

	/**
	 * Sets the value of element SoftwareProvisioning
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 * @param value The value to set.
	 */

	public void setSoftwareProvisioning(final ConfigurationTemplateType.SoftwareProvisioningType value) {
		// Slot 2 is the last position of _ConfigurationTemplateType.
		super.setElement("softwareProvisioning", "", (JaxbNode) value, 2);
	}

	/**
	 * Gets the value of element SoftwareProvisioning
	 * declared in ConfigurationTemplateTypeImpl
	 *
	 */
	public ConfigurationTemplateType.SoftwareProvisioningType getSoftwareProvisioning() {
		SoftwareProvisioningTypeImpl obj = new SoftwareProvisioningTypeImpl(getOwnerDocument());
		return (ConfigurationTemplateType.SoftwareProvisioningType) super.getElement("softwareProvisioning", "", obj, 2);
	}

	/**
	 * No child of the root is built through this factory, so every node is passed unchanged to the
	 * base createJaxbNode.
	 */
	public Object createJaxbNode(final XMLNode node) {
		String name;
		String namespace;

		name = node.getLocalName();
		namespace = node.getNamespaceURI();
		if (namespace == null) {
			namespace = "";
		}

		return super.createJaxbNode(node);
	}

	public void populateNodeArray(final XMLNode node) {
		XMLNode n;
		String name;
		String namespace;
		int i;

		i = 0;
		// Walks the direct children in document order. For example, with children
		// systemInformation, a whitespace text node and softwareProvisioning, the text node has no
		// local name and is skipped, and the two elements go to slots 0 and 2, so slot 1 gets no
		// value from this pass.
		n = (XMLNode)node.getFirstChild();
		while (n != null) {
			name = n.getLocalName();
			namespace = n.getNamespaceURI();
			if (name == null) {
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			}
			// A missing namespace URI is treated as the empty string so that the unqualified
			// checks below can match.
			if (namespace == null) {
				namespace = "";
			}

			// A second child with the same name calls setNodeArrayValue again for the same slot,
			// because single slots are not counted or checked for repeats here.
			if ((name != null) && name.equals("systemInformation") && namespace.equals("")) {
				super.setNodeArrayValue(0, n);
			}
			if ((name != null) && name.equals("provisioningImages") && namespace.equals("")) {
				super.setNodeArrayValue(1, n);
			}
			if ((name != null) && name.equals("softwareProvisioning") && namespace.equals("")) {
				super.setNodeArrayValue(2, n);
			}

			n = (XMLNode)n.getNextSibling();
			i++;
		}
		// The base class runs its own pass after the named children have been handed to their
		// slots.
		super.populateNodeArray(node);
	}

	/**
	 * Slots 0 to 3 hold the platform list, network, storage and the systemParameter list, in the
	 * same order as _SystemInformationType.
	 */
	public static class SystemInformationTypeImpl extends JaxbNode implements ConfigurationTemplateType.SystemInformationType {

		public SystemInformationTypeImpl() {
			super();
		}

		public SystemInformationTypeImpl(final XMLDocument ownerDoc) {
			super("systemInformation", "", ownerDoc);
		}

		public SystemInformationTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
			super(name, namespace, ownerDoc);
		}

		public SystemInformationTypeImpl(final XMLElement node) {
			super(node);
		}

		/**
		 * Gets the value of element Platform
		 * declared in SystemInformationTypeImpl
		 *
		 */
		public List getPlatform() {
			// Slot 0 is a list slot, and this object is passed along with it; its createJaxbNode
			// maps platform elements to PlatformTypeImpl.
			return super.getList("platform", "", this, 0);
		}

		/**
		 * Sets the value of element Network
		 * declared in SystemInformationTypeImpl
		 *
		 * @param value The value to set.
		 */

		public void setNetwork(final ConfigurationTemplateType.SystemInformationType.NetworkType value) {
			// Network is a single-element slot, slot 1, marked by the string "network" in
			// _SystemInformationType.
			super.setElement("network", "", (JaxbNode) value, 1);
		}

		/**
		 * Gets the value of element Network
		 * declared in SystemInformationTypeImpl
		 *
		 */
		public ConfigurationTemplateType.SystemInformationType.NetworkType getNetwork() {
			// getElement receives slot 1 and a NetworkTypeImpl created in the same owner document.
			NetworkTypeImpl obj = new NetworkTypeImpl(getOwnerDocument());
			return (ConfigurationTemplateType.SystemInformationType.NetworkType) super.getElement("network", "", obj, 1);
		}

		/**
		 * Sets the value of element Storage
		 * declared in SystemInformationTypeImpl
		 *
		 * @param value The value to set.
		 */

		public void setStorage(final ConfigurationTemplateType.SystemInformationType.StorageType value) {
			// Storage uses single slot 2, which sits between the two list slots.
			super.setElement("storage", "", (JaxbNode) value, 2);
		}

		/**
		 * Gets the value of element Storage
		 * declared in SystemInformationTypeImpl
		 *
		 */
		public ConfigurationTemplateType.SystemInformationType.StorageType getStorage() {
			// getElement receives slot 2 and a StorageTypeImpl created in the same owner document.
			StorageTypeImpl obj = new StorageTypeImpl(getOwnerDocument());
			return (ConfigurationTemplateType.SystemInformationType.StorageType) super.getElement("storage", "", obj, 2);
		}

		/**
		 * Gets the value of element SystemParameter
		 * declared in SystemInformationTypeImpl
		 *
		 */
		public List getSystemParameter() {
			// systemParameter is the second list slot, slot 3, the last position of
			// _SystemInformationType.
			return super.getList("systemParameter", "", this, 3);
		}

		public Object createJaxbNode(final XMLNode node) {
			String name;
			String namespace;

			name = node.getLocalName();
			namespace = node.getNamespaceURI();
			if (namespace == null) {
				namespace = "";
			}

			// Only the two list item kinds have cases here; network and storage are single slots
			// that go through getElement, and any other node falls through to the base factory.
			if (name.equals("platform") && namespace.equals("")) {
				PlatformTypeImpl obj = new PlatformTypeImpl((XMLElement)node);
				return obj;
			}

			if (name.equals("systemParameter") && namespace.equals("")) {
				SystemParameterTypeImpl obj = new SystemParameterTypeImpl((XMLElement)node);
				return obj;
			}

			return super.createJaxbNode(node);
		}

		public void populateNodeArray(final XMLNode node) {
			XMLNode n;
			String name;
			String namespace;
			int i;

			i = 0;
			n = (XMLNode)node.getFirstChild();
			while (n != null) {
				name = n.getLocalName();
				namespace = n.getNamespaceURI();
				if (name == null) {
					n = (XMLNode)n.getNextSibling();
					i++;
					continue;
				}
				if (namespace == null) {
					namespace = "";
				}

				if ((name != null) && name.equals("platform") && namespace.equals("")) {
					// Repeated children go to setNodeVectorValue, one call per element for the
					// same list slot, so three platform elements produce three calls for slot 0.
					super.setNodeVectorValue("platform", "", this, 0, n);
				}
				if ((name != null) && name.equals("network") && namespace.equals("")) {
					super.setNodeArrayValue(1, n);
				}
				if ((name != null) && name.equals("storage") && namespace.equals("")) {
					super.setNodeArrayValue(2, n);
				}
				if ((name != null) && name.equals("systemParameter") && namespace.equals("")) {
					// systemParameter children are handled the same way as platform children, but
					// under slot 3.
					super.setNodeVectorValue("systemParameter", "", this, 3, n);
				}

				n = (XMLNode)n.getNextSibling();
				i++;
			}

			super.populateNodeArray(node);
		}

		/**
		 * Has a single slot, 0, for the interfaces element, which in turn holds the list of
		 * interface elements.
		 */
		public static class NetworkTypeImpl extends JaxbNode implements ConfigurationTemplateType.SystemInformationType.NetworkType {

			public NetworkTypeImpl() {
				super();
			}

			public NetworkTypeImpl(final XMLDocument ownerDoc) {
				super("network", "", ownerDoc);
			}

			public NetworkTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public NetworkTypeImpl(final XMLElement node) {
				super(node);
			}

			/**
			 * Sets the value of element Interfaces
			 * declared in NetworkTypeImpl
			 *
			 * @param value The value to set.
			 */

			public void setInterfaces(final ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType value) {
				// Slot 0 matches the "interfaces" string in _NetworkType.
				super.setElement("interfaces", "", (JaxbNode) value, 0);
			}

			/**
			 * Gets the value of element Interfaces
			 * declared in NetworkTypeImpl
			 *
			 */
			public ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType getInterfaces() {
				// getElement receives slot 0 and an InterfacesTypeImpl created in the same owner
				// document.
				InterfacesTypeImpl obj = new InterfacesTypeImpl(getOwnerDocument());
				return (ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType) super.getElement("interfaces", "", obj, 0);
			}

			/**
			 * None of this element's children are list items, so every node goes to the base
			 * createJaxbNode.
			 */
			public Object createJaxbNode(final XMLNode node) {
				String name;
				String namespace;

				name = node.getLocalName();
				namespace = node.getNamespaceURI();
				if (namespace == null) {
					namespace = "";
				}

				return super.createJaxbNode(node);
			}

			public void populateNodeArray(final XMLNode node) {
				XMLNode n;
				String name;
				String namespace;
				int i;

				i = 0;
				n = (XMLNode)node.getFirstChild();
				while (n != null) {
					name = n.getLocalName();
					namespace = n.getNamespaceURI();
					if (name == null) {
						n = (XMLNode)n.getNextSibling();
						i++;
						continue;
					}
					if (namespace == null) {
						namespace = "";
					}

					// Only interfaces is recognized, and any other named child is left to the base
					// pass.
					if ((name != null) && name.equals("interfaces") && namespace.equals("")) {
						super.setNodeArrayValue(0, n);
					}

					n = (XMLNode)n.getNextSibling();
					i++;
				}
				super.populateNodeArray(node);
			}

			/**
			 * Holds the repeated interface elements in its only slot, list slot 0.
			 */
			public static class InterfacesTypeImpl extends JaxbNode implements ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType {

				public InterfacesTypeImpl() {
					super();
				}

				public InterfacesTypeImpl(final XMLDocument ownerDoc) {
					super("interfaces", "", ownerDoc);
				}

				public InterfacesTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
					super(name, namespace, ownerDoc);
				}

				public InterfacesTypeImpl(final XMLElement node) {
					super(node);
				}

				/**
				 * Gets the value of element Interface
				 * declared in InterfacesTypeImpl
				 *
				 */
				public List getInterface() {
					// This object is passed with slot 0, and its createJaxbNode below turns
					// interface elements into InterfaceTypeImpl.
					return super.getList("interface", "", this, 0);
				}

				public Object createJaxbNode(final XMLNode node) {
					String name;
					String namespace;

					name = node.getLocalName();
					namespace = node.getNamespaceURI();
					if (namespace == null) {
						namespace = "";
					}

					// Interface is the only item kind of the list.
					if (name.equals("interface") && namespace.equals("")) {
						InterfaceTypeImpl obj = new InterfaceTypeImpl((XMLElement)node);
						return obj;
					}
					return super.createJaxbNode(node);
				}

				public void populateNodeArray(final XMLNode node) {
					XMLNode n;
					String name;
					String namespace;
					int i;

					i = 0;
					n = (XMLNode)node.getFirstChild();
					while (n != null) {
						name = n.getLocalName();
						namespace = n.getNamespaceURI();
						if (name == null) {
							n = (XMLNode)n.getNextSibling();
							i++;
							continue;
						}
						if (namespace == null) {
							namespace = "";
						}

						if ((name != null) && name.equals("interface") && namespace.equals("")) {
							// Each interface child gives one setNodeVectorValue call for slot 0.
							super.setNodeVectorValue("interface", "", this, 0, n);
						}

						n = (XMLNode)n.getNextSibling();
						i++;
					}
					super.populateNodeArray(node);
				}

				/**
				 * An empty array in a schema array marks a list slot, while a string entry, as in
				 * _NetworkType, marks a single-element slot.
				 */
				protected static final Object[] _Interface               = {};

				protected static final Object[] _InterfacesType          = { _Interface };

				protected Object[] getSchemaObject()
				{
					return _InterfacesType;
				}
			}

			/**
			 * The string entry makes interfaces a single-element slot at position 0.
			 */
			protected static final Object[] _NetworkType             = { "interfaces" };

			protected Object[] getSchemaObject()
			{
				return _NetworkType;
			}
		}

		/**
		 * Holds three list slots: storageLoc is slot 0, diskGroup slot 1 and exadataDiskGroup slot
		 * 2.
		 */
		public static class StorageTypeImpl extends JaxbNode implements ConfigurationTemplateType.SystemInformationType.StorageType {

			public StorageTypeImpl() {
				super();
			}

			public StorageTypeImpl(final XMLDocument ownerDoc) {
				super("storage", "", ownerDoc);
			}

			public StorageTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public StorageTypeImpl(final XMLElement node) {
				super(node);
			}

			/**
			 * Gets the value of element StorageLoc
			 * declared in StorageTypeImpl
			 *
			 */
			public List getStorageLoc() {
				// List slot 0 in _StorageType.
				return super.getList("storageLoc", "", this, 0);
			}

			/**
			 * Gets the value of element DiskGroup
			 * declared in StorageTypeImpl
			 *
			 */
			public List getDiskGroup() {
				// List slot 1 in _StorageType.
				return super.getList("diskGroup", "", this, 1);
			}

			/**
			 * Gets the value of element ExadataDiskGroup
			 * declared in StorageTypeImpl
			 *
			 */
			public List getExadataDiskGroup() {
				// List slot 2, the last position of _StorageType.
				return super.getList("exadataDiskGroup", "", this, 2);
			}

			public Object createJaxbNode(final XMLNode node) {
				String name;
				String namespace;

				name = node.getLocalName();
				namespace = node.getNamespaceURI();
				if (namespace == null) {
					namespace = "";
				}

				// Each of the three list names maps to its own Impl class, and any other name
				// falls through to the base factory.
				if (name.equals("storageLoc") && namespace.equals("")) {
					StorageLocTypeImpl obj = new StorageLocTypeImpl((XMLElement)node);
					return obj;
				}
				if (name.equals("diskGroup") && namespace.equals("")) {
					DiskGroupTypeImpl obj = new DiskGroupTypeImpl((XMLElement)node);
					return obj;
				}
				if (name.equals("exadataDiskGroup") && namespace.equals("")) {
					ExadataDiskGroupTypeImpl obj = new ExadataDiskGroupTypeImpl((XMLElement)node);
					return obj;
				}
				return super.createJaxbNode(node);
			}

			public void populateNodeArray(final XMLNode node) {
				XMLNode n;
				String name;
				String namespace;
				int i;

				i = 0;
				n = (XMLNode)node.getFirstChild();
				while (n != null) {
					name = n.getLocalName();
					namespace = n.getNamespaceURI();
					if (name == null) {
						n = (XMLNode)n.getNextSibling();
						i++;
						continue;
					}
					if (namespace == null) {
						namespace = "";
					}

					if ((name != null) && name.equals("storageLoc") && namespace.equals("")) {
						// Order in the document does not matter: the children diskGroup,
						// storageLoc and diskGroup give two calls for slot 1 and one call for slot
						// 0.
						super.setNodeVectorValue("storageLoc", "", this, 0, n);
					}
					if ((name != null) && name.equals("diskGroup") && namespace.equals("")) {
						super.setNodeVectorValue("diskGroup", "", this, 1, n);
					}
					if ((name != null) && name.equals("exadataDiskGroup") && namespace.equals("")) {
						super.setNodeVectorValue("exadataDiskGroup", "", this, 2, n);
					}

					n = (XMLNode)n.getNextSibling();
					i++;
				}
				super.populateNodeArray(node);
			}

			protected static final Object[] _StorageLoc              = {};

			protected static final Object[] _DiskGroup               = {};

			protected static final Object[] _ExadataDiskGroup        = {};

			/**
			 * Three list slots, in the same order as the indexes 0, 1 and 2 used by the getters
			 * and by populateNodeArray.
			 */
			protected static final Object[] _StorageType             = { _StorageLoc, _DiskGroup, _ExadataDiskGroup };

			protected Object[] getSchemaObject()
			{
				return _StorageType;
			}
		}

		/**
		 * Empty arrays mark the two list slots of systemInformation.
		 */
		protected static final Object[] _Platform                = {};

		protected static final Object[] _SystemParameter         = {};

		/**
		 * Positions 0 and 3 are lists and positions 1 and 2 are single elements, matching the slot
		 * numbers used by the accessors and by populateNodeArray.
		 */
		protected static final Object[] _SystemInformationType   = { _Platform, "network", "storage", _SystemParameter };

		protected Object[] getSchemaObject()
		{
			return _SystemInformationType;
		}
	}

	/**
	 * Every image child goes into one mixed list in slot 0, whichever of the four element names it
	 * carries.
	 */
	public static class ProvisioningImagesTypeImpl extends JaxbNode implements ConfigurationTemplateType.ProvisioningImagesType {

		public ProvisioningImagesTypeImpl() {
			super();
		}

		public ProvisioningImagesTypeImpl(final XMLDocument ownerDoc) {
			super("provisioningImages", "", ownerDoc);
		}

		public ProvisioningImagesTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
			super(name, namespace, ownerDoc);
		}

		public ProvisioningImagesTypeImpl(final XMLElement node) {
			super(node);
		}

		/**
		 * Gets the value of element ImageOrImageSourceOrPreElevenTwoImageSource
		 * declared in ProvisioningImagesTypeImpl
		 *
		 */
		public List getImageOrImageSourceOrPreElevenTwoImageSource() {
			// Called with an empty element name, while populateNodeArray files all four image
			// element names under this same slot 0.
			return super.getList("", "", this, 0);
		}

		public Object createJaxbNode(final XMLNode node) {
			String name;
			String namespace;

			name = node.getLocalName();
			namespace = node.getNamespaceURI();
			if (namespace == null) {
				namespace = "";
			}

			// Each of the four element names maps to its own Impl subclass, so a caller can tell
			// the items of the mixed list apart by their type.
			if (name.equals("image") && namespace.equals("")) {
				ImageImpl obj = new ImageImpl((XMLElement)node);
				return obj;
			}
			if (name.equals("imageSource") && namespace.equals("")) {
				ImageSourceImpl obj = new ImageSourceImpl((XMLElement)node);
				return obj;
			}
			if (name.equals("preElevenTwoImageSource") && namespace.equals("")) {
				PreElevenTwoImageSourceImpl obj = new PreElevenTwoImageSourceImpl((XMLElement)node);
				return obj;
			}
			if (name.equals("elevenTwoImageSource") && namespace.equals("")) {
				ElevenTwoImageSourceImpl obj = new ElevenTwoImageSourceImpl((XMLElement)node);
				return obj;
			}

			// An element that carries the combined name itself becomes a simple java.lang.Object
			// value built from its text, not a node class.
			if (name.equals("ImageOrImageSourceOrPreElevenTwoImageSource") && namespace.equals("")) {
				return super.createSimpleType("java.lang.Object", node.getText());
			}

			return super.createJaxbNode(node);
		}

		public void populateNodeArray(final XMLNode node) {
			XMLNode n;
			String name;
			String namespace;
			int i;

			i = 0;
			n = (XMLNode)node.getFirstChild();
			while (n != null) {
				name = n.getLocalName();
				namespace = n.getNamespaceURI();
				if (name == null) {
					n = (XMLNode)n.getNextSibling();
					i++;
					continue;
				}
				if (namespace == null) {
					namespace = "";
				}

				// all image choices share the single list at index 0
				if (name != null) {
					if (name.equals("image") && namespace.equals("")) {
						// Each call gives setNodeVectorValue the element's own name while keeping
						// slot 0.
						super.setNodeVectorValue("image", "", this, 0, n);
					}
					if (name.equals("imageSource") && namespace.equals("")) {
						super.setNodeVectorValue("imageSource", "", this, 0, n);
					}
					if (name.equals("preElevenTwoImageSource") && namespace.equals("")) {
						super.setNodeVectorValue("preElevenTwoImageSource", "", this, 0, n);
					}
					if (name.equals("elevenTwoImageSource") && namespace.equals("")) {
						super.setNodeVectorValue("elevenTwoImageSource", "", this, 0, n);
					}

				}

				n = (XMLNode)n.getNextSibling();
				i++;
			}
			super.populateNodeArray(node);
		}

		/**
		 * Adds nothing to ImageTypeImpl except the interface and the element name image used by
		 * the owner-document constructor.
		 */
		public static class ImageImpl extends ImageTypeImpl implements ConfigurationTemplateType.ProvisioningImagesType.Image {

			public ImageImpl() {
				super();
			}

			public ImageImpl(final XMLDocument ownerDoc) {
				super("image", "", ownerDoc);
			}

			public ImageImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public ImageImpl(final XMLElement node) {
				super(node);
			}
		}

		/**
		 * Adds nothing to ImageSourceTypeImpl except the interface and the element name
		 * imageSource.
		 */
		public static class ImageSourceImpl extends ImageSourceTypeImpl implements ConfigurationTemplateType.ProvisioningImagesType.ImageSource {

			public ImageSourceImpl() {
				super();
			}

			public ImageSourceImpl(final XMLDocument ownerDoc) {
				super("imageSource", "", ownerDoc);
			}

			public ImageSourceImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public ImageSourceImpl(final XMLElement node) {
				super(node);
			}
		}

		/**
		 * Adds nothing to PreElevenTwoImageSourceTypeImpl except the interface and the element
		 * name preElevenTwoImageSource.
		 */
		public static class PreElevenTwoImageSourceImpl extends PreElevenTwoImageSourceTypeImpl implements ConfigurationTemplateType.ProvisioningImagesType.PreElevenTwoImageSource {

			public PreElevenTwoImageSourceImpl() {
				super();
			}

			public PreElevenTwoImageSourceImpl(final XMLDocument ownerDoc) {
				super("preElevenTwoImageSource", "", ownerDoc);
			}

			public PreElevenTwoImageSourceImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public PreElevenTwoImageSourceImpl(final XMLElement node) {
				super(node);
			}
		}

		/**
		 * Adds nothing to ElevenTwoImageSourceTypeImpl except the interface and the element name
		 * elevenTwoImageSource.
		 */
		public static class ElevenTwoImageSourceImpl extends ElevenTwoImageSourceTypeImpl implements ConfigurationTemplateType.ProvisioningImagesType.ElevenTwoImageSource {

			public ElevenTwoImageSourceImpl() {
				super();
			}

			public ElevenTwoImageSourceImpl(final XMLDocument ownerDoc) {
				super("elevenTwoImageSource", "", ownerDoc);
			}

			public ElevenTwoImageSourceImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public ElevenTwoImageSourceImpl(final XMLElement node) {
				super(node);
			}
		}

		protected static final Object[] _ImageOrImageSourceOrPreElevenTwoImageSource = {};

		/**
		 * One list entry, because all four image kinds share slot 0.
		 */
		protected static final Object[] _ProvisioningImagesType  = { _ImageOrImageSourceOrPreElevenTwoImageSource };

		protected Object[] getSchemaObject()
		{
			return _ProvisioningImagesType;
		}
	}

	/**
	 * Slot 0 holds the single parameters element and slot 1 the softwareProduct list, as in
	 * _SoftwareProvisioningType.
	 */
	public static class SoftwareProvisioningTypeImpl extends JaxbNode implements ConfigurationTemplateType.SoftwareProvisioningType {

		public SoftwareProvisioningTypeImpl() {
			super();
		}

		public SoftwareProvisioningTypeImpl(final XMLDocument ownerDoc) {
			super("softwareProvisioning", "", ownerDoc);
		}

		public SoftwareProvisioningTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
			super(name, namespace, ownerDoc);
		}

		public SoftwareProvisioningTypeImpl(final XMLElement node) {
			super(node);
		}

		/**
		 * Sets the value of element Parameters
		 * declared in SoftwareProvisioningTypeImpl
		 *
		 * @param value The value to set.
		 */

		public void setParameters(final ConfigurationTemplateType.SoftwareProvisioningType.ParametersType value) {
			// Slot 0 matches the "parameters" string in _SoftwareProvisioningType.
			super.setElement("parameters", "", (JaxbNode) value, 0);
		}

		/**
		 * Gets the value of element Parameters
		 * declared in SoftwareProvisioningTypeImpl
		 *
		 */
		public ConfigurationTemplateType.SoftwareProvisioningType.ParametersType getParameters() {
			// getElement receives slot 0 and a ParametersTypeImpl created in the same owner
			// document.
			ParametersTypeImpl obj = new ParametersTypeImpl(getOwnerDocument());
			return (ConfigurationTemplateType.SoftwareProvisioningType.ParametersType) super.getElement("parameters", "", obj, 0);
		}

		/**
		 * Gets the value of element SoftwareProduct
		 * declared in SoftwareProvisioningTypeImpl
		 *
		 */
		public List getSoftwareProduct() {
			// List slot 1; this object's createJaxbNode builds SoftwareProductTypeImpl items for
			// it.
			return super.getList("softwareProduct", "", this, 1);
		}

		public Object createJaxbNode(final XMLNode node) {
			String name;
			String namespace;

			name = node.getLocalName();
			namespace = node.getNamespaceURI();
			if (namespace == null) {
				namespace = "";
			}

			// Only the list item kind needs a factory case, and parameters goes through getElement
			// instead.
			if (name.equals("softwareProduct") && namespace.equals("")) {
				SoftwareProductTypeImpl obj = new SoftwareProductTypeImpl((XMLElement)node);
				return obj;
			}
			return super.createJaxbNode(node);
		}

		public void populateNodeArray(final XMLNode node) {
			XMLNode n;
			String name;
			String namespace;
			int i;

			i = 0;
			n = (XMLNode)node.getFirstChild();
			while (n != null) {
				name = n.getLocalName();
				namespace = n.getNamespaceURI();
				if (name == null) {
					n = (XMLNode)n.getNextSibling();
					i++;
					continue;
				}
				if (namespace == null) {
					namespace = "";
				}

				// A single slot, so parameters is handed over whole rather than added to a list.
				if ((name != null) && name.equals("parameters") && namespace.equals("")) {
					super.setNodeArrayValue(0, n);
				}
				if ((name != null) && name.equals("softwareProduct") && namespace.equals("")) {
					// Each softwareProduct child gives one call for list slot 1.
					super.setNodeVectorValue("softwareProduct", "", this, 1, n);
				}

				n = (XMLNode)n.getNextSibling();
				i++;
			}
			super.populateNodeArray(node);
		}

		/**
		 * Holds the repeated parameter elements in its only slot, list slot 0.
		 */
		public static class ParametersTypeImpl extends JaxbNode implements ConfigurationTemplateType.SoftwareProvisioningType.ParametersType {

			public ParametersTypeImpl() {
				super();
			}

			public ParametersTypeImpl(final XMLDocument ownerDoc) {
				super("parameters", "", ownerDoc);
			}

			public ParametersTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc) {
				super(name, namespace, ownerDoc);
			}

			public ParametersTypeImpl(final XMLElement node) {
				super(node);
			}

			/**
			 * Gets the value of element Parameter
			 * declared in ParametersTypeImpl
			 *
			 */
			public List getParameter() {
				// This object is passed with slot 0, and its createJaxbNode turns parameter
				// elements into ParameterTypeImpl.
				return super.getList("parameter", "", this, 0);
			}

			public Object createJaxbNode(final XMLNode node) {
				String name;
				String namespace;

				name = node.getLocalName();
				namespace = node.getNamespaceURI();
				if (namespace == null) {
					namespace = "";
				}

				// Parameter is the only item kind of the list, and any other name falls through to
				// the base factory.
				if (name.equals("parameter") && namespace.equals("")) {
					ParameterTypeImpl obj = new ParameterTypeImpl((XMLElement)node);
					return obj;
				}
				return super.createJaxbNode(node);
			}

			public void populateNodeArray(final XMLNode node) {
				XMLNode n;
				String name;
				String namespace;
				int i;

				i = 0;
				n = (XMLNode)node.getFirstChild();
				while (n != null) {
					name = n.getLocalName();
					namespace = n.getNamespaceURI();
					if (name == null) {
						n = (XMLNode)n.getNextSibling();
						i++;
						continue;
					}
					if (namespace == null) {
						namespace = "";
					}

					if ((name != null) && name.equals("parameter") && namespace.equals("")) {
						// Each parameter child gives one setNodeVectorValue call for slot 0.
						super.setNodeVectorValue("parameter", "", this, 0, n);
					}

					n = (XMLNode)n.getNextSibling();
					i++;
				}
				super.populateNodeArray(node);
			}

			protected static final Object[] _Parameter               = {};

			protected static final Object[] _ParametersType          = { _Parameter };

			protected Object[] getSchemaObject()
			{
				return _ParametersType;
			}
		}

		protected static final Object[] _SoftwareProduct         = {};

		/**
		 * A string at position 0 marks a single element and an array at position 1 marks a list,
		 * matching the indexes used by the accessors.
		 */
		protected static final Object[] _SoftwareProvisioningType = { "parameters", _SoftwareProduct };

		protected Object[] getSchemaObject()
		{
			return _SoftwareProvisioningType;
		}
	}

	/**
	 * The order of this array fixes the slot numbers: systemInformation is 0, provisioningImages 1
	 * and softwareProvisioning 2, the same numbers that the accessors and populateNodeArray pass.
	 */
	protected static final Object[] _ConfigurationTemplateType = { "systemInformation", "provisioningImages", "softwareProvisioning" };

	/**
	 * Each Impl class returns its own static array, so the base class sees the slot layout of the
	 * element it wraps.
	 */
	protected Object[] getSchemaObject()
	{
		return _ConfigurationTemplateType;
	}
}
