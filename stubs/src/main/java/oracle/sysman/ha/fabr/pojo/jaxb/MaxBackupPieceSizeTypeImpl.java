// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class MaxBackupPieceSizeTypeImpl extends oracle.sysman.ha.fabr.pojo.jaxb.MaxBackupPieceSizeType {
    public MaxBackupPieceSizeTypeImpl() {}
    public MaxBackupPieceSizeTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) {}
}
