// Stand-in for Minecraft's PreparableReloadListener (intermediary class_3302).
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface class_3302 {
    CompletableFuture<Void> method_25931(class_4045 barrier, class_3300 manager, Executor backgroundExecutor, Executor gameExecutor);

    // PreparationBarrier: waits until every listener has prepared.
    @FunctionalInterface
    interface class_4045 {
        <T> CompletableFuture<T> method_18352(T value);
    }
}
