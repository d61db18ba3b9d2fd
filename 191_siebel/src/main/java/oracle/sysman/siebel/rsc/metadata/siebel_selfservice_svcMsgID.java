/*
 * Holds the lookup keys of the matching message bundle as constants, each equal to its own name,
 * so callers can refer to bundle keys without literal strings.
 */
package oracle.sysman.siebel.rsc.metadata;

public class siebel_selfservice_svcMsgID {
        /**
         * Key of the type's display name; the other eight keys recur unchanged in each sibling key
         * class.
         */
        public static final String siebel_selfservice_svc               = "siebel_selfservice_svc";
        public static final String RESPONSE_NLSID = "RESPONSE_NLSID";
        public static final String STATUS_NLSID = "STATUS_NLSID";
        public static final String TIME_NLSID = "TIME_NLSID";
        public static final String TOTAL_TIME_NLSID = "TOTAL_TIME_NLSID";
        public static final String TOTAL_TIME_SHORT_NLSID = "TOTAL_TIME_SHORT_NLSID";
        public static final String USERS_NLSID = "USERS_NLSID";
        public static final String NUM_USERS_NLSID = "NUM_USERS_NLSID";
        public static final String NUM_USERS_SHORT_NLSID = "NUM_USERS_SHORT_NLSID";
}
