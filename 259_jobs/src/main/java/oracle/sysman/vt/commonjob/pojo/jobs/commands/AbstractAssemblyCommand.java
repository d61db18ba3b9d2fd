package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public abstract class AbstractAssemblyCommand extends AbstractVTCommand
{
	/**
	 * Helper method in Assembly Commands that retrieves the value of the property <b>start_up_order</b> 
	 * that is set on Assembly targets. The underlying objects' state is not affected in anyway by this call.
	 * 
	 * @param targetName Name of the target (Assembly)
	 * @param targetType Type of the target (Assembly)
	 * @return value of the start_up_order property. Will be null if not present
	 * @throws SQLException
	 * @throws InvalidEntityException
	 * @throws EntityException
	 */
	protected String getStartupOrderProperty(final String targetName, final String targetType) throws SQLException, InvalidEntityException, EntityException
	{
		String startupOrder = null;
		final ManageableEntity entity = new ManageableEntity(targetType, targetName);
		final EntityManager entityMgr = EntityManager.instance();
		final TargetProperty[] props = entityMgr.getProperties(getConnection(), entity);
		// If a property name repeats, the last matching entry in the array wins.
		for (TargetProperty prop : props)
		{
			if ("start_up_order".equals(prop.getName()))
			{
				startupOrder = prop.getValue();
			}
		}
		return startupOrder;
	}
	
	/**
	 * Helper method in Assembly Commands that retrieves the value of the property <b>request_id</b> 
	 * that is set on Assembly targets. The underlying objects' state is not affected in anyway by this call.
	 * 
	 * @param targetName Name of the target (Assembly)
	 * @param targetType Type of the target (Assembly)
	 * @return value of the request_id property. Will be null if not present
	 * @throws SQLException
	 * @throws InvalidEntityException
	 * @throws EntityException
	 */
	protected String getRequestIdProperty(final String targetName, final String targetType) throws SQLException, InvalidEntityException, EntityException
	{
		String requestId = null;
		final ManageableEntity entity = new ManageableEntity(targetType, targetName);
		final EntityManager entityMgr = EntityManager.instance();
		final TargetProperty[] props = entityMgr.getProperties(getConnection(), entity);
		for (TargetProperty prop : props)
		{
			if ("request_id".equals(prop.getName()))
			{
				requestId = prop.getValue();
			}
		}
		return requestId;
	}
	
	/**
	 * Helper method that parses the start_up_order property value that is set on Assembly Target.
	 * The value is read as pairs of tokens. The first element of each pair contains an order in which
	 * the virtual machines will be started; it is skipped if it is not a number. The following token in
	 * each pair is the ovf_id of the element in ovf descriptor.
	 * 
	 * @param startupOrder Value of the start_up_order property that is set on Assembly Target
	 * @return list of parsed values. Will be null if The specified parameter is null
	 */
	protected List<String> parseStartupOrder(final String startupOrder)
	{
		List<String> parsedValue = null;
		if (startupOrder != null)
		{
			parsedValue = new ArrayList<String>();
			// Each of the characters '<', '|' and '>' acts as a delimiter, and empty tokens are
			// dropped. For example "<1|vmA><2|vmB>" yields the tokens 1, vmA, 2, vmB.
			final StringTokenizer st = new StringTokenizer(startupOrder, "<|>");
			while(st.hasMoreTokens())
			{
				final String order = st.nextToken();
				try
				{
					// Only tokens that parse as integers are kept. A non-numeric order is logged
					// and dropped together with its id, so the list stays paired.
					Integer.valueOf(order);
					parsedValue.add(order);
				}
				catch (NumberFormatException nfe)
				{
					LOGGER.error("Unable to parse " + order, nfe);
					st.nextToken();
					continue;
				}
				// Reads the second token of the pair without a hasMoreTokens check. An odd token
				// count ends in NoSuchElementException, which the method does not catch.
				final String id = st.nextToken();
				parsedValue.add(id);
			}
		}
		return parsedValue;
	}
	
	/**
	 * Returns the associations of the target's system topology. When isImmediateOnly is set, only
	 * associations whose source is the target itself are returned.
	 */
	protected List<AssocInstance> getChildrenAssocs(final String targetName, final String targetType, final boolean isImmediateOnly) throws SystemException, SQLException
	{
		final List<AssocInstance> childAssocs = new ArrayList<AssocInstance>();
		// The topology is fetched with fixed false, 0L and false arguments, so the only filtering
		// is the source check below.
		final AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(getConnection(), targetName, targetType, false, 0L, false);
		for (final AssocInstance ai : assocs)
		{
			// Parsed as (sourceIsTarget && isImmediateOnly) || !isImmediateOnly. When
			// isImmediateOnly is false, every association in the topology is kept.
			if (targetName.equals(ai.getSource().getName()) && isImmediateOnly || !isImmediateOnly)
			{
				childAssocs.add(ai);
			}
		}
		return childAssocs;
	}
	
	protected String getOvfElementIdProperty(final String targetName, final String targetType) throws SQLException, InvalidEntityException, EntityException
	{
		String ovfElementId = null;
		final ManageableEntity entity = new ManageableEntity(targetType, targetName);
		final EntityManager entityMgr = EntityManager.instance();
		final TargetProperty[] props = entityMgr.getProperties(getConnection(), entity);
		for (TargetProperty prop : props)
		{
			if ("ovf_element_id".equals(prop.getName()))
			{
				ovfElementId = prop.getValue();
			}
		}
		return ovfElementId;
	}
}
