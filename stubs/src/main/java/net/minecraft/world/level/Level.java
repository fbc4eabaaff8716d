// Stand-in for Minecraft's level: solid unit blocks, and a ray clip that stops where it enters one.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final List<int[]> blocks = new ArrayList<>();

    /** The first point of the segment inside a block, or a miss at the segment's end. */
    public HitResult clip(ClipContext context) {
        Vec3 from = context.from(), step = context.to().subtract(from.x, from.y, from.z);
        double[] start = {from.x, from.y, from.z}, along = {step.x, step.y, step.z};
        double first = 2;
        for (int[] block : blocks) {
            double enter = 0, leave = 1;
            for (int axis = 0; axis < 3; axis++) {
                double low = (block[axis] - start[axis]) / along[axis], high = (block[axis] + 1 - start[axis]) / along[axis];
                if (along[axis] == 0) {
                    low = start[axis] < block[axis] || start[axis] > block[axis] + 1 ? 2 : -1;
                    high = 2;
                }
                enter = Math.max(enter, Math.min(low, high));
                leave = Math.min(leave, Math.max(low, high));
            }
            if (enter <= leave) first = Math.min(first, enter);
        }
        return first > 1 ? new HitResult(HitResult.Type.MISS, context.to()) : new HitResult(HitResult.Type.BLOCK, from.add(step.scale(first)));
    }
}
