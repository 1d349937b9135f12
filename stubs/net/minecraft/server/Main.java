// Stand-in for the host (see README).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** The console: args are the mod class and the world folder (else ./world). */
public class Main {
    /**
     * Here args name a mod class and a world folder; Minecraft's Main instead takes option flags
     * and runs a dedicated server.
     */
    public static void main(String[] args) throws Exception {
        load(args[0]);
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 1 ? args[1] : "world"), System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                if (!line.isBlank()) run(server, line.trim(), line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("cannot do \"" + line.trim() + "\": " + e);
            }
        }
        server.stop();
    }

    /** Loads a mod as Forge would, with its lang file. */
    public static void load(String modClass) throws Exception {
        Class<?> type = Class.forName(modClass);
        try (InputStream lang = type.getResourceAsStream("/assets/" + type.getAnnotation(Mod.class).value() + "/lang/en_us.json")) {
            if (lang != null) Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType()));
        }
        type.getConstructor().newInstance();
        // Minecraft's Main has no such method; only item and creative-tab registration events are
        // posted here, far fewer than Forge fires while loading a mod.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(Registries.f_279569_));
    }

    /**
     * Besides slash commands, which run as the console, this console takes join, tab and
     * player-prefixed actions such as tp, hold, attack, use and look, none of which a Minecraft
     * server console accepts.
     */
    static void run(MinecraftServer server, String line, String[] words) {
        if (line.startsWith("/")) {
            server.command(null, line);
        } else if (words[0].equals("join")) {
            print(server.join(words[1], words.length > 2 && words[2].equals("op")));
        } else if (words[0].equals("tab")) {
            for (Object entry : DeferredRegister.ENTRIES.values()) {
                if (entry instanceof CreativeModeTab tab) System.out.println("tab " + tab.title.getString() + ", icon "
                        + name(tab.icon.get().m_41720_()) + ": " + tab.items().stream().map(Main::name).collect(Collectors.joining(", ")));
            }
        } else {
            ServerPlayer player = Objects.requireNonNull(server.player(words[0]), "no player " + words[0]);
            String action = words.length == 1 ? "" : words[1].startsWith("/") ? "/" : words[1];
            switch (action) {
                case "" -> print(player);
                case "/" -> server.command(player, line.substring(words[0].length()).trim());
                case "tp" -> {
                    ServerLevel level = words.length < 6 ? (ServerLevel) player.m_9236_()
                            : server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(words[5])));
                    player.m_8999_(Objects.requireNonNull(level, "no level"), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            Double.parseDouble(words[4]), player.m_146908_(), player.m_146909_());
                    print(player);
                }
                case "hold" -> {
                    player.mainHand = new ItemStack((Item) Objects.requireNonNull(DeferredRegister.ENTRIES.get(words[2]), "no item"));
                    print(player);
                }
                case "attack" -> {
                    ServerPlayer target = Objects.requireNonNull(server.player(words[2]), "no player " + words[2]);
                    server.attack(player, target, Float.parseFloat(words[3]));
                    print(target);
                }
                case "use" -> System.out.println(player.name + " uses " + name(player.m_21205_().m_41720_()) + ": "
                        + (player.m_21205_().m_41720_() == null ? "nothing" : server.use(player).result()));
                case "look" -> {
                    List<Component> tooltip = new ArrayList<>();
                    Item item = player.m_21205_().m_41720_();
                    if (item != null) item.m_7373_(player.m_21205_(), player.m_9236_(), tooltip, TooltipFlag.NORMAL);
                    System.out.println(player.name + " looks at " + name(item));
                    tooltip.forEach(text -> System.out.println("  " + text.getString()));
                }
                default -> throw new IllegalArgumentException("unknown action");
            }
        }
    }

    static void print(ServerPlayer player) {
        BlockPos pos = player.m_20183_();
        ItemStack held = player.m_21205_();
        System.out.println(player.name + ": " + player.m_9236_().m_46472_().m_135782_().path() + " " + pos.x() + " " + pos.y() + " "
                + pos.z() + ", health " + player.getHealth() + ", effects " + player.effects.values().stream()
                .map(e -> e.effect().name() + " " + e.amplifier() + " " + e.duration() + "t").toList() + ", holds " + name(held.m_41720_())
                + (held.m_41720_() != null && held.m_41720_().durability > 0 ? " damage " + held.damage + "/" + held.m_41720_().durability : ""));
    }

    static String name(Item item) {
        String id = DeferredRegister.ENTRIES.entrySet().stream().filter(e -> e.getValue() == item).map(Map.Entry::getKey).findFirst().orElse(null);
        return id == null ? "nothing" : Component.m_237115_("item." + id.replace(':', '.')).getString();
    }
}
