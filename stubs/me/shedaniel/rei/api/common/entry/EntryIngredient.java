// SKELETON
package me.shedaniel.rei.api.common.entry;

public class EntryIngredient {
}
