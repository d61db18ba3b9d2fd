/*
 * Attempts one TCP connection to a host and port on whatever thread runs it, then closes it at
 * once. The outcome is stored in flags guarded by the object's own lock, so another thread can
 * poll isFinished and wasSuccessful. A failure is mapped to a SmtpTestUtil code: unknown host,
 * refused connection, or any other error.
 */
package oracle.sysman.install.oneclick.queries;

import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

class Connect implements Runnable {

    String m_host = null;
    int    m_port = -1;
    int    m_err;
    boolean m_bSuccess = false;
    boolean m_bFinished = false;

    public Connect( String host, int port) {
        m_host = host;
        m_port = port;
    }

    @Override
    public void run() {
        try {
            Socket s = new Socket( m_host, m_port);
			s.close();
            synchronized( this ) {
                m_bFinished = true;
                m_bSuccess = true;
            }
        }
        catch ( Exception e ) {
            synchronized( this ) {
                if ( e instanceof UnknownHostException )
                    m_err = SmtpTestUtil.UNKNOWN_HOST;
                else if ( e instanceof ConnectException )
                    m_err = SmtpTestUtil.CONNECTION_REFUSED;
                else
                    m_err = SmtpTestUtil.UNKNOWN_ERROR;

                m_bFinished = true;
                m_bSuccess = false;
            }
        }
    }

    public synchronized boolean isFinished() { return m_bFinished; };
    public synchronized boolean wasSuccessful() { return m_bSuccess; };
    /**
     * Holds a code only after isFinished is true and wasSuccessful is false; it is read without
     * the lock.
     */
    public int getError() { return m_err; }
}
