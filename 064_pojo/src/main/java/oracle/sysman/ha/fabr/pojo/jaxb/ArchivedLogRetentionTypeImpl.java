package oracle.sysman.ha.fabr.pojo.jaxb;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds the ArchivedLogRetention element of the sbrm namespace; child elements Forever,
 * DeleteImmediatelyAfterBackup and RetentionTimeInDays occupy node array slots 0, 1 and 2,
 * matching their order in _ArchivedLogRetentionType.
 */
public class ArchivedLogRetentionTypeImpl extends JaxbNode implements ArchivedLogRetentionType {

   /**
    * No-argument form leaves name, namespace and owner document to the JaxbNode defaults.
    */
   public ArchivedLogRetentionTypeImpl () {
   }

   /**
    * Creates a detached ArchivedLogRetention element in the sbrm namespace owned by ownerDoc.
    */
   public ArchivedLogRetentionTypeImpl (XMLDocument ownerDoc) {
      super("ArchivedLogRetention", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public ArchivedLogRetentionTypeImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   /**
    * Wraps an existing parsed element; populateNodeArray must run before the indexed getters can
    * find its children.
    */
   public ArchivedLogRetentionTypeImpl (XMLElement node) {
      super(node);
   }

   /**
    * Sets the value of the forever property.
    * 
    * @param value
    *     allowed object is
    *     {@link AnyType }
    *     
    */
   @Override
   public void setForever (AnyType value) {
      // The cast requires value to be a JaxbNode subclass such as AnyTypeImpl; any other AnyType
      // implementation fails with ClassCastException.
      super.setElement("Forever", "http://www.oracle.com/sbrm", (JaxbNode) value, 0);
   }

   /**
    * Gets the value of the forever property.
    * 
    * @return
    *     possible object is
    *     {@link AnyType }
    *     
    */
   @Override
   public AnyType getForever () {
      // A fresh holder in this document is passed so the base class has a typed object to return
      // for slot 0.
      AnyTypeImpl obj = new AnyTypeImpl(getOwnerDocument());
      return (AnyType)super.getElement("Forever", "http://www.oracle.com/sbrm", obj, 0);
   }

   /**
    * Sets the value of the deleteImmediatelyAfterBackup property.
    * 
    * @param value
    *     allowed object is
    *     {@link AnyType }
    *     
    */
   @Override
   public void setDeleteImmediatelyAfterBackup (AnyType value) {
      // Slot 1 must stay in step with the second entry of _ArchivedLogRetentionType and with
      // populateNodeArray.
      super.setElement("DeleteImmediatelyAfterBackup", "http://www.oracle.com/sbrm", (JaxbNode) value, 1);
   }

   /**
    * Gets the value of the deleteImmediatelyAfterBackup property.
    * 
    * @return
    *     possible object is
    *     {@link AnyType }
    *     
    */
   @Override
   public AnyType getDeleteImmediatelyAfterBackup () {
      AnyTypeImpl obj = new AnyTypeImpl(getOwnerDocument());
      return (AnyType)super.getElement("DeleteImmediatelyAfterBackup", "http://www.oracle.com/sbrm", obj, 1);
   }

   /**
    * Sets the value of the retentionTimeInDays property.
    * 
    * @param value
    *     allowed object is
    *     {@link BigInteger }
    *     
    */
   @Override
   public void setRetentionTimeInDays (BigInteger value) {
      // The integer is stored as its lexical xsd:integer text, for example 30 becomes "30".
      String lexval = JaxbDatatypeConverter.printInteger(value);
      super.setJaxbElement("RetentionTimeInDays", "http://www.oracle.com/sbrm", lexval, 2);
   }

   /**
    * Gets the value of the retentionTimeInDays property.
    * 
    * @return
    *     possible object is
    *     {@link BigInteger }
    *     
    */
   @Override
   public BigInteger getRetentionTimeInDays () {
      // Reads the slot 2 text and parses it back, so a stored "30" returns BigInteger 30.
      String lexval = super.getJaxbElement("RetentionTimeInDays", "http://www.oracle.com/sbrm", 2);
      return JaxbDatatypeConverter.parseInteger(lexval);
   }

   // populateNodeArray populates the proper node into the node array
   // fields accordingly
   @Override
   public void populateNodeArray (XMLNode node) {
      // Walks direct children only; deeper descendants are not mapped here.
      XMLNode n = (XMLNode) node.getFirstChild();
      int i = 0;
      while (n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         // Nodes without a local name, such as text between elements, get no slot.
         if (name == null) {
            // This is a text node, skip it and continue
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
         }
         // A child without a namespace gets an empty string so the equals checks below cannot
         // throw.
         if (namespace ==  null)
            namespace = "";
         // Only a name and namespace match both fills a slot; if a name repeats, the later sibling
         // overwrites the earlier one.
         if (name != null && name.equals("Forever") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(0, n);
         if (name != null && name.equals("DeleteImmediatelyAfterBackup") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(1, n);
         if (name != null && name.equals("RetentionTimeInDays") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(2, n);
         n = (XMLNode) n.getNextSibling();
         i++;
      }
      // The base class runs only after the slots are filled.
      super.populateNodeArray(node);
   }

   /**
    * Entry order defines the slot indexes used by the accessors above; reordering breaks the
    * mapping.
    */
   protected final static Object[] _ArchivedLogRetentionType = {
      "Forever", "DeleteImmediatelyAfterBackup", 
      "RetentionTimeInDays"
   };

   protected Object[] getSchemaObject () {
      return _ArchivedLogRetentionType;
   }
}
