/*
 * Runs as a job-procedure function that checks a storage cell target before disk groups are
 * created on it. execute reads the target's monitoring type and agent URL and picks credentials
 * for one of two paths: CellCLI, where commands run over SSH, or RESTfulAPI, where commands go
 * through the monitoring agent with an ExaCLI user and password. It stores these in instance
 * fields that the two private checks read afterwards. The checks take disk group names, sizes and
 * redundancy settings from the job's diskGroupMap variable and the cell count from cellList, write
 * localized progress to the job output, and return whether they failed. Any error is reported and
 * rethrown as a ProcedureException.
 */
package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;

public class CellPrereqCheck
    implements Function
{
    private static Logger               mLogger    = Logger.getLogger(CellPrereqCheck.class);

    private Locale                      locale     = NLSUtil.getClientLocale();
    /**
     * The check headings and the PASSED and FAILED labels written to the job output are looked up
     * in this bundle, loaded for the client locale when the instance is created.
     */
    private ResourceBundle              msgBundle  = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", locale);

    /**
     * execute sets these four fields and the check methods then read them, so execute must fill
     * them before either check runs. monitorType chooses between CellCLI and RESTfulAPI handling
     * throughout, and the ExaCLI user and password are filled only on the RESTfulAPI path.
     */
    private String                      monitorType   = "";
    private String                      monitorEmdUrl = "";
    private String                      exacliUser = "";
    private String                      exacliPwd = "";

    public CellPrereqCheck()
    {
    }

    /**
     * Returns null whenever it does not throw. When there is no repository connection or no
     * procedure manager, nothing is checked and no output is written.
     */
    @Override
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException
    {
        Connection repConn = null;
        boolean checkFailed = false;
        
        try
        {
            repConn = execContext.getConnection();
            if (null != repConn)
            {
                ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
                if (procManager != null)
                {
                    ExecutionData execData = execContext.getExecutionData();
                    Target target = execContext.getCurrentTarget();
                    
                    ScalarValue monTypeVal = (ScalarValue) target.getProperty("monitorType");
                    monitorType = monTypeVal.getActualValue();

                    ScalarValue monEmdUrlVal = (ScalarValue) target.getProperty("emdUrl");
                    monitorEmdUrl = monEmdUrlVal.getActualValue();
                    
                    Map<String, EMCredentialReference> creds = target.getCredentials();
                    TMAuthScheme authScheme = null;
                    
                    // Only the CellCLI and RESTfulAPI types (compared case-insensitively) set
                    // authScheme. CellCLI requires adminCreds. RESTfulAPI requires monAgentCreds
                    // for the agent at emdUrl and also exacliCreds, whose user name and password
                    // attributes are copied into fields. A missing credential stops the job before
                    // any output is written.
                    if (monitorType.equalsIgnoreCase("CellCLI"))
                    {
                        EMCredentialReference credRef = creds.get("adminCreds");
                        if (credRef == null)
                        {
                            throw new ProcedureException("adminCreds credential not defined");
                        }
                        authScheme = Util.getCellTMAuthScheme(execContext, target.getName(), credRef);
                    }
                    else if (monitorType.equalsIgnoreCase("RESTfulAPI"))
                    {
                        EMCredentialReference agentCredRef = creds.get("monAgentCreds");
                        if (agentCredRef == null)
                        {
                            throw new ProcedureException("monAgentCreds credential not defined");
                        }
                        authScheme = agentCredRef.getTMAuthScheme(monitorEmdUrl);
                        
                        EMCredentialReference exacliCredRef = creds.get("exacliCreds");
                        if (exacliCredRef == null)
                        {
                            throw new ProcedureException("exacliCreds credential not defined");
                        }
                        exacliUser = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
                        exacliPwd = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
                    }

                    execContext.writeOutput(MessageFormat.format(msgBundle.getString("CELL_PREREQ_CHECK"), target.getName()));
                    execContext.writeOutput("\n\n");
                    
                    // Because |= does not short-circuit, the disk-space check still runs after the
                    // name check fails, so the output lists every problem. The failure exception
                    // is raised only after both checks have run.
                    checkFailed |= checkGriddiskName(execContext, execData, target, authScheme);
                    checkFailed |= checkCellDiskSpace(execContext, execData, target, authScheme);
                    
                    if (checkFailed)
                    {
                        throw new ProcedureException(msgBundle.getString("PREREQ_CHECK_FAILED"));
                    }
                }
            }
        }
        catch (Throwable ex)
        {
            // Every Throwable is logged, reported through Util.reportError and then wrapped again,
            // including the ProcedureException thrown above for a failed check. If reporting
            // itself fails, that second error is thrown instead of the original.
            mLogger.severe(ex.getMessage(), ex);
            try
            {
                Util.reportError(execContext, ex);
            }
            catch (Throwable ex1)
            {
                mLogger.severe(ex1.toString());
                throw new ProcedureException(ex1.getMessage(), ex1);
            }
            throw new ProcedureException(ex.getMessage(), ex);
        }

        return null;
    }
    
    /**
     * Fails when a disk group name is already in use on the cell. For each name in diskGroupMap it
     * lists the grid disks whose names match that name followed by an underscore, and flags the
     * name if the listing contains the text active anywhere. All names are checked, and the result
     * is true if any one failed.
     */
    private boolean checkGriddiskName(ExecutionContext execContext, ExecutionData execData, Target target, TMAuthScheme authScheme)
        throws Exception
    {
        boolean checkFailed = false; 
        Variable<MapValue> dgMapVar = execData.getVar("diskGroupMap");
        if (dgMapVar == null)
        {
            throw new ProcedureException("diskGroupMap is not defined");
        }

        MapValue dgMap = (MapValue) dgMapVar.getValue();
        if (dgMap == null)
        {
            throw new ProcedureException("diskGroupMap is not defined correctly");
        }

        ArrayList<String> dgNames = Util.getMapListProp(dgMap, "names");

        for (int idx = 0; idx < dgNames.size(); idx++)
        {
            String dgName = dgNames.get(idx);
            // A null entry aborts the whole procedure with an exception rather than producing a
            // FAILED line.
            if (dgName == null)
            {
                throw new ProcedureException("diskGroupMap is not defined correctly\n");
            }

            String message = MessageFormat.format(msgBundle.getString("GD_NAME_CHECK"), dgName);
            execContext.writeOutput(message);
            execContext.writeOutput(" ");
            
            String gdList = "";
            if (monitorType.equalsIgnoreCase("CellCLI"))
            {
                // The name is escaped because it sits inside the double-quoted argument given to
                // cellcli over SSH. For example, DATA produces the pattern 'DATA_.*'.
                String gdCmd = "cellcli -e \"list griddisk where name like '" + escapeForDoubleQuotes(dgName) + "_.*'\"";
                gdList = SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, gdCmd, null);
            }
            else if (monitorType.equalsIgnoreCase("RESTfulAPI"))
            {
                Map<String, String> cellProps = DbMachineUtil.getCellPropsForRestAPI(target.getName());
                // The RESTfulAPI path sends the bare cellcli command text without the cellcli -e
                // wrapper, together with the ExaCLI credentials, the agent URL and the cell
                // properties.
                String gdCmd = "list griddisk where name like '" + dgName + "_.*'";
                gdList = DbMachineUtil.issueCellRestAPICall(gdCmd, target.getName(), exacliUser, exacliPwd, monitorEmdUrl, authScheme, false, cellProps);
            }
            // An active grid disk with this prefix means the name is already in use
            if ((gdList != null) && (gdList.indexOf("active") >= 0))
            {
                checkFailed = true;

                execContext.writeOutput(msgBundle.getString("FAILED"));
                execContext.writeOutput("\n");
                execContext.writeOutput(MessageFormat.format(msgBundle.getString("GD_NAME_CHECK_FAILED"), dgName) + "\n");
                // The raw listing is echoed so the user can see which grid disks matched the name.
                execContext.writeOutput(gdList + "\n\n");
            }
            else
            {
                execContext.writeOutput(msgBundle.getString("PASSED") + "\n\n");
            }
        }
        return checkFailed;
    }

    /**
     * Puts a backslash before each backslash, double quote, dollar sign and backquote, which are
     * the characters a POSIX shell still interprets inside double quotes, so the value passes
     * through literally. For example, ab"$x becomes ab\"\$x.
     */
    private static String escapeForDoubleQuotes(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray())
        {
            if (c == '\\' || c == '"' || c == '$' || c == '`')
            {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Fails when any cell disk of the cell lacks free space for its share of all the new grid
     * disks. It derives a per-cell-disk grid disk size from each requested disk group size, sums
     * these sizes, and compares the sum with the free space reported for every cell disk of the
     * cell's disk type.
     */
    private boolean checkCellDiskSpace(ExecutionContext execContext, ExecutionData execData, Target target, TMAuthScheme authScheme)
        throws Exception
    {
        boolean checkFailed = false; 
        int numCells = 0;
        Variable<TargetList> cellListVar = execData.getVar("cellList");
        if (cellListVar != null)
        {
            TargetList cellList = cellListVar.getValue();
            if (cellList != null)
            {
                List<Target> cellTargets = cellList.getValues();
                numCells = (null != cellTargets) ? cellTargets.size() : 0;
            }
        }

        // The cell count is a divisor in the per-disk size below, so a missing or empty cellList
        // is treated as an error.
        if (numCells == 0)
        {
            throw new ProcedureException("cellList is not defined or the number of cells is zero");
        }

        Variable<MapValue> dgMapVar = execData.getVar("diskGroupMap");
        if (dgMapVar == null)
        {
            throw new ProcedureException("diskGroupMap is not defined");
        }

        MapValue dgMap = (MapValue) dgMapVar.getValue();
        if (dgMap == null)
        {
            throw new ProcedureException("diskGroupMap is not defined correctly");
        }

        String diskType = "";
        if (monitorType.equalsIgnoreCase("CellCLI"))
        {
            diskType = Util.getDiskTypeCellCLI(execContext, target, authScheme);
        }
        else if (monitorType.equalsIgnoreCase("RESTfulAPI"))
        {
            diskType = Util.getDiskTypeRestAPI(execContext, target, authScheme, exacliUser, exacliPwd, monitorEmdUrl);
        }
        // The count of cell disks of the detected type is the second divisor in the per-disk size.
        int numCellDisks = 0;
        if (monitorType.equalsIgnoreCase("CellCLI"))
        {
            numCellDisks = Util.getNumCellDisksCellCLI(execContext, target, authScheme, diskType);
        } else if (monitorType.equalsIgnoreCase("RESTfulAPI"))
        {
            numCellDisks = Util.getNumCellDisksRestAPI(execContext, target, authScheme, diskType, exacliUser, exacliPwd, monitorEmdUrl);
        }
        // The three lists are read at the same index, and the loop bound comes from dgSizes, so
        // names and redundancy settings need at least as many entries as sizes.
        ArrayList<String> dgNames = Util.getMapListProp(dgMap, "names");
        ArrayList<String> dgSizes = Util.getMapListProp(dgMap, "sizesInGb");
        ArrayList<String> dgRedundancySettings = Util.getMapListProp(dgMap, "redundancySettings");

        execContext.writeOutput(MessageFormat.format(msgBundle.getString("CD_TYPE_AND_NUM"), numCellDisks, diskType) + "\n");

        // An entry stays 0.0 when its disk group has no redundancy setting, so that group adds
        // nothing to the total.
        double[] gdSizes = new double[dgSizes.size()];

        for (int idx = 0; idx < dgSizes.size(); idx++)
        {
            String dgName = dgNames.get(idx);
            String dgSizeStr = dgSizes.get(idx);
            int dgSize = 0;
            if ((dgSizeStr != null) && (!dgSizeStr.equals("")))
            {
                // A non-numeric size makes Integer.valueOf throw NumberFormatException, which
                // execute reports like any other error. The value is compared below with free
                // space measured in GB.
                dgSize = Integer.valueOf(dgSizeStr);
            }
            if (dgSize == 0)
            {
                throw new ProcedureException("Size of disk group " + dgName + " is not defined or is zero");
            }

            String dgRedunancy = dgRedundancySettings.get(idx);
            if ((dgRedunancy != null) && (!dgRedunancy.equals("")))
            {
                // Grid disk size per cell disk: mirrored disk group size spread over all cells and cell disks
                int numMirrors = (dgRedunancy.toLowerCase(Locale.US).equals("high")) ? 3 : 2;
                // high means three copies and any other non-empty value means two. The cast to
                // double keeps the divisions fractional. For example, 1000 GB at high redundancy
                // on 3 cells with 12 cell disks each gives 1000*3/3/12 = 83.33 GB per cell disk.
                gdSizes[idx] = dgSize * (double) numMirrors / numCells / numCellDisks;

                execContext
                        .writeOutput(MessageFormat.format(msgBundle.getString("GD_SIZE"), dgName, gdSizes[idx], dgRedunancy)
                                + "\n");
            }
        }

        // The total is the free space each cell disk needs to hold one grid disk of every disk
        // group. For example, 83.33 + 41.67 gives 125 GB.
        double totalGdSize = 0.0;
        for (int idx = 0; idx < gdSizes.length; idx++)
        {
            totalGdSize += gdSizes[idx];
        }

        String cdList = "";
        
        if (monitorType.equalsIgnoreCase("CellCLI"))
        {
            // Each line of the output holds a cell disk name and its free space.
            String cdCmd = "cellcli -e \"list celldisk where diskType=" + diskType + " attributes name,freeSpace\"";
            cdList = SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, cdCmd, null);
        }
        else if (monitorType.equalsIgnoreCase("RESTfulAPI"))
        {
            Map<String, String> cellProps = DbMachineUtil.getCellPropsForRestAPI(target.getName());
            String cdCmd = "list celldisk where diskType=" + diskType + " attributes name,freeSpace";
            cdList = DbMachineUtil.issueCellRestAPICall(cdCmd, target.getName(), exacliUser, exacliPwd, monitorEmdUrl, authScheme, false, cellProps);
        }

        // A null or empty listing skips the comparison and writes no space-check line, so the
        // method returns false.
        if ((cdList != null) && (!cdList.equals("")))
        {
            StringBuilder failedDiskMsg = new StringBuilder();
            if (monitorType.equalsIgnoreCase("CellCLI"))
            {
                // CellCLI prints one cell disk per line, and blank lines are skipped.
                String[] cdLines = cdList.split("\\n");
                for (String cdLine : cdLines)
                {
                    if (cdLine != null)
                    {
                        cdLine = cdLine.trim();
                    }
                    if ((cdLine != null) && (!cdLine.equals("")))
                    {
                        String[] columns = cdLine.split("\\s+");
                        // Each line must have exactly two whitespace-separated tokens, the name
                        // and the free space. Any other shape aborts the procedure.
                        if (columns.length != 2)
                        {
                            mLogger.severe("Unexpected output for celldisk free space from cell: " + cdLine);
                            throw new ProcedureException("Unexpected output for celldisk free space from cell");
                        }

                        String cdName = columns[0];
                        String freeSpaceStr = columns[1];
                        if ((freeSpaceStr == null) || (freeSpaceStr.equals("")))
                        {
                            mLogger.severe("Unexpected output for celldisk free space from cell: " + cdLine);
                            throw new ProcedureException("Unexpected output for celldisk free space from cell");
                        }

                        String freeSpaceVal = "";
                        // The last character is the unit. M, G or T in either case is stripped
                        // before parsing. Otherwise the whole string is parsed and read as GB,
                        // because a trailing digit matches neither conversion. For example, 512M
                        // gives 0.5, 1.5T gives 1536 and 200G gives 200.
                        String freeSpaceUnit = freeSpaceStr.substring(freeSpaceStr.length() - 1);
                        if (freeSpaceUnit.matches("[mMgGtT]"))
                        {
                            freeSpaceVal = freeSpaceStr.substring(0, freeSpaceStr.length() - 1);
                        }
                        else
                        {
                            freeSpaceVal = freeSpaceStr;
                        }

                        double freeSpaceInGb = Double.parseDouble(freeSpaceVal);
                        if (freeSpaceUnit.matches("[mM]"))
                        {
                            freeSpaceInGb /= 1024.0;
                        }
                        else if (freeSpaceUnit.matches("[tT]"))
                        {
                            freeSpaceInGb *= 1024.0;
                        }

                        // The test is strict, so free space exactly equal to the total passes.
                        // Every disk is checked and each shortfall is collected for the summary.
                        if (freeSpaceInGb < totalGdSize)
                        {
                            checkFailed = true;

                            String cdMsg = MessageFormat.format(msgBundle.getString("CD_FREE_SPACE"), cdName, freeSpaceInGb);
                            failedDiskMsg.append(cdMsg + "\n");
                        }
                    }
                }
            }
            else if (monitorType.equalsIgnoreCase("RESTfulAPI"))
            {
                // Output is a flat sequence of name / free space pairs
                cdList = cdList.trim();
                String[] columns = cdList.split("\\s+");
                // An empty or odd token count cannot be split into name and free-space pairs. For
                // example, CD_00 1.2T CD_01 800G yields 4 tokens and 2 pairs.
                if ((columns.length <= 0) || (columns.length % 2 != 0))
                {
                    mLogger.severe("Unexpected output for celldisk free space from cell: " + cdList);
                    throw new ProcedureException("Unexpected output for celldisk free space from cell");
                }

                // i counts pairs: index 2i holds the cell disk name and 2i+1 its free space.
                for (int i = 0; ((2 * i + 1) < columns.length); i++)
                {
                    String cdName = columns[(2 * i)];
                    String freeSpaceStr = columns[(2 * i + 1)];
                    if ((freeSpaceStr == null) || (freeSpaceStr.equals("")))
                    {
                        mLogger.severe("Unexpected output for celldisk free space from cell: " + cdList);
                        throw new ProcedureException("Unexpected output for celldisk free space from cell");
                    }

                    String freeSpaceVal = "";
                    // Units are parsed the same way as on the CellCLI path, with M converted down
                    // and T converted up to GB.
                    String freeSpaceUnit = freeSpaceStr.substring(freeSpaceStr.length() - 1);
                    if (freeSpaceUnit.matches("[mMgGtT]"))
                    {
                        freeSpaceVal = freeSpaceStr.substring(0, freeSpaceStr.length() - 1);
                    }
                    else
                    {
                        freeSpaceVal = freeSpaceStr;
                    }

                    double freeSpaceInGb = Double.parseDouble(freeSpaceVal);
                    if (freeSpaceUnit.matches("[mM]"))
                    {
                        freeSpaceInGb /= 1024.0;
                    }
                    else if (freeSpaceUnit.matches("[tT]"))
                    {
                        freeSpaceInGb *= 1024.0;
                    }

                    if (freeSpaceInGb < totalGdSize)
                    {
                        checkFailed = true;

                        String cdMsg = MessageFormat.format(msgBundle.getString("CD_FREE_SPACE"), cdName, freeSpaceInGb);
                        failedDiskMsg.append(cdMsg + "\n");
                    }
                }
            }
            // The heading shows the required total and is written after all disks are examined, so
            // the PASSED or FAILED result follows it on the same line.
            String message = MessageFormat.format(msgBundle.getString("CD_SPACE_CHECK"), totalGdSize);
            execContext.writeOutput(message);
            execContext.writeOutput(" ");

            // An empty buffer means no cell disk fell below the total.
            if (failedDiskMsg.length() == 0)
            {
                execContext.writeOutput(msgBundle.getString("PASSED") + "\n\n");
            }
            else
            {
                execContext.writeOutput(msgBundle.getString("FAILED"));
                execContext.writeOutput("\n");
                execContext.writeOutput(msgBundle.getString("CD_SPACE_CHECK_FAILED") + "\n");
                execContext.writeOutput(failedDiskMsg.toString() + "\n");
            }
        }
        // Returns true if any cell disk lacked space. Parse and command errors propagate to
        // execute instead.
        return checkFailed;
    }
}
