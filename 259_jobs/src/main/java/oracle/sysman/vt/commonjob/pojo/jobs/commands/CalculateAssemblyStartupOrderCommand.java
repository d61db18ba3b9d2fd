/*
 * Turns an assembly's start_up_order property into the list of distinct phase numbers used to
 * start or stop its guest VMs. It saves that list as the job's vector parameter "orders", together
 * with the scalar "isOrderAvailable". The property is read through getStartupOrderProperty and
 * split by parseStartupOrder into alternating order and id tokens. Those are reduced to unique
 * integers, given a phase 0, and sorted ascending for startup or descending for shutdown. Without
 * the property, a single phase "0" is saved and isOrderAvailable is false.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;

public class CalculateAssemblyStartupOrderCommand extends AbstractAssemblyCommand
{
	@Override
	protected int[] executeVTCommand(final HashMap cmdParams)
	{
		final String targetName = (String)cmdParams.get("targetName");
		final String targetType = (String)cmdParams.get("targetType");
		final String isStartupStr = (String)cmdParams.get("isStartup");

		if (targetName == null || targetType == null || isStartupStr == null)
		{
			writeOutput("Missing required parameters");
			LOGGER.error("CalculateAssemblyStartupOrderCommand: Missing required parameters: targetName = " + targetName
					+ ", targetType = " + targetType
					+ ", isStartupStr = " + isStartupStr);
			return new int[] {4, 1};
		}

		// Boolean.valueOf yields true only for "true" in any letter case. Any other text selects
		// shutdown ordering.
		final boolean isStartup = Boolean.valueOf(isStartupStr).booleanValue();
		String startupOrder = null;
		try
		{
			if (isStartup)
			{
				writeOutput("Calculating startup order for Guest VMs in " + targetName + "...");
			}
			else
			{
				writeOutput("Calculating shutdown order for Guest VMs in " + targetName + "...");
			}
			startupOrder = getStartupOrderProperty(targetName, targetType);
		}
		catch (SQLException sqle)
		{
			writeOutput("Unable to retrieve the order");
			writeError(sqle.getLocalizedMessage());
			LOGGER.error("CalculateAssemblyStartupOrderCommand: Unable to retrieve the order (" + targetName + "," + targetType + ")", sqle);
			return new int[] {4, 7};
		}
		catch (InvalidEntityException iee)
		{
			writeOutput(targetName + " is not a valid target");
			writeError(iee.getLocalizedMessage());
			LOGGER.error("CalculateAssemblyStartupOrderCommand: " + targetName + " is not a valid target", iee);
			return new int[] {4, 2};
		}
		catch (EntityException ee)
		{
			writeOutput("Error while calculating order");
			writeError(ee.getLocalizedMessage());
			LOGGER.error("CalculateAssemblyStartupOrderCommand: Error while calculating order (" + targetName + "," + targetType + ")", ee);
			return new int[] {4, 255};
		}
		
		LOGGER.debug("CalculateAssemblyStartupOrderCommand: startupOrder = " + startupOrder);

		if(startupOrder != null)
		{
			final List<String> parsedValue = parseStartupOrder(startupOrder);
			final List<Integer> orderInts = new ArrayList<Integer>();
			if (parsedValue != null && parsedValue.size() > 0)
			{
				// The list alternates order and id, so i advances twice per pass: once inside get
				// and once in the loop header. For "<2|a><1|b><2|c>" the pairs are (2,a), (1,b)
				// and (2,c), and orderInts becomes [2, 1] because the repeated 2 is skipped.
				for (int i = 0; i < parsedValue.size(); i++)
				{
					final String order = parsedValue.get(i++);
					final String id = parsedValue.get(i);
					try
					{
						final Integer orderInt = Integer.valueOf(order);
						
						if (!isInList(orderInts, orderInt))
						{
							orderInts.add(orderInt);
						}
					}
					catch (NumberFormatException nfe)
					{
						LOGGER.warn("Unable to parse order: " + order, nfe);
					}
				}
			}
			
			// Add zero to the list
			boolean isFound = false;
			// Phase 0 is always present, even when no VM names it, so [2, 1] becomes [2, 1, 0].
			for (final Integer i : orderInts)
			{
				if (i.intValue() == 0)
				{
					isFound = true;
					break;
				}
			}
			if (!isFound)
			{
				orderInts.add(0);
			}
			
			// Sorting gives [0, 1, 2] for startup. For shutdown the list is reversed to [2, 1, 0],
			// so the phase count written below is three either way.
			Collections.sort(orderInts);
			if (!isStartup)
			{
				Collections.reverse(orderInts);
			}
			final List<String> orders = new ArrayList<String>();
			for (final Integer i : orderInts)
			{
				orders.add(i.toString());
			}
			
			if (orders.size() > 0)
			{
				if (isStartup)
				{
					writeOutput("Starting of VMs will be done in " + orders.size() + " phases...");
				}
				else
				{
					writeOutput("Stopping of VMs will be done in " + orders.size() + " phases...");
				}
				try
				{
					// An SQLException while saving either parameter returns {4, 7} after the
					// phases message has already been written.
					addVectorParams("orders", orders);
					addScalarParam("isOrderAvailable", Boolean.TRUE.toString());
				}
				catch (SQLException sqle)
				{
					writeOutput("Error while setting order of execution");
					writeError(sqle.getLocalizedMessage());
					LOGGER.error("CalculateAssemblyStartupOrderCommand: Error saving vector param: Error while setting order of execution (order = " + startupOrder + ")", sqle);
					return new int[] {4, 7};
				}			}
		}
		else
		{
			try
			{
				// With no property, the job still gets one phase "0", and isOrderAvailable is
				// false to mark that no ordering was specified.
				addVectorParams("orders", new String[] {"0"});
				addScalarParam("isOrderAvailable", Boolean.FALSE.toString());
			}
			catch (SQLException sqle)
			{
				writeOutput("Error while setting order of execution");
				writeError(sqle.getLocalizedMessage());
				LOGGER.error("CalculateAssemblyStartupOrderCommand: Error saving vector param: Error while setting order of execution (order = " + startupOrder + ")", sqle);
				return new int[] {4, 7};
			}
			
			if (isStartup)
			{
				writeOutput("No ordering specified. All VMs will be started in parallel..");
			}
			else
			{
				writeOutput("No ordering specified. All VMs will be stopped in parallel..");
			}
		}
		return new int[] {5, 0};
	}
	
	/**
	 * Performs a linear search with Integer.equals, so values compare by number rather than by
	 * identity. A null list gives false.
	 */
	private boolean isInList(final List<Integer> l, final Integer item)
	{
		if (null != l)
		{
			for (final Integer i : l)
			{
				if (i.equals(item))
					return true;			
			}			
		}
		return false;
	}
}
