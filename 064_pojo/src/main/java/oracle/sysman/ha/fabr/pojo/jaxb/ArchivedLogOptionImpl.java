/*
 * Adds only constructors to ArchivedLogOptionTypeImpl, so the element inherits all retention and
 * backup-count handling. The owner-document constructor passes the ArchivedLogOption name in the
 * sbrm namespace through the three-argument parent constructor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ArchivedLogOptionImpl extends ArchivedLogOptionTypeImpl implements ArchivedLogOption {
	public ArchivedLogOptionImpl() {
	}

	public ArchivedLogOptionImpl(XMLDocument ownerDoc) {
		super("ArchivedLogOption", "http://www.oracle.com/sbrm", ownerDoc);
	}

	public ArchivedLogOptionImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	public ArchivedLogOptionImpl(XMLElement node) {
		super(node);
	}
}
