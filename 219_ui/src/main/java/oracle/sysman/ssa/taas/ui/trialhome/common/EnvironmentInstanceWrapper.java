/*
 * Wraps one environment instance for a trial home table and for the instance operations of
 * OperatableInstance. Building or replacing the wrapped instance runs init. init creates an
 * EnvInstance view of it and builds an ApplianceInstanceWrapper for each of its appliances.
 * refresh re-reads the instance by its ID through EnvironmentManager and feeds it back through
 * setEnvironmentInstance, so the wrapper and its appliance list are rebuilt together.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.EnvInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;

public class EnvironmentInstanceWrapper extends OperatableInstance
{
	private EnvironmentInstance m_envInstance;

	//Wrap it with instance
	private AbstractInstance m_instance;
	private List<ApplianceInstanceWrapper> m_appliances;
	
	private static Logger s_logger = Logger.getLogger( EnvironmentInstanceWrapper.class );
	
	public EnvironmentInstanceWrapper( EnvironmentInstance envInstance )
	{
		m_envInstance = envInstance;
		init();
	}
	
	/**
	 * With no wrapped instance this does nothing. If the reload throws, the error is logged and
	 * the wrapper keeps its current data.
	 */
	public void refresh() {
		if( m_envInstance != null ) {
			try {
				EnvironmentManager em = EnvironmentManager.getInstance();
				EnvironmentInstance envInstance = em.listEnvInstance(m_envInstance.getID());
				setEnvironmentInstance( envInstance );
			} catch (Exception e) {
				s_logger.severe( "Exception occours when refreshing environemtn instance.", e );
			}
		}
	}

	/**
	 * @see oracle.sysman.ssa.taas.ui.trialhome.common.OperatableInstance#getInstanceId()
	 */
	@Override
	public Object getInstanceId()
	{
		// Returns the ID of the wrapped instance, or null when there is none.
		if ( m_envInstance != null)
		{
			return m_envInstance.getID();
		}

		return null;
	}

	public String getName()
	{
		if ( m_envInstance != null )
	    {
			return m_envInstance.getName();
	    }
		
		return null;
	}

	public String getCreationDate()
	{
	    if ( m_envInstance != null && m_envInstance.getCreationDate() != null) {
	    	return NLSUtil.getFormattedDate( NLSUtil.getClientLocale(), 
	    			                         m_envInstance.getCreationDate() );
	    }
	    
	    return null;
	}

	public String getExpiresDate()
	{
	    if( m_envInstance != null && m_envInstance.getExpiryDate() != null) {
			return NLSUtil.getFormattedDate( NLSUtil.getClientLocale(), 
					                         m_envInstance.getExpiryDate() );
	    }

	    return null;
	}

	public List<ApplianceInstanceWrapper> getApplianceInstances()
	{
		// After init this is never null. On a missing instance or any failure while listing
		// appliances, it is an empty list, which Collections.emptyList makes unmodifiable.
		return m_appliances;
	}


	
	/**
	 * @see oracle.sysman.ssa.taas.ui.trialhome.common.OperatableInstance#getStatus()
	 */
	@Override
	public InstanceStatus getStatus()
	{
		if(m_envInstance != null) {
			// Read from the wrapped instance on each call, so the status changes only after
			// refresh or setEnvironmentInstance swaps the instance.
			return m_envInstance.getStatus();
		}
			
	    return null;
	}

	/**
	 * @see oracle.sysman.ssa.taas.ui.trialhome.common.OperatableInstance#getInstance()
	 */
	@Override
	public AbstractInstance getInstance()
	{
		return m_instance;
	}


	/**
	 * Replaces the wrapped environment instance and reloads its data
	 * @param envInstance
	 */
	public void setEnvironmentInstance( EnvironmentInstance envInstance ) {
		// Replaces the instance and reruns init, which rebuilds both m_instance and the appliance
		// list from the new value; passing null clears them.
		this.m_envInstance = envInstance;
		init();
	}

	private void init()
	{
		// envInstance
		if (m_envInstance != null)
		{
			try{
				m_instance = new EnvInstance(m_envInstance);
			} catch (Exception e) {
				s_logger.severe( "An error occurred while reading trial by environment instance name ", e );
			}	
		} else {
			m_instance = null;
		}
		
		// appliances
		m_appliances = null;
		if ( m_envInstance != null) {
			try
			{
				EnvironmentManager em = EnvironmentManager.getInstance();
				List<EnvironmentAppliance> lsApp = em.getEnvInstAppliance( m_envInstance );
				// Sized to the appliance count; if the lookup returns null, the size call throws,
				// and the catch below falls back to an empty list.
				m_appliances = new ArrayList<ApplianceInstanceWrapper>( lsApp.size() );
				for (EnvironmentAppliance envAppliance : lsApp) {
					m_appliances.add(new ApplianceInstanceWrapper(envAppliance) );
				}
			} catch (Exception ex) {
				m_appliances = Collections.emptyList();
			}
		} else {
			m_appliances = Collections.emptyList();
		}
	}
}
