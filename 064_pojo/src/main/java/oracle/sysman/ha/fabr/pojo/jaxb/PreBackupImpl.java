/*
 * Concrete PreBackup element with no logic of its own. It gets Callback handling from
 * PreBackupTypeImpl and names the node PreBackup in the sbrm namespace.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PreBackupImpl extends PreBackupTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.PreBackup

{
   public PreBackupImpl ()
   {
   }

   public PreBackupImpl (XMLDocument ownerDoc)
   {
      super("PreBackup", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PreBackupImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PreBackupImpl (XMLElement node)
   {
      super (node);
   }

}
