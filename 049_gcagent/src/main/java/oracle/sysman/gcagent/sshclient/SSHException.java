/*
 * A checked exception for SSH and SFTP failures, carrying one of the integer codes below and a
 * retry flag that callers can query.
 */
package oracle.sysman.gcagent.sshclient;

public class SSHException extends Exception {
    public static final int SSH_ERRCODE_NOTSET = -1;
	public static final int SSH_OK = 0;
    public static final int SSH_ERR_UNKNOWN = 1;
    public static final int SSH_AUTH_FAILURE = 2;
    public static final int SSH_CONNECTION_REFUSED = 3;
    public static final int SSH_UNKNOWN_HOST = 4;
    public static final int SSH_CHANNEL_NOT_CONNECTED = 5;
    public static final int SSH_CHANNEL_STILL_OPEN = 6;
    public static final int SSH_CHANNEL_EXCEPTION = 7;
    public static final int SSH_OBJECT_INVALID = 8;
    public static final int SSH_SESSION_NOT_CONNECTED = 9;
    public static final int SSH_RESULTS_UNAVAILABLE = 10;
    public static final int SSH_WRAPPER_WRITE_FAILED = 11;
    public static final int SSH_RESULT_RAW_STREAMS_ALREADY_SERVED = 12;
    //error codes for SFTP
	public static final int SSH_SFTP_NOT_STARTED = 13;
	public static final int SSH_SFTP_IN_PROGRESS = 14;
	public static final int SSH_SFTP_ERROR = 15;
	public static final int SSH_SFTP_ERROR_RENAME = 16;
	public static final int SSH_SFTP_ERROR_GET = 17;
	public static final int SSH_SFTP_ERROR_PUT = 18;
	public static final int SSH_SFTP_ERROR_REMOVE = 19;
	public static final int SSH_SFTP_ERROR_MKDIR = 20;
	public static final int SSH_SFTP_ERROR_PUTDIR = 21;
	public static final int SSH_SFTP_ERROR_CD = 22;
	public static final int SSH_SFTP_ERROR_CHMOD = 23;
	public static final int SSH_SFTP_ERROR_FILE_NOT_FOUND = 24;
	/**
	 * Codes 13 to 24 cover SFTP operations, and 25 is used when waiting on the pool for a channel
	 * times out.
	 */
	public static final int SSH_POOL_GET_CHANNEL_TIMEDOUT = 25;
	/**
	 * This stays at SSH_ERRCODE_NOTSET (-1) for constructors that take no code, so getErrCode then
	 * returns -1.
	 */
	private int errCode = SSH_ERRCODE_NOTSET;
	
	//default not retry unless set
	private boolean retry = false;
	
    public SSHException(int errCode,String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public SSHException(String msg, Throwable t) {
        super(msg, t);
    }
    
	public SSHException(int errCode, String msg, Throwable t) {
		super(msg, t);
		this.errCode = errCode;
	}

	public SSHException(String msg) {
		super(msg);
	}

	public SSHException() {
	}
	
    public int getErrCode() {
        return errCode;
    }

    /**
     * The flag can only be set: there is no way to clear it, so once set, shouldRetry returns true
     * for the life of the exception.
     */
    public void setRetry() {
    	retry=true;
    }
	public boolean shouldRetry() {
		return retry;
	}

}
