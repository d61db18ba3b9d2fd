package oracle.sysman.ha.gds.ui;

/**
 * Holds every SQL text the sharded-database pages run, keyed by label. The class has no state, and
 * its private constructor stops anyone from creating an instance.
 */
public class HaGdsSQLList {
    // Each constant pairs a lookup label with its SQL text.
    public enum EnumSDBSql {
        SDB_DD_DATASIZE_ALL_SQL("SDB_DD_DATASIZE_ALL",
                "             with child_tgts as (  \n                                        select *\n                                        from (   select CM_TARGET_GUID, tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            \n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                             case current_status   \n                                                when 1 then 'Up'   \n                                                when 0 then 'Down'   \n                                                else 'Other' \n                                              End as target_status\n                                              from CM$db_ha_shard_gds_db_ecm dbs inner join MGMT_FLAT_TARGET_memberships\n                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                              and CM_TARGET_NAME=:entity_name \n                                              and member_target_type IN ('oracle_database', 'rac_database')  \n                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'    \n                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid\n                                              left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n                                        union\n                                        select CM_TARGET_GUID,tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                            case avail.current_status   \n                                              when 1 then 'Up'   \n                                              when 0 then 'Down'   \n                                              else 'Other' \n                                            End as target_status \n                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs\n                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                            and CM_TARGET_NAME=:entity_name \n                                            and member_target_type IN ('oracle_pdb')  \n                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'\n                                            and tp1.target_guid = member_target_guid\n                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'\n                                            and gc.DEST_ME_GUID= member_target_guid \n                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n                                            and gc.source_me_guid = tp2.target_guid\n                                            and  tp1.target_type= member_target_type \n                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name) \n                                            left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                             \n                                            order by database_num ),\n                        shard_perf as (  select * from (   \n                                  select key_part_1 as shard_id,key_part_2 as service_name,metric_column_name,value, collection_time  ctime    \n                                  from GC_METRIC_VALUES_LATEST     \n                                  where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and entity_name = :entity_name)      \n                                  pivot ( max(value) for METRIC_COLUMN_NAME in ( 'SERVICETIME' as SERVICETIME,     \n                                                                                 'THROUGHPUT' as THROUGHPUT,  'AVG_ACTIVE_SESSIONS' as AVG_ACTIVE_SESSIONS ))),\n                        prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name) ,\n                                                 \n                          sizes as ( select * from (  \n                         select key_part_2 as name,metric_column_name,value     \n                          from GC_METRIC_VALUES_LATEST    \n                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and entity_name = :entity_name )   \n                          pivot ( max(value) for METRIC_COLUMN_NAME in ('SHARD_DATA_SIZE' as DATA_SIZE, 'NO_OF_CHUNKS' as NO_OF_CHUNKS,'NO_OF_TABLESPACES' as NO_OF_TABLESPACES, 'ROC_DATASIZE' as ROC_DATASIZE,     \n                                                                         'ROC_NO_OF_CHUNKS' as ROC_NO_OF_CHUNKS ))),\n                          shard_size as (\n                            select prims.name, prims.primary, DATA_SIZE, NO_OF_CHUNKS,NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                                union \n                            select prims.name,prims.primary, DATA_SIZE, NO_OF_CHUNKS, NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.primary)\n                          \n                           select * from (\n                                        select  dbs.CM_TARGET_GUID,dbs.database_num,dbs.database_name name, nvl(DATA_SIZE,0) sizeInGB,nvl(NO_OF_CHUNKS,0) chunksCount,nvl(NO_OF_TABLESPACES,0) tablespacesCount,\n                                        shard_perf.service_name, nvl(SERVICETIME,0) serviceTimeInMs, nvl(throughput,0) throughput, \n                                        nvl(AVG_ACTIVE_SESSIONS,0) avgActiveSessionsInMs, region.region_name, ss.shardspace_name, sg.shardgroup_name\n                                       ,child_tgts.role Role,shard_size.primary\n                                        ,child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n                                        ,to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'HH:MI:SS.FF3TZH:TZM')\n                           from CM$db_ha_shard_gds_db_ecm dbs \n                           inner join CM$DB_HA_SHARD_GDS_REG_ECM region  on  region.CM_TARGET_TYPE='gds_sharded_database' and region.cm_snapshot_type ='ha_shard_gds_summary'  \n                           and region.CM_TARGET_NAME=:entity_name and region.region_num = DBS.REGION_NUM\n                           and region.CM_TARGET_GUID = DBS.CM_TARGET_GUID      \n                          inner join CM$DB_HA_GDS_SHARDGROUP_ECM SG ON sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardgroup_id = sg.shardgroup_id\n                          inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardspace_id = sg.shardspace_id\n                          left outer join shard_perf  on shard_perf.shard_id = dbs.database_num\n                          left outer join shard_size ON  dbs.database_name= shard_size.name   \n                          left outer join child_tgts on child_tgts.cm_target_guid = dbs.cm_target_guid and child_tgts.database_num = dbs.database_num)"),
        /**
         * Same row shape and joins as SDB_DD_DATASIZE_ALL, except the service figures come from
         * the metric history and not only the latest values. It averages SERVICETIME, THROUGHPUT
         * and AVG_ACTIVE_SESSIONS over every sample collected after :collection_time.
         * :collection_time must be a string TO_UTC_TIMESTAMP_TZ accepts; it is converted to UTC
         * before comparing with collection_time_utc. The pivot's max(collection_time) is named
         * SERVICETIME_CTIME, and it feeds the timestamp column. If no SERVICETIME sample falls in
         * the window, that column is null even when other metrics have samples. Size figures still
         * come from the latest values only.
         */
        SDB_DD_DATASIZE_ALL_AVG_SQL("SDB_DD_DATASIZE_ALL_AVG",
                "       with child_tgts as (  \n                                        select *\n                                        from (   select CM_TARGET_GUID, tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            \n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                             case current_status   \n                                                when 1 then 'Up'   \n                                                when 0 then 'Down'   \n                                                else 'Other' \n                                              End as target_status\n                                              from CM$db_ha_shard_gds_db_ecm dbs inner join MGMT_FLAT_TARGET_memberships\n                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                              and CM_TARGET_NAME=:entity_name \n                                              and member_target_type IN ('oracle_database', 'rac_database')  \n                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'    \n                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid\n                                              left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n                                        union\n                                        select CM_TARGET_GUID,tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                            case avail.current_status   \n                                              when 1 then 'Up'   \n                                              when 0 then 'Down'   \n                                              else 'Other' \n                                            End as target_status \n                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs\n                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                            and CM_TARGET_NAME=:entity_name \n                                            and member_target_type IN ('oracle_pdb')  \n                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'\n                                            and tp1.target_guid = member_target_guid\n                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'\n                                            and gc.DEST_ME_GUID= member_target_guid \n                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n                                            and gc.source_me_guid = tp2.target_guid\n                                            and  tp1.target_type= member_target_type \n                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name) \n                                            left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                             \n                                            order by database_num ),\n                        shard_perf as ( select * from (  \n                          select key_part_1 as shard_id,key_part_2 as service_name,metric_column_name,value,collection_time\n                          from GC_METRIC_VALUES \n                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and entity_name = :entity_name\n                          and collection_time_utc > cast(TO_UTC_TIMESTAMP_TZ(:collection_time) as date))     \n                          pivot ( avg(value),max(collection_time) as ctime for METRIC_COLUMN_NAME in ( 'SERVICETIME' as SERVICETIME,    \n                                                                         'THROUGHPUT' as THROUGHPUT,  'AVG_ACTIVE_SESSIONS' as AVG_ACTIVE_SESSIONS ))),\n                        prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name) ,\n                                                 \n                          sizes as ( select * from (  \n                         select key_part_2 as name,metric_column_name,value     \n                          from GC_METRIC_VALUES_LATEST    \n                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and entity_name = :entity_name )   \n                          pivot ( max(value) for METRIC_COLUMN_NAME in ('SHARD_DATA_SIZE' as DATA_SIZE, 'NO_OF_CHUNKS' as NO_OF_CHUNKS,'NO_OF_TABLESPACES' as NO_OF_TABLESPACES, 'ROC_DATASIZE' as ROC_DATASIZE,     \n                                                                         'ROC_NO_OF_CHUNKS' as ROC_NO_OF_CHUNKS ))),\n                          shard_size as (\n                            select prims.name, prims.primary, DATA_SIZE, NO_OF_CHUNKS,NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                                union \n                            select prims.name,prims.primary, DATA_SIZE, NO_OF_CHUNKS, NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.primary)\n                          \n                           select * from (\n                                        select  dbs.CM_TARGET_GUID,dbs.database_num,dbs.database_name name, nvl(DATA_SIZE,0) sizeInGB,nvl(NO_OF_CHUNKS,0) chunksCount,nvl(NO_OF_TABLESPACES,0) tablespacesCount,\n                                        shard_perf.service_name, nvl(SERVICETIME,0) serviceTimeInMs, nvl(throughput,0) throughput, \n                                        nvl(AVG_ACTIVE_SESSIONS,0) avgActiveSessionsInMs, region.region_name, ss.shardspace_name, sg.shardgroup_name\n                                       ,child_tgts.role Role,shard_size.primary\n                                        ,child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n                                        ,to_char(cast(servicetime_ctime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(servicetime_ctime as TIMESTAMP WITH TIME ZONE),'HH:MI:SS.FF3TZH:TZM')\n                           from CM$db_ha_shard_gds_db_ecm dbs \n                           inner join CM$DB_HA_SHARD_GDS_REG_ECM region  on  region.CM_TARGET_TYPE='gds_sharded_database' and region.cm_snapshot_type ='ha_shard_gds_summary'  \n                           and region.CM_TARGET_NAME=:entity_name and region.region_num = DBS.REGION_NUM\n                           and region.CM_TARGET_GUID = DBS.CM_TARGET_GUID      \n                          inner join CM$DB_HA_GDS_SHARDGROUP_ECM SG ON sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardgroup_id = sg.shardgroup_id\n                          inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardspace_id = sg.shardspace_id\n                          left outer join shard_perf  on shard_perf.shard_id = dbs.database_num\n                          left outer join shard_size ON  dbs.database_name= shard_size.name   \n                          left outer join child_tgts on child_tgts.cm_target_guid = dbs.cm_target_guid and child_tgts.database_num = dbs.database_num)"),
        /**
         * Distinct service names reported for the sharded database. The group by does the
         * de-duplication, and no order is promised.
         */
        SDB_DD_META_SERVICES_LIST_SQL("SDB_DD_META_SERVICES_LIST",
                " select key_part_2 service " +
                " from GC_METRIC_VALUES_LATEST " +
                " where  entity_type = 'gds_sharded_database' " +
                "and metric_group_name ='ha_shards_service_performance' " +
                "and entity_name = :entity_name " +
                " group by  key_part_2 "),
        /**
         * Positional binds, in order: the sharded database name, then the group type to match. It
         * finds rows whose GROUP_TYPE equals the second bind. It returns the GROUP_NAME values
         * found under the same entity, de-duplicated. The join is on entity only, so every
         * GROUP_NAME of that entity is returned once any row of it has the requested type.
         */
        SDB_DD_METRIC_GROUP_VALUES_LIST_SQL("SDB_DD_METRIC_GROUP_VALUES_LIST",
                " select gc2.value from GC_METRIC_VALUES_LATEST gc1, GC_METRIC_VALUES_LATEST gc2 where  gc1.entity_type = 'gds_sharded_database' and gc1.metric_group_name ='ha_shards_service_performance'  and gc1.metric_group_name = gc2.metric_group_name  and gc1.entity_name = ? and gc1.METRIC_COLUMN_NAME = 'GROUP_TYPE' and gc1.value = ?  and gc1.entity_guid = gc2.entity_guid and gc2.METRIC_COLUMN_NAME = 'GROUP_NAME' group by  gc2.value "),
        /**
         * Positional binds, in order: the sharded database name, then the metric column name.
         * Returns each distinct value of that column.
         */
        SDB_DD_METRIC_COLUMN_VALUES_LIST_SQL("SDB_DD_METRIC_COLUMN_VALUES_LIST",
                " select value  from GC_METRIC_VALUES_LATEST   where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance'  and entity_name = ? and METRIC_COLUMN_NAME = ?  group by  value "),
        SDB_DD_METRIC_COUNTS_SQL("SDB_DD_METRIC_COUNTS",
                "with shards as (  SELECT t.target_guid, s.database_name , last_collection_timestamp   \n                       FROM MGMT_TARGET_PROPERTIES tp1,    \n                            MGMT_TARGETS t,   \n                            CM$db_ha_shard_gds_db_ecm s   \n                      WHERE    \n                        tp1.property_name = 'DBName'    \n                        AND lower(tp1.property_value)  = lower(s.database_name)   \n                        AND t.target_guid = tp1.target_guid AND t.target_type IN ('oracle_database', 'rac_database')  \n                        and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n                union    \n                         \n                select pdb.target_guid, s.database_name , last_collection_timestamp   \n                from(            \n                  select  t.target_guid, t.target_name, t.target_type, p.PROPERTY_VALUE||'_'||tp1.PROPERTY_VALUE dbuniquename    \n                  from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,  mgmt_target_properties tp1     \n                  where     \n                  gc.DEST_ME_GUID=t.target_guid  and t.target_type='oracle_pdb'    \n                  and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'    \n                  and t.target_guid = tp1.TARGET_GUID and tp1.PROPERTY_NAME='Name') pdb,CM$db_ha_shard_gds_db_ecm s    \n                where lower(pdb.dbuniquename) = lower(s.database_name)   \n                and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' ),  \n                 \n                monitered as (select count(target_guid) v  \n                               from shards),  \n                all_dbs as (select count(cm_target_guid) v  \n                           from CM$db_ha_shard_gds_db_ecm  \n                         where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name \n               and cm_snapshot_type ='ha_shard_gds_summary')  \n                                 \n          \n             SELECT 'REGION' meta, count(REGION_NAME) count, LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_REG_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT 'SHARDGROUP_NAME' meta, count(SHARDGROUP_NAME) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_GDS_SHARDGROUP_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            union   \n            SELECT 'SHARDSPACE_NAME' meta, count(SHARDSPACE_NAME) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_GDS_shardspace_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            union   \n            SELECT 'SHARD_NAME' meta, count(database_name) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_DB_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT 'NO_OF_CHUNKS' meta, sum(ss.chunks) count,ss.LAST_COLLECTION_TIMESTAMP     \n            FROM CM$DB_HA_GDS_SHARDSPACE_ECM ss \n            where ss.CM_TARGET_TYPE='gds_sharded_database' and ss.CM_TARGET_NAME=:sdb_name  and ss.cm_snapshot_type ='ha_shard_gds_summary'   \n            group by ss.LAST_COLLECTION_TIMESTAMP  \n            UNION   \n            SELECT 'SERVICE_NAME' meta, count(SERVICE_NAME) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_SERV_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name  \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT  'PRIMARY' META, count(flags) count, LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_DB_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' and BITAND(flags,3)=3 \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT  'PHYSICAL_STANDBY' META, count(flags) count, LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_DB_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' and BITAND(flags,3) != 3 and BITAND(flags,1) = 1 \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n\t\t select  severity, count(severity),sysdate \n\t\t from mgmt_targets tgt, mgmt$events_latest eve \n\t\t where tgt.target_guid = eve.target_guid and event_class = 'metric_alert' and severity in ('Warning', 'Critical') \n\t\t and TARGET_TYPE='gds_sharded_database' and TARGET_NAME=:sdb_name \n\t\t group by severity \n                union   \n                select case current_status   \n                when 1 then 'Up'   \n                when 0 then 'Down'   \n                else 'Other' \n                End, count(current_status),last_collection_timestamp   \n                  from   \n                  shards, mgmt_current_availability avail   \n                  where shards.target_guid = avail.target_guid    \n                group by current_status,last_collection_timestamp  \n            Union \n            select 'Unmonitered',all_dbs.v-monitered.v , sysdate  \n            from all_dbs,monitered  "),
        /**
         * Positional binds: the sharded database name, then a value for the metric column IN list.
         * A single "?" stands for the whole IN list, so the caller must expand or substitute it
         * before execution. Rows are ordered by key then column, so readers can group consecutive
         * rows.
         */
        SDB_DD_SQL("SDB_DD",
            "select metric_key_value,metric_column_name,value " +
            "from GC_METRIC_VALUES_LATEST " +
            "where  entity_type = 'gds_sharded_database' " +
            "and metric_group_name ='ha_shards_service_performance' " +
            "and entity_name = ?  " +
            "and metric_column_name in ?" +
            "order by metric_key_value,metric_column_name"),
        /**
         * Throughput per shard for the one service bound to :service_name. Metric keys carry the
         * shard number in part 1 and the service in part 2. Throughput is summed per shard and
         * service, then joined to the shard table to get the database name. Shards without a
         * throughput row are absent, not zero.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT",
                " select database_name name,    THROUGHPUT, service \n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value, key_part_2 service \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name and key_part_2 = :service_name)    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'THROUGHPUT' as THROUGHPUT))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * Same as SDB_DD_TOP_CHARTS_THROUGHPUT but across all services. Throughput is summed per
         * shard, so a shard serving three services shows the total of the three.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT_ALL",
                "  select database_name name,    THROUGHPUT \n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name )    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'THROUGHPUT' as THROUGHPUT))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * Service time per shard for one service. Values are summed, not averaged, within the
         * pivot group; with one row per shard and service this equals the reported value.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_SQL("SDB_DD_TOP_CHARTS_SERVICETIME",
                "select database_name name,    servicetime as serviceTimeInMs, service\n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value, key_part_2 service \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name and key_part_2 = :service_name)    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'SERVICETIME' as SERVICETIME))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"),
        /**
         * Service time per shard across all services. The pivot sums the per-service values, so a
         * shard with 2 ms on one service and 3 ms on another shows 5.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SQL("SDB_DD_TOP_CHARTS_SERVICETIME_ALL",
                "select database_name name,    servicetime as serviceTimeInMs\n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name )    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'SERVICETIME' as SERVICETIME))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * Data size per shard, where a standby is shown with its primary's size. The first branch
         * keeps primaries, which pair with themselves in "prims". The second branch gives every
         * standby the size of its primary. Shards missing from "prims", meaning no DG_BROKER_ID
         * pairing, do not appear at all.
         */
        SDB_DD_TOP_CHARTS_DATASIZE_SQL("SDB_DD_TOP_CHARTS_DATASIZE",
                "with prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name),     \n                    sizes as (\n                             select  name, sizeInGB     \n                              from (   select key_part_2 as name,metric_column_name,NVL(value, 0) value      \n                                       from GC_METRIC_VALUES_LATEST     \n                                       where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and  entity_name= :entity_name )      \n                              pivot ( max(value) for METRIC_COLUMN_NAME in ( 'SHARD_DATA_SIZE' as sizeInGB)))\n                              \n                    select prims.name, sizeInGB from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                    union \n                    select prims.name, sizeInGB from sizes, prims where sizes.name = prims.primary"),
        /**
         * Chunk count per shard, with the same primary/standby substitution as
         * SDB_DD_TOP_CHARTS_DATASIZE.
         */
        SDB_DD_TOP_CHARTS_NOOFCHUNKS_SQL("SDB_DD_TOP_CHARTS_NOOFCHUNKS",
                " with prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name),     \n                    sizes as (\n                             select  name, chunksCount     \n                              from (   select key_part_2 as name,metric_column_name,NVL(value, 0) value      \n                                       from GC_METRIC_VALUES_LATEST     \n                                       where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and  entity_name= :entity_name )      \n                              pivot ( max(value) for METRIC_COLUMN_NAME in ( 'NO_OF_CHUNKS' as chunksCount)))\n                              \n                    select prims.name, chunksCount from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                    union \n                    select prims.name, chunksCount from sizes, prims where sizes.name = prims.primary"
        ),
        /**
         * Per-chunk size and throughput for one shard, :database_name, within :entity_name. Sizes
         * are read under the primary paired with that shard, so a standby shows its primary's
         * chunk sizes. Throughput is read under the shard's own name. The left join keeps chunks
         * that have a size but no throughput; their throughput is null, because NVL runs only on
         * rows that exist. When the shard has no DG_BROKER_ID pairing, "prims" is empty and no
         * rows return.
         */
        GET_SDB_CHUNK_SUMMARY_SQL("GET_SDB_CHUNK_SUMMARY",
                "with prims as ( select sdbs.database_name name,pdbs.database_name primary\n" +
                "                            from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n" +
                "                                GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n" +
                "                            where\n" +
                "                                sdbs.CM_TARGET_TYPE='gds_sharded_database' and sdbs.cm_snapshot_type ='ha_shard_gds_summary' and sdbs.CM_TARGET_NAME=:entity_name \n" +
                "                                and pdbs.CM_TARGET_GUID=sdbs.CM_TARGET_GUID and pdbs.cm_snapshot_type = sdbs.cm_snapshot_type\n" +
                "                                and ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n" +
                "                                and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n" +
                "                                and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n" +
                "                                and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name and  sdbs.database_name=:database_name ),   \n" +
                "                chunk_size as (\n" +
                "                  select chunk_number,NVL(Data_SIZE,0) sizeInGB \n" +
                "                  from (   select  key_part_3 as chunk_number, metric_column_name , value \n" +
                "                           from GC_METRIC_VALUES_LATEST , prims\n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_sizes' \n" +
                "                           and  entity_name = :entity_name and key_part_2 = prims.primary and prims.name = :database_name )    \n" +
                "                    pivot ( max(value) for METRIC_COLUMN_NAME in ( 'DATA_SIZE' as DATA_SIZE))),\n" +
                "                chunk_perf as( \n" +
                "                                        select  key_part_3 chunk_number,NVL(value ,0) throughput \n" +
                "                                           from GC_METRIC_VALUES_LATEST     \n" +
                "                                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_performance'    \n" +
                "                                           and  entity_name = :entity_name and key_part_2 = :database_name  \n" +
                "                                           and METRIC_COLUMN_NAME = 'THROUGHPUT'  )\n" +
                "                select chunk_size.chunk_number name,sizeInGB,throughput  \n" +
                "                from\n" +
                "                chunk_size left outer join chunk_perf \n" +
                "                on chunk_size.chunk_number = chunk_perf.chunk_number\n" +
                "                "),
        /**
         * Same source as GET_SDB_CHUNK_SUMMARY but keyed by tablespace, taken from key part 4. One
         * tablespace can appear once per chunk it spans, since rows are not aggregated.
         */
        GET_SDB_TABLESPACE_SUMMARY_SQL("GET_SDB_TABLESPACE_SUMMARY",
                "with prims as ( select sdbs.database_name name,pdbs.database_name primary \n" +
                "                                    from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs, \n" +
                "                                        GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs \n" +
                "                                    where \n" +
                "                                        sdbs.CM_TARGET_TYPE='gds_sharded_database' and sdbs.cm_snapshot_type ='ha_shard_gds_summary' and sdbs.CM_TARGET_NAME=:entity_name  \n" +
                "                                        and pdbs.CM_TARGET_GUID=sdbs.CM_TARGET_GUID and pdbs.cm_snapshot_type = sdbs.cm_snapshot_type \n" +
                "                                        and ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name \n" +
                "                                        and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name \n" +
                "                                        and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3  \n" +
                "                                        and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name and  sdbs.database_name=:database_name ),    \n" +
                "                        chunk_size as ( \n" +
                "                          select chunk_number,tblspace,NVL(Data_SIZE,0) sizeInGB  \n" +
                "                          from (   select  key_part_3 as chunk_number, key_part_4 as tblspace, metric_column_name , value  \n" +
                "                                   from GC_METRIC_VALUES_LATEST , prims \n" +
                "                                   where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_sizes'  \n" +
                "                                   and  entity_name = :entity_name and key_part_2 = prims.primary and prims.name = :database_name )     \n" +
                "                            pivot ( max(value) for METRIC_COLUMN_NAME in ( 'DATA_SIZE' as DATA_SIZE))), \n" +
                "                        chunk_perf as(  \n" +
                "                                                select key_part_3 chunk_number,NVL(value ,0) throughput  \n" +
                "                                                   from GC_METRIC_VALUES_LATEST      \n" +
                "                                                   where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_performance'     \n" +
                "                                                   and  entity_name = :entity_name and key_part_2 = :database_name   \n" +
                "                                                   and METRIC_COLUMN_NAME = 'THROUGHPUT'  ) \n" +
                "                        select chunk_size.tblspace name,sizeInGB,throughput   \n" +
                "                        from \n" +
                "                        chunk_size left outer join chunk_perf  \n" +
                "                        on chunk_size.chunk_number = chunk_perf.chunk_number"),
        /**
         * Runs on a shard catalog connection, not the repository. shards(...) gathers the view
         * from every shard, and ora_shard_id tells which shard a row came from. Calls per second
         * and DB time per call are summed per shard and service network name.
         */
        SDB_DD_LIVE_PERFORMANCE_SQL("SDB_DD_LIVE_PERFORMANCE",
                "   select ora_shard_id,network_name,sum(callspersec), sum(DBTIMEPERCALL)                         from shards(v$servicemetric),GSMADMIN_INTERNAL.SERVICE                         where service_name = name                         group by ora_shard_id,network_name"),
        /**
         * Catalog-side query: live calls per second for each chunk of the shard named :db_name,
         * with each chunk's tablespace.
         */
        SHARD_LIVE_PERFORMANCE_SQL("SHARD_LIVE_PERFORMANCE"," select chunk_id,tablespace_name,callspersec  \n" +
                " from shards(v$chunk_metric) cm inner join GSMADMIN_INTERNAL.DATABASE db \n" +
                " on db.database_num = cm.ora_shard_id and db.name = :db_name\n" +
                " inner join GSMADMIN_INTERNAL.SHARD_TS on chunk_id = chunk_number"),
        /**
         * :shard_id is the target GUID as a hex string; hextoraw turns it into the raw GUID stored
         * in entity_guid. Returns one throughput row per chunk id.
         */
        SHARD_CHUNK_PERFORMANCE_SQL("SHARD_CHUNK_PERFORMANCE",
                "    select * from \n" +
                "                      (select  key_part_1 as chunk_id, metric_column_name , NVL(value,0) value \n" +
                "                                     from GC_METRIC_VALUES_LATEST    \n" +
                "                                     where  entity_type in ('oracle_pdb', 'oracle_database','rac_database') and metric_group_name ='shard_chunk_details'  \n" +
                "                                    and entity_guid = hextoraw(:shard_id)) \n" +
                "                                     pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as Throughput))  "),
        /**
         * Throughput per tablespace for the shard whose GUID is :shard_id, in hex. Chunks are
         * mapped to tablespaces through the sharded database's tablespace snapshot.
         */
        SHARD_TABLESPACE_PERFORMANCE_SQL("SHARD_TABLESPACE_PERFORMANCE",
                "select * from \n" +
                "                      (select  ts.tablespace_name as tblspace_id, metric_column_name , NVL(value,0) value \n" +
                "                                     from GC_METRIC_VALUES_LATEST, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                                      where  entity_type in ('oracle_pdb', 'oracle_database','rac_database')  \n" +
                "                                       and metric_group_name ='shard_chunk_details' and key_part_1 = ts.chunk_number \n" +
                "                                       and  ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database'  \n" +
                "                                       and ts.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                       and entity_guid = hextoraw(:shard_id)) \n" +
                "                                       pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as Throughput))  "),
        /**
         * Finds the monitored target behind shard :shard_name in sharded database :sdb_name. Whole
         * databases match on DBName. PDBs match on "<container DBName>_<PDB Name>". Both matches
         * ignore case. It returns no row when the shard is not a monitored target.
         */
        SHARD_TARGET_NAME_SQL("SHARD_TARGET_NAME",
                "  SELECT t.target_type,t.target_name\n" +
                "                       FROM MGMT_TARGET_PROPERTIES tp1,    \n" +
                "                            MGMT_TARGETS t,\n" +
                "                            CM$db_ha_shard_gds_db_ecm s\n" +
                "                      WHERE    \n" +
                "                        tp1.property_name = 'DBName'    \n" +
                "                        AND lower(tp1.property_value)  = lower(:shard_name) \n" +
                "                        AND t.target_guid = tp1.target_guid AND t.target_type IN ('oracle_database', 'rac_database')  \n" +
                "                        and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                        and lower(s.database_name) = lower(:shard_name) \n" +
                "                union    \n" +
                "                \n" +
                "                select pdb.target_type,pdb.target_name\n" +
                "                  from(            \n" +
                "                  select  t.target_guid, t.target_name, t.target_type, p.PROPERTY_VALUE||'_'||tp1.PROPERTY_VALUE dbuniquename    \n" +
                "                    from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,  mgmt_target_properties tp1     \n" +
                "                    where     \n" +
                "                    gc.DEST_ME_GUID=t.target_guid  and t.target_type='oracle_pdb'    \n" +
                "                    and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'    \n" +
                "                    and t.target_guid = tp1.TARGET_GUID and tp1.PROPERTY_NAME='Name') pdb,CM$db_ha_shard_gds_db_ecm s\n" +
                "                where lower(pdb.dbuniquename) = lower(:shard_name) \n" +
                "                      and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name  and lower(s.database_name) = lower(:shard_name)                       and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * Top :N shards by throughput across all services, among the target GUIDs passed in
         * :dbguids. :dbguids must be bound as a MGMT_TARGET_GUID_ARRAY collection. The cardinality
         * hint only sets the optimizer's row estimate for that list. Throughput is calls_delta
         * divided by the collection period in seconds. Day is 86400 × interval, Hour is 3600 ×
         * interval, Minute is 60 × interval, and any other unit is taken as seconds. Example: 1200
         * calls over a 5-minute collection give 1200 / 300 = 4 calls per second. For a PDB, the
         * period comes from its container's 'DBService_cdb' collection. The inner sort runs before
         * rownum is applied, which makes the rownum limit a true top-N; the outer order by keeps
         * the result sorted.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "select * \n" +
                "            from ( select *   \n" +
                "                   from (select sum(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)) throughput, entity_guid   \n" +
                "                        from (select * \n" +
                "                              from (select * \n" +
                "                                    from ( select met.entity_guid,metric_column_name,value\n" +
                "                                            from  \n" +
                "                                              GC_METRIC_VALUES_LATEST  met, CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts\n" +
                "                                            where \n" +
                "                                              services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                              and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name)\n" +
                "                                              and met.metric_group_name = 'DBService' and met.entity_guid = child_tgts.target_guid \n" +
                "                                              and   METRIC_COLUMN_NAME = 'calls_delta') perf,  \n" +
                "                                          ( select tgt.target_guid, time_unit, interval\n" +
                "                                                from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc, mgmt_targets tgt,child_tgts \n" +
                "                                                where \n" +
                "                                                  assoc.dest_me_guid = child_tgts.target_guid \n" +
                "                                                  and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid  \n" +
                "                                                 and  coll.metric_group_name= 'DBService_cdb' and tgt.target_guid = assoc.dest_me_guid and tgt.target_type='oracle_pdb' and coll.target_type='oracle_database'\n" +
                "                                                   \n" +
                "                                                union\n" +
                "                                                select coll.target_guid , time_unit, interval\n" +
                "                                                from gc$target_collections coll, child_tgts \n" +
                "                                                where  coll.metric_group_name= 'DBService' and coll.target_guid = child_tgts.target_guid \n" +
                "                                                and coll.target_type in ('oracle_database','rac_database')) coll \n" +
                "                                                where perf.entity_guid = coll.target_guid\n" +
                "                                                )\n" +
                "                                            pivot ( sum(value) for METRIC_COLUMN_NAME in ( 'calls_delta' as calls_delta))\n" +
                "                                   ) \n" +
                "                                  group by entity_guid  \n" +
                "                                  order by throughput desc)   \n" +
                "                       where rownum <= :N  )\n" +
                "                order by  throughput desc"),
        /**
         * Top :N shards by service time. Service time is DB time × 1000 / calls, rounded to 3
         * places. Example: a DB time delta of 2.5 over 500 calls gives 5 ms. Zero calls gives 0
         * and never a division error. A null calls_delta falls through to the else branch and
         * yields null, which sorts first under "desc".
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS_SQL("SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "          select * from \n" +
                "            ( \n" +
                "            select *   \n" +
                "            from ( \n" +
                "             select case calls_delta when 0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),3) end SERVICETIME, entity_guid   \n" +
                "                 from ( \n" +
                "                    select  \n" +
                "                     met.entity_guid, metric_column_name,value  \n" +
                "                    from  \n" +
                "                      GC_METRIC_VALUES_LATEST  met , CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts \n" +
                "                    where \n" +
                "                     services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                       and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name)\n" +
                "                      and met.metric_group_name = 'DBService' and  met.entity_guid = child_tgts.target_guid \n" +
                "                      and   METRIC_COLUMN_NAME in ('DBTime_delta','calls_delta')  \n" +
                "                  )    \n" +
                "              pivot ( SUM(value) for METRIC_COLUMN_NAME in ( 'DBTime_delta' as dbtime_delta, 'calls_delta' as calls_delta)) )  \n" +
                "                \n" +
                "                  order by SERVICETIME desc)   \n" +
                "            where rownum <= :N \n" +
                "            order by  SERVICETIME desc "),
        /**
         * Same as SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS but limited to the service whose network
         * name equals :service_name.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "      select *  \n" +
                "                from ( select *    \n" +
                "                       from (select sum(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)) throughput, entity_guid    \n" +
                "                            from (select *  \n" +
                "                                  from (select *  \n" +
                "                                        from ( select met.entity_guid,metric_column_name,value \n" +
                "                                                from   \n" +
                "                                                  GC_METRIC_VALUES_LATEST  met, CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts \n" +
                "                                                where  \n" +
                "                                                  services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                                  and  services.network_name = :service_name \n" +
                "                                                  and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name) \n" +
                "                                                  and met.metric_group_name = 'DBService' and met.entity_guid = child_tgts.target_guid  \n" +
                "                                                  and   METRIC_COLUMN_NAME = 'calls_delta') perf,   \n" +
                "                                              ( select tgt.target_guid, time_unit, interval \n" +
                "                                                    from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc, mgmt_targets tgt, child_tgts  \n" +
                "                                                    where  \n" +
                "                                                      assoc.dest_me_guid = child_tgts.target_guid \n" +
                "                                                      and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                                                     and  coll.metric_group_name= 'DBService_cdb' and tgt.target_guid = assoc.dest_me_guid and tgt.target_type='oracle_pdb' and coll.target_type='oracle_database' \n" +
                "                                                        \n" +
                "                                                    union \n" +
                "                                                    select coll.target_guid , time_unit, interval \n" +
                "                                                    from gc$target_collections coll, child_tgts \n" +
                "                                                    where  coll.metric_group_name= 'DBService' and coll.target_guid = child_tgts.target_guid \n" +
                "                                                    and coll.target_type in ('oracle_database','rac_database')) coll  \n" +
                "                                                    where perf.entity_guid = coll.target_guid \n" +
                "                                                    ) \n" +
                "                                                pivot ( sum(value) for METRIC_COLUMN_NAME in ( 'calls_delta' as calls_delta)) \n" +
                "                                       )  \n" +
                "                                      group by entity_guid   \n" +
                "                                      order by throughput desc)    \n" +
                "                           where rownum <= :N  ) \n" +
                "                    order by  throughput desc"),
        /**
         * Same as SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS but limited to the service whose
         * network name equals :service_name.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS_SQL("SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "              select * from  \n" +
                "                (  \n" +
                "                select *    \n" +
                "                from (  \n" +
                "                 select case calls_delta when 0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),3) end SERVICETIME, entity_guid    \n" +
                "                     from (  \n" +
                "                        select   \n" +
                "                         met.entity_guid, metric_column_name,value   \n" +
                "                        from   \n" +
                "                          GC_METRIC_VALUES_LATEST  met , CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts \n" +
                "                        where  \n" +
                "                         services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                         and  services.network_name = :service_name \n" +
                "                           and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name) \n" +
                "                          and met.metric_group_name = 'DBService' and  met.entity_guid = child_tgts.target_guid\n" +
                "                          and   METRIC_COLUMN_NAME in ('DBTime_delta','calls_delta')   \n" +
                "                      )     \n" +
                "                  pivot ( SUM(value) for METRIC_COLUMN_NAME in ( 'DBTime_delta' as dbtime_delta, 'calls_delta' as calls_delta)) )   \n" +
                "                     \n" +
                "                      order by SERVICETIME desc)    \n" +
                "                where rownum <= :N  \n" +
                "                order by  SERVICETIME desc "),
        /**
         * Sharded data size per shard target. It adds up the space used by the tablespaces that
         * belong to a chunk, since a chunk number must be present, and divides by 1024. Example:
         * 3072 + 1024 used gives 4. The list is sorted largest first; no row limit applies.
         */
        SDB_DD_TOP_CHARTS_DATASIZE_SHARDS_SQL("SDB_DD_TOP_CHARTS_DATASIZE_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "   select * from\n" +
                "\n" +
                "(          select \n" +
                "               NVL(sum(met.VALUE)/1024,0) DATA_SIZE,met.entity_guid \n" +
                "          from \n" +
                "              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts, child_tgts \n" +
                "          where \n" +
                "               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "               and met.entity_guid = child_tgts.target_guid \n" +
                "              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'\n" +
                "              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null\n" +
                "          group by met.entity_guid)\n" +
                "          order by data_size desc"),
        /**
         * Distinct chunk count per shard target, among the tablespaces that hold space-used
         * metrics. The column is named DATA_SIZE, so callers can read both charts the same way.
         */
        SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS_SQL("SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "select * from\n" +
                "(       \n" +
                "          select \n" +
                "               count(distinct ts.chunk_number) DATA_SIZE, met.entity_guid \n" +
                "          from \n" +
                "              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts , child_tgts\n" +
                "          where \n" +
                "              ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "              and met.entity_guid = child_tgts.target_guid\n" +
                "              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'\n" +
                "              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null\n" +
                "          group by met.entity_guid)\n" +
                "           order by data_size desc"),
        /**
         * Network names of the services defined for the sharded database, from every snapshot
         * type, since there is no snapshot filter here.
         */
        SDB_DD_META_SERVICES_LIST_SHARDS_SQL("SDB_DD_META_SERVICES_LIST_SHARDS",
                "     select network_name service\n" +
                "        from CM$DB_HA_SHARD_GDS_SERV_ECM  \n" +
                "        where  cm_target_type = 'gds_sharded_database'  and cm_target_name = :entity_name"),
        /**
         * :group_name chooses the branch. 'SHARD_SPACE' returns shardspaces, 'SHARD_GROUP' returns
         * shardgroups, and any other value returns nothing. Both branches yield (id, group_name).
         */
        SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL("SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS",
                "       select shardspace_id id,SHARDSPACE_NAME group_name\n         from CM$DB_HA_GDS_SHARDSPACE_ECM \n         where  cm_target_type = 'gds_sharded_database'  \n         and cm_target_name = :entity_name and cm_snapshot_type ='ha_shard_gds_summary' and :group_name = 'SHARD_SPACE'\n         union\n         select shardgroup_id id, SHARDGROUP_NAME group_name\n         from CM$DB_HA_GDS_SHARDGROUP_ECM \n         where  cm_target_type = 'gds_sharded_database'  \n         and cm_target_name = :entity_name and cm_snapshot_type ='ha_shard_gds_summary'  and :group_name = 'SHARD_GROUP'"),
        /**
         * Uses the same text as the shared shard group query, so the caller picks the shardspace
         * branch through :group_name. This constant must be declared after the one it reads,
         * because an enum constant cannot read a later constant's value while the enum is being
         * initialised.
         */
        SDB_DD_METRIC_SHARDSPACE_VALUES_LIST_SQL("SDB_DD_METRIC_SHARDSPACE_VALUES_LIST",
                SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL.getValue()),
        /**
         * Shares the text above; the caller binds :group_name = 'SHARD_GROUP'.
         */
        SDB_DD_METRIC_SHARDGROUP_VALUES_LIST_SQL("SDB_DD_METRIC_SHARDGROUP_VALUES_LIST",
                SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL.getValue()),
        /**
         * Distinct roles among the shards, taken from deploy_as: 0 gives 'Primary' and any other
         * value 'Physical Standby'. This is a different source from the flags-based role used
         * elsewhere.
         */
        SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS_SQL("SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS",
                "        SELECT \n         distinct case db.deploy_as when 0 then 'Primary' else 'Physical Standby' end as Role\n          from \n             Cm$DB_HA_SHARD_GDS_DB_ECM DB\n          where \n            cm_target_type = 'gds_sharded_database'and cm_target_name = :entity_name and cm_snapshot_type ='ha_shard_gds_summary' "),
        /**
         * One row per monitored shard target, giving its GUID, shard number, name, DG_BROKER_ID
         * (as drset_num), shardspace, shardgroup, role and region. Shards without a matched
         * target, a DG_BROKER_ID value or a region row are dropped by the inner joins.
         */
        SDB_DD_META_DB_LIST_SHARDS_SQL("SDB_DD_META_DB_LIST_SHARDS",
                " with db_details as( select CM_TARGET_GUID,tp1.target_guid shard_target_guid,dbs.database_num SHARD_ID, dbs.database_name name,\n                       dbs.shardspace_id, dbs.shardgroup_id,  \n                       case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num\n                       from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n                       on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n                       and CM_TARGET_NAME=:entity_name  \n                       and member_target_type IN ('oracle_database', 'rac_database')   \n                       inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n                       AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n                       union\n                       select CM_TARGET_GUID,tp1.target_guid shard_target_guid,dbs.database_num SHARD_ID, dbs.database_name name,\n                       dbs.shardspace_id, dbs.shardgroup_id,  \n                       case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num\n                       from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n                       on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n                       and CM_TARGET_NAME=:entity_name  \n                       and member_target_type IN ('oracle_pdb')   \n                       inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n                       and tp1.target_guid = member_target_guid \n                       inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n                       and gc.DEST_ME_GUID= member_target_guid  \n                      inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n                       and gc.source_me_guid = tp2.target_guid\n                       and  tp1.target_type= member_target_type  \n                       AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name))\n                       \n                       select shard_target_guid,SHARD_ID, name,  \n                       sdb_met.value drset_num, shardspace_id, shardgroup_id,  \n                       Role, REGION.REGION_NAME \n                       from db_details dbs\n                       inner join GC_METRIC_STR_VALUES_LATEST sdb_met on sdb_met.entity_guid = dbs.CM_TARGET_GUID and sdb_met.metric_group_name = 'shard_details'  \n                       and sdb_met.key_part_2 = dbs.name and sdb_met.metric_column_name = 'DG_BROKER_ID' \n                       inner join CM$DB_HA_SHARD_GDS_REG_ECM region \n                       on region.CM_TARGET_GUID = dbs.CM_TARGET_GUID and region.cm_snapshot_type ='ha_shard_gds_summary' and dbs.region_num = region.region_num"),
        /**
         * Same columns as SDB_DD_META_DB_LIST_SHARDS, but taken from the shard table directly, so
         * unmonitored shards are included. database_num appears twice, once under the alias
         * SHARD_ID, so callers can read either name.
         */
        SDB_DD_META_DB_LIST_SQL("SDB_DD_META_DB_LIST",
                " select dbs.database_num,dbs.database_num SHARD_ID, dbs.database_name name,  \n            sdb_met.value drset_num, dbs.shardspace_id, dbs.shardgroup_id,  \n            case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role, REGION.REGION_NAME \n            from   CM$db_ha_shard_gds_db_ecm dbs  inner join GC_METRIC_STR_VALUES_LATEST sdb_met\n            on CM_TARGET_TYPE='gds_sharded_database'   and CM_TARGET_NAME=:entity_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            and sdb_met.entity_guid = dbs.CM_TARGET_GUID and sdb_met.metric_group_name = 'shard_details'  \n            and sdb_met.key_part_2 = dbs.DATABASE_NAME and sdb_met.metric_column_name = 'DG_BROKER_ID' \n            inner join CM$DB_HA_SHARD_GDS_REG_ECM region \n            on region.CM_TARGET_GUID = dbs.CM_TARGET_GUID and region.cm_snapshot_type ='ha_shard_gds_summary'   and dbs.region_num = region.region_num "),
        /**
         * Per-shard size, chunk and tablespace counts plus service performance, for the targets in
         * :dbguids, from latest values. Size is the sum of chunk tablespace space used, divided by
         * 1024. The ROC and key columns are fixed zeros that keep the row shape of other queries.
         * Service time, throughput and average active sessions use the same period formula as the
         * top-chart queries, rounded to 3 places. Example: a DB time delta of 150 over a
         * 300-second period gives 0.5 active sessions. A shard gives one row per service, or one
         * row with null service figures if it has no service metrics. A shard with no chunk
         * tablespace metric does not appear, since the outer table is "counts".
         */
        SDB_DD_DATASIZE_ALL_SHARDS_PERF_SQL("SDB_DD_DATASIZE_ALL_SHARDS_PERF",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t), \n   shard_size as (   \n                      select    \n                          met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n                      from    \n                          GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts, child_tgts    \n                      where    \n                          ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n                          and met.entity_guid = child_tgts.target_guid \n                          and met.entity_type in ('oracle_database','rac_database','oracle_pdb') \n                          and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'   \n                          and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ),\n          counts as (           select    \n                          entity_guid, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES    \n                      from    \n                          shard_size    \n                      group by entity_guid) ,\n     service_perf as (\n                    select * from (  \n                      select     \n                            avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n                            avgs.METRIC_COLUMN_NAME, avgs.VALUE value   \n                        from      \n                            CM$DB_HA_SHARD_GDS_SERV_ECM services,   GC_METRIC_VALUES_LATEST avgs, child_tgts   \n                        where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n                           and avgs.metric_group_name = 'DBService' \n                           and  avgs.entity_guid = child_tgts.target_guid  \n                          and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb') \n                          and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )   \n                          and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)) \n                             \n                 pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))),\n                 \n                serv_perf_coll as (\n                        select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n                        where  \n                          assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n                         and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'\n                            \n                        union \n                        select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll, service_perf perf \n                        where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database')\n                        and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n                   \n                 select   \n                       counts.entity_guid, data_size,NO_OF_CHUNKS,0 roc_dataSize ,0 roc_no_of_chunks,0 no_of_keys,0 roc_no_of_keys, service_NAME, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),3) end Service_time,   \n                      Round(NVL(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end),0),3)  throughput,   \n                      Round(NVL(dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),0),3) avg_active_sessions   \n                         \n                 from   counts left outer join service_perf  \n                        on  service_perf.entity_guid = counts.entity_guid \n                        left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid"),
        /**
         * Same row shape as SDB_DD_DATASIZE_ALL_SHARDS_PERF, but service metrics are averaged over
         * the last :time hours. Results are not rounded here. The window bound subtracts the
         * session's time zone hour offset from current_timestamp, to compare against the
         * collection time. Example: :time = 2 at offset +05 looks back from now − 5h to now − 7h.
         * Any minutes part of the offset is ignored.
         */
        SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF_SQL("SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t), \n    shard_size as (   \n                      select    \n                          met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n                      from    \n                          GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts, child_tgts    \n                      where    \n                          ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n                          and met.entity_guid = child_tgts.target_guid   \n                          and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'   \n                          and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n                             \n              counts as ( \n                      select    \n                          entity_guid, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES    \n                      from    \n                          shard_size    \n                      group by entity_guid) ,  \n               service_perf as (  \n                    select * from (  \n                      select     \n                            avgs.entity_guid entity_guid, avgs.entity_type entity_type, services.network_name service_NAME,   \n                            avgs.METRIC_COLUMN_NAME, avgs.VALUE value   \n                        from      \n                            CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values avgs , child_tgts  \n                        where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n                           and avgs.metric_group_name = 'DBService' and  avgs.entity_type IN ('oracle_database','rac_database','oracle_pdb') \n                           and  avgs.entity_guid = child_tgts.target_guid  \n                          and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )   \n                          and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) \n                           and COLLECTION_TIME >= (current_timestamp - :time/24)-EXTRACT(TIMEZONE_HOUR from current_timestamp)/24 \n \t\t\t\tand  COLLECTION_TIME <= current_timestamp-EXTRACT(TIMEZONE_HOUR from current_timestamp)/24) \n                             \n                 pivot ( avg(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n             serv_perf_coll as ( \n                         select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n                        where  \n                          assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n                         and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'\n                            \n                        union \n                        select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll, service_perf perf \n                        where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database')\n                        and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n                   \n                 select   \n                       counts.entity_guid, data_size,NO_OF_CHUNKS,0 roc_dataSize ,0 roc_no_of_chunks,0 no_of_keys,0 roc_no_of_keys, service_NAME, case calls_delta when  0 then 0 else ((dbtime_delta * 1000)/calls_delta) end Service_time,   \n                      calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)  throughput,   \n                      dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)) avg_active_sessions   \n                         \n                 from   counts left outer join service_perf  \n                        on  service_perf.entity_guid = counts.entity_guid \n                        left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid"),
        /**
         * Space used per chunk tablespace for one shard, :shard_id in hex, divided by 1024 and
         * sorted smallest first.
         */
        SHARD_DD_TABLESPACE_SIZES_SHARD_SQL("SHARD_DD_TABLESPACE_SIZES_SHARD",
                "         select  \n" +
                "                  met.entity_guid,ts.tablespace_name, met.VALUE/1024 DATA_SIZE \n" +
                "              from  \n" +
                "                  GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "              where  \n" +
                "                  ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'                   and met.entity_guid = hextoraw(:shard_id) \n" +
                "                  and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed' \n" +
                "                  and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null order by data_size"),
        /**
         * Space used per chunk for one shard: each chunk's tablespaces are summed, then divided by
         * 1024, and the list is sorted smallest first.
         */
        SHARD_DD_CHUNK_SIZES_SHARD_SQL("SHARD_DD_CHUNK_SIZES_SHARD",
                "               select  \n" +
                "                       met.entity_guid,ts.CHUNK_NUMBER CHUNK,NVL(sum(met.VALUE/1024),0) DATA_SIZE  \n" +
                "                  from  \n" +
                "                      GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                  where  \n" +
                "                       ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                       and met.entity_guid = hextoraw(:shard_id)  \n" +
                "                      and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed' \n" +
                "                      and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                      group by met.entity_guid,chunk_number\n" +
                "                      order by data_size"),
        /**
         * Top :N tablespaces by size for the target :primary_in, given in hex. The sort sits
         * inside the subquery, so rownum keeps the largest.
         */
        SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD_SQL("SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD",
                "   select * from\n" +
                "\n" +
                "(          select \n" +
                "               ts.tablespace_name,NVL(met.VALUE/1024,0) DATA_SIZE \n" +
                "          from \n" +
                "              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "          where \n" +
                "               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "               and met.entity_guid = hextoraw(:primary_in) \n" +
                "              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'\n" +
                "              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null\n" +
                "          order by data_size desc)\n" +
                "           where rownum <= :N"),
        /**
         * Top :N chunks by summed size for the target :primary_in. As above, sorting comes before
         * the rownum cut.
         */
        SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD_SQL("SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD",
                "      select * from (          \n" +
                "                select  \n" +
                "                       ts.CHUNK_NUMBER CHUNK,NVL(sum(met.VALUE/1024),0) DATA_SIZE  \n" +
                "                  from  \n" +
                "                      GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                  where  \n" +
                "                       ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                       and met.entity_guid = hextoraw(:primary_in)  \n" +
                "                      and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed' \n" +
                "                      and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                      group by met.entity_guid,chunk_number\n" +
                "                      order by data_size desc)\n" +
                "                    where rownum <= :N"),
        /**
         * Key/value rows for one shard, each with a text value and sysdate. Tablespace and chunk
         * counts come from :shard_id's chunk metrics. The unique key count is always '0'.
         * THROUGHPUT and SERVICETIME are derived as in the other performance queries. Services are
         * summed on :shard_id, and "shard_size" does not feed the final select. UNION drops
         * duplicate rows, so two services with identical values give one SERVICETIME row.
         * THROUGHPUT rows appear only when a collection period is found for the shard.
         */
        SHARD_METRIC_COUNTS_SHARD_SQL("SHARD_METRIC_COUNTS_SHARD",
                "   with   shard_size as (  \n" +
                "                  select   \n" +
                "                      entity_guid,ts.CHUNK_NUMBER ,ts.tablespace_name, collection_time_utc \n" +
                "                  from   \n" +
                "                      GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts   \n" +
                "                  where   \n" +
                "                      ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'                        and met.entity_guid = hextoraw(:primary_in)  \n" +
                "                      and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                      and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                 ),  \n" +
                "                 service_perf as (  \n" +
                "                          select * from ( \n" +
                "                            select     \n" +
                "                                avgs.entity_guid, avgs.METRIC_COLUMN_NAME, avgs.VALUE value, avgs.entity_type\n" +
                "                              from      \n" +
                "                                  CM$DB_HA_SHARD_GDS_SERV_ECM services,  GC_METRIC_VALUES_LATEST avgs \n" +
                "                              where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                 and avgs.metric_group_name = 'DBService'   \n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                  and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)  and avgs.entity_guid  = hextoraw(:shard_id)  \n" +
                "                                 ) \n" +
                "                                 pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta)) \n" +
                "                                 ), \n" +
                "                         serv_perf_coll as (\n" +
                "                            select perf.entity_guid, time_unit, interval\n" +
                "                            from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf\n" +
                "                            where \n" +
                "                              assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid  \n" +
                "                             and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'\n" +
                "                               \n" +
                "                            union\n" +
                "                            select perf.entity_guid, time_unit, interval\n" +
                "                            from gc$target_collections coll, service_perf perf\n" +
                "                            where  coll.metric_group_name= 'DBService' and coll.target_type=perf.entity_type                             and coll.target_guid= perf.entity_guid   and perf.entity_type in ('oracle_database','rac_database')),                          chunksNTbsps as\n" +
                "                      (select  count(distinct(ts.tablespace_name)) NO_OF_TABLESPACES, count(distinct(ts.chunk_number)) NO_OF_CHUNKS\n" +
                "                                     from GC_METRIC_VALUES_LATEST, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                                      where  entity_type in ('oracle_pdb', 'oracle_database','rac_database')  \n" +
                "                                       and metric_group_name ='shard_chunk_details' and key_part_1 = ts.chunk_number \n" +
                "                                       and  ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database'  \n" +
                "                                       and ts.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                       and entity_guid = hextoraw(:shard_id))              \n" +
                "             select 'NO_OF_TABLESPACES', TO_CHAR(NO_OF_TABLESPACES), SYSDATE\n" +
                "             from chunksNTbsps\n" +
                "             Union\n" +
                "             select 'NO_OF_CHUNKS', TO_CHAR(NO_OF_CHUNKS), SYSDATE\n" +
                "             from chunksNTbsps\n" +
                "             union\n" +
                "             select 'NO_OF_UNIQUE_KEYS', TO_CHAR(0),SYSDATE\n" +
                "             from dual\n" +
                "             union \n" +
                "             select 'THROUGHPUT', TO_CHAR(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),SYSDATE\n" +
                "             from service_perf p,serv_perf_coll c where p.entity_guid = c.entity_guid\n" +
                "             union \n" +
                "             select 'SERVICETIME', TO_CHAR(case calls_delta when  0 then 0 else ((dbtime_delta * 1000)/calls_delta) END),SYSDATE\n" +
                "             from service_perf"),
        /**
         * Runs on the catalog. It lists the shards a coordinator SQL_ID, :sql_id, was sent to,
         * with each shard's elapsed time divided by 1000. The left join keeps shards with no
         * statistics row; they show 0.
         */
        GET_SHARDS_FOR_SQLID_SQL("GET_SHARDS_FOR_SQLID",
                "  with ss as (select SHARD_ID,SQL_ID,SHARD_SQL_ID       \tfrom v$sql_shard       \twhere SQL_ID= :sql_id)   select ss.SHARD_ID, ss.SHARD_SQL_ID, nvl(stat.elapsed_time,0)/1000 elapsed_time   from  ss left outer join shards(v$sqlstats)  stat   on ss.SHARD_ID = stat.ora_shard_id and shard_sql_id= stat.SQL_ID"),
        /**
         * One row per shard, with sharding type decoded. 0 is NONE, 1 SYSTEM, 2 USER and 3
         * COMPOSITE; unknown codes also give 'NONE'. Rows are ordered region, shardspace,
         * shardgroup, then role and name, so the page can list them grouped.
         */
        GET_SDB_CONFIG_DETAILS_SQL("GET_SDB_CONFIG_DETAILS",
                "select decode(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE', 'NONE') sharding_type, master_gsm,\n" +
                "        rg.region_name, ss.shardspace_name, sg.shardgroup_name, dbs.database_name name,\n" +
                "        case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role, chunk_count\n" +
                "from CM$DB_HA_SHARD_GDS_ECM gds join CM$db_ha_shard_gds_db_ecm dbs on gds.CM_TARGET_TYPE='gds_sharded_database' and gds.cm_snapshot_type ='ha_shard_gds_summary' and gds.CM_TARGET_NAME=:entity_name\n" +
                "        and dbs.CM_TARGET_GUID = gds.CM_TARGET_GUID and dbs.cm_snapshot_type = gds.cm_snapshot_type \n" +
                "        join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on dbs.CM_TARGET_GUID = sg.CM_TARGET_GUID and dbs.cm_snapshot_type = sg.cm_snapshot_type  and dbs.shardgroup_id = sg.shardgroup_id\n" +
                "        join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on dbs.CM_TARGET_GUID = ss.CM_TARGET_GUID and dbs.cm_snapshot_type = ss.cm_snapshot_type  and dbs.shardspace_id = sg.shardspace_id\n" +
                "        join CM$DB_HA_SHARD_GDS_REG_ECM rg on dbs.CM_TARGET_GUID = rg.CM_TARGET_GUID and dbs.cm_snapshot_type = rg.cm_snapshot_type  and dbs.region_num = rg.region_num\n" +
                "        order by rg.region_num, ss.shardspace_id, sg.shardgroup_id, role, name"),
        /**
         * Service network names from the latest summary snapshot of the sharded database.
         */
        GET_SDB_SERVICES_DETAILS_SQL("GET_SDB_SERVICES_DETAILS",
                "select SERVICES.NETWORK_NAME\n" +
                "from CM$DB_HA_SHARD_GDS_SERV_ECM services\n" +
                "where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database'\n" +
                "and services.cm_snapshot_type ='ha_shard_gds_summary'"),
        /**
         * Count of open-incident metric alerts by severity. It covers both the shard targets and
         * the sharded database target itself, and only alerts with an incident id count. An alert
         * on the sharded database target matches once per shard row in child_tgts, so it is
         * counted several times.
         */
        GET_SDB_INCIDENTS_DETAILS_SQL("GET_SDB_INCIDENTS_DETAILS",
                "with child_tgts as (    \n" +
                "                                          select CM_TARGET_GUID,tp1.target_guid shard_target_guid  \n" +
                "                                              from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs  \n" +
                "                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                              and CM_TARGET_NAME=:entity_name   \n" +
                "                                              and member_target_type IN ('oracle_database', 'rac_database')    \n" +
                "                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'\n" +
                "                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid  \n" +
                "                                               \n" +
                "                                        union \n" +
                "                                        select CM_TARGET_GUID,tp1.target_guid shard_target_guid \n" +
                "                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs  \n" +
                "                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                            and CM_TARGET_NAME=:entity_name   \n" +
                "                                            and member_target_type IN ('oracle_pdb')    \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'  \n" +
                "                                            and tp1.target_guid = member_target_guid  \n" +
                "                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'  \n" +
                "                                            and gc.DEST_ME_GUID= member_target_guid   \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName' \n" +
                "                                            and gc.source_me_guid = tp2.target_guid \n" +
                "                                            and  tp1.target_type= member_target_type   \n" +
                "                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name))\n" +
                "                                            \n" +
                "                              select severity, count(severity) \n" +
                "                              from  mgmt$events_latest eve, child_tgts \n" +
                "                              where  (eve.target_guid = child_tgts.shard_target_guid or eve.target_guid = child_tgts.CM_TARGET_GUID ) \n" +
                "                              and event_class = 'metric_alert' and severity in ('Warning', 'Critical')  \n" +
                "                              and Incident_id is not null\n" +
                "                              group by severity"),
        /**
         * Full shard list for the overview. It joins configuration (region, shardspace,
         * shardgroup, role, Data Guard primary) with size and chunk counts and service
         * performance, all from latest values. Shards are matched as in the other child_tgts
         * blocks. Here the availability join is inner, so targets without an availability row are
         * left out. A row needs chunk tablespace metrics ("counts" not null). Shards with none are
         * filtered out after the outer joins. Figures are rounded to 2 places, and the last column
         * is the calls_delta collection time in the same ISO-like format as the other queries.
         */
        GET_SDB_SHARDS_SQL("GET_SDB_SHARDS",
                "   with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type, dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                  dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                  case BITAND(dbs.flags,3) \n" +
                "                                      when 3 then 'Primary' else \n" +
                "                                      case BITAND(dbs.flags,1) \n" +
                "                                        when 1 then 'Physical Standby' \n" +
                "                                      end \n" +
                "                                    end as Role,\n" +
                "                                    region_num,\n" +
                "                                  case current_status    \n" +
                "                                    when 1 then 'Up'    \n" +
                "                                    when 0 then 'Down'    \n" +
                "                                    else 'Other'  \n" +
                "                                  End as target_status\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type,dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num,\n" +
                "                                case avail.current_status    \n" +
                "                                  when 1 then 'Up'    \n" +
                "                                  when 0 then 'Down'    \n" +
                "                                  else 'Other'  \n" +
                "                                End as target_status\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                order by SHARD_ID ), \n" +
                "              shard_size as (   \n" +
                "                         select    \n" +
                "                             child_tgts.SHARD_ID, met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n" +
                "              sdb_config as (\n" +
                "                        select child_tgts.shard_target_guid,child_tgts.SHARD_ID,rg.region_name, ss.shardspace_name, sg.shardgroup_name ,child_tgts.role,dg.prmy_db_unique_name primary, child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                        from child_tgts \n" +
                "                        inner join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on sg.cm_target_name = :entity_name and sg.cm_target_type = 'gds_sharded_database' and  'ha_shard_gds_summary' = sg.cm_snapshot_type  and child_tgts.shardgroup_id = sg.shardgroup_id\n" +
                "                             inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = ss.CM_TARGET_GUID and sg.cm_snapshot_type = ss.cm_snapshot_type  and child_tgts.shardspace_id = ss.shardspace_id\n" +
                "                             inner join CM$DB_HA_SHARD_GDS_REG_ECM rg on sg.CM_TARGET_GUID = rg.CM_TARGET_GUID and sg.cm_snapshot_type = rg.cm_snapshot_type  and child_tgts.region_num = rg.region_num \n" +
                "                             left join mgmt$ha_dg_target_summary dg on dg.target_guid = child_tgts.shard_target_guid ),\n" +
                "             counts as (select    \n" +
                "                             entity_guid, SHARD_ID, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES   \n" +
                "                         from    \n" +
                "                             shard_size    \n" +
                "                         group by entity_guid,SHARD_ID) , \n" +
                "             service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, avgs.VALUE value,collection_time   \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   GC_METRIC_VALUES_LATEST avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                              and avgs.metric_group_name = 'DBService' \n" +
                "                              and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                             and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )   \n" +
                "                             and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)) \n" +
                "                                \n" +
                "                           pivot ( sum(value), max(collection_time) as cTime for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, time_unit, interval \n" +
                "                           from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                           where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                           select distinct perf.entity_guid, time_unit, interval \n" +
                "                             from gc$target_collections coll, service_perf perf \n" +
                "                             where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                             and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "                      \n" +
                "           select * from ( \n" +
                "                select   \n" +
                "                        counts.entity_guid,dbs.database_num id, dbs.database_name name, data_size sizeInGB,NO_OF_CHUNKS chunksCount,NO_OF_TABLESPACES tablespacesCount, service_NAME service, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end serviceTimeInMs,   \n" +
                "                        Round(NVL(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end),0),2)  throughput,   \n" +
                "                        Round(NVL(dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),0),2) avgActiveSessionsInMs,\n" +
                "                        region_name region, shardspace_name shardspace, shardgroup_name shardgroup, role, primary, sdb_config.target_name, sdb_config.target_type, sdb_config.target_status, \n" +
                "                          to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'HH:MI:SS.FF3TZH:TZM')\n" +
                "                            \n" +
                "                from    CM$db_ha_shard_gds_db_ecm dbs left outer join sdb_config\n" +
                "                        on dbs.cm_target_name = :entity_name and dbs.cm_target_type ='gds_sharded_database' and dbs.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "                        and dbs.database_num = sdb_config.shard_id \n" +
                "                        left outer join counts on\n" +
                "                        counts.entity_guid = sdb_config.shard_target_guid\n" +
                "                        left outer join service_perf  \n" +
                "                        on  service_perf.entity_guid = counts.entity_guid \n" +
                "                        left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid\n" +
                "                        WHERE counts.entity_guid IS NOT NULL)"),
        /**
         * Same as GET_SDB_SHARDS, except service metrics are averaged over every sample after
         * :collection_time, which is converted to UTC the same way as in SDB_DD_DATASIZE_ALL_AVG.
         */
        GET_SDB_SHARDS_AVG_SQL("GET_SDB_SHARDS_AVG",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type, dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                  dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                  case BITAND(dbs.flags,3) \n" +
                "                                      when 3 then 'Primary' else \n" +
                "                                      case BITAND(dbs.flags,1) \n" +
                "                                        when 1 then 'Physical Standby' \n" +
                "                                      end \n" +
                "                                    end as Role,\n" +
                "                                    region_num,\n" +
                "                                  case current_status    \n" +
                "                                    when 1 then 'Up'    \n" +
                "                                    when 0 then 'Down'    \n" +
                "                                    else 'Other'  \n" +
                "                                  End as target_status\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type,dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num,\n" +
                "                                case avail.current_status    \n" +
                "                                  when 1 then 'Up'    \n" +
                "                                  when 0 then 'Down'    \n" +
                "                                  else 'Other'  \n" +
                "                                End as target_status\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                order by SHARD_ID ), \n" +
                "              shard_size as (   \n" +
                "                         select    \n" +
                "                             child_tgts.SHARD_ID, met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n" +
                "              sdb_config as (\n" +
                "                        select child_tgts.shard_target_guid,child_tgts.SHARD_ID,rg.region_name, ss.shardspace_name, sg.shardgroup_name ,child_tgts.role,dg.prmy_db_unique_name primary, child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                        from child_tgts \n" +
                "                        inner join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on sg.cm_target_name = :entity_name and sg.cm_target_type = 'gds_sharded_database' and  'ha_shard_gds_summary' = sg.cm_snapshot_type  and child_tgts.shardgroup_id = sg.shardgroup_id\n" +
                "                             inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = ss.CM_TARGET_GUID and sg.cm_snapshot_type = ss.cm_snapshot_type  and child_tgts.shardspace_id = ss.shardspace_id\n" +
                "                             inner join CM$DB_HA_SHARD_GDS_REG_ECM rg on sg.CM_TARGET_GUID = rg.CM_TARGET_GUID and sg.cm_snapshot_type = rg.cm_snapshot_type  and child_tgts.region_num = rg.region_num \n" +
                "                             left join mgmt$ha_dg_target_summary dg on dg.target_guid = child_tgts.shard_target_guid ),\n" +
                "             counts as (select    \n" +
                "                             entity_guid, SHARD_ID, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES   \n" +
                "                         from    \n" +
                "                             shard_size    \n" +
                "                         group by entity_guid,SHARD_ID) , \n" +
                "             service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value , collection_time\n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)\n" +
                "                                and avgs.collection_time_utc > cast(TO_UTC_TIMESTAMP_TZ(:collection_time) as date)) \n" +
                "                                pivot ( avg(value), max(collection_time) as cTime for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, time_unit, interval \n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid, time_unit, interval \n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "               select * from (       \n" +
                "                  select   \n" +
                "                          counts.entity_guid,dbs.database_num id, dbs.database_name name, data_size sizeInGB,NO_OF_CHUNKS chunksCount,NO_OF_TABLESPACES tablespacesCount, service_NAME service, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end serviceTimeInMs,   \n" +
                "                          Round(NVL(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end),0),2)  throughput,   \n" +
                "                          Round(NVL(dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),0),2) avgActiveSessionsInMs,\n" +
                "                          region_name region, shardspace_name shardspace, shardgroup_name shardgroup, role, primary, sdb_config.target_name, sdb_config.target_type, sdb_config.target_status,                           to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'HH:MI:SS.FF3TZH:TZM')\n" +
                "                              \n" +
                "                  from    CM$db_ha_shard_gds_db_ecm dbs left outer join sdb_config\n" +
                "                          on dbs.cm_target_name = :entity_name and dbs.cm_target_type ='gds_sharded_database' and dbs.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "                          and dbs.database_num = sdb_config.shard_id \n" +
                "                          left outer join counts on\n" +
                "                          counts.entity_guid = sdb_config.shard_target_guid\n" +
                "                          left outer join service_perf  \n" +
                "                          on  service_perf.entity_guid = counts.entity_guid \n" +
                "                          left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid\n" +
                "                          WHERE counts.entity_guid IS NOT NULL)"),
        /**
         * Total chunk tablespace space used per shard name, divided by 1024. Only shards with an
         * availability row and at least one matching metric appear.
         */
        GET_SDB_SHARDS_SUMMARY_BY_SIZE_SQL("GET_SDB_SHARDS_SUMMARY_BY_SIZE",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                )\n" +
                "                      select * from (\n" +
                "                         select    \n" +
                "                             child_tgts.name, sum(met.VALUE/1024) sizeInGB  \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                             group by name)"),
        /**
         * Chunk rows per shard name. This counts tablespace rows, not distinct chunks, so a chunk
         * spread over two tablespaces counts twice.
         */
        GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT_SQL("GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                )\n" +
                "                      select * from (\n" +
                "                         select    \n" +
                "                             child_tgts.name, count(ts.chunk_number) chunksCount  \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                             group by name)"),
        /**
         * Throughput per shard name. Calls are summed over all services and divided by the largest
         * collection period found. Example: 600 + 300 calls over 300 seconds gives 3.
         */
        GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SQL("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT",
                " with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) )                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end coll_duration\n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid, case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end\n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  Round(NVL(sum(calls_delta)/max(coll_duration),0),2)  throughput\n" +
                "                              \n" +
                "                    from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          inner join serv_perf_coll on serv_perf_coll.entity_guid = child_tgts.shard_target_guid \n" +
                "                          group by name)"),
        /**
         * Throughput per shard name for the single service :service_name. No grouping is done, so
         * a shard with several collection periods yields one row per period.
         */
        GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE_SQL("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE",
                " with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) AND services.network_name = :service_name)                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration \n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid,  (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration \n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  Round(NVL(calls_delta/coll_duration,0),2)  throughput, service_name\n" +
                "                              \n" +
                "                    from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          inner join serv_perf_coll on serv_perf_coll.entity_guid = child_tgts.shard_target_guid )"),
        /**
         * Service time per shard name across services, as summed DB time × 1000 / summed calls,
         * rounded to 2 places. Example: DB times 1 + 2 over 300 + 300 calls give 5 ms. Callers
         * must look this constant up by its label exactly as written, including the leading space.
         */
        GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SQL(" GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME",
                " with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) )                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta)))\n" +
                "                    \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  case sum(calls_delta) when  0 then 0 else Round(NVL((sum(dbtime_delta) * 1000)/sum(calls_delta),0),2) end serviceTimeInMs\n" +
                "                              \n" +
                "                  from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          group by name\n" +
                "                          )"),
        /**
         * Per-shard service time for the single service :service_name, with one row per shard and
         * service pivot row.
         */
        GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE_SQL("GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE",
                "  with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) AND services.network_name = :service_name)                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))) \n" +
                "                    \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end serviceTimeInMs, service_name\n" +
                "                              \n" +
                "                  from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          )"),
        /**
         * Single-shard form of GET_SDB_SHARDS for :database_name. Service metrics are averaged
         * over the latest values. Collection time is pre-formatted without fractions before the
         * pivot, so "max" compares those strings, and calls_delta_cTime is returned as that text.
         * The "shard" block supplies the shard number and name, so the name comes back even though
         * the outer join starts there. Rows without chunk metrics are still filtered out at the
         * end.
         */
        GET_SDB_SHARD_SQL("GET_SDB_SHARD",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type, dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                  dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                  case BITAND(dbs.flags,3) \n" +
                "                                      when 3 then 'Primary' else \n" +
                "                                      case BITAND(dbs.flags,1) \n" +
                "                                        when 1 then 'Physical Standby' \n" +
                "                                      end \n" +
                "                                    end as Role,\n" +
                "                                    region_num,\n" +
                "                                  case current_status    \n" +
                "                                    when 1 then 'Up'    \n" +
                "                                    when 0 then 'Down'    \n" +
                "                                    else 'Other'  \n" +
                "                                  End as target_status\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid and dbs.database_name = :database_name\n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type,dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num,\n" +
                "                                case avail.current_status    \n" +
                "                                  when 1 then 'Up'    \n" +
                "                                  when 0 then 'Down'    \n" +
                "                                  else 'Other'  \n" +
                "                                End as target_status\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name and  dbs.database_name = :database_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                order by SHARD_ID ), \n" +
                "              shard_size as (   \n" +
                "                         select    \n" +
                "                             child_tgts.SHARD_ID, met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n" +
                "              sdb_config as (\n" +
                "                        select child_tgts.shard_target_guid,child_tgts.SHARD_ID,rg.region_name, ss.shardspace_name, sg.shardgroup_name ,child_tgts.role,dg.prmy_db_unique_name primary, child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                        from child_tgts \n" +
                "                        inner join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on sg.cm_target_name = :entity_name and sg.cm_target_type = 'gds_sharded_database' and  'ha_shard_gds_summary' = sg.cm_snapshot_type  and child_tgts.shardgroup_id = sg.shardgroup_id\n" +
                "                             inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = ss.CM_TARGET_GUID and sg.cm_snapshot_type = ss.cm_snapshot_type  and child_tgts.shardspace_id = ss.shardspace_id\n" +
                "                             inner join CM$DB_HA_SHARD_GDS_REG_ECM rg on sg.CM_TARGET_GUID = rg.CM_TARGET_GUID and sg.cm_snapshot_type = rg.cm_snapshot_type  and child_tgts.region_num = rg.region_num \n" +
                "                             left join mgmt$ha_dg_target_summary dg on dg.target_guid = child_tgts.shard_target_guid ),\n" +
                "             counts as (select    \n" +
                "                             entity_guid, SHARD_ID, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES   \n" +
                "                         from    \n" +
                "                             shard_size    \n" +
                "                         group by entity_guid,SHARD_ID) , \n" +
                "             service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value , to_char(cast(collection_time as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(collection_time as TIMESTAMP WITH TIME ZONE),'HH:MI:SSTZH:TZM') as collection_time\n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name))\n" +
                "                                pivot ( avg(value), max(collection_time) as cTime for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration\n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid, (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration\n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid),\n" +
                "                  shard as ( select dbs.database_num shard_id, dbs.database_name name\n" +
                "                            from CM$db_ha_shard_gds_db_ecm dbs\n" +
                "                            where dbs.cm_target_name = :entity_name and dbs.cm_target_type ='gds_sharded_database' and dbs.cm_snapshot_type ='ha_shard_gds_summary' and dbs.database_name = :database_name)\n" +
                "                      \n" +
                "               select * from (       \n" +
                "                  select   \n" +
                "                          counts.entity_guid,shard.shard_id id, shard.name name, data_size sizeInGB,NO_OF_CHUNKS chunksCount,NO_OF_TABLESPACES tablespacesCount, service_NAME service, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end ServiceTimeInMs,   \n" +
                "                          Round(NVL(calls_delta/coll_duration,0),2)  throughput,   \n" +
                "                          Round(NVL(dbtime_delta/coll_duration,0),2) avgActiveSessionsInMs,\n" +
                "                          region_name region, shardspace_name shardspace, shardgroup_name shardgroup, role, primary, sdb_config.target_name, sdb_config.target_type, sdb_config.target_status,calls_delta_cTime\n" +
                "                              \n" +
                "                  from    shard left outer join sdb_config\n" +
                "                          on shard.shard_id = sdb_config.shard_id \n" +
                "                          left outer join counts on\n" +
                "                          counts.entity_guid = sdb_config.shard_target_guid\n" +
                "                          left outer join service_perf  \n" +
                "                          on  service_perf.entity_guid = counts.entity_guid \n" +
                "                          left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid\n" +
                "                          WHERE counts.entity_guid IS NOT NULL)"),
        /**
         * Chunk size and throughput for one shard, :database_name. Sizes are summed per chunk from
         * that shard's own tablespace metrics. The inner join drops chunks that lack either a size
         * or a throughput value.
         */
        GET_SDB_SHARD_CHUNK_SUMMARY_SQL("GET_SDB_SHARD_CHUNK_SUMMARY",
                " with child_tgts as (   \n" +
                "                              select CM_TARGET_GUID,tp1.target_guid shard_target_guid \n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'   and  dbs.database_name = :database_name\n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  \n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name and  dbs.database_name = :database_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)),                              \n" +
                "                        chunk_sizes as (      \n" +
                "                          select   \n" +
                "                               ts.CHUNK_NUMBER ,NVL(sum(met.VALUE/1024),0) DATA_SIZE   \n" +
                "                          from   \n" +
                "                              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts , child_tgts \n" +
                "                          where   \n" +
                "                               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                               and met.entity_guid = child_tgts.shard_target_guid and  ts.cm_target_guid = child_tgts.cm_target_guid\n" +
                "                              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null  \n" +
                "                              group by chunk_number \n" +
                "                              ),\n" +
                "                          chunk_perf as (\n" +
                "                            select * from  \n" +
                "                                        (select  key_part_1 as chunk_number, metric_column_name , NVL(value,0) value  \n" +
                "                                         from GC_METRIC_VALUES_LATEST  , child_tgts\n" +
                "                                         where  entity_type in ('oracle_pdb', 'oracle_database','rac_database') and metric_group_name ='shard_chunk_details'   \n" +
                "                                        and entity_guid = child_tgts.shard_target_guid)  \n" +
                "                                         pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as throughput)))\n" +
                "                                         \n" +
                "                            select chunk_sizes.chunk_number name,DATA_SIZE sizeInGB,throughput \n" +
                "                            from chunk_sizes inner join chunk_perf\n" +
                "                            on chunk_sizes.chunk_number = chunk_perf.chunk_number"),
        /**
         * Single-shard form of SDB_DD_DATASIZE_ALL, restricted to :database_name at every step.
         * "prims" keeps a pair whenever either side is the requested shard, so the standby
         * substitution still finds the primary's sizes.
         */
        GET_DD_SDB_SHARD_SQL("GET_DD_SDB_SHARD",
                " with child_tgts as (  \n" +
                "                                        select *\n" +
                "                                        from (   select CM_TARGET_GUID, tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n" +
                "                                            \n" +
                "                                            case BITAND(dbs.flags,3)  \n" +
                "                                                 when 3 then 'Primary' else  \n" +
                "                                                 case BITAND(dbs.flags,1)  \n" +
                "                                                   when 1 then 'Physical Standby'  \n" +
                "                                                 end  \n" +
                "                                               end as Role, \n" +
                "                                               region_num,\n" +
                "                                             case current_status   \n" +
                "                                                when 1 then 'Up'   \n" +
                "                                                when 0 then 'Down'   \n" +
                "                                                else 'Other' \n" +
                "                                              End as target_status\n" +
                "                                              from CM$db_ha_shard_gds_db_ecm dbs inner join MGMT_FLAT_TARGET_memberships\n" +
                "                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                                              and CM_TARGET_NAME=:entity_name and dbs.database_name = :database_name\n" +
                "                                              and member_target_type IN ('oracle_database', 'rac_database')  \n" +
                "                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'    \n" +
                "                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid\n" +
                "                                              left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                                        union\n" +
                "                                        select CM_TARGET_GUID,tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n" +
                "                                            case BITAND(dbs.flags,3)  \n" +
                "                                                 when 3 then 'Primary' else  \n" +
                "                                                 case BITAND(dbs.flags,1)  \n" +
                "                                                   when 1 then 'Physical Standby'  \n" +
                "                                                 end  \n" +
                "                                               end as Role, \n" +
                "                                               region_num,\n" +
                "                                            case avail.current_status   \n" +
                "                                              when 1 then 'Up'   \n" +
                "                                              when 0 then 'Down'   \n" +
                "                                              else 'Other' \n" +
                "                                            End as target_status \n" +
                "                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs\n" +
                "                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                                            and CM_TARGET_NAME=:entity_name and dbs.database_name = :database_name\n" +
                "                                            and member_target_type IN ('oracle_pdb')  \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'\n" +
                "                                            and tp1.target_guid = member_target_guid\n" +
                "                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'\n" +
                "                                            and gc.DEST_ME_GUID= member_target_guid \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                            and gc.source_me_guid = tp2.target_guid\n" +
                "                                            and  tp1.target_type= member_target_type \n" +
                "                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name) \n" +
                "                                            left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                             \n" +
                "                                            order by database_num ),\n" +
                "                        shard_perf as (  select * from (   \n" +
                "                                  select key_part_1 as shard_id,key_part_2 as service_name,metric_column_name,value, collection_time  ctime    \n" +
                "                                  from GC_METRIC_VALUES_LATEST,CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "                                  where dbs.database_num = key_part_1 and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary' and dbs.database_name = :database_name\n" +
                "                                  and  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and entity_name = :entity_name)      \n" +
                "                                  pivot ( max(value) for METRIC_COLUMN_NAME in ( 'SERVICETIME' as SERVICETIME,     \n" +
                "                                                                                 'THROUGHPUT' as THROUGHPUT,  'AVG_ACTIVE_SESSIONS' as AVG_ACTIVE_SESSIONS ))),\n" +
                "                        prims as ( select sdbs.database_name name,pdbs.database_name primary\n" +
                "                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n" +
                "                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n" +
                "                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n" +
                "                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n" +
                "                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n" +
                "                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name and (pdbs.database_name = :database_name or sdbs.database_name = :database_name)) ,\n" +
                "                                                 \n" +
                "                          sizes as ( select * from (  \n" +
                "                         select key_part_2 as name,metric_column_name,value     \n" +
                "                          from GC_METRIC_VALUES_LATEST    \n" +
                "                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and entity_name = :entity_name)   \n" +
                "                          pivot ( max(value) for METRIC_COLUMN_NAME in ('SHARD_DATA_SIZE' as DATA_SIZE, 'NO_OF_CHUNKS' as NO_OF_CHUNKS,'NO_OF_TABLESPACES' as NO_OF_TABLESPACES, 'ROC_DATASIZE' as ROC_DATASIZE,     \n" +
                "                                                                         'ROC_NO_OF_CHUNKS' as ROC_NO_OF_CHUNKS ))),\n" +
                "                         shard_size as (\n" +
                "                            select prims.name, prims.primary, DATA_SIZE, NO_OF_CHUNKS,NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.name and prims.primary = prims.name AND prims.name  = :database_name\n" +
                "                                union \n" +
                "                            select prims.name,prims.primary, DATA_SIZE, NO_OF_CHUNKS, NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.primary and prims.name = :database_name  )\n" +
                "                          \n" +
                "                           select * from (\n" +
                "                                        select  dbs.CM_TARGET_GUID,dbs.database_num,dbs.database_name name, nvl(DATA_SIZE,0) sizeInGB,nvl(NO_OF_CHUNKS,0) chunksCount,nvl(NO_OF_TABLESPACES,0) tablespacesCount,\n" +
                "                                        shard_perf.service_name, nvl(SERVICETIME,0) serviceTimeInMs, nvl(throughput,0) throughput, \n" +
                "                                        nvl(AVG_ACTIVE_SESSIONS,0) avgActiveSessionsInMs, region.region_name, ss.shardspace_name, sg.shardgroup_name\n" +
                "                                       ,child_tgts.role Role,shard_size.primary\n" +
                "                                        ,child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                                        ,to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'HH:MI:SS.FF3TZH:TZM')\n" +
                "                           from CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                           inner join CM$DB_HA_SHARD_GDS_REG_ECM region  on  region.CM_TARGET_TYPE='gds_sharded_database' and region.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                           and region.CM_TARGET_NAME=:entity_name and region.region_num = DBS.REGION_NUM\n" +
                "                           and region.CM_TARGET_GUID = DBS.CM_TARGET_GUID    and   dbs.database_name = :database_name  \n" +
                "                          inner join CM$DB_HA_GDS_SHARDGROUP_ECM SG ON sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardgroup_id = sg.shardgroup_id\n" +
                "                          inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardspace_id = sg.shardspace_id\n" +
                "                          left outer join shard_perf  on shard_perf.shard_id = dbs.database_num\n" +
                "                          left outer join shard_size ON  dbs.database_name= shard_size.name   \n" +
                "                          left outer join child_tgts on child_tgts.cm_target_guid = dbs.cm_target_guid and child_tgts.database_num = dbs.database_num)\n" +
                "                           "),
        /**
         * Tablespace size and chunk throughput for one shard. Sizes are summed per tablespace and
         * then joined back to each of that tablespace's chunks. A tablespace spanning several
         * chunks therefore repeats its total size on each chunk row.
         */
        GET_SDB_SHARD_TABLESPACE_SUMMARY_SQL("GET_SDB_SHARD_TABLESPACE_SUMMARY",
                " with child_tgts as (   \n" +
                "                              select CM_TARGET_GUID,tp1.target_guid shard_target_guid \n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'   and  dbs.database_name = :database_name\n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  \n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name and  dbs.database_name = :database_name                                     and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)),                              \n" +
                "                        sizes as (      \n" +
                "                          select   \n" +
                "                               ts.tablespace_name ,NVL(sum(met.VALUE/1024),0) DATA_SIZE   \n" +
                "                          from   \n" +
                "                              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts , child_tgts \n" +
                "                          where   \n" +
                "                               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                               and met.entity_guid = child_tgts.shard_target_guid and  ts.cm_target_guid = child_tgts.cm_target_guid\n" +
                "                              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null  \n" +
                "                              group by tablespace_name \n" +
                "                              ),\n" +
                "                          perf as (\n" +
                "                            select * from  \n" +
                "                                        (select  key_part_1 as chunk_number, metric_column_name , NVL(value,0) value  \n" +
                "                                         from GC_METRIC_VALUES_LATEST  , child_tgts\n" +
                "                                         where  entity_type in ('oracle_pdb', 'oracle_database','rac_database') and metric_group_name ='shard_chunk_details'   \n" +
                "                                        and entity_guid = child_tgts.shard_target_guid)  \n" +
                "                                         pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as throughput)))\n" +
                "                                         \n" +
                "                            select ts.tablespace_name name,DATA_SIZE sizeInGB,throughput \n" +
                "                            from sizes inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                            on sizes.tablespace_name = ts.tablespace_name and ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                            inner join perf  on ts.chunk_number = perf.chunk_number"),
        /**
         * Contains a "%s" placeholder, so String.format, or an equivalent, must fill in a
         * comma-separated list of quoted, lower-case "<container DBName>_<PDB Name>" values before
         * the query runs. Left as is, the text does not parse. For the listed PDBs it returns Data
         * Guard primary and standby names, the matching shard number and a primary entity name.
         * DISTINCT removes the repeats that the self-joins of prim_tgs produce.
         */
        GET_PRIMARY_STBY_RLTSP_FOR_PDB_SQL("GET_PRIMARY_STBY_RLTSP_FOR_PDB",
                "WITH tgts AS (\n" +
                "    SELECT\n" +
                "        t.target_name,\n" +
                "        t.target_type,\n" +
                "        lower(p.property_value\n" +
                "              || '_'\n" +
                "              || p1.property_value) name\n" +
                "    FROM\n" +
                "        gc_assoc_instances        gc,\n" +
                "        mgmt_target_properties    p,\n" +
                "        mgmt_target_properties    p1,\n" +
                "        mgmt_targets              t,\n" +
                "        mgmt_targets              t1,\n" +
                "        mgmt_current_availability a\n" +
                "    WHERE\n" +
                "            gc.dest_me_guid = t.target_guid\n" +
                "        AND t.target_type = 'oracle_pdb'\n" +
                "        AND gc.assoc_type = 'app_composite_contains'\n" +
                "        AND p.target_guid = gc.source_me_guid\n" +
                "        AND p.property_name = 'DBName'\n" +
                "        AND p.target_guid = t1.target_guid\n" +
                "        AND gc.dest_me_guid = p1.target_guid\n" +
                "        AND t.target_guid = a.target_guid\n" +
                "        AND p1.property_name = 'Name'\n" +
                "        AND lower(p.property_value\n" +
                "                  || '_'\n" +
                "                  || p1.property_value) IN ( %s )\n" +
                "), tgt_cdb AS (\n" +
                "    SELECT\n" +
                "        p.property_value cdb_name,\n" +
                "        t.target_name,\n" +
                "        t.target_type,\n" +
                "        p.target_guid,\n" +
                "        t.target_guid    entity_guid\n" +
                "    FROM\n" +
                "        gc_assoc_instances     gc,\n" +
                "        mgmt_target_properties p,\n" +
                "        mgmt_targets           t\n" +
                "    WHERE\n" +
                "            gc.dest_me_guid = t.target_guid\n" +
                "        AND t.target_type = 'oracle_pdb'\n" +
                "        AND gc.assoc_type = 'app_composite_contains'\n" +
                "        AND p.target_guid = gc.source_me_guid\n" +
                "        AND p.property_name = 'DBName'\n" +
                "), prim_tgs AS (\n" +
                "    SELECT\n" +
                "        tgts.target_name,\n" +
                "        tgts.target_type,\n" +
                "        cdb_name,\n" +
                "        tgt_cdb.target_guid,\n" +
                "        dts.prmy_db_unique_name,\n" +
                "        dts.db_unique_name,\n" +
                "        name entity_name,\n" +
                "        entity_guid\n" +
                "    FROM\n" +
                "        tgts,\n" +
                "        tgt_cdb,\n" +
                "        mgmt$ha_dg_target_summary dts\n" +
                "    WHERE\n" +
                "            tgt_cdb.target_name = tgts.target_name\n" +
                "        AND dts.target_guid = tgt_cdb.target_guid\n" +
                ")\n" +
                "SELECT DISTINCT\n" +
                "    ( p2.target_name ),\n" +
                "    p2.target_type,\n" +
                "    p2.cdb_name,\n" +
                "    p2.target_guid,\n" +
                "    p2.prmy_db_unique_name,\n" +
                "    p2.db_unique_name,\n" +
                "    p2.entity_name,\n" +
                "    p2.entity_guid,\n" +
                "    p.entity_name AS primary_entity_name,\n" +
                "    dsg.database_num\n" +
                "FROM\n" +
                "    prim_tgs                  p,\n" +
                "    prim_tgs                  p1,\n" +
                "    prim_tgs                  p2,\n" +
                "    cm$db_ha_shard_gds_db_ecm dsg\n" +
                "WHERE\n" +
                "        p1.prmy_db_unique_name = p.db_unique_name\n" +
                "    AND dsg.database_name = p2.entity_name");
        /**
         * Lookup key callers use to find the query; it is set once in the constructor.
         */
        private String label;
        /**
         * SQL text, set once in the constructor.
         */
        private String value;

        EnumSDBSql(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return this.label;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Private, so the holder class is never instantiated; callers use only the enum.
     */
    private HaGdsSQLList() {
    }

}
