/*
 * Type for the recovery catalog element, which declares no accessors.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public interface UseRecoveryCatalogType {
}
