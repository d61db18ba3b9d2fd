/*
 * Implements ApplyChangeToImageCopy as a JaxbNode that holds a boolean value through the inherited
 * boolean helpers. The owner-document constructor uses the name ApplyChangeToImageCopy in the sbrm
 * namespace.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ApplyChangeToImageCopyImpl extends JaxbNode implements ApplyChangeToImageCopy {
	public ApplyChangeToImageCopyImpl() {
	}

	public ApplyChangeToImageCopyImpl(XMLDocument ownerDoc) {
		super("ApplyChangeToImageCopy", "http://www.oracle.com/sbrm", ownerDoc);
	}

	public ApplyChangeToImageCopyImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	public ApplyChangeToImageCopyImpl(XMLElement node) {
		super(node);
	}

	public void setValue(boolean value) {
		super.setJaxbBooleanValue(value);
	}

	/**
	 * The boolean getter is named isValue rather than getValue to match the interface.
	 */
	public boolean isValue() {
		return super.getJaxbBooleanValue();
	}

	/**
	 * The empty schema array declares no child slots; only the boolean value is kept.
	 */
	protected static final Object[] _ApplyChangeToImageCopy = new Object[0];

	protected Object[] getSchemaObject() {
		return _ApplyChangeToImageCopy;
	}
}
