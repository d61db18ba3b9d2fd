/*
 * Checked exception for report failures; ProfileDataParser throws it with a localized message
 * wrapping the failed settings read.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

public class ReportException extends Exception
{
    
    private static final long serialVersionUID = 1L;

    public ReportException(Throwable throwable)
    {
        super(throwable);
    }

    public ReportException(String string, Throwable throwable)
    {
        super(string, throwable);
    }

    public ReportException(String string)
    {
        super(string);
    }

    public ReportException()
    {
        super();
    }

}
