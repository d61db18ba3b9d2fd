/*
 * Adds only constructors to ArchivedLogRetentionTypeImpl, which supplies all field handling. The
 * owner-document constructor passes the name ArchivedLogRetention in the sbrm namespace through
 * the three-argument parent constructor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ArchivedLogRetentionImpl extends ArchivedLogRetentionTypeImpl implements ArchivedLogRetention {
	public ArchivedLogRetentionImpl() {
	}

	public ArchivedLogRetentionImpl(XMLDocument ownerDoc) {
		super("ArchivedLogRetention", "http://www.oracle.com/sbrm", ownerDoc);
	}

	public ArchivedLogRetentionImpl(String name, String namespace, XMLDocument ownerDoc) {
		super(name, namespace, ownerDoc);
	}

	public ArchivedLogRetentionImpl(XMLElement node) {
		super(node);
	}
}
