// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it reads the stream it is given on a daemon thread named by its second argument, and getOutput answers all that was read once the stream has ended.
package oracle.sysman.common.services.thread;

public class InputStreamPuller implements java.lang.Runnable {
    private final java.io.InputStream m_in;
    private final java.lang.StringBuilder m_output = new java.lang.StringBuilder();
    private final java.lang.Thread m_thread;
    public InputStreamPuller(java.io.InputStream in, java.lang.String name) {
        m_in = in;
        m_thread = new java.lang.Thread(this, name);
        m_thread.setDaemon(true);
        m_thread.start();
    }
    public void run() {
        try (java.io.Reader r = new java.io.InputStreamReader(m_in)) {
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) != -1; ) {
                synchronized (m_output) { m_output.append(buf, 0, n); }
            }
        } catch (java.io.IOException e) {
            // the stream was closed by stop() or by its process: what was read stays
        }
    }
    public java.lang.String getOutput() {
        try { m_thread.join(); } catch (java.lang.InterruptedException e) { java.lang.Thread.currentThread().interrupt(); }
        synchronized (m_output) { return m_output.toString(); }
    }
    public void stop() {
        try { m_in.close(); } catch (java.io.IOException e) { /* already closed */ }
    }
}
