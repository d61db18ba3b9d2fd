/*
 * Holds the credential sets of one discovered target. The list is built on the first request from
 * the repository's monitoring credential set names for the target's type, is filtered by an
 * optional allow list, and is cached for reuse. All other methods read it through
 * getCredentialSets. Validating, testing and storing act on the sets and report failures as
 * message lists rather than throwing. Other methods push the credentials to a manageable entity or
 * another target, or split the sets into display groups using configured name groups.
 */
package oracle.sysman.si.discovery.model.target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;
import oracle.sysman.si.discovery.model.util.DiscoveryCredentialsOrderUtil;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

/**
 * This class keeps all credentials sets grouped for discovered target. The class keeps reference to containing target object; the credential sets
 * are looked up by the target type of that target.
 */

public class DiscoveredTargetCredentialsSets
{
	private static final Logger logger = Logger.getLogger(DiscoveredTargetCredentialsSets.class);
	private final DiscoveredTarget targetModel;
	private List<DiscoveredTargetCredentialsSet> sets;
	/**
	 * A null value means no filtering. It is read only when the list is first built, so it must be
	 * set before the first getCredentialSets call to have any effect.
	 */
	private Set<String> allowedCredentialsSetsNames;
	/**
	 * When empty, getCredentialSetGroups puts every set in a group of its own.
	 */
	private List<CredSetNameGroup> credSetGroups = Collections.emptyList();

	public DiscoveredTargetCredentialsSets(DiscoveredTarget target)
	{
		this.targetModel = target;
	}

	public DiscoveredTarget getTargetModel()
	{
		return targetModel;
	}

	/**
	 * Synchronized so that concurrent first calls build the list only once. Callers get the cached
	 * list itself, not a copy.
	 */
	public synchronized List<DiscoveredTargetCredentialsSet> getCredentialSets() throws EMCredentialException
	{
		if (this.sets == null)
		{
			this.sets = getNewCredentialSetFor(targetModel.getTargetType());
		}

		return sets;
	}

	/**
	 * Every set name becomes a key, mapped to null when no credential is available, so unfilled
	 * sets still appear in the map.
	 */
	public HashMap<String, EMCredential> getCredentialSetsMap() throws EMCredentialException
	{
		HashMap<String, EMCredential> result = new HashMap<String, EMCredential>();
		List<DiscoveredTargetCredentialsSet> csets = getCredentialSets();

		for (DiscoveredTargetCredentialsSet cset : csets)
		{
			if (cset.isCredentialAvailable())
			{
				result.put(cset.getCredSetName(), cset.getCredential());
			}
			else
			{
				result.put(cset.getCredSetName(), null);
			}
		}
		return result;
	}

	private List<DiscoveredTargetCredentialsSet> getNewCredentialSetFor(String targetType) throws EMCredentialException
	{
		List<DiscoveredTargetCredentialsSet> creds = new ArrayList<DiscoveredTargetCredentialsSet>();
		DiscoveredTargetRepository repo = targetModel.getRepository();

		List<String> credSets = repo.getMonitoringCredentialSetNames(targetType);

		// For this type an extra set name is appended before filtering, so the allow list can
		// still drop it.
		if ("oracle_exadata".equals(targetType))
		{
			credSets.add("ExaAdminCreds");
		}

		// skip credential sets that are not in the allowed list (if one is set)
		for (String credSet : credSets)
		{
			// For example, with allowed names {"A"} and repository names [A, B], only a set for A
			// is created.
			if (this.allowedCredentialsSetsNames != null && !this.allowedCredentialsSetsNames.contains(credSet))
			{
				continue;
			}

			DiscoveredTargetCredentialsSet crvo = new DiscoveredTargetCredentialsSet(targetModel, targetType, credSet);
			creds.add(crvo);
		}

		return creds;
	}

	public String getAsString() throws EMCredentialException
	{
		// return credentials as a string in form of credSet1 | credSetk | ...

		StringBuilder bld = new StringBuilder();

		try
		{
			List<DiscoveredTargetCredentialsSet> crs = getCredentialSets();

			for (int i = 0; i < crs.size(); i++)
			{
				DiscoveredTargetCredentialsSet lCred = crs.get(i);

				// Unselected sets are left out entirely. For example, selected sets A and C give
				// "A | C", with the separator only between entries.
				if (!lCred.isSelected())
				{
					continue;
				}

				if (bld.length() > 0)
				{
					bld.append(" | ");
				}

				bld.append(lCred.getAsString());
			}
		}
		catch (Exception ex)
		{
			// Any failure, including one from a single set's getAsString, replaces the whole
			// result with this marker.
			return "---";
		}
		return bld.toString();

	}

	public DiscoveredTargetCredentialsSet getCredentialSet(String credSetName) throws EMCredentialException
	{
		List<DiscoveredTargetCredentialsSet> crs = getCredentialSets();

		for (DiscoveredTargetCredentialsSet cr : crs)
		{
			// Returns the first set whose name matches, or null when there is none.
			if (cr.getCredSetName().equals(credSetName))
			{
				return cr;
			}
		}

		return null;
	}

	public List<String> getCredentialTypeNames() throws EMCredentialException
	{
		// Unlike getCredentialSets, this list is not cached.
		return targetModel.getRepository().getCredentialTypeNames(targetModel.getTargetType());
	}

	public void configureEntityCredentials(ManageableEntity entity)
	{
		try
		{
			HashMap<String, EMCredential> map = getCredentialSetsMap();

			if (map != null && !map.isEmpty())
			{
				// The extra set name that getNewCredentialSetFor appends for this type is dropped
				// before the map reaches the entity. When the map is empty, the entity's
				// credentials are left unchanged.
				if ("oracle_exadata".equals(entity.getType()))
				{
					map.remove("ExaAdminCreds");
				}
				entity.setMonitoringCredentials(map);
			}
		}
		catch (EMCredentialException e)
		{
			throw new RuntimeException("Monitoring Credentials setting failed for " + DiscoveryModelUtil.toString(entity) + ", " + e.getMessage(), e);
		}
	}

	public List<String> getMonitoringCredentialSetNames() throws EMCredentialException
	{
		// Unlike getCredentialSets, this list is unfiltered and lacks the extra set name added for
		// the exadata type.
		return targetModel.getRepository().getMonitoringCredentialSetNames(targetModel.getTargetType());
	}

	public boolean isTestCredentialsEnabled()
	{
		try
		{
			// Returns true as soon as any set supports testing. On a lookup failure it logs and
			// reports false.
			for (DiscoveredTargetCredentialsSet set : getCredentialSets())
			{
				if (set.isTestSupported())
				{
					return true;
				}
			}

			return false;
		}
		catch (EMCredentialException ex)
		{
			logger.warning("failed to check credential test flag for  " + DiscoveryModelUtil.toString(getTargetModel()) + ", " + ex.getMessage(), ex);
			return false;
		}
	}

	public DiscoveredTargetMessageList testCredentials()
	{
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

		// Validation messages come first. Every set that supports testing is then tested, whether
		// or not it is selected and even if validation reported errors.
		msgs.add(this.validateCredentials().getMessages());

		try
		{
			for (DiscoveredTargetCredentialsSet set : getCredentialSets())
			{
				if (set.isTestSupported())
				{
					msgs.add(set.testCredentials());
				}
			}
		}
		catch (EMCredentialException e)
		{
			msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
					getTargetModel(), MessageType.ERROR, "CREDS_EXCEPTION", e);
		}

		return msgs;
	}

	public DiscoveredTargetMessageList validateCredentials()
	{

		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

		try
		{
			List<DiscoveredTargetCredentialsSet> sets = getCredentialSets();

			// A target with no credential sets yields no messages, so isCredentialsValid counts it
			// as valid.
			if (!sets.isEmpty())
			{
				boolean atLeastOneSelected = false;
				for (DiscoveredTargetCredentialsSet set : sets)
				{
					if (set.isSelected())
					{
						msgs.add(set.validateCredentials());
						atLeastOneSelected = true;
					}
				}

				// Sets exist but none is selected, which is reported as one CREDS_NOT_SET error.
				if (!atLeastOneSelected)
				{
					DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
							targetModel, MessageType.ERROR, "CREDS_NOT_SET");
					msgs.add(msg);
				}
			}
		}
		catch (EMCredentialException e)
		{
			msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", getTargetModel(),
					MessageType.ERROR, "CREDS_EXCEPTION", e);
		}

		return msgs;
	}

	public boolean isCredentialsValid()
	{
		try
		{
			DiscoveredTargetMessageList msgs = validateCredentials();
			// Only error-type messages make the credentials invalid.
			return !msgs.isAnyMessageError();
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	public DiscoveredTargetMessageList storeCredentials()
	{
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

		try
		{
			for (DiscoveredTargetCredentialsSet set : getCredentialSets())
			{
				if (set.isSelected())
				{
					// A failure stops the loop. Sets stored before it stay stored, and the failure
					// is reported as a CREDS_EXCEPTION message.
					set.storeCredential();
				}
			}
		}
		catch (EMCredentialException e)
		{
			msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", getTargetModel(),
					MessageType.ERROR, "CREDS_EXCEPTION", e);
		}

		return msgs;
	}

	public void setAllowedCredentialsSetsNames(Set<String> allowedCredentialsSetsNames)
	{
		this.allowedCredentialsSetsNames = allowedCredentialsSetsNames;
	}

	public Set<String> getAllowedCredentialsSetsNames()
	{
		return allowedCredentialsSetsNames;
	}

	public void copyCredentialsTo(DiscoveredTarget dstTarget) throws EMCredentialException
	{

		DiscoveredTarget srcTarget = getTargetModel();
		// Copying onto the same target does nothing.
		if (srcTarget == dstTarget)
		{
			return;
		}

		DiscoveredTargetCredentialsSets srcCreds = srcTarget.getCredentials();
		DiscoveredTargetCredentialsSets dstCreds = dstTarget.getCredentials();

		// Only names present on both targets are copied. A source entry with no available
		// credential passes null to the destination, along with the source's selection flag.
		for (Map.Entry<String, EMCredential> srcCred : srcCreds.getCredentialSetsMap().entrySet())
		{
			DiscoveredTargetCredentialsSet dstCredSet = dstCreds.getCredentialSet(srcCred.getKey());
			DiscoveredTargetCredentialsSet srcCredSet = srcCreds.getCredentialSet(srcCred.getKey());
			if (dstCredSet != null && srcCredSet != null)
			{
				dstCredSet.setCredential(srcCred.getValue());
				dstCredSet.setSelected(srcCredSet.isSelected());
			}
		}
	}

	public void setCredentialSetNameGroups(List<CredSetNameGroup> credSetGroups)
	{
		this.credSetGroups = credSetGroups;
	}

	public List<CredSetGroup> getCredentialSetGroups()
	{
		List<CredSetGroup> groups = new ArrayList<CredSetGroup>();
		try
		{
			Map<CredSetNameGroup, List<DiscoveredTargetCredentialsSet>> groupByName = new HashMap<CredSetNameGroup, List<DiscoveredTargetCredentialsSet>>();
			for (DiscoveredTargetCredentialsSet set : getCredentialSets())
			{
				// For example, with name groups {A, B} and sets [A, B, C], the result is a group
				// for C followed by a group for A and B.
				if (credSetGroups.isEmpty())
				{
					groups.add(new CredSetGroup(Collections.singletonList(set)));
				}
				else
				{
					boolean grouped = false;
					for (CredSetNameGroup setNameGroup : credSetGroups)
					{
						// A set listed in several name groups is added to each of them.
						if (setNameGroup.getCredSetNames().contains(set.getCredSetName()))
						{
							List<DiscoveredTargetCredentialsSet> listForName = groupByName.get(setNameGroup);
							if (listForName == null)
							{
								listForName = new ArrayList<DiscoveredTargetCredentialsSet>();
								groupByName.put(setNameGroup, listForName);
							}

							listForName.add(set);
							grouped = true;
						}
					}
					// sets not belonging to any name group get a group of their own
					if (!grouped)
					{
						groups.add(new CredSetGroup(Collections.singletonList(set)));
					}
				}
			}
			// Name groups follow all single-set groups, in HashMap iteration order. Only name
			// groups that matched at least one set appear.
			for (List<DiscoveredTargetCredentialsSet> groupedSets : groupByName.values())
			{
				groups.add(new CredSetGroup(groupedSets));
			}
		}
		catch (EMCredentialException e)
		{
			// Only getCredentialSets can throw here, and it does so before any group is added, so
			// the result is then an empty list.
			logger.log(Level.WARNING, "Unable to fetch credentials.", e);
		}
		return groups;
	}

	public static final class CredSetNameGroup
	{
		private final List<String> credSetNames;

		public CredSetNameGroup(String... credSetNames)
		{
			// Arrays.asList gives a fixed-size list backed by the varargs array.
			this.credSetNames = Arrays.asList(credSetNames);
		}

		public List<String> getCredSetNames()
		{
			return credSetNames;
		}
	}

	public static final class CredSetGroup
	{
		private final List<DiscoveredTargetCredentialsSet> sets;
		private final String id;

		private CredSetGroup(List<DiscoveredTargetCredentialsSet> sets)
		{
			this.sets = sets;
			// A new random id is made on each construction, so ids differ between calls to
			// getCredentialSetGroups.
			this.id = UUID.randomUUID().toString();
		}

		public List<DiscoveredTargetCredentialsSet> getSets()
		{
			return sets;
		}

		public List<DiscoveredTargetCredentialsSet> getOrderedSets(List<String> credSetOrder)
		{
			// Sorts a copy, so the group's own list keeps its order.
			List<DiscoveredTargetCredentialsSet> sets = new ArrayList<DiscoveredTargetCredentialsSet>(this.sets);
			Collections.sort(sets, new CredSetOrderComparator(credSetOrder));
			return sets;
		}

		public String getId()
		{
			return id;
		}

		private static final class CredSetOrderComparator extends DiscoveryCredentialsOrderUtil.CredSetNameAbstractComparator<DiscoveredTargetCredentialsSet>
		{
			private CredSetOrderComparator(List<String> credSetOrder)
			{
				super(credSetOrder);
			}

			@Override
			public int compare(DiscoveredTargetCredentialsSet set1, DiscoveredTargetCredentialsSet set2)
			{
				// Sets are ordered only by name, following the order list passed to
				// getOrderedSets.
				return compareSets(set1.getCredSetName(), set2.getCredSetName());
			}
		}
	}
}
