package oracle.sysman.siebel.management.emagent.discovery;

import java.util.Iterator;
import java.util.Properties;

public class SiebelGateway extends SiebelObject {

    /**
     * this is a model object representing the Siebel Gateway of current set up
     */
    public SiebelGateway(SiebelObject parent, String name,Properties p_gatewayProps ){
        super (parent, name);

        // Only keys whose getProperty value is a String are stored, those of the defaults
        // included; non-String values such as SIEBEL_PORT and the install-dir result are dropped.
        if(p_gatewayProps != null){
                    /**
                     * The model stores all the string parameters that were passed in.
                     */
                    Iterator it = p_gatewayProps.stringPropertyNames().iterator();
                    while (it.hasNext()) {
                            String key = (String )it.next();
                            String value = p_gatewayProps.getProperty(key);
                            if (value != null)
                            {
                                    getParameters().put(key, value);
                            }
                    }

        }
    }

}
