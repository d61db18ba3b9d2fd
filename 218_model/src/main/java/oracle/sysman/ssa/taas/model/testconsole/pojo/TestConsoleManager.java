/*
 * Maps test assets, tests and trials between repository rows and typed objects, reading and
 * writing through view objects of a TestConsoleAMImpl borrowed from TCMServiceHelper, and calls
 * abstract subclass hooks before and after each create, update and delete and after each read.
 * Each asset or test write inserts the parent row, then one property row per ordinary entry, then
 * one row per CLOB or BLOB entry that getLobProperties split off, and commits once; trial create
 * and update go through TestConsoleDAO instead. Deletes either purge the parent row or mark the
 * record (status 99 for assets and tests, an is-deleted flag for trials) and save it through the
 * matching update method. Static getInstanceBy methods find the test type from an asset, test or
 * trial id and ask TestConsoleFactory for the matching manager subclass. Every method that borrows
 * an application module hands it back in a finally block.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.setup.vo.ApplicationVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetPropsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestPropsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVORowImpl;

public abstract class TestConsoleManager<TA extends TestAsset, TE extends Test, TR extends Trial>
{
	private final static Logger _logger = Logger.getLogger(TestConsoleManager.class);
	
	/**
	 * Asset lifecycle hooks: each pre hook runs before any application module is borrowed, so
	 * throwing from it aborts the operation with nothing written, and the create, update and
	 * delete post hooks run only after the commit has succeeded.
	 */
	protected abstract void preProcessCreateTestAsset(TA asset) throws TestConsoleException; 
	protected abstract void postProcessCreateTestAsset(TA asset) throws TestConsoleException; 
	protected abstract void preProcessUpdateTestAsset(TA asset) throws TestConsoleException; 
	protected abstract void postProcessUpdateTestAsset(TA asset) throws TestConsoleException; 
	protected abstract void preProcessDeleteTestAsset(long assetId) throws TestConsoleException; 
	protected abstract void postProcessDeleteTestAsset(long assetId) throws TestConsoleException; 
	protected abstract void postProcessGetTestAsset(TA asset) throws TestConsoleException; 
	
	/**
	 * Test hooks follow the same order; postProcessGetTest is called only when a matching row was
	 * found.
	 */
	protected abstract void preProcessCreateTest(TE test) throws TestConsoleException; 
	protected abstract void postProcessCreateTest(TE test) throws TestConsoleException; 
	protected abstract void preProcessUpdateTest(TE test) throws TestConsoleException; 
	protected abstract void postProcessUpdateTest(TE test) throws TestConsoleException; 
	protected abstract void preProcessDeleteTest(long testId) throws TestConsoleException; 
	protected abstract void postProcessDeleteTest(long testId) throws TestConsoleException; 
	protected abstract void postProcessGetTest(TE test) throws TestConsoleException; 
	
	/**
	 * Trial create and update hooks wrap the TestConsoleDAO call; preProcessDeleteTrial runs only
	 * after deleteTrial's status check has passed.
	 */
	protected abstract void preProcessCreateTrial(TR trial) throws TestConsoleException; 
	protected abstract void postProcessCreateTrial(TR trial) throws TestConsoleException; 
	protected abstract void preProcessUpdateTrial(TR trial) throws TestConsoleException; 
	protected abstract void postProcessUpdateTrial(TR trial) throws TestConsoleException; 
	protected abstract void preProcessDeleteTrial(long trialId) throws TestConsoleException; 
	protected abstract void postProcessDeleteTrial(long trialId) throws TestConsoleException; 	
	protected abstract void postProcessGetTrial(TR trial) throws TestConsoleException; 
	
	/**
	 * Builds a typed asset from one row. The factory picks the concrete class from the row's test
	 * type id, the scalar columns are copied, and loadProperties reads the linked property rows.
	 * With isSummaryMode false the property iterator is walked a second time so CLOB and BLOB
	 * values are added as properties as well; summary mode skips that pass. A null row yields
	 * null.
	 */
	protected TA createTestAssetObject(AssetVORowImpl row, boolean isSummaryMode) throws TestConsoleException
	{
		TA asset = null;
		if(row != null)
		{
			asset = (TA) TestConsoleFactory.createTestAssetObject(row.getTestTypeId().longValue());			
			asset.setAssetId(row.getAssetId().getValue());
			asset.setAssetGuid(row.getAssetGuid().stringValue());
			asset.setTestDriverTypeId(row.getTestDrvTypeId().longValue());
			asset.setTestDriverTypeName(row.getTestDrvTypeName());
			asset.setName(row.getName());
			asset.setDescription(row.getDescription());
			asset.setOwner(row.getOwner());
			asset.setStatus(row.getStatus().intValue());
			asset.setCreationDate(row.getCreationDate().timestampValue());
			asset.loadProperties(row.getAssetProps());
			if(!isSummaryMode)
			{
				RowIterator ri = row.getAssetProps();
				// loadProperties was handed this same iterator, so resetting makes the LOB pass
				// start from the first property row wherever the iterator was left.
				ri.reset();
				while(ri.hasNext())
				{
					Object obj = ri.next();
					// Rows of other types are skipped, and a property whose type code is neither
					// CLOB nor BLOB is ignored in this pass.
					if(obj == null || !(obj instanceof AssetPropsVORowImpl))
					{
						continue;
					}
					AssetPropsVORowImpl detailrow = (AssetPropsVORowImpl) obj;
					if (detailrow.getPropType().intValue() == PropertyType.ClobDomain.getValue()){
						asset.setProperty(detailrow.getPropName(),
								detailrow.getPropValueClob());
					}
					if (detailrow.getPropType().intValue() == PropertyType.BlobDomain.getValue()){
						asset.setProperty(detailrow.getPropName(),
								detailrow.getPropValueBlob());
					}
					
				}
			}

			asset.getApplicationId();
			// The application name is looked up through the row's own application module; it stays
			// unset when no ENV_APP_ID row matches.
			TestConsoleAMImpl am = (TestConsoleAMImpl)row.getApplicationModule();	
			ViewObject view = am.getApplicationVO();			
			StringBuilder sb = new StringBuilder();			
			sb.append("ENV_APP_ID = ").append(asset.getApplicationId());		
			// setWhereClause replaces any filter left on this shared view object by an earlier
			// lookup.
			view.setWhereClause(sb.toString());
			view.executeQuery();
		    if (view.hasNext()) {
				ApplicationVORowImpl appRow = (ApplicationVORowImpl) view.next();
				String appName = appRow.getEnvAppName();
				asset.setApplicationName(appName);
		    }
		}
		return asset;
	}  

	/**
	 * Loads one asset with its full properties. Every matching row is turned into an object and
	 * the last one wins; when no row matches, null is passed to postProcessGetTestAsset and also
	 * returned, so that hook receives null in this case.
	 */
	@SuppressWarnings("unchecked")
	public TA getTestAsset(long assetId) throws TestConsoleException
	{
		TestConsoleAMImpl am = null;
		TA asset = null;
		try
		{
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl)vl.getSource();			
			// The filter and bind variable are set on every call so that a filter left on this
			// view object from earlier use is replaced.
			primaryVO.setWhereClause("AssetEO.ASSET_ID = :AssetId");
			setNamedWhereClauseParam(primaryVO, "AssetId", assetId);	
			primaryVO.executeQuery();	
			while(primaryVO.hasNext())
			{	
				asset = createTestAssetObject((AssetVORowImpl)primaryVO.next(), false);
			}	
			postProcessGetTestAsset(asset);
		}
		finally
		{
			if(am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}
		return asset;
	}  
	
	/**
	 * Inserts the asset row and its property rows and commits them together. After
	 * getLobProperties has moved the CLOB and BLOB entries out of props, the first loop stores
	 * each remaining entry through storeProperty and the second writes each non-null LOB entry
	 * with an explicit type code; LOB entries with null values produce no row. After the commit
	 * the key is copied back, view privilege is granted when the asset has a URN, and the post
	 * hook runs. SQL errors become TestConsoleException code 100.
	 */
	public void createTestAsset(TA asset) throws TestConsoleException
	{
		TestConsoleAMImpl am = null;
		try {
			preProcessCreateTestAsset(asset);
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
			AssetPropsVOImpl propsVO = (AssetPropsVOImpl) vl.getDestination();

			AssetVORowImpl row = (AssetVORowImpl) primaryVO.createRow();
			row.setName(asset.getName());
			row.setTestDrvTypeId(new oracle.jbo.domain.Number(asset
					.getTestDriverTypeId()));
			row.setDescription(asset.getDescription());
			row.setStatus(new oracle.jbo.domain.Number(asset.getStatus()));
			row.setOwner(asset.getOwner());

			// The parent row is inserted first so its key can be copied into each child property
			// row below.
			primaryVO.insertRow(row);

			Map<String, Object> props = asset.getMap();
			String key;
			Map<String, Object> lobMap = getLobProperties(props);
	
			props.keySet().iterator();
			Set<String> keys = props.keySet();

			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				key = it.next();
				PropertyType pt = PropertyType.getValueType(props
						.get(key));

				if (pt != PropertyType.ClobDomain && pt != PropertyType.BlobDomain) {

					AssetPropsVORowImpl propRow = (AssetPropsVORowImpl) propsVO
							.createRow();
					// The child row takes the parent's sequence-assigned key, which ties it to the
					// new asset through the view link.
					propRow.setAssetId(row.getAssetId()
							.getSequenceNumber());
					asset.storeProperty(key, propRow);
					propsVO.insertRow(propRow);
				
				}

			}
			Set<String> lobKeys = lobMap.keySet();
			for (Iterator<String> it1 = lobKeys.iterator(); it1.hasNext();) {
				key = it1.next();
				Object propValue = lobMap.get(key);
				// Example: {"SCRIPT" -> ClobDomain} produces one row named SCRIPT with the CLOB
				// type code and the value in PropValueClob; a null value is skipped.
				if (propValue != null) {
					PropertyType pt = PropertyType.getValueType(propValue);
					AssetPropsVORowImpl propRow = (AssetPropsVORowImpl) propsVO
							.createRow();
					propRow.setAssetId(row.getAssetId()
							.getSequenceNumber());
					propRow.setPropName(key);
					if (pt == PropertyType.ClobDomain) {
						propRow.setPropType(new oracle.jbo.domain.Number(
								PropertyType.ClobDomain.getValue()));
						propRow.setPropValueClob((ClobDomain) propValue);
					}
					if (pt == PropertyType.BlobDomain) {
						propRow.setPropType(new oracle.jbo.domain.Number(
								PropertyType.BlobDomain.getValue()));
						propRow.setPropValueBlob((BlobDomain) propValue);
					}
					propsVO.insertRow(propRow);
				}
			}

			// Nothing is committed before this point, so the parent and all its property rows are
			// persisted in one commit.
			am.getTransaction().commit();
			// The key is read only after the commit, so the caller's object carries the value held
			// by the persisted row.
			asset.setAssetId(row.getAssetId().getValue());
			// The grant is outside the data transaction: if it fails the asset row is already
			// committed and the exception propagates without the post hook running.
			if(asset.getAssetUrn() != null ){
				grantAssetUrnViewPermission(asset.getAssetUrn());
			}
			postProcessCreateTestAsset(asset);
		}
		catch (SQLException sqlEx) 
		{
			_logger.severe("An error occurred while creating TestAsset", sqlEx);
			throw new TestConsoleException(100,sqlEx);			
		} 
		finally
		{
			if(am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}
	}
	
	/**
	 * Rewrites the scalar columns of the asset with the matching id and refreshes its properties:
	 * storeProperties handles the ordinary entries through the row's property iterator, then each
	 * non-null LOB entry replaces any stored property with the same name, compared ignoring case,
	 * by a new row. A LOB entry with a null value leaves the stored LOB untouched. When no row
	 * matches nothing is written, but the commit and post hook still run. SQL errors become code
	 * 101.
	 */
	@SuppressWarnings("unchecked")
	public void updateTestAsset(TA asset) throws TestConsoleException
	{
		TestConsoleAMImpl am = null;
		try 
		{
			preProcessUpdateTestAsset(asset);
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getAssetPropsViewLink();
			AssetVOImpl primaryVO = (AssetVOImpl)vl.getSource();
			AssetPropsVOImpl propsVO = (AssetPropsVOImpl)vl.getDestination();

			primaryVO.setWhereClause("AssetEO.ASSET_ID = :AssetId");
			setNamedWhereClauseParam(primaryVO, "AssetId", asset.getAssetId());
			primaryVO.executeQuery();	
	
			while(primaryVO.hasNext())
			{
				AssetVORowImpl row = (AssetVORowImpl)primaryVO.next();			
				row.setName(asset.getName());
				row.setTestDrvTypeId(new oracle.jbo.domain.Number(asset.getTestDriverTypeId()));
				row.setDescription(asset.getDescription());
				row.setStatus(new oracle.jbo.domain.Number(asset.getStatus()));
				row.setOwner(asset.getOwner());
				

				RowIterator ri = row.getAssetProps();
				
				Map props = asset.getMap();
				String key;
				// The LOB entries are split off props here, before storeProperties is called for
				// the ordinary properties.
				Map<String, Object> lobMap = getLobProperties(props);
				asset.storeProperties(ri);
				lobMap.keySet().iterator();
				Set<String> keys = lobMap.keySet();
				for (Iterator<String> it = keys.iterator(); it.hasNext();) {
					key = it.next();
					Object propValue = lobMap.get(key);
					if(propValue != null)
					{
						PropertyType pt = PropertyType.getValueType(propValue);
						// Deleting the old row first keeps one row per name. Example: a stored
						// "Script" row and a new "SCRIPT" key leave just the newly inserted SCRIPT
						// row.
						removeProperty(key, ri);
						AssetPropsVORowImpl propRow = (AssetPropsVORowImpl) propsVO
								.createRow();
						propRow.setAssetId(row.getAssetId()
								.getSequenceNumber());
						propRow.setPropName(key);
						if (pt == PropertyType.ClobDomain) {
							propRow.setPropType(new oracle.jbo.domain.Number(
									PropertyType.ClobDomain.getValue()));
							propRow.setPropValueClob((ClobDomain) propValue);
						}
						if (pt == PropertyType.BlobDomain) {
							propRow.setPropType(new oracle.jbo.domain.Number(						
							PropertyType.BlobDomain.getValue()));
							propRow.setPropValueBlob((BlobDomain) propValue);
						}	
						propsVO.insertRow(propRow);
							
										
					}
				}
				
			}
			am.getTransaction().commit();
			postProcessUpdateTestAsset(asset);
		}
		catch (SQLException sqlEx) 
		{
			_logger.severe("An error occurred while updating TestAsset", sqlEx);
			throw new TestConsoleException(101,sqlEx);		
		}
		finally
		{
			if(am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}
	}
	
	/**
	 * Purge removes the asset row and commits. Otherwise the asset is reloaded, its status set to
	 * 99 and saved through updateTestAsset, and the VIEW_TAAS_ASSET privilege is revoked from each
	 * role it was published to. Purge failures become code 102 and soft-delete failures of any
	 * kind code 103; the post hook runs only when the chosen path finished without an exception.
	 */
	public void deleteTestAsset(long assetId, boolean bPurge) throws TestConsoleException
	{
		TestConsoleAMImpl am = null;
		preProcessDeleteTestAsset(assetId);
		if(bPurge)
		{
			try 
			{
				am = TCMServiceHelper.createTestConsoleAM();
				ViewLinkImpl vl = am.getAssetPropsViewLink();
				AssetVOImpl primaryVO = (AssetVOImpl)vl.getSource();
				AssetPropsVOImpl propsVO = (AssetPropsVOImpl)vl.getDestination();
				
				primaryVO.setWhereClause("AssetEO.ASSET_ID = :AssetId");
				setNamedWhereClauseParam(primaryVO, "AssetId", assetId);
				
                primaryVO.executeQuery();	
	
				while(primaryVO.hasNext())
				{
					AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
					row.remove();
				}
				am.getTransaction().commit();
			}
			catch(Exception sqlEx)
			{
				_logger.severe("An error occurred while deleting TestAsset", sqlEx);
				throw new TestConsoleException(102,sqlEx);		
			}
			finally
			{
				if(am != null)
					TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		else
		{
			try{
				// updateTestAsset does its own commit and calls the update hooks, so subclass
				// update hooks also fire during a soft delete.
				TA testAsset = getTestAsset(assetId);
				testAsset.setStatus(99);
				updateTestAsset(testAsset);
				// The context set up for the privilege calls is cleared in the finally block
				// whether they succeed or fail.
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
						NLSUtil.getClientLocale(), TaasContext.getEMUser());
				List<String> publishedTo = TaasPrivilege.retrieveRolesForTestAsset(testAsset, "VIEW_TAAS_ASSET");
				TaasPrivilege.removeTestAssetPrivileges(testAsset,
						"VIEW_TAAS_ASSET", publishedTo );
				
			}catch(Exception e){
				_logger.severe("An error occurred while removing test asset privilegs", e);
				throw new TestConsoleException(103,e);
			}finally{
				TaasContext.clearContext();
			}
		}
		postProcessDeleteTestAsset(assetId);
	}

	/**
	 * Instantiates the Test subclass the factory gives for the row's test type id and fills it
	 * from the row; any factory failure is logged and rethrown as code 10.
	 */
	@SuppressWarnings("unchecked")
	protected TE createTestObject(TestVORowImpl row, boolean isSummaryMode)
			throws TestConsoleException {
		TE ret = null;

		try {
			ret = (TE) TestConsoleFactory.createTestObject(row.getTestTypeId()
					.longValue());
		} catch (Exception e) {
			_logger.severe(
					"The class required to create Test object is not registered",
					e);
			throw new TestConsoleException(
					10, e);
		}
		loadTestData(ret, row, isSummaryMode);
		return ret;
	}

	/**
	 * Uses only the first row whose TEST_ID matches; returns null without calling
	 * postProcessGetTest when none does.
	 */
	@SuppressWarnings("unchecked")
	public TE getTest(long testId) throws TestConsoleException 
	{		
		TE ret = null;
		TestConsoleAMImpl am = null;
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl) vl.getSource();
			primaryVO.setWhereClause("TEST_ID = :TestId");
			setNamedWhereClauseParam(primaryVO, "TestId",testId);
			primaryVO.executeQuery();
			if (primaryVO.hasNext()) {
				TestVORowImpl row = (TestVORowImpl) primaryVO.next();
				ret = createTestObject(row, false);
				postProcessGetTest(ret);
			}
		} finally {
			if (am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}
		return ret;
	}
	
	/**
	 * Follows the asset pattern of copying columns, loading properties and, outside summary mode,
	 * adding CLOB and BLOB properties on a reset iterator; it also copies the asset id and asset
	 * name but sets no application name.
	 */
	private void loadTestData(Test test, TestVORowImpl row, boolean isSummaryMode)
	{
		test.setTestId(row.getTestId().getValue());
		test.setTestGuid(row.getTestGuid().stringValue());
		test.setTestDriverTypeId(row.getTestDrvTypeId().longValue());
		test.setAssetId(row.getAssetId().longValue());
		test.setName(row.getName());
		test.setDescription(row.getDescription());
		test.setOwner(row.getOwner());
		test.setStatus(row.getStatus().intValue());
		test.setCreationDate(row.getCreationDate().timestampValue());
		test.setTestAssetName(row.getAssetName());
		test.loadProperties(row.getTestProps());
		if(!isSummaryMode)
		{
			RowIterator ri = row.getTestProps();
			ri.reset();
			while(ri.hasNext())
			{
				Object obj = ri.next();
				if(obj == null || !(obj instanceof TestPropsVORowImpl))
				{
					continue;
				}
				TestPropsVORowImpl detailrow = (TestPropsVORowImpl) obj;
				if (detailrow.getPropType().intValue() == PropertyType.ClobDomain.getValue()){
					test.setProperty(detailrow.getPropName(),
							detailrow.getPropValueClob());
				}
				if (detailrow.getPropType().intValue() == PropertyType.BlobDomain.getValue()){
					test.setProperty(detailrow.getPropName(),
							detailrow.getPropValueBlob());
				}
			}
		}		
	}
	
	/**
	 * Inserts the test row and its property rows in one commit, in the same order as
	 * createTestAsset but with no URN grant; SQL errors become code 200.
	 */
	@SuppressWarnings("unchecked")
	public void createTest(TE test) throws TestConsoleException {		
		TestConsoleAMImpl am = null;
		try {
			preProcessCreateTest(test);
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl) vl.getSource();
			TestPropsVOImpl propsVO = (TestPropsVOImpl) vl.getDestination();

			TestVORowImpl row = (TestVORowImpl) primaryVO.createRow();
			row.setName(test.getName());
			row.setTestDrvTypeId(new oracle.jbo.domain.Number(test.getTestDriverTypeId()));
			row.setAssetId(new oracle.jbo.domain.Number(test.getAssetId()));
			row.setDescription(test.getDescription());
			row.setStatus(new oracle.jbo.domain.Number(test.getStatus()));
			row.setOwner(test.getOwner());
			

			primaryVO.insertRow(row);

			Map props = test.getMap();
			String key;
			
			Map<String, Object> lobMap = getLobProperties(props);
		
			props.keySet().iterator();
			Set<String> keys = props.keySet();

			// No type check is needed here because getLobProperties has already removed every CLOB
			// and BLOB entry from props.
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				key = it.next();				
				TestPropsVORowImpl propRow = (TestPropsVORowImpl) propsVO.createRow();
				// Each property row carries the new test's sequence-assigned key so it is linked
				// to the parent.
				propRow.setTestId(row.getTestId().getSequenceNumber());
				test.storeProperty(key, propRow);
				propsVO.insertRow(propRow);
			
			}
			Set<String> lobKeys = lobMap.keySet();
			for (Iterator<String> it1 = lobKeys.iterator(); it1.hasNext();) {
				key = it1.next();
				Object propValue = lobMap.get(key);
				if (propValue != null) {
					PropertyType pt = PropertyType.getValueType(propValue);
					TestPropsVORowImpl propRow = (TestPropsVORowImpl) propsVO
							.createRow();
					propRow.setTestId(row.getTestId()
							.getSequenceNumber());
					propRow.setPropName(key);
					if (pt == PropertyType.ClobDomain) {
						propRow.setPropType(new oracle.jbo.domain.Number(
								PropertyType.ClobDomain.getValue()));
						propRow.setPropValueClob((ClobDomain) propValue);
					}
					if (pt == PropertyType.BlobDomain) {
						propRow.setPropType(new oracle.jbo.domain.Number(
								PropertyType.BlobDomain.getValue()));
						propRow.setPropValueBlob((BlobDomain) propValue);
					}
					propsVO.insertRow(propRow);
				}
			}

			am.getTransaction().commit();
			// The test id is copied back only after the commit has succeeded.
			test.setTestId(row.getTestId().getValue());
			postProcessCreateTest(test);
		}
		catch (SQLException sqlEx) 
		{
			_logger.severe("An error occurred while creating Test", sqlEx);
			throw new TestConsoleException(200,sqlEx);			
		} 
		finally
		{
			if(am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}	
	}
	
	/**
	 * Same steps as updateTestAsset, also rewriting the AssetId column; SQL errors become code
	 * 201.
	 */
	@SuppressWarnings("unchecked")
	public void updateTest(TE test) throws TestConsoleException {
		
		TestConsoleAMImpl am = null;
		try 
		{
			preProcessUpdateTest(test);
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink(); 
			TestVOImpl primaryVO = (TestVOImpl)vl.getSource();
			TestPropsVOImpl propsVO = (TestPropsVOImpl)vl.getDestination();

			primaryVO.setWhereClause("TEST_ID = :TestId");
			setNamedWhereClauseParam(primaryVO, "TestId", test.getTestId());
			primaryVO.executeQuery();	
	
			while(primaryVO.hasNext())
			{
				TestVORowImpl row = (TestVORowImpl)primaryVO.next();			
				row.setName(test.getName());
				row.setTestDrvTypeId(new oracle.jbo.domain.Number(test.getTestDriverTypeId()));
				row.setAssetId(new oracle.jbo.domain.Number(test.getAssetId()));
				row.setDescription(test.getDescription());
				row.setStatus(new oracle.jbo.domain.Number(test.getStatus()));
				row.setOwner(test.getOwner());
				RowIterator ri = row.getTestProps();
				
				Map props = test.getMap();
				String key;
				Map<String, Object> lobMap = getLobProperties(props);
				test.storeProperties(ri);
				lobMap.keySet().iterator();
				Set<String> keys = lobMap.keySet();
				for (Iterator<String> it = keys.iterator(); it.hasNext();) {
					key = it.next();
					Object propValue = lobMap.get(key);
					if (propValue != null) {
						PropertyType pt = PropertyType.getValueType(propValue);
						// Any stored property with this name, ignoring case, is removed before the
						// replacement LOB row is inserted.
						removeProperty(key, ri);
						TestPropsVORowImpl propRow = (TestPropsVORowImpl) propsVO
								.createRow();
						propRow.setTestId(row.getTestId()
								.getSequenceNumber());
						propRow.setPropName(key);
						if (pt == PropertyType.ClobDomain) {
							propRow.setPropType(new oracle.jbo.domain.Number(
									PropertyType.ClobDomain.getValue()));
							propRow.setPropValueClob((ClobDomain) propValue);
						}
						if (pt == PropertyType.BlobDomain) {
							propRow.setPropType(new oracle.jbo.domain.Number(
									PropertyType.BlobDomain.getValue()));
							propRow.setPropValueBlob((BlobDomain) propValue);
						}
						propsVO.insertRow(propRow);
					}
				}
			}
			am.getTransaction().commit();
			postProcessUpdateTest(test);
		}
		catch (SQLException sqlEx) 
		{
			_logger.severe("An error occurred while updating Test", sqlEx);
			throw new TestConsoleException(201,sqlEx);		
		}
		finally
		{
			if(am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}
	}

	/**
	 * Purge removes the test row and commits. Otherwise every trial listed for the test is
	 * soft-deleted first, then the test is reloaded, marked with status 99 and deleted property
	 * 99, and saved through updateTest. A missing test raises code 204 only after its trials have
	 * been processed.
	 */
	@SuppressWarnings("unchecked")
	public void deleteTest(long testId, boolean bPurge)
			throws TestConsoleException {
		
		TestConsoleAMImpl am = null;
		preProcessDeleteTest(testId);
		if(bPurge)
		{
			try 
			{
				am = TCMServiceHelper.createTestConsoleAM();
				ViewLinkImpl vl = am.getTestPropsViewLink();
				TestVOImpl primaryVO = (TestVOImpl)vl.getSource();
				TestPropsVOImpl propsVO = (TestPropsVOImpl)vl.getDestination();
				
				primaryVO.setWhereClause("TEST_ID = :TestId");
				setNamedWhereClauseParam(primaryVO, "TestId", testId);
				primaryVO.executeQuery();	
	
				while(primaryVO.hasNext())
				{
					TestVORowImpl row = (TestVORowImpl) primaryVO.next();
					row.remove();
				}
				am.getTransaction().commit();
			} catch(Exception e)
			{
				_logger.severe("An error occurred while deleting Test", e);
				throw new TestConsoleException(202,e);		
			}
			finally
			{
				if(am != null)
					TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		else
		{
			TestConsoleSearchManager searchMgr = new TestConsoleSearchManager();
			// Only the test id criterion is given. If deleteTrial refuses one trial, its exception
			// ends the loop with the earlier trials already marked deleted.
			List<Trial> trialList = searchMgr.listTrials(null, null, null, Long.valueOf(testId), null);
			for(Trial trial : trialList)
			{
				deleteTrial(trial.getTrialId(), false);
			}
			
			TE test =  getTest(testId);		
			if(test == null) {
				throw new TestConsoleException(204);
			}
			test.setStatus(99);
			test.setDeletedProp(99L);
			
			updateTest(test);
		}
		postProcessDeleteTest(testId);
	}

	/**
	 * Same as createTestObject for trials; a factory failure is rethrown as code 11.
	 */
	protected TR createTrialObject(TrialVORowImpl row, boolean isSummaryMode) 
			throws TestConsoleException {
		TR ret = null;
		try {
			ret = (TR) TestConsoleFactory.createTrialObject(row
					.getTestTypeId().longValue());
		} catch (Exception e) {
			_logger.severe("The class required to create Trial object is not registered",e);
			throw new TestConsoleException(11, e);
		}
		loadTrialData(ret, row, isSummaryMode);
		return ret;
	}

	/**
	 * Uses only the first row whose TRIAL_ID matches; returns null without calling
	 * postProcessGetTrial when none does.
	 */
	@SuppressWarnings("unchecked")
	public TR getTrial(long trialId) throws TestConsoleException 
	{		
		TR ret = null;
		TestConsoleAMImpl am = null;
	
		try {
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
			primaryVO.setWhereClause("TRIAL_ID = :TrialId");
			setNamedWhereClauseParam( primaryVO, "TrialId", trialId);
			primaryVO.executeQuery();
			if (primaryVO.hasNext()) {
				TrialVORowImpl row = (TrialVORowImpl) primaryVO
						.next();
				ret = createTrialObject(row, false);
				postProcessGetTrial(ret);
			}

		} finally {
			if (am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}
		return ret;
	}
	
	/**
	 * Copies the trial's columns, including its is-deleted flag and test name, then adds CLOB and
	 * BLOB properties outside summary mode in the same way as the asset and test loaders.
	 */
	private void loadTrialData(Trial trial, TrialVORowImpl row, boolean isSummaryMode)
	{
		trial.setTestName(row.getTestName());
		trial.setTrialId(row.getTrialId().getValue());
		trial.setTrialGuid(row.getTrialGuid().stringValue());
		trial.setName(row.getName());
		trial.setDescription(row.getDescription());
		trial.setOwner(row.getOwner());
		trial.setStatus(row.getStatus().intValue());
		trial.setIsDeleted(row.getIsDeleted().intValue());
		trial.setCreationDate(row.getCreationDate().timestampValue());
		trial.setTestId(row.getTestId().longValue());
		trial.loadProperties(row.getTrialProps());
		if(!isSummaryMode)
		{
			RowIterator ri = row.getTrialProps();
			ri.reset();
			while(ri.hasNext())
			{
				Object obj = ri.next();
				if(obj == null || !(obj instanceof TrialPropsVORowImpl))
				{
					continue;
				}

				TrialPropsVORowImpl detailrow = (TrialPropsVORowImpl) obj;
				if (detailrow.getPropType().intValue() == PropertyType.ClobDomain.getValue()){
					trial.setProperty(detailrow.getPropName(),
							detailrow.getPropValueClob());
				}
				if (detailrow.getPropType().intValue() == PropertyType.BlobDomain.getValue()){
					trial.setProperty(detailrow.getPropName(),
							detailrow.getPropValueBlob());
				}
			}
		}		
	}
	
	/**
	 * Calls the DAO directly between the two hooks; no application module is borrowed here.
	 */
	public void createTrial(TR trial) throws TestConsoleException {
		
		preProcessCreateTrial(trial);
		TestConsoleDAO tcDao = new TestConsoleDAO();
		tcDao.createTrial(trial);
		postProcessCreateTrial(trial);
	}

	public void updateTrial(TR trial) throws TestConsoleException {
		
		preProcessUpdateTrial(trial);
		TestConsoleDAO tcDao = new TestConsoleDAO();
		tcDao.updateTrial(trial);
		postProcessUpdateTrial(trial);		
	}

	/**
	 * Refuses, with code 302, to delete a trial that has a DEPLOYMENT_PROC_INST_ID property unless
	 * its status is one of the finished ones or SCHEDULED. A scheduled trial with that property is
	 * first removed from TaasTrialController. Purge then removes the trial row; otherwise
	 * isDeleted is set to 1 and the trial is saved through updateTrial, which calls the update
	 * hooks. Each failure after the check is wrapped as code 302.
	 */
	@SuppressWarnings("unchecked")
	public void deleteTrial(long trialId, boolean bPurge)
			throws TestConsoleException {
		TestConsoleAMImpl am = null;
		TestConsoleAccessManager accessMgr = new TestConsoleAccessManager();
		// Get the Trial and check if it can be deleted
		List<TrialStatus> allowedStatus = TrialStatus.getFinishedStatus();
		allowedStatus.add(TrialStatus.SCHEDULED);
		TR trial = getTrial(trialId);
		// Example: a SCHEDULED trial is allowed; a trial in any other non-finished status with
		// DEPLOYMENT_PROC_INST_ID set is rejected. A trial without that property passes in any
		// status.
		boolean bAllowed = allowedStatus.contains(TrialStatus.fromIntValue(trial.getStatus()));
		if(trial.getProperty("DEPLOYMENT_PROC_INST_ID") != null && !bAllowed){
			throw new TestConsoleException(302);
		}
		preProcessDeleteTrial(trialId);
		try
		{
			// Only the scheduled case with a deployment instance is handed to the controller
			// before the rows change.
			if(trial.getProperty("DEPLOYMENT_PROC_INST_ID") != null && TrialStatus.SCHEDULED.getTrialStatusIntvalue().intValue() == trial.getStatus()){
				TaasTrialController.getInstance().removeTrial((int)trialId);		
			}
		} catch(Exception e)
		{
			_logger.severe("An error occurred while deleting Trial", e);
			throw new TestConsoleException(302,e);		
		}
		if(bPurge)
		{
			try 
			{
				am = TCMServiceHelper.createTestConsoleAM();
				ViewLinkImpl vl = am.getTrialPropsViewLink();
				TrialVOImpl primaryVO = (TrialVOImpl)vl.getSource();
				TrialPropsVOImpl propsVO = (TrialPropsVOImpl)vl.getDestination();
				
				primaryVO.setWhereClause("TRIAL_ID = :TrialId");
				// The same declare-then-set order as setNamedWhereClauseParam.
				primaryVO.defineNamedWhereClauseParam("TrialId", null, null);
				primaryVO.setNamedWhereClauseParam("TrialId", trialId);
	
				primaryVO.executeQuery();	
	
				while(primaryVO.hasNext())
				{
					TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
					row.remove();
				}
				am.getTransaction().commit();
			} catch(Exception e)
			{
				_logger.severe("An error occurred while deleting Trial", e);
				throw new TestConsoleException(302,e);		
			}
			finally
			{
				if(am != null)
					TCMServiceHelper.releaseTestConsoleAM(am);
			}
		}
		else
		{
			try{
				trial.setIsDeleted(1);
				updateTrial(trial);
			} catch(Exception e)
			{
				_logger.severe("An error occurred while deleting Trial", e);
				throw new TestConsoleException(302,e);		
			}
		}
		
		postProcessDeleteTrial(trialId);
	}
	
	/**
	 * Declares the bind variable before giving it a value, since the where clause text refers to
	 * it by name; the null arguments leave its default value and indexes unset.
	 */
	private static void setNamedWhereClauseParam(ViewObjectImpl vo, String paramName, Object paramValue)
	{
		vo.defineNamedWhereClauseParam(paramName, null, null);
		vo.setNamedWhereClauseParam(paramName, paramValue);
	}
	
	/**
	 * Grants view privilege on the software library component with this URN to the
	 * EM_TAAS_DESIGNER role, using a TaasContext built from the security context's connection. The
	 * context is cleared whether or not the grant succeeds, and any exception is logged and
	 * rethrown as a TestConsoleException.
	 */
	public void grantAssetUrnViewPermission(String urn) throws TestConsoleException{
		try{
			TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
			TaasPrivilege.grantSwlibComponentViewPriv(urn, "EM_TAAS_DESIGNER");
		}catch(SQLException e){
			_logger.severe("fail to grant Permission",e);
			throw new TestConsoleException("fail to grant Permission",e);
		}catch(Exception e){
			_logger.severe("fail to grant Permission",e);
			throw new TestConsoleException("fail to grant Permission",e);
		}
		finally{
			TaasContext.clearContext();
		}
	}
	
	
	/**
	 * Removes every property row whose name equals propName ignoring case, resetting first so the
	 * scan covers all rows; a null iterator is ignored. Each row must implement IPropertyRow, or
	 * the cast fails.
	 */
	private void removeProperty(String propName, RowIterator rowIterator) {
		if (rowIterator == null)
			return;

		rowIterator.reset();
		while (rowIterator.hasNext()) {
			rowIterator.next();
			// The row is fetched as the current row so that removeCurrentRow acts on the same row
			// whose name was just tested.
			IPropertyRow row1 = (IPropertyRow) rowIterator.getCurrentRow();
			if (row1.getPropName().equalsIgnoreCase(propName)) {
				rowIterator.removeCurrentRow();
			}
		}
	}

	
	
	// Moves the CLOB/BLOB entries out of the given map into the returned one
	private Map<String, Object> getLobProperties(Map<String, Object> map) {
	
		// Example: {"NAME" -> "x", "LOG" -> BlobDomain} returns {"LOG" -> blob} and leaves only
		// {"NAME" -> "x"} in the argument.
		Map<String, Object> propMap1 = new HashMap<String, Object>();
		map.keySet().iterator();
		Set<String> keys = map.keySet();

		for (Iterator<String> it = keys.iterator(); it.hasNext();) {

			String key = it.next();
			PropertyType pt = PropertyType.getValueType(map.get(key));

			if (pt == PropertyType.ClobDomain || pt == PropertyType.BlobDomain) {

				propMap1.put(key, map.get(key));
				// Removing through the iterator avoids the ConcurrentModificationException that
				// map.remove would cause during this loop.
				it.remove();
			}

		}
		return propMap1;
	}
	
	/**
	 * Returns the manager subclass the factory gives for this test type id.
	 */
	public static TestConsoleManager getInstanceByTestTypeId(long testTypeId) throws TestConsoleException
	{
		TestConsoleManager tcMgr = null;	
		tcMgr = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
		return tcMgr;
	}
	
	/**
	 * A trial id with no row gives type 0, which goes to the factory unchecked, unlike in
	 * getInstanceByTestId.
	 */
	public static TestConsoleManager getInstanceByTrialId(long trialId) throws TestConsoleException
	{
		TestConsoleManager tcMgr = null;	
		tcMgr = TestConsoleFactory.createTestConsoleManagerObject(getTestTypeByTrialId(trialId));
		return tcMgr;
	}
	
	/**
	 * A type of 0, which the lookup returns when no test row matches, is rejected with code 204
	 * before the factory is consulted.
	 */
	public static TestConsoleManager getInstanceByTestId(long testId) throws TestConsoleException
	{
		TestConsoleManager tcMgr = null;	
		long testTypeId = getTestTypeByTestId(testId);
		if(testTypeId <= 0) {
			_logger.severe("Invalid test id is given to retrieve the corresponding test type id",new Object[]{});
			throw new TestConsoleException(204);
		}
		tcMgr = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
		return tcMgr;
	}
	
	/**
	 * A failed asset lookup gives type 0, which, as in getInstanceByTrialId, goes to the factory
	 * as it is.
	 */
	public static TestConsoleManager getInstanceByTestAssetId(long assetId) throws TestConsoleException
	{
		TestConsoleManager tcMgr = null;	
		tcMgr = TestConsoleFactory.createTestConsoleManagerObject(getTestTypeByTestAssetId(assetId));
		return tcMgr;
	}
	
	/**
	 * Reads the test type id from the first trial row whose TRIAL_ID matches, or returns 0 when
	 * there is none.
	 */
	private static long getTestTypeByTrialId(long trialId)
	{
		long testtypeid = 0;
		TestConsoleAMImpl am = null;	
		try {			
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTrialPropsViewLink();
			TrialVOImpl primaryVO = (TrialVOImpl)vl.getSource();
			TrialPropsVOImpl propsVO = (TrialPropsVOImpl)vl.getDestination();
			primaryVO.setWhereClause("TRIAL_ID = :TrialId");
			setNamedWhereClauseParam( primaryVO, "TrialId", trialId);
			
			primaryVO.executeQuery();
			
			if(primaryVO.hasNext())
			{
				TrialVORowImpl row = (TrialVORowImpl)primaryVO.next();
				testtypeid = row.getTestTypeId().longValue();
			}
			am.getTransaction().commit();
		} finally {
			if (am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}	
		return testtypeid;
	}
	
	/**
	 * Any exception from the DAO is logged and turned into 0, so callers see the same value for a
	 * failed lookup as for an unknown type.
	 */
	private static long getTestTypeByTestAssetId(long testAssetId)
	{
		try
		{
			TestConsoleDAO tDAO = new TestConsoleDAO();
			return tDAO.getTestTypeIdByAssetId(testAssetId);
		}
		catch(Exception e)
		{
			_logger.severe("Invalid testAsset id or access denied for the Asset Id: "+testAssetId+e,new Object[]{});
			return 0;
		}
		
	}
	
	/**
	 * Reads the test type id from the first matching test row, or returns 0 when there is none,
	 * which getInstanceByTestId then rejects.
	 */
	private static long getTestTypeByTestId(long testId)
	{
		long testtypeid = 0;
		TestConsoleAMImpl am = null;	
		try {			
			am = TCMServiceHelper.createTestConsoleAM();
			ViewLinkImpl vl = am.getTestPropsViewLink();
			TestVOImpl primaryVO = (TestVOImpl)vl.getSource();
			TestPropsVOImpl propsVO = (TestPropsVOImpl)vl.getDestination();
			
			primaryVO.setWhereClause("TEST_ID = :TestId");
			setNamedWhereClauseParam(primaryVO, "TestId",testId);	
			primaryVO.executeQuery();
			if(primaryVO.hasNext())
			{
				TestVORowImpl row = (TestVORowImpl)primaryVO.next();
				testtypeid = row.getTestTypeId().longValue();
			}
			am.getTransaction().commit();
		} 
		finally 
		{
			if (am != null)
				TCMServiceHelper.releaseTestConsoleAM(am);
		}	
		return testtypeid;
	}
}
