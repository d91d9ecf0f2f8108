package bond.thematic.api.registries.armors.armor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

/**
 * How a crafted suit comes out, as written under "crafting" in suit JSON: an ownership rule
 * ("UNIQUE" lets only one player own the suit at a time), a forced rarity, a forced shiny flag,
 * and a chat message announced to the world when a unique suit is claimed.
 */
public record CraftingCodec(@Nullable String ownership, Optional<RarityLevel> rarity, Optional<Boolean> shiny,
                            @Nullable String chatMessage, boolean announce) {
    /**
     * Every field is optional, and "announce" defaults to false. Absent ownership or chat_message
     * are stored as null, and the getters wrap them in Optional again so encoding writes nothing
     * for them.
     */
    public static final Codec<CraftingCodec> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.optionalFieldOf("ownership").forGetter(c -> Optional.ofNullable(c.ownership())),
            RarityLevel.CODEC.optionalFieldOf("rarity").forGetter(CraftingCodec::rarity),
            Codec.BOOL.optionalFieldOf("shiny").forGetter(CraftingCodec::shiny),
            Codec.STRING.optionalFieldOf("chat_message").forGetter(c -> Optional.ofNullable(c.chatMessage())),
            Codec.BOOL.optionalFieldOf("announce", false).forGetter(CraftingCodec::announce)
    ).apply(instance, (ownership, rarity, shiny, chatMessage, announce) ->
            new CraftingCodec(ownership.orElse(null), rarity, shiny, chatMessage.orElse(null), announce)));

    /**
     * Case-insensitive, so "unique" also counts. A null ownership is never unique.
     */
    public boolean hasUniqueOwnership() {
        return "UNIQUE".equalsIgnoreCase(ownership);
    }

    /**
     * A unique suit always gets the UNIQUE rarity, whatever "rarity" says.
     */
    public boolean hasForceRarity() {
        return hasUniqueOwnership() || rarity.isPresent();
    }

    public int forceRarity() {
        // Unique ownership wins, then the given rarity, then COMMON (1). For example, rarity
        // "epic" with no ownership gives 4, and "epic" with UNIQUE ownership gives 7.
        return hasUniqueOwnership() ? RarityLevel.UNIQUE.getValue() : rarity.map(RarityLevel::getValue).orElse(RarityLevel.COMMON.getValue());
    }

    public boolean hasForceShiny() {
        return shiny.isPresent();
    }

    @Nullable
    public Boolean forceShiny() {
        return shiny.orElse(null);
    }

    public boolean hasChatMessage() {
        // Needs announce set and a non-empty message. A message with announce false is kept but
        // never announced.
        return announce && chatMessage != null && !chatMessage.isEmpty();
    }

    @Nullable
    public String getChatMessage() {
        return chatMessage;
    }

    /**
     * The "IV" a suit stack carries: 0 for starters, 1 to 5 rolled, 6 the rare unknown roll, 7
     * for unique suits.
     */
    public enum RarityLevel {
        STARTER(0), COMMON(1), UNCOMMON(2), RARE(3), EPIC(4), LEGENDARY(5), UNKNOWN(6), UNIQUE(7);

        /**
         * Case-insensitive; an unknown name reads as COMMON.
         */
        public static final Codec<RarityLevel> CODEC = Codec.STRING.xmap(s -> {
            // An unknown name decodes as COMMON, so encoding it again writes "COMMON", not the
            // original text.
            try {
                return RarityLevel.valueOf(s.toUpperCase());
            } catch (IllegalArgumentException e) {
                return COMMON;
            }
        }, RarityLevel::name);

        private final int value;

        RarityLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown values read as COMMON.
         */
        public static RarityLevel fromValue(int value) {
            // For example, 3 gives RARE, while -1 or 8 give COMMON.
            for (RarityLevel level : values()) {
                if (level.value == value) return level;
            }
            return COMMON;
        }
    }
}
