package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * The user needs to provide the path to an ALL-PURPOSE script to be run to
 * check if the target database has started successfully. If script exits with 0
 * return code, target has started successfully. In case of non-zero return code,
 * it is concluded the target database has not started successfully.
 */
public class SuccessImpl extends ScriptTypeImpl implements Success {

    /**
     * Script element whose exit code decides success: 0 means the target started, and any other
     * code means it did not.
     */
    public SuccessImpl() {
    }

    public SuccessImpl(XMLDocument ownerDoc) {
        super("Success", "http://www.oracle.com/sbrm", ownerDoc);
    }

    public SuccessImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public SuccessImpl(XMLElement node) {
        super(node);
    }
}
