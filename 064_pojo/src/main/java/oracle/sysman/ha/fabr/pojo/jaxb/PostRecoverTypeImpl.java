/*
 * Binds an XML element holding a repeatable Callback child in the sbrm namespace. On reading,
 * populateNodeArray files each matching direct child into vector slot 0, and createJaxbNode wraps
 * such children as CallbackTypeImpl. getCallback reads the same slot back as a list.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PostRecoverTypeImpl extends JaxbNode implements
      oracle.sysman.ha.fabr.pojo.jaxb.PostRecoverType

{
   public PostRecoverTypeImpl ()
   {
   }

   public PostRecoverTypeImpl (XMLDocument ownerDoc)
   {
      // Creates a new node named PostRecover in the sbrm namespace, owned by the given document.
      super("PostRecover", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PostRecoverTypeImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PostRecoverTypeImpl (XMLElement node)
   {
      super (node);
   }


   protected Object[] getSchemaObject ()
   {
      return _PostRecoverType;
   }

   public List getCallback()
      {
         // Slot 0 must match the position of _Callback in _PostRecoverType and the slot used in
         // populateNodeArray.
         return super.getList("Callback", "http://www.oracle.com/sbrm", this, 0);
      }

   public Object createJaxbNode(XMLNode node)
   {
      String localName = node.getLocalName();
      String nsuri = node.getNamespaceURI();

      // A null namespace becomes the empty string so the comparison below cannot throw; a Callback
      // with no namespace then falls through to the base.
      if (nsuri == null)
         nsuri = "";

      if (localName.equals("Callback") &&
          nsuri.equals("http://www.oracle.com/sbrm"))
      {
         CallbackTypeImpl obj = new CallbackTypeImpl((XMLElement)node);
         return obj;
      }
      else
         return super.createJaxbNode(node);
   }

   public void populateNodeArray(XMLNode node)
   {
      XMLNode c = (XMLNode)node.getFirstChild();
      int vectorNum = 0;
      while (c != null)
      {
         String localName = c.getLocalName();
         String nsuri = c.getNamespaceURI();
         // Children without a local name, such as text between elements, are skipped.
         if (localName == null)
         {
            c = (XMLNode) c.getNextSibling();
            vectorNum++;
            continue;
         }

         if (nsuri == null)
             nsuri = "";

         if (localName != null && localName.equals("Callback") &&
             nsuri.equals("http://www.oracle.com/sbrm"))
         {
            super.setNodeVectorValue("Callback", "http://www.oracle.com/sbrm", this, 0, c);
         }

         c = (XMLNode) c.getNextSibling();
         vectorNum++;
      }
      super.populateNodeArray(node);
   }

   protected static final Object[] _Callback = new Object[]
   {};
   /**
    * Holds one entry per child slot, so index 0 here is the Callback slot.
    */
   protected static final Object[] _PostRecoverType = new Object[]
   {
      _Callback,
   };
}
