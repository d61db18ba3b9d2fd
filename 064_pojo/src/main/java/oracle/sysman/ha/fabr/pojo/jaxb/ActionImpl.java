/*
 * Implements Action as a JaxbNode whose text is read and written through the inherited
 * string-value helpers. The owner-document constructor uses the name Action in the sbrm namespace.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ActionImpl extends JaxbNode implements Action {
	public ActionImpl() {
	}

	public ActionImpl(XMLDocument ownerDoc) {
		super("Action", "http://www.oracle.com/sbrm", ownerDoc);
	}

	public ActionImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	public ActionImpl(XMLElement node) {
		super(node);
	}

	public void setValue(String value) {
		super.setJaxbStringValue(value);
	}

	public String getValue() {
		return super.getJaxbStringValue();
	}

	/**
	 * The empty schema array declares no child slots, so only the string value is kept.
	 */
	protected static final Object[] _Action = new Object[0];

	protected Object[] getSchemaObject() {
		return _Action;
	}
}
