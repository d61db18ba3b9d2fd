package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

//When this is set to true we use a stored key to establish SBT credentials
//and run backup/restore/delete operations. When false, we use the
//credentials provided from the GUI.
public interface UseStoredKey extends Element {

    /**
     * True means a stored key sets up the SBT credentials; false means the credentials given in
     * the GUI are used.
     */
    void setValue(boolean value);

    boolean isValue();
}
