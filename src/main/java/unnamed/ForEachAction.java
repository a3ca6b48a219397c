/*
 * Each run appends all of list to actions again, so running twice adds every element twice. list
 * is read at run time, not when the action is built.
 */
package unnamed;

import java.util.List;

/** Adds each element of list, in order, to actions when run. */
public final class ForEachAction implements Runnable {
    public final List list;
    public final List actions;

    public ForEachAction(List list, List actions, Object completion) {
        this.list = list;
        this.actions = actions;
    }

    @Override
    public void run() {
        actions.addAll(list);
    }
}
