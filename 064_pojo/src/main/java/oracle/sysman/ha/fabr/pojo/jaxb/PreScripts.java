/*
 * Reuses ScriptType as its content and adds the JAXB Element marker.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PreScripts extends ScriptType, Element{}
