/*
 * Serves read-only REST endpoints over test assets. Each per-asset handler looks the asset up by
 * guid through a new CloudTestConsoleSearchManager and answers 404 when it is missing or has
 * status 99. It then either wraps the asset in an entity built against getRootPath() or streams a
 * stored file through getSwlibFile. OFT handlers fetch the asset again from the
 * OftTestConsoleManager singleton and build their views from its script package via
 * OftEntityFactory. Custom-parameter lookups fetch it again through a TestConsoleManager chosen
 * from the asset's driver type. Any Exception inside a handler is logged and returned as a 500
 * carrying the generic internal-error message.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.testconsole.pojo.CloudTestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestAssetCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.CsvDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.DbDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.CustomParametersEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltScenarioEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestAssetEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftAssetScriptEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftEntityFactory;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.PlaybackSettingsEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.ResponseUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TestAssetUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TestTypeUtil;

/**
 * Every handler below resolves under this root; per-asset routes add a {test_asset_guid} segment
 * and, for sub-resources, a further name such as olt_scenario or oft_script_details.
 */
@Path("extws/cloudservices/taas/v1/test_assets")
public class TestAssetAPI extends AbstractCloudAPI
{
  public static final String SUB_PATH = "test_assets";
  /**
   * Same logger name as TestDriverAPI, so both resources log to one category.
   */
  private static final Logger s_log = Logger.getLogger("taas.cloudapi");

  /**
   * Returns every asset whose status is not 99 as a TestAssetCollection; an empty search result
   * gives an empty collection with status 200, not a 404.
   */
  @GET
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getAllTestAssets() {
	   try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    List<TestAssetEntity> list = new ArrayList<TestAssetEntity>();
		    // The int array and the three nulls are passed to the search manager as they stand;
		    // the only filtering done in this class happens afterwards, in the loop.
		    List<TestAsset> testAssets = tcm.listTestAssetsByCloudApi(new int[] {0}, null, null, null); 
		    for (TestAsset testAsset : testAssets) {
		    	// skip deleted assets
		    	if (testAsset.getStatus() == 99)
		    		continue;
		        // Each entity is given the service root path, while the collection below is given
		        // the current request path as its own URI.
		        TestAssetEntity entity = new TestAssetEntity(testAsset, getRootPath());
		        list.add(entity);
		    }
	          TestAssetCollection collection = new TestAssetCollection(list);
	    	  collection.setUri(getCurrentPath());
	    Response r = Response.ok(collection).build();
	            return r;
	   } catch (Exception e)
	   {
	            s_log.severe("Error occured while retrieving the list of Test Drivers : ", e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
	  }

//get by Test Asset guid
  @GET
  @Path("{test_asset_guid}")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getTestAssetById(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    // A null lookup and a status-99 asset get the same 404 body, so a caller cannot tell
		    // an unknown guid from a deleted asset.
		    if (testAsset == null || testAsset.getStatus() == 99) {
		    	return Response.status(Response.Status.NOT_FOUND)
		    			       .entity(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(), testAssetGuid))
		    			       .build();
		    }
	        TestAssetEntity entity = new TestAssetEntity(testAsset, getRootPath());
            return Response.ok(entity).build();
	   } catch (Exception e)
	   {
	            s_log.severe("Error occured while retrieving  Test Asset by id: "+testAssetGuid, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  /**
   * Returns the parsed OLT scenario of an asset, but only when its driver type name is exactly OLT
   * and it has an asset URN.
   */
  @GET
  @Path("{test_asset_guid}/olt_scenario")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getOltScenarioByTestAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (testAsset == null || testAsset.getStatus() == 99) {
		    	return Response.status(Response.Status.NOT_FOUND)
		    			       .entity(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(), testAssetGuid))
		    			       .build();
		    }
		    // The literal is on the left of equals, so a null driver type name lands in this
		    // branch instead of throwing. This 404 carries the generic no-content message, which
		    // keeps it distinct from the entity-not-found 404 above that is used for missing or
		    // deleted assets.
		    if (! "OLT".equals(testAsset.getTestDriverTypeName()) || testAsset.getAssetUrn() == null) { // no scenario
		    	return Response.status(Response.Status.NOT_FOUND)
		    			.entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE"))
		    			.build();
		    }
	        // The guid and root path go to the parser along with the asset, so the scenario entity
	        // can refer back to the requested asset.
	        OltScenarioEntity entity = TestAssetUtil.parseOltScenario(testAsset, testAssetGuid, getRootPath());
            return Response.ok(entity).build();
	   } catch (Exception e) {
	            s_log.severe("Error occured while retrieving  olt scenario entity by test asset guid: "+testAssetGuid, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  /**
   * Returns the script-details view of an OFT asset, built from the script package of the asset as
   * loaded by the OFT manager.
   */
  @GET
  @Path("{test_asset_guid}/oft_script_details")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getOftScriptDetailsByTestAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    // instanceof is false for null, so this single test rejects both an unknown guid and a
		    // non-OFT asset. Because || short-circuits, the status check runs only on a non-null
		    // OftTestAsset.
		    if (!(testAsset instanceof OftTestAsset) || testAsset.getStatus() == 99) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
		    // The search result is used only for its type and asset id; the script details are
		    // read from the asset that the OFT manager returns for that id.
		    OftTestAsset ota = otcm.getTestAsset(testAsset.getAssetId());
		    OFTScriptsPackage pkg = ota.getOftScriptDetails();
		    // A missing script package gives the same entity-not-found 404 as a missing asset.
		    if (pkg == null) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    OftAssetScriptEntity oase = OftEntityFactory.createAssetScriptEntity(pkg, testAssetGuid, getRootPath());
            return Response.ok(oase).build();
	   } catch (Exception e) {
	       s_log.severe("Error occured while retrieving  OFT asset script entity by test asset guid: "+testAssetGuid, e);
	       return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }

  /**
   * Same lookup chain as getOftScriptDetailsByTestAssetGuid; only the factory call differs, and it
   * builds the playback settings view from the package.
   */
  @GET
  @Path("{test_asset_guid}/oft_script_details/playback_settings")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getOftPlaybackSettingsByAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (!(testAsset instanceof OftTestAsset) || testAsset.getStatus() == 99) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
		    OftTestAsset ota = otcm.getTestAsset(testAsset.getAssetId());
		    OFTScriptsPackage pkg = ota.getOftScriptDetails();
		    if (pkg == null) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    PlaybackSettingsEntity pse = OftEntityFactory.createPlaybackSettingsEntity(pkg, testAssetGuid, getRootPath());
            return Response.ok(pse).build();
	   } catch (Exception e) {
	       s_log.severe("Error occured while retrieving  OFT asset playback settings "
	       		+ "by test asset guid: "+testAssetGuid, e);
	       return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  /**
   * Same lookup chain as the other OFT handlers, producing the CSV databank collection of the
   * script package.
   */
  @GET
  @Path("{test_asset_guid}/oft_script_details/csv_data_banks")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getOftCsvDatabanksByAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (!(testAsset instanceof OftTestAsset) || testAsset.getStatus() == 99) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
		    OftTestAsset ota = otcm.getTestAsset(testAsset.getAssetId());
		    OFTScriptsPackage pkg = ota.getOftScriptDetails();
		    if (pkg == null) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    CsvDatabankCollection cdc = OftEntityFactory.createCsvDatabankCollection(pkg, testAssetGuid, getRootPath());
            return Response.ok(cdc).build();
	   } catch (Exception e) {
	       s_log.severe("Error occured while retrieving  OFT asset playback settings "
	       		+ "by test asset guid: "+testAssetGuid, e);
	       return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  /**
   * Same lookup chain again, producing the database databank collection; the variable name is
   * reused from the CSV handler but holds a DbDatabankCollection.
   */
  @GET
  @Path("{test_asset_guid}/oft_script_details/db_data_banks")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getOftDbDatabanksByAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (!(testAsset instanceof OftTestAsset) || testAsset.getStatus() == 99) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
		    OftTestAsset ota = otcm.getTestAsset(testAsset.getAssetId());
		    OFTScriptsPackage pkg = ota.getOftScriptDetails();
		    if (pkg == null) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    DbDatabankCollection cdc = OftEntityFactory.createDbDatabankCollection(pkg, testAssetGuid, getRootPath());
            return Response.ok(cdc).build();
	   } catch (Exception e) {
	       s_log.severe("Error occured while retrieving  OFT asset playback settings "
	       		+ "by test asset guid: "+testAssetGuid, e);
	       return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  /**
   * Returns the parameters of a custom asset; any other existing asset gets the generic no-content
   * 404.
   */
  @GET
  @Path("{test_asset_guid}/custom_parameters")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getCustomParametersByTestAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
	    	CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();  
	    	TestAsset testAsset  = cloudSearchManager.getTestAssetByGuid(testAssetGuid);
		    if (testAsset == null || testAsset.getStatus() == 99) {
		    	return Response.status(Response.Status.NOT_FOUND)
		    			       .entity(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(), testAssetGuid))
		    			       .build();
		    }
		    // For a CustomAsset the search result is not parsed directly. The driver type id is
		    // mapped to a test type id, a TestConsoleManager for that type is created, and the
		    // asset is loaded again by its asset id.
		    if ( testAsset instanceof CustomAsset) {
		    	TestConsoleManager tcm = TestConsoleFactory.createTestConsoleManagerObject(
		    			TestTypeUtil.getTestTypeIdByTestDriverTypeId(testAsset.getTestDriverTypeId()));
			    // The newly loaded asset replaces the search result. The cast below needs the
			    // manager to return a CustomAsset for this id; any other type throws inside the
			    // try and becomes the 500 response.
			    testAsset  = tcm.getTestAsset(testAsset.getAssetId());
		    	CustomParametersEntity entity = TestAssetUtil.parseCustomParameters(
		    			(CustomAsset) testAsset, testAssetGuid, getRootPath());
	            return Response.ok(entity).build();
		    }
		    else { // not a custom asset
		    	return Response.status(Response.Status.NOT_FOUND)
		    			.entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE"))
		    			.build();
		    }
	   } catch (Exception e) {
	            s_log.severe("Error occured while retrieving  custom parameters entity by test asset guid: "+testAssetGuid, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  /**
   * Applies the same OLT checks as getOltScenarioByTestAssetGuid, but streams the raw file behind
   * the asset URN as octet-stream instead of parsing it.
   */
  @GET
  @Path("{test_asset_guid}/olt_scenario_file")
  @Produces(MediaType.APPLICATION_OCTET_STREAM)
  public Response getOltScenarioFileByTestAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    final TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (testAsset == null || testAsset.getStatus() == 99) {
		    	return Response.status(Response.Status.NOT_FOUND)
		    			       .entity(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(), testAssetGuid))
		    			       .build();
		    }
		    if (! "OLT".equals(testAsset.getTestDriverTypeName()) || testAsset.getAssetUrn() == null) { 
		    	return Response.status(Response.Status.NOT_FOUND)
		    			.entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE"))
		    			.build();
		    }
		    // getSwlibFile catches its own failures, so errors while reading the file come back as
		    // its 500 and never reach the catch below.
		    return getSwlibFile(testAsset.getAssetUrn());
	   } catch (Exception e) {
	            s_log.severe("Error occured while retrieving  olt scenario entity by test asset guid: "+testAssetGuid, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  
  /**
   * Streams the script file of an OFT asset, using the URN of the asset as loaded by the OFT
   * manager.
   */
  @GET
  @Path("{test_asset_guid}/oft_script_file")
  @Produces(MediaType.APPLICATION_OCTET_STREAM)
  public Response getOftScriptFileByTestAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    final TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (!(testAsset instanceof OftTestAsset) || testAsset.getStatus() == 99) {
		    	return getAssetNotFoundErrorResponse(testAssetGuid);
		    }
		    OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
		    OftTestAsset ota = otcm.getTestAsset(testAsset.getAssetId());
		    // The URN checked here belongs to the asset loaded by the OFT manager, not to the
		    // search result; without one the response is the generic no-content 404.
		    if (ota.getAssetUrn() != null) {
		    	return getSwlibFile(ota.getAssetUrn());
		    }
		    String msg = MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE");
		    return Response.status(Response.Status.NOT_FOUND).entity(msg).build();
	   } catch (Exception e) {
	            s_log.severe(
	            		"Error occured while retrieving OFT script entity by test asset guid: "+testAssetGuid, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  @GET
  @Path("{test_asset_guid}/custom_script_file")
  @Produces(MediaType.APPLICATION_OCTET_STREAM)
  public Response getCustomScriptFileByTestAssetGuid(@PathParam("test_asset_guid") String testAssetGuid) {
	    try {
		    CloudTestConsoleSearchManager tcm = new CloudTestConsoleSearchManager();  
		    TestAsset testAsset  = tcm.getTestAssetByGuid(testAssetGuid);
		    if (testAsset == null || testAsset.getStatus() == 99) {
		    	return Response.status(Response.Status.NOT_FOUND)
		    			       .entity(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(), testAssetGuid))
		    			       .build();
		    }
		    // Both conditions must hold, so a custom asset without a URN and any non-custom asset
		    // get the same no-content 404. This handler uses the search result's URN directly and
		    // does not load the asset again, unlike the custom-parameters handler.
		    if ( testAsset instanceof CustomAsset && testAsset.getAssetUrn() != null) {
		    	return getSwlibFile(testAsset.getAssetUrn());
		    }
		    String msg = MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE");
		    return Response.status(Response.Status.NOT_FOUND).entity(msg).build();
	   } catch (Exception e) {
	            s_log.severe("Error occured while retrieving  olt scenario entity by test asset guid: "+testAssetGuid, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  
  /**
   * Turns a software-library URN into a download response. The file name and the attachment stream
   * are both looked up from the URN, and ResponseUtil combines them. Any failure is logged with
   * the URN and answered with the generic 500.
   */
  protected Response getSwlibFile(String urn)
  {
	  try
	  {
		// The name is resolved before the stream is opened, so if this lookup throws, no stream
		// has been opened yet.
		final String fileName = TAASSwlibManager.getFileNameForComponent(urn);
		TAASSwlibManager.getInstance();
        InputStream inputStream =
          TAASSwlibManager.getCurrentAttachmentInputStream(urn);
        
        // This method does not close the stream; it is handed to ResponseUtil together with the
        // file name.
        return ResponseUtil.getStreamingOutputResponse(inputStream, fileName);
	  } catch (Exception e)
	   {
	            s_log.severe("Error occured while retrieving the swlib file : "+urn, e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
  
  
  /**
   * Builds the entity-not-found 404 used by the OFT handlers; its body names TestAssetEntity and
   * the requested guid, the same as the inline 404s in the other handlers.
   */
  private Response getAssetNotFoundErrorResponse(String testAssetGuid) {
	return Response.status(Response.Status.NOT_FOUND)
		       .entity(MessageUtil.getEntityeNotFoundMessage(TestAssetEntity.class.getSimpleName(), testAssetGuid))
		       .build();
	}
}
