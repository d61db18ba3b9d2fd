package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the MaxBackupPieceSize element; its value is the element's text.
 */
public interface MaxBackupPieceSizeType {

    void setValue(String value);

    String getValue();

}
