/*
 * Binds the TargetCredentials element in the sbrm namespace onto DBCredentialsTypeImpl without
 * adding members. The document-only constructor supplies that element name and namespace, and the
 * other three constructors forward their arguments unchanged.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

//Credentials of the database on which the backup job is being run
public class TargetCredentialsImpl extends DBCredentialsTypeImpl implements
        TargetCredentials {

    public TargetCredentialsImpl() {
    }

    public TargetCredentialsImpl(XMLDocument ownerDoc) {
        super("TargetCredentials", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public TargetCredentialsImpl(String name, String namespace,
            XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public TargetCredentialsImpl(XMLElement node) {
        super(node);
    }
}
