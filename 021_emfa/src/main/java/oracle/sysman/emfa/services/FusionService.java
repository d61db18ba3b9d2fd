package oracle.sysman.emfa.services;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.aslm.Service;
import oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum;
import oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum;
import oracle.sysman.emSDK.core.aslm.ServiceSystem;

/**
 * Base service that adds editing state (mode, touched), availability settings, tests, beacons and
 * the linked ASLM service to the target data.
 */
public class FusionService extends FusionAppTarget {

	 /** Mode, can be either new, modified, etc. */
    private Mode                m_mode           = Mode.NEW;

	/** Determines if the service has been modified by user or not */
    private boolean             m_touched        = false;

	/** Service system */
    private ServiceSystem       m_system;

	/** Associated critical targets exists checkbox */
    private boolean             m_criticalTargetsExist;

	/** Service avail type. */
    private ServiceAvailTypeEnum m_availType     = ServiceAvailTypeEnum.SYSTEM_COMPONENT;

	/** Service avail criteria. */
    private ServiceAvailLogicEnum m_availCriteria = ServiceAvailLogicEnum.OR;

	/** Service tests. */
    private List<FusionServiceTest>   m_tests        = new ArrayList<FusionServiceTest>(3);

	/** Service beacons. */
    private List<FusionServiceBeacon>   m_beacons       = new ArrayList<FusionServiceBeacon>(4);

	/** Corresponding ASLM service. */
    private Service             m_aslmService;

	/**
	 * Constructor
	 */
	public FusionService() 
	{
		super();
	}

	public FusionService (final String svcName, final String svcType)
	{
		super(svcName, svcType);
	}
	
	public FusionService (final String svcName, final String svcType, final String svcGuid)
	{
		super(svcName, svcType, svcGuid);
	}

	/**
	 * @param mode the service mode
	 */
	public void setMode (final Mode mode)
	{
		m_mode = mode;
	}

	/**
	 * @return the service mode
	 */
	public Mode getMode ()
	{
		return m_mode;
	}

	/**
	 * @param touched <code>true</code> if the service is touched (modified) by the user
	 */ 
	public void setTouched (final boolean touched)
	{
		m_touched = touched;
	}

	/**
	 * @return <code>true</code> if the service is modified by user
	 */
	public boolean isTouched ()
	{
		return m_touched;
	}

	public void setTests (final List<FusionServiceTest> tests) 
	{
		// Null empties the list instead of storing null, so getTests never returns null.
		if (tests == null) 
		{
			m_tests.clear();
		}
		else if (tests != m_tests)
		{
			// Copies into the existing list. Passing the same list that getTests returned is
			// skipped, because clearing it would lose its contents.
			m_tests.clear();
			m_tests.addAll(tests);
		}
	}
	
	public List<FusionServiceTest> getTests ()
	{
		// Returns the live list, so callers can change it directly.
		return m_tests;
	}
	
	public void addTest(final FusionServiceTest test)
	{
		// Null entries are never added. Duplicates are not checked, and remove takes out only the
		// first equal entry.
		if(test != null)
		{
			m_tests.add(test);
		}
	}
	
	public void removeTest(final FusionServiceTest test)
	{
		if(test != null)
		{
			m_tests.remove(test);
		}
	}
	
	public void setBeacons (final List<FusionServiceBeacon> beacons) 
	{
		// Null empties the list; the list is never replaced, so getBeacons keeps returning the
		// same object.
		if (beacons == null) 
		{
			m_beacons.clear();
		}
		else if (beacons != m_beacons)
		{
			// Skipped when the argument is this same list, since clearing it first would lose the
			// copy.
			m_beacons.clear();
			m_beacons.addAll(beacons);
		}
	}
	
	public List<FusionServiceBeacon> getBeacons ()
	{
		return m_beacons;
	}
	
	public void addBeacon(final FusionServiceBeacon beacon)
	{
		if(beacon != null)
		{
			m_beacons.add(beacon);
		}
	}
	
	public void removeBeacon(final FusionServiceBeacon beacon)
	{
		if(beacon != null)
		{
			m_beacons.remove(beacon);
		}
	}

	/**
	 * @param system the service system to set
	 */
	public void setSystem (final ServiceSystem system)
	{
		m_system = system;
	}

	/**
	 * @return the service system
	 */
	public ServiceSystem getSystem ()
	{
		return m_system;
	}

	/**
	 * @param type the service avail type
	 */
	public void setAvailType (final ServiceAvailTypeEnum type)
	{
		m_availType = type;
	}

	/**
	 * @return the service avail type
	 */
	public ServiceAvailTypeEnum getAvailType () 
	{
		return m_availType;
	}

	public void setAvailCriteria (final ServiceAvailLogicEnum availCriteria)
	{
		m_availCriteria = availCriteria;
	}
	
	public ServiceAvailLogicEnum getAvailCriteria ()
	{
		return m_availCriteria;
	}

	/**
	 * @param aslmService the m_aslmService to set
	 */
	public void setAslmService (final Service aslmService)
	{
		m_aslmService = aslmService;
	}

	/**
	 * @return the m_aslmService
	 */
	public Service getAslmService ()
	{
		return m_aslmService;
	}

	/**
	 * @param criticalTargetsExist the m_criticalTargetsExist to set
	 */
	public void setCriticalTargetsExist (final boolean criticalTargetsExist)
	{
		m_criticalTargetsExist = criticalTargetsExist;
	}

	/**
	 * @return the m_criticalTargetsExist
	 */
	public boolean isCriticalTargetsExist ()
	{
		return m_criticalTargetsExist;
	}

}
