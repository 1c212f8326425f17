// Stand-in for the 1.8 R3 server's Entity.
package net.minecraft.server.v1_8_R3;

public class Entity {
	final NBTTagCompound data = new NBTTagCompound();
	public void f(NBTTagCompound tag) { data.putAll(tag); }
	public boolean c(NBTTagCompound tag) {
		tag.putAll(data);
		return true;
	}
}
