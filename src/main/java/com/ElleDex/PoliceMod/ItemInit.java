/*
 * Declares the mod's four items in a deferred register keyed by the mod id. Each supplier builds
 * its item only when the registry fires, and other classes reach the items through get() on these
 * RegistryObjects.
 */
package com.ElleDex.PoliceMod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, PoliceMod.MODID);

    public static final RegistryObject<Item> POLICE_BATON = ITEMS.register("police_baton",
            () -> new PoliceBatonItem());

    public static final RegistryObject<Item> JUDGE_STAFF = ITEMS.register("judge_staff",
            () -> new JudgeStaffItem());

    public static final RegistryObject<Item> KEY = ITEMS.register("key", () -> new KeyItem());

    public static final RegistryObject<Item> JUDGE_GAVEL = ITEMS.register("judge_gavel", () -> new JudgeGavelItem());
}
