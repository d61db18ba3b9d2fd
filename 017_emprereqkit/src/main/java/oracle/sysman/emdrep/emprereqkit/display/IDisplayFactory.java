/*
 * Contract for the display classes: turn a result list into text, print it to the console or given
 * streams, and print the log location.
 */
package oracle.sysman.emdrep.emprereqkit.display;

import java.io.PrintStream;
import java.util.List;

public interface IDisplayFactory
{
	public void display(List prereqResultList);

	public void display(List prereqResultList, PrintStream out, PrintStream err);

	public void displayLogLoc(PrintStream out, PrintStream err);

	public String getPrereqResultStr(List prerequisiteResultList);
}
