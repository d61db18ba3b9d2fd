/*
 * Element interface for Policy, adding no members to PolicyType's four property accessors.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

public interface Policy extends PolicyType, Element {

}
