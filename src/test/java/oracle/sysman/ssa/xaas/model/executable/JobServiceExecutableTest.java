package oracle.sysman.ssa.xaas.model.executable;

import static org.junit.Assert.assertEquals;

import oracle.sysman.ssa.dbaas.model.dbprov.executable.DbaasJobServiceExecutableHandler;

import org.junit.Test;

public class JobServiceExecutableTest
{
    /** An existing job named with its owner is saved as the reference "(owner)^^^name". */
    @Test
    public void anExistingJobIsSavedUnderItsOwnerAndName() throws Exception
    {
        JobServiceExecutable executable = new JobServiceExecutable("family1", "type1", "job1", "owner1");

        assertEquals("(owner1)^^^job1", new DbaasJobServiceExecutableHandler().saveServiceExecutable(null, "job1", "d", executable));
    }
}
