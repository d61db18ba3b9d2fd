/*
 * Concrete PostScripts element. All storage and child handling come from PostScriptsTypeImpl, and
 * the constructors only pick the element name or wrap a parsed element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PostScriptsImpl extends PostScriptsTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.PostScripts

{
   public PostScriptsImpl ()
   {
   }

   public PostScriptsImpl (XMLDocument ownerDoc)
   {
      super("PostScripts", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PostScriptsImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PostScriptsImpl (XMLElement node)
   {
      super (node);
   }

}
