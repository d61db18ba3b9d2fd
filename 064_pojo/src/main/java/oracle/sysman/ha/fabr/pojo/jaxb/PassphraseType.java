package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Element content model with two child slots, BasicPassphrase and EMCredentials, in the sbrm
 * namespace; nothing here enforces that only one is set, so callers decide whether both may appear
 * together.
 */
public interface PassphraseType {

        /**
         * Sets the value of the basicPassphrase property.
         * 
         * @param value
         *     Legal values for this property are Java Object of the following JAXB Element Class: 
         *         oracle.sysman.ha.fabr.pojo.jaxb.BasicPassphraseType
         */
        public void setBasicPassphrase(BasicPassphraseType value);

        /**
         * Gets the value of the basicPassphrase property.
         * 
         * 
         * @return
         *     Returns a Java Object of the following JAXB Element Classes: 
         *         oracle.sysman.ha.fabr.pojo.jaxb.BasicPassphraseType
         */
        public BasicPassphraseType getBasicPassphrase();

        /**
         * Sets the value of the EMCredentials property.
         * 
         * @param value
         *     Legal values for this property are Java Object of the following JAXB Element Class: 
         *         oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsType
         */
        public void setEMCredentials(EMCredentialsType value);

        /**
         * Gets the value of the EMCredentials property.
         * 
         * 
         * @return
         *     Returns a Java Object of the following JAXB Element Classes: 
         *         oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsType
         */
        public EMCredentialsType getEMCredentials();

}
