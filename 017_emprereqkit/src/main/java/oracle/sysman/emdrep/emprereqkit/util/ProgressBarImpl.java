package oracle.sysman.emdrep.emprereqkit.util;

import java.io.PrintStream;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

public class ProgressBarImpl
{

	// internal variables
	private static final PrintStream out = System.out;
	private static final String BAR_START = "[";
	private static final String BAR_END = "]";
	private static final String ARROW_BODY = "=";
	private static final String ARROW_END = ">";
	private int actualLength = -1;
	private int percent = -1;
	private int barLength = -1;
	private int execCount = -1;

	private double part = 0;
	private double _task_percent = 0;
	private double _task_span = 0;

	private String displayString = "";
	private int barIndex = 0;
	private int partCompleted = 0;
	private int globalParcent = 0;
	private int parcentRatio = -1;
	private int parcentFraction = 0;
	private EMPrereqKitArguments prereqArguments = null;

	private ProgressBarImpl()
	{

	}

	public static ProgressBarImpl newProgressBar()
	{
		ProgressBarImpl progressBar = new ProgressBarImpl();
		return progressBar;
	}

	/**
	 * Reinitialize
	 */
	public void reset()
	{
		// reset internal variables
		actualLength = -1;
		percent = -1;
		barLength = -1;
		execCount = -1;

		part = 0.0;
		_task_percent = 0;
		_task_span = 0;

		displayString = "";
		barIndex = 0;
		partCompleted = 0;
		globalParcent += parcentFraction / parcentRatio;
		parcentFraction = 0;

	}

	/**
	 * Clears the progress line from the console
	 */
	public void destroy(int progressLength)
	{
		if (prereqArguments.isCmdLineMode())
		{
			out.print("\r");
			for (int i = 0; i < progressLength + ("[ Running EMPrereqKit in " + displayString + " MODE .. " + ARROW_END + BAR_END + " "
					+ String.valueOf(parcentFraction) + "% ").length(); i++)
			{
				out.print(" ");
			}
			out.print("\r");
		}
	}

	/**
	 * To initialize global variables
	 * 
	 * @param percent
	 * @param actualLength
	 * @param execCount
	 * @param displayString
	 */
	public void initialize(int percent, int actualLength, int execCount, String displayString,
			EMPrereqKitArguments emPrereqKitArguments)
	{

		this.percent = percent;
		this.actualLength = actualLength;
		this.execCount = execCount;
		this.displayString = displayString;
		this.prereqArguments = emPrereqKitArguments;
	}

	public void setPercentRatio(int parcentRatio)
	{
		this.parcentRatio = parcentRatio;
	}

	public int getPercentRatio()
	{
		return this.parcentRatio;
	}

	public void setGlobalParcent(int globalParcent)
	{
		this.globalParcent = globalParcent;
	}

	public int getParcentFraction()
	{
		return this.globalParcent + this.parcentFraction / this.parcentRatio;
	}

	/**
	 * set length of the progress bar
	 * 
	 * @param barLength
	 */
	public void setBarLength(int barLength)
	{
		this.barLength = barLength;
	}

	/**
	 * set the part of the task
	 * 
	 * @param part
	 */
	public void setPart(int part)
	{
		this.part = (double) part / percent;
	}

	/**
	 * set index just right after start of the progress bar counting from user console
	 * 
	 * @param barIndex
	 */
	public void setBarIndex(int barIndex)
	{
		this.barIndex = barIndex;
	}

	/**
	 * set part completed in progress of the task
	 * 
	 * @param partCompleted
	 */
	public void setPartCompleted(int partCompleted)
	{
		this.partCompleted = partCompleted;
	}

	/**
	 * Computes the percentage and bar span of a single execution
	 */
	public void calculate()
	{
		// get task percentage
		_task_percent = (double) percent / execCount;
		// get task span
		_task_span = ((double) barLength / percent) * (_task_percent);
	}

	public void setDisplayString(String displayString)
	{
		this.displayString = displayString;
	}

	public String getDisplayString()
	{
		return this.displayString;
	}

	/**
	 * show the progress of the task
	 * 
	 * @param currentExecCount
	 */
	public void showProgress(int currentExecCount)
	{
		// get current length fraction
		double currLength_fraction = _task_span * currentExecCount;

		displayProgress(((int) Math.floor(currLength_fraction)), ((int) Math.floor(_task_percent * currentExecCount)));
	}

	/**
	 * Displays the progress in parcentage.
	 * 
	 * @param currLength
	 * @param percentComp
	 */
	public void displayProgress(int currLength, int percentComp)
	{
		if (prereqArguments.isCmdLineMode())
		{
			out.print("\r" + "Running EMPrereqKit in " + displayString + " MODE .. " + BAR_START);
			// print arrow
			for (int i = 0; i < barIndex + currLength; i++)
			{
				out.print(ARROW_BODY);
			}
			out.print(ARROW_END);
			// print blank space
			for (int i = barIndex + currLength; i < actualLength; i++)
			{
				out.print(" ");
			}
		}
		parcentFraction = partCompleted + ((int) (part * percentComp));
		if (prereqArguments.isCmdLineMode())
		{
			out.print(BAR_END + " " + (partCompleted + ((int) (part * percentComp))) + "% ");
		}
	}

	public void sleep(long millis)
	{

		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException ie)
		{
		}
	}

}
