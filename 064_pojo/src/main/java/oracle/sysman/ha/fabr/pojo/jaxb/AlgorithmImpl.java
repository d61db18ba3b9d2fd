/*
 * Implements Algorithm as a JaxbNode whose text is read and written through the inherited
 * string-value helpers. The owner-document constructor uses the name Algorithm in the sbrm
 * namespace.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AlgorithmImpl extends JaxbNode implements Algorithm {
	public AlgorithmImpl() {
	}

	public AlgorithmImpl(XMLDocument ownerDoc) {
		super("Algorithm", "http://www.oracle.com/sbrm", ownerDoc);
	}

	public AlgorithmImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	public AlgorithmImpl(XMLElement node) {
		super(node);
	}

	public void setValue(String value) {
		super.setJaxbStringValue(value);
	}

	public String getValue() {
		return super.getJaxbStringValue();
	}

	/**
	 * The empty schema array declares no child slots; only the string value is kept.
	 */
	protected static final Object[] _Algorithm = new Object[0];

	protected Object[] getSchemaObject() {
		return _Algorithm;
	}
}
