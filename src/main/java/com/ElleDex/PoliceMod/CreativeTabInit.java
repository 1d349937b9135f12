/*
 * Defines the mod's creative-mode tab through a deferred register. The tab uses the police baton
 * as its icon and lists the baton, judge staff, key and gavel in that order. register must be
 * given the mod event bus, or the tab is never created.
 */
package com.ElleDex.PoliceMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabInit {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, PoliceMod.MODID);

    /**
     * The icon and item lambdas call ItemInit get() lazily, so they only run after the items are
     * registered.
     */
    public static final RegistryObject<CreativeModeTab> POLICE_TAB = CREATIVE_MODE_TABS.register("police_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.policemod"))
                    .m_257737_(() -> new ItemStack(ItemInit.POLICE_BATON.get()))
                    .m_257501_((params, output) -> {
                        output.m_246326_(ItemInit.POLICE_BATON.get());
                        output.m_246326_(ItemInit.JUDGE_STAFF.get());
                        output.m_246326_(ItemInit.KEY.get());
                        output.m_246326_(ItemInit.JUDGE_GAVEL.get());
                    })
                    .m_257652_());


    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
