// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator dataGenerator;
    private final ExistingFileHelper existingFileHelper;
    private final boolean client;
    private final boolean server;
    /**
     * dev and reports have no getters here, whereas Forge's event offers includeDev and
     * includeReports, plus getModContainer.
     */
    private final boolean dev;
    private final boolean reports;

    public GatherDataEvent(DataGenerator dataGenerator, ExistingFileHelper existingFileHelper, boolean client, boolean server, boolean dev, boolean reports) {
        this.dataGenerator = dataGenerator;
        this.existingFileHelper = existingFileHelper;
        this.client = client;
        this.server = server;
        this.dev = dev;
        this.reports = reports;
    }

    public DataGenerator getGenerator() {
        return dataGenerator;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return existingFileHelper;
    }

    public boolean includeClient() {
        return client;
    }

    public boolean includeServer() {
        return server;
    }
}
