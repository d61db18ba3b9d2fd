package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory
{
	/**
	 * Every create method returns a new, detached element owned by the shared document.
	 */
	public Choices createChoices() {
		Choices elem=new ChoicesImpl(ownerDocument);
		return elem;
	}
	
	public ConstraintConfig createConstraintConfig() {
		ConstraintConfig elem=new ConstraintConfigImpl(ownerDocument);
		return elem;
	}
	
	public XmlTypeDefinitions createXmlTypeDefinitions() {
		XmlTypeDefinitions elem=new XmlTypeDefinitionsImpl(ownerDocument);
		return elem;
	}
	
	public SimpleType createSimpleType() {
		SimpleType elem=new SimpleTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlPropertyValue createXmlPropertyValue() {
		XmlPropertyValue elem=new XmlPropertyValueImpl(ownerDocument);
		return elem;
	}
	
	public ExtensionDefinition createExtensionDefinition() {
		ExtensionDefinition elem=new ExtensionDefinitionImpl(ownerDocument);
		return elem;
	}
	
	public XmlReferenceType createXmlReferenceType() {
		XmlReferenceType elem=new XmlReferenceTypeImpl(ownerDocument);
		return elem;
	}
	
	public NamedChild createNamedChild() {
		NamedChild elem=new NamedChildImpl(ownerDocument);
		return elem;
	}
	
	public EnumeratedType createEnumeratedType() {
		EnumeratedType elem=new EnumeratedTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlNamedChildType createXmlNamedChildType() {
		XmlNamedChildType elem=new XmlNamedChildTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlConstraintConfig createXmlConstraintConfig() {
		XmlConstraintConfig elem=new XmlConstraintConfigImpl(ownerDocument);
		return elem;
	}
	
	public DictionaryItem createDictionaryItem() {
		DictionaryItem elem=new DictionaryItemImpl(ownerDocument);
		return elem;
	}
	
	public TypeDefinitions createTypeDefinitions() {
		TypeDefinitions elem=new TypeDefinitionsImpl(ownerDocument);
		return elem;
	}
	
	public ListType createListType() {
		ListType elem=new ListTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlChoices createXmlChoices() {
		XmlChoices elem=new XmlChoicesImpl(ownerDocument);
		return elem;
	}
	
	public XmlListType createXmlListType() {
		XmlListType elem=new XmlListTypeImpl(ownerDocument);
		return elem;
	}
	
	public Dictionary createDictionary() {
		Dictionary elem=new DictionaryImpl(ownerDocument);
		return elem;
	}
	
	public PropertyValue createPropertyValue() {
		PropertyValue elem=new PropertyValueImpl(ownerDocument);
		return elem;
	}
	
	public MapType createMapType() {
		MapType elem=new MapTypeImpl(ownerDocument);
		return elem;
	}
	
	public ReferenceType createReferenceType() {
		ReferenceType elem=new ReferenceTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlExtensionDefinition createXmlExtensionDefinition() {
		XmlExtensionDefinition elem=new XmlExtensionDefinitionImpl(ownerDocument);
		return elem;
	}
	
	public ArrayType createArrayType() {
		ArrayType elem=new ArrayTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlEnumeratedType createXmlEnumeratedType() {
		XmlEnumeratedType elem=new XmlEnumeratedTypeImpl(ownerDocument);
		return elem;
	}
	
	public Extension createExtension() {
		Extension elem=new ExtensionImpl(ownerDocument);
		return elem;
	}
	
	public DynamicTypes createDynamicTypes() {
		DynamicTypes elem=new DynamicTypesImpl(ownerDocument);
		return elem;
	}
	
	public XmlBasePropertyType createXmlBasePropertyType() {
		XmlBasePropertyType elem=new XmlBasePropertyTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlArrayType createXmlArrayType() {
		XmlArrayType elem=new XmlArrayTypeImpl(ownerDocument);
		return elem;
	}
	
	public PropType createPropType() {
		PropType elem=new PropTypeImpl(ownerDocument);
		return elem;
	}
	
	public Constraints createConstraints() {
		Constraints elem=new ConstraintsImpl(ownerDocument);
		return elem;
	}
	
	public XmlDynamicTypes createXmlDynamicTypes() {
		XmlDynamicTypes elem=new XmlDynamicTypesImpl(ownerDocument);
		return elem;
	}
	
	public XmlDictionaryItem createXmlDictionaryItem() {
		XmlDictionaryItem elem=new XmlDictionaryItemImpl(ownerDocument);
		return elem;
	}
	
	public XmlPropType createXmlPropType() {
		XmlPropType elem=new XmlPropTypeImpl(ownerDocument);
		return elem;
	}
	
	public XmlExtension createXmlExtension() {
		XmlExtension elem=new XmlExtensionImpl(ownerDocument);
		return elem;
	}
	
	public XmlDictionary createXmlDictionary() {
		XmlDictionary elem=new XmlDictionaryImpl(ownerDocument);
		return elem;
	}
	
	public XmlConstraints createXmlConstraints() {
		XmlConstraints elem=new XmlConstraintsImpl(ownerDocument);
		return elem;
	}
	
	public XmlMapType createXmlMapType() {
		XmlMapType elem=new XmlMapTypeImpl(ownerDocument);
		return elem;
	}
	
	/**
	 * Maps a content interface to its element implementation by comparing the fully qualified
	 * class name. Only the eighteen element interfaces are listed; any other class, including the
	 * Xml-prefixed types that have create methods above, returns null rather than throwing. A null
	 * argument throws a NullPointerException before the try block, so it is not wrapped in a
	 * JAXBException.
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException
	{
		Object newInstance=null;
		String elemName = javaContentInterface.getName();
		try
		{
			if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.Choices") )
			{
				newInstance = new ChoicesImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.ConstraintConfig") )
			{
				newInstance = new ConstraintConfigImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.SimpleType") )
			{
				newInstance = new SimpleTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.ExtensionDefinition") )
			{
				newInstance = new ExtensionDefinitionImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.NamedChild") )
			{
				newInstance = new NamedChildImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.EnumeratedType") )
			{
				newInstance = new EnumeratedTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.DictionaryItem") )
			{
				newInstance = new DictionaryItemImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.TypeDefinitions") )
			{
				newInstance = new TypeDefinitionsImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.ListType") )
			{
				newInstance = new ListTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.Dictionary") )
			{
				newInstance = new DictionaryImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.PropertyValue") )
			{
				newInstance = new PropertyValueImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.MapType") )
			{
				newInstance = new MapTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.ReferenceType") )
			{
				newInstance = new ReferenceTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.ArrayType") )
			{
				newInstance = new ArrayTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.Extension") )
			{
				newInstance = new ExtensionImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.DynamicTypes") )
			{
				newInstance = new DynamicTypesImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.PropType") )
			{
				newInstance = new PropTypeImpl(ownerDocument);
				return newInstance;
			}
			else if( elemName.equals("oracle.sysman.emgc.provision.impl.component.properties.schema.Constraints") )
			{
				newInstance = new ConstraintsImpl(ownerDocument);
				return newInstance;
			}
			else
				return null;
			
		} catch (Exception e) {
			// Any failure while building the implementation is rethrown with only the message text
			// of the cause, so the original stack trace is lost.
			throw new JAXBException(e.toString());
		}
		
	}
	public Object getProperty(String name)
	{
		return null;
	}
	public void setProperty(String name, Object value) {}
	/**
	 * Picks the implementation by the node's local name alone and ignores its namespace, so an
	 * element with a matching name from any namespace is accepted. A node without a local name,
	 * such as a text node, throws a NullPointerException outside the try block. An unknown name
	 * returns null.
	 */
	public Object unmarshal(Node node) throws UnmarshalException
	{
		String elemName = node.getLocalName();
		try
		{ 
			if( elemName.equals("Choices") )
			{
				// The cast fails for any node that is not an XMLElement, and the resulting
				// ClassCastException is rethrown as an UnmarshalException.
				Choices unode = new ChoicesImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("ConstraintConfig") )
			{
				ConstraintConfig unode = new ConstraintConfigImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("SimpleType") )
			{
				SimpleType unode = new SimpleTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("ExtensionDefinition") )
			{
				ExtensionDefinition unode = new ExtensionDefinitionImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("NamedChild") )
			{
				NamedChild unode = new NamedChildImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("EnumeratedType") )
			{
				EnumeratedType unode = new EnumeratedTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("DictionaryItem") )
			{
				DictionaryItem unode = new DictionaryItemImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("TypeDefinitions") )
			{
				TypeDefinitions unode = new TypeDefinitionsImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("ListType") )
			{
				ListType unode = new ListTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("Dictionary") )
			{
				Dictionary unode = new DictionaryImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("PropertyValue") )
			{
				PropertyValue unode = new PropertyValueImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("MapType") )
			{
				MapType unode = new MapTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("ReferenceType") )
			{
				ReferenceType unode = new ReferenceTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("ArrayType") )
			{
				ArrayType unode = new ArrayTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("Extension") )
			{
				Extension unode = new ExtensionImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("DynamicTypes") )
			{
				DynamicTypes unode = new DynamicTypesImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("PropType") )
			{
				PropType unode = new PropTypeImpl((XMLElement) node);
				return unode;
			}
			else if( elemName.equals("Constraints") )
			{
				Constraints unode = new ConstraintsImpl((XMLElement) node);
				return unode;
			}
			else
				return null;
		} catch (Exception e) {
			throw new UnmarshalException(e.toString());
		}
		
	}
	
	/**
	 * Resolves the schema to a fixed absolute path, so the returned URL only points at a real file
	 * on a machine that has that exact directory.
	 */
	public Object getSchemaLocation() throws Exception
	{
		return new File("/ade_autofs/ud322_em/EMGC_13.5.0.0.0-RU-14_LINUX.X64.rdd/230329.0325/emcore/source/gc/provision/impl/oracle/sysman/emgc/provision/impl/component/properties/schema/Properties.xsd").toURL();
	}
	
	/**
	 * Every object this factory creates shares this single owner document. Elements made by one
	 * factory instance therefore belong to the same document and can be attached to each other.
	 */
	private XMLDocument ownerDocument=new XMLDocument();
}
