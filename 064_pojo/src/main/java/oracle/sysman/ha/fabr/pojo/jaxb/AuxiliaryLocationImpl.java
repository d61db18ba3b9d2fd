package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Holds its value as the element's own text, not as child elements, so the schema array is empty.
 */
public class AuxiliaryLocationImpl extends JaxbNode 
implements AuxiliaryLocation {

   public AuxiliaryLocationImpl () {
   }

   public AuxiliaryLocationImpl (XMLDocument ownerDoc) {
      super("AuxiliaryLocation", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public AuxiliaryLocationImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public AuxiliaryLocationImpl (XMLElement node) {
      super(node);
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
      // Sets this element's text directly, with no child element.
      super.setJaxbStringValue(value);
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
      // Returns this element's own text.
      return super.getJaxbStringValue();
   }

   /**
    * Empty because there are no child element slots.
    */
   protected final static Object[] _AuxiliaryLocation = {
   };

   protected Object[] getSchemaObject () {
      return _AuxiliaryLocation;
   }
}
