package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the Callback element; the code reads none of its properties.
 */
public interface CallbackType {

}
