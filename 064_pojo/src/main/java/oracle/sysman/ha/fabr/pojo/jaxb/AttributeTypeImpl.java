package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Unlike the other types in this package, its children Name and Value carry no namespace and are
 * matched with an empty namespace string.
 */
public class AttributeTypeImpl extends JaxbNode implements AttributeType {

   public AttributeTypeImpl () {
   }

   public AttributeTypeImpl (XMLDocument ownerDoc) {
      super("Attribute", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public AttributeTypeImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public AttributeTypeImpl (XMLElement node) {
      super(node);
   }

   /**
    * Sets the value of the name property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
   @Override
   public void setName (String value) {
      // Stored as element text in slot 0 under the unqualified name Name.
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbElement("Name", "", lexval, 0);
   }

   /**
    * Gets the value of the name property.
    * 
    * @return
    *     possible object is
    *     {@link String }
    *     
    */
   @Override
   public String getName () {
      // Slot 0 has to be filled, by populateNodeArray or setName, before this returns a value.
      String lexval = super.getJaxbElement("Name", "", 0);
      return JaxbDatatypeConverter.parseString(lexval);
   }

   /**
    * Sets the value of the value property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
   @Override
   public void setValue (String value) {
      // Slot 1 corresponds to the second entry of _AttributeType.
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbElement("Value", "", lexval, 1);
   }

   /**
    * Gets the value of the value property.
    * 
    * @return
    *     possible object is
    *     {@link String }
    *     
    */
   @Override
   public String getValue () {
      String lexval = super.getJaxbElement("Value", "", 1);
      return JaxbDatatypeConverter.parseString(lexval);
   }

   // populateNodeArray populates the proper node into the node array
   // fields accordingly
   @Override
   public void populateNodeArray (XMLNode node) {
      XMLNode n = (XMLNode) node.getFirstChild();
      int i = 0;
      while (n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         // Nodes with no local name, such as whitespace text, are skipped.
         if (name == null) {
            // This is a text node, skip it and continue
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
         }
         // A null namespace becomes an empty string, which is what the unqualified names below are
         // compared against.
         if (namespace ==  null)
            namespace = "";
         // Compares against an empty namespace because Name and Value are unqualified; a
         // namespaced Name is ignored.
         if (name != null && name.equals("Name") 
             && namespace.equals(""))
            super.setNodeArrayValue(0, n);
         if (name != null && name.equals("Value") 
             && namespace.equals(""))
            super.setNodeArrayValue(1, n);
         n = (XMLNode) n.getNextSibling();
         i++;
      }
      super.populateNodeArray(node);
   }

   /**
    * Entry order gives the slot indexes 0 for Name and 1 for Value.
    */
   protected final static Object[] _AttributeType = {
      "Name", "Value"
   };

   protected Object[] getSchemaObject () {
      return _AttributeType;
   }
}
