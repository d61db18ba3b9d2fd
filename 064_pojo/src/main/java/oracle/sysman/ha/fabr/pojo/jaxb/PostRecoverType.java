package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

/**
 * Exposes the live Callback list as its only property.
 */
public interface PostRecoverType {  

        /**
         * Gets the live list of Callback elements.
         * 
         */
        public List getCallback();

}
