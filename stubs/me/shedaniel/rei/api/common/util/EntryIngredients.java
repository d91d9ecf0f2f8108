// SKELETON
package me.shedaniel.rei.api.common.util;

public class EntryIngredients {
}
