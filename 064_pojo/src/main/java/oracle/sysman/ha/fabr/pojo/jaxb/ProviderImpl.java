/*
 * Binds a text-only Provider element. setValue and getValue pass the string straight to the
 * JaxbNode string-value calls, and the empty schema array declares no child slots.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ProviderImpl extends JaxbNode implements
      oracle.sysman.ha.fabr.pojo.jaxb.Provider

{
   public ProviderImpl ()
   {
   }

   public ProviderImpl (XMLDocument ownerDoc)
   {
      super("Provider", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public ProviderImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public ProviderImpl (XMLElement node)
   {
      super (node);
   }


   /**
    * Empty: no child slots are declared for this element, and getSchemaObject returns it.
    */
   protected static final Object[] _Provider = new Object[]
   {};

   public void setValue(java.lang.String value)
   {
      super.setJaxbStringValue(value);

   }

   public java.lang.String getValue()
   {
      return super.getJaxbStringValue();
   }

   protected Object[] getSchemaObject ()
   {
      return _Provider;
   }
}
