/*
 * Adds the JAXB Element marker to the recovery option accessors of RecoverOptionsType.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface RecoverOptions extends RecoverOptionsType, Element{}
