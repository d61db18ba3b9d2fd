package oracle.sysman.gcagent.cxl;

public class PrepareResumablePutFileResponse extends TMResponse {
  private int blockSize;
  private long incrementalChecksum;
  private int nextBlock;

  public void setBlockSize(int blockSize) {
    this.blockSize = blockSize;
  }

  public void setIncrementalChecksum(long incrementalChecksum) {
    this.incrementalChecksum = incrementalChecksum;
  }

  public void setNextBlock(int nextBlock) {
    this.nextBlock = nextBlock;
  }
}
