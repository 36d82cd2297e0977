/*
 * A TimedAction that only runs a stored Kotlin block when executed, reporting no measured
 * duration.
 */
package app.logging;

public final class InvokingTimedAction extends TimedAction {
    final kotlin.jvm.functions.Function0 block;
    final boolean isSilent;
    final String label;

    public InvokingTimedAction(kotlin.jvm.functions.Function0 block, String label, boolean isSilent, String name, boolean actionFlag) {
        // The name and flag go to TimedAction unchanged.
        super(name, actionFlag);
        this.block = block;
        this.label = label;
        this.isSilent = isSilent;
    }

    @Override // app.logging.TimedAction
    public long execute() {
        this.block.invoke();
        // -1 is returned in place of an elapsed time after the block has run.
        return -1L;
    }
}
