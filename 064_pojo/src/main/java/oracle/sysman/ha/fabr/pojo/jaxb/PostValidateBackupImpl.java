/*
 * Concrete PostValidateBackup element that inherits the Callback list handling from
 * PostValidateBackupTypeImpl. Its constructors name the node PostValidateBackup in the sbrm
 * namespace or wrap an already parsed element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PostValidateBackupImpl extends PostValidateBackupTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.PostValidateBackup

{
   public PostValidateBackupImpl ()
   {
   }

   public PostValidateBackupImpl (XMLDocument ownerDoc)
   {
      super("PostValidateBackup", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PostValidateBackupImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PostValidateBackupImpl (XMLElement node)
   {
      super (node);
   }

}
