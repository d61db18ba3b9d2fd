/*
 * Renderer that inherits all table building and printing from RenderResult and adds a fixed-width
 * separator of its own.
 */
package oracle.sysman.emdrep.emprereqkit.display;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

public class RenderPrereqResults extends RenderResult
{
	public RenderPrereqResults(EMPrereqKitArguments emPrereqKitArguments)
	{
		super(emPrereqKitArguments);
	}

	/**
	 * Static methods are not overridden, so RenderResult's table code keeps calling its own
	 * LINE_LENGTH-wide separator. This 130-dash line plus newline is produced only when called as
	 * RenderPrereqResults.separator().
	 */
	public static String separator()
	{
		String separator = new String("-");

		while (separator.length() < 130)
		{
			separator += "-";
		}

		separator += "\n";
		return separator;

	}

}
