// SKELETON
package me.shedaniel.rei.api.common.category;

public class CategoryIdentifier<T> {
}
