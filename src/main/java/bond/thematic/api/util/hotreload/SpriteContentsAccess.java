package bond.thematic.api.util.hotreload;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Duck interface cho SpriteContents khi hot reload: đọc/ghi originalId.
 */
public interface SpriteContentsAccess
{
    /**
     * Null when no original id has been recorded.
     */
    @Nullable
    class_2960 thematic$originalId();

    void thematic$setOriginalId(class_2960 originalId);
}
