package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.mod.entity.living.GrenadeAbstractEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * This ultimate ability:
 * Gives +10 defense and stun immunity.
 * On press: gives a grenade launcher and a submachine gun.
 * On activation: rains 12 grenades down around the player.
 * On deactivation: removes the given items again.
 **/
public class DemolitionExpertAbility extends GiveItemPermanentlyAbility
        implements ITemporarilyActiveAbility {

    /**
     * The two item strings each name an item and a count of one, separated by a semicolon, and are
     * handed to the parent class to give on press.
     */
    public DemolitionExpertAbility(String identifier) {
        super(identifier,
                "pointblank:m32mgl;1",
                "pointblank:ump45;1");
        // The defense bonus is registered once at construction, so it applies with the rest of
        // this ability's stats.
        effectedStats.put(Stats.DEFENSE, 10);

        // With this flag off, the given items are not equipped into the off hand.
        this.offHandEquip = false;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // The shared press handling runs before the items are given, so the items come with the
        // normal press.
        ITemporarilyActiveAbility.super.onPress(playerEntity, armorStack);
        giveItem(playerEntity);
    }

    // Nothing needed here
    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {}

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // The shared activation runs first, then the grenades are spawned once for this
        // activation.
        ITemporarilyActiveAbility.super.onActivate(playerEntity, armorStack);

        // Spawn 12 grenades on a circle around the player, 45 degrees apart
        for (int i = 0; i < 12; i++) {
            GrenadeAbstractEntity grenade = new GrenadeAbstractEntity(
                    playerEntity.method_37908(),
                    playerEntity
            );
            
            // Spawn above the player on the circle
            float angle = (float) (i * (Math.PI / 4)); // 45 degrees in radians
            // The radius is the horizontal distance from the player; sine feeds X and cosine feeds
            // Z, so angle zero puts the first grenade 8 blocks along +Z.
            double radius = 8.0; // 8 blocks
            double spawnX = playerEntity.method_23317() + Math.sin(angle) * radius;
            double spawnZ = playerEntity.method_23321() + Math.cos(angle) * radius;
            // The spawn height is always 15 blocks above the player's feet, whatever the terrain.
            double spawnY = playerEntity.method_23318() + 15.0; // 15 blocks above the player
            grenade.method_23327(spawnX, spawnY, spawnZ);

            // Aim down to the player's height with a slight random offset
            double targetX = spawnX + (Math.random() * 2 - 1); // Add slight random offset
            // Each offset is in the range -1 to 1 block, so grenades land near the point below
            // their spawn rather than on the player.
            double targetZ = spawnZ + (Math.random() * 2 - 1);
            // The target is the player's foot height, so every grenade falls 15 blocks.
            double targetY = playerEntity.method_23318();
            
            // Calculate direction vector
            double dirX = targetX - spawnX;
            // dirY is always -15, so the vector points mostly down and is never zero.
            double dirY = targetY - spawnY;
            double dirZ = targetZ - spawnZ;
            
            // Normalize the direction vector
            double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
            // Because dirY is -15, length is at least 15, so these divisions never divide by zero;
            // with offsets of 1 and 1, length is sqrt(227), about 15.07.
            dirX /= length;
            dirY /= length;
            dirZ /= length;
            
            // Set initial velocity
            float speed = 1.2F;
            // The unit vector is scaled by speed 1.2 with zero spread, so the flight path has no
            // extra randomness beyond the target offset.
            grenade.method_7485(dirX, dirY, dirZ, speed, 0.0F);
            
            // Set grenade properties
            grenade.method_7438(damage(playerEntity));
            // The explosion radius comes from the ability's range stat, cast to float for the
            // grenade.
            grenade.setRadius((float) range(playerEntity));
            // This pickup setting is set on every grenade before it is added to the world.
            grenade.field_7572 = class_1665.class_1666.field_7594;
            // The grenades explode on the first hit instead of waiting for a fuse.
            grenade.setExplodeOnImpact(true);
            
            // Add the grenade to the world
            playerEntity.method_37908().method_8649(grenade);
        }
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // The shared deactivation runs before the particles and the item cleanup.
        ITemporarilyActiveAbility.super.onDeactivate(player, armorStack);
        
        // Spawn a circle particle effect at the player's location
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(
            player.method_37908(),
            player.method_19538(),
            new CircleParticle(4.0f, 10.0f, 32, ThematicParticleTypes.field_11237)
        );

        // Remove all items given by this ability from the inventory
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // Every slot is scanned, so copies moved anywhere in the inventory are also removed.
            class_1799 stack = player.method_31548().method_5438(i);
            // Only stacks tagged with this ability's id are removed; untagged stacks and items
            // given by other abilities stay.
            if (stack.method_7985() &&
                stack.method_7969().method_10545("ThematicComponentTypePerm") &&
                stack.method_7969().method_10558("ThematicComponentTypePerm").equals(getId())) {
                // The slot is cleared in place, so the loop index stays valid.
                player.method_31548().method_5441(i);
            }
        }
    }

    @Override
    public boolean blocksAbilityKeys() {
        return false;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
