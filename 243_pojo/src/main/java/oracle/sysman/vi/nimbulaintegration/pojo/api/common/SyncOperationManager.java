package oracle.sysman.vi.nimbulaintegration.pojo.api.common;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * This interface contains all the methods required for EM Operation Extensibility.<BR><BR>
 */
public interface SyncOperationManager extends IntegrationManager
{
	/**
	 * The EM manager Id used to get the corresponding SyncOperation IntegrationManager instance in EM.
	 */
	public static final String MANAGER_ID = "SyncOperationManager";

	/**
	 * This method performs the Recursive discover and List Resources model in Nimbula.
	 * This method allows a customer user to discover and list any available resources in the enterprise cloud
	 * that match the model criteria.<BR>
	 *
	 * @param f_oContext The EM context object
	 * @param f_oDiscoverModelFilter Resource model filters.
	 *
	 * @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String discoverAndListNimbulaResources(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oDiscoverModelFilter) throws IntegrationException;

	/**
	* This method performs the Get model in Nimbula.
	* This method allows a customer user to get information for a resource in the enterprise cloud that matches
	* the container/ model criteria.<BR>
	*
	* @param f_oContext The EM context object
	* @param f_oContainer The hierarchical name of the container of the model
	* @param f_oModelURI The Resource URI of the model
	*
	* @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
    */
	public String getNimbulaResource(EMNimbulaIntegrationContext f_oContext, Parameter f_oContainer,
			Parameter f_oModelURI) throws IntegrationException;

	/**
	 * This method performs the get chunk of model in Nimbula.
	 * This method allows a customer user to fetch information of a specific chunk of resource in the enterprise cloud that matches the
	 * container criteria.<BR>
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oLimit The max number of records to get
	 * @param f_oOffset The starting record offset
	 *
	 * @return The JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String getNimbulaResources(EMNimbulaIntegrationContext f_oContext, Parameter f_oContainer,
			Parameter f_oLimit, Parameter f_oOffset) throws IntegrationException;

	/**
	 * This method performs the export of data model in Nimbula.
	 * This method allows a customer user to list all the resources belonging to a specific model
	 * in the enterprise cloud that matches the container/ model criteria.<BR>
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oModel The resource model properties to be exported.
	 *
	 * @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String listNimbulaResource(EMNimbulaIntegrationContext f_oContext, Parameter f_oContainer,
			Parameter f_oModel) throws IntegrationException;

	/**
	 * This method performs the export of data of model unique id  in Nimbula asynchronously.
	 * This method allows a customer user to discover a unique model resource from the non-persistent operation queue of resources
	 * matching the container/ model criteria in the enterprise cloud.<BR><BR>
	 * The request URI of the discover call, in this method, is the unique operation Id obtained from the list call.
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oModelUQOPN The unique operation number of the Model
	 *
	 * @return The Model object after retrieving the object.
	 * @throws IntegrationException
	 */
	public String discoverNimbulaResource(EMNimbulaIntegrationContext f_oContext, Parameter f_oContainer,
			Parameter f_oModelUQOPN) throws IntegrationException;

	/**
	 * Edits a resource in Nimbula and returns the resulting JSON content.
	 */
	String editNimbulaResource(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oContainer, Parameter f_oResourceJSON)
			throws IntegrationException;

	/**
	 * This method performs the the add model in Nimbula.
	 * This method allows a customer user to add a resource in the enterprise cloud that matches
	 * the container/ model criteria.<BR><BR>
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param resource_json The resource model JSON content to be added.
	 *
	 * @return The String JSON content after adding the model.
	 * @throws IntegrationException
	 */
	public String addNimbulaResource(EMNimbulaIntegrationContext f_oContext, Parameter f_oContainer,
			Parameter resource_json) throws IntegrationException;

	/**
	 * This method performs the deletion of the model in Nimbula.
	 * This method allows a customer user to delete a resource in the enterprise cloud that matches
	 * the container/ model criteria.<BR><BR>
	 * This is a blocking synchronous call.
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oModelURI  The Resource URI of the model
	 *
	 * @throws IntegrationException
	 */
	public void deleteNimbulaResource(EMNimbulaIntegrationContext f_oContext, Parameter f_oContainer,
			Parameter f_oModelURI) throws IntegrationException;

	/**
	 * This method performs the Get model in Nimbula.
	 * This method allows to get the metadata of the particular image in the compute cloud for a specific user.
	 * This call is not necessary for methods requiring the image objectname as the OVABD resource
	 * is fetched before using the representation of the object.
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oImage The value for the image  field in ovaBD object.
	 *
	 * @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String getOVABDResource(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oContainer, Parameter f_oImage) throws IntegrationException;

	/**
	 * This method performs the Get model in Nimbula.
	 * This method allows to get the metadata of images in the compute cloud for a specific user
	 * and matching the container and model criteria.
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 *
	 * @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String getOVABDResources(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oContainer) throws IntegrationException;

	/**
	 * This method performs the add model in Nimbula.
	 * This method allows to add a OVABD resource in the compute cloud for a specific user matching
	 * the container and model criteria.
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oOVABDJSON The Resource model JSON content to be used for adding the resource.
	 * Please refer to the ovabd_info in the attributes set description
	 *
	 * @return The String JSON content after adding the model.
	 * @throws IntegrationException
	 */
	public String addOVABDResource(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oContainer, Parameter f_oOVABDJSON, Parameter userName, Parameter password) throws IntegrationException;

	/**
	 * This method performs the delete model in Nimbula.
	 * This method allows to delete a OVABD resource in the compute cloud for a specific user matching
	 * the container and model criteria.
	 *
	 * @param f_oContext The EM context object
	 * @param f_oContainer The hierarchical name of the container of the model
	 * @param f_oOVABDName The OVABD resource URI to be deleted.
	 *
	 * @throws IntegrationException
	 */
	public void deleteOVABDResource(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oContainer, Parameter f_oOVABDName) throws IntegrationException;
	
	/**
	 * The single operation method to discover and list all the customers in a
	 * site 
	 * 
	 * @param f_oContext
	 *            The EM context object
	 * @param f_oDiscoverModelDetails
	 *            The resource model filters.
	 * @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String listAllCustomersForUser(EMNimbulaIntegrationContext f_oContext, 
			Parameter f_oDiscoverModelDetails) throws IntegrationException;

	/**
	 * This method performs the user effective user validation.
	 * This method allows to validate whether the user has been registered for the customer and the user is able to authenticate to the site.
	 *
	 * @param f_oContext The EM context object
	 * 
	 * @return The String JSON content after retrieving the model.
	 * @throws IntegrationException
	 */
	public String authenticateUser(EMNimbulaIntegrationContext f_oContext,
			Parameter f_oPropertiesJSONString) throws IntegrationException;
}
