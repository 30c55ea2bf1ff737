// Stand-in for the game's RegistryByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readIndex;

    public void writeInt(int value) {
        this.bytes.putInt(value);
    }

    public int readInt() {
        int value = this.bytes.getInt(this.readIndex);
        this.readIndex += 4;
        return value;
    }
}
