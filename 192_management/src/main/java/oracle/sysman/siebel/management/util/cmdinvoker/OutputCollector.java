package oracle.sysman.siebel.management.util.cmdinvoker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

/**
 * One thread per output stream of a session. It reads until end of stream and hands text to the
 * session in chunks.
 */
class OutputCollector extends Thread {

    /** Stream  */
    private InputStream m_stream;

    /** Session  */
    private Session m_session;

    /** Prompt  */
    private String m_prompt;

    /** Charset  */
    private String m_charSet;

    /** Output type */
    private OUTPUT_TYPE m_type;

    /** Platform new line sequence */
    private static String newLine = System.getProperty("line.separator");

    /** Platform new line length */
    private static int newLineLen = newLine.length();

    /** Logger  */
    private static Logger m_log = LoggerFactory.getLogger(CmdInvoker.class);

    private final static int BUFFER_SIZE = 4096;

    /**
     * Constructor, sets up stream with the data
     * @param session will be processing collector output.
     *
     */
    OutputCollector(Session session, OUTPUT_TYPE type) {
        // For example, session 7 gets threads "CmdInv-7-stdout" and "CmdInv-7-stderr".
        super("CmdInv-" + session.getSessionId() + "-" + type);

        m_session = session;
        m_type = type;
        m_charSet = session.getCharSet();
        m_stream = m_session.getInputStream(type);

        // Only stdout waits for the prompt. Stderr is passed on as soon as each chunk is read.
        if (type == OUTPUT_TYPE.STDOUT)
            m_prompt = m_session.getPrompt();
        else
            m_prompt = null;
    }

    /**
     * This method runs OutputCollector.
     */
    @Override
    public void run() {

        StringBuffer outBuffer = new StringBuffer("");
        char[] myBuffer = new char[BUFFER_SIZE];
        int bytesRead = 0;
        int index = 0;
        boolean foundPrompt = false;

        try {
            // An unknown charset name throws an IOException here, which ends the thread through
            // the finally block.
            InputStreamReader isr = new InputStreamReader(m_stream, m_charSet);
            BufferedReader br = new BufferedReader(isr);

            // The outer read blocks for the first chunk. The inner loop then drains whatever is
            // ready without blocking.
            while ((bytesRead = br.read(myBuffer, 0, BUFFER_SIZE)) != -1) {
                outBuffer.append(myBuffer, 0, bytesRead);
                // Collect while there is data to read
                while (br.ready() && (bytesRead = br.read(myBuffer, 0, BUFFER_SIZE)) != -1) {
                    outBuffer.append(myBuffer, 0, bytesRead);
                }

                // Found prompt at the end of the string
                if (m_prompt != null) {
                    // The search starts at the tail, so the prompt counts only when it ends the
                    // buffered text. A buffer shorter than the prompt gives a negative start,
                    // which indexOf treats as 0.
                    index = outBuffer.indexOf(m_prompt, outBuffer.length() - m_prompt.length());
                    if (index >= 0) {
                        // Check for presence of newline delimiter. If present, remove it
                        // together with the prompt
                        int offset = ((index >= newLineLen) && 
                                      newLine.equals(outBuffer.substring(index - newLineLen, index))) 
                                      ? newLineLen : 0;
                        outBuffer.delete(index - offset, index + m_prompt.length());
                        foundPrompt = true;
                    }
                }

                // keep going until prompt found
                if (!foundPrompt && (m_prompt != null))
                    continue;

                // Here prompt found or no prompt expected; send string to
                // the forwarder.

                if (m_prompt != null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                }

                // Put the output string with its type to the
                // forwarder queue
                m_session.putOutputs(outBuffer, m_type, false);

                // A new buffer is started instead of clearing the one just handed to the session.
                outBuffer = new StringBuffer();
                foundPrompt = false;
            }

        } catch (IOException e) {
            m_log.error("Failed to read " + m_type + " output of session " + m_session.getSessionId(), e);
        	return;
        	
        } catch (Exception e) {
            m_log.error("Failed to collect " + m_type + " output of session " + m_session.getSessionId(), e);
        	return;
        	
        } finally {
            // just before the thread's death, send that output
            m_session.putOutputs(outBuffer, m_type, true);
        }
    }
}
