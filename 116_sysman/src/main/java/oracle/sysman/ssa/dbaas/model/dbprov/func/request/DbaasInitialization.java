/*
 * Validates the requested master account name and derives the memory and storage sizes for a
 * database provisioning request. execute rejects a USER_NAME that matches, ignoring case, any
 * entry in a fixed list of built-in Oracle account names. It then computes MEM_SIZE and copies
 * that value into STORAGE_SIZE, so the two helpers must run in that order.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

public class DbaasInitialization extends DbaasAbstractComputeStep
{

  private final static String oracleDefaultAccountNames[] = { "USER", "SYS", "SYSTEM", "DBSNMP", "OUTLN", "MGMT_VIEW",
    "FLOWS_FILES", "MDSYS", "ORDSYS", "EXFSYS", "WMSYS", "APPQOSSYS", "APEX_030200", "OWBSYS_AUDIT", "ORDDATA",
    "CTXSYS", "ANONYMOUS", "SYSMAN", "XDB", "ORDPLUGINS", "OWBSYS", "SI_INFORMTN_SCHEMA", "OLAPSYS", "SCOTT",
    "ORACLE_OCM", "XS$NULL", "MDDATA", "DIP", "APEX_PUBLIC_USER", "SPATIAL_CSW_ADMIN_USR", "SPATIAL_WFS_ADMIN_USR" };


  public DbaasInitialization()
  {
    STEP_NAME = "DBAAS_STEP_INIT_NAME";
  }

  @Override
  public Object execute() throws ProcedureException
  {
    // verify if Master account user name is invalid or not
    String masterAccName = getVariableValueAsString("USER_NAME");
    writeDebugMsgToJobLog("\n\n Master Account username is \"" + masterAccName +"\".\n");

    // This is a case-insensitive exact match, so sys or System is rejected, but a name that only
    // contains SYS, such as SYSADMIN1, passes.
    for (String defualtAccName : oracleDefaultAccountNames)
    {
      if (masterAccName.equalsIgnoreCase(defualtAccName))
      {
        writeDebugMsgToJobLog("\n ERROR:: Master Account username \"" + masterAccName +"\" cannot be a oracle default username.\n");
        throw new ProcedureException("Error:: Master Account username cannot be a oracle default username : " + masterAccName);
      }
    }

    // The order matters because getStorageSize reads the MEM_SIZE value that getMemoryReqd has
    // just written.
    getMemoryReqd();
    getStorageSize();
    return null;
  }

  private void getMemoryReqd() throws ProcedureException
  {
    try
    {
      String totalMemory = this.getVariableValueAsString("TOTAL_MEMORY");

      // An explicit TOTAL_MEMORY is used as is; only when it is null or empty is the size derived
      // from SGA plus PGA, with each missing part counted as zero.
      if (SsaCommonUtil.isNullOrEmpty(totalMemory))
      {
        String sgaSize = this.getVariableValueAsString("SGA_MEMORY");
        String pgaSize = this.getVariableValueAsString("PGA_MEMORY");
        long sga = 0;
        long pga = 0;

        if (!SsaCommonUtil.isNullOrEmpty(sgaSize))
          sga = Long.parseLong(sgaSize);

        if (!SsaCommonUtil.isNullOrEmpty(pgaSize))
          pga = Long.parseLong(pgaSize);

        // For example, SGA 2048 and PGA 512 give MEM_SIZE 2560; with both absent, MEM_SIZE becomes
        // 0.
        sga += pga;
        totalMemory = String.valueOf(sga);
      }
      this.setVariableValue("MEM_SIZE", totalMemory);

    }
    catch (NumberFormatException nfEx)
    {
      // A non-numeric SGA or PGA value fails the step with a ProcedureException that carries the
      // parse error.
      writeDebugMsgToJobLog("\n\nERROR Setting the Mem_SIZE" + nfEx.getMessage());
      throw new ProcedureException("\n\nERROR Setting the Mem_SIZE", nfEx);
    }
    catch (LockedVariableException lvEx)
    {
      writeDebugMsgToJobLog("\n\nERROR Setting the Mem_SIZE" + lvEx.getMessage());
      throw new ProcedureException("\n\nERROR Setting the Mem_SIZE", lvEx);
    }
  }
  private void getStorageSize() throws ProcedureException
  {
    try
    {
      // storage size is taken over from the memory size
      String stoSize = this.getVariableValueAsString("MEM_SIZE"); 
      // STORAGE_SIZE receives the same string as MEM_SIZE, with no unit conversion.
      this.setVariableValue("STORAGE_SIZE",stoSize);

    }
    catch (LockedVariableException lvEx)
    {
      writeDebugMsgToJobLog("\n\nERROR Setting the Storage_SIZE" + lvEx.getMessage());
      throw new ProcedureException("\n\nERROR Setting the Storage_SIZE", lvEx);
    }
  }

 
  
}
