/*
 * Checked exception for failed connections, which can carry a numeric status and a string code
 * along with the message. When one of the message-only constructors is used, status stays -1 and
 * code stays null, so callers can tell that no status was given.
 */
package oracle.sysman.xa.analytics.opsiMetering;

public class OpsIConnectionFailureException extends Exception {
    private int status = -1;
    private String code;

    public OpsIConnectionFailureException(String message){
        super(message);
    }

    public OpsIConnectionFailureException(String message, Throwable throwable){
        super(message, throwable);
    }

    public OpsIConnectionFailureException(int status,String code,String message){
        this(message);
        this.status = status;
        this.code = code;
    }

    public OpsIConnectionFailureException(int status,String code,String message,Throwable throwable){
        this(message,throwable);
        this.status = status;
        this.code = code;
    }

    public int getStatus(){
        return status;
    }

    public String getCode(){
        return code;
    }
}
