/*
 * Binds the BackupFiles element by extending BackupFilesTypeImpl and adds only constructors.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BackupFilesImpl extends BackupFilesTypeImpl 
implements BackupFiles {

   public BackupFilesImpl () {
   }

   /**
    * Names the new node BackupFiles in the schema namespace.
    */
   public BackupFilesImpl (XMLDocument ownerDoc) {
      super("BackupFiles", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public BackupFilesImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public BackupFilesImpl (XMLElement node) {
      super(node);
   }

}
