/*
 * Binds the BackupConfiguration element. Its attributes, child elements and node-array indexing
 * are inherited from BackupConfigurationTypeImpl, so only constructors appear here.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BackupConfigurationImpl extends BackupConfigurationTypeImpl 
implements BackupConfiguration {

   public BackupConfigurationImpl () {
   }

   /**
    * Passes the same name as the parent's document constructor, so either class builds an
    * identical node.
    */
   public BackupConfigurationImpl (XMLDocument ownerDoc) {
      super("BackupConfiguration", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public BackupConfigurationImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public BackupConfigurationImpl (XMLElement node) {
      super(node);
   }

}
