// Stand-in for Minecraft's FrameGraphBuilder (intermediary class_9909): runs its passes in insertion order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9909 {
    private final List<Pass> passes = new ArrayList<>();

    public class_9909() {
    }

    public class_9916 method_61911(String name) {
        Pass pass = new Pass();
        passes.add(pass);
        return pass;
    }

    /**
     * Ignores the allocator and runs each task in insertion order, without Minecraft's pass
     * culling.
     */
    public void method_61909(class_9922 allocator) {
        for (int i = 0; i < passes.size(); i++) {
            Runnable task = passes.get(i).task;
            if (task != null) {
                task.run();
            }
        }
    }

    private static final class Pass implements class_9916 {
        private Runnable task;

        @Override
        public <T> class_9925<T> method_61933(class_9925<T> handle) {
            return handle;
        }

        @Override
        public void method_61929(Runnable task) {
            this.task = task;
        }
    }
}
