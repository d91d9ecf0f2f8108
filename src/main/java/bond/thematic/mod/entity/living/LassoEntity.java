package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.LassoAbility;
import bond.thematic.mod.abilities.LassoWrapAbility;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.WWLassoLineEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class LassoEntity extends ThematicPersistentProjectileEntity implements GeoAnimatable  {

    private static final class_2940<String> ABILITY_ID = class_2945.method_12791(LassoEntity.class, class_2943.field_13326);

    public LassoEntity(class_1937 world) {
        this(ThematicEntities.LASSO_PROJECTILE_ENTITY_TYPE, world);
    }

    public LassoEntity(class_1937 world, class_1657 player) {
        this(ThematicEntities.LASSO_PROJECTILE_ENTITY_TYPE, world);
        this.method_7432(player);
    }

    public LassoEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ABILITY_ID, "lasso_grab");
    }

    public void setAbilityId(String abilityId) {
        this.field_6011.method_12778(ABILITY_ID, abilityId);
    }

    public String getAbilityId() {
        return this.field_6011.method_12789(ABILITY_ID);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);

        if (this.method_24921() instanceof class_1657 player) {
            AbilityUtils.storeEntity(player, "LASSO_KEY", null);
        }

        this.method_31472();
    }


    @Override
    public void method_7454(class_3966 entityHitResult) {
        // The base method_7454 is not called, so all entity-hit handling is this method's own. A
        // non-living target, a lasso with no player owner, or a target refused by thematic$canHit
        // returns early, and the lasso keeps flying. An ability that is neither lasso type still
        // clears LASSO_KEY and removes the lasso.
        class_1297 hitEntity = entityHitResult.method_17782();

        if (hitEntity instanceof class_1309 targetEntity) {

            if (this.method_24921() instanceof class_1657 playerEntity) {

                if (!targetEntity.thematic$canHit(playerEntity)) {
                    return;
                }

                var ability = ThematicHelper.getAbility(playerEntity, this.getAbilityId());

                if (ability instanceof LassoAbility lassoAbility) {
                    // Stores the target on both client and server, but only the server spawns the
                    // tether line and calls onLassoHit.
                    AbilityUtils.storeEntity(playerEntity, "LASSO_GRAB_KEY", targetEntity);

                    if (!playerEntity.method_37908().field_9236) {
                        WWLassoLineEntity line = new WWLassoLineEntity(playerEntity.method_37908(), playerEntity);
                        line.setTarget(targetEntity);
                        line.setAbilityId(this.getAbilityId());
                        line.method_5814(targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321());
                        playerEntity.method_37908().method_8649(line);
                        AbilityUtils.storeEntity(playerEntity, "lasso_line", line);
                        lassoAbility.onLassoHit(playerEntity, targetEntity);
                    }
                } else if (ability instanceof LassoWrapAbility wrapAbility) {
                    // Clears the wrap flag on both sides. The rest of this branch runs only on the
                    // server.
                    AbilityUtils.storeBoolean(playerEntity, "LASSO_WRAP_KEY", false);

                    if (!playerEntity.method_37908().field_9236) {
                        AbilityUtils.storeEntity(playerEntity, "LASSO_GRAB_KEY", null);

                        // Looks up the previous line by "lasso_line" and removes it, so the player
                        // keeps at most one line.
                        class_1297 oldLine = AbilityUtils.getEntity(playerEntity, "lasso_line", playerEntity.method_37908());

                        if (oldLine != null) {
                            oldLine.method_31472();
                        }

                        targetEntity.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) wrapAbility.damage(playerEntity));


                        // Puts a gold_lasso stack carrying enchantment field_9113 at level 1 into
                        // the target's field_6169 equipment slot.
                        var bindedLasso = new class_1799(ItemRegistry.getItem(new class_2960("thematic", "gold_lasso")));
                        bindedLasso.method_7978(class_1893.field_9113, 1);
                        targetEntity.method_5673(class_1304.field_6169, bindedLasso);

                        WWLassoLineEntity line = new WWLassoLineEntity(playerEntity.method_37908(), playerEntity);
                        line.setTarget(targetEntity);
                        line.setAbilityId(this.getAbilityId());
                        line.method_5814(targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321());
                        playerEntity.method_37908().method_8649(line);
                        // Replaces the stored "lasso_line" entry with this new line, so a later
                        // hit can find it and remove it.
                        AbilityUtils.storeEntity(playerEntity, "lasso_line", line);
                    }
                }

                AbilityUtils.storeEntity(playerEntity, "LASSO_KEY", null);
                this.method_31472();
            }


        }
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Save the ability ID
        nbt.method_10582("AbilityId", getAbilityId());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Load the ability ID
        if (nbt.method_10545("AbilityId")) {
            // Without the key, the tracked id keeps its default "lasso_grab".
            this.field_6011.method_12778(ABILITY_ID, nbt.method_10558("AbilityId"));
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return null;
    }

    @Override
    public double getTick(Object object) {
        return 0;
    }
}
