/*
 * Holds the mod's shared state: the sets of police and judge player ids, the jail and courtroom
 * positions with their dimension names, and per-player 911 call times plus details of the newest
 * call. Every setter, add and remove method calls m_77762_ after changing its fields. m_7176_
 * writes all of this into a CompoundTag, and the static load rebuilds a fresh instance from such a
 * tag using the same keys, so the two must be edited together. get obtains the instance for a
 * level by handing load, the constructor and the name policemod_data to that level's storage.
 */
package com.ElleDex.PoliceMod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

public class PoliceData extends SavedData {
    /**
     * Sets ignore duplicates, so adding an id already present changes nothing but still calls
     * m_77762_; removing an absent id likewise leaves the set unchanged.
     */
    private final Set<UUID> policeOfficers = new HashSet<>();
    private final Set<UUID> judges = new HashSet<>();
    /**
     * Stays null until setJail runs or a loaded tag contains jailX, so callers of getJailPos must
     * handle null.
     */
    private BlockPos jailPos;
    private BlockPos courtroomPos;
    /**
     * Default kept when no jail is saved; load replaces it only when the jailX key exists.
     */
    private String jailDimension = "minecraft:overworld";
    private String courtroomDimension = "minecraft:overworld";
    
    // 911 call data
    private final Map<UUID, Long> last911CallTimes = new HashMap<>();
    /**
     * These three fields describe only the newest call: log911Call overwrites them together, and
     * they are saved and loaded only while the position is non-null.
     */
    private BlockPos last911Position;
    private String last911Dimension = "";
    private UUID last911Caller;
    
    // Police officer methods
    public boolean isPolice(UUID playerId) {
        return policeOfficers.contains(playerId);
    }
    
    public void addPolice(UUID playerId) {
        policeOfficers.add(playerId);
        m_77762_();
    }
    
    public void removePolice(UUID playerId) {
        policeOfficers.remove(playerId);
        m_77762_();
    }
    
    // Judge methods
    public boolean isJudge(UUID playerId) {
        return judges.contains(playerId);
    }
    
    public void addJudge(UUID playerId) {
        judges.add(playerId);
        m_77762_();
    }
    
    public void removeJudge(UUID playerId) {
        judges.remove(playerId);
        m_77762_();
    }
    
    // Jail methods
    public void setJail(BlockPos pos, String dimension) {
        this.jailPos = pos;
        this.jailDimension = dimension;
        m_77762_();
    }
    
    public BlockPos getJailPos() {
        return jailPos;
    }
    
    public String getJailDimension() {
        return jailDimension;
    }
    
    // Courtroom methods
    public void setCourtroom(BlockPos pos, String dimension) {
        this.courtroomPos = pos;
        this.courtroomDimension = dimension;
        m_77762_();
    }
    
    public BlockPos getCourtroomPos() {
        return courtroomPos;
    }
    
    public String getCourtroomDimension() {
        return courtroomDimension;
    }

    // 911 methods
    public boolean canCall911(UUID playerId) {
        Long lastCall = last911CallTimes.get(playerId);
        // A player with no recorded call may call at once.
        if (lastCall == null) return true;
        
        // The cooldown is 900000 ms with a strict comparison: for a call logged at time T, a check
        // at T+900000 returns false and one at T+900001 returns true. Epoch milliseconds are
        // stored, so the cooldown keeps running across a save and reload.
        return System.currentTimeMillis() - lastCall > 15 * 60 * 1000; // 15 minute cooldown
    }

    public void log911Call(ServerPlayer caller) {
        // This records the time but does not check the cooldown itself, so canCall911 has to be
        // consulted before calling this.
        last911CallTimes.put(caller.m_20148_(), System.currentTimeMillis());
        last911Position = caller.m_20183_();
        // The dimension is stored in the same key-location string form that the set commands pass
        // to setJail and setCourtroom.
        last911Dimension = caller.m_9236_().m_46472_().m_135782_().toString();
        last911Caller = caller.m_20148_();
        m_77762_();
    }

    public BlockPos getLast911Position() {
        return last911Position;
    }

    public String getLast911Dimension() {
        return last911Dimension;
    }

    public UUID getLast911Caller() {
        return last911Caller;
    }
    
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Each id is wrapped in its own compound under the key uuid, which is why load reads the
        // list back as compounds element by element.
        ListTag policeList = new ListTag();
        for (UUID uuid : policeOfficers) {
            CompoundTag uuidTag = new CompoundTag();
            uuidTag.m_128362_("uuid", uuid);
            policeList.add(uuidTag);
        }
        tag.m_128365_("police", policeList);
        
        ListTag judgeList = new ListTag();
        for (UUID uuid : judges) {
            CompoundTag uuidTag = new CompoundTag();
            uuidTag.m_128362_("uuid", uuid);
            judgeList.add(uuidTag);
        }
        tag.m_128365_("judges", judgeList);
        
        // Coordinates go in as three separate ints, written only when a position exists; load uses
        // the presence of jailX to decide whether to rebuild it.
        if (jailPos != null) {
            tag.m_128405_("jailX", jailPos.m_123341_());
            tag.m_128405_("jailY", jailPos.m_123342_());
            tag.m_128405_("jailZ", jailPos.m_123343_());
            tag.m_128359_("jailDim", jailDimension);
        }
        
        if (courtroomPos != null) {
            tag.m_128405_("courtroomX", courtroomPos.m_123341_());
            tag.m_128405_("courtroomY", courtroomPos.m_123342_());
            tag.m_128405_("courtroomZ", courtroomPos.m_123343_());
            tag.m_128359_("courtroomDim", courtroomDimension);
        }
        // 911 data
        ListTag callTimesList = new ListTag();
        // Every player who has ever called keeps an entry here, so this list grows with each
        // distinct caller.
        for (Map.Entry<UUID, Long> entry : last911CallTimes.entrySet()) {
            CompoundTag timeTag = new CompoundTag();
            timeTag.m_128362_("uuid", entry.getKey());
            timeTag.m_128356_("time", entry.getValue());
            callTimesList.add(timeTag);
        }
        tag.m_128365_("911times", callTimesList);
        
        if (last911Position != null) {
            tag.m_128405_("911x", last911Position.m_123341_());
            tag.m_128405_("911y", last911Position.m_123342_());
            tag.m_128405_("911z", last911Position.m_123343_());
            tag.m_128359_("911dim", last911Dimension);
            // The caller id is written only inside this block, relying on log911Call always
            // setting position and caller together.
            tag.m_128362_("911caller", last911Caller);
        }
        
        return tag;
    }
    
    /**
     * Starts from a default instance, so any key absent from the tag leaves that field at its
     * default: empty sets and map, null positions and the initial dimension strings.
     */
    public static PoliceData load(CompoundTag tag) {
        PoliceData data = new PoliceData();
        
        // 10 is the compound tag type
        ListTag policeList = tag.m_128437_("police", 10);
        for (int i = 0; i < policeList.size(); i++) {
            CompoundTag uuidTag = policeList.m_128728_(i);
            data.policeOfficers.add(uuidTag.m_128342_("uuid"));
        }
        
        ListTag judgeList = tag.m_128437_("judges", 10);
        for (int i = 0; i < judgeList.size(); i++) {
            CompoundTag uuidTag = judgeList.m_128728_(i);
            data.judges.add(uuidTag.m_128342_("uuid"));
        }
        
        if (tag.m_128441_("jailX")) {
            data.jailPos = new BlockPos(
                tag.m_128451_("jailX"),
                tag.m_128451_("jailY"),
                tag.m_128451_("jailZ")
            );
            data.jailDimension = tag.m_128461_("jailDim");
        }
        
        if (tag.m_128441_("courtroomX")) {
            data.courtroomPos = new BlockPos(
                tag.m_128451_("courtroomX"),
                tag.m_128451_("courtroomY"),
                tag.m_128451_("courtroomZ")
            );
            data.courtroomDimension = tag.m_128461_("courtroomDim");
        }
        // Load 911 data
        ListTag callTimesList = tag.m_128437_("911times", 10);
        for (int i = 0; i < callTimesList.size(); i++) {
            CompoundTag timeTag = callTimesList.m_128728_(i);
            // Times go back into the map unchanged, so a cooldown started before saving still
            // applies after loading.
            data.last911CallTimes.put(timeTag.m_128342_("uuid"), timeTag.m_128454_("time"));
        }
        
        if (tag.m_128441_("911x")) {
            data.last911Position = new BlockPos(
                tag.m_128451_("911x"),
                tag.m_128451_("911y"),
                tag.m_128451_("911z")
            );
            data.last911Dimension = tag.m_128461_("911dim");
            data.last911Caller = tag.m_128342_("911caller");
        }
        
        return data;
    }
    
    public static PoliceData get(ServerLevel level) {
        // Passes load and the no-argument constructor together with the name policemod_data;
        // renaming that string would stop earlier saved data from being read under the new name.
        return level.m_8895_().m_164861_(
            PoliceData::load,
            PoliceData::new,
            "policemod_data"
        );
    }
}
