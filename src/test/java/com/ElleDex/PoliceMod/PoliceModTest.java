/*
 * Runs the mod end to end. The mod is loaded once, then each test starts a server on an empty
 * folder with operator Alice and ordinary Bob. Each test drives the server with slash commands,
 * hits and item uses, then checks PoliceData, player places, effects and the lines players are
 * told, which the server appends to out. Settings land in the PoliceData of the level the
 * commanding player stands in, so tests teleport before a command and read that level's data.
 */
package com.ElleDex.PoliceMod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.DeferredRegister;

/** The mod as the stand-in host loads it: once per JVM, with a fresh server and world folder per test. */
class PoliceModTest {
    /**
     * JUnit gives each test an empty folder; the restart test reuses it by calling start again.
     */
    @TempDir
    Path world;
    /**
     * Every told line as "[Name] text", kept for the whole test, so checks use contains or remove.
     */
    final List<String> out = new ArrayList<>();
    MinecraftServer server;
    ServerPlayer alice, bob;

    @BeforeAll
    static void loadMod() throws Exception {
        // Once per class, since loading fills static registries and the shared lang map that all
        // tests read.
        Main.load(PoliceMod.class.getName());
    }

    @BeforeEach
    void start() {
        server = new MinecraftServer(world, out::add);
        // Both join at 0, 64, 0 in the overworld, a spot tests reuse as the jail, caller or victim
        // place.
        alice = server.join("Alice", true);
        bob = server.join("Bob", false);
    }

    ServerLevel level(String dimension) {
        // A bare name gets the minecraft namespace, so "the_nether" finds minecraft:the_nether; an
        // unknown name yields null.
        return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimension)));
    }

    PoliceData data(String dimension) {
        return PoliceData.get(level(dimension));
    }

    void tp(ServerPlayer player, String dimension, double x, double y, double z) {
        player.m_8999_(level(dimension), x, y, z, 0, 0);
    }

    int run(ServerPlayer player, String command) {
        // Gives 0 when parsing fails, when the caller cannot see the command or when a
        // CommandSyntaxException is thrown; a null player is the console.
        return server.command(player, command);
    }

    List<Object> place(ServerPlayer player) {
        return List.of(player.m_9236_().m_46472_().m_135782_().toString(), player.m_20185_(), player.m_20186_(), player.m_20189_());
    }

    boolean bobDiesWhenHit() {
        // 25 is more than the 20 health the tests expect, so the hit kills unless the mod cancels
        // it; removing the line keeps a later call from seeing this death.
        server.attack(alice, bob, 25);
        return out.remove("[Bob] you were killed by Alice and respawn at spawn");
    }

    @Test
    void loadingRegistersItemsTabAndCommands() {
        CreativeModeTab tab = CreativeTabInit.POLICE_TAB.get();
        List<Item> items = List.of(ItemInit.POLICE_BATON.get(), ItemInit.JUDGE_STAFF.get(), ItemInit.KEY.get(), ItemInit.JUDGE_GAVEL.get());
        assertEquals(Map.of("policemod:police_baton", items.get(0), "policemod:judge_staff", items.get(1), "policemod:key", items.get(2),
                "policemod:judge_gavel", items.get(3), "policemod:police_tab", tab), DeferredRegister.ENTRIES);
        // Map equality ignores order but this list equality does not, so the tab shows the items
        // in this order.
        assertEquals(items, tab.items());
        assertSame(items.get(0), tab.icon.get().m_41720_());
        assertEquals(Set.of("setpolice", "setjudge", "setjail", "setcourtroom", "911", "answercall"), server.dispatcher.roots.keySet());
    }

    @Test
    void setPoliceTogglesForOperatorsOnKnownPlayers() {
        run(alice, "/setpolice Bob");
        assertTrue(data("overworld").isPolice(bob.m_20148_()));
        run(alice, "/setpolice Bob");
        assertFalse(data("overworld").isPolice(bob.m_20148_()));
        assertEquals(0, run(bob, "/setpolice Bob"));
        run(alice, "/setpolice Carol");
        assertTrue(out.contains("[Alice] error: No player was found: Carol"));
    }

    @Test
    void setJudgeToggles() {
        run(alice, "/setjudge Bob");
        assertTrue(data("overworld").isJudge(bob.m_20148_()));
        run(alice, "/setjudge Bob");
        assertFalse(data("overworld").isJudge(bob.m_20148_()));
    }

    @Test
    void setJailAndCourtroomStoreAPlayersPlace() {
        // 3.7 and -2.2 round down to 3 and -3, hence the stored block (3, 70, -3).
        tp(alice, "the_nether", 3.7, 70, -2.2);
        run(alice, "/setjail");
        run(alice, "/setcourtroom");
        PoliceData nether = data("the_nether");
        assertEquals(List.of(new BlockPos(3, 70, -3), "minecraft:the_nether", new BlockPos(3, 70, -3), "minecraft:the_nether"),
                List.of(nether.getJailPos(), nether.getJailDimension(), nether.getCourtroomPos(), nether.getCourtroomDimension()));
        assertEquals(0, run(null, "/setjail") + run(null, "/setcourtroom"));
        assertNull(data("overworld").getJailPos());
        assertNull(data("overworld").getCourtroomPos());
    }

    @Test
    void call911AlertsAllAndGlowsThoseNearOncePerQuarterHour() {
        // Alice, made police next, stands 14 blocks from Bob's spot and Carol 16, so only Alice
        // shares the caller's f_19619_ effect, for 3600 ticks: three minutes.
        ServerPlayer carol = server.join("Carol", false);
        run(alice, "/setpolice Alice");
        tp(alice, "overworld", 14, 64, 0);
        tp(carol, "overworld", 16, 64, 0);
        run(bob, "/911");
        for (String name : List.of("Alice", "Bob", "Carol")) {
            assertTrue(out.contains("[" + name + "] §c[911] Police called by Bob at 0, 64, 0"));
        }
        assertTrue(out.containsAll(List.of("[Alice] action bar: §c911 EMERGENCY CALL!", "[Alice] sound: f_12355_")));
        assertFalse(out.contains("[Bob] action bar: §c911 EMERGENCY CALL!"));
        assertEquals(3600, alice.effects.get(MobEffects.f_19619_).duration());
        assertTrue(bob.m_21023_(MobEffects.f_19619_));
        assertFalse(carol.m_21023_(MobEffects.f_19619_));
        assertEquals(0, run(bob, "/911"));
        assertTrue(out.contains("[Bob] error: You must wait 15 minutes between 911 calls!"));
    }

    @Test
    void answerCallTakesPoliceToTheLastCaller() {
        tp(alice, "the_nether", 0, 64, 0);
        tp(bob, "the_nether", 10.2, 70, -4.6);
        // Alice, neither police nor with a call waiting, gets the police error, so the role is
        // checked first.
        run(alice, "/answercall");
        assertTrue(out.contains("[Alice] error: Only police can answer 911 calls!"));
        run(alice, "/setpolice Alice");
        run(alice, "/answercall");
        assertTrue(out.contains("[Alice] error: No active 911 calls!"));
        run(bob, "/911");
        run(alice, "/answercall");
        // Bob called from block (10, 70, -5), so Alice lands on its centre in the nether.
        assertEquals(List.of("minecraft:the_nether", 10.5, 70.0, -4.5), place(alice));
    }

    @Test
    void batonArrestJailsInTheJailsLevelOnlyForPoliceHoldingIt() {
        tp(alice, "the_nether", 30, 65, 30);
        run(alice, "/setpolice Alice");
        alice.mainHand = new ItemStack(ItemInit.POLICE_BATON.get());
        // No jail is set yet, so the baton hit goes through and kills Bob.
        assertTrue(bobDiesWhenHit());
        run(alice, "/setjail");
        tp(alice, "the_nether", 40, 65, 40);
        tp(bob, "the_nether", 41, 65, 41);
        // With a jail, the hit arrests instead: Bob goes to the jail block's centre at full
        // health, and the baton takes 1 damage.
        assertFalse(bobDiesWhenHit());
        assertEquals(List.of("minecraft:the_nether", 30.5, 65.0, 30.5), place(bob));
        assertEquals(20, bob.getHealth());
        assertEquals(1, alice.m_21205_().damage);
        alice.mainHand = new ItemStack(ItemInit.JUDGE_GAVEL.get());
        tp(bob, "the_nether", 41, 65, 41);
        assertTrue(bobDiesWhenHit());
        alice.mainHand = new ItemStack(ItemInit.POLICE_BATON.get());
        // Running it again removes Alice's police role, and the baton then no longer arrests.
        run(alice, "/setpolice Alice");
        // Each death respawns Bob in the overworld, so he is put back beside Alice in the nether.
        tp(bob, "the_nether", 41, 65, 41);
        assertTrue(bobDiesWhenHit());
    }

    @Test
    void judgeStaffSendsToTheCourtroomOnlyNearTheJail() {
        run(alice, "/setjudge Alice");
        // Jail at Alice's join spot 0, 64, 0, where Bob also stands; the courtroom goes at 40, 64,
        // 40.
        run(alice, "/setjail");
        tp(alice, "overworld", 40, 64, 40);
        run(alice, "/setcourtroom");
        tp(alice, "overworld", 6, 64, 0);
        alice.mainHand = new ItemStack(ItemInit.JUDGE_STAFF.get());
        // Alice is 6 blocks from the jail, over the 5 allowed, so the staff refuses and Bob takes
        // no damage.
        server.attack(alice, bob, 5);
        assertTrue(out.contains("[Alice] You must be within 5 blocks of the jail to use the judge staff!"));
        assertEquals(20, bob.getHealth());
        tp(alice, "overworld", 4, 64, 0);
        // At 4 blocks it works: Bob lands on the courtroom's centre with both effects for 72000
        // ticks, an hour, at amplifier 254.
        server.attack(alice, bob, 5);
        assertEquals(List.of("minecraft:overworld", 40.5, 64.0, 40.5), place(bob));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, 72000, 254, false, false, true),
                new MobEffectInstance(MobEffects.f_19599_, 72000, 254, false, false, true)), List.copyOf(bob.effects.values()));
    }

    @Test
    void keyFreesWithoutDamage() {
        bob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 72000, 254, false, false, true));
        bob.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 72000, 254, false, false, true));
        alice.mainHand = new ItemStack(ItemInit.KEY.get());
        // The key hit removes all of Bob's effects, and its 5 damage does not land.
        server.attack(alice, bob, 5);
        assertTrue(bob.effects.isEmpty());
        assertEquals(20, bob.getHealth());
    }

    @Test
    void gavelHoldsOthersNearTheCourtroomForAJudgeOnceACooldown() {
        ServerPlayer carol = server.join("Carol", false);
        tp(carol, "overworld", 30, 64, 0);
        alice.mainHand = new ItemStack(ItemInit.JUDGE_GAVEL.get());
        assertEquals("PASS", server.use(alice).result());
        run(alice, "/setjudge Alice");
        tp(alice, "overworld", 20, 64, 0);
        run(alice, "/setcourtroom");
        tp(alice, "overworld", 20, 64, -16);
        // Alice is 16 blocks from the courtroom at 20, 64, 0, over the 15 allowed.
        assertEquals("FAIL", server.use(alice).result());
        assertTrue(out.contains("[Alice] You must be within 15 blocks of the courtroom to use the gavel!"));
        assertTrue(bob.effects.isEmpty());
        tp(alice, "overworld", 10, 64, 0);
        // From 10 blocks it works: Bob, 10 blocks from Alice, is held for 3600 ticks, while Carol,
        // 20 away, and Alice herself are not.
        assertEquals("SUCCESS", server.use(alice).result());
        assertEquals(3600, bob.effects.get(MobEffects.f_19597_).duration());
        assertEquals(3600, bob.effects.get(MobEffects.f_19599_).duration());
        assertTrue(alice.effects.isEmpty() && carol.effects.isEmpty());
        assertEquals("FAIL", server.use(alice).result());
    }

    @Test
    void savedDataComesBackAfterARestart() throws Exception {
        // Judge is set from the overworld and the rest from the nether, so both levels' data must
        // survive.
        run(alice, "/setjudge Bob");
        tp(alice, "the_nether", 7, 70, 7);
        run(alice, "/setpolice Bob");
        run(alice, "/setjail");
        tp(alice, "the_nether", 9, 71, 9);
        run(alice, "/setcourtroom");
        tp(bob, "the_nether", 2, 70, 2);
        run(bob, "/911");
        // Stop saves every level's data to the folder; start rebuilds the server on it, and the
        // rejoined players get the same name-derived UUIDs.
        server.stop();
        start();
        PoliceData nether = data("the_nether");
        assertTrue(nether.isPolice(bob.m_20148_()) && !nether.canCall911(bob.m_20148_()));
        assertEquals(List.of(new BlockPos(7, 70, 7), "minecraft:the_nether", new BlockPos(9, 71, 9), "minecraft:the_nether"),
                List.of(nether.getJailPos(), nether.getJailDimension(), nether.getCourtroomPos(), nether.getCourtroomDimension()));
        assertEquals(List.of(new BlockPos(2, 70, 2), "minecraft:the_nether", bob.m_20148_()),
                List.of(nether.getLast911Position(), nether.getLast911Dimension(), nether.getLast911Caller()));
        assertTrue(data("overworld").isJudge(bob.m_20148_()));
        assertNull(data("overworld").getJailPos());
    }

    @Test
    void textsResolveThroughTheLangFile() {
        List<Component> texts = new ArrayList<>(List.of(CreativeTabInit.POLICE_TAB.get().title));
        for (Item item : List.of(ItemInit.JUDGE_STAFF.get(), ItemInit.KEY.get(), ItemInit.JUDGE_GAVEL.get())) {
            item.m_7373_(new ItemStack(item), null, texts, TooltipFlag.NORMAL);
        }
        // The title plus the three items' tooltip lines make 8; a key without a translation comes
        // back unchanged, so a text shaped like a key means the lang file lacks it.
        assertEquals(8, texts.size());
        texts.forEach(text -> assertFalse(text.getString().matches("(itemGroup|tooltip)\\..*"), text.getString()));
    }
}
