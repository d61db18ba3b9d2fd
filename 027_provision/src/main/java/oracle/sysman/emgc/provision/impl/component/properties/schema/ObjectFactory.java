/*
 * Builds schema-bound element objects for the property-definition schema, either as new empty
 * elements or as wrappers around DOM elements that were already parsed. Each create method and
 * newInstance hands the factory's single ownerDocument to the new Impl, so all objects made by one
 * factory share that owner document. unmarshal instead wraps the node passed in. newInstance
 * dispatches on a fully qualified interface name and unmarshal on an element's local name. Both
 * return null for anything outside their fixed list and turn construction failures into JAXB
 * exceptions, while getProperty and setProperty do nothing.
 */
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
	 * Like the other create methods below, builds a new Impl tied to ownerDocument rather than to
	 * any parsed input, so two calls give two distinct objects.
	 */
	public Choices createChoices() {
		return new ChoicesImpl(ownerDocument);
	}
	
	public ConstraintConfig createConstraintConfig() {
		return new ConstraintConfigImpl(ownerDocument);
	}
	
	/**
	 * Xml-prefixed types such as this one can be created here, but neither newInstance nor
	 * unmarshal has them in its list, so both return null for them.
	 */
	public XmlTypeDefinitions createXmlTypeDefinitions() {
		return new XmlTypeDefinitionsImpl(ownerDocument);
	}
	
	public SimpleType createSimpleType() {
		return new SimpleTypeImpl(ownerDocument);
	}
	
	public XmlPropertyValue createXmlPropertyValue() {
		return new XmlPropertyValueImpl(ownerDocument);
	}
	
	public ExtensionDefinition createExtensionDefinition() {
		return new ExtensionDefinitionImpl(ownerDocument);
	}
	
	public XmlReferenceType createXmlReferenceType() {
		return new XmlReferenceTypeImpl(ownerDocument);
	}
	
	public NamedChild createNamedChild() {
		return new NamedChildImpl(ownerDocument);
	}
	
	public EnumeratedType createEnumeratedType() {
		return new EnumeratedTypeImpl(ownerDocument);
	}
	
	public XmlNamedChildType createXmlNamedChildType() {
		return new XmlNamedChildTypeImpl(ownerDocument);
	}
	
	public XmlConstraintConfig createXmlConstraintConfig() {
		return new XmlConstraintConfigImpl(ownerDocument);
	}
	
	public DictionaryItem createDictionaryItem() {
		return new DictionaryItemImpl(ownerDocument);
	}
	
	public TypeDefinitions createTypeDefinitions() {
		return new TypeDefinitionsImpl(ownerDocument);
	}
	
	public ListType createListType() {
		return new ListTypeImpl(ownerDocument);
	}
	
	public XmlChoices createXmlChoices() {
		return new XmlChoicesImpl(ownerDocument);
	}
	
	public XmlListType createXmlListType() {
		return new XmlListTypeImpl(ownerDocument);
	}
	
	public Dictionary createDictionary() {
		return new DictionaryImpl(ownerDocument);
	}
	
	public PropertyValue createPropertyValue() {
		return new PropertyValueImpl(ownerDocument);
	}
	
	public MapType createMapType() {
		return new MapTypeImpl(ownerDocument);
	}
	
	public ReferenceType createReferenceType() {
		return new ReferenceTypeImpl(ownerDocument);
	}
	
	public XmlExtensionDefinition createXmlExtensionDefinition() {
		return new XmlExtensionDefinitionImpl(ownerDocument);
	}
	
	public ArrayType createArrayType() {
		return new ArrayTypeImpl(ownerDocument);
	}
	
	public XmlEnumeratedType createXmlEnumeratedType() {
		return new XmlEnumeratedTypeImpl(ownerDocument);
	}
	
	public Extension createExtension() {
		return new ExtensionImpl(ownerDocument);
	}
	
	public DynamicTypes createDynamicTypes() {
		return new DynamicTypesImpl(ownerDocument);
	}
	
	public XmlBasePropertyType createXmlBasePropertyType() {
		return new XmlBasePropertyTypeImpl(ownerDocument);
	}
	
	public XmlArrayType createXmlArrayType() {
		return new XmlArrayTypeImpl(ownerDocument);
	}
	
	public PropType createPropType() {
		return new PropTypeImpl(ownerDocument);
	}
	
	public Constraints createConstraints() {
		return new ConstraintsImpl(ownerDocument);
	}
	
	public XmlDynamicTypes createXmlDynamicTypes() {
		return new XmlDynamicTypesImpl(ownerDocument);
	}
	
	public XmlDictionaryItem createXmlDictionaryItem() {
		return new XmlDictionaryItemImpl(ownerDocument);
	}
	
	public XmlPropType createXmlPropType() {
		return new XmlPropTypeImpl(ownerDocument);
	}
	
	public XmlExtension createXmlExtension() {
		return new XmlExtensionImpl(ownerDocument);
	}
	
	public XmlDictionary createXmlDictionary() {
		return new XmlDictionaryImpl(ownerDocument);
	}
	
	public XmlConstraints createXmlConstraints() {
		return new XmlConstraintsImpl(ownerDocument);
	}
	
	public XmlMapType createXmlMapType() {
		return new XmlMapTypeImpl(ownerDocument);
	}
	
	/**
	 * Maps an element interface to a new Impl by comparing Class.getName() against a fixed list of
	 * fully qualified names, so a subclass or the Impl class does not match. For example,
	 * PropType.class yields a PropTypeImpl, while XmlPropType.class or PropTypeImpl.class falls
	 * through to null.
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException
	{
		Object newInstance=null;
		// A null argument throws NullPointerException here, before the try block, so it reaches
		// the caller unwrapped rather than as JAXBException.
		String elemName = javaContentInterface.getName();
		try
		{
			// Matching is by exact string, so renaming or moving any of these interfaces without
			// updating the literals makes this method return null for it.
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
			// Only the exception's toString text is carried into the JAXBException, not the
			// exception object itself.
			throw new JAXBException(e.toString());
		}
		
	}
	/**
	 * Always null, because the factory keeps no properties.
	 */
	public Object getProperty(String name)
	{
		return null;
	}
	/**
	 * Ignores both arguments, so nothing set here can be read back through getProperty.
	 */
	public void setProperty(String name, Object value) {}
	/**
	 * Wraps an existing parsed element in the Impl that matches its local name. The namespace is
	 * not checked, so a PropType element in any namespace becomes a PropTypeImpl, and names not
	 * listed return null.
	 */
	public Object unmarshal(Node node) throws UnmarshalException
	{
		// This runs outside the try, so a null node fails with NullPointerException. A node whose
		// local name is null fails instead at the first equals call inside the try and comes out
		// as UnmarshalException.
		String elemName = node.getLocalName();
		try
		{ 
			if( elemName.equals("Choices") )
			{
				// The cast needs the parser's XMLElement class. A node from another DOM
				// implementation throws ClassCastException, which the catch below turns into
				// UnmarshalException.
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
			// As in newInstance, only the text of the failure survives in the UnmarshalException.
			throw new UnmarshalException(e.toString());
		}
		
	}
	
	/**
	 * Returns a URL built from a fixed absolute file path. MalformedURLException from File.toURL
	 * passes through the broad throws clause.
	 */
	public Object getSchemaLocation() throws Exception
	{
		return new File("/ade_autofs/ud322_em/EMGC_13.5.0.0.0-RU-14_LINUX.X64.rdd/230329.0325/emcore/source/gc/provision/impl/oracle/sysman/emgc/provision/impl/component/properties/schema/Properties.xsd").toURL();
	}
	
	/**
	 * Created once for each factory instance. Every object from the create methods and newInstance
	 * is tied to this document, so objects from two factories belong to different documents.
	 */
	private XMLDocument ownerDocument=new XMLDocument();
}
