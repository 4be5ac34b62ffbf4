// Stand-in for FTB Ultimine's RegisterCropLikeEvent, not served here.
package dev.ftb.mods.ftbultimine.api.crop;

import net.fabricmc.fabric.api.event.Event;

public interface RegisterCropLikeEvent {
    Event<RegisterCropLikeEvent> REGISTER = new Event<>();

    void register(Dispatcher dispatcher);

    interface Dispatcher {
        void registerHandler(CropLikeHandler handler);
    }
}
