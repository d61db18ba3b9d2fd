package oracle.sysman.ssa.cloudapi.servicedata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.AttributesExtension;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class TASSystemService extends CloudResource {

		
	/**
	 * Fills tarAttrs with one entry per extension attribute, keyed by display string.
	 * Property-based attributes are read first; a metric-based attribute is read only when no
	 * property is set. An empty result stores "" instead of leaving the key absent. Null
	 * extensionData, tarAttrs or attribute list leaves tarAttrs unchanged.
	 */
	private void addAttributeExtentions(Map<String,Object> tarAttrs,AttributesExtension extensionData, String targetId) throws RestServletException	
	{
		// One builder is shared by every config-metric attribute in the loop and is never reset,
		// so a second config-metric attribute would also carry the text appended for the first.
		StringBuilder stringBuilder = new StringBuilder();
		if(extensionData!=null )
		{
			if(tarAttrs != null)
			{
				List<AttributesExtension.Attribute>attributes = extensionData.getAttribute();
				if(attributes == null)
					return;
				
				for(AttributesExtension.Attribute att :attributes)
				{
					String displayName = att.getDisplayString();
					AttributesExtension.Attribute.PropertyBased pBased = att.getPropertyBased();
					if(pBased!=null)
					{
						String propertyName = pBased.getPropertyName();
						String propertyValue="";
						// The target id is bound as a hex string and turned into a raw guid with
						// hextoraw.
						String query = " SELECT property_value FROM mgmt_target_properties where property_name = ? AND  target_guid = hextoraw(?) ";
						try {
							Object[] params = { propertyName,targetId };
							/* Get the Property value */
							
							List<Object[]> values = Metric.ExecuteQuery(context, query, params);
							if ((values != null) && (values.size() > 0)) {
									// Only the first row is used when several properties match.
									propertyValue = (String) values.get(0)[0];
									tarAttrs.put(displayName, propertyValue);
							} else {
								tarAttrs.put(displayName, "");
								logMsg(" NO value returned for the property " + propertyName + " for the target id " + targetId);
							}
						} catch (RestServletException e) {
								logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
										" unable to get the property " + propertyName + " for the target id " + targetId, e)); 
						}
						/* a property based attribute is not also read as a metric */
						continue;
					}
					/*Get the Metric Data */
					AttributesExtension.Attribute.MetricsBased mBased = att.getMetricsBased();
					if(mBased!=null)
					{
						String column = mBased.getMetricColumnName();
						String group = mBased.getMetricGroupName();
						/* Check if config metric is required */
						if (group!=null && group.startsWith(CONFIG_METRIC_CATEGORY_PRIFIX))
						{
							// Groups that start with the config prefix but are not the default
							// category are skipped by the continue below and get no entry in
							// tarAttrs.
							if (group.startsWith(CONFIG_METRIC_DEFAULT_CATEGORY))
							{
								/* metric_column_name holds four values:
								 * snapshot_type::config_table::snapshot_id_column::metric_column
								 */
								String []configMetricMetaData = column.split("::");
								// After a failed length check the method throws, so the array
								// reads below only run with exactly four parts. A column such as
								// "a::b::c::d" gives snapshot type "a", table "b", snapshot id
								// column "c" and metric column "d".
								if(configMetricMetaData.length!=4)
									logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400,
											 " config metrics + "+CONFIG_METRIC_DEFAULT_CATEGORY +" should specify 4 values in the column name"));
								String snapShotType = configMetricMetaData[0];
								String configTableName = configMetricMetaData[1];
								String configTableSnapshotColumnName = configMetricMetaData[2];
								String configTableMetricsColumnName = configMetricMetaData[3];
										Object[] params = { targetId, snapShotType };
										try {
												// Table and column names cannot be bind variables,
												// so each one is passed through assertSqlName before
												// being concatenated; only the two values in params
												// are bound.
												String query = " select cfg." + assertSqlName(configTableMetricsColumnName) 
														+ " FROM mgmt$ecm_current_snapshots curr, "+ assertSqlName(configTableName) + " cfg "
														+ "where   curr.target_guid = ? AND curr.snapshot_type = ? AND curr.ecm_snapshot_id = cfg."+assertSqlName(configTableSnapshotColumnName);
												List<Object[]> values = Metric.ExecuteQuery(context, query, params);
												if ((values != null) && (values.size() > 0)) {
													// Every row and every column is joined with ", ", so
													// two rows of one value each, "x" and "y", give "x,
													// y".
													for(int i = 0; i<values.size();i++)
													{
														for(int j = 0; j<values.get(i).length;j++)
														{
															stringBuilder.append((String) values.get(i)[j]);
															if(j!=values.get(i).length-1)
																stringBuilder.append(", ");
														}
														if(i!=values.size()-1)
															stringBuilder.append(", ");
													}
													tarAttrs.put(displayName, stringBuilder.toString());
												} else {
													tarAttrs.put(displayName, "");
													logMsg(" NO value returned for the metric_column_name " + column + " for the target id " + targetId);
												}
											} catch (RestServletException e) {
												logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
														" unable to get the data for metric_group_name " + group + " for the target id " + targetId, e));
											}/* try-catch */
								
							}/*Check if it is a default config metric*/
							// Config metric groups never fall through to the gc$metric_latest
							// query.
							continue;
						}
						// The entity guid is bound as hex and joined to gc_manageable_entities so
						// the latest value is found by entity type and name.
						String query = "SELECT a.value FROM gc$metric_latest a, gc_manageable_entities b WHERE "
								+ "a.entity_type = b.entity_type AND "
								+ "a.entity_name = b.entity_name  AND "
								+ "b.entity_guid = hextoraw(?) "
								+ "AND a.metric_group_name = ? "
								+ "AND a.metric_column_name = ?";
					
						
							try {
								Object[] params = { targetId,group,column };
								/* Get the Metric value */
								
								List<Object[]> values = Metric.ExecuteQuery(context, query, params);
								if ((values != null) && (values.size() > 0)) {
										// Only the first returned row is used.
										String propertyValue = (String) values.get(0)[0];
										tarAttrs.put(displayName, propertyValue);
								} else {
									tarAttrs.put(displayName, "");
									logMsg(" NO value returned for the metric_group_name " + group + " for the target id " + targetId);
								}
							} catch (RestServletException e) {
									logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
											" unable to get the data for metric_group_name " + group + " for the target id " + targetId, e));
							}
						
					}
				}
			} /* if(tarAttrs != null) */
		} /* if(extensionData!=null) */
	}
	
	/* Returns the given name after the database has confirmed it is a valid (qualified) SQL name */
	private String assertSqlName(String name) throws RestServletException
	{
		Object[] params = { name };
		// dbms_assert.qualified_sql_name raises a database error for names that are not valid SQL
		// names; that error, or a null result, ends in a 400 error.
		List<Object[]> values = Metric.ExecuteQuery(context, "SELECT dbms_assert.qualified_sql_name(?) FROM dual", params);
		if ((values == null) || (values.size() == 0) || (values.get(0)[0] == null))
			throw new RestServletException(HttpConstant.Code.C400, " invalid SQL name " + name);
		return (String) values.get(0)[0];
	}
	
	/* Get the Availability data. Handles Availability Type and Availability Association */
	private List<Object> getAvailabilityData(Metrics metrices, String sourceTargetName, String sourceTargetType, String sourceTargetGuid, String system_id, String service_name) throws RestServletException
	{
		String targetName = null;
		String targetGuid = null;
		String targetType = null;
		List<Object> availabilityMetrics = new ArrayList<Object>();
		
		Metrics.Availability availabilityData = metrices.getAvailability();
		
		/* availability is only read when it is enabled */
		boolean isAvailabilityEnabled = availabilityData != null ? availabilityData.isIsEnabled() : false;

		if(isAvailabilityEnabled)
		{
			Metrics.Availability.AvailabilityTargetRelationship availabilityTargetRelationship = availabilityData.getAvailabilityTargetRelationship();
			if(availabilityTargetRelationship != null)
			{
					String association = availabilityTargetRelationship.getAssociation();
					boolean isTargetTypeForSource = availabilityTargetRelationship.isIsTargetTypeSourceOfAssoc();
					targetType = availabilityTargetRelationship.getTargetType();
					List<ManageableEntity> values = new ArrayList<ManageableEntity>();
					/*
					 * FADR instances are the sources of 'data_protected_by' associations and are resolved by a dedicated query.
					 */
					boolean isFADRInstance = false;
		
					try{
						
						String fadr_query = "SELECT target_name FROM mgmt_targets WHERE target_guid IN (SELECT source_me_guid FROM gc_assoc_instances WHERE assoc_type = 'data_protected_by')";
						List<Object[]> targets = Metric.ExecuteQuery(context, fadr_query, null);
						// A source target counts as an FADR instance if its name appears among the
						// sources of any 'data_protected_by' association.
						if ((targets != null) && (targets.size() > 0)) {
							for (int i = 0; i < targets.size(); i++) {
								if (sourceTargetName.equals((String) targets.get(i)[0])) {
									isFADRInstance = true;
									break;
									
								}
							}
						}
		
						if (isTargetTypeForSource == true) {
							try {
		
								if (isFADRInstance == true) {
								
									/*
									 * Follow the 'provided_by' association of the named target, then the
									 * 'internal_contains' association back to its source target.
									 */
									String[] bindVars = new String[1];
									bindVars[0] = sourceTargetName;
		
									// In this branch targetType is replaced by the type read from
									// the row, so the configured target type does not restrict the
									// result.
									String query = "SELECT target_name, target_guid, target_type FROM mgmt_targets WHERE target_guid IN (SELECT source_me_guid FROM gc_assoc_instances WHERE dest_me_guid IN (SELECT source_me_guid FROM gc_assoc_instances WHERE assoc_type = 'provided_by' AND dest_me_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ?)) AND assoc_type = 'internal_contains')";
		
									List<Object[]> values1 = Metric.ExecuteQuery(context, query, bindVars);
									if ((values1 != null) && (values1.size() > 0)) {
										targetName = (String) values1.get(0)[0];
										targetGuid = (String) values1.get(0)[1];
										targetType = (String) values1.get(0)[2]; 
									}
		
								} else {
									/* get the source target of the given association type and target type */
		
									String[] bindVars = new String[4];
									bindVars[0] = sourceTargetName;
									bindVars[1] = sourceTargetType;
									bindVars[2] = association;
									bindVars[3] = targetType;
		
									String query = "select target_name, target_guid from mgmt_targets where target_guid IN (select SOURCE_ME_GUID from gc_assoc_instances where  DEST_ME_GUID = (select TARGET_GUID from mgmt_targets where target_name=? and target_type=?) and  ASSOC_TYPE=?) and target_type=?";
		
									List<Object[]> values1 = Metric.ExecuteQuery(context, query, bindVars);
		
									if ((values1 != null) && (values1.size() > 0)) {
										targetName = (String) values1.get(0)[0];
										targetGuid = (String) values1.get(0)[1];
									}
		
									// This check runs outside the null test above, so a null
									// result list would throw here; the outer catch turns that
									// into a 400 error.
									if (values1.size() > 1) {
										/* More than one match; only the first one is used */
										logMsg(" WARN: More then 1 source target found for the target: " + (targetName) + " with the type " + (targetType), null);
									}
		
								}
		
							} catch (RestServletException e) {
									// This exception is caught by the outer catch (Exception) and
									// wrapped again as a 400 error.
									throw new RestServletException(HttpConstant.Code.C400,
									"Exception while getting the source for dest  with name " + sourceTargetName, e);
							}
							
						} else 
						{
							
							values = getAssociatedTargets(sourceTargetName,sourceTargetType,association,targetType);
							
							Iterator<ManageableEntity> itr = values.iterator();
							EntityManager mgr = EntityManager.instance();
							Connection conn = null;
		
							// Only the first associated entity is used; its name is read again
							// through its guid.
							if (itr.hasNext()) 
							{
								ManageableEntity entity = itr.next();
								if(entity!=null)
								{
									conn = EMSecurityContext.getConnection();
									targetGuid = mgr.getEntityGuid(conn, entity);
									if(targetGuid!=null)
										targetName = this.getTargetName(targetGuid);
								}	
							}
							if (itr.hasNext()) 
							{
								/* More than one match; only the first one is used */
								logMsg(" WARN: More then 1 destination target found for the target: " + (targetName) + " with the type " + (targetType), null);
		
							}
						}
					}catch(Exception e) {
							// Any failure while resolving the target, including runtime
							// exceptions, is reported as a 400 error.
							logAndThrowRestServletException( new RestServletException(HttpConstant.Code.C400,
									"Unable to get te Availability data ", e));
					} 
						
		} /* If Association != null */
		else
		{
			targetName = sourceTargetName;
			targetGuid = sourceTargetGuid;
			targetType = sourceTargetType;
		}
		
			// If no related target was found the name or guid stays null and no availability is
			// fetched.
			if(targetName!=null && targetGuid!=null && targetType!=null)
				availabilityMetrics = getAvailability(targetName, targetGuid, targetType,system_id, service_name);
		} /* If isAvataibility Enabled */
		
		return availabilityMetrics;
	}
	
	private EMSecurityContext m_context = null;
	
	private EMSecurityContext context = null;
	
	private static String CONFIG_METRIC_CATEGORY_PRIFIX = "::config_metric::";
	
	private static String CONFIG_METRIC_DEFAULT_CATEGORY = CONFIG_METRIC_CATEGORY_PRIFIX+"0";
	
	StringBuilder logMsg = new StringBuilder();
	
	

}
