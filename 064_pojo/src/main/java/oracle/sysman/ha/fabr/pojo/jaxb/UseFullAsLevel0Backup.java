package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

//When this is set to true and the backup is full, we pass "LEVEL 0"
//automatically to RMAN for this backup. When false, "LEVEL 0" is
//not passed to RMAN.
public interface UseFullAsLevel0Backup extends Element {

    /**
     * The value is stored as a boolean text value in the element.
     */
    void setValue(boolean value);

    boolean isValue();
}
