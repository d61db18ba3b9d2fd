/*
 * Builds and prints a fixed-width text table of prerequisite results. getPrereqResultStr frames
 * the rows between separator lines, with the header above and the NE/NA legend footer below. Each
 * row comes from prereqFormatter, and which results become rows depends on the corrective-action
 * flags in the arguments passed to the constructor. Column widths are written as numbers in both
 * header and prereqFormatter, so a change to one column needs matching edits in both. LINE_LENGTH
 * and resourceBundle are static and shared by every instance and subclass.
 */
package oracle.sysman.emdrep.emprereqkit.display;

import java.io.PrintStream;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;

public  abstract class RenderResult implements IDisplayFactory
{
	/**
	 * Flags, execution type, log location and logger used by all rendering; set by the constructor
	 * and read by subclasses.
	 */
	protected EMPrereqKitArguments	emPrereqKitArguments	= null;

	public RenderResult(EMPrereqKitArguments emPrereqKitArguments)
	{
		this.emPrereqKitArguments = emPrereqKitArguments;
	}

	/**
	 * Dash count of separator lines and initial capacity of the header, footer and row builders;
	 * the columns themselves use their own fixed widths, not this value.
	 */
	protected static int					LINE_LENGTH		= 170;
	protected static ResourceBundle	resourceBundle	= ResourceBundle.getBundle(
																	EMPrereqKitResourceBundleMsg.class
																			.getName(),
																	Locale.getDefault());

	
	/**
	 * Base console output: a heading whose labels are separated by single spaces rather than
	 * commas, then the table via getPrereqResultStr with no trailing newline. Unlike the
	 * CommandLineDisplay override, it has no null or empty-list handling.
	 */
	public void display(final List prereqResultList)
	{
		System.out.print(resourceBundle.getString("RESULT_OF") + " ");

		if (emPrereqKitArguments.isShowPrereqsTrue())
		{
			System.out.print(resourceBundle.getString("PREREQ_LIST") + " ");
		}
		else if (emPrereqKitArguments.isRunPrerequisitesTrue())
		{
			System.out.print(resourceBundle.getString("PREREQ_CHECK") + " ");
		}

		if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
		{
			System.out.print(resourceBundle.getString("CORR_ACTION_RUN") + " ");
		}

		if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
		{
			System.out.print(resourceBundle.getString("POST_CORR_ACTION_RUN") + " ");
		}
		else if (emPrereqKitArguments.isShowCorrectiveActionsTrue())
		{
			System.out.print(resourceBundle.getString("SHOW_CORR_ACTION_LIST") + " ");
		}
		else if (emPrereqKitArguments.isShowPostCorrectiveActionsTrue())
		{
			System.out.print(resourceBundle.getString("SHOW_POST_CORR_ACTION_LIST") + " ");
		}

		System.out.println(" " + resourceBundle.getString("FOR_SCENARIO") + " "
				+ emPrereqKitArguments.getExecutionType() + " :");
		System.out.print(getPrereqResultStr(prereqResultList));

	}

	
	/**
	 * Writes nothing; CommandLineDisplay overrides it with real stream output.
	 */
	public void display(final List prereqResultList, final PrintStream out,
			final PrintStream err)
	{

	}

	
	
	/**
	 * Prints the CHECK_LOG_AT text, then the log location directly followed by LATEST/, with no
	 * separator added between them, then a blank line from the extra newline.
	 */
	public void displayLogLoc(final PrintStream out, final PrintStream err)
	{
		out.println(resourceBundle.getString("CHECK_LOG_AT")
				+ emPrereqKitArguments.getLogLocation() + "LATEST/\n");
	}

	
	/**
	 * Rows are selected by mode: with run-corrective-actions only failed prerequisites, with
	 * run-post-corrective-actions only those whose corrective action has compiled status pass,
	 * otherwise every result. The list must be non-null and hold only GenericPrerequisiteResult
	 * objects, or listIterator or the cast throws.
	 */
	public String getPrereqResultStr(final List prerequisiteResultList)
	{
		String str = "\n";
		int prereqCount = 0;
		str += separator();
		str += header();
		str += separator();
		final ListIterator listIter = prerequisiteResultList.listIterator();

		while (listIter.hasNext())
		{
			final GenericPrerequisiteResult prerequisite = (GenericPrerequisiteResult) listIter
					.next();

			if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
			{
				// A null status counts as not failed in this mode.
				if ("fail".equalsIgnoreCase(prerequisite.getStatus()))
				{
					str += prereqFormatter(prerequisite);
					prereqCount += 1;
				}
			}
			else if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
			{
				// The null checks leave out prerequisites without a corrective action or without a
				// compiled status, instead of throwing.
				if ((prerequisite.getCorrectiveAction() != null)
						&& (prerequisite.getCorrectiveAction().getCompiledStatus() != null)
						&& prerequisite.getCorrectiveAction().getCompiledStatus()
								.equalsIgnoreCase("pass"))
				{
					str += prereqFormatter(prerequisite);
					prereqCount += 1;
				}
			}
			else
			{
				str += prereqFormatter(prerequisite);
				prereqCount += 1;
			}
		}
		
		// With no selected rows in a corrective mode, the whole table, header included, is
		// replaced by one message. In other modes the header block is kept and the footer is
		// skipped.
		if(prereqCount == 0)
		{
			if(emPrereqKitArguments.isRunCorrectiveActionsTrue())
			{
				str = resourceBundle.getString("NO_CORRECTIVE_ACTIONS");
			}
			else if(emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
			{
				str = resourceBundle.getString("NO_POST_CORRECTIVE_ACTIONS");
			}

		}
		else
		{
			str += separator();
			str += footer();
			str += separator();

	
	}
		
		return str;

	}

	/**
	 * Starts with one dash and appends until LINE_LENGTH is reached, so with 170 it returns 170
	 * dashes plus a newline.
	 */
	public static String separator()
	{
		String separator = new String("-");

		while (separator.length() < LINE_LENGTH)
		{
			separator += "-";
		}

		separator += "\n";
		return separator;

	}

	/**
	 * Column titles from the shared bundle, centred over the row columns that prereqFormatter pads
	 * to fixed widths.
	 */
	public static String header()
	{
		String str = "";
		final StringBuilder sb = new StringBuilder(LINE_LENGTH);

		String prerequisite_name = resourceBundle.getString("PREREQUISITE_NAME");

		sb.append(" ");
		// Centres a label inside a 56-wide column: (56 - length)/2 spaces before it and the rest
		// after it, so the "|" falls after 56 characters as in the rows. A label longer than 55
		// gets no padding. For example a 16-char label gives 1 + 20 + 16 + 19 = 56.
		int spacelen = (56 - prerequisite_name.length()) / 2;

		for (int i = 0; i < spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append(prerequisite_name);

		for (int i = 0; i < 55 - prerequisite_name.length() - spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append("|");
		String status_str = resourceBundle.getString("STATUS");
		// The status title gets (8 - length)/2 spaces on each side, so a 6-character title gives 1
		// + 6 + 1 = 8, the status width of a row.
		spacelen = (8 - status_str.length()) / 2;

		for (int i = 0; i < spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append(status_str);

		for (int i = 0; i < spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append("|");

		String corrective_actions = resourceBundle.getString("CORRECTIVE_ACTION_STATUS");
		// Equal padding on both sides; a 20-character title gives 5 + 20 + 5 = 30, the
		// corrective-action width of a row.
		spacelen = (31 - corrective_actions.length()) / 2;

		for (int i = 0; i < spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append(corrective_actions);

		for (int i = 0; i < spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append("|");

		String post_corrective_actions = resourceBundle
				.getString("POST_CORRECTIVE_ACTION_STATUS");
		spacelen = (31 - post_corrective_actions.length()) / 2;

		for (int i = 0; i < spacelen; i++)
		{
			sb.append(" ");
		}

		sb.append(post_corrective_actions);

		// The last title gets one space less after it, and the line ends without a closing bar.
		for (int i = 0; i < spacelen - 1; i++)
		{
			sb.append(" ");
		}

		str += sb + "\n";
		return str;
	}

	public static String footer()
	{
		String str = "";

		final StringBuilder sb = new StringBuilder(LINE_LENGTH);
		int i;

		// Legend for the NE and NA codes that prereqFormatter writes: 24 spaces, the NE label, 24
		// spaces, the NA label.
		for (i = 0; i < 24; i++)
		{
			sb.append(" ");
		}

		sb.append("NE = " + resourceBundle.getString("NOT_EXECUTED"));

		for (i = 0; i < 24; i++)
		{
			sb.append(" ");
		}

		sb.append("NA = " + resourceBundle.getString("NOT_APPLICABLE"));
		str += sb + "\n";
		return str;
	}

	/**
	 * Builds one table row: two spaces plus a 54-character name, then status (8),
	 * corrective-action status (30) and post-corrective-action status (28), each followed by a
	 * bar. Padding only ever adds characters, so a longer bundle text widens its cell instead of
	 * being cut.
	 */
	public String prereqFormatter(final GenericPrerequisiteResult prerequisite)
	{
		final EMPrereqKitLogger logger = (EMPrereqKitLogger) emPrereqKitArguments.getLogger();
		String str = "";
		ResourceBundle rsb;
		try
		{
			// The name is looked up in the prerequisite's own bundle; if that bundle cannot be
			// loaded, the shared kit bundle is used instead.
			rsb = EMPrereqKitUtil.getResourceBundle(prerequisite.getResourceBundleHandler());
		}
		catch (final EMPKException ex)
		{
			rsb = resourceBundle;
		}

		final StringBuilder sb = new StringBuilder(LINE_LENGTH);
		sb.append("  ");
		String temp = "";

		try
		{
			// The bundle text is truncated to at most 54 characters; a 60-character name keeps its
			// first 54.
			String prereqName = rsb.getString(prerequisite.getName());

			if (prereqName != null)
			{
				int maxlen = 0;

				if (prereqName.length() > 54)
				{
					maxlen = 54;
				}
				else
				{
					maxlen = prereqName.length();
				}

				prereqName = prereqName.substring(0, maxlen);
				temp += prereqName;
			}
		}
		catch (final MissingResourceException mre)
		{
			// A missing key is logged as a warning, and the raw name, truncated the same way, is
			// shown instead.
			logger.logWarning("Message ID " + prerequisite.getName()
					+ " not found in ResourceBundle:"
					+ prerequisite.getResourceBundleHandler().getResourceBundleClass());

			int maxlen = 0;

			if (prerequisite.getName().length() > 54)
			{
				maxlen = 54;
			}
			else
			{
				maxlen = prerequisite.getName().length();
			}

			temp += prerequisite.getName().substring(0, maxlen);
		}

		// Pads to exactly 54 characters, so with the two leading spaces the first bar follows 56
		// characters, matching the header's name column.
		while (temp.length() <= 53)
		{
			temp += " ";
		}

		sb.append(temp);
		sb.append("|");
		temp = "";

		int i;

		for (i = 0; i < 2; i++)
		{
			temp += " ";
		}

		// The status is compared ignoring case; null or anything other than pass, fail or NA shows
		// NE. PASS and FAIL labels come from the shared bundle, not the prerequisite's.
		if (prerequisite.getStatus() != null)
		{
			if (prerequisite.getStatus().equalsIgnoreCase("pass"))
			{
				temp += resourceBundle.getString("PASS");
			}
			else if (prerequisite.getStatus().equalsIgnoreCase("fail"))
			{
				temp += resourceBundle.getString("FAIL");
			}
			else if (prerequisite.getStatus().equalsIgnoreCase("NA"))
			{
				temp += "NA";
			}
			else
			{
				temp += "NE";
			}
		}
		else
		{
			temp += "NE";
		}

		while (temp.length() < 8)
		{
			temp += " ";
		}

		sb.append(temp);
		sb.append("|");
		temp = "";

		for (i = 0; i < 13; i++)
		{
			temp += " ";
		}

		// A missing corrective action shows NA; one whose status is neither pass nor fail shows
		// NE.
		if (prerequisite.getCorrectiveAction() != null)
		{
			// A corrective action whose compiled status is null shows "NE".
			if ("pass".equalsIgnoreCase(prerequisite.getCorrectiveAction().getCompiledStatus()))
			{
				temp += resourceBundle.getString("PASS");
			}
			else if ("fail".equalsIgnoreCase(prerequisite.getCorrectiveAction()
					.getCompiledStatus()))
			{
				temp += resourceBundle.getString("FAIL");
			}
			else
			{
				temp += "NE";
			}
		}
		else
		{
			temp += "NA";
		}

		while (temp.length() < 30)
		{
			temp += " ";
		}

		sb.append(temp);
		sb.append("|");

		temp = "";

		for (i = 0; i < 13; i++)
		{
			temp += " ";
		}

		// Same rule for the post-corrective action, padded to 28 so that the row closes with a
		// bar.
		if (prerequisite.getPostCorrectiveAction() != null)
		{
			if ("pass".equalsIgnoreCase(prerequisite.getPostCorrectiveAction()
					.getCompiledStatus()))
			{
				temp += resourceBundle.getString("PASS");
			}
			else if ("fail".equalsIgnoreCase(prerequisite.getPostCorrectiveAction()
					.getCompiledStatus()))
			{
				temp += resourceBundle.getString("FAIL");
			}
			else
			{
				temp += "NE";
			}

		}
		else
		{
			temp += "NA";
		}

		while (temp.length() < 28)
		{
			temp += " ";
		}

		sb.append(temp);
		str = sb + "|\n";

		return str;
	}
}
