/*
 * Base for model objects that turn themselves into XML: each subclass builds its element in
 * toXMLElement, and toXmlString prints that element to a string. The two helpers let subclasses
 * read the text of a named descendant and add text-only child elements.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.Serializable;
import java.io.StringWriter;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class BaseInfo implements Serializable {
	
	public abstract XMLElement toXMLElement(XMLDocument xmlDocument);
	
	/**
	 * Returns XML described for this object as string.
	 * 
	 * @return XML as string
	 */
	public String toXmlString() {
		try {
			XMLDocument xmlDocument = new XMLDocument();
			XMLElement xmlElement = toXMLElement(xmlDocument);
			StringWriter sr = new StringWriter();
			xmlElement.print(sr);
			return sr.toString();
		} catch (Exception e) {
			// Build or print failures surface as an unchecked exception with the original as its
			// cause.
			IllegalArgumentException ex = new IllegalArgumentException();
			ex.initCause(e);
			throw ex;

		}
	}

	protected String _getChildText(Element parentNode, String childNodeTag) {
		 // getElementsByTagName searches all descendants in document order, so the first match may
		 // sit deeper than a direct child.
		 NodeList children = parentNode.getElementsByTagName(childNodeTag);
		 if (children != null && children.getLength() > 0) {
			 Node child = children.item(0);
			 return child == null ? null : child.getTextContent();			 
		 }
		
		return null;
	}
		
	protected XMLElement _addChild(XMLDocument xmlDocument, XMLElement parentElement, String childNodeTag, String childNodeText) {
		// Null or empty text adds nothing and returns null.
		if (childNodeText != null && childNodeText.length() > 0) {
			XMLElement element = (XMLElement)xmlDocument.createElement(childNodeTag);
			element.appendChild(xmlDocument.createTextNode(childNodeText));			
			parentElement.appendChild(element);
			return element;
		}
		
		return null;
	}

}
