/*
 * Holds the BackupArchivelogs flag as the boolean text of a single element. setValue and isValue
 * go through JaxbNode's boolean value helpers, and there are no child elements to track.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BackupArchivelogsImpl extends JaxbNode 
implements BackupArchivelogs {

   public BackupArchivelogsImpl () {
   }

   /**
    * Creates a fresh node named BackupArchivelogs in the schema namespace, owned by the given
    * document.
    */
   public BackupArchivelogsImpl (XMLDocument ownerDoc) {
      super("BackupArchivelogs", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public BackupArchivelogsImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public BackupArchivelogsImpl (XMLElement node) {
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
    * Kept empty so getSchemaObject reports no child element names. The value sits in the element
    * text, not in node-array slots.
    */
   protected final static Object[] _BackupArchivelogs = {
   };

   protected Object[] getSchemaObject () {
      return _BackupArchivelogs;
   }
}
