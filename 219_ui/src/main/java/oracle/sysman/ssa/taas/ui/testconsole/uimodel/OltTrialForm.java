/*
 * Adds four values to the trial form, each held exactly as set: three specification strings and an
 * agent count. The count is a Long rather than a primitive, so it starts as null.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

public class OltTrialForm extends TrialForm
{

    private String sRampupspec;
    private String trialEndSpec;
    private String trialOltscriptVu;
    /**
     * Stays null until set, so code that unboxes the result of getNumberAgent must check it first.
     */
    private Long numberAgent;
    public OltTrialForm()
	{
		super();
	}
	public void setRampupspec(String value)
	{
		sRampupspec = value;
	}
	public String getRampupspec()
	{
		return sRampupspec;
	}
	public String getTrialScriptVUSpec()
	{
		return trialOltscriptVu;
	}
	public void setTrialScriptVUSpec(String value)
	{
		trialOltscriptVu = value;
	}
	/**
	 * @param value The trialEndSpec to set.
	 */
	public void setTrialEndSpec(String value)
	{
		trialEndSpec = value;
	}
	/**
	 * @return Returns the trialEndSpec.
	 */
	public String getTrialEndSpec()
	{
		return trialEndSpec;
	}
	public void setNumberAgent(Long numberAgent)
	{
		this.numberAgent = numberAgent;
	}
	public Long getNumberAgent()
	{
		return numberAgent;
	}
}
