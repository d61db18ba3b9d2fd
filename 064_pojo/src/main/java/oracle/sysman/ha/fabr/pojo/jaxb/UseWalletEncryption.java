package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

/**
 * When this is set to true we use wallet for RMAN encryption. No option is set
 * when this element is not provided or false.
 */
public interface UseWalletEncryption extends Element {

    /**
     * An absent element is treated the same as false, and no encryption option is set.
     */
    void setValue(boolean value);

    boolean isValue();
}
