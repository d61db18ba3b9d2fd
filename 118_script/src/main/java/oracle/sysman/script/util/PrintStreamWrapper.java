package oracle.sysman.script.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

/**
 * Provides a print stream whose output can be read back as a string
 */
public class PrintStreamWrapper
{
    private ByteArrayOutputStream baos = null;
    /**
     * Package-private, so classes in this package can write to it directly.
     */
    PrintStream                   ps   = null;

    /**
     * The constructor creates an print stream object internally.
     * This object writes to an ByteArrayOutputStream.
     */
    public PrintStreamWrapper()
    {
        baos = new ByteArrayOutputStream();
        // Uses the platform default charset, matching the decoding in getContents.
        ps   = new PrintStream(baos);
    }

    /**
     * This method gets the contents written to the print stream so far.
     * @return String 
     */
    public String getContents() throws UnsupportedEncodingException
    {
        // Decodes with the platform default charset; the declared exception is never thrown here.
        return baos.toString();
    }

    /**
     * The print stream is returned for this object.
     * @return  PrintStream
     */
    public PrintStream getPrintStream()
    {
        return ps;
    }
}
