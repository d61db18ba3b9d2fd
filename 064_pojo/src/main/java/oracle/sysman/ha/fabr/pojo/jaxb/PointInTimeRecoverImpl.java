package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the PointInTimeRecover element type.
 * 
 * 
 */
public class PointInTimeRecoverImpl extends JaxbNode implements PointInTimeRecover {

        /**
         * Creates a new PointInTimeRecoverImpl.
         */
        public PointInTimeRecoverImpl() {
                super();
        }


        /**
         * Creates a new PointInTimeRecoverImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PointInTimeRecoverImpl(XMLDocument ownerDoc) {
                super("PointInTimeRecover","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PointInTimeRecoverImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PointInTimeRecoverImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PointInTimeRecoverImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PointInTimeRecoverImpl(XMLElement node) {
                super(node);
        }

    /**
     * Sets the value of the xsdDateTime property.
     * 
     * @param value allowed object is
     *     {@link java.util.Calendar }
     *     
     */
    public void setValue(java.util.Calendar value) {
        // Stores the Calendar as the element's dateTime text.
        super.setJaxbCalendarValue(value);
    }

    /**
     * Gets the value of the xsdDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link java.util.Calendar }
     *     
     */
    public java.util.Calendar getValue() {
        // Parses the element's text back into a Calendar and may return null when no value is set.
        return super.getJaxbCalendarValue();
    }

        /**
         * No child slots; the value lives in the element text.
         */
        protected static final Object[] _PointInTimeRecover = new Object[]{ };

        protected Object[] getSchemaObject() {
                return PointInTimeRecoverImpl._PointInTimeRecover;
        }
}
