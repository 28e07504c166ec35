/*
 * Holds what a GPU texture tracks: its size, its storage size, its GL id and target, and its
 * owner. setSize stores the storage sizes from nextPowerOfTwo for positive dimensions and flags
 * values above 4096. finalize casts this to UploadableTexture, so every subclass must extend it.
 * It queues a live id of target 1 on the owner's pending-delete list under that list's lock,
 * clears the owner fields and releases any content.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class TextureBase {
    public static final WeakHashMap sCache = new WeakHashMap();
    public static final ThreadLocal sActiveOwner = new ThreadLocal();
    public TextureOwner owner;
    public int width;
    public int height;
    public int textureWidth;
    public int textureHeight;
    public int glTarget;
    public int glId;

    public int getTextureHeight() {
        return this.textureHeight;
    }

    public int getTextureWidth() {
        return this.textureWidth;
    }

    public final void setSize(int w, int h) {
        this.width = w;
        this.height = h;
        // Zero or a negative size gives a storage size of 0 and skips nextPowerOfTwo.
        this.textureWidth = w > 0 ? Crc64Util.nextPowerOfTwo(w) : 0;
        this.textureHeight = h > 0 ? Crc64Util.nextPowerOfTwo(h) : 0;
        if (this.textureWidth > 4096 || this.textureHeight > 4096) {
            // Oversized textures are detected but not reported
            String.format("texture is too large: %d x %d", new Object[]{this.textureWidth, this.textureHeight});
            new Exception();
        }

    }

    public final void finalize() {
        // sActiveOwner holds TextureBase.class on this thread while cleanup runs and is reset to
        // null at the end.
        sActiveOwner.set(TextureBase.class);
        UploadableTexture texture = (UploadableTexture) this;
        TextureOwner textureOwner = texture.owner;
        // Only a texture with an owner and a live id (not -1) is released. Only target 1 is queued
        // for deletion, but any live id is then marked -1.
        if (textureOwner != null && texture.glId != -1) {
            if (texture.glTarget == 1) {
                synchronized (textureOwner.pendingDeletes) {
                    textureOwner.pendingDeletes.add(texture.glId);
                }
            }

            texture.glId = -1;
        }

        texture.glTarget = 0;
        texture.owner = null;
        if (texture.content != null) {
            texture.releaseContent();
        }

        sActiveOwner.set((Object) null);
    }
}
