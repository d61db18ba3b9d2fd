package oracle.sysman.ssa.dbaas.model.appModule.view;

import oracle.sysman.ssa.cloud.model.util.SsaCloudProgrammaticResultSet;

/**
 * Rows built in code for a programmatic view object: the rows and cursor of 203's
 * SsaCloudProgrammaticResultSet, under the name the dbaas view objects use.
 */
public class SsaDbaasProgrammaticResultSet extends SsaCloudProgrammaticResultSet
{
}
