/*
 * Wraps one packet so client-only handling can be passed around as a DistExecutor SafeRunnable;
 * run hands the stored packet to the subclass's handle.
 */
package com.evravan.nmcmobs.network.packets.client;

import com.evravan.nmcmobs.network.SimplePacket;

import net.minecraftforge.fml.DistExecutor;

public abstract class ClientHandler<T extends SimplePacket> implements DistExecutor.SafeRunnable {

    private final T packet;

    public ClientHandler(T packet){
        this.packet = packet;
    }
    
    @Override
    public void run() {
        handle(packet);
    }

    protected abstract void handle(T packet);
    
}
