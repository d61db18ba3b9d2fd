/*
 * Display returned for the GUI type; display(List) prints whatever getPrereqResultStr returns,
 * while the stream-taking methods and the result builder here do no rendering.
 */
package oracle.sysman.emdrep.emprereqkit.display;

import java.io.PrintStream;
import java.util.List;

public class GuiDisplay implements IDisplayFactory
{
	private static int	LINE_LENGTH	= 128;

	public void display(final List prereqResultList)
	{
		System.out.println(getPrereqResultStr(prereqResultList));

	}

	public void display(final List prereqResultList, final PrintStream out,
			final PrintStream err)
	{

	}

	public void displayLogLoc(final PrintStream out, final PrintStream err)
	{

	}

	public String getPrereqResultStr(final List prerequisiteResultList)
	{
		return null;
	}

}
