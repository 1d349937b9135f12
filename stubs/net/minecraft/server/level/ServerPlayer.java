// Stand-in for the host (see README).
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final int permission;

    public ServerPlayer(ServerLevel level, UUID uuid, String name, int permission) {
        super(level, uuid, name);
        this.permission = permission;
    }

    /**
     * Sets the fields only; the real teleport also updates clients.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
