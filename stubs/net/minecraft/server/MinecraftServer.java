// Stand-in for the host (see README).
package net.minecraft.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Three levels, their saved data in a world folder, players and commands. */
public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Consumer<String> out;

    public MinecraftServer(Path world, Consumer<String> out) {
        this.out = out;
        for (String name : List.of("overworld", "the_nether", "the_end")) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(name));
            levels.put(key, new ServerLevel(this, key, world.resolve(name)));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tell(String who, String text) {
        out.accept("[" + who + "] " + text);
    }

    public ServerPlayer player(String name) {
        return playerList.m_11314_().stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    /** The UUID follows from the name, as on an offline-mode server. */
    public ServerPlayer join(String name, boolean op) {
        ServerPlayer player = player(name);
        if (player == null) {
            UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            player = new ServerPlayer(m_129880_(Level.f_46428_), uuid, name, op ? 4 : 0);
            player.m_8999_(m_129880_(Level.f_46428_), 0, 64, 0, 0, 0);
            playerList.m_11314_().add(player);
        }
        return player;
    }

    /** A typed command; a null player is the console. */
    public int command(ServerPlayer player, String line) {
        CommandSourceStack source = player == null
                ? new CommandSourceStack(this, null, m_129880_(Level.f_46428_), 4, "Server")
                : new CommandSourceStack(this, player, (ServerLevel) player.m_9236_(), player.permission, player.name);
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    /** A hit: hurt, then at no health death, and unless cancelled a respawn at spawn. */
    public void attack(ServerPlayer attacker, ServerPlayer target, float amount) {
        DamageSource source = new DamageSource(attacker);
        // The hurt event carries no amount, so handlers cannot change the damage as in Forge;
        // armor and other reductions are also skipped.
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(target, source)).isCanceled()) return;
        target.m_21153_(target.getHealth() - amount);
        if (target.getHealth() > 0 || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(target, source)).isCanceled()) return;
        tell(target.name, "you were killed by " + attacker.name + " and respawn at spawn");
        // Death here clears effects, refills health and moves the same player object to the
        // overworld spawn at once; Minecraft waits for the player to respawn and makes a new
        // player entity.
        target.effects.clear();
        target.m_21153_(target.m_21233_());
        target.m_8999_(m_129880_(Level.f_46428_), 0, 64, 0, 0, 0);
    }

    public InteractionResultHolder<ItemStack> use(ServerPlayer player) {
        return player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    public void stop() throws IOException {
        // Only what each level's m_8895_ holds is saved; Minecraft's stop also saves chunks and
        // players and halts the server.
        for (ServerLevel level : levels.values()) level.m_8895_().save();
    }
}
