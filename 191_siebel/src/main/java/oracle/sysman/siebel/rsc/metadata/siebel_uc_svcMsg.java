/*
 * Supplies the default display text for one service target type through ListResourceBundle, which
 * finds each string by key in the array that getContents returns.
 */
package oracle.sysman.siebel.rsc.metadata;

import java.util.ListResourceBundle;

public class siebel_uc_svcMsg extends ListResourceBundle {
        @Override
        public Object[][] getContents(){
                return contents;
        }

        /**
         * Each row is a key and its text; only the first row differs from the sibling bundles, and
         * every key must match a constant in siebel_uc_svcMsgID.
         */
        static final Object[][] contents = {
                {"siebel_uc_svc", "Siebel Universal Customer Master Service"}, 
                {"RESPONSE_NLSID", "Response"}, 
                {"STATUS_NLSID", "Status"},
                {"TIME_NLSID", "Transaction Information"},
                {"TOTAL_TIME_NLSID", "Total Transaction Time(ms)"}, 
                {"TOTAL_TIME_SHORT_NLSID", "Transact Time"},
                {"USERS_NLSID", "User Information"},
                {"NUM_USERS_NLSID", "Number of Users"}, 
                {"NUM_USERS_SHORT_NLSID", "User Count"}, 
        };
}
