/*
 * Concrete PreScripts element built directly on ScriptTypeImpl. The document constructor names the
 * node PreScripts in the sbrm namespace, and the other constructors forward their arguments
 * unchanged.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PreScriptsImpl extends ScriptTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.PreScripts

{
   public PreScriptsImpl ()
   {
   }

   public PreScriptsImpl (XMLDocument ownerDoc)
   {
      super("PreScripts", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PreScriptsImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PreScriptsImpl (XMLElement node)
   {
      super (node);
   }

}
