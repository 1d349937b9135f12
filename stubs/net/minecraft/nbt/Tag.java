// Stand-in for the host (see README).
package net.minecraft.nbt;

import java.io.Serializable;

/** Host: tags are written to the world folder by Java serialization. */
public interface Tag extends Serializable {
}
