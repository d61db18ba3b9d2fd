/*
 * Exposes test types over REST at extws/cloudservices/taas/v1/test_types and answers in JSON or
 * XML. A GET on the base path lists every type that a new TestTypeManager returns, and a GET with
 * an id segment fetches one type. Each TestType is wrapped in a TestTypeEntity built with
 * getRootPath(). The list is placed in a TestTypeCollection whose uri is set to the request's
 * current path. Errors come back as status responses instead of being thrown to the container.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestTypeCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestTypeEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

@Path("extws/cloudservices/taas/v1/test_types")
public class TestTypeAPI extends AbstractCloudAPI
{
	public static final String SUB_PATH = "test_types";
	private static final Logger  s_log = Logger.getLogger("taas.cloudapi");

	@GET
	@Produces({"application/json", "application/xml"})
	public Response getAllTestTypes()
	{
		try
		{
			TestTypeManager m = new TestTypeManager();
			List<TestType> testTypes = m.listTestType();
			List<TestTypeEntity> list = new ArrayList<TestTypeEntity>();
			// If listTestType returns an empty list, the response is a 200 with an empty items
			// list, not a 404.
			for (TestType tt : testTypes)
			{
				TestTypeEntity entity = new TestTypeEntity(tt, getRootPath());
				list.add(entity);
			}
			
			TestTypeCollection collection = new TestTypeCollection(list);
			collection.setUri(getCurrentPath());
			return Response.ok(collection).build();
		}
		catch(Exception e) {
			s_log.severe("Error occured while retrieving the list of Test Drivers : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}
		
	}
	
	@GET
	@Path("{test_type_id}")
	@Produces({"application/json", "application/xml"})
	public Response getTestTypeById(@PathParam("test_type_id") String testTypeId)
	{
		try
		{
			TestTypeManager m = new TestTypeManager();
			// Long.parseLong throws NumberFormatException for a non-numeric id such as "abc". The
			// first catch turns that into the same 404 given for an id with no matching type.
			TestType type = m.getTestType(Long.parseLong(testTypeId));
			if (type != null)
			{
				TestTypeEntity entity = new TestTypeEntity(type, getRootPath());
				return Response.ok(entity).build();
			}
			else 
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestTypeEntity.class.getSimpleName(), testTypeId)).build();    
			}
		}
		catch (NumberFormatException nfe) 
		{
			return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestTypeEntity.class.getSimpleName(), testTypeId)).build();
		}
		catch(Exception e) {
			s_log.severe("Error occured while retrieving  Test Type by ID: "+ testTypeId, e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}
		
	}
	

}
