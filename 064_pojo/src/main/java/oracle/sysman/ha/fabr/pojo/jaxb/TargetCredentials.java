package oracle.sysman.ha.fabr.pojo.jaxb;

import javax.xml.bind.Element;

//Credentials of the database on which the backup job is being run
public interface TargetCredentials extends DBCredentialsType, Element {
}
