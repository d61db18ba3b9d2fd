/*
 * Binds an element with two single-valued ScriptType children, Success and Failure, in the sbrm
 * namespace. Success lives in node-array slot 0 and Failure in slot 1. The setters, getters and
 * populateNodeArray all use these indexes, which follow the order of names in _PostScriptsType.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PostScriptsTypeImpl extends JaxbNode implements
      oracle.sysman.ha.fabr.pojo.jaxb.PostScriptsType

{
   public PostScriptsTypeImpl ()
   {
   }

   public PostScriptsTypeImpl (XMLDocument ownerDoc)
   {
      super("PostScripts", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PostScriptsTypeImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PostScriptsTypeImpl (XMLElement node)
   {
      super (node);
   }


   protected Object[] getSchemaObject ()
   {
      return _PostScriptsType;
   }

   public void setSuccess(ScriptType value)
   {
      // The value is cast to JaxbNode, so a ScriptType implementation that does not extend
      // JaxbNode fails here with a ClassCastException.
      super.setElement("Success", "http://www.oracle.com/sbrm", (JaxbNode)value, 0);
   }

   public ScriptType getSuccess()
   {
      // Each call builds a fresh ScriptTypeImpl in this node's owner document and hands it to the
      // base lookup for slot 0.
      ScriptTypeImpl obj = new ScriptTypeImpl(getOwnerDocument());
      return (ScriptType) super.getElement("Success", "http://www.oracle.com/sbrm", obj, 0);
   }

   public void setFailure(ScriptType value)
   {
      super.setElement("Failure", "http://www.oracle.com/sbrm", (JaxbNode)value, 1);
   }

   public ScriptType getFailure()
   {
      ScriptTypeImpl obj = new ScriptTypeImpl(getOwnerDocument());
      return (ScriptType) super.getElement("Failure", "http://www.oracle.com/sbrm", obj, 1);
   }

   public void populateNodeArray(XMLNode node)
   {
      XMLNode c = (XMLNode)node.getFirstChild();
      int vectorNum = 0;
      while (c != null)
      {
         String localName = c.getLocalName();
         String nsuri = c.getNamespaceURI();
         if (localName == null)
         {
            c = (XMLNode) c.getNextSibling();
            vectorNum++;
            continue;
         }

         if (nsuri == null)
             nsuri = "";

         // Both checks run on every named child, so a later Success or Failure child is passed to
         // the same slot again as an earlier one.
         if (localName != null && localName.equals("Success") &&
             nsuri.equals("http://www.oracle.com/sbrm"))
         {
            super.setNodeArrayValue(0, c);
         }

         if (localName != null && localName.equals("Failure") &&
             nsuri.equals("http://www.oracle.com/sbrm"))
         {
            super.setNodeArrayValue(1, c);
         }

         c = (XMLNode) c.getNextSibling();
         vectorNum++;
      }
      super.populateNodeArray(node);
   }

   /**
    * Index order matters: Success at 0 and Failure at 1 match the slot numbers used above.
    */
   protected static final Object[] _PostScriptsType = new Object[]
   {
      "Success",
      "Failure",
   };
}
