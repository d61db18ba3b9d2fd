package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the Compression element; the code reads none of its properties.
 */
public interface CompressionType {

}
