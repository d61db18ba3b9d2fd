package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

/**
 * The user needs to provide the path to an ALL-PURPOSE script to be run to
 * check if the target database has started successfully. If script exits with 0
 * return code, target has started successfully. In case of non-zero return code,
 * it is concluded the target database has not started successfully.
 */
public interface Success extends ScriptType, Element {
}
