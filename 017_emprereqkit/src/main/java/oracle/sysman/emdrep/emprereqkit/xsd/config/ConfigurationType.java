/*
 * Contract for one typed configuration holding a list of parameter children.
 */
package oracle.sysman.emdrep.emprereqkit.xsd.config;

import java.util.List;

public interface ConfigurationType {

    public void setType(String value);

    public String getType();
    
    public List getParameter();

}
