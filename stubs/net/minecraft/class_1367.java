// Stand-in for Minecraft's MoveToTargetPosGoal (class_1367): a goal that looks for a block to walk to; the search is left to subclasses' method_6296.
package net.minecraft;

public abstract class class_1367 extends class_1352 {
    public class_1367(class_1314 mob, double speed, int range, int maxYDifference) {
    }

    /**
     * Never starts here; vanilla searches with method_6296.
     */
    @Override
    public boolean method_6264() { return false; }

    public double method_6291() { return 1.0; }

    protected abstract boolean method_6296(class_4538 world, class_2338 pos);
}
