/*
 * Backs each ImageType property with a string attribute of the wrapped element, using an empty
 * namespace URI. Values are converted by JaxbDatatypeConverter.printString when written and by
 * parseString when read. Only getLocationType applies a default, returning SWLIB when parsing
 * yields null. No child element is tracked: the schema table is empty, and populateNodeArray
 * records nothing before handing over to JaxbNode.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ImageTypeImpl extends JaxbNode implements ImageType
{

	public ImageTypeImpl() {
		super(); 
		
	}
	/**
	 * Creates a new element named imageType with an empty namespace URI in the given document.
	 */
	public ImageTypeImpl(XMLDocument ownerdoc) {
		super("imageType", "", ownerdoc);
		
	}
	public ImageTypeImpl(String localName,
                      java.lang.String namespaceURI,
                      XMLDocument ownerdoc) {
		super(localName, namespaceURI, ownerdoc); 
		
	}
	public ImageTypeImpl(XMLElement node) {
		super(node); 
		
	}

   /**
    * The attribute is spelled md5sum in lowercase while the accessor is Md5Sum; getMd5Sum reads
    * the same lowercase name.
    */
   public void setMd5Sum(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("md5sum", "", lexval);
   }
   
   public java.lang.String getMd5Sum() {
       String lexval = super.getJaxbAttr("md5sum", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setGuid(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("guid", "", lexval);
   }
   
   public java.lang.String getGuid() {
       String lexval = super.getJaxbAttr("guid", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setDescription(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("description", "", lexval);
   }
   
   public java.lang.String getDescription() {
       String lexval = super.getJaxbAttr("description", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setLocationType(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("locationType", "", lexval);
   }
   
   /**
    * Example: when locationType is absent or parses to null, the result is "SWLIB"; any other
    * parsed value is returned as is. Unlike the other getters here, this one never returns null.
    */
   public java.lang.String getLocationType() {
       String lexval = super.getJaxbAttr("locationType", "");
       java.lang.String tempLexval = (java.lang.String) JaxbDatatypeConverter.parseString(lexval);
       return (tempLexval == null) ?"SWLIB":tempLexval;
   }
   
   public void setLocation(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("location", "", lexval);
   }
   
   public java.lang.String getLocation() {
       String lexval = super.getJaxbAttr("location", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setSourceLocation(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("sourceLocation", "", lexval);
   }
   
   public java.lang.String getSourceLocation() {
       String lexval = super.getJaxbAttr("sourceLocation", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setId(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("id", "", lexval);
   }
   
   public java.lang.String getId() {
       String lexval = super.getJaxbAttr("id", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   /**
    * No default is applied here, unlike InterfaceTypeImpl.getType, which falls back to normal.
    */
   public void setType(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("type", "", lexval);
   }
   
   public java.lang.String getType() {
       String lexval = super.getJaxbAttr("type", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   public void setFileType(java.lang.String value) {
       String lexval =
         (String)JaxbDatatypeConverter.printString(value);
       super.setJaxbAttr("fileType", "", lexval);
   }
   
   public java.lang.String getFileType() {
       String lexval = super.getJaxbAttr("fileType", "");
       return (java.lang.String)JaxbDatatypeConverter.parseString(lexval);
   }
   
   
   /**
    * Skips unnamed children but matches no element name, so nothing is placed in the node array;
    * the base class then runs its own pass.
    */
   public void populateNodeArray(XMLNode node) {
       XMLNode nd = (XMLNode)node.getFirstChild();
       int index = 0;
       while(nd != null) {
           String name = nd.getLocalName();
           String namespace = nd.getNamespaceURI();
           if(name == null) {
               nd = (XMLNode)nd.getNextSibling();
               index++;
               continue;
           }
           if( namespace == null) 
           		namespace = "";
           nd = (XMLNode)nd.getNextSibling();
           index++;
       }
       super.populateNodeArray(node);
   }

	protected Object[] getSchemaObject() {
		return _ImageType;
	}

	/**
	 * Empty, which matches populateNodeArray tracking no child element; in the sibling classes,
	 * each entry's index is the slot its accessors use.
	 */
	protected static final Object[] _ImageType = new Object[] {
  	};

}
