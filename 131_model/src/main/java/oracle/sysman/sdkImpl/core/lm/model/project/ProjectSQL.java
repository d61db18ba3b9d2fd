package oracle.sysman.sdkImpl.core.lm.model.project;

/**
 * Holds SQL text only. The task query binds the project id twice, first for the link-count
 * subquery and then for the outer WHERE, so both placeholders must get the same value. Tasks with
 * no work items still return one row through the outer joins, so count(*) is 1 for them, while
 * wi_count counts only rows with a real work item and is 0.
 */
public class ProjectSQL
{
	/*
	 * Get the task definitions of a project together with the
	 * status counts of their work items.
	 */
	static final String S_TASK_DEF_STATUS =
		  "SELECT t.id as task_id, t.name, t.type, t.entity_type, t.action_text, "  
		+ "      t.action_type, t.monitor_type,  "      
		+ "      nvl(t.parent_id, -1) as parent_id, "   
		+ "      nvl(d.task_dep_id, -1) as task_dep_id,  "  
		/* The min of the scheduled_start_date of all the work items is
		 * the task scheduled_start_date. The max of the 
		 * scheduled_end_date of all the work items is the task 
		 * scheduled_end_date.
		 */
		+ "      min(wi.scheduled_start_date) as scheduled_start_date, "
		+ "      max(wi.scheduled_end_date) as scheduled_end_date, "
		/* 
		 * Subtract the total wi count by the count of all wi that
		 * have the actual_end_date. This will determine if there are
		 * any open wi left. If there are no wi left open - then we
		 * find the latest actual_end_data - which is the max.
		 * If there are open wi left, we will set the task
		 * actual_end_date to NULL.
		 */
		+ "      decode(count(*)-count(wi.actual_end_date),0,max(wi.actual_end_date),null) as actual_end_date, "
		// Count only the work items that have a target.
		+ "      count(case when (wi.entity_guid is not null) " 
		+ "                 then 1 end) as target_count, "
		+ "      count(case when (wi.task_id is not null) then 1 end) as wi_count, "
		+ "      count(case when (wi.status NOT IN (EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED(), "  
		+ "                                         EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "   
		+ "                       and wi.scheduled_end_date < sys_extract_utc(SYSTIMESTAMP)) "     
		+ "                 then 1 end) as overdue_count, "
		+ "      count(case when (wi.status NOT IN (EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED(), "    
		+ "                                         EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "   
		+ "                       and wi.scheduled_end_date >= sys_extract_utc(SYSTIMESTAMP) "
		+ "                       and wi.scheduled_end_date < sys_extract_utc(SYSTIMESTAMP) + 7)   "
		+ "                 then 1 end) as due_soon_count, "  
		+ "      count(case when (wi.status NOT IN (EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED(), "   
		+ "                                         EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "  
		+ "                       and wi.scheduled_end_date > p.scheduled_end_date) "  
		+ "                 then 1 end) as exceeds_proj_count, "
		+ "      count(case when (wi.assignee is null " 
		+ "                       and wi.id is not null "  
		+ "                       and t.type = EM_LM_TASK_TYPE.ITEM()) "  
		+ "                 then 1 end) as unassigned_count, "
		+ "      count(case when (wi.status = EM_LM_TASK_WORK_ITEM_STATUS.COMPLETED()) " 
		+ "                 then 1 end) as completed_count, "  
		+ "      count(case when (wi.status = EM_LM_TASK_WORK_ITEM_STATUS.CANCELLED()) "
		+  "                 then 1 end) as canceled_count, "
		+ "      count(case when (wi.status IN (EM_LM_TASK_WORK_ITEM_STATUS.NEW(), "  
		+ "                                     EM_LM_TASK_WORK_ITEM_STATUS.IN_PROGRESS(), "  
		+ "                                     EM_LM_TASK_WORK_ITEM_STATUS.ACKNOWLEDGED())) "  
		+ "                 then 1 end) as all_active_count, "  
		+ "      count(case when (wi.status = EM_LM_TASK_WORK_ITEM_STATUS.IN_PROGRESS()) "  
		+ "                 then 1 end) as in_progress_count,  "
		+ "      lc.link_count as link_count, "  
		+ "      (select count(*) from em_lm_task_entity where task_id = t.id) as source_count  " 
		+ " FROM em_lm_task_work_item wi, "
		+ "     em_lm_task t, "
		+ "     em_lm_task_dep_ref d, "
		+ "     em_lm_project p, "
		+ "     (select t.id as task_id, count(l.name) as link_count "  
		+ "      from em_lm_task_res_ref l, em_lm_task t "  
		+ "      where t.project_id = ? and t.id = l.task_id(+) "  
		+ "      group by t.id) lc " 
		+ "WHERE t.project_id = ? " 
		+" and t.id = wi.task_id(+) "
		+ " AND t.id = d.task_id(+) " 
		+ " AND p.id = t.project_id " 
		+ " AND d.type(+) = EM_LM_TASK_DEPENDENCY_TYPE.EXPLICIT() "  
		+ " AND t.id = lc.task_id "    
		+ "GROUP BY t.id, t.name, t.type, t.entity_type, t.parent_id, task_dep_id, " 
		+ "        t.action_type, t.monitor_type, t.action_text, t.ordinal, lc.link_count " 
		+ "ORDER BY t.ordinal";

}
