/*
 * Adds the JAXB Element marker to PostScriptsType's Success and Failure script accessors.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PostScripts extends PostScriptsType, Element{}
