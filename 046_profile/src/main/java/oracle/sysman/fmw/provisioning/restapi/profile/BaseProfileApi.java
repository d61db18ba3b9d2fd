/*
 * Shared base for the profile REST resources. submit turns a ProfileInput into a map and creates
 * the profile through FmwProfileOperation, or its partition subclass, over the execution context's
 * connection. It then writes the instance and execution identifiers and a tracking URL back into
 * that same input, which the callers serialize as their response. createInputForHelp fills the
 * help text common to every profile type. uriInfo is injected for each request, and submit reads
 * the request path from it.
 */
package oracle.sysman.fmw.provisioning.restapi.profile;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningScheduleParser;
import oracle.sysman.fmw.provisioning.model.partition.profile.FmwPartitionProfileOperation;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileOperation;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileInput;

public abstract class BaseProfileApi 
{
	/**
	 * Injected by the JAX-RS runtime; submit and the list resource read the absolute request path
	 * from it to build links.
	 */
	@Context
	protected UriInfo	uriInfo;

	/**
	 * type must not be null, since equals is called on it; "host" takes the overload with a file
	 * map and no schedule, and every other type goes through the scheduled overload.
	 */
	protected void submit (final ProfileInput input, final String type) throws Exception
	{
        EMExecutionContext ec = EMExecutionContext.getExecutionContext();
        
        Map <String, String> inputMap = input.toMap (type);

        FmwProfileOperation o = new FmwProfileOperation();
        Connection conn = ec.getConnection();

        if (type.equals ("host")) {
            o.createProfile (inputMap, input.getFilesAsMap(), conn);
        }
        else {
            // With no schedule text, the freshly constructed Schedule is passed to createProfile
            // unchanged.
            Schedule sch = new Schedule();
            if (!FmwProvCommonUtil.isNullOrEmpty(input.getSchedule()))
            {
                FmwProvisioningScheduleParser parser = new FmwProvisioningScheduleParser(ec.getLocale());
                sch = parser.parseSchedule(input.getSchedule());
            }
            
            // The operation is replaced before createProfile runs, so the identifiers read
            // afterwards come from the object that actually ran.
            if (type.equals ("weblogic_domain_partition"))
            	o = new FmwPartitionProfileOperation ();

            o.createProfile (inputMap, conn, sch);
        }
        
        // Results go back into the caller's input object so the serialized response carries them.
        input.setInstanceGuid (o.getInstanceGUID());
        input.setInstanceName (o.getInstanceName());
        input.setExecutionGuid (o.getExecutionGUID());
        
        String url = uriInfo.getAbsolutePath().toASCIIString();
        // The request path is split at "/em/"; for "<base>/em/<rest>", element 0 is "<base>", and
        // the tracking page and both GUIDs are appended to it.
        List <String> split = FmwProvCommonUtil.explodeString (url, "/em/");
        url = split.get(0) + "/em/faces/core-jobs-procedureExecutionTracking?instanceGUID=" + input.getInstanceGuid() + "&showProcActLink=yes&executionGUID=" + input.getExecutionGuid();
        input.setExecutionUrl (url);
	}

	/**
	 * Only name, description and, when the flag is set, schedule get help text; resources whose
	 * submit path ignores the schedule pass false.
	 */
	protected ProfileInput createInputForHelp (final boolean schedule)
	{
		ProfileInput input = new ProfileInput();
		input.setName ("Name of the profile to be created.");
		input.setDescription ("[Optional] Description of the profile that will be created.");
		if (schedule)
			input.setSchedule ("[Optional] The schedule for the Deployment Procedure. If not specified, the procedure will be executed immediately."
					         + " Format: start_time:yyyy/MM/dd HH:mm; [tz:{java timezone ID}]; [grace_period:xxx];");
        return input;
	}
}
