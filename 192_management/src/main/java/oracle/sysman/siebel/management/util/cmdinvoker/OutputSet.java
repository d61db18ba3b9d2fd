package oracle.sysman.siebel.management.util.cmdinvoker;

/**
 * Holds the two buffers by reference. The setters replace them and do not append to them.
 */
public class OutputSet {

    /** Error out */
    private StringBuffer m_errOutput;

    /** Std out */
    private StringBuffer m_stdOutput;

    /**
     * Constructor
     * @param stdoutput      Standard output
     * @param stderr        Error output
     */
    public OutputSet(StringBuffer stdoutput, StringBuffer stderr) {
        // The given buffers are stored as they are, without copying.
        m_stdOutput = stdoutput;
        m_errOutput = stderr;
    }

    /**
     * This method returns the error output.
     * @return  StringBuffer
     */
    public StringBuffer getErrOutput() {
        return m_errOutput;
    }

    /**
     * This method returns the standard output.
     * @return  StringBuffer
     */

    public StringBuffer getStdOutput() {
        return m_stdOutput;
    }

    /**
     * This method sets the error output.
     * @param errOutput      StringBuffer
     */
    public void setErrOutput(StringBuffer errOutput) {
        m_errOutput = errOutput;
    }

    /**
     * This method sets the standard output.
     * @param stdOutput     StringBuffer
     */
    public void setStdOutput(StringBuffer stdOutput) {
        m_stdOutput = stdOutput;
    }
}
