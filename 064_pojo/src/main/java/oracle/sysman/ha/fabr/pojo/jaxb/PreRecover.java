/*
 * Adds the JAXB Element marker to PreRecoverType's Callback list accessor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PreRecover extends PreRecoverType, Element{}
