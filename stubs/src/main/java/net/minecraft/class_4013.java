// Stand-in for Minecraft's ResourceManagerReloadListener (intermediary class_4013): reloads on the game executor.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

@FunctionalInterface
public interface class_4013 extends class_3302 {
    void method_14491(class_3300 manager);

    @Override
    default CompletableFuture<Void> method_25931(class_3302.class_4045 barrier, class_3300 manager, Executor backgroundExecutor, Executor gameExecutor) {
        return barrier.method_18352(null).thenRunAsync(() -> method_14491(manager), gameExecutor);
    }
}
