/*
 * Static helpers for storage volumes on Nimbula sites, working in two ways. Request-based
 * operations (create, attach, detach, discover, count, delete) bind a CfwContext to the EM
 * execution context's connection, locale and user. Where a service configuration exists, they fill
 * its named ValueHolders from the arguments, submit through the RequestManager, and commit on that
 * connection. Each of these operations except deleteVolume removes the context in a finally block;
 * deleteVolume neither sets nor removes it. Direct operations skip the request framework and call
 * the Nimbula API through a NimbulaResourceManager or StorageManager, built from the target's
 * preferred credentials or from a VirtualizationContext. Failures are handled differently per
 * method: some report a message, some rethrow, and some wrap the error in a numbered
 * ViServiceException.
 */
package oracle.sysman.vi.iaas.pojo.service;

import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageProperty;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class StorageVolumeService {
	
	/**
	 * Shared by every method. Errors are logged at severe level before being rethrown, wrapped or
	 * swallowed.
	 */
	private static final Logger logger = Logger.getLogger( StorageVolumeService.class );		

	/**
	 * Only volumes.get(0) fills the template, so the list must be non-empty when requestContext is
	 * non-null. requestContext itself must be non-null, because its schedules are set outside the
	 * null check. A RequestException or SQLException is rolled back and swallowed, and the method
	 * then returns null. Any other exception propagates and skips the user message.
	 */
	public static Map createStorageVolume(RequestContext requestContext,
			List<StorageVolume> volumes, Schedule schedule, IaaSResourceProvider resourceProvider)
			throws Exception {
		String message = "";
		Connection connection = null;
		Map executionDetails = null;
		RequestManager requestManager = null;		
		try {
			connection = EMExecutionContext.getExecutionContext()
					.getConnection();
			// The context is thread-bound and used by the request framework calls below. The
			// finally block removes it, so it does not carry over to later work on the same
			// thread.
			CfwContext.setContext(connection, EMExecutionContext
					.getExecutionContext().getLocale(), EMExecutionContext
					.getExecutionContext().getEMUser());
			
			RequestDetails requstDetails;
			ServiceTemplateConfiguration stConf;
			List<ValueHolder> valueHolders = null;
			ValueDescriptor valueDescriptor = null;
			if (requestContext != null) {
				
				requstDetails = requestContext.getCurrentRequestDetails();
				stConf = requstDetails.getServiceConfiguration();
				StorageVolume sv = volumes.get(0);
				if (stConf != null) {
					valueHolders = stConf.getConfiguration();
					// Holders are matched by descriptor name. Names not listed keep their template
					// values, and a name that appears twice gets the same value each time.
					for (ValueHolder holder : valueHolders) {
						valueDescriptor = holder.getValueDescriptor();
						if ("service_instance_name".equals(valueDescriptor
								.getName())) {
							holder.setValue(sv.getName());
						}
						else if ("size_in_mb".equals(valueDescriptor
								.getName())) {
							holder.setValue(sv.getSize());
						}
						else if ("storage_properties".equals(valueDescriptor
								.getName())) {
							holder.setValue(sv.getProperties());
						}
						else if ("site_name".equals(valueDescriptor
								.getName())) {
							holder.setValue(resourceProvider.getName());
						}
					}
				}
			}
			
			// The start schedule is tagged with the JVM default time-zone id before it is attached
			// to the request.
			schedule.setTimeZoneInfo(new TimeZoneInfo(TimeZone.getDefault().getID()));
			requestContext.setStartSchedule(schedule);			
						
			// An end schedule is built only when the start schedule carries a duration end time T.
			// It starts at T in the same default zone. Otherwise null is set, so the request has
			// no end schedule.
			Timestamp endTime = schedule.getDurationEndTime();
			Schedule endSchedule = null;
			if (endTime != null) {
				endSchedule = new Schedule();
				endSchedule.setStartDate(endTime);
				endSchedule.setStart_time(endTime);
				endSchedule.setStartDateAvailable(true);
				// Set the TimeZoneInfo
				endSchedule.setTimeZoneInfo(new TimeZoneInfo(TimeZone.getDefault().getID()));
			}			

			requestContext.setEndSchedule(endSchedule);
			
			requestManager = RequestManagerFactory.getInstance().getRequestManager();
			// The commit follows submission on the same connection the CfwContext holds. On a
			// RequestException or SQLException, the catch blocks roll that connection back
			// instead.
			executionDetails = requestManager.submitRequest(requestContext);
			connection.commit();
			message = "Nimbula Volume Creation Request Submitted Successfully";

		} catch (RequestException e) {
			logger.severe("Request Exception while submitting create request.", e);
			message = "Failed to submit the Nimbula volume creation request";
			JDBCUtil.forceTransactionRollback(connection);
		} catch (SQLException e) {
			logger.severe("SQL Exception while submitting create request.", e);
			message = "Failed to submit the Nimbula volume creation request";
			JDBCUtil.forceTransactionRollback(connection);
		} finally {
			CfwContext.removeContext();
		}
		// The message is always passed as a CONFIRMATION, whether it reports success or failure.
		AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message);
		return executionDetails;

	}
	
	/**
	 * Fills five named values, including the volume's index as storage_attachment_index. If
	 * requestContext is null, nothing is submitted, nothing is committed and null is returned.
	 * RequestException and SQLException are rolled back and then rethrown, so callers see the
	 * failure.
	 */
	public static Map attachStorageVolume(RequestContext requestContext, 
                                              StorageVolume storageVolume, String vserverName,
                                              String orchestrationName, String nimbulaSite) throws Exception {
		Connection connection = null;
		Map executionDetails = null;
		RequestManager requestManager = null;
		try {
		    connection = EMExecutionContext.getExecutionContext()
		      .getConnection();
		    CfwContext.setContext(connection, EMExecutionContext
		      .getExecutionContext().getLocale(), EMExecutionContext
		      .getExecutionContext().getEMUser());
		    RequestDetails requstDetails;
		    ServiceTemplateConfiguration stConf;
		    List<ValueHolder> valueHolders = null;
		    ValueDescriptor valueDescriptor = null;

		    if (requestContext != null) {

			requstDetails = requestContext.getCurrentRequestDetails();
			stConf = requstDetails.getServiceConfiguration();

			if (stConf != null) {
			    valueHolders = stConf.getConfiguration();

			    for (ValueHolder holder : valueHolders) {
				valueDescriptor = holder.getValueDescriptor();

				if ("orchestration_instance_name"
				  .equals(valueDescriptor.getName())) {
				    holder.setValue(orchestrationName);
				} else if ("oracle_compute_site".equals(valueDescriptor
				  .getName())) {
				    holder.setValue(nimbulaSite);
				} else if ("storage_attachment_index"
				  .equals(valueDescriptor.getName())) {
				    holder.setValue(storageVolume.getIndex());
				} else if ("storage_volume_name".equals(valueDescriptor
				  .getName())) {
				    holder.setValue(storageVolume.getName());
				} else if ("vm_instance_name".equals(valueDescriptor
				  .getName())) {
				    holder.setValue(vserverName);
				}
			    }
			}

			// Submission sits inside the requestContext null check. It still runs when the service
			// configuration is null, in which case the template values are left as they are.
			requestManager = RequestManagerFactory.getInstance()
			  .getRequestManager();
			executionDetails = requestManager
			  .submitRequest(requestContext);
			connection.commit();
		    }

		} catch (RequestException e) {
		    logger.severe(
			    "Request Exception while submitting Storage Volume Attach request.", e);
		    JDBCUtil.forceTransactionRollback(connection);
		    throw e;
		} catch (SQLException e) {
		    logger.severe("SQL Exception while submitting Storage Volume Attach request.", e);
		    JDBCUtil.forceTransactionRollback(connection);
		    throw e;
		} finally {
		    CfwContext.removeContext();
		}
		return executionDetails;
	    }
	
	/**
	 * Follows the same steps as the request-based attach, but has no attachment index. vmName
	 * fills vm_instance_name. Failures are rolled back and rethrown, and a null requestContext
	 * yields null with nothing submitted.
	 */
	public static Map detachStorageVolume(RequestContext requestContext, 
                                              StorageVolume storageVolume, String orchestrationName,
                                              String vmName, String nimbulaSite) throws Exception {
                String message = "";
		Connection connection = null;
		Map executionDetails = null;
		RequestManager requestManager = null;
		try {
		    connection = EMExecutionContext.getExecutionContext()
		      .getConnection();
		    CfwContext.setContext(connection, EMExecutionContext
		      .getExecutionContext().getLocale(), EMExecutionContext
		      .getExecutionContext().getEMUser());
		    RequestDetails requstDetails;
		    ServiceTemplateConfiguration stConf;
		    List<ValueHolder> valueHolders = null;
		    ValueDescriptor valueDescriptor = null;

		    if (requestContext != null) {

			requstDetails = requestContext.getCurrentRequestDetails();
			stConf = requstDetails.getServiceConfiguration();

			if (stConf != null) {
			    valueHolders = stConf.getConfiguration();

			    for (ValueHolder holder : valueHolders) {
				valueDescriptor = holder.getValueDescriptor();

				if ("orchestration_instance_name"
				  .equals(valueDescriptor.getName())) {
				    holder.setValue(orchestrationName);
				} else if ("oracle_compute_site".equals(valueDescriptor
				  .getName())) {
				    holder.setValue(nimbulaSite);
				} else if ("storage_volume_name".equals(valueDescriptor
				  .getName())) {
				    holder.setValue(storageVolume.getName());
				} else if ("vm_instance_name".equals(valueDescriptor
				  .getName())) {
				    holder.setValue(vmName);
				}
			    }
			}

			requestManager = RequestManagerFactory.getInstance()
			  .getRequestManager();
			executionDetails = requestManager
			  .submitRequest(requestContext);
			connection.commit();
		    }

		} catch (RequestException e) {
		    logger.severe(
			    "Request Exception while submitting Storage Volume Detach request.", e);
		    JDBCUtil.forceTransactionRollback(connection);
		    throw e;
		} catch (SQLException e) {
		    logger.severe("SQL Exception while submitting Storage Volume Detach request.", e);
		    JDBCUtil.forceTransactionRollback(connection);
		    throw e;
		} finally {
		    CfwContext.removeContext();
		}
		return executionDetails;
	    }

	/**
	 * Loads the target's preferred credentials and builds a new resource manager on each call. It
	 * then fetches the volume at path "/" + volumeName, so "vol1" is read from "/vol1". A name
	 * containing characters that are illegal in a URI, such as a space, makes the URI constructor
	 * throw.
	 */
	public static StorageVolume getStorageVolume(String volumeName,String targetName, String targetType) throws Exception {
		ViCredential viCredential;
	 	StorageVolume volume = null;
		try {
			viCredential = Util.getPrefCredentials(targetName, targetType);
			ManageableEntity me = new ManageableEntity(targetType, targetName);
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(
					me, viCredential.getUserName(), viCredential.getPassword());
			volume = nimbulaRM.getResource(null, new URI("/"+volumeName), null,
					StorageVolume.class);
		} catch (Exception e) {
			throw e;
		}
		return volume;
	}
	
	/**
	 * Builds volumes whose names are suffixed by counting down. For example, name "data" with
	 * count 3 yields data_3, data_2, data_1 in that order. Because the loop is do-while, a count
	 * of 0 or less still yields one volume, such as data_0. The size is widened to long, and the
	 * same properties list is passed to every volume.
	 */
	public static List<StorageVolume> generateVolumes(String name, int size,
			List<String> properties, IaaSResourceProvider rp, int count)
			throws Exception {
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		List<StorageVolume> vols = new ArrayList<StorageVolume>();
		do {
			String newName = name + "_" + count;
			// Each name is checked against existing "STORAGE POOL TYPE" entities on the execution
			// context connection. The first name already taken throws, and no partial list is
			// returned.
			boolean isValid = Util.isEntityNameAvailable(
					"STORAGE POOL TYPE", newName, conn);
			if (!isValid) {
				throw (new Exception("`" + newName + "` already exists"));
			}
			StorageVolume vol = new StorageVolume(newName, (long) size, properties);
			vols.add(vol);
			count--;
		} while (count > 0);
		return vols;
	}
	
	/**
	 * Every failure is logged and reported as zero instances, so zero cannot tell an error from
	 * an empty result. The CfwContext it sets is removed before returning.
	 */
	public static int getNumberOfVolumeServiceInstances() {
		  long count = 0;
		  try {
		   CfwContext.setContext(EMExecutionContext.getExecutionContext()
		     .getConnection(), EMExecutionContext.getExecutionContext()
		     .getLocale(), EMExecutionContext.getExecutionContext()
		     .getEMUser());
		   RequestManager reqMgr = RequestManagerFactory.getInstance()
		     .getRequestManager();
		   List<CfwServiceInstance> instances = reqMgr
		     .getServiceInstances("ORACLE_NIMBULA_VOLUME_SERVICE");
		   // If the returned list were null, the dereference would fall into the generic catch and
		   // the method would report zero.
		   count = instances.size();
		  } catch (SQLException e) {
		   logger.severe("SQL Exception while counting storage volume service instances.", e);
		  } catch (RequestException e) {
		   logger.severe("Request Exception while counting storage volume service instances.", e);
		  } catch (Exception e) {
		   logger.severe("Exception while counting storage volume service instances.", e);
		  } finally {
		   CfwContext.removeContext();
		  }
		  return (int) count;
	}
	
	/**
	 * Looks up the service instance by target name. It neither sets nor removes the CfwContext,
	 * yet it commits through CfwContext.getContext(), so a context must already be bound on this
	 * thread. A missing instance throws a generic Exception.
	 */
	public static void deleteVolume(String targetName) throws RequestException, SQLException, Exception 
	  {
		  CfwServiceInstance instance = Util.getServiceInstance(targetName,
			      "ORACLE_NIMBULA_VOLUME_SERVICE");
	    
	    RequestManager rqMgr = RequestManagerFactory.getInstance().getRequestManager();
	    if (instance != null) {
	      System.out.println("Instance to be deleted :" + instance.getTargetName());
	      // The DELETE action is resolved for the instance's own service type. The request built
	      // from it is renamed to targetName before submission.
	      RequestAction reqAct = rqMgr.getRequestAction(instance.getServiceType(), "DELETE");
	      RequestContext reqCtx = rqMgr.getRequestContext(instance, reqAct);
	      RequestDetails rqd = reqCtx.getCurrentRequestDetails();
	      rqd.setName(targetName);
	      rqMgr.submitRequest(reqCtx);
	      CfwContext.getContext().getConnection().commit();
	      System.out.println("Deleted the instance: " + instance.getTargetName() + " successfully");
	    }
	    else
	    {
	    	throw new Exception("Error Occured while deleting the Storage Volume.");
	    }
	  }
	
	/**
	 * Lists every StorageProperty under the root path "/" into a fresh list, using the target's
	 * preferred credentials. An empty list means the site returned none. Exceptions are rethrown
	 * unchanged.
	 */
	public static List getStorageProperties(String targetName,String targetType) throws Exception {
		ViCredential viCredential;
		List<StorageProperty> lstProperties = new ArrayList<StorageProperty>();
		try {
			viCredential = Util.getPrefCredentials(targetName, targetType);
			ManageableEntity me = new ManageableEntity(targetType, targetName);
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(
					me, viCredential.getUserName(), viCredential.getPassword());
			
			nimbulaRM.listResources(null, new URI("/"),
					null, StorageProperty.class, lstProperties);
		} catch (Exception e) {
			throw e;
		}
		return lstProperties;
	}
	
	 /**
	  * Names the request "Discover Volumes " followed by the current time's Date.toString text.
	  * Calendar is built for the user's locale, but the text uses the JVM default zone. There is
	  * no catch block, so failures propagate without an explicit rollback, while the finally block
	  * still removes the context. requestContext must be non-null.
	  */
	 public static Map discoverVolumes(RequestContext requestContext) throws SQLException, RequestException
	 {
	   Map executionDetails = null;

	   try {
	    CfwContext.setContext(EMExecutionContext.getExecutionContext()
	      .getConnection(), EMExecutionContext.getExecutionContext()
	      .getLocale(), EMExecutionContext.getExecutionContext()
	      .getEMUser());

	    RequestManager reqMgr = RequestManagerFactory.getInstance()
	      .getRequestManager();

	    requestContext
	      .getCurrentRequestDetails()
	      .setName(
		"Discover Volumes "
		  + Calendar
		    .getInstance(
		      EMExecutionContext.getExecutionContext()
			.getLocale()).getTime()
		    .toString());

	    executionDetails = reqMgr.submitRequest(requestContext);
	    CfwContext.getContext().getConnection().commit();
	   } finally {
	    CfwContext.removeContext();
	   }

	   return executionDetails;
	 }


	/**
	 * A null or empty site is only logged, and an empty list is returned rather than an exception.
	 * Otherwise, unattached volumes under "/" are listed through a virtualization context for the
	 * site.
	 */
	public static List<StorageVolume> getUnattachedStorageVolumes(
			String nimbulaSite) throws SQLException, ViServiceException,
			Exception {
		StorageManager mgr = null;
		List<StorageVolume> volumes = new ArrayList<StorageVolume>();

		if (nimbulaSite != null && !nimbulaSite.isEmpty()) {
			try {
				mgr = StorageManagerFactory.instance().newStorageManager();
				// The narrower exception types are caught before the generic one, so each gets its
				// own log message. All three are rethrown unchanged.
				volumes = mgr.listUnattachedVolumes(
						Util.getVirtualizationContext(nimbulaSite), "/");
			} catch (ViServiceException e) {
				logger.severe(
						"Failed trying to get the list of unattached storage volumes.",
						e);
				throw e;
			} catch (SQLException e) {
				logger.severe(
						"SQL Exception occurred while attempting to get the execution context connection.",
						e);
				throw e;
			} catch (Exception e) {
				logger.severe(
						"Exception occurred while getting the Oracle Nimbula site preferred credentials.",
						e);
				throw e;
			}
		} else
			logger.severe("The Nimbula site name cannot be null or empty!", new Object[0]);

		return volumes;
	}
	
	/**
	 * Both the site name and the VM name must be non-empty. If either is missing, the problem is
	 * logged and an empty list is returned. Lookup failures are logged and rethrown.
	 */
	public static List<StorageVolume> getAttachedStorageVolumes(
			String nimbulaSite,String vmName) throws SQLException, ViServiceException,
			Exception {
		StorageManager mgr = null;
		List<StorageVolume> volumes = new ArrayList<StorageVolume>();
		if (nimbulaSite != null && !nimbulaSite.isEmpty()) {
			if (vmName != null && !vmName.isEmpty()) {
			try {
				mgr = StorageManagerFactory.instance().newStorageManager();
				volumes = mgr.listAttachedVolumes(
						Util.getVirtualizationContext(nimbulaSite), "/",vmName);
			} catch (SQLException e) {
				logger.severe(
						"SQL Exception occurred while attempting to get the execution context connection.",
						e);
				throw e;
			} catch (ViServiceException e) {
				logger.severe("Failed trying to get the list of attached storage volumes to Oracle Nimbula VM.", e);
				throw e;
			} catch (Exception e) {
				logger.severe(
						"Exception occurred while getting the Oracle Nimbula site preferred credentials.",
						e);
				throw e;
			}
			}
			else
			{
				logger.severe("The Oracle Nimbula VM name cannot be null or empty!", new Object[0]);
			}
		} else
			logger.severe("The Nimbula site name cannot be null or empty!", new Object[0]);

		return volumes;
	}
	
	  /**
	   * Creates the attachment directly through the Nimbula API from a JSON payload of index,
	   * volume name and instance name. A JSONException becomes ViServiceException 8812. Any other
	   * failure, including a ViServiceException from the resource manager or a null id, becomes
	   * 8813 with the volume and server ids as message arguments.
	   */
	  public static StorageAttachment attachStorageVolume(VirtualizationContext virtualizationContext,
              String virtualServerId,
			  String storageVolumeId, int index) throws ViServiceException
	  {
		  StorageAttachment rtnVal = null;

		  try
		  {
			  NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
			  
			  // strip the site name prefix from the virtual server id
			  if(virtualServerId.startsWith(virtualizationContext.getNimbulaSiteTarget().getName())) {
				  // Only an exact prefix match is stripped. For example, with site "siteA",
				  // "siteA/inst1" becomes "/inst1", while "other/inst1" is sent unchanged.
				  virtualServerId = virtualServerId.substring(virtualizationContext.getNimbulaSiteTarget().getName().length());
			  }
			  
			  JSONObject payload = new JSONObject();
			  payload.put("index", index);
			  payload.put("storage_volume_name", storageVolumeId);
			  payload.put("instance_name", virtualServerId);
	          rtnVal = nrm.createResource(null, null, null, StorageAttachment.class, payload.toString());
		  
		  }
		  catch(JSONException je)
		  {
			  logger.severe("Failed to build the payload for invoking remote Nimbula API.", je);
			  throw new ViServiceException(8812, "Failed to build the payload for invoking remote Nimbula API.", null, je);
		  }
		  catch(Exception e)
		  {
			  logger.severe("Failed to attach storage volume " + storageVolumeId + " to virtual server instance " + virtualServerId + ".", e);
			  throw new ViServiceException(8813, "Failed to attach storage volume {0} to virtual server instance {1}. Cause: {2}", 
			                              new String[] {storageVolumeId, virtualServerId}, e);
		  }
		  
		  return rtnVal;
	  }
	  
	  /**
	   * Lists storage attachments and deletes the first one whose volume name equals
	   * storageVolumeId, addressing it by the attachment's name as a URI. If no attachment
	   * matches, nothing is deleted and no error is raised. Any failure is wrapped as
	   * ViServiceException 8814 with the volume id as its argument.
	   */
	  public static void detachStorageVolume(VirtualizationContext virtualizationContext, 
			                                 String storageVolumeId) throws ViServiceException
	  {
		  String storageAttachmentId = null;
		  
		  try
		  {
			  NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
			  List<StorageAttachment> saList = new ArrayList<StorageAttachment>();
			  nrm.listResources(null, null, null, StorageAttachment.class, saList, true);
			  
			  if(saList.size() > 0)
			  {
				  for(StorageAttachment sa : saList)
				  {
					  // Attachments without a volume name are skipped by the null check. The match
					  // is exact and case-sensitive.
					  if(sa.getStorageVolumeName() != null && sa.getStorageVolumeName().equals(storageVolumeId))
					  {
						  storageAttachmentId = sa.getName();
						  
						  nrm.deleteResource(null, new URI(storageAttachmentId), null, "StorageAttachment");
						  // The loop stops after the first delete, so at most one attachment is
						  // removed per call, even if several reference the same volume.
						  break;
					  }
				  }
			  }
		  }
		  catch(Exception e)
		  {
			  logger.severe("Failed to detach storage volume " + storageVolumeId + ".", e);
			  throw new ViServiceException(8814, "Failed to detach storage volume {0}. Cause: {1}", 
                                           new String[] {storageVolumeId}, e);
		  }
	  }
}
