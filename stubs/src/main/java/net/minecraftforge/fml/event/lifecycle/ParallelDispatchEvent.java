// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** A setup event whose queued work the loader runs on the main thread after it. */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        this.work.add(runnable);
        return CompletableFuture.completedFuture(null);
    }

    public void runQueuedWork() { this.work.forEach(Runnable::run); }
}
