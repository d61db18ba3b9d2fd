/*
 * Prints prerequisite results to the console or to a given stream, with messages for the cases
 * where nothing was found. Both display methods run the same steps. First a null or empty result
 * list is handled with a message. Otherwise they print a one-line heading that names the requested
 * actions and the scenario, pick a renderer from the flags in the shared arguments, and print the
 * table it builds. The only difference between them is the target: System.out for one, the passed
 * out stream for the other.
 */
package oracle.sysman.emdrep.emprereqkit.display;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;

public class CommandLineDisplay extends RenderResult
{
	/**
	 * Message arguments for the empty-scenario message, in the order {execution type, DB user};
	 * filled once in the constructor, so the values are those read at construction time.
	 */
	private Object[]								arguments										= null;

	public CommandLineDisplay(EMPrereqKitArguments emPrereqKitArguments)
	{
		super(emPrereqKitArguments);
		arguments = new Object[] { emPrereqKitArguments.getExecutionType(),
				emPrereqKitArguments.getDBUser() };
	}

	/**
	 * Hides the inherited resourceBundle field of the same name; both load the same bundle class
	 * for the default locale when their class is initialised.
	 */
	private static ResourceBundle	resourceBundle	= ResourceBundle.getBundle(
																		EMPrereqKitResourceBundleMsg.class
																				.getName(),
																		Locale.getDefault());

	public void display(final List prereqResultList)
	{
		// A null list means no prerequisite definitions were loaded. It is reported only when
		// prerequisites were to be shown or run, and the message names the upgrade version when
		// one is set.
		if (prereqResultList == null
				&& (emPrereqKitArguments.isShowPrereqsTrue() || emPrereqKitArguments
						.isRunPrerequisitesTrue()))
		{
			if (emPrereqKitArguments.getUpgradeVersion() != null)
			{
				System.out.println(MessageFormat.format(resourceBundle
						.getString("message_no_prereqs_xmls_found_upgrade"), emPrereqKitArguments
						.getUpgradeVersion())
						+ "\n");
				return;
			}
			else
			{
				System.out.println(resourceBundle.getString("message_no_prereqs_xmls_found") + "\n");
				return;
			}
		}
		else if (prereqResultList == null)
		{
			// A null list in any other mode prints nothing at all.
			return;
		}

		// An empty list in show or run mode gets a one-line message with the execution type and DB
		// user; in other modes an empty list still falls through to the heading and table.
		if (prereqResultList.size() == 0
				&& (emPrereqKitArguments.isShowPrereqsTrue() || emPrereqKitArguments
						.isRunPrerequisitesTrue()))
		{
			System.out.println(MessageFormat.format(resourceBundle
					.getString("message_no_prereqs_found_for_scenario"), arguments)
					+ "\n");
			return;
		}
		else
		{
			// Each chosen label is followed by a comma and space. For example, show prerequisites
			// plus show corrective actions prints RESULT_OF PREREQ_LIST, SHOW_CORR_ACTION_LIST,
			// FOR_SCENARIO <execution type> : with each key replaced by its bundle text. The
			// else-if chain lets at most one of the three post/show labels appear.
			System.out.print(resourceBundle.getString("RESULT_OF") + " ");

			if (emPrereqKitArguments.isShowPrereqsTrue())
			{
				System.out.print(resourceBundle.getString("PREREQ_LIST") + ", ");
			}
			else if (emPrereqKitArguments.isRunPrerequisitesTrue())
			{
				System.out.print(resourceBundle.getString("PREREQ_CHECK") + ", ");
			}

			if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
			{
				System.out.print(resourceBundle.getString("CORR_ACTION_RUN") + ", ");
			}

			if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
			{
				System.out.print(resourceBundle.getString("POST_CORR_ACTION_RUN") + ", ");
			}
			else if (emPrereqKitArguments.isShowCorrectiveActionsTrue())
			{
				System.out.print(resourceBundle.getString("SHOW_CORR_ACTION_LIST") + ", ");
			}
			else if (emPrereqKitArguments.isShowPostCorrectiveActionsTrue())
			{
				System.out
						.print(resourceBundle.getString("SHOW_POST_CORR_ACTION_LIST") + ", ");
			}

			System.out.println(resourceBundle.getString("FOR_SCENARIO") + " "
					+ emPrereqKitArguments.getExecutionType() + " :");
		}

		final String resultstr = null;
		// Each later matching flag overwrites the earlier choice, so precedence runs from
		// run-post-corrective down through show-post-corrective, run-corrective, show-corrective,
		// run-prerequisites and show-prerequisites. RenderPrereqResults is used when none is set.
		// For example, run-prerequisites plus run-corrective-actions ends on RenderPrereqResults.
		IDisplayFactory displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		if (emPrereqKitArguments.isShowPrereqsTrue())
		{
			displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isRunPrerequisitesTrue())
		{
			displayFactory = new RenderShowCorrectiveActions(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isShowCorrectiveActionsTrue())
		{
			displayFactory = new RenderShowCorrectiveActions(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
		{
			displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isShowPostCorrectiveActionsTrue())
		{
			displayFactory = new RenderShowPostCorrectiveActions(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
		{
			displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		}

		System.out.println(displayFactory.getPrereqResultStr(prereqResultList));

	}

	/**
	 * Same steps as display(List), but every line goes to out instead of System.out.
	 */
	public void display(final List prereqResultList, final PrintStream out,
			final PrintStream err)
	{
		if (prereqResultList == null
				&& (emPrereqKitArguments.isShowPrereqsTrue() || emPrereqKitArguments
						.isRunPrerequisitesTrue()))
		{
			if (emPrereqKitArguments.getUpgradeVersion() != null)
			{
				out.println(MessageFormat.format(resourceBundle
						.getString("message_no_prereqs_xmls_found_upgrade"), emPrereqKitArguments
						.getUpgradeVersion())
						+ "\n");
				return;
			}
			else
			{
				out.println(resourceBundle.getString("message_no_prereqs_xmls_found") + "\n");
				return;
			}
		}
		else if (prereqResultList == null)
		{
			return;
		}

		if (prereqResultList.size() == 0
				&& (emPrereqKitArguments.isShowPrereqsTrue() || emPrereqKitArguments
						.isRunPrerequisitesTrue()))
		{
			out.println(MessageFormat.format(resourceBundle
					.getString("message_no_prereqs_found_for_scenario"), arguments)
					+ "\n");
			return;
		}
		else
		{
			out.print(resourceBundle.getString("RESULT_OF") + " ");

			if (emPrereqKitArguments.isShowPrereqsTrue())
			{
				out.print(resourceBundle.getString("PREREQ_LIST") + ", ");
			}
			else if (emPrereqKitArguments.isRunPrerequisitesTrue())
			{
				out.print(resourceBundle.getString("PREREQ_CHECK") + ", ");
			}

			if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
			{
				out.print(resourceBundle.getString("CORR_ACTION_RUN") + ", ");
			}

			if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
			{
				out.print(resourceBundle.getString("POST_CORR_ACTION_RUN") + ", ");
			}
			else if (emPrereqKitArguments.isShowCorrectiveActionsTrue())
			{
				out.print(resourceBundle.getString("SHOW_CORR_ACTION_LIST") + ", ");
			}
			else if (emPrereqKitArguments.isShowPostCorrectiveActionsTrue())
			{
				out.print(resourceBundle.getString("SHOW_POST_CORR_ACTION_LIST") + ", ");
			}

			out.println(resourceBundle.getString("FOR_SCENARIO") + " "
					+ emPrereqKitArguments.getExecutionType() + " :");
		}

		final String resultstr = null;
		IDisplayFactory displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		if (emPrereqKitArguments.isShowPrereqsTrue())
		{
			displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isRunPrerequisitesTrue())
		{
			displayFactory = new RenderShowCorrectiveActions(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isShowCorrectiveActionsTrue())
		{
			displayFactory = new RenderShowCorrectiveActions(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
		{
			displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isShowPostCorrectiveActionsTrue())
		{
			displayFactory = new RenderShowPostCorrectiveActions(emPrereqKitArguments);
		}
		if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
		{
			displayFactory = new RenderPrereqResults(emPrereqKitArguments);
		}

		out.println(displayFactory.getPrereqResultStr(prereqResultList));

	}
}
