package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

//Start the job immediately.
public interface StartImmediate extends AnyType, Element {
}
