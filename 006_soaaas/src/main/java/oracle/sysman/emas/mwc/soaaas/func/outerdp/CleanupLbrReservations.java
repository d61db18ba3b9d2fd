/*
 * Looks up the LBR entry with getEntry, then passes the job's httpPort and httpsPort variables to
 * LBRUtil.cleanupPortsFromTmpTable so that those ports are cleaned from the temporary table for
 * that entry. The ports array always has two slots: HTTP first, HTTPS second. Each lookup failure
 * maps to its own ProcedureException message. Any failure during cleanup is wrapped under one
 * message.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

public class CleanupLbrReservations extends LbrComputeBase {

    public Object execute(Object[] params) throws ProcedureException {
        LBREntry lbrEntry;
        // get LBR Entry
        try {
            lbrEntry = getEntry();
        } catch (InvalidLBREntryException e) {
            throw new ProcedureException("Wrong LBREntry Object is passed which is not in the repository", e);
        } catch (NoSuchLBRConfiguredException e) {
            throw new ProcedureException("Error in getting LBR Entry as no such LBR is Configured", e);
        } catch (UnknownLBRTypeException e) {
            throw new ProcedureException("Wrong LBR Type is passed", e);
        } catch (SQLException e) {
            throw new ProcedureException("Error getting LBR entry from repository ", e);
        } catch (LBRInvalidParameterException e) {
            throw new ProcedureException("Invalid parameter is passed", e);
        }
        String httpPort = getVariableValueAsString("httpPort");
        String httpsPort = getVariableValueAsString("httpsPort");
        ArrayList<String> portList = new ArrayList<String>();
        // "NA" means no port was given; a null placeholder keeps the slot so positions stay fixed.
        // With httpPort "NA" and httpsPort "4443", ports becomes {null, "4443"}.
        if(!"NA".equals(httpPort)) {
            portList.add(httpPort);
        } else
            portList.add(null);
        
        if (!"NA".equals(httpsPort)) {
            portList.add(httpsPort);
        } else
            portList.add(null);
        
        String [] ports = portList.toArray(new String[portList.size()]);
        
        try {
            LBRUtil.cleanupPortsFromTmpTable(getConn(), lbrEntry, ports);
            return "";
        } catch (Exception e) {
            throw new ProcedureException("Exception while Cleaning Reserved LBR Ports", e);
        }
    }
}
