/*
 * Adds the JAXB Element marker to RecoverType's accessors.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface Recover extends RecoverType, Element{}
