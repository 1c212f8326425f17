// Stand-in for the 1.8 R3 server's NBTTagCompound.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, Integer> {
	public void setInt(String key, int value) { put(key, value); }
	public int getInt(String key) { return getOrDefault(key, 0); }
}
