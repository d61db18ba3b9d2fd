package oracle.sysman.pp.common.rac.databeans;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;

/** Subclass of the generic credentials bean holding per-host credentials for RAC */
public class ProvCommonRACCredsDataBean extends ProvCommonCredentialsDataBean {

    /** Map storing the host names as the key and the specific cred databean as the values */
    private Map creds;

    public ProvCommonRACCredsDataBean() {
        super();
        // Starts empty so toString can iterate it without a null check.
        creds= new HashMap();
    }

    public Map getCreds() {
        return creds;
    }

    public void setCreds(Map hostCreds) {
        creds= hostCreds;
    }
    
    public void print() {
        System.out.println("ProvCommonRACCredsDataBean.print : Method Entry");
        System.out.println(this.toString());
        System.out.println("ProvCommonRACCredsDataBean.print : Method Exit");
    }
    
    @Override
    public String toString() {
        StringBuffer sBuff= new StringBuffer();
        sBuff.append("\nProvCommonRACCredsDataBean.toString : Method Entry");
        sBuff.append("\nCreds Target = "+getCredsTarget());
        sBuff.append("\nUsername = "+getUsername());
        // The password is never written into the text, only a fixed mask.
        sBuff.append("\nPassword = "+"Masked!");

        // A null map from setCreds makes this throw NullPointerException.
        Iterator ite= this.getCreds().values().iterator();

        while( ite.hasNext() ) {
            // Every map value must be a ProvCommonRACCredsDataBean, or this cast throws
            // ClassCastException; nested beans print their own host maps recursively.
            ProvCommonRACCredsDataBean dBean= (ProvCommonRACCredsDataBean )ite.next();
            sBuff.append(dBean.toString());
        }
        sBuff.append("\nProvCommonRACCredsDataBean.toString : Method Exit");
        return sBuff.toString();
    }
    
    /** Checks that the user name and password fields are not empty */
    public boolean isCredentialsValid() {
        boolean ret= false;
        // Whitespace-only values pass this check because nothing is trimmed.
        if( getUsername()!= null && !getUsername().equals("") &&
            getPassword()!= null && !getPassword().equals("") ) {
            ret= true;
        }
        return ret;
    }
}
