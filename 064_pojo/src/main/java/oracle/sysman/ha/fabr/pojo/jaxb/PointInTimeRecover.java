package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.Calendar;

import javax.xml.bind.Element;

/**
 * Wraps a single xsd:dateTime value as a Calendar.
 */
public interface PointInTimeRecover extends Element {
    
        /**
         * Sets the value of the xsdDateTime property.
         * 
         * @param value xsdDateTimeProperty
         * 
         */
        public void setValue(Calendar value);
        
        /**
         * Gets the value of the xsdDateTime property.
         * 
         * @return possible object is {@link Calendar }
         * 
         */        
        public Calendar getValue();

}
