/*
 * Wraps a BackupAllDatafiles element whose content is one boolean held in the element's own text
 * rather than in child elements. The setter and getter pass straight to JaxbNode's boolean value
 * helpers.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BackupAllDatafilesImpl extends JaxbNode 
implements BackupAllDatafiles {

   public BackupAllDatafilesImpl () {
   }

   public BackupAllDatafilesImpl (XMLDocument ownerDoc) {
      super("BackupAllDatafiles", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public BackupAllDatafilesImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   /**
    * Wraps an element that already exists in a parsed document instead of creating a new one.
    */
   public BackupAllDatafilesImpl (XMLElement node) {
      super(node);
   }

   /**
    * Sets the value of the value property.
    * 
    */
   @Override
   public void setValue (boolean value) {
      super.setJaxbBooleanValue(value);
   }

   /**
    * Gets the value of the value property.
    * 
    */
   @Override
   public boolean isValue () {
      return super.getJaxbBooleanValue();
   }

   /**
    * Empty because this element has no child element slots to index. It does not override
    * populateNodeArray, unlike the complex types.
    */
   protected final static Object[] _BackupAllDatafiles = {
   };

   protected Object[] getSchemaObject () {
      return _BackupAllDatafiles;
   }
}
