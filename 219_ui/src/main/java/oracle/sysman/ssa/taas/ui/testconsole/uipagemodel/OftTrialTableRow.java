/*
 * Holds a trial's script counts (total, passed, failed, warning, not run), each set through its
 * own setter, and derives each category's share of the total. The share is given both as a
 * fraction and as a percent string.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

/**
 * The PageModel for Trial table row of test history.
 * 
 **/
public class OftTrialTableRow extends TrialTableRow
{
	private int	totalScripts;
	private int	passedScripts;
	private int	failedScripts;
	private int	warningScripts;
	private int	notRunnedScripts;

	public void setTotalScripts(int num)
	{
		this.totalScripts = num;
	}

	public int getTotalScripts()
	{
		return this.totalScripts;
	}

	public void setPassedScripts(int num)
	{
		this.passedScripts = num;
	}

	public int getPassedScripts()
	{
		return passedScripts;
	}

	public void setFailedScripts(int num)
	{
		this.failedScripts = num;
	}

	public int getFailedScripts()
	{
		return failedScripts;
	}

	public void setWarningScripts(int num)
	{
		this.warningScripts = num;
	}

	public int getWarningScripts()
	{
		return warningScripts;
	}

	public void setNotRunnedScripts(int num)
	{
		this.notRunnedScripts = num;
	}

	public int getNotRunnedScripts()
	{
		return notRunnedScripts;
	}

	public float getPassRate()
	{
		// Uses float division. When totalScripts is 0, the rate is 0.
		return this.totalScripts == 0 ? 0f : (float)this.passedScripts / this.totalScripts;
	}

	/**
	 * Each rate is worked out on its own from the stored counts, and the setters never check them
	 * against each other, so the four rates need not add up to 1.
	 */
	public float getFailRate()
	{
		return this.totalScripts == 0 ? 0f : (float)this.failedScripts / this.totalScripts;
	}

	public float getWarningRate()
	{
		return this.totalScripts == 0 ? 0f : (float)this.warningScripts / this.totalScripts;
	}

	public float getNotRunRate()
	{
		return this.totalScripts == 0 ? 0f : (float)this.notRunnedScripts / this.totalScripts;
	}
	
	public String getPassRateString() {
            return formatRateString(getPassRate());
	}
        public String getFailRateString() {
            return formatRateString(getFailRate());
	}
        public String getWarningRateString() {
            return formatRateString(getWarningRate());
	}
        public String getNotRunRateString() {
            return formatRateString(getNotRunRate());
	}
        
        /**
         * Multiplies the fraction by 100 and adds "%", using the float's default string form with
         * no rounding. For example, 3 passed out of 4 gives 0.75, which becomes "75.0%".
         */
        private String formatRateString(float rate){
            return String.valueOf(rate*100) + "%";
        }
}
