/*
 * Carries one entry of a host's process list exactly as given to the constructor; every field is
 * read back through its getter, and only tottime can be replaced afterwards, through setTottime.
 */
package oracle.sysman.si.host.model.service.impl;

/*
 * Holds the values of one entry of a host's process list.
 */
public class ProcessesVO {
    private Number pmem;
    private Number pcpu;
    private Long tottime = null;
    private Number pvmsize = null;
    private Number pressize = null;
    private String userName = null;
    private Number pid = null;
    private String commandArgs = null;
    

    public ProcessesVO(Number pmem, Number pcpu, Number tottime,Number pvmsize,Number pressize,String userName,Number pid,String commandArgs) {
        this.pmem = pmem;
        this.pcpu = pcpu;
        this.pvmsize = pvmsize;
        this.pressize = pressize;        
        // A non-null tottime must be a Long at runtime, because any other Number subtype, such as
        // an Integer, makes this cast throw ClassCastException; a null tottime stays null.
        this.tottime = tottime == null ? null: (Long) tottime;
        this.userName = userName;
        this.pid = pid;
        this.commandArgs = commandArgs;
    }
    public void setTottime(Long tottime) {
        this.tottime = tottime;
    }
    public Long getTottime() {
        return tottime;
    }
    public Number getPvmsize() {
           return pvmsize;
    }

    public Number getPressize() {
           return pressize;
    }
    
    public String getUserName() {
           return userName;
    }    
    public Number getPid() {
           return pid;
    }
    public String getCommandArgs() {
           return commandArgs;
    }
    public Number getPmem() {
        return pmem;
    }

    public Number getPcpu() {
        return pcpu;
    }
}
