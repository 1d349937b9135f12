/*
 * Entry point for the mod: its constructor registers item and creative-tab content on the mod
 * event bus, then subscribes a command-registration listener and an EventHandler instance to the
 * Forge event bus. registerCommands adds six commands to the dispatcher each time that event
 * fires.
 */
package com.ElleDex.PoliceMod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(PoliceMod.MODID)
@SuppressWarnings("removal")
public class PoliceMod {
    public static final String MODID = "policemod";
    public static PoliceData policeData = new PoliceData();

        @SuppressWarnings("deprecation")
        public PoliceMod() {
            // Register items with the game
            IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
            // Both deferred registrations are attached to the mod bus here in the constructor,
            // before that bus fires its registry events.
            ItemInit.ITEMS.register(bus);
            CreativeTabInit.register(bus);
    
            // Event subscription
            MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
            MinecraftForge.EVENT_BUS.register(new EventHandler());
        }

    private void registerCommands(RegisterCommandsEvent event) {
        // Each register call only builds its own command tree; any permission requirement is
        // declared inside that class.
        SetPoliceCommand.register(event.getDispatcher());
        SetJailCommand.register(event.getDispatcher());
        SetJudgeCommand.register(event.getDispatcher());
        SetCourtroomCommand.register(event.getDispatcher());
        Call911Command.register(event.getDispatcher());
        AnswerCallCommand.register(event.getDispatcher());
    }
}
