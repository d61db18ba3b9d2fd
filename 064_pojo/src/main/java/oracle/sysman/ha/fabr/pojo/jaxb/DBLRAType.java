package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the DBLRA element; the code reads none of its properties.
 */
public interface DBLRAType {

}
