/*
 * Saves a project and the records that hang off it into the em_lm_* tables, using Oracle
 * statements with named parameters. The SQL text is built once, when the class loads, from arrays
 * of column names, and each column name is also its bind name. upsertProject deletes the project's
 * task rows and project attachment rows, merges the project row and re-inserts the project
 * attachments. It then calls createProjectTasks, which assigns ids and ordinals and walks the task
 * tree once for each child table to batch the rows, before a single commit. The two
 * update*Attachments methods replace the attachments of one project or task inside an ADF
 * DBTransaction and do not commit.
 */
package oracle.sysman.sdkImpl.core.lm.model.project;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Set;

import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.DBTransaction;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.sdkImpl.core.lm.model.task.Entity;
import oracle.sysman.sdkImpl.core.lm.model.task.RuleParam;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.util.Attachment;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Repository methods for projects. Stores a project together with its tasks,
 * dependencies, targets, attachments and compliance rule parameters.
 */
public class ProjectRepos
{

    /**
     * Column names of em_lm_project. The SQL generators also use each name as a named placeholder,
     * so every setXxxAtName call below passes the same constant it binds.
     */
    private final static String S_COL_ID = "id";

    private final static String S_COL_NAME = "name";

    private final static String S_COL_DESC = "description";

    private final static String S_COL_OWNER = "owner";

    private final static String S_COL_ENTITY_TYPE = "entity_type";

    private final static String S_COL_PRIORITY = "priority";

    private final static String S_COL_ACTIVATION_JOB_ID = "activation_job_id";

    private final static String S_COL_CALC_END_DATE_INTERVAL = "calc_end_date_interval";

    private final static String S_COL_CALC_END_DATE_TYPE = "calc_end_date_type";

    private final static String S_COL_END_DATE = "scheduled_end_date";

    private final static String S_COL_TASK_ASSIGNMENT_TYPE = "task_assignment_type";

    private final static String S_COL_TASK_ASSIGNMENT_PROPERTY = "task_assignment_property";

    private final static String S_COL_CREATED_BY = "created_by";

    /**
     * The order of this array sets the column order in the generated merge, but values are bound
     * by name, so reordering it does not change which value lands in which column.
     */
    private final static String[] S_PROJECT_COLS =
    { S_COL_ID, S_COL_NAME, S_COL_DESC, S_COL_OWNER, S_COL_ENTITY_TYPE, S_COL_PRIORITY,
            S_COL_ACTIVATION_JOB_ID, S_COL_CALC_END_DATE_INTERVAL, S_COL_CALC_END_DATE_TYPE,
            S_COL_END_DATE, S_COL_TASK_ASSIGNMENT_TYPE, S_COL_TASK_ASSIGNMENT_PROPERTY,
            S_COL_CREATED_BY };

    /**
     * Column names of em_lm_task. S_TCOL_TASK_ID is not part of S_TASK_COLS; insertTaskAttachment
     * uses it only as the ":task_id" bind name of the task attachment insert.
     */
    private final static String S_TCOL_ID = "id";

    private final static String S_TCOL_NAME = "name";

    private final static String S_TCOL_TYPE = "type";

    private final static String S_TCOL_PROJECT_ID = "project_id";

    private final static String S_TCOL_TASK_ID = "task_id";

    private final static String S_TCOL_SOURCE_ID = "source_id";

    private final static String S_TCOL_ENTITY_TYPE = "entity_type";

    private final static String S_TCOL_ENTITY_PLAT = "entity_platform_id";

    private final static String S_TCOL_ENTITY_VER = "entity_version";

    private final static String S_TCOL_MONITOR_TYPE = "monitor_type";

    private final static String S_TCOL_MONITOR_ID = "monitor_id";

    private final static String S_TCOL_MONITOR_RULE_ID = "monitor_rule_id";

    private final static String S_TCOL_MONITOR_STD_ID = "monitor_std_id";

    private final static String S_TCOL_ACTION_TYPE = "action_type";

    private final static String S_TCOL_ACTION_TEXT = "action_text";

    private final static String S_TCOL_PARENT_ID = "parent_id";

    private final static String S_TCOL_ORDINAL = "ordinal";

    /**
     * These columns cover every value insertTask binds, so adding a column here needs a matching
     * setter there, and the reverse.
     */
    private final static String[] S_TASK_COLS =
    { S_TCOL_ID, S_TCOL_NAME, S_TCOL_TYPE, S_TCOL_PROJECT_ID, S_TCOL_SOURCE_ID, S_TCOL_ENTITY_TYPE,
            S_TCOL_ENTITY_PLAT, S_TCOL_ENTITY_VER, S_TCOL_MONITOR_TYPE, S_TCOL_MONITOR_ID,
            S_TCOL_MONITOR_RULE_ID, S_TCOL_MONITOR_STD_ID, S_TCOL_ACTION_TYPE, S_TCOL_ACTION_TEXT,
            S_TCOL_PARENT_ID, S_TCOL_ORDINAL };

    /**
     * Columns of em_lm_task_entity, which holds one row per (task, target GUID) pair written by
     * insertTargets.
     */
    private final static String S_ECOL_TASK_ID = "task_id";

    private final static String S_ECOL_ENTITY_GUID = "entity_guid";

    private final static String[] S_ENTITY_COLS =
    { S_ECOL_TASK_ID, S_ECOL_ENTITY_GUID };

    /**
     * Columns of em_lm_task_dep_ref; insertDependency writes at most one row per task, since a
     * task holds a single dependency id.
     */
    private final static String S_DCOL_TASK_ID = "task_id";

    private final static String S_DCOL_DEP_ID = "task_dep_id";

    private final static String[] S_DEPEND_COLS =
    { S_DCOL_TASK_ID, S_DCOL_DEP_ID };

    /**
     * Attachment columns shared by the project table and the task table; each owner table uses
     * just one of the two id columns.
     */
    private final static String S_ACOL_PROJECT_ID = "project_id";

    private final static String S_ACOL_TASK_ID = "task_id";

    private final static String S_ACOL_NAME = "name";

    private final static String S_ACOL_URL = "url";

    /**
     * The project attachment insert binds :project_id, :name and :url.
     */
    private final static String[] S_PROJ_ATTACHMENT_COLS =
    { S_ACOL_PROJECT_ID, S_ACOL_NAME, S_ACOL_URL };

    /**
     * The task attachment insert binds :task_id, :name and :url.
     */
    private final static String[] S_TASK_ATTACHMENT_COLS =
    { S_ACOL_TASK_ID, S_ACOL_NAME, S_ACOL_URL };

    /**
     * Columns of em_lm_task_rule_param_ovr, which stores name/value overrides of compliance rule
     * parameters for each task.
     */
    private final static String S_TPCOL_TASK_ID = "task_id";

    private final static String S_TPCOL_NAME = "name";

    private final static String S_TPCOL_VALUE = "value";

    private final static String[] S_TASK_COMPLIANCE_RULE_PARAMS =
    { S_TPCOL_TASK_ID, S_TPCOL_NAME, S_TPCOL_VALUE};
    
    /**
     * Removes every task row of a project in one statement. upsertProject runs this before
     * re-inserting the whole tree.
     */
    private final static String S_SQL_DELETE_PROJ_TASKS = "delete from em_lm_task where project_id = :project_id";

    private final static String S_SQL_DELETE_PROJ_ATTACHMENTS =
        "delete from  em_lm_project_res_ref where project_id = :project_id";

    private final static String S_SQL_DELETE_TASK_ATTACHMENTS =
        "delete from  em_lm_task_res_ref where task_id = :task_id";

    /**
     * Static fields initialise in textual order, so the column arrays above must stay declared
     * before these generated SQL strings, or the generator would receive null.
     */
    private final static String S_SQL_UPSERT_PROJECT =
        createMergeSql("em_lm_project", S_PROJECT_COLS, S_COL_ID);

    /**
     * Task rows are always inserted fresh rather than merged, because upsertProject first deletes
     * the project's tasks.
     */
    private final static String S_SQL_CREATE_TASKS = createInsertSql("em_lm_task", S_TASK_COLS);

    private final static String S_SQL_CREATE_ENTITIES =
        createInsertSql("em_lm_task_entity", S_ENTITY_COLS);

    private final static String S_SQL_CREATE_DEPENDENCIES =
        createInsertSql("em_lm_task_dep_ref", S_DEPEND_COLS);

    private final static String S_SQL_CREATE_PROJECT_ATTACHMENT =
        createInsertSql("em_lm_project_res_ref", S_PROJ_ATTACHMENT_COLS);

    private final static String S_SQL_CREATE_TASK_ATTACHMENT =
        createInsertSql("em_lm_task_res_ref", S_TASK_ATTACHMENT_COLS);

    private final static String S_SQL_CREATE_TASK_COMPLIANCE_PARAM =
        createInsertSql("em_lm_task_rule_param_ovr", S_TASK_COMPLIANCE_RULE_PARAMS);

    /**
     * Builds a single-row insert whose placeholders repeat the column names. For example, table t
     * with columns {a, b} gives "insert into t( a,b)values (:a,:b)". There must be at least one
     * column, or the index numCols - 1 becomes -1 and throws.
     */
    private static String createInsertSql(String tableName, String[] tableCols)
    {
        int numCols = tableCols.length;
        StringBuilder sql = new StringBuilder("insert into ").append(tableName).append("( ");
        // The loop stops one before the end so the last column can be closed with ")" instead of a
        // trailing comma.
        for (int i = 0; i < (numCols - 1); i++)
        {
            sql.append(tableCols[i]).append(",");
        }
        // append the last col
        sql.append(tableCols[numCols - 1]).append(")");

        sql.append("values (");
        for (int i = 0; i < (numCols - 1); i++)
        {
            sql.append(":").append(tableCols[i]).append(",");
        }
        // append the last param
        sql.append(":").append(tableCols[numCols - 1]).append(")");

        return sql.toString();
    }

    /**
     * Builds a MERGE against dual keyed on one column. For example, table t with columns {id,
     * name} and key id gives "merge into t tbl using dual on (tbl.id = :id) when matched then
     * update set tbl.name = :name when not matched then insert (tbl.id, tbl.name) values
     * (:id,:name)". The single :id bind serves both the match test and the inserted value.
     */
    private static String createMergeSql(String tableName, String[] tableCols, String keyColName)
    {
        int numCols = tableCols.length;
        StringBuilder sql = new StringBuilder("merge into ").append(tableName).append(
                " tbl using dual on (tbl.").append(keyColName).append(" = :").append(keyColName)
                .append(")");
        sql.append(" when matched then update set ");
        boolean first = true;
        // The key column is left out of the update list, since it is the match condition. At least
        // one non-key column is needed, or "update set" would be followed by nothing.
        for (int i = 0; i < numCols; i++)
        {
            if (!tableCols[i].equals(keyColName))
            {
                // The first flag, not i != 0, decides the comma, because the key column may sit at
                // index 0 and be skipped.
                if (!first)
                {
                    sql.append(", ");
                }
                first = false;
                sql.append("tbl.").append(tableCols[i]).append(" = :").append(tableCols[i]);
            }
        }

        sql.append(" when not matched then insert (");
        for (int i = 0; i < numCols; i++)
        {
            if (i != 0)
            {
                sql.append(", ");
            }
            sql.append("tbl.").append(tableCols[i]);
        }

        sql.append(") values (");
        for (int i = 0; i < (numCols - 1); i++)
        {
            sql.append(":").append(tableCols[i]).append(",");
        }
        // append the last param
        sql.append(":").append(tableCols[numCols - 1]).append(")");

        return sql.toString();
    }

    /**
     * Clears a project's task rows and project attachment rows on the given connection. Nothing is
     * committed here; the only explicit commit is at the end of upsertProject.
     */
    private static void deleteFromProjectAuxTables(OracleConnection conn, Long projectId)
            throws SQLException
    {
        OraclePreparedStatement deleteStmt = null;
        try
        {
            // Delete the tasks
            deleteStmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_DELETE_PROJ_TASKS);
            deleteStmt.setLongAtName("project_id", projectId);
            deleteStmt.executeUpdate();
        } finally
        {
            // Each statement is closed in its own finally, so the variable can be reused for the
            // second delete without leaking the first.
            JDBCUtil.close(deleteStmt);
        }

        // Delete the attachments
        try
        {
            deleteStmt =
                (OraclePreparedStatement) conn.prepareStatement(S_SQL_DELETE_PROJ_ATTACHMENTS);
            deleteStmt.setLongAtName("project_id", projectId);
            deleteStmt.executeUpdate();
        } finally
        {
            JDBCUtil.close(deleteStmt);
        }
    }

    /**
     * Replaces the stored attachments of the project with its current ones.
     * 
     * @param dbt
     * @param project
     * @throws SQLException
     */
    @SuppressWarnings("unused")
    public static void updateProjectAttachments(DBTransaction dbt, Project project)
            throws SQLException
    {
        // Two forms of the same id: the Long binds the delete, and the jbo Number binds every
        // batched insert row.
        oracle.jbo.domain.Number projectId = project.getIdAsNumber();
        Long pid = project.getId();
        OraclePreparedStatement deleteStmt = null;

        deleteStmt =
            (OraclePreparedStatement) dbt.createPreparedStatement(S_SQL_DELETE_PROJ_ATTACHMENTS,
                    -1);

        try
        {
            deleteStmt.setLongAtName("project_id", pid);
            deleteStmt.executeUpdate();
        } finally
        {
            JDBCUtil.close(deleteStmt);
        }

        // Store the attachments
        int attachmentCount = project.getAttachmentCount();
        // No insert statement is prepared when there are no attachments, so an empty list only
        // deletes.
        if (attachmentCount != 0)
        {
            OraclePreparedStatement attachStmt = null;
            attachStmt =
                (OraclePreparedStatement) dbt.createPreparedStatement(
                        S_SQL_CREATE_PROJECT_ATTACHMENT, -1);

            try
            {
                List<Attachment> attachments = project.getAttachments();
                // Every row in the batch repeats the same project_id, with one row per attachment.
                // The whole batch is sent in one executeBatch.
                for (Attachment attachment : attachments)
                {
                    attachStmt.setNUMBERAtName("project_id", projectId);
                    attachStmt.setStringAtName("name", attachment.getName());
                    attachStmt.setStringAtName("url", attachment.getUrl());
                    attachStmt.addBatch();
                }
                attachStmt.executeBatch();
            } finally
            {
                JDBCUtil.close(attachStmt);
            }
        }
    }

    /**
     * Replaces the stored attachments of the task with its current ones.
     * 
     * @param dbt
     * @param task
     * @throws SQLException
     */
    @SuppressWarnings("unused")
    public static void updateTaskAttachments(DBTransaction dbt, Task task) throws SQLException
    {
        // Same delete-then-batch-insert pattern as updateProjectAttachments, scoped to a single
        // task's em_lm_task_res_ref rows.
        oracle.jbo.domain.Number taskId = task.getIdAsNumber();
        Long tid = task.getId();
        OraclePreparedStatement deleteStmt = null;

        deleteStmt =
            (OraclePreparedStatement) dbt.createPreparedStatement(S_SQL_DELETE_TASK_ATTACHMENTS,
                    -1);

        try
        {
            deleteStmt.setLongAtName("task_id", tid);
            deleteStmt.executeUpdate();
        } finally
        {
            JDBCUtil.close(deleteStmt);
        }

        // Store the attachments
        int attachmentCount = task.getAttachmentCount();
        // A task with zero attachments is left with no attachment rows after the delete above.
        if (attachmentCount != 0)
        {
            OraclePreparedStatement attachStmt = null;
            attachStmt =
                (OraclePreparedStatement) dbt.createPreparedStatement(S_SQL_CREATE_TASK_ATTACHMENT,
                        -1);

            try
            {
                List<Attachment> attachments = task.getAttachments();
                for (Attachment attachment : attachments)
                {
                    attachStmt.setNUMBERAtName("task_id", taskId);
                    attachStmt.setStringAtName("name", attachment.getName());
                    attachStmt.setStringAtName("url", attachment.getUrl());
                    attachStmt.addBatch();
                }
                attachStmt.executeBatch();
            } finally
            {
                JDBCUtil.close(attachStmt);
            }
        }
    }
    
    /**
     * Saves a whole project: it deletes the old task and attachment rows, merges the project row,
     * rewrites the attachments, then rebuilds the task tree and commits. If any step throws, the
     * commit is skipped.
     */
    public static void upsertProject(OracleConnection conn, Project project)
            throws SQLException
    {
        oracle.jbo.domain.Number projectId = project.getIdAsNumber();

        // Delete the tasks and attachments of the project so that we can start clean
        deleteFromProjectAuxTables(conn, project.getId());
        

        OraclePreparedStatement stmt = null;
        stmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_UPSERT_PROJECT);
        try
        {
            stmt.setNUMBERAtName(S_COL_ID, projectId);
            stmt.setStringAtName(S_COL_NAME, project.getName());
            stmt.setStringAtName(S_COL_DESC, project.getDesc());
            stmt.setStringAtName(S_COL_OWNER, project.getOwner());
            stmt.setStringAtName(S_COL_ENTITY_TYPE, project.getEntityType());
            stmt.setStringAtName(S_COL_PRIORITY, project.getPriorityAsString());
            stmt.setRAWAtName(S_COL_ACTIVATION_JOB_ID, project.getActivationJobId());
            stmt.setNUMBERAtName(S_COL_CALC_END_DATE_INTERVAL, project.getCalcEndDateInterval());
            stmt.setStringAtName(S_COL_CALC_END_DATE_TYPE, project.getCalcEndDateTypeAsString());
            // The end date is optional; when it is null, a null TIMESTAMP is bound and the column
            // is cleared on update or left empty on insert.
            Date scheduledEndDate = project.getUtcTzScheduledEndDate();
            Timestamp timestamp = null;
            if(scheduledEndDate != null)
            {
                timestamp = new Timestamp(scheduledEndDate);
            }
            stmt.setTIMESTAMPAtName(S_COL_END_DATE, timestamp);
            stmt.setStringAtName(S_COL_TASK_ASSIGNMENT_TYPE, project.getTaskAssignmentTypeAsString());
            stmt
                    .setStringAtName(S_COL_TASK_ASSIGNMENT_PROPERTY, project
                            .getTaskAssignmentProperty());
            stmt.setStringAtName(S_COL_CREATED_BY,  project.getCreatedBy());
            stmt.executeUpdate();
        } finally
        {
            JDBCUtil.close(stmt);
        }

        // Store the attachments
        int attachmentCount = project.getAttachmentCount();
        // Same attachment batch as updateProjectAttachments, but on the raw connection, so it
        // becomes part of the commit below.
        if (attachmentCount != 0)
        {
            OraclePreparedStatement attachStmt = null;
            attachStmt =
                (OraclePreparedStatement) conn.prepareStatement(S_SQL_CREATE_PROJECT_ATTACHMENT);

            try
            {
                List<Attachment> attachments = project.getAttachments();
                for (Attachment attachment : attachments)
                {
                    attachStmt.setNUMBERAtName("project_id", projectId);
                    attachStmt.setStringAtName("name", attachment.getName());
                    attachStmt.setStringAtName("url", attachment.getUrl());
                    attachStmt.addBatch();
                }
                attachStmt.executeBatch();
            } finally
            {
                JDBCUtil.close(attachStmt);
            }
        }

        // Create the tasks
        createProjectTasks(conn, project);

        conn.commit();
    }

    /**
     * Writes the task tree in five passes over the same root list: tasks, dependencies, targets,
     * task attachments and rule parameters. Each pass uses one prepared statement and one
     * executeBatch.
     */
    private static void createProjectTasks(OracleConnection conn, Project project)
            throws SQLException
    {
        List<Task> rootTasks = project.getRootTaskDefs();
        OraclePreparedStatement insertStmt = null;

        // Insert the tasks. The hierarchy of tasks is flattened, each row
        // carrying the ID of its parent task
        try
        {
            // Assign the IDs to the tasks
            project.assignIDsAndOrdinals();

            insertStmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_CREATE_TASKS);
            for (Object taskObj : rootTasks)
            {
                Task rootTask = (Task) taskObj;
                insertTask(insertStmt, rootTask);
            }
            // The task rows are flushed before any other pass runs, so the dependency, target,
            // attachment and parameter rows always refer to task ids that this batch has just
            // written.
            insertStmt.executeBatch();
        } finally
        {
            JDBCUtil.close(insertStmt);
        }

        // Associate the dependencies among the tasks. Create any necessary entries
        // into the dependency table
        try
        {
            insertStmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_CREATE_DEPENDENCIES);

            for (Object taskObj : rootTasks)
            {
                Task rootTask = (Task) taskObj;
                insertDependency(insertStmt, rootTask);
            }

            // Unlike the task pass, failures from here on are wrapped in a localised system
            // exception whose message key names the pass that failed.
            insertStmt.executeBatch();
        } catch (SQLException e)
        {
            throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_DEPENDENCIES", null, e);
        } finally
        {
            JDBCUtil.close(insertStmt);
        }

        // Now associate the targets with the already created tasks
        try
        {
            insertStmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_CREATE_ENTITIES);
            
            for (Object taskObj : rootTasks)
            {
                Task rootTask = (Task) taskObj;
                insertTargets(insertStmt, rootTask);
            }

            insertStmt.executeBatch();
        } catch (SQLException e)
        {
            throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_TARGETS", null, e);
        } finally
        {
            JDBCUtil.close(insertStmt);
        }
        
        try
        {
            insertStmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_CREATE_TASK_ATTACHMENT);
            
            for (Object taskObj : rootTasks)
            {
                Task rootTask = (Task) taskObj;
                insertTaskAttachment(insertStmt, rootTask);
            }

            insertStmt.executeBatch();
        } catch (SQLException e)
        {
            throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_ATTACHMENTS", null, e);
        } finally
        {
            JDBCUtil.close(insertStmt);
        }
        
        try
        {
            insertStmt = (OraclePreparedStatement) conn.prepareStatement(S_SQL_CREATE_TASK_COMPLIANCE_PARAM);
            
            for (Object taskObj : rootTasks)
            {
                Task rootTask = (Task) taskObj;
                insertComplianceRuleParam(insertStmt, rootTask);
            }

            insertStmt.executeBatch();
        } catch (SQLException e)
        {
            throw SdkModelNLSUtil.getSystemException("ERROR_SAVING_COMPLIANCE_PARAMS", null, e);
        } finally
        {
            JDBCUtil.close(insertStmt);
        }
    }

    /**
     * Adds one batch row for the task and then recurses into its children in pre-order, so a
     * parent row always precedes its children in the batch.
     */
    @SuppressWarnings("unchecked")
    private static void insertTask(OraclePreparedStatement stmt, Task task) throws SQLException
    {
        stmt.setNUMBERAtName(S_TCOL_ID, task.getIdAsNumber());
        stmt.setStringAtName(S_TCOL_NAME, task.getName());
        stmt.setStringAtName(S_TCOL_TYPE, String.valueOf(task.getType().getId()));
        stmt.setNUMBERAtName(S_TCOL_PROJECT_ID, task.getProject().getIdAsNumber());
        stmt.setRAWAtName(S_TCOL_SOURCE_ID, task.getSourceId());
        stmt.setStringAtName(S_TCOL_ENTITY_TYPE, task.getEntityType());
        stmt.setNUMBERAtName(S_TCOL_ENTITY_PLAT, task.getEntityPlatformIdAsNumber());
        stmt.setStringAtName(S_TCOL_ENTITY_VER, task.getEntityVersion());
        
        TaskActionType actionType = task.getActionType();
        stmt.setStringAtName(S_TCOL_ACTION_TYPE, String.valueOf(actionType.getId()));
        stmt.setRAWAtName(S_TCOL_MONITOR_ID, task.getMonitorId());
        stmt.setStringAtName(S_TCOL_MONITOR_TYPE, task.getMonitorTypeAsString());
        stmt.setRAWAtName(S_TCOL_MONITOR_RULE_ID, task.getMonitorRuleId());
        stmt.setRAWAtName(S_TCOL_MONITOR_STD_ID, task.getMonitorStdId());
        stmt.setStringAtName(S_TCOL_ACTION_TEXT, task.getActionText());
        stmt.setNUMBERAtName(S_TCOL_PARENT_ID, task.getParentIdAsNumber());
        // int value doesn't accept null
        stmt.setIntAtName(S_TCOL_ORDINAL, task.getOrdinal().intValue());
        
        stmt.addBatch();

        // Check any children
        List<Task> children = task.getChildTasks();
        // Child lists may be null or empty; both cases end the recursion.
        if (children != null && children.size() > 0)
        {
            for (Object taskObj : task.getChildTasks())
            {
                Task childTask = (Task) taskObj;
                insertTask(stmt, childTask);
            }
        }
    }

    /**
     * A null dependency id adds no row, but the walk still continues into the children.
     */
    private static void insertDependency(OraclePreparedStatement stmt, Task task) throws SQLException
    {
        Long depId = task.getDepId();
        if (depId!=null)
        {
            stmt.setNUMBERAtName(S_DCOL_TASK_ID, task.getIdAsNumber());
            // The Long dependency id is wrapped in a jbo Number to match how the task id is bound.
            stmt.setNUMBERAtName(S_DCOL_DEP_ID, new oracle.jbo.domain.Number(depId));
            stmt.addBatch();
        }

        // Check any children
        List<Task> children = task.getChildTasks();
        if (children != null && children.size() > 0)
        {
            for (Object taskObj : task.getChildTasks())
            {
                Task childTask = (Task) taskObj;
                insertDependency(stmt, childTask);
            }
        }
    }

    private static void insertTargets(OraclePreparedStatement stmt, Task task)
            throws SQLException
    {
        // The targets come from a Set, so each entity appears once per task, as far as Entity
        // equality goes. One row per target repeats the owning task id.
        Set<Entity> targets = task.getEntitySet();
        if (targets != null && !targets.isEmpty())
        {
            for (Entity target : targets)
            {
                stmt.setNUMBERAtName(S_ECOL_TASK_ID, task.getIdAsNumber());
                stmt.setRAWAtName(S_ECOL_ENTITY_GUID, target.getGuid());
                stmt.addBatch();
            }
        }

        // Check any children
        List<Task> children = task.getChildTasks();
        if (children != null && children.size() > 0)
        {
            for (Object taskObj : task.getChildTasks())
            {
                Task childTask = (Task) taskObj;
                insertTargets(stmt, childTask);
            }
        }
    }
    
  
    /**
     * Batches a task's attachment rows and then its descendants' rows. This replaces per-task
     * calls to updateTaskAttachments when a whole tree is written.
     */
    private static void insertTaskAttachment(OraclePreparedStatement stmt, Task task)
            throws SQLException
    {
        int attachmentCount = task.getAttachmentCount();
        if (attachmentCount != 0)
        {
            oracle.jbo.domain.Number taskId = task.getIdAsNumber();
            List<Attachment> attachments = task.getAttachments();
            for (Attachment attachment : attachments)
            {
                // S_TCOL_TASK_ID holds the string "task_id", which matches the :task_id
                // placeholder of the task attachment insert.
                stmt.setNUMBERAtName(S_TCOL_TASK_ID, taskId);
                stmt.setStringAtName(S_ACOL_NAME, attachment.getName());
                stmt.setStringAtName(S_ACOL_URL, attachment.getUrl());
                stmt.addBatch();
            }
        }

        // Check any children
        List<Task> children = task.getChildTasks();
        if (children != null && children.size() > 0)
        {
            for (Object taskObj : task.getChildTasks())
            {
                Task childTask = (Task) taskObj;
                insertTaskAttachment(stmt, childTask);
            }
        }
    }
    
    /**
     * Batches one override row per rule parameter of the task, then recurses. Tasks with a
     * parameter count of zero add no rows.
     */
    private static void insertComplianceRuleParam(OraclePreparedStatement stmt, Task task)
            throws SQLException
    {
        int paramCount = task.getRuleParamCount();
        if (paramCount != 0)
        {
            oracle.jbo.domain.Number taskId = task.getIdAsNumber();
            List<RuleParam> params = task.getRuleParams();
            for (RuleParam param : params)
            {
                stmt.setNUMBERAtName(S_TPCOL_TASK_ID, taskId);
                stmt.setStringAtName(S_TPCOL_NAME, param.getName());
                stmt.setStringAtName(S_TPCOL_VALUE, param.getValue());
                stmt.addBatch();
            }
        }

        // Check any children
        List<Task> children = task.getChildTasks();
        if (children != null && children.size() > 0)
        {
            for (Object taskObj : task.getChildTasks())
            {
                Task childTask = (Task) taskObj;
                insertComplianceRuleParam(stmt, childTask);
            }
        }
    }
}
