/*
 * Builds the mod's suit-related items and hands each one to ItemRegistry. Seven items are kept in
 * static fields. The two ooze canisters are registered while the class initializes, and the other
 * five are registered only when init() runs. Most other items are created inline in init() and go
 * through one of three calls: registerItem with an explicit "thematic" id, or registerWeapon or
 * registerShield with the item alone. The PBWeapon entries take a supplier into
 * ThematicGunRegistry where the others take settings.
 */
package bond.thematic.mod.item;

import bond.thematic.api.compat.pointblank.PBWeapon;
import bond.thematic.api.compat.pointblank.ThematicGunRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.item.BoStaffWeapon;
import bond.thematic.api.registries.item.GarrickShieldItem;
import bond.thematic.api.registries.item.ItemBoxingGlove;
import bond.thematic.api.registries.item.ItemCamera;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ItemTaser;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.ThematicWeaponAxe;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.mod.abilities.KineticCard;
import bond.thematic.mod.item.weapons.AquamanTrident;
import bond.thematic.mod.item.weapons.ArmWrapItem;
import bond.thematic.mod.item.weapons.BillyClub;
import bond.thematic.mod.item.weapons.BillyClubGrapple;
import bond.thematic.mod.item.weapons.BillyClubNunchuck;
import bond.thematic.mod.item.weapons.BillyClubStaff;
import bond.thematic.mod.item.weapons.BolaItem;
import bond.thematic.mod.item.weapons.ConstructGrabItem;
import bond.thematic.mod.item.weapons.DeadpoolsKatana;
import bond.thematic.mod.item.weapons.EmbraceFearItem;
import bond.thematic.mod.item.weapons.ExplosiveGelGun;
import bond.thematic.mod.item.weapons.GambitBoStaffWeapon;
import bond.thematic.mod.item.weapons.GrappleGun;
import bond.thematic.mod.item.weapons.HarleyBat;
import bond.thematic.mod.item.weapons.HookSwords;
import bond.thematic.mod.item.weapons.JokerCardWeapon;
import bond.thematic.mod.item.weapons.KryptoniteSword;
import bond.thematic.mod.item.weapons.LassoItem;
import bond.thematic.mod.item.weapons.NekronScythe;
import bond.thematic.mod.item.weapons.NightcrawlerRapier;
import bond.thematic.mod.item.weapons.NthMace;
import bond.thematic.mod.item.weapons.SilverLassoItem;
import bond.thematic.mod.item.weapons.ThematicBowItem;
import bond.thematic.mod.item.weapons.ThorHammer;
import bond.thematic.mod.item.weapons.UltBlockItem;
import bond.thematic.mod.item.weapons.WWBnAxe;
import bond.thematic.mod.item.weapons.WWLassoItem;
import bond.thematic.mod.item.weapons.WWShield;
import bond.thematic.mod.item.weapons.WWSword;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * Has no instance state. Everything is either a static field set when the class loads or a
 * registration done by init().
 */
public class SuitItems {

	/**
	 * Built when the class loads but not registered until init() runs, which passes an explicit
	 * id. maxCount(1) keeps each stack to a single item.
	 */
	public static final class_1792 JAY_GARRICK_SHIELD_ITEM = new GarrickShieldItem("garrick_helmet", new FabricItemSettings().maxCount(1));
	/**
	 * Stored in a field so that init() can register this same instance through registerWeapon.
	 */
	public static final ThematicWeapon CYCLOPS_VISOR_ITEM = new ThematicWeapon("cyclops_visor", new FabricItemSettings().maxCount(1));
	/**
	 * The constructor gets no name string, so the only name this glove receives is the id that
	 * init() passes to registerItem.
	 */
	public static final class_1792 BOXING_GLOVE = new ItemBoxingGlove(new FabricItemSettings().maxCount(1));

	/**
	 * Declared as ThematicWeapon although built as KineticCard. Unlike the glove and the visor,
	 * these two use default settings with no stack limit.
	 */
	public static final ThematicWeapon KINETIC_CARD = new KineticCard("kinetic_card", new FabricItemSettings());
	public static final ThematicWeapon SPRAY_CAN = new ThematicWeapon("lighter_spraycan", new FabricItemSettings());

	/**
	 * Registered during static initialization, which Java runs on the class's first active use,
	 * such as a call to init(), so this happens before init's body. The false flag marks the empty
	 * variant, and the id it holds points to the filled one. It names its partner by id and not by
	 * field because FILLED_OOZE_CANISTER is declared below and is still null at this point.
	 */
	public static final class_1792 OOZE_CANISTER = ItemRegistry.registerItem(
			new OozeCanisterItem(new class_1792.class_1793().method_7889(1), false, class_2960.method_43902("thematic", "filled_ooze_canister")),
			class_2960.method_43902("thematic", "ooze_canister")
	);
	/**
	 * The true flag marks the filled variant, and it points back to the empty id. Each canister
	 * names the other's path, so renaming either path means changing it in two places.
	 */
	public static final class_1792 FILLED_OOZE_CANISTER = ItemRegistry.registerItem(
			new OozeCanisterItem(new class_1792.class_1793().method_7889(1), true, class_2960.method_43902("thematic", "ooze_canister")),
			class_2960.method_43902("thematic", "filled_ooze_canister")
	);

	/**
	 * Registers every remaining item in source order. Nothing here records whether it has already
	 * run, so each call builds new inline items and passes the field instances to the registry
	 * again.
	 */
	public static void init(){

		// Registers the field instance built at class load, using an id written out here.
		ItemRegistry.registerItem(BOXING_GLOVE, class_2960.method_43902("thematic", "boxing_glove"));
		// Only the item is passed. Unlike registerItem, no id is given, so the "cyclops_visor"
		// string in the constructor is the only name supplied.
		ItemRegistry.registerWeapon(CYCLOPS_VISOR_ITEM);
		// The taser and camera are created inline and not stored in this class, so no code here
		// can reach them after this call.
		ItemRegistry.registerItem(new ItemTaser(new FabricItemSettings().maxCount(1)), class_2960.method_43902("thematic", "taser"));
		ItemRegistry.registerItem(new ItemCamera(new FabricItemSettings().maxCount(1)), class_2960.method_43902("thematic", "camera"));
		// These seven share ArmorRegistry.THEMATIC_ARMOR_MATERIAL and the same
		// class_1738.class_8051.field_41934 value, with ids written out. Several ids differ from
		// their class names, for example BolaItem is registered as "bola_armor" and UltBlockItem
		// as "fantastic_ult", so search by class and not by id.
		ItemRegistry.registerItem(new LassoItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "gold_lasso"));
		ItemRegistry.registerItem(new EmbraceFearItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "embrace_fear"));
		ItemRegistry.registerItem(new SilverLassoItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "silver_lasso"));
		ItemRegistry.registerItem(new BolaItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "bola_armor"));
		ItemRegistry.registerItem(new ArmWrapItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "arm_wrap"));
		ItemRegistry.registerItem(new ConstructGrabItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "grab_construct"));
		ItemRegistry.registerItem(new UltBlockItem(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()), class_2960.method_43902("thematic", "fantastic_ult"));

		// Shields take a name and settings. WWShield appears twice, as "bn_shield" and
		// "ww_shield", and ThematicShield is used for the two plain ones.
		ItemRegistry.registerShield(new WWShield("bn_shield", new FabricItemSettings()));
		ItemRegistry.registerShield(new ThematicShield("cap_shield", new FabricItemSettings()));
		ItemRegistry.registerShield(new ThematicShield("dinnerplate", new FabricItemSettings()));
		// Goes through registerWeapon as a plain ThematicWeapon, unlike the shields on either
		// side, so it reaches the registry by the weapon path and not the shield path.
		ItemRegistry.registerWeapon(new ThematicWeapon("soldier_boy_shield", new FabricItemSettings()));
		ItemRegistry.registerShield(new WWShield("ww_shield", new FabricItemSettings()));
		// This GarrickShieldItem goes through registerItem with an explicit id, not
		// registerShield, and its id repeats the name given in its field initializer.
		ItemRegistry.registerItem(JAY_GARRICK_SHIELD_ITEM, class_2960.method_43902("thematic", "garrick_helmet"));

		// Blades. Each entry uses ThematicWeaponEquippable, plain ThematicWeapon, or a dedicated
		// subclass. Some subclasses appear more than once under different names, such as
		// DeadpoolsKatana for the cutlass and the katana, and WWSword for two swords. Each call
		// gets its own new FabricItemSettings, so no settings object is shared between items.
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("baby_knife", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("beta_knife", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("blade_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("butcher_knife", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("damian_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new DeadpoolsKatana("deadpool_cutlass", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new DeadpoolsKatana("deadpool_katana", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("deathstroke_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new HookSwords("hook_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("ice_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("icepick", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("jason_machete", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("kano_knife", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("katana_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("kk_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("knife", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("knife_myers", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("knight_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("kratos_blade", new FabricItemSettings()));
		// The name string passed here is "wonderwomankryptsword", so look it up by that and not by
		// the class name.
		ItemRegistry.registerWeapon(new KryptoniteSword("wonderwomankryptsword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("merciless_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("michonne_katana", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("mileena_sai", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new NekronScythe("nekron_scythe", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("noob_sickle", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("ras_al_ghul_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("ronin_blade", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("scythe", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("sento", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("smoke_knife", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("steve_sword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("herobrinesword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("sword_azreal", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new WWSword("wonderwomansword", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new WWSword("wwswordgam", new FabricItemSettings()));
		// This lasso goes through registerWeapon with a name, while the other lasso items above go
		// through registerItem with an armor material and an explicit id.
		ItemRegistry.registerWeapon(new WWLassoItem("ww_lasso", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new NightcrawlerRapier("nightcrawler_rapier", new FabricItemSettings()));

		// Axes, hammers and a mace. Only steve_hatchet uses ThematicWeaponAxe. Other axe-named
		// entries, such as "hatchet" and "ice_axe", are plain ThematicWeapon.
		ItemRegistry.registerWeapon(new ThematicWeapon("hatchet", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("ice_axe", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("ice_hammer", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("kratos_hachet", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("lee_axe", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new NthMace("nthmace", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("shaokhan_hammer", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("steel_hammer", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponAxe("steve_hatchet", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThorHammer("thor_hammer", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new WWBnAxe("ww_axe", new FabricItemSettings()));

		// Staffs and a spear. Only the two bostaffs have their own classes. The rest differ only
		// by name.
		ItemRegistry.registerWeapon(new BoStaffWeapon("bostaff", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new GambitBoStaffWeapon("gambit_bostaff", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("cosmic_staff", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("indigo_staff", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("jade_staff", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("shaokhan_spear", new FabricItemSettings()));

		// Ranged and thrown items. Only the gel gun and grapple gun have dedicated classes.
		// Everything else here, the crossbow included, is a plain ThematicWeapon told apart by
		// name.
		ItemRegistry.registerWeapon(new ThematicWeapon("beetle_cannon", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("boomerang", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("cold_gun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("erron_rifle", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ExplosiveGelGun("explosivegelgun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("gas_gun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new GrappleGun("grapplegun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("grenade", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("harpoon_gun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("heat_gun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("huntress_crossbow", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("jax_gun", new FabricItemSettings()));

		// Registers the two field instances built at class load, so the fields and the registry
		// refer to the same objects.
		ItemRegistry.registerWeapon(KINETIC_CARD);
		ItemRegistry.registerWeapon(SPRAY_CAN);
		ItemRegistry.registerWeapon(new JokerCardWeapon("joker_card", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("mirror_gun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("mrfreezegun", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("playing_card", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("robins_slingshot", new FabricItemSettings()));
		// PBWeapon takes a name and a supplier instead of settings. The lambda runs
		// ThematicGunRegistry's get() only when the supplier is invoked, not when this line runs,
		// so the gun entry need not resolve at registration time.
		ItemRegistry.registerWeapon(new PBWeapon("dc15s", () -> ThematicGunRegistry.DC15S.get()));
		ItemRegistry.registerWeapon(new PBWeapon("penguinumbrella", () -> ThematicGunRegistry.PENGUINUMBRELLA.get()));
		ItemRegistry.registerWeapon(new PBWeapon("tommygun", () -> ThematicGunRegistry.TOMMYGUN.get()));
		ItemRegistry.registerWeapon(new PBWeapon("peacemakerdeagle", () -> ThematicGunRegistry.PEACEMAKERDEAGLE.get()));
		ItemRegistry.registerWeapon(new PBWeapon("joker_revolver", () -> ThematicGunRegistry.JOKER_REVOLVER.get()));
		ItemRegistry.registerWeapon(new PBWeapon("ee3carbine", () -> ThematicGunRegistry.EE3CARBINE.get()));
		ItemRegistry.registerWeapon(new PBWeapon("dc17single", () -> ThematicGunRegistry.DC17SINGLE.get()));
		ItemRegistry.registerWeapon(new PBWeapon("westar34single", () -> ThematicGunRegistry.WESTAR34SINGLE.get()));

		// Melee items that are not blades. Equippable and plain variants are mixed, and only
		// HarleyBat has its own class.
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("crowbar", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("cyborg_cannon", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("dp_scythe", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeaponEquippable("escrimastick", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new HarleyBat("harley_bat", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("kitana_fan", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("leatherface_chainsaw", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("liu_kang_nunchucks", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("riddler_cane", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("twoface_coin", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("umbrella", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("weather_wand", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("zatanna_wand", new FabricItemSettings()));

		// Four BillyClub classes, each with its own name, registered back to back.
		ItemRegistry.registerWeapon(new BillyClub("billy_club", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new BillyClubStaff("billy_club_staff", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new BillyClubGrapple("billy_club_grapple", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new BillyClubNunchuck("billy_club_nunchuck", new FabricItemSettings()));

		// Only the Aquaman trident has a dedicated class. The other three are plain weapons.
		ItemRegistry.registerWeapon(new AquamanTrident("aquamantrident", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("earth11_trident", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("mera_trident", new FabricItemSettings()));
		ItemRegistry.registerWeapon(new ThematicWeapon("oceanmaster_trident", new FabricItemSettings()));

		// Bows go through registerItem with an explicit id equal to the constructor's name string,
		// so the name appears twice per line and both copies must match if you rename one. This
		// first bow is a direct ThematicBowItem instance.
		ItemRegistry.registerItem(new ThematicBowItem("survivalist_bow", new FabricItemSettings()), class_2960.method_43902("thematic", "survivalist_bow"));
		// The trailing {} makes each of these bows an instance of its own anonymous subclass of
		// ThematicBowItem. Code that compares getClass() therefore sees them as different from
		// survivalist_bow and from each other, while instanceof ThematicBowItem still holds.
		ItemRegistry.registerItem(new ThematicBowItem("greenarrowbow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "greenarrowbow"));
		ItemRegistry.registerItem(new ThematicBowItem("roybow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "roybow"));
		ItemRegistry.registerItem(new ThematicBowItem("blackbow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "blackbow"));
		ItemRegistry.registerItem(new ThematicBowItem("shado_bow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "shado_bow"));
		ItemRegistry.registerItem(new ThematicBowItem("hawkeye_bow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "hawkeye_bow"));
		ItemRegistry.registerItem(new ThematicBowItem("mcu_bow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "mcu_bow"));
		ItemRegistry.registerItem(new ThematicBowItem("compound_bow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "compound_bow"));
		ItemRegistry.registerItem(new ThematicBowItem("red_compound_bow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "red_compound_bow"));
		ItemRegistry.registerItem(new ThematicBowItem("purple_compound_bow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "purple_compound_bow"));
		ItemRegistry.registerItem(new ThematicBowItem("netherite_greenarrowbow", new FabricItemSettings()){}, class_2960.method_43902("thematic", "netherite_greenarrowbow"));

	}
}
