/*
 * Implements AlgorithmName as a JaxbNode whose text is read and written through the inherited
 * string-value helpers. The owner-document constructor uses the name AlgorithmName in the sbrm
 * namespace.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AlgorithmNameImpl extends JaxbNode implements AlgorithmName {
	public AlgorithmNameImpl() {
	}

	public AlgorithmNameImpl(XMLDocument ownerDoc) {
		super("AlgorithmName", "http://www.oracle.com/sbrm", ownerDoc);
	}

	public AlgorithmNameImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	public AlgorithmNameImpl(XMLElement node) {
		super(node);
	}

	public void setValue(String value) {
		super.setJaxbStringValue(value);
	}

	public String getValue() {
		return super.getJaxbStringValue();
	}

	/**
	 * The empty schema array declares no child slots; the element carries only its string value.
	 */
	protected static final Object[] _AlgorithmName = new Object[0];

	protected Object[] getSchemaObject() {
		return _AlgorithmName;
	}
}
