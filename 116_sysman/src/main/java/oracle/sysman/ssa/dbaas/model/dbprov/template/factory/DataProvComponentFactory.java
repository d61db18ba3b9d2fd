/*
 * Chooses which data provisioning component wraps a profile in the software library.
 * getComponentForUrn sets the provisioning context for the current execution connection and user,
 * loads the component behind a profile URN, and picks the implementation from the component's
 * subtype or its DATA_CONTENT_MODE property. getDbcaProfileComponent works out which URN a
 * DBCA-based profile should hand to its component: the profile itself, or the template it points
 * to. The enum's single constant is the shared instance, and its only fields are static finals, so
 * its methods keep no state between calls.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.factory;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.contsync.ContSyncComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate.DbcaProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;

/**
 * A singleton factory implementation
 *
 */
public enum DataProvComponentFactory
{
	/**
	 * The only constant; callers reach the factory through it.
	 */
	INSTANCE;
	
	  private static final Logger m_Logger = Logger.getLogger(DataProvComponentFactory.class);
	

	private static final long	serialVersionUID		= 1L;
	
	/**
	 * 
	 * @param profileUrn Profile URN
	 * @return the data provisioning component for the profile, or <code>null</code> if the data content mode is not recognized
	 * @throws ProvAppMissingDataException 
	 * @throws ComponentException 
	 * @throws SQLException 
	 * @throws PropertyException 
	 * 
	 */
	public DataProvComponent getComponentForUrn(URN profileUrn) throws ProvAppMissingDataException, SQLException, ComponentException, PropertyException
	{
		// Stays null, and is returned as null, when DATA_CONTENT_MODE is missing or matches none
		// of the five modes checked below.
		DataProvComponent dataProvComp = null;
		if(null == profileUrn)
		{
			throw new ProvAppMissingDataException("Profile URN is empty");
		}
		URN urn = profileUrn;
		m_Logger.fine("URN  value : "+urn.toString());
		
		if (null != urn)
		{
			SsaSwlibManager swlibManager = new SsaSwlibManager();
			boolean ctxSet = false;
			m_Logger.fine("Setting the context");
			// The provisioning context is set from the execution context's connection and user
			// before the component manager is used to read the component.
			ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext
			          .getExecutionContext().getEMUser());
			ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component comp = cmgr.getComponent(urn);
			m_Logger.fine("Component extracted from URN :"+comp.getDisplayName());
		    // A profile whose own subtype is the DBCA create-template subtype is the template
		    // itself, so its URN goes straight to DbcaProfileComponent without DATA_CONTENT_MODE
		    // being read.
		    if (comp.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")))
		    {
		      dataProvComp = new DbcaProfileComponent(profileUrn);
		    }
		    else 
		    {
				EntityPropertyDictionary  getEpd = comp.getEntityPropertyDictionary();
				// The mode is the initial value of the DATA_CONTENT_MODE property type and is
				// compared ignoring case, so for example "rman" selects RMANProfileComponent.
				String dataContentMode = (String)getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
				
				
				if(null!= dataContentMode && dataContentMode.equalsIgnoreCase("THIN_PROVISIONING"))
				{
					dataProvComp = new ThinProfileComponent(profileUrn);
				}
				else if(null!= dataContentMode && dataContentMode.equalsIgnoreCase("RMAN"))
				{
					dataProvComp = new RMANProfileComponent(profileUrn);
				}	
				else if(null != dataContentMode && dataContentMode.equalsIgnoreCase("DBCA_TEMPLATE"))
				{
					// In DBCA_TEMPLATE mode getDbcaProfileComponent returns the URN stored in the
					// profile's DATA_CONTENT_ENTITY_URN property, so the component wraps the
					// template rather than the profile.
					dataProvComp = new DbcaProfileComponent(getDbcaProfileComponent(profileUrn));	
				}	
				else if(null != dataContentMode && dataContentMode.equalsIgnoreCase("DNFS"))
				{
					// For a DNFS profile getDbcaProfileComponent sees a mode other than
					// DBCA_TEMPLATE and returns the profile URN unchanged, so the DNFS component
					// receives the profile URN itself.
					dataProvComp = new DNFSProfileComponent(getDbcaProfileComponent(profileUrn));
				}
				else if(null != dataContentMode && dataContentMode.equalsIgnoreCase("CONT_SYNC"))
				{
					dataProvComp = new ContSyncComponent(profileUrn);
				}			  
			  }
		}
		else
		{
			throw new ProvAppMissingDataException("Invalid Profile component");
		}
		
		return dataProvComp;
		
	}
	/**
	 * Resolves the DBCA template component URN for a profile.
	 * @param profileUrn Profile URN
	 * @return the DBCA template URN if the profile uses a DBCA template, the profile URN otherwise
	 * @throws ProvAppMissingDataException
	 */
	public URN getDbcaProfileComponent(URN profileUrn) throws ProvAppMissingDataException
	{
		try
		{
			ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();			
			URN profUrn = profileUrn;
			Component component = cmgr.getComponent(profUrn);
			// A component that is already a DBCA template resolves to its own URN, and no property
			// is read.
			if (component.getSubtype()
			        .equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")))
			{
				return profileUrn;
			}
			if (null == profileUrn)
			{
				throw new ProvAppMissingDataException("Profile URN is empty");
			}
			URN urn = profileUrn;
			m_Logger.fine("URN  value : " + urn.toString());

			if (null == urn)
			{
				return profileUrn;
			}
			else
			{
				SsaSwlibManager swlibManager = new SsaSwlibManager();
				boolean ctxSet = false;
				m_Logger.fine("Setting the context");
				ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
				        EMExecutionContext.getExecutionContext().getEMUser());
				Component comp = cmgr.getComponent(urn);
				m_Logger.fine("Component extracted from URN :" + comp.getDisplayName());
				EntityPropertyDictionary getEpd = comp.getEntityPropertyDictionary();
				String dataContentMode = (String) getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
				// Only DBCA_TEMPLATE mode redirects to another component; every other mode,
				// including a missing one, returns the profile URN.
				if (null != dataContentMode && dataContentMode.equalsIgnoreCase("DBCA_TEMPLATE"))
				{
					String dbcaCompURN = comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
					return URN.fromString(dbcaCompURN);
				}
				else
				{
					return profileUrn;
				}
			}

		}
		catch (SQLException e)
		{
			// Each of the four checked exceptions is logged and rethrown as
			// ProvAppMissingDataException carrying only the original message, so callers deal with
			// a single exception type.
			m_Logger.severe("Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (ComponentException e)
		{
			m_Logger.severe("Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (PropertyException e)
		{
			m_Logger.severe("Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (UrnException e)
		{
			m_Logger.severe( "Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
	}
}
