/*
 * Element interface for PostRecover, adding no members to PostRecoverType's Callback list
 * accessor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface PostRecover extends PostRecoverType, Element {

}
