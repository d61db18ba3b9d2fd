package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

//Start the job later
public interface StartLater extends DateTimeType, Element {
}
