/*
 * Reports the calling user's quota alongside their total usage. The user name comes from the
 * current EMExecutionContext, and the singleton QuotaManager supplies both the quota and the usage
 * for it. Only when both are non-null are they combined into one QuotaUsageEntity, built with the
 * current request path rather than the root path. Otherwise the response is 404 naming the user,
 * and any exception is logged and returns 500.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.quota.pojo.Quota;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.QuotaUsageEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

@Path("extws/cloudservices/taas/v1/" + QuotaAPI.SUB_PATH)
public class QuotaAPI extends AbstractCloudAPI {
	public final static String SUB_PATH = "quota_usage";
	private static final Logger s_log = Logger.getLogger("taas.cloudapi");

	@GET
	@Path("user_quota_usage")
	@Produces(
		{ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getUserQuotaUsage()
	{
		try {
			QuotaManager quotaManager = QuotaManager.getInstance();
			String userName = EMExecutionContext.getExecutionContext().getEMUser();
			Quota userQuota = quotaManager.getUserQuota(userName);
			Usage userUsage = quotaManager.getTotalUsage(userName);
			
			// If either value is null, for example a user with a quota but a null usage, the
			// response is 404.
			if(userQuota!=null && userUsage!=null) {
				QuotaUsageEntity entity = new QuotaUsageEntity(userQuota, userUsage, getCurrentPath());
				return Response.ok(entity).build(); 
			}
			else {
				return Response.status(Response.Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(QuotaUsageEntity.class.getSimpleName(),userName) ).build();  
			}
		} catch (Exception e) {
			s_log.severe("Error occured while retrieving  user quota usage. " , e);
			return  Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity( MessageUtil.getInternalErrorMessage()  ).build();
		}
	}
}
