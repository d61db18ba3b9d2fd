package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

/**
 * Element form of SetupType.
 */
public interface Setup extends SetupType, Element {

}
