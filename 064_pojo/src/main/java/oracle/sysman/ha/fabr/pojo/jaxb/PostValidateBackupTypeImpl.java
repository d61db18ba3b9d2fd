/*
 * Binds the PostValidateBackup element, whose only modelled content is a list of Callback children
 * in the sbrm namespace. populateNodeArray walks the direct children of a parsed element and
 * records each Callback in vector slot 0. createJaxbNode turns such a child into a
 * CallbackTypeImpl, and getCallback returns the list held in that slot.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PostValidateBackupTypeImpl extends JaxbNode implements
      oracle.sysman.ha.fabr.pojo.jaxb.PostValidateBackupType

{
   public PostValidateBackupTypeImpl ()
   {
   }

   public PostValidateBackupTypeImpl (XMLDocument ownerDoc)
   {
      super("PostValidateBackup", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PostValidateBackupTypeImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PostValidateBackupTypeImpl (XMLElement node)
   {
      super (node);
   }


   protected Object[] getSchemaObject ()
   {
      return _PostValidateBackupType;
   }

   public List getCallback()
      {
         // Index 0 is the Callback slot; it has to stay in step with _PostValidateBackupType and
         // with populateNodeArray.
         return super.getList("Callback", "http://www.oracle.com/sbrm", this, 0);
      }

   public Object createJaxbNode(XMLNode node)
   {
      String localName = node.getLocalName();
      String nsuri = node.getNamespaceURI();

      // Mapping a missing namespace to the empty string keeps equals from being called on null;
      // such a Callback is not matched and goes to the base.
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
         // Nodes with no local name, such as text or comments, are stepped over.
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
    * One entry per child slot; _Callback sits at index 0.
    */
   protected static final Object[] _PostValidateBackupType = new Object[]
   {
      _Callback,
   };
}
