/*
 * Gives read access to the repeated Callback children of a setup element, returned as an untyped
 * list.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

public interface SetupType {

    List getCallback();
}
