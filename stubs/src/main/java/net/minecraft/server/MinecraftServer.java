// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

/** The server, integrated or dedicated: its worlds, and the local client's player once logged in. */
public class MinecraftServer {
    public final WorldServer[] field_71305_c;
    public EntityPlayerMP localPlayer;
    private final Queue<ListenableFutureTask<Object>> tasks = new ArrayDeque<ListenableFutureTask<Object>>();

    public MinecraftServer(WorldServer... worlds) { field_71305_c = worlds; }

    /** The world of that dimension, or null when there is none. */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : field_71305_c) {
            if (world.field_73011_w.getDimension() == dimension) {
                return world;
            }
        }
        return null;
    }

    /** Message handlers run as on the network thread, so what they schedule waits for the next tick. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        tasks.add(future);
        return future;
    }

    /** One tick, the scheduled tasks alone; a task that throws fails the tick, where the game logs it. */
    public void func_71190_q() throws Exception {
        while (!tasks.isEmpty()) {
            ListenableFutureTask<Object> task = tasks.poll();
            task.run();
            task.get();
        }
    }
}
